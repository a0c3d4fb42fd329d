/*
 * Sends app, account and content events to Statistics2MainInit, but only after a one-time start-up
 * in the background. init(Context) reads a stored upload flag. Then, on an RxJava io thread, it
 * builds an SdkInitHelper, checks the area id and the flag, and starts the statistics library at
 * most once. Every event method that reports anything first checks the flag and the isInited
 * latch, so events sent before the background start finishes, or while uploads are off, are
 * dropped without notice. Long ids go out as strings through longToString, and status enums become
 * the library's numeric or string codes.
 */
package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ds.datacolleciton.constant.Constants;
import com.example.sdk2.statisticssdk.Statistics2MainInit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Properties;

public class SCDataCollectionImpl implements IDataCollection {
    /**
     * One-time latch, set inside the instance lock on the io thread. It is volatile so event calls
     * on other threads see it. It is written after helper, so any thread that reads true also sees
     * a non-null helper.
     */
    private volatile boolean isInited = false;
    /**
     * Name of the private SharedPreferences file that holds the upload-enable flag read in
     * initSDK.
     */
    public static final String FILE_NAME = "share_data";
    private String channelName = "huawei";
    /**
     * Assigned on the io thread during start-up and read later by startApp for the channel name,
     * so it is volatile to be visible across threads.
     */
    private volatile SdkInitHelper helper = null;
    /**
     * Wall-clock start in milliseconds, set by startApp; stopApp derives both the start second and
     * the session length from it.
     */
    private long appStartTime = 0;
    /**
     * Copy of the stored enable flag, taken on the caller's thread before the background work
     * begins. It changes only when init(Context) runs again.
     */
    private boolean isAllowUpload = false;

    @Override
    public void init(Context context) {
        initSDK(context);
    }

    /**
     * Works in two phases. The preference read is synchronous, and everything after it is handed
     * to the io scheduler, so init returns before the statistics library has started.
     */
    private void initSDK(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key counts as enabled.
        isAllowUpload = sharedPreferences.getBoolean(SdkInitHelper.data_collection_enable, true);
        // observeOn moves delivery of the single emitted context onto an io thread, so resource
        // lookups and library start-up run off the caller's thread.
        Observable.just(context).observeOn(Schedulers.io())
                .subscribe(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        helper = new SdkInitHelper(context);
                        // An area id of no_area turns collection off entirely: the latch stays
                        // false, so every later event is ignored.
                        if ("no_area".equals(helper.getAreaId()))
                            return;
                        if (!isAllowUpload)
                            return;
                        // Check-and-set under the instance lock, so repeated init calls start the
                        // library at most once even when their background tasks overlap.
                        synchronized (SCDataCollectionImpl.this) {
                            if (isInited)
                                return;
                            isInited = true;
                        }
                        // Runs outside the lock after the latch is already true, so events can be
                        // reported while this call is still running.
                        Statistics2MainInit.SDKInit(context,
                                helper.getAreaId(),
                                helper.getVersion(),
                                helper.getNetType(context),
                                helper.getChannelName());
                    }
                });
    }

    @Override
    public void init(Application application, Context context) {

    }

    @Override
    public void startApp(long timestamp) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // Local time is used and the timestamp argument is not read; stopApp does the same.
        appStartTime = System.currentTimeMillis();
        // helper is non-null here because isInited only becomes true after helper has been
        // assigned.
        Statistics2MainInit.appStart(helper.getChannelName());
    }

    @Override
    public void stopApp(long timestamp) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        long currentTimeMillis = System.currentTimeMillis();
        // Converts milliseconds to whole seconds, truncating: a start at 1,000,000 ms and a stop
        // at 1,065,500 ms give 65.
        int duration = (int) ((currentTimeMillis - appStartTime) / 1000);
        // The start is also sent in seconds, narrowed to int; with the example above that is 1000.
        Statistics2MainInit.appStop((int) (appStartTime / 1000), duration);
    }

    @Override
    public void login(long userId, String userName) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // The second argument tells the library the event kind: 1 here for login, 2 in logOut.
        Statistics2MainInit.appLogin(longToString(userId), 1);
    }

    @Override
    public void updateUserInfo(long accountId, String userInfo) {

    }

    @Override
    public void logOut(long userId, String userName) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        Statistics2MainInit.appLogin(longToString(userId), 2);
    }

    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, int pageNum, String ref, long obj_relation_id, String user_from, Constants.STATUS finish_flag, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // TRUE maps to the status string "0"; FALSE or any other value maps to "1".
        String status = finish_flag == Constants.STATUS.TRUE ? "0" : "1";
        Statistics2MainInit.pageInfoVisit(longToString(userId), longToString(obj_id), ref_id, pageNum, status, obj_type.toString(), ref, user_from);
    }

    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String title, Constants.STATUS finish_flag, int needTime, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // The title parameter is not forwarded. Two string slots are sent empty and the last three
        // as null, so only the ids, ref_id, status, duration and type carry data.
        Statistics2MainInit.newsInfoVisit(longToString(userId), longToString(obj_id), ref_id, "", finish_flag == Constants.STATUS.TRUE ? "0" : "1", "", needTime, obj_type.toString(), null, null, null);
    }

    @Override
    public void collect(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, Constants.STATUS finish_flag, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // The two branches differ only in the final boolean, which is true exactly when
        // finish_flag is TRUE.
        if (finish_flag == Constants.STATUS.TRUE)
            Statistics2MainInit.newsInfoCollect(longToString(userId), longToString(obj_id), ref_id, obj_type.toString(), true);
        else
            Statistics2MainInit.newsInfoCollect(longToString(userId), longToString(obj_id), ref_id, obj_type.toString(), false);
    }

    @Override
    public void search(long userId, String word, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        Statistics2MainInit.searchLog(longToString(userId), word);
    }

    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE area_type, Constants.SOURCE_Content_TYPE obj_type, long userId, long objId, String ref_id, Properties properties) {

    }

    @Override
    public void newsVideoPlay(long userId, long obj_id, String ref_id, int needTime, Constants.STATUS finish_flag, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        Statistics2MainInit.newsVideoPlay(longToString(userId), longToString(obj_id), ref_id, needTime, finish_flag == Constants.STATUS.TRUE);
    }

    @Override
    public void tvPlay(long userId, long obj_id, String ref_id, int needSecond, Constants.STATUS finish_flag, String title, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // finish_flag and title are not read; the play state is always sent as 1.
        Statistics2MainInit.tvPlay(longToString(userId), longToString(obj_id), ref_id, needSecond, 1);
    }

    @Override
    public void radioPlay(long userId, long obj_id, String ref_id, int needSecond, Constants.STATUS finish_flag, String title, Properties properties) {

    }

    @Override
    public void livePlay(long userId, long obj_id, String ref_id, int needSecond, int stream_id, String title, Constants.STATUS finish_flag, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // Also sends a fixed state of 1, followed by the stream id and the title.
        Statistics2MainInit.livePlay(longToString(userId), longToString(obj_id), ref_id, needSecond, 1, stream_id, title);
    }

    @Override
    public void paikePlay(long userId, long obj_id, String ref_id, int needSecond, int vid, Constants.STATUS finish_flag, Properties properties) {

    }

    @Override
    public void comment(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String title, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        Statistics2MainInit.commentaryLog(longToString(userId), longToString(obj_id), ref_id, title, obj_type.toString());
    }

    @Override
    public void share(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, Constants.SHARE sharePlatform, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // wechat becomes 0, weibo 1 and QQ 2. Any platform without its own case, such as
        // friendship, keeps the fallback 3.
        int platform = 3;
        switch (sharePlatform) {
            case wechat:
                platform = 0;
                break;
            case weibo:
                platform = 1;
                break;
            case QQ:
                platform = 2;
                break;
        }
        Statistics2MainInit.shareLog(longToString(userId), longToString(obj_id), ref_id, platform, obj_type.toString());
    }

    @Override
    public void publish(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String file_type, Properties properties) {

    }

    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, Constants.STATUS finish_flag, Properties properties) {
        if (!isAllowUpload)
            return;
        if (!isInited)
            return;
        // Liked maps to 1 and anything else to 2.
        Statistics2MainInit.thumbsUpLog(longToString(userId), longToString(obj_id), ref_id,
                finish_flag == Constants.STATUS.TRUE ? 1 : 2, obj_type.toString());
    }

    @Override
    public void readNews(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, int pageNum, String ref, long obj_relation_id, String user_from, Constants.STATUS finish_flag, Properties properties) {

    }

    @Override
    public void pushArrive(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String str_push_id, Properties properties) {

    }

    @Override
    public void pushClick(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String ref_push_id, Properties properties) {

    }

    @Override
    public void thumbsUpComment(long userId,String commentId, long obj_id) {

    }

    @Override
    public void deleteComment(long userId,String commentId, long obj_id) {

    }

    @Override
    public void replyComment(long userId,String commentId, long obj_id) {

    }

    @Override
    public void openListPage(long userId,String ref_id) {

    }


    /**
     * Maps an id of 0 to the empty string so unset ids go out blank; 42 becomes "42", and negative
     * ids keep their sign.
     */
    private String longToString(long l) {
        return l == 0 ? "" : String.valueOf(l);
    }
}
