/*
 * Checks the old-SC backend, whose SDKInit runs on the RxJava io scheduler. Tests either wait for
 * it with awaitCall or map io to trampoline so that init finishes inside manager.init. Events sent
 * before init completes are dropped, and so is every event when the stored enable flag is false or
 * the area id is "no_area". The other events go to Statistics2MainInit with ids as strings, 0 as
 * "", and types and statuses as codes.
 */
package com.ds.datacolleciton;

import com.ds.datacolleciton.DataCollectionManager.DC_SDK_TYPE;
import com.ds.datacolleciton.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SCDataCollectionTest extends AnalyticsTestBase {

    @Test
    public void initsInTheBackgroundThenSendsEventsWithTheirCodes() throws Exception {
        manager.init(app, app, DC_SDK_TYPE.OnlyOldSCCollectSDK);
        // Blocks until the background init has been recorded. Events sent before it would be
        // dropped.
        CallLog.Call init = awaitCall("Statistics2MainInit.SDKInit");
        SdkInitHelper helper = new SdkInitHelper(app);
        // The first three init arguments are the area id, the version name-code and the network
        // type computed the same way by SdkInitHelper.
        assertEquals(Arrays.asList("hengshui", "5.0.1-21001431", helper.getNetType(app)), init.args.subList(0, 3));

        manager.startApp(0);
        manager.login(0, "42");
        manager.logOut(0, "42");
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.CMS_Video, 42, 0, "ref", 3, "src", 0, "home", Constants.STATUS.TRUE, null);
        manager.collect(Constants.SOURCE_Content_TYPE.Live, 42, 7, "ref", Constants.STATUS.FALSE, null);
        manager.share(Constants.SOURCE_Content_TYPE.PaiKe, 42, 7, "ref", Constants.SHARE.QQ, null);
        manager.share(Constants.SOURCE_Content_TYPE.PaiKe, 42, 7, "ref", Constants.SHARE.friendship, null);
        manager.thumbsUp(Constants.SOURCE_Content_TYPE.TMS, 42, 7, "ref", Constants.STATUS.FALSE, null);

        assertEquals(1, CallLog.calls("Statistics2MainInit.appStart").size());
        // login sends code 1 and logOut code 2, with "" for the user id 0.
        assertEquals(Arrays.asList("", 1), CallLog.calls("Statistics2MainInit.appLogin").get(0).args);
        assertEquals(Arrays.asList("", 2), CallLog.calls("Statistics2MainInit.appLogin").get(1).args);
        // ids of 0 go out empty; TRUE goes out as "0"; the type as its code
        assertEquals(Arrays.asList("42", "", "ref", 3, "0", "2", "src", "home"),
                last("Statistics2MainInit.pageInfoVisit").args);
        // Live is type "9", and STATUS.FALSE on collect goes out as the boolean false.
        assertEquals(Arrays.asList("42", "7", "ref", "9", false), last("Statistics2MainInit.newsInfoCollect").args);
        // A QQ share is code 2 and a friendship share is code 3. thumbsUp with FALSE sends 2.
        assertEquals(2, CallLog.calls("Statistics2MainInit.shareLog").get(0).arg(3));
        assertEquals(3, CallLog.calls("Statistics2MainInit.shareLog").get(1).arg(3));
        assertEquals(2, last("Statistics2MainInit.thumbsUpLog").arg(3));
    }

    @Test
    public void disabledPreferenceDropsEveryEvent() {
        // The flag is written before init so that init reads it.
        app.getSharedPreferences(SCDataCollectionImpl.FILE_NAME, 0).edit()
                .putBoolean(SdkInitHelper.data_collection_enable, false).commit();
        // Trampoline runs init synchronously, so an empty log means the events were dropped rather
        // than still pending.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        manager.init(app, app, DC_SDK_TYPE.OnlyOldSCCollectSDK);
        manager.startApp(0);
        manager.search(1, "word", null);
        assertTrue(callNames().isEmpty());
    }

    @Test
    public void noAreaTurnsTheBackendOff() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Only the area id resource is replaced, and "no_area" switches the backend off.
        manager.init(app, withStrings(app, R.string.datacollection_area_id, "no_area"), DC_SDK_TYPE.OnlyOldSCCollectSDK);
        manager.startApp(0);
        manager.search(1, "word", null);
        assertTrue(callNames().isEmpty());
    }

    @Test
    public void eventsBeforeTheBackgroundInitAreDropped() throws Exception {
        // io is mapped onto the single-thread scheduler. The blocking task queued first keeps init
        // waiting, so the "early" search arrives before init and is dropped.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.single());
        // the init waits until the single thread is free
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        Schedulers.single().scheduleDirect(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        manager.init(app, app, DC_SDK_TYPE.OnlyOldSCCollectSDK);
        manager.search(1, "early", null);
        hold.countDown();
        awaitCall("Statistics2MainInit.SDKInit");
        manager.search(1, "late", null);
        // Only the init and the search sent after it reach the SDK.
        assertEquals(Arrays.asList("Statistics2MainInit.SDKInit", "Statistics2MainInit.searchLog"), callNames());
        assertEquals("late", last("Statistics2MainInit.searchLog").arg(1));
    }
}
