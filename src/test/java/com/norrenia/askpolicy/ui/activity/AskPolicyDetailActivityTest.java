/*
 * Drives the ask-policy detail screen under Robolectric against the backend server the base class
 * starts, opening it the way the search screen does, through the router's intent. Every test calls
 * open first, which returns once the title fills or a toast appears, so later assertions see
 * either a loaded screen or a failure. The toggle and delete tests also read the item back from
 * the backend with detail, so stored state is checked and not only the views. Item ids choose
 * fixtures: 1 has entries in every tab, 2 is deleted, 3 is rejected, 4 has no media tracking, 5
 * has images and a file, 6 is shared, and 999 does not exist.
 */
package com.norrenia.askpolicy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.ScreenTestBase;
import com.norrenia.core.net.ApiRequest;
import com.norrenia.modulecommon.RouteCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskPolicyDetailActivityTest extends ScreenTestBase {

    /** Opens the detail as the search screen does, and waits for the item. */
    private static AskPolicyDetailActivity open(int id) throws Exception {
        // A plain activity serves as the caller the router starts from; the next intent it started
        // is the one the detail screen is built with.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteCenter.askpolicyRouter().routeAskpolicyDetailActivity(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        final AskPolicyDetailActivity activity = Robolectric.buildActivity(AskPolicyDetailActivity.class, intent).setup().get();
        // Either outcome ends the wait: a title for a known id, or the failure toast for an
        // unknown one such as 999, so a missing item does not run into the ten-second limit.
        await(() -> activity.policyDetailTitle.length() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Reads the item from the backend without going through the screen; for an item that no longer
     * exists send throws IOException, which deleteRemovesTheItemAndCloses relies on.
     */
    private static String detail(int id) throws IOException {
        return ApiRequest.send("GET", "/askpolicy/detail", Collections.singletonMap("id", id));
    }

    @Test
    public void showsTheItemOpenedAndItsLists() throws Exception {
        // Item 5 is an approved item, so the comment bar shows and the reject bar is hidden; it
        // has two images and one file.
        final AskPolicyDetailActivity activity = open(5);
        assertEquals("新生儿医保参保需要哪些材料", text(activity.policyDetailTitle));
        assertTrue(text(activity.policyDetailContent).contains("新生儿医保参保需要哪些材料"));
        assertEquals("网友105", text(activity.authorName));
        assertEquals("实名认证", text(activity.textCertification));
        assertEquals("2024-03-06 09:05", text(activity.publishTime));
        assertEquals("IP属地：本省", text(activity.publishIp));
        assertEquals("城区", text(activity.locTextV));
        assertEquals("问政对象：市医保局", text(activity.policyDetailHeader));
        assertEquals("已通过", text(activity.policyDetailReview));
        assertEquals(2, activity.imgGroupRecycler.getAdapter().getItemCount());
        assertEquals(1, activity.fileGroupRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.commentBottomViewRl.getVisibility());
        assertEquals(View.GONE, activity.policyDetailRejectBottomLl.getVisibility());
        // the author's picture comes from the backend
        await(() -> activity.authorIcon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void tabsSelectTheirTextAndUnderline() throws Exception {
        AskPolicyDetailActivity activity = open(1);
        // The official reply tab is selected on open without a click. Each tab click selects that
        // tab's text and shows its underline, while the tabs left behind turn unselected with an
        // INVISIBLE line, not GONE.
        assertTrue(activity.officialReplyTabText.isSelected());
        click(activity.userCommentTab);
        assertTrue(activity.userCommentTabText.isSelected());
        assertEquals(View.VISIBLE, activity.userCommentTabLine.getVisibility());
        assertFalse(activity.officialReplyTabText.isSelected());
        assertEquals(View.INVISIBLE, activity.officialReplyTabLine.getVisibility());
        click(activity.mediaTrackingTab);
        assertTrue(activity.mediaTrackingText.isSelected());
        assertFalse(activity.userCommentTabText.isSelected());
    }

    /** The lines shown under the tabs. */
    private static List<String> entries(AskPolicyDetailActivity activity) {
        // Each child of policyDetailReplyLl is read as a TextView whose text is the author and
        // time, then a newline, then the body.
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < activity.policyDetailReplyLl.getChildCount(); i++) {
            lines.add(text((TextView) activity.policyDetailReplyLl.getChildAt(i)));
        }
        return lines;
    }

    @Test
    public void eachTabShowsItsEntriesOfTheItem() throws Exception {
        AskPolicyDetailActivity activity = open(1);
        assertEquals(Collections.singletonList("市住建局 · 2024-03-04 10:00\n已责成供热公司入户检测，本周内完成管网调节。"), entries(activity));
        click(activity.userCommentTab);
        assertEquals(Arrays.asList("网友201 · 2024-03-02 12:30\n我家也一样，室温只有十五度。",
                "网友202 · 2024-03-03 08:15\n希望尽快解决。"), entries(activity));
        click(activity.mediaTrackingTab);
        assertEquals(Collections.singletonList("本台记者 · 2024-03-05 18:00\n记者回访：小区室温已恢复到十八度以上。"), entries(activity));

        // A second screen for item 4 shows that an empty tab gets one placeholder line, 暂无内容,
        // rather than no children.
        AskPolicyDetailActivity other = open(4);
        click(other.mediaTrackingTab);
        assertEquals(Collections.singletonList("暂无内容"), entries(other));
    }

    @Test
    public void agreeAndCollectToggleOnTheBackend() throws Exception {
        final AskPolicyDetailActivity activity = open(1);
        click(activity.iconPolicyAgree);
        // The await lets the backend answer arrive before detail reads the stored flag.
        await(() -> activity.iconPolicyAgree.isSelected());
        assertTrue(detail(1).contains("\"agree\":true"));
        click(activity.policyDetailCollect);
        await(() -> activity.policyDetailCollect.isSelected());
        assertEquals("已收藏", text(activity.policyDetailCollect));
        // Collect is toggled twice, so the final read must show false, and the label must have
        // changed to 已收藏 between the two taps.
        click(activity.policyDetailCollect);
        await(() -> !activity.policyDetailCollect.isSelected());
        assertTrue(detail(1).contains("\"collect\":false"));
    }

    @Test
    public void deleteRemovesTheItemAndCloses() throws Exception {
        final AskPolicyDetailActivity activity = open(2);
        click(activity.policyDetailDelete);
        // The screen finishes only after the delete, and detail then throwing IOException shows
        // that item 2 is gone from the backend and not just hidden.
        await(activity::isFinishing);
        try {
            detail(2);
            fail("item 2 is still there");
        } catch (IOException expected) {
        }
    }

    @Test
    public void aRejectedItemShowsItsBarWhoseDeleteWorks() throws Exception {
        final AskPolicyDetailActivity activity = open(3);
        // A rejected item swaps the bottom bars: the reject bar shows and the comment bar is gone.
        assertEquals("已驳回", text(activity.policyDetailReview));
        assertEquals(View.VISIBLE, activity.policyDetailRejectBottomLl.getVisibility());
        assertEquals(View.GONE, activity.commentBottomViewRl.getVisibility());
        // edit belongs to a module this app does not hold: it goes through the router
        click(activity.policyDetailRejectEdit);
        // The delete on the reject bar must close the screen just as the main delete button does.
        click(activity.policyDetailRejectDelete);
        await(activity::isFinishing);
    }

    @Test
    public void shareHandsTitleAndLinkToTheShareSheet() throws Exception {
        AskPolicyDetailActivity activity = open(6);
        click(activity.policyDetailShare);
        // The share sheet is a popup window, found through the application's shadow because the
        // activity does not expose it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(com.norrenia.core.R.id.share_qq));
        // Choosing QQ starts a chooser; the send intent it wraps sits under EXTRA_INTENT and
        // carries the item title as subject and a link ending in the item's h5 path and id.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("公积金贷款额度如何计算", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/h5/askpolicy/detail?id=6"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aMissingItemShowsTheFailure() throws Exception {
        AskPolicyDetailActivity activity = open(999);
        // For id 999 the screen stays open with an empty title and shows a toast that begins with
        // 加载失败.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败"));
        assertEquals("", text(activity.policyDetailTitle));
        assertFalse(activity.isFinishing());
    }
}
