/*
 * Checks the new-SC backend. Each call ends in KJSCAPI.track with the event name as argument 1 and
 * a JSONObject as argument 2, which tracked() returns. Init sets the log level and takes an
 * instance for the build's app id. Text fields such as keyword and cname go out encoded rather
 * than as typed. The uid sent is the cut digest noted on UID, and a user id of 0 sends no uid at
 * all.
 */
package com.ds.datacolleciton;

import com.ds.datacolleciton.DataCollectionManager.DC_SDK_TYPE;
import com.ds.datacolleciton.constant.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewScDataCollectionTest extends AnalyticsTestBase {
    // md5("12345") = 827ccb0eea8a706c4c34a16891f84e7b, cut to 31 characters
    private static final String UID = "827ccb0eea8a706c4c34a16891f84e7";

    @Before
    public void initNewSc() {
        manager.init(app, app, DC_SDK_TYPE.OnlyNewSCCollectSDK);
    }

    /**
     * Fails unless the last track call was for this event, then returns its property object.
     */
    private static JSONObject tracked(String event) {
        CallLog.Call track = last("KJSCAPI.track");
        assertEquals(event, track.arg(1));
        return (JSONObject) track.arg(2);
    }

    @Test
    public void tracksEventsUnderTheBuildsAppIdWithACutUid() throws Exception {
        // Init is checked through the first recorded setLevel and getInstance calls: level 2 and
        // the build's app id.
        assertEquals(Arrays.asList(2), CallLog.calls("KJSCLog.setLevel").get(0).args);
        assertEquals("hengshui-news", CallLog.calls("KJSCAPI.getInstance").get(0).arg(0));

        manager.startApp(12345);
        JSONObject start = tracked("app_start_quit");
        assertEquals("启动", start.getString("etype"));
        assertEquals(UID, start.getString("uid"));
        // A flush follows each track, so it is the last recorded call.
        assertEquals("KJSCAPI.flush", callNames().get(callNames().size() - 1));

        manager.search(12345, "防汛", null);
        JSONObject search = tracked("app_click");
        // The keyword is compared in its encoded form, not as the plain search text.
        assertEquals("6Ziy5rGb", search.getString("keyword"));
    }

    @Test
    public void noUidForAZeroUser() throws Exception {
        manager.stopApp(0);
        assertFalse(tracked("app_start_quit").has("uid"));
        // An empty info string adds no att key, while a JSON string passes through verbatim.
        manager.updateUserInfo(0, "");
        assertFalse(tracked("app_userinfo").has("att"));
        manager.updateUserInfo(0, "{\"nick\":\"n\"}");
        assertEquals("{\"nick\":\"n\"}", tracked("app_userinfo").getString("att"));
    }

    @Test
    public void pageVisitSwapsNewsAndChannelAndDatesTheDuration() throws Exception {
        // before is cut to whole seconds because start_time and end_time use a yyyyMMddHHmmss
        // format with no milliseconds.
        long before = System.currentTimeMillis() / 1000 * 1000;
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.CMS_News, 0, 77, "http://x/1", 30, "t", 5, "prog", Constants.STATUS.TRUE, null);
        JSONObject visit = tracked("app_browsing");
        // CMS_News is sent as ctype "3" with a fixed page label, and Channel (below) is sent as
        // "1" with the URL as page. The time of 30 makes end minus start equal 30_000.
        assertEquals("3", visit.getString("ctype"));
        assertEquals("新闻详情页", visit.getString("page"));
        assertEquals(77, visit.getLong("cid"));
        assertEquals("5", visit.getString("programid"));
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.CHINA);
        long start = format.parse(visit.getString("start_time")).getTime();
        long end = format.parse(visit.getString("end_time")).getTime();
        assertEquals(30_000, end - start);
        assertTrue(end >= before);

        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.Channel, 0, 77, "http://x/1", 30, "t", 5, "prog", Constants.STATUS.TRUE, null);
        visit = tracked("app_browsing");
        assertEquals("1", visit.getString("ctype"));
        assertEquals("http://x/1", visit.getString("page"));

        manager.collect(Constants.SOURCE_Content_TYPE.Channel, 0, 7, "ref", Constants.STATUS.TRUE, null);
        assertEquals("1", tracked("app_click").getString("ctype"));
        // key positions go out unswapped
        manager.keyPositonClick(Constants.Key_Position_TYPE.Banner, Constants.SOURCE_Content_TYPE.CMS_News, 0, 0, "7", null);
        // The same CMS_News type gives "1" here, where page visits gave "3".
        assertEquals("1", tracked("app_imppos_click").getString("ctype"));
    }

    @Test
    public void pageVisitWithoutDurationIsNotSent() {
        // The calls made by init are cleared so that only this visit could show up.
        CallLog.clear();
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.CMS_News, 0, 77, "http://x/1", 0, "t", 5, "prog", Constants.STATUS.TRUE, null);
        assertTrue(callNames().isEmpty());
    }

    @Test
    public void liveStatusDecidesStartOrStopAndShareGetsItsCode() throws Exception {
        // STATUS.TRUE reports a start-play event and STATUS.FALSE a stop-play event.
        manager.livePlay(0, 3, "直播", 60, 0, "", Constants.STATUS.TRUE, null);
        JSONObject live = tracked("app_video");
        assertEquals("开始播放", live.getString("event"));
        assertEquals("55u05pKt", live.getString("cname"));
        manager.livePlay(0, 3, "直播", 5, 0, "", Constants.STATUS.FALSE, null);
        assertEquals("停止播放", tracked("app_video").getString("event"));

        // A friendship share is retweet 3 and a poster share is retweet 5.
        manager.share(Constants.SOURCE_Content_TYPE.CMS_Video, 0, 7, "ref", Constants.SHARE.friendship, null);
        assertEquals(3, tracked("app_click").getInt("retweet"));
        manager.share(Constants.SOURCE_Content_TYPE.CMS_Video, 0, 7, "ref", Constants.SHARE.poster, null);
        assertEquals(5, tracked("app_click").getInt("retweet"));
    }
}
