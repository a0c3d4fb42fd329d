/*
 * Tests the house property and recruit fragments shown in the main screen's container, opened
 * either from main screen entries through open or placed directly for an item id through show.
 * Both fragments carry the same bar of like, share, contact and comment actions, which barActs
 * checks the same way; the backend path and the id decide which item the like is read back from
 * and what link is shared. The main field holds the activity whose started intents are inspected:
 * open reuses it, while show replaces it on each call. Ids choose fixtures: 101 and 201 are fully
 * filled, 102 and 202 leave fields empty, and 999 is unknown.
 */
package com.norrenia.serviceaccounts;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.ScreenTestBase;
import com.norrenia.core.net.ApiRequest;
import com.norrenia.serviceaccounts.ui.fragment.ServiceAccountActions;
import com.norrenia.serviceaccounts.ui.fragment.houseproperty.HousePropertyFragment;
import com.norrenia.serviceaccounts.ui.fragment.recruit.RecruitFragment;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceAccountFragmentsTest extends ScreenTestBase {
    /**
     * open reuses this activity, so going back and reopening within one test happens in the same
     * screen; every call of show builds a new one, so intent checks always read the activity
     * hosting the current fragment.
     */
    private TmsMainActivity main;

    /** Opens the fragment from the main screen's entry, checks its bindings and waits for its item. */
    private Fragment open(int entry, Class<?> type) throws Exception {
        if (main == null) {
            // Built lazily on the first open only; later opens in the same test click the entry
            // again on the same activity.
            main = Robolectric.buildActivity(TmsMainActivity.class).setup().get();
        }
        click(main.findViewById(entry));
        // The entry click must put the expected fragment type into the container, and assertBound
        // then checks that ButterKnife filled every bound field before the test reads the views.
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(com.norrenia.tms.R.id.main_container);
        assertEquals(type, fragment.getClass());
        assertBound(fragment, true);
        awaitItem(fragment.getView());
        return fragment;
    }

    /** Shows the fragment for the item id in the main screen's container, as its entries do. */
    private View show(Fragment fragment, int id) throws Exception {
        main = Robolectric.buildActivity(TmsMainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .replace(com.norrenia.tms.R.id.main_container, ServiceAccountActions.withId(fragment, id)).commitNow();
        awaitItem(fragment.getView());
        return fragment.getView();
    }

    /** Waits until the item's title shows or the failure does. */
    private static void awaitItem(View root) throws Exception {
        // House layouts have title_textV and recruit layouts have post_textV; whichever exists is
        // the view the wait watches.
        TextView title = root.findViewById(root.findViewById(R.id.title_textV) != null ? R.id.title_textV : R.id.post_textV);
        await(() -> title.length() > 0 || ShadowToast.getLatestToast() != null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Like counts through the backend; share sends the item's title and link; contact dials its number. */
    private void barActs(View root, String path, int id, int likes, String title, String phone) throws Exception {
        // The like goes through the backend: the count must rise by exactly one, for example from
        // 3 to 4 for house 101, and the item read back by path and id must carry like true.
        click(root.findViewById(R.id.dianzan_rl));
        await(() -> root.findViewById(R.id.dianzan).isSelected());
        assertEquals(String.valueOf(likes + 1), text(root, R.id.dianzan_num));
        assertTrue(ApiRequest.send("GET", path, Collections.singletonMap("id", id)).contains("\"like\":true"));

        click(root.findViewById(R.id.share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(com.norrenia.core.R.id.share_weibo));
        // The chooser is the next started activity, and the real send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must equal the backend base address, then /h5, then the item path, then
        // ?id= and the id.
        assertEquals("http://localhost:18093/h5" + path + "?id=" + id, send.getStringExtra(Intent.EXTRA_TEXT));

        click(root.findViewById(R.id.contrct_ll));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // Contact opens the dialer with ACTION_DIAL and a tel: URI of the item's number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        // comments belong to a module this app does not hold: the router is asked, nothing opens here
        click(root.findViewById(R.id.cvideo_bottom_commend));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void housePropertyShowsTheFirstHouseAndActsOnIt() throws Exception {
        // House 101 is fully filled, so every detail row, including the estate type row, is shown.
        Fragment house = open(com.norrenia.tms.R.id.entry_house_property, HousePropertyFragment.class);
        View root = house.getView();
        assertEquals("滨湖花园 三室两厅 南北通透", text(root, R.id.title_textV));
        assertEquals("128", text(root, R.id.price_textV));
        assertEquals("万", text(root, R.id.unit_textV));
        ViewGroup tags = root.findViewById(R.id.tag_labels);
        assertEquals(3, tags.getChildCount());
        assertEquals("近地铁", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(2, ((Banner<?, ?>) root.findViewById(R.id.cover_banner)).getRealCount());
        assertEquals("120㎡", text(root, R.id.area_textV));
        assertEquals("精装修", text(root, R.id.degress_textV));
        assertEquals("3室2厅2卫", text(root, R.id.house_type_textV));
        assertEquals("南北", text(root, R.id.orientation_textV));
        assertEquals("中楼层/共18层", text(root, R.id.floor_textV));
        assertEquals("普通住宅", text(root, R.id.purpose_textV));
        assertEquals("随时入住", text(root, R.id.enter_time_textV));
        assertEquals("2015年", text(root, R.id.age_textV));
        assertEquals("有", text(root, R.id.elevator_textV));
        assertEquals("商品房", text(root, R.id.estate_type_textV));
        assertTrue(shown(root, R.id.estate_type_ll));
        assertEquals("小区绿化好，临近公园和学校，业主诚心出售。", text(root, R.id.content_textV));
        assertEquals("3", text(root, R.id.dianzan_num));

        click(root.findViewById(R.id.loc_textV));
        // The location opens an ACTION_VIEW geo intent whose part 0,0?q= followed by the address
        // searches the address instead of coordinates.
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("0,0?q=人民路 1 号滨湖花园", map.getData().getSchemeSpecificPart());
        barActs(root, "/serviceaccounts/house", 101, 3, "滨湖花园 三室两厅 南北通透", "03185551011");
        // Collect also goes through the backend, and the await waits for its answer.
        click(root.findViewById(R.id.image_collect));
        await(() -> root.findViewById(R.id.image_collect).isSelected());

        // back unbinds the screen; opened again, it shows the like and collect the backend kept
        main.onBackPressed();
        frame();
        // After back, every @BindView field of the old fragment must be null, which shows the
        // views were unbound.
        assertBound(house, false);
        // The reopened fragment loads from the backend again, so like 4 and a selected collect
        // show that the backend kept both.
        View again = open(com.norrenia.tms.R.id.entry_house_property, HousePropertyFragment.class).getView();
        assertTrue(again.findViewById(R.id.dianzan).isSelected());
        assertEquals("4", text(again, R.id.dianzan_num));
        assertTrue(again.findViewById(R.id.image_collect).isSelected());
    }

    @Test
    public void recruitShowsTheFirstJobAndActsOnIt() throws Exception {
        // Job 201 is fully filled, including benefits and two album images.
        View root = open(com.norrenia.tms.R.id.entry_recruit, RecruitFragment.class).getView();
        assertEquals("新媒体编辑", text(root, R.id.post_textV));
        assertEquals("城区", text(root, R.id.city_textV));
        assertEquals("1-3年", text(root, R.id.experience_textV));
        assertEquals("全职", text(root, R.id.nature_textV));
        assertEquals("本科", text(root, R.id.education_textV));
        assertEquals("5000-8000元/月", text(root, R.id.price_textV));
        assertTrue(text(root, R.id.post_desc_textV).startsWith("负责客户端栏目"));
        assertEquals("五险一金、双休、餐补", text(root, R.id.post_weal_textV));
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.album_recyclerV)).getAdapter().getItemCount());
        assertEquals("城市融媒科技有限公司", text(root, R.id.company_name_textV));
        assertEquals("互联网 · 100-499人", text(root, R.id.company_desc_textV));
        assertEquals("人民路 20 号传媒大厦", text(root, R.id.company_loc_textV));
        assertEquals("5", text(root, R.id.dianzan_num));
        // the company's page belongs to a module this app does not hold
        click(root.findViewById(R.id.company_ll));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // The job starts with 5 likes, so after the bar's like tap its count must read 6.
        barActs(root, "/serviceaccounts/recruit", 201, 5, "新媒体编辑", "03185552011");
    }

    @Test
    public void otherItemsShowTheirOwnValuesAndHideTheRowsOfEmptyOnes() throws Exception {
        // show builds a fresh main activity for each item. Rows whose value is empty are hidden
        // through their _ll container, while filled rows such as area stay visible.
        View house = show(new HousePropertyFragment(), 102);
        assertEquals("老城区 两室一厅 低楼层", text(house, R.id.title_textV));
        assertEquals("元/月", text(house, R.id.unit_textV));
        assertEquals("68㎡", text(house, R.id.area_textV));
        assertTrue(shown(house, R.id.area_ll));
        assertFalse(shown(house, R.id.degress_ll));
        assertFalse(shown(house, R.id.enter_time_ll));
        assertFalse(shown(house, R.id.elevator_ll));
        assertFalse(shown(house, R.id.estate_type_ll));

        // For job 202 the empty benefits and album sections must be hidden.
        View job = show(new RecruitFragment(), 202);
        assertEquals("门店导购", text(job, R.id.post_textV));
        assertEquals("百货商贸有限公司", text(job, R.id.company_name_textV));
        assertFalse(shown(job, R.id.post_weal_ll));
        assertFalse(shown(job, R.id.album_ll));
    }

    @Test
    public void anUnknownIdShowsTheFailure() throws Exception {
        // For id 999 awaitItem returns on the failure toast, and the title stays empty.
        View house = show(new HousePropertyFragment(), 999);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败"));
        assertEquals("", text(house, R.id.title_textV));
    }
}
