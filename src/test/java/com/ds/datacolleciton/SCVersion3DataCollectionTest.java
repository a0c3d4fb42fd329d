/*
 * Checks the SC3 backend used by BothSC3AndDsSDK, which records each event through StatisticsCore
 * under the main area at once. When other area ids are configured, the same record is replayed for
 * each of them on the main looper: one per second for a login, every two seconds for start and
 * stop. Each replay is preceded by an SDKInit for that area with its token. records() turns the
 * call log into "init area" and "area model" strings, and advance() moves Robolectric's looper
 * clock so that the delayed replays run.
 */
package com.ds.datacolleciton;

import android.content.Context;
import android.os.Looper;

import com.ds.datacolleciton.DataCollectionManager.DC_SDK_TYPE;
import com.ds.datacolleciton.constant.Constants;
import com.ds.datacolleciton.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SCVersion3DataCollectionTest extends AnalyticsTestBase {

    /** "area model" for each StatisticsCore call since the last clear. */
    private static List<String> records() {
        // Only SDKInit and record calls are kept, in the order they were made.
        List<String> records = new java.util.ArrayList<>();
        for (CallLog.Call call : CallLog.calls()) {
            if (call.name.equals("StatisticsCore.SDKInit")) records.add("init " + call.arg(0));
            if (call.name.equals("StatisticsCore.record")) records.add(call.arg(0) + " " + call.arg(1));
        }
        return records;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields() {
        // Argument 2 of the last record call is its field map.
        return (Map<String, Object>) last("StatisticsCore.record").arg(2);
    }

    private static void advance(long millis) {
        // Runs every main-looper task that falls due within the given span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void singleAreaInitsInTheBackgroundAndRecordsUnderIt() throws Exception {
        manager.init(app, app, DC_SDK_TYPE.BothSC3AndDsSDK);
        CallLog.Call init = awaitCall("StatisticsCore.SDKInit");
        // The init arguments are the area id, its token and the version name-code.
        assertEquals(Arrays.asList("hengshui", "hengshui-news-token", "5.0.1-21001431"), init.args.subList(0, 3));
        CallLog.clear();

        manager.startApp(3);
        // One startApp records two models, a start param and a basic param.
        assertEquals(Arrays.asList("hengshui STAppStartParam", "hengshui STBasicParam"), records());
        // A time of -5 is clamped to a timeLength of 0L, content id 0 becomes "", TMS becomes "5"
        // and STATUS.FALSE becomes action "1".
        manager.pageInfoVisit(Constants.SOURCE_Content_TYPE.TMS, 3, 0, "page", -5, "", 0, "", Constants.STATUS.FALSE, null);
        Map<String, Object> page = fields();
        assertEquals("", page.get("sourceId"));
        assertEquals("5", page.get("sourceType"));
        assertEquals("1", page.get("action"));
        assertEquals(0L, page.get("timeLength"));
        manager.pushClick(Constants.SOURCE_Content_TYPE.CMS_News, 3, 9, "push", "p1", null);
        assertEquals("12", fields().get("sourceType"));
        assertEquals(2, fields().get("operateType"));
        // With the default other-area setting nothing is replayed, so after 10 s there are still
        // the 2 start records plus page and push.
        advance(10_000);
        assertEquals(4, records().size());
    }

    @Test
    public void multiAreaRecordsUnderTheMainAreaThenReplaysForEachOther() {
        // Area ids and tokens are ';'-separated lists matched by position, so a1 pairs with t1.
        Context context = withStrings(app, R.string.datacollection_other_area_ids, "a1;a2",
                R.string.datacollection_other_access_tokens, "t1;t2");
        manager.init(app, context, DC_SDK_TYPE.BothSC3AndDsSDK);
        CallLog.clear();

        manager.login(5, "");
        // In multi-area mode the main area is initialised again before its record.
        assertEquals(Arrays.asList("init hengshui", "hengshui STLoginParam"), records());
        // At 999 ms nothing has replayed. At 1000 ms a1 gets its init and login, and at 2000 ms a2
        // gets them, leaving a2's record at index 5.
        advance(999);
        assertEquals(2, records().size());
        advance(1);
        assertEquals(Arrays.asList("init hengshui", "hengshui STLoginParam", "init a1", "a1 STLoginParam"), records());
        assertEquals("t1", last("StatisticsCore.SDKInit").arg(1));
        advance(1000);
        assertEquals("a2 STLoginParam", records().get(5));
        assertEquals(1, fields().get("operateType"));

        // start and stop replay two seconds apart
        CallLog.clear();
        // The start replays come 2000 ms apart: a1's init and two records fill indices 3 to 5 at
        // 2000 ms, and a2's fill 6 to 8 at 4000 ms.
        manager.startApp(5);
        advance(1999);
        assertEquals(3, records().size());
        advance(1);
        assertEquals(Arrays.asList("init a1", "a1 STAppStartParam", "a1 STBasicParam"), records().subList(3, 6));
        advance(2000);
        assertEquals("a2 STBasicParam", records().get(8));
    }

    @Test
    public void multiAreaInitRunsAgainAndAFullPaikePlayIsComplete() {
        Context context = withStrings(app, R.string.datacollection_other_area_ids, "a1;a2",
                R.string.datacollection_other_access_tokens, "t1;t2");
        // The impl is used directly and initialised twice. A fresh init still appears before every
        // record.
        SCVersion3DataCollectionImpl sc3 = new SCVersion3DataCollectionImpl();
        sc3.init(app, context);
        sc3.init(app, context);
        CallLog.clear();

        sc3.paikePlay(1, 2, "拍客", 30, 60, Constants.STATUS.TRUE, null);
        // complete follows the status: TRUE gives true and FALSE gives false, with the same play
        // and total lengths. The replays keep the value.
        assertEquals(true, fields().get("complete"));
        advance(2000);
        assertEquals(Arrays.asList("init hengshui", "hengshui STVideoPlayParam", "init a1", "a1 STVideoPlayParam",
                "init a2", "a2 STVideoPlayParam"), records());
        assertEquals(true, fields().get("complete"));
        sc3.paikePlay(1, 2, "拍客", 30, 60, Constants.STATUS.FALSE, null);
        assertEquals(false, fields().get("complete"));
    }

    @Test
    public void offTimeIsSentOnlyForAStopAndAsEpochMillis() {
        Context context = withStrings(app, R.string.datacollection_other_area_ids, "a1",
                R.string.datacollection_other_access_tokens, "t1");
        manager.init(app, context, DC_SDK_TYPE.BothSC3AndDsSDK);
        // convert2long parses "yyyy-MM-dd HH:mm:ss" in the local zone, matching GregorianCalendar
        // with a zero-based month.
        long expected = DateUtils.convert2long("2024-01-02 03:04:05");
        assertNotEquals(0, expected);
        assertEquals(expected, new java.util.GregorianCalendar(2024, 0, 2, 3, 4, 5).getTimeInMillis());

        // A stop (STATUS.FALSE) sends offtime as the epoch millis in a string and liveType 4 for
        // TV. The a1 replay keeps the same offtime.
        manager.tvPlay(1, 2, "TV", 30, Constants.STATUS.FALSE, "2024-01-02 03:04:05", null);
        assertEquals(String.valueOf(expected), fields().get("offtime"));
        assertEquals(4, fields().get("liveType"));
        advance(1000);
        assertEquals("a1", last("StatisticsCore.record").arg(0));
        assertEquals(String.valueOf(expected), fields().get("offtime"));

        // A start sends offtime "", and so does a stop whose time will not parse. Live is liveType
        // 1.
        manager.radioPlay(1, 2, "FM", 30, Constants.STATUS.TRUE, "2024-01-02 03:04:05", null);
        assertEquals("", fields().get("offtime"));
        manager.livePlay(1, 2, "Live", 30, 0, "not a time", Constants.STATUS.FALSE, null);
        assertEquals("", fields().get("offtime"));
        assertEquals(1, fields().get("liveType"));
    }
}
