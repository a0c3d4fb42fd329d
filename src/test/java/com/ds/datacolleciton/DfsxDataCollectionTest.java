/*
 * Checks the DS-only backend. Each manager call should reach AnalysisService.trackCustomKVEvent
 * with an event name and a Properties map, and sent() pulls both from the last recorded call. init
 * runs before every test, and the inherited manager, app, last and callNames come from
 * AnalyticsTestBase. The tests cover the common keys, the first-launch flag, path keys set through
 * PagePathManager, which keys win when caller properties and computed ones collide, the swap of
 * news and channel types, and durations measured in milliseconds.
 */
package com.ds.datacolleciton;

import com.ds.datacolleciton.DataCollectionManager.DC_SDK_TYPE;
import com.ds.datacolleciton.constant.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Properties;

import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DfsxDataCollectionTest extends AnalyticsTestBase {

    @Before
    public void initDfsx() {
        manager.init(app, app, DC_SDK_TYPE.OnlyDsCollectSDK);
    }

    /**
     * Asserts that the last tracked call carried this event name as argument 0 and returns its
     * argument 1. The assertion fails if a different event was sent last.
     */
    private static Properties sent(String event) {
        CallLog.Call call = last("AnalysisService.trackCustomKVEvent");
        assertEquals(event, call.arg(0));
        return (Properties) call.arg(1);
    }

    /**
     * Builds Properties from alternating keys and values, so props("a", "1", "b", "2") gives {a=1,
     * b=2}. An odd-length argument list throws on the index i + 1.
     */
    private static Properties props(String... keysAndValues) {
        Properties properties = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            properties.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return properties;
    }

    @Test
    public void startAndPageViewCarryTheCommonAndModulePathProperties() {
        // The brand is set before startApp so that the app_channel value checked below comes from
        // it.
        ShadowBuild.setBrand("vivo");
        manager.startApp(7);
        Properties start = sent("app_start");
        assertEquals(true, start.get("is_first_time"));
        assertEquals("vivo", start.get("app_channel"));
        // The first-launch state lasts across calls in one test, so a second start reports false.
        manager.startApp(7);
        assertEquals(false, sent("app_start").get("is_first_time"));

        // The module path is set before the page view so that the view carries it as
        // channel_source_type and channel_source_id.
        PagePathManager.getInstance().setModulePath("home", "tab/news");
        // The arguments are uid 5, content id 99, a time of 30 and a belong id of 12. The time of
        // 30 reaches the event as a duration of 30_000, and the ids become strings while uid stays
        // a long.
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.AskGovernment, 5, 99, "标题", 30, "", 12, "column", Constants.STATUS.TRUE, null);
        Properties page = sent("page_view");
        assertEquals("home", page.get("channel_source_type"));
        assertEquals("tab/news", page.get("channel_source_id"));
        assertEquals("WENZHENG", page.get("content_source"));
        assertEquals("99", page.get("content_id"));
        assertEquals("标题", page.get("title"));
        assertEquals(5L, page.get("uid"));
        assertEquals("12", page.get("content_belong_id"));
        assertEquals("column", page.get("content_belong_type"));
        assertEquals(30_000, page.get("duration"));
        // Nothing should go through the second analysis service when the backend is DS-only.
        assertTrue(CallLog.calls("AnalysisServicePlus.trackCustomKVEvent").isEmpty());
    }

    @Test
    public void eventsCarryTheUserOfLoginUntilLogOut() {
        manager.login(42, "reader");
        manager.search(42, "flood", null);
        // Argument 2 of the tracked call holds the logged-in user id as a string. After logOut the
        // same search carries "" there.
        assertEquals("42", last("AnalysisService.trackCustomKVEvent").arg(2));
        manager.logOut(42, "reader");
        manager.search(42, "flood", null);
        assertEquals("", last("AnalysisService.trackCustomKVEvent").arg(2));
    }

    @Test
    public void pageViewWithoutPositiveTimeIsDroppedAndWithoutPathHasNoPathKeys() {
        // A time of 0 drops the page view before any call is made.
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.CMS_News, 5, 99, "t", 0, "", 0, "", Constants.STATUS.TRUE, null);
        assertTrue(callNames().isEmpty());
        // A time of 1 is sent. This test set no module path, and the belong id of 0 produces no
        // content_belong_id key.
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.CMS_News, 5, 99, "t", 1, "", 0, "", Constants.STATUS.TRUE, null);
        Properties page = sent("page_view");
        assertFalse(page.containsKey("channel_source_type"));
        assertFalse(page.containsKey("content_belong_id"));
    }

    @Test
    public void callerKeysWinOrLoseByEvent() {
        PagePathManager.getInstance().setModulePath("home", "tab/news");
        // page views: the caller's keys replace the path keys, the uid argument replaces the caller's
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.Live, 5, 99, "t", 1, "", 0, "",
                Constants.STATUS.TRUE, props("channel_source_type", "caller", "uid", "caller"));
        // The precedence differs by event. For page views the caller's map overrides the path keys
        // but not the uid argument.
        Properties page = sent("page_view");
        assertEquals("caller", page.get("channel_source_type"));
        assertEquals(5L, page.get("uid"));

        // search: the caller's keys replace the keyword, the path keys replace the caller's
        manager.search(3, "kw", props("keyword", "caller", "channel_source_type", "caller"));
        // For search the caller's keyword beats the keyword argument, while the path keys are
        // applied after the caller's map.
        Properties search = sent("search_click");
        assertEquals("caller", search.get("keyword"));
        assertEquals("home", search.get("channel_source_type"));

        // share: the operate type always wins
        manager.share(Constants.SOURCE_Content_TYPE.Shop, 3, 8, "t", Constants.SHARE.QQZone,
                props("content_operate_type", "caller"));
        // QQZone maps to retweet 5 and to its own share_method label, and Shop maps to the ESHOP
        // content source.
        Properties share = sent("operate_content");
        assertEquals("分享", share.get("content_operate_type"));
        assertEquals(5, share.get("retweet"));
        assertEquals("QQ空间", share.get("share_method"));
        assertEquals("ESHOP", share.get("content_source"));
    }

    @Test
    public void newsAndChannelAreSwappedInCtype() {
        // A comment on CMS_News is sent with ctype Channel, and its text goes out as keyword.
        // publish with no text sends no keyword key.
        manager.comment(Constants.SOURCE_Content_TYPE.CMS_News, 3, 8, "t", "nice", null);
        Properties comment = sent("app_click");
        assertEquals(Constants.SOURCE_Content_TYPE.Channel, comment.get("ctype"));
        assertEquals("nice", comment.get("keyword"));
        manager.publish(Constants.SOURCE_Content_TYPE.Channel, 3, 8, "t", null, null);
        Properties publish = sent("app_click");
        assertEquals(Constants.SOURCE_Content_TYPE.CMS_News, publish.get("ctype"));
        assertFalse(publish.containsKey("keyword"));
        // STATUS.FALSE on collect gives the cancel label, and the Channel type is reported under
        // the CMS source.
        manager.collect(Constants.SOURCE_Content_TYPE.Channel, 3, 8, "t", Constants.STATUS.FALSE, null);
        Properties collect = sent("operate_content");
        assertEquals("CMS", collect.get("content_source"));
        assertEquals("取消收藏", collect.get("content_operate_type"));
    }

    @Test
    public void playAndStopMeasureTheirDurations() {
        Properties extra = new Properties();
        // startTime is set 60 s in the past, so the measured duration must fall between 60_000 and
        // 70_000. The 90 s video length goes out as 90_000, and STATUS.FALSE gives is_finish true.
        extra.put("startTime", System.currentTimeMillis() - 60_000);
        manager.newsVideoPlay(3, 8, "v", 90, Constants.STATUS.FALSE, extra);
        Properties video = sent("play_video");
        assertEquals(90_000, video.get("video_time"));
        assertEquals(true, video.get("is_finish"));
        long duration = (Long) video.get("duration");
        assertTrue(duration >= 60_000 && duration < 70_000);

        manager.startApp(7);
        // Stopping right after the start measures from that start, so the duration stays under 10
        // s.
        manager.stopApp(7);
        assertTrue((Long) sent("app_stop").get("duration") < 10_000);
    }
}
