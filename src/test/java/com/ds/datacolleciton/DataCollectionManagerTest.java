/*
 * Tests how DataCollectionManager routes events to its backends by reading the calls they leave in
 * CallLog. Each init mode is checked against the set of backends a search reaches, including that
 * a later init drops backends the earlier mode built. Two rules are also checked for single modes:
 * TV and radio plays without an end time skip the SC3 and TA backends, and comment, read and list
 * events reach only TAController. The tests that count calls swap RxJava's IO scheduler for
 * trampoline, so background inits finish before any event is sent.
 */
package com.ds.datacolleciton;

import com.ds.datacolleciton.DataCollectionManager.DC_SDK_TYPE;
import com.ds.datacolleciton.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionManagerTest extends AnalyticsTestBase {

    /** The README's example, as written there. */
    @Test
    public void readmeExample() {
        DataCollectionManager manager = DataCollectionManager.getInstance();
        manager.init(app, app, DataCollectionManager.DC_SDK_TYPE.TAAndSCCollectSDK);
        manager.login(42, "reader");
        manager.search(42, "flood", null);
        for (CallLog.Call call : CallLog.calls()) {
            System.out.println(call);
        }

        // In order: TA's init and startCollect, the login's TA event, then the search reaching
        // Dfsx and TA.
        assertEquals(Arrays.asList("TAController.init", "TAController.startCollect", "TAController.onEvent",
                "AnalysisService.trackCustomKVEvent", "TAController.onEvent"), callNames());
        Properties searched = (Properties) last("AnalysisService.trackCustomKVEvent").arg(1);
        assertEquals("flood", searched.get("keyword"));
        // The uid is stored as a Long, so it reads back as 42L.
        assertEquals(42L, searched.get("uid"));
        // The last TA call is the search's, which carries A0013.
        assertEquals("A0013", last("TAController.onEvent").arg(0));
    }

    /** Which backends an event reaches: SC, NewSC, Dfsx, SC3, TA. */
    private TreeSet<String> searchReaches() {
        // Clears first so only this one search's calls count. Each backend gets a label from the
        // method it calls, and the set ignores repeats and order.
        CallLog.clear();
        manager.search(7, "word", null);
        TreeSet<String> sinks = new TreeSet<>();
        for (String name : callNames()) {
            if (name.equals("Statistics2MainInit.searchLog")) sinks.add("SC");
            if (name.equals("KJSCAPI.track")) sinks.add("NewSC");
            if (name.equals("AnalysisService.trackCustomKVEvent")) sinks.add("Dfsx");
            if (name.equals("StatisticsCore.record")) sinks.add("SC3");
            if (name.equals("TAController.onEvent")) sinks.add("TA");
        }
        return sinks;
    }

    private static TreeSet<String> set(String... sinks) {
        return new TreeSet<>(Arrays.asList(sinks));
    }

    @Test
    public void eachModeBuildsItsSinksAndASwitchDropsTheOthers() {
        // background inits run at once here, so a wrongly built sink answers the event
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Object[][] modes = {
                {DC_SDK_TYPE.OnlyOldSCCollectSDK, set("SC")},
                {DC_SDK_TYPE.OnlyNewSCCollectSDK, set("NewSC")},
                {DC_SDK_TYPE.BothSCCollectSDK, set("SC", "NewSC")},
                {DC_SDK_TYPE.OnlyDsCollectSDK, set("Dfsx")},
                {DC_SDK_TYPE.BothOldSCAndDsSDK, set("SC", "Dfsx")},
                {DC_SDK_TYPE.AllCollectSDK, set("SC", "NewSC", "Dfsx")},
                {DC_SDK_TYPE.BothSC3AndDsSDK, set("SC3", "Dfsx")},
                {DC_SDK_TYPE.TAAndSCCollectSDK, set("TA", "Dfsx")},
        };
        // Modes run back to back on one manager, so each row also checks that the previous mode's
        // backends are gone. The mode name labels a failed assertion.
        for (Object[] mode : modes) {
            manager.init(app, app, (DC_SDK_TYPE) mode[0]);
            assertEquals(mode[0].toString(), mode[1], searchReaches());
        }

        // init(context) builds SC and Dfsx and drops the TAController sink of the last mode
        manager.init(app);
        // With no mode, init gives SC and Dfsx; init(app, true) adds NewSC, and init(app, false)
        // matches init(app).
        assertEquals(set("SC", "Dfsx"), searchReaches());
        manager.init(app, true);
        assertEquals(set("SC", "NewSC", "Dfsx"), searchReaches());
        manager.init(app, false);
        assertEquals(set("SC", "Dfsx"), searchReaches());

        // and the SC 3.0 sink too
        manager.init(app, app, DC_SDK_TYPE.BothSC3AndDsSDK);
        manager.init(app);
        assertEquals(set("SC", "Dfsx"), searchReaches());
    }

    @Test
    public void tvAndRadioWithoutEndTimeSkipSc3AndTa() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        manager.init(app, app, DC_SDK_TYPE.BothSC3AndDsSDK);
        CallLog.clear();
        // An end time of 0 counts as missing, so the SC3 mode sends only the Dfsx call; with an
        // end time of 2000, SC3 records the play too.
        manager.tvPlay(1000, 0, "TV 1", 0, Constants.STATUS.TRUE, "", null);
        assertEquals(Collections.singletonList("AnalysisService.trackCustomKVEvent"), callNames());
        CallLog.clear();
        manager.tvPlay(1000, 2000, "TV 1", 0, Constants.STATUS.TRUE, "", null);
        assertEquals(Arrays.asList("AnalysisService.trackCustomKVEvent", "StatisticsCore.record"), callNames());

        manager.init(app, app, DC_SDK_TYPE.TAAndSCCollectSDK);
        CallLog.clear();
        // In the TA mode, a radio play reaches no backend without an end time and only TA with
        // one; Dfsx gets neither call.
        manager.radioPlay(1000, 0, "FM 1", 0, Constants.STATUS.TRUE, "", null);
        assertTrue(callNames().isEmpty());
        manager.radioPlay(1000, 2000, "FM 1", 0, Constants.STATUS.TRUE, "", null);
        assertEquals(Collections.singletonList("TAController.onEvent"), callNames());
        // livePlay has no such rule
        CallLog.clear();
        // The end time is again 0, yet both backends of the TA mode get the live play.
        manager.livePlay(1000, 0, "Live", 0, 0, "", Constants.STATUS.TRUE, null);
        assertEquals(Arrays.asList("AnalysisService.trackCustomKVEvent", "TAController.onEvent"), callNames());
    }

    @Test
    public void commentAndReadEventsReachOnlyTaController() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        manager.init(app, app, DC_SDK_TYPE.AllCollectSDK);
        CallLog.clear();
        sendTaOnlyEvents();
        // AllCollectSDK builds no TAController, so these events leave no calls at all.
        assertTrue(callNames().isEmpty());

        manager.init(app, app, DC_SDK_TYPE.TAAndSCCollectSDK);
        CallLog.clear();
        sendTaOnlyEvents();
        List<CallLog.Call> calls = CallLog.calls();
        assertEquals(5, calls.size());
        // Each of the five events gives one TAController call, in send order; readNews and
        // openListPage both carry A0010.
        String[] codes = {"A0010", "A0021", "A0032", "A0023", "A0010"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals("TAController.onEvent", calls.get(i).name);
            assertEquals(codes[i], calls.get(i).arg(0));
        }
    }

    private void sendTaOnlyEvents() {
        manager.readNews(Constants.SOURCE_Content_TYPE.CMS_News, 1, 2, "3", 4, "list", 5, "p", Constants.STATUS.TRUE, null);
        manager.thumbsUpComment(1, "comments", 9);
        manager.deleteComment(1, "comments", 9);
        manager.replyComment(1, "comments", 9);
        manager.openListPage(1, "list");
    }
}
