/*
 * Checks the TA backend. init calls TAController.init with a channel name and then startCollect.
 * Account changes become onEvent calls with an event type and an account object. Page visits call
 * onPageStart for STATUS.TRUE and onPageEnd for FALSE, naming the page ref-id. Content events
 * become onEvent calls with a code and an extras map, which extras() checks and returns.
 */
package com.ds.datacolleciton;

import com.ds.datacolleciton.DataCollectionManager.DC_SDK_TYPE;
import com.ds.datacolleciton.constant.Constants;
import com.trs.ta.entity.TRSAccountEventType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TAControllerDataCollectionTest extends AnalyticsTestBase {

    @Before
    public void initTa() {
        manager.init(app, app, DC_SDK_TYPE.TAAndSCCollectSDK);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> extras(String code) {
        CallLog.Call event = last("TAController.onEvent");
        assertEquals(code, event.arg(0));
        return (Map<String, Object>) event.arg(1);
    }

    @Test
    public void accountPageAndContentEvents() {
        assertEquals(Arrays.asList("TAController.init", "TAController.startCollect"), callNames());
        // The channel passed to init is one of the four fallback names, like SdkInitHelper's.
        assertTrue(Arrays.asList("huawei", "oppo", "xiaomi", "vivo").contains(CallLog.calls("TAController.init").get(0).arg(0)));

        manager.login(5, "bob");
        // The account is compared through its toString, which shows the id and the name passed to
        // login.
        assertEquals(Arrays.asList(TRSAccountEventType.LOGIN, "TRSUserAccount(id=5, name=bob)"),
                Arrays.asList(last("TAController.onEvent").arg(0), last("TAController.onEvent").arg(1).toString()));

        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "home", 1, "", 0, "", Constants.STATUS.TRUE, null);
        // The page name joins the ref and the content id, "home" and 42 giving "home-42".
        // onPageEnd also carries it as pageType.
        assertEquals("home-42", last("TAController.onPageStart").arg(0));
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "home", 1, "", 0, "", Constants.STATUS.FALSE, null);
        assertEquals("home-42", last("TAController.onPageEnd").arg(0));
        assertEquals("home-42", ((Map<?, ?>) last("TAController.onPageEnd").arg(1)).get("pageType"));

        manager.collect(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "detail", Constants.STATUS.TRUE, null);
        // collect sends A0024 for TRUE and A0124 for FALSE, with the id as a string objectID.
        Map<String, Object> collect = extras("A0024");
        assertEquals("42", collect.get("objectID"));
        assertEquals("收藏", collect.get("eventName"));
        manager.collect(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "detail", Constants.STATUS.FALSE, null);
        extras("A0124");
        manager.newsVideoPlay(0, 42, "detail", 10, Constants.STATUS.TRUE, null);
        // A video play sends A0033 on start with type C21 and A0034 on stop.
        assertEquals("C21", extras("A0033").get("objectType"));
        manager.newsVideoPlay(0, 42, "detail", 10, Constants.STATUS.FALSE, null);
        extras("A0034");
        manager.readNews(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "detail", 1, "", 0, "", Constants.STATUS.FALSE, null);
        // readNews sends A0010 with percentage as a double.
        assertEquals(1d, extras("A0010").get("percentage"));
    }

    @Test
    public void playsBeforeTheTwoArgumentInitSendNothing() {
        TAControllerDataCollectionImpl ta = new TAControllerDataCollectionImpl();
        // Only the one-argument init runs here, so radio, live and paike plays record nothing.
        ta.init(app);
        CallLog.clear();
        ta.radioPlay(0, 42, "detail", 10, Constants.STATUS.TRUE, "FM", null);
        ta.livePlay(0, 42, "detail", 10, 1, "Live", Constants.STATUS.TRUE, null);
        ta.paikePlay(0, 42, "detail", 10, 1, Constants.STATUS.FALSE, null);
        assertTrue(callNames().isEmpty());
    }

    @Test
    public void userInfoReportsTheFirstNick() {
        // The info is a JSON array, and only the first element's nick goes into the MODIFY
        // account. An empty or null info sends no event.
        manager.updateUserInfo(5, "[{\"nick\":\"Neo\",\"sex\":1},{\"nick\":\"Other\"}]");
        assertEquals(TRSAccountEventType.MODIFY, last("TAController.onEvent").arg(0));
        assertEquals("TRSUserAccount(id=5, name=Neo)", last("TAController.onEvent").arg(1).toString());

        CallLog.clear();
        manager.updateUserInfo(5, "");
        manager.updateUserInfo(5, null);
        assertTrue(callNames().isEmpty());
    }

    @Test
    public void shareNamesTheTargetAndDefaultsToWechatFriends() {
        // Each share is A0022 with a name for its target. An unlisted target such as weibo gets
        // the same name as the default friend share.
        manager.share(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "detail", Constants.SHARE.QQ, null);
        assertEquals("分享到QQ", extras("A0022").get("eventName"));
        manager.share(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "detail", Constants.SHARE.friendship, null);
        assertEquals("朋友圈", extras("A0022").get("eventDetail"));
        manager.share(Constants.SOURCE_Content_TYPE.CMS_News, 0, 42, "detail", Constants.SHARE.weibo, null);
        assertEquals("分享到微信好友", extras("A0022").get("eventName"));
    }
}
