package com.norrenia.serviceaccounts;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenia.ScreenTestBase;
import com.norrenia.serviceaccounts.ui.fragment.houseproperty.HousePropertyFragment;
import com.norrenia.serviceaccounts.ui.fragment.recruit.RecruitFragment;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceAccountFragmentsTest extends ScreenTestBase {
    private TmsMainActivity main;

    /** Opens the fragment from the main screen's entry and checks its bindings. */
    private Fragment open(int entry, Class<?> type) throws Exception {
        main = Robolectric.buildActivity(TmsMainActivity.class).setup().get();
        click(main.findViewById(entry));
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(com.norrenia.tms.R.id.main_container);
        assertEquals(type, fragment.getClass());
        assertBound(fragment, true);
        return fragment;
    }

    /** Likes, collects and shares the shown title, calls the contact; then back unbinds the fragment. */
    private void barActs(Fragment fragment, int titleId) throws Exception {
        View root = fragment.getView();
        ImageView like = root.findViewById(R.id.dianzan);
        TextView likes = root.findViewById(R.id.dianzan_num);
        click(root.findViewById(R.id.dianzan_rl));
        assertTrue(like.isSelected());
        assertEquals("1", likes.getText().toString());
        click(root.findViewById(R.id.dianzan_rl));
        assertFalse(like.isSelected());
        assertEquals("0", likes.getText().toString());
        click(root.findViewById(R.id.image_collect));
        assertTrue(root.findViewById(R.id.image_collect).isSelected());

        ((TextView) root.findViewById(titleId)).setText("shown title");
        click(root.findViewById(R.id.share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(com.norrenia.core.R.id.share_weibo));
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("shown title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://localhost:18093/h5", send.getStringExtra(Intent.EXTRA_TEXT));

        click(root.findViewById(R.id.contrct_ll));
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        // comments belong to a module this app does not hold: the router is asked, nothing opens here
        click(root.findViewById(R.id.cvideo_bottom_commend));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        frame();
        assertBound(fragment, false);
    }

    @Test
    public void housePropertyOpensBindsAndActs() throws Exception {
        Fragment house = open(com.norrenia.tms.R.id.entry_house_property, HousePropertyFragment.class);
        TextView location = house.getView().findViewById(R.id.loc_textV);
        location.setText("人民路 1 号");
        click(location);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
        assertEquals("0,0?q=人民路 1 号", map.getData().getSchemeSpecificPart());
        barActs(house, R.id.title_textV);
    }

    @Test
    public void recruitOpensBindsAndActs() throws Exception {
        Fragment recruit = open(com.norrenia.tms.R.id.entry_recruit, RecruitFragment.class);
        click(recruit.getView().findViewById(R.id.company_ll));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        barActs(recruit, R.id.post_textV);
    }
}
