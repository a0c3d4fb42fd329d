/*
 * Exercises the ask-policy search list reached from the main screen's entry, with the backend
 * sending list pages of 20 rows. Every test starts with openFromMain, which waits for the first
 * full page, then types into searchEdt, taps, or drags the refresh layout, and waits on the row
 * count or on the logged requests. requests reads CallLog, so each test clears the log just before
 * the steps whose requests it counts. Together the tests fix the paging rules: a full page allows
 * load more, a short page ends it, a failed page leaves the rows as they were, and a new search
 * replaces a load more still in flight.
 */
package com.norrenia.askpolicy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.ScreenTestBase;
import com.norrenia.askpolicy.R;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.BackendServer;
import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskPolicySearchActivityTest extends ScreenTestBase {

    private static AskPolicySearchActivity openFromMain() throws Exception {
        TmsMainActivity main = Robolectric.buildActivity(TmsMainActivity.class).setup().get();
        click(main.findViewById(com.norrenia.tms.R.id.entry_askpolicy));
        Intent opened = shadowOf(main).getNextStartedActivity();
        final AskPolicySearchActivity activity = Robolectric.buildActivity(AskPolicySearchActivity.class, opened).setup().get();
        // Twenty rows is one full first page of the empty search; waiting for it keeps later row
        // counts from mixing with the first load.
        await(() -> rows(activity) == 20);
        return activity;
    }

    private static int rows(AskPolicySearchActivity activity) {
        return activity.listRecycleV.getAdapter().getItemCount();
    }

    private static String rowTitle(AskPolicySearchActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers read only
        // positions already on screen, here 0 to 2.
        View row = activity.listRecycleV.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.item_title_textV)).getText().toString();
    }

    @Test
    public void searchFromMainThenOpenAFoundItem() throws Exception {
        final AskPolicySearchActivity activity = openFromMain();
        assertEquals("小区供暖温度不达标何时解决", rowTitle(activity, 0));

        activity.searchEdt.setText("医保");
        // setText alone starts the search, with no button tap, and the filter 医保 leaves three
        // items.
        await(() -> rows(activity) == 3);
        assertEquals("医保异地就医结算报销比例咨询", rowTitle(activity, 0));
        assertEquals("新生儿医保参保需要哪些材料", rowTitle(activity, 2));
        assertEquals(View.VISIBLE, activity.clearImgV.getVisibility());

        // The second row of the filtered list is item 4, so the started intent must name the
        // detail activity with id 4 under the router's EXTRA_ID.
        click(activity.listRecycleV.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskPolicyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra(RouteCenter.AskpolicyRouter.EXTRA_ID, 0));
    }

    @Test
    public void clearEmptiesTheFieldAndSearchButtonAsksPageOne() throws Exception {
        final AskPolicySearchActivity activity = openFromMain();
        activity.searchEdt.setText("公积金");
        await(() -> rows(activity) == 2);
        // Clearing empties the field, hides the clear icon and brings back the full first page of
        // 20 rows.
        click(activity.clearImgV);
        assertEquals("", activity.searchEdt.getText().toString());
        assertEquals(View.GONE, activity.clearImgV.getVisibility());
        await(() -> rows(activity) == 20);

        CallLog.clear();
        // Appending 路 sends one request through typing and tapping searchTextV sends a second. The
        // second must carry title 路 and page 1, as strings, so the button always restarts from the
        // first page.
        activity.searchEdt.getText().append("路");
        await(() -> rows(activity) == 4);
        click(activity.searchTextV);
        await(() -> requests("/askpolicy/list").size() == 2);
        assertEquals("路", requests("/askpolicy/list").get(1).get("title"));
        assertEquals("1", requests("/askpolicy/list").get(1).get("page"));
    }

    @Test
    public void typingDuringLoadMoreShowsOnlyTheNewSearch() throws Exception {
        final AskPolicySearchActivity activity = openFromMain();
        // At the last row the list cannot scroll further down, the state in which an upward drag
        // starts load more.
        activity.listRecycleV.scrollToPosition(19);
        await(() -> !activity.listRecycleV.canScrollVertically(1));
        final List<Integer> shown = new ArrayList<>();
        // The observer records the row count at each full data change from here on, so a list of
        // exactly [3] shows that the late page 2 of the empty search never reached the adapter.
        activity.listRecycleV.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(rows(activity));
            }
        });
        CallLog.clear();

        // page 2 of the empty search is still on its way when the user types
        drag(activity.refreshLayout, -300);
        activity.searchEdt.setText("医保");
        await(() -> requests("/askpolicy/list").size() == 2);
        // The sleep leaves time for the late page 2 answer to arrive, so the checks that follow
        // would see it if it were applied.
        Thread.sleep(300);
        await(() -> rows(activity) == 3);
        assertEquals(Collections.singletonList(3), shown);

        // and the load more it took the place of has ended: pulling down refreshes
        drag(activity.refreshLayout, 300);
        // A third request after the downward drag shows that the refresh layout is no longer held
        // in load more.
        await(() -> requests("/askpolicy/list").size() == 3);
    }

    @Test
    public void fullPageLoadsMoreShortPageEndsAndFailureStepsBack() throws Exception {
        final AskPolicySearchActivity activity = openFromMain();
        activity.listRecycleV.scrollToPosition(19);
        await(() -> !activity.listRecycleV.canScrollVertically(1));
        CallLog.clear();

        // the backend is down: the page asked for is given back
        BackendServer.stop();
        // An upward drag of 300 pixels at the bottom starts load more. With the server stopped it
        // fails, and after half a second the list still holds 20 rows.
        drag(activity.refreshLayout, -300);
        Thread.sleep(500);
        frame();
        assertEquals(20, rows(activity));

        BackendServer.start(AppApiManager.getInstance().getApiUrl());
        drag(activity.refreshLayout, -300);
        // After the restart, load more must ask for page 2 again, not page 3, which shows the
        // failed page was given back; page 2 holds six items, making 26 rows.
        await(() -> rows(activity) == 26);
        assertEquals("2", requests("/askpolicy/list").get(0).get("page"));

        // page 2 was short: no more pages are asked for
        activity.listRecycleV.scrollToPosition(25);
        frame();
        drag(activity.refreshLayout, -300);
        frame();
        // After the short page a further upward drag sends nothing, so the only logged request is
        // the page 2 load.
        assertEquals(1, requests("/askpolicy/list").size());

        // pulling down starts again from page 1
        activity.listRecycleV.scrollToPosition(0);
        frame();
        drag(activity.refreshLayout, 300);
        // A downward drag at the top reloads page 1 with 20 rows, and the list can scroll down
        // again.
        await(() -> rows(activity) == 20);
        assertEquals("1", requests("/askpolicy/list").get(1).get("page"));
        assertTrue(activity.listRecycleV.canScrollVertically(1));
    }
}
