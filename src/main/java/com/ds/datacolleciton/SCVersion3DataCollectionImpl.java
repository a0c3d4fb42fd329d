/*
 * Forwards the app's analytics events to the StatisticsCore SDK, under one area's credentials or
 * under several. init reads the upload switch from shared preferences and the area id and token
 * from SdkInitHelper. With no extra areas it initialises the SDK once on an RxJava io thread.
 * Otherwise it splits the extra ids and tokens on ";" and marks the collector ready without
 * initialising anything. Each event method returns early unless uploading is allowed and isInited
 * is set, then records the event under the main area, calling initSdk first in multi-area mode. It
 * then posts delayed Runnables on mHandler that call initSdk with each extra area's id and token
 * and record the same event again.
 */
package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ds.datacolleciton.constant.Constants;
import com.ds.datacolleciton.utils.DateUtils;
import com.tfrm.statistics.StatisticsCore;
import com.tfrm.statistics.models.InitConfig;
import com.tfrm.statistics.models.InitParam;
import com.tfrm.statistics.models.STAppExitParam;
import com.tfrm.statistics.models.STAppStartParam;
import com.tfrm.statistics.models.STBasicParam;
import com.tfrm.statistics.models.STBrokeNewsParam;
import com.tfrm.statistics.models.STCollectParam;
import com.tfrm.statistics.models.STCommentParam;
import com.tfrm.statistics.models.STLoginParam;
import com.tfrm.statistics.models.STMediaVisitParam;
import com.tfrm.statistics.models.STPageVisitParam;
import com.tfrm.statistics.models.STPraiseParam;
import com.tfrm.statistics.models.STPushParam;
import com.tfrm.statistics.models.STSearchParam;
import com.tfrm.statistics.models.STShareParam;
import com.tfrm.statistics.models.STSourceVisitParam;
import com.tfrm.statistics.models.STVideoPlayParam;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Implements IDataCollection by turning each call into a StatisticsCore parameter object, so the
 * caller never touches the SDK directly. The overrides with empty bodies record nothing, and
 * callers get no error from them.
 */
public class SCVersion3DataCollectionImpl implements IDataCollection {

    /**
     * Name of the private SharedPreferences file that initSDK reads the "data_collection_enable"
     * flag from.
     */
    public static final String FILE_NAME = "share_data";

    private Context context;
    private Application application;
    /**
     * Written on the RxJava io thread inside initSDK's Consumer and read on the caller's thread by
     * every event method, so it is volatile to make that write visible across threads. In
     * single-area mode it also stops a second SDKInit, because the Consumer checks it before
     * initialising.
     */
    private volatile boolean isInited = false;
    private String channelName = "huawei";
    /**
     * Built by the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object. Every delayed re-send for the extra areas runs on that thread.
     */
    private Handler mHandler;

    /**
     * Stays null until initSDK runs. Both initSDK and initSdk assign it before they can set
     * isInited, so event methods that pass the isInited check can read it.
     */
    private SdkInitHelper helper = null;

    /**
     * Wall-clock milliseconds taken in startApp and read by StatistStopApp. It stays 0 until
     * startApp passes its checks.
     */
    private long appStartTime = 0;

    /**
     * Chosen once in initSDK from whether SdkInitHelper supplies usable extra area ids and tokens.
     * It decides whether events are re-initialised and re-sent per area.
     */
    private boolean isMultiArea = false;//是否为多地市版本
    /**
     * Extra area ids, read by index together with otherAccessTokens, so the id at index i is sent
     * with the token at index i.
     */
    private List<String> otherAreas = new ArrayList<>();
    /**
     * Extra access tokens, indexed in step with otherAreas. initSDK may replace the list with a
     * new ArrayList rather than fill it, so nothing should keep a reference to the old list.
     */
    private List<String> otherAccessTokens = new ArrayList<>();

    /**
     * Upload switch read once in initSDK. A preference change made later has no effect until
     * initSDK runs again.
     */
    private boolean isAllowUpload = false;


    /**
     * Because the Handler takes the current thread's Looper, Android throws if this is constructed
     * on a thread that has none, such as a plain worker thread.
     */
    public SCVersion3DataCollectionImpl() {
        mHandler = new Handler();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * The only init overload here that reads configuration; it hands both arguments to initSDK.
     */
    @Override
    public void init(Application application, Context context) {
        initSDK(application, context);
    }

    /**
     * Stores the application and context for later initSdk calls, reads the upload flag, and picks
     * single-area or multi-area mode.
     */
    private void initSDK(final Application application, Context context) {
        //获取accessToken和areaID
        this.application = application;
        this.context = context;
        // Defaults to true when the key is missing, so uploading is on unless something has
        // written false under "data_collection_enable".
        isAllowUpload = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("data_collection_enable", true);
        helper = new SdkInitHelper(context);
        // Single-area mode is chosen when either the extra ids or the extra tokens equal their
        // sentinel string or are empty. For example, ids "x;y" with tokens "no_other_tokens" still
        // gives single-area mode, because one side alone is enough.
        if (helper.getOtherAreaIds().equals("no_other_areas")
                || helper.getOtherAccessTokens().equals("no_other_tokens")
                || TextUtils.isEmpty(helper.getOtherAreaIds())
                || TextUtils.isEmpty(helper.getOtherAccessTokens())) {//单地市版本



            isMultiArea = false;

            // observeOn(Schedulers.io()) moves the credential check and SDKInit off the calling
            // thread. The returned Disposable is not kept, so the work cannot be cancelled from
            // here.
            Observable.just(context)
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Context>() {
                        @Override
                        public void accept(Context context) throws Exception {
                            // All four conditions must hold: a real area id, a real token, uploads
                            // allowed, and no earlier initialisation. If any fails, isInited stays
                            // false and every event method returns before recording anything.
                            if (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token") && isAllowUpload && !isInited) {

                                // Set before SDKInit is called, so a second subscription that
                                // reaches this check skips initialisation even while the first is
                                // still running.
                                isInited = true;
                                // The main area id and token become the SDK configuration, with
                                // SDK logging switched on by the next line.
                                InitConfig config = new InitConfig(helper.getAreaId(), helper.getAccessToken());
                                //日志是否打印
                                config.setLogEnable(true);
                                // Version and channel come from SdkInitHelper, and the network
                                // type is read through the helper using the context given to
                                // accept.
                                InitParam param = new InitParam(helper.getVersion(), helper.getChannelName());
                                param.setNetType(helper.getNetType(context));
                                //初始化SDK
                                StatisticsCore.SDKInit(application, config, param);
                            }
                        }
                    });
        } else {//多地市版本

            // In multi-area mode no SDKInit happens here. isInited is set at once so event methods
            // run, and they call initSdk for each area before each record.
            isMultiArea = true;
            isInited = true;

            // Emptied first so a repeated init does not append to the previous run's lists.
            otherAreas.clear();
            otherAccessTokens.clear();

            // A value with ";" is split into a new list, for example "a;b" gives [a, b].
            // String.split drops trailing empty pieces, so "a;b;" also gives [a, b]. The ArrayList
            // copy is made because Arrays.asList returns a fixed-size list.
            if (helper.getOtherAreaIds().contains(";")) {
                otherAreas = new ArrayList<>(Arrays.asList(helper.getOtherAreaIds().split(";")));
            } else {
                // A value without ";" is kept whole as the only extra area.
                otherAreas.add(helper.getOtherAreaIds());
            }

            // Parsed the same way as the area ids, for example "t1;t2" gives [t1, t2] and "t1"
            // gives [t1].
            if (helper.getOtherAccessTokens().contains(";")) {
                otherAccessTokens = new ArrayList<>(Arrays.asList(helper.getOtherAccessTokens().split(";")));
            } else {
                otherAccessTokens.add(helper.getOtherAccessTokens());
            }

        }

    }

    /**
     * Re-initialises the SDK with the given id and token, using the application and context stored
     * by initSDK, so initSDK must have run first. Event methods call it on the caller's thread for
     * the main area and from mHandler Runnables for the extra areas.
     */
    public void initSdk(final String id, final String token) {
        // helper is rebuilt from the stored context on every call, so version, channel and network
        // type are read fresh each time.
        helper = new SdkInitHelper(context);
        // When uploads are off this does nothing, and isInited is left as it was.
        if (isAllowUpload) {
            isInited = true;
            InitConfig config = new InitConfig(id, token);
            config.setLogEnable(true);
            InitParam param = new InitParam(helper.getVersion(), helper.getChannelName());
            param.setNetType(helper.getNetType(context));
            //初始化SDK
            StatisticsCore.SDKInit(application, config, param);
        }

    }


    /**
     * Stamps the start time, records the start under the main area, then schedules one re-send per
     * extra area 2000 ms apart.
     */
    @Override
    public void startApp(final long userId) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }
        // Taken before any record so StatistStopApp can measure from it. It is set even when later
        // records are delayed.
        this.appStartTime = System.currentTimeMillis();
        // Re-initialising for the main area happens only in multi-area mode, where the SDK is
        // otherwise left set to whichever area was initialised most recently. In single-area mode
        // initSDK already configured the SDK once.
        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        // The main area's record is made right away, on the calling thread.
        StatistStartApp(userId);
        if (isMultiArea && !otherAreas.isEmpty()) {
            // One delayed post per extra area. With two extra areas the delays are 2000 ms and
            // 4000 ms, so each extra area is handled in its own step, after the main area's
            // record.
            for (int i = 0; i < otherAreas.size(); i++) {
                // Copied into a final local because the anonymous Runnable can only capture final
                // or effectively final variables, and the loop counter changes.
                final int finalI = i;
                // The Runnable looks up otherAreas and otherAccessTokens when it runs, not when it
                // is posted, so it reads whatever the lists hold at that moment.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        StatistStartApp(userId);
                    }
                }, (i + 1) * 2000);
            }
        }
    }

    /**
     * Makes two records for one start, an app-start parameter and a basic parameter, both carrying
     * the user id. A user id of 0 is sent as an empty string through longToString.
     */
    public void StatistStartApp(long userId) {
        //应用启动
        STAppStartParam appStartParam = new STAppStartParam();
        appStartParam.setUserId(longToString(userId));
        StatisticsCore.record(appStartParam);
        STBasicParam param = new STBasicParam();
        param.setUserId(longToString(userId));
        StatisticsCore.record(param);
    }

    /**
     * Same flow as startApp with the same 2000 ms spacing per extra area. It records an exit
     * instead of a start and does not change appStartTime.
     */
    @Override
    public void stopApp(final long userId) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }
        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        StatistStopApp(userId);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        StatistStopApp(userId);
                    }
                }, (i + 1) * 2000);
            }
        }
    }

    /**
     * Records one app-exit parameter carrying only the user id, formatted by longToString.
     */
    public void StatistStopApp(long userId) {
        long currentTimeMillis = System.currentTimeMillis();
        int duration = (int) ((currentTimeMillis - this.appStartTime) / 1000);
        long beginTime = this.appStartTime / 1000L;

        //应用退出
        STAppExitParam appExitParam = new STAppExitParam();
        appExitParam.setUserId(longToString(userId));
        StatisticsCore.record(appExitParam);
    }

    /**
     * Records a login under the main area, then re-sends it to each extra area 1000 ms apart, for
     * example at 1000, 2000 and 3000 ms for three extra areas.
     */
    @Override
    public void login(final long userId, String account) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        // Skipped in single-area mode, where initSDK already initialised the SDK.
        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        StatistLogin(userId);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        StatistLogin(userId);
                    }
                }, (1 + i) * 1000);
            }
        }
    }

    /**
     * Login and logout share STLoginParam and differ only by operate type: 1 here, 2 in
     * StatistLogout.
     */
    public void StatistLogin(long userId) {
        //登录登出
        STLoginParam loginParam = new STLoginParam();
        loginParam.setUserId(longToString(userId));
        loginParam.setOperateType(1);
        StatisticsCore.record(loginParam);
    }

    /**
     * Mirrors login in order and timing but records operate type 2.
     */
    @Override
    public void logOut(final long userId, String account) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        StatistLogout(userId);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        StatistLogout(userId);
                    }
                }, (1 + i) * 1000);
            }
        }
    }

    public void StatistLogout(long userId) {
        STLoginParam loginParam = new STLoginParam();
        loginParam.setUserId(longToString(userId));
        // Operate type 2 marks this as a logout; StatistLogin sends 1 in the same field.
        loginParam.setOperateType(2);
        StatisticsCore.record(loginParam);
    }

    /**
     * Records a page visit under the main area, then re-sends an identical record to each extra
     * area 1000 ms apart.
     */
    @Override
    public void pageInfoVisit(final Constants.SOURCE_Content_TYPE type, final long userId, final long sourceId, final String sourceName, final int timeLength, String title, long programId, String programName, final Constants.STATUS isFull, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }

        // The parameter is built after initSdk so it is recorded after the main area's credentials
        // are set.
        STPageVisitParam param = new STPageVisitParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        // Operate type is fixed at 1 for every page visit.
        param.setOperateType(1);
        // type must be non-null, because toString is called on it directly.
        param.setSourceType(type.toString());
        // Action "0" is sent when isFull is TRUE; FALSE or any other status gives "1".
        param.setAction(isFull == Constants.STATUS.TRUE ? "0" : "1");
        // Negative lengths are clamped, so -5 becomes 0 and 30 stays 30. The result is passed as a
        // long.
        param.setTimeLength(timeLength > 0 ? timeLength : 0L);
        StatisticsCore.record(param);
        // Extra areas get the same record, built fresh inside each Runnable from the captured
        // final arguments.
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-initialises with the extra area's id and token before building its
                        // record, matching the main-area order of initSdk and then record.
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STPageVisitParam param = new STPageVisitParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setOperateType(1);
                        param.setSourceType(type.toString());
                        param.setAction(isFull == Constants.STATUS.TRUE ? "0" : "1");
                        param.setTimeLength(timeLength > 0 ? timeLength : 0L);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    @Override
    public void readNews(Constants.SOURCE_Content_TYPE type, long userId, long sourceId, String sourceName, int timeLength, String catId, long topicId, String topicName, Constants.STATUS isFull, Properties properties) {

    }

    /**
     * Records a content visit with STSourceVisitParam, using the same action and time-length rules
     * as pageInfoVisit but with no operate type.
     */
    @Override
    public void newsInfoVisit(final Constants.SOURCE_Content_TYPE type, final long userId, final long sourceId, final String sourceName, String title, final Constants.STATUS isFull, final int timeLength, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STSourceVisitParam param = new STSourceVisitParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        // The source tag is an empty string in both the main and the re-sent records.
        param.setSourceTag("");
        param.setSourceType(type.toString());
        param.setAction(isFull == Constants.STATUS.TRUE ? "0" : "1");
        param.setTimeLength(timeLength > 0 ? timeLength : 0L);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STSourceVisitParam param = new STSourceVisitParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setSourceTag("");
                        param.setSourceType(type.toString());
                        param.setAction(isFull == Constants.STATUS.TRUE ? "0" : "1");
                        param.setTimeLength(timeLength > 0 ? timeLength : 0L);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Records a collect or un-collect under the main area, then once per extra area 1000 ms apart.
     */
    @Override
    public void collect(final Constants.SOURCE_Content_TYPE module, final long userId, final long sourceId, final String sourceName, final Constants.STATUS operateType, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STCollectParam param = new STCollectParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        param.setSourceType(module.toString());
        // Operation type is the boolean operateType == TRUE, so FALSE and any other status both
        // give false.
        param.setOperationType(operateType == Constants.STATUS.TRUE);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STCollectParam param = new STCollectParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setSourceType(module.toString());
                        param.setOperationType(operateType == Constants.STATUS.TRUE);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Records the search text under the main area, then under each extra area. searchKey is passed
     * through as given.
     */
    @Override
    public void search(final long userId, final String searchKey, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STSearchParam param = new STSearchParam();
        param.setUserId(longToString(userId));
        // The search key is stored as the record's content without changes.
        param.setContent(searchKey);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STSearchParam param = new STSearchParam();
                        param.setUserId(longToString(userId));
                        param.setContent(searchKey);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    @Override
    public void openListPage(long userId, String url) {

    }

    /**
     * Records a video play with its length and a completion flag, then re-sends it per extra area.
     */
    @Override
    public void newsVideoPlay(final long userId, final long sourceId, final String sourceName, final int contentLen, final Constants.STATUS isFull, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STVideoPlayParam param = new STVideoPlayParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        // contentLen is passed as given, with no clamping of negative values, unlike the time
        // lengths in pageInfoVisit.
        param.setContentLength(contentLen);
        // Completion is true only when isFull is TRUE.
        param.setComplete(isFull == Constants.STATUS.TRUE);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STVideoPlayParam param = new STVideoPlayParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setContentLength(contentLen);
                        param.setComplete(isFull == Constants.STATUS.TRUE);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    @Override
    public void updateUserInfo(long userId, String userInfo) {

    }

    /**
     * Records a TV channel view as a media visit with live type 4, then re-sends it per extra
     * area.
     */
    @Override
    public void tvPlay(final long userId, final long channelId, final String sourceName, final int heartbeatLength, final Constants.STATUS isOffTime, final String offTime, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STMediaVisitParam param = new STMediaVisitParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(channelId));
        param.setSourceName(sourceName);
        param.setHeartbeatLength(heartbeatLength);
        // tvPlay sends 4, radioPlay sends 3 and livePlay sends 1 in this field.
        param.setLiveType(4);
        // The off-time value is converted only when isOffTime is FALSE: offTime goes through
        // DateUtils.convert2long and then longToString, so a converted value of 0 becomes "". Any
        // other status sends "".
        param.setOfftime(isOffTime == Constants.STATUS.FALSE ? longToString(DateUtils.convert2long(offTime)) : "");
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STMediaVisitParam param = new STMediaVisitParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(channelId));
                        param.setSourceName(sourceName);
                        param.setHeartbeatLength(heartbeatLength);
                        param.setLiveType(4);
                        param.setOfftime(isOffTime == Constants.STATUS.FALSE ? longToString(DateUtils.convert2long(offTime)) : "");
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Same as tvPlay except that the live type is 3.
     */
    @Override
    public void radioPlay(final long userId, final long channelId, final String sourceName, final int heartbeatLength, final Constants.STATUS isOffTime, final String offTime, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STMediaVisitParam param = new STMediaVisitParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(channelId));
        param.setSourceName(sourceName);
        param.setHeartbeatLength(heartbeatLength);
        // Live type 3 separates radio from TV (4) and live (1) within STMediaVisitParam.
        param.setLiveType(3);
        param.setOfftime(isOffTime == Constants.STATUS.FALSE ? longToString(DateUtils.convert2long(offTime)) : "");
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STMediaVisitParam param = new STMediaVisitParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(channelId));
                        param.setSourceName(sourceName);
                        param.setHeartbeatLength(heartbeatLength);
                        param.setLiveType(3);
                        param.setOfftime(isOffTime == Constants.STATUS.FALSE ? longToString(DateUtils.convert2long(offTime)) : "");
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Same as tvPlay except that the live type is 1.
     */
    @Override
    public void livePlay(final long userId, final long sourceId, final String sourceName, final int heartbeatLength, final int live_type, final String offTime, final Constants.STATUS isOffTime, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STMediaVisitParam param = new STMediaVisitParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        param.setHeartbeatLength(heartbeatLength);
        // The fixed value 1 is sent whatever live_type argument the caller passes.
        param.setLiveType(1);
        // isOffTime comes after offTime in this signature, the reverse of tvPlay and radioPlay,
        // but the FALSE-means-convert rule is the same.
        param.setOfftime(isOffTime == Constants.STATUS.FALSE ? longToString(DateUtils.convert2long(offTime)) : "");
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STMediaVisitParam param = new STMediaVisitParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setHeartbeatLength(heartbeatLength);
                        param.setLiveType(1);
                        param.setOfftime(isOffTime == Constants.STATUS.FALSE ? longToString(DateUtils.convert2long(offTime)) : "");
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Records a comment with its source type and text under the main area, then under each extra
     * area.
     */
    @Override
    public void comment(final Constants.SOURCE_Content_TYPE type, final long userId, final long sourceId, final String sourceName, final String commentDetail, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STCommentParam param = new STCommentParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        param.setSourceType(type.toString());
        // commentDetail is passed through as given, in both the main and the re-sent records.
        param.setCommentDetail(commentDetail);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STCommentParam param = new STCommentParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setSourceType(type.toString());
                        param.setCommentDetail(commentDetail);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Records a user submission as STBrokeNewsParam, then re-sends it per extra area. No source
     * type is set on this record.
     */
    @Override
    public void publish(final Constants.SOURCE_Content_TYPE type, final long userId, final long sourceId, final String sourceName, final String content, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        // The parameter is built only after the optional main-area initSdk, as in the other event
        // methods.
        STBrokeNewsParam param = new STBrokeNewsParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        // sourceName goes into the title and the content string into the content of
        // STBrokeNewsParam.
        param.setBlTitle(sourceName);
        param.setSourceContent(content);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STBrokeNewsParam param = new STBrokeNewsParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setBlTitle(sourceName);
                        param.setSourceContent(content);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Records a push arrival under the main area, then once per extra area 1000 ms apart.
     */
    @Override
    public void pushArrive(final Constants.SOURCE_Content_TYPE sourceType, final long userId, final long sourceId, final String sourceName, String pushid, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        // 推送数据与其他部分同时统计到各自的area id下
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STPushParam param = new STPushParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        // The source type is the fixed string "12", whatever sourceType argument is passed.
        param.setSourceType("12");
        // Operate type 1 marks arrival; pushClick sends 2 with the same source type.
        param.setOperateType(1);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STPushParam param = new STPushParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setSourceType("12");
                        param.setOperateType(1);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Same as pushArrive except that the operate type is 2.
     */
    @Override
    public void pushClick(final Constants.SOURCE_Content_TYPE sourceType, final long userId, final long sourceId, final String sourceName, String pushid, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STPushParam param = new STPushParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        param.setSourceType("12");
        // Operate type 2 marks a click, so arrivals and clicks share STPushParam and differ only
        // in this field.
        param.setOperateType(2);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STPushParam param = new STPushParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setSourceType("12");
                        param.setOperateType(2);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Maps the share target to a numeric channel id, then records the share under the main area
     * and each extra area.
     */
    @Override
    public void share(final Constants.SOURCE_Content_TYPE contentType, final long userId, final long sourceId, final String sourceName, final Constants.SHARE share, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        // Any share value without a case below keeps 3.
        int channelId = 3;
        // Mapping: QQ gives 2, wechat gives 0, weibo gives 1. share must be non-null, because a
        // switch on a null enum throws.
        switch (share) {
            case QQ:
                channelId = 2;
                break;
            case wechat:
                channelId = 0;
                break;
            case weibo:
                channelId = 1;
                break;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STShareParam param = new STShareParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        param.setSourceType(contentType.toString());
        // The channel id from the switch above, for example 0 for wechat.
        param.setChannelId(channelId);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                // channelId is reassigned in the switch, so it is not effectively final. This
                // final copy is what the Runnable captures.
                final int finalChannelId = channelId;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STShareParam param = new STShareParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setSourceType(contentType.toString());
                        param.setChannelId(finalChannelId);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    /**
     * Records a like or unlike under the main area, then under each extra area.
     */
    @Override
    public void thumbsUp(final Constants.SOURCE_Content_TYPE type, final long userId, final long sourceId, final String sourceName, final Constants.STATUS isPraise, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STPraiseParam param = new STPraiseParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(sourceName);
        param.setSourceType(type.toString());
        // Operation type is 1 when isPraise is TRUE; FALSE or any other status gives 2.
        param.setOperationType(isPraise == Constants.STATUS.TRUE ? 1 : 2);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STPraiseParam param = new STPraiseParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(sourceName);
                        param.setSourceType(type.toString());
                        param.setOperationType(isPraise == Constants.STATUS.TRUE ? 1 : 2);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    @Override
    public void thumbsUpComment(long userId, String title, long contentId) {

    }

    @Override
    public void deleteComment(long userId, String title, long topicId) {

    }

    @Override
    public void replyComment(long userId, String title, long topicId) {

    }

    /**
     * Records a clip play with STVideoPlayParam, the same parameter type that newsVideoPlay uses.
     */
    @Override
    public void paikePlay(final long userId, final long sourceId, final String paikeName, final int heartbeatLength, final int vodLength, final Constants.STATUS isFull, Properties properties) {
        if (!isAllowUpload) {
            return;
        }
        if (!isInited) {
            return;
        }

        if (isMultiArea && (!helper.getAreaId().equals("no_area") && !helper.getAccessToken().equals("no_token"))) {
            initSdk(helper.getAreaId(), helper.getAccessToken());
        }
        STVideoPlayParam param = new STVideoPlayParam();
        param.setUserId(longToString(userId));
        param.setSourceId(longToString(sourceId));
        param.setSourceName(paikeName);
        // vodLength, not heartbeatLength, is sent as the content length.
        param.setContentLength(vodLength);
        param.setComplete(isFull == Constants.STATUS.TRUE);
        StatisticsCore.record(param);
        if (isMultiArea && !otherAreas.isEmpty()) {
            for (int i = 0; i < otherAreas.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk(otherAreas.get(finalI), otherAccessTokens.get(finalI));
                        STVideoPlayParam param = new STVideoPlayParam();
                        param.setUserId(longToString(userId));
                        param.setSourceId(longToString(sourceId));
                        param.setSourceName(paikeName);
                        param.setContentLength(vodLength);
                        param.setComplete(isFull == Constants.STATUS.TRUE);
                        StatisticsCore.record(param);
                    }
                }, (1 + i) * 1000);
            }
        }

    }

    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE keyPositonType, Constants.SOURCE_Content_TYPE type, long userId, long sourceId, String sourceName, Properties properties) {

    }

    /**
     * Formats ids for the SDK: 0 becomes an empty string, and any other value becomes its decimal
     * form, for example 42 gives "42" and -7 gives "-7".
     */
    private String longToString(long number) {
        // Zero is the one value mapped to "", so an id of 0 reaches the SDK as an empty string.
        if (number == 0) {
            return "";
        }
        return String.valueOf(number);
    }
}
