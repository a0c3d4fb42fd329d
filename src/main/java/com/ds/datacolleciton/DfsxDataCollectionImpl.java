/*
 * Turns app lifecycle, content, social and playback actions into named key-value analytics events.
 * Each tracking method builds a fresh Properties map and fills fixed keys from its arguments. It
 * then merges the caller's extra properties at a point that differs by method, often adds the
 * current module path from the PagePathManager singleton, and sends the map under an event name
 * such as "app_start", "operate_content" or "play_video". Every send goes to AnalysisServicePlus
 * when it reports itself initialised, and otherwise to AnalysisService. Two pieces of state are
 * shared across calls: the user id kept in the CommonProperties singleton, and the startTime field
 * that links startApp to stopApp. startApp needs init(Context) to have run first, because it reads
 * the channel name from the helper that init creates.
 */
package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;

import com.ds.analysis.AnalysisService;
import com.ds.analysis2.AnalysisServicePlus;
import com.ds.analysis2.entity.CommonProperties;
import com.ds.datacolleciton.constant.Constants;

import java.util.Properties;

/**
 * 数据收集实现
 */
public class DfsxDataCollectionImpl implements IDataCollection {
    /**
     * APP打开时间
     */
    private long startTime;
    /**
     * Only init(Context) creates this; init(Application, Context) leaves it null. startApp
     * dereferences it, so init(Context) must run before startApp or a NullPointerException
     * results.
     */
    private SdkInitHelper helper = null;
    @Override
    public void init(Application application, Context context) {

    }

    @Override
    public void init(Context context) {
        helper = new SdkInitHelper(context);
    }

    @Override
    public void updateUserInfo(long uID, String json) {

    }

    @Override
    public void openListPage(long uID, String url) {

    }

    @Override
    public void startApp(long uID) {
        // Marks the session start in epoch milliseconds; stopApp subtracts this field to get the
        // session length.
        startTime = System.currentTimeMillis();
        // Stores the user id in the shared CommonProperties singleton as decimal text, for example
        // 42 becomes "42", before the event map is built.
        CommonProperties.getInstance().setUserId(String.valueOf(uID));
        Properties properties = obtainCommonProperty();
        properties.put("is_first_time", CommonProperties.getInstance().isAppFirstInstallOpen());
        // The channel name returned by the helper must be non-null, because Properties refuses
        // null values.
        properties.put("app_channel", helper.getChannelName());
        // Events go to AnalysisServicePlus once it reports itself initialised, otherwise to
        // AnalysisService. The check is repeated for each event rather than cached.
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent( "app_start", properties );
        }else {
            AnalysisService.trackCustomKVEvent( "app_start", properties );
        }
    }

    @Override
    public void stopApp(long uID) {
        CommonProperties.getInstance().setUserId(String.valueOf(uID));
        Properties properties = obtainCommonProperty();
        // duration is the time since the last startApp or stopApp in milliseconds: a start at 1000
        // and a stop at 61000 give 60000. Before any startApp, startTime is still 0, so the value
        // equals the whole current epoch time.
        properties.put("duration",System.currentTimeMillis()-startTime);
        // Resetting startTime here means a second stopApp without a new startApp measures only the
        // time since this stop.
        startTime = System.currentTimeMillis();
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent( "app_stop", properties );
        }else {
            AnalysisService.trackCustomKVEvent( "app_stop", properties );
        }
    }

    @Override
    public void login(long uID, String userName) {
        // Login only updates the shared user id; no event is sent.
        CommonProperties.getInstance().setUserId(String.valueOf(uID));
    }

    @Override
    public void logOut(long uID, String userName) {
        // Clears the shared user id to an empty string rather than null; no event is sent.
        CommonProperties.getInstance().setUserId("");
    }

    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, String label, Constants.STATUS status, int duration, Properties properties) {

    }

    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, int duration, String tag , long programId, String programName, Constants.STATUS status, Properties extraInfo) {
        Properties properties = new Properties();
        // Here the module path keys are put before the caller's extraInfo, unlike in the other
        // event methods. Caller keys named channel_source_type or channel_source_id therefore
        // replace them.
        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        // Swaps CMS_News and Channel with each other. Both resolve to "CMS" in the switch below,
        // so in this method the swap does not change content_source.
        if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
            type = Constants.SOURCE_Content_TYPE.Channel;
        } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        String contentSource = "";
        // Maps the content type to a source label. Any value not listed leaves the label empty,
        // and a null type throws NullPointerException at the switch.
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                contentSource = "CMS";
                break;
            case PaiKe:
                contentSource = "PAIKE";
                break;
            case TMS:
                contentSource = "TMS";
                break;
            case Shop:
                contentSource = "ESHOP";
                break;
            case Social_Intercourse:
                contentSource = "COMMUNITY";
                break;
            case AskGovernment:
                contentSource = "WENZHENG";
                break;
            case Live:
                contentSource = "LIVE";
                break;
        }
        properties.put("title", title);
        properties.put("content_source", contentSource);
        // content_id is taken from contentId and uid from userId. The caller's keys are merged
        // before uid and the column keys, so uid and the column keys replace caller keys of the
        // same name.
        properties.put("content_id", String.valueOf(contentId));
        if (extraInfo != null&&extraInfo.size()>0) {
            properties.putAll(extraInfo);
        }
        if (userId > 0) {
            properties.put("uid",userId);
        }
        // The column keys are added only when programName is non-empty. programName itself is not
        // sent; only programId is, as text.
        if (programName != null && !programName.isEmpty()) {
            properties.put("content_belong_id", String.valueOf(programId));
            properties.put("content_belong_type", "column");
        }
        if (duration > 0) {
            // Only sends an event when duration is positive; a zero or negative duration is
            // dropped silently. duration is in seconds and is scaled to milliseconds in int
            // arithmetic: 30 becomes 30000. Values above about 2147483 seconds overflow.
            properties.put("duration",duration * 1000);
            if (AnalysisServicePlus.isInit()){
                AnalysisServicePlus.trackCustomKVEvent( "page_view", properties );
            }else {
                AnalysisService.trackCustomKVEvent( "page_view", properties );
            }

        }
    }

    @Override
    public void collect(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, Constants.STATUS status, Properties extraInfo) {
        Properties properties = new Properties();
        // The same CMS_News and Channel swap as in pageInfoVisit; both still give content_source
        // "CMS".
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if (type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        String contentSource = "";
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                contentSource = "CMS";
                break;
            case PaiKe:
                contentSource = "PAIKE";
                break;
            case TMS:
                contentSource = "TMS";
                break;
            case Shop:
                contentSource = "ESHOP";
                break;
            case Social_Intercourse:
                contentSource = "COMMUNITY";
                break;
            case AskGovernment:
                contentSource = "WENZHENG";
                break;
            case Live:
                contentSource = "LIVE";
                break;
        }
        // Properties rejects null values, so title must not be null here.
        properties.put("title", title);
        properties.put("content_source", contentSource);
        properties.put("content_id", String.valueOf(contentId));
        // Caller keys are merged before uid, content_operate_type and the module path keys, so
        // those replace caller keys of the same name. title, content_source and content_id can be
        // replaced by the caller.
        if (extraInfo != null&&extraInfo.size()>0) {
            properties.putAll(extraInfo);
        }
        if (userId > 0) {
            properties.put("uid", userId);
        }

        // Only STATUS.TRUE counts as collecting. Any other value, null included, reports the
        // "取消收藏" operation.
        if (status == Constants.STATUS.TRUE) {
            properties.put("content_operate_type", "收藏");
        } else {
            properties.put("content_operate_type", "取消收藏");
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }

        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("operate_content", properties );
        }else {
            AnalysisService.trackCustomKVEvent("operate_content", properties );
        }
    }

    @Override
    public void search(long uid, String keyword, Properties extraInfo) {
        Properties properties = new Properties();
        // uid is left out for zero or negative ids.
        if (uid > 0) {
            properties.put("uid",uid);
        }

        properties.put("keyword",keyword);
        // The keyword and uid are set first, so caller keys with the same names replace them. The
        // module path keys are put afterward and win over the caller's. keyword must not be null.
        if (extraInfo != null && extraInfo.keys() != null) {
            properties.putAll(extraInfo);
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("search_click", properties);
        }else {
            AnalysisService.trackCustomKVEvent("search_click", properties);
        }
    }

    @Override
    public void comment(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, String keyword, Properties extraInfo) {
        Properties properties = new Properties();
        // Unlike content_source, the swapped type itself is sent here as ctype, so a CMS_News call
        // is reported with ctype Channel and the reverse.
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if(type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        // ctype holds the enum constant and cid the boxed long, not the string form that
        // content_id uses in the other methods.
        properties.put("ctype", type);
        properties.put("cid", contentId);
        if (userId > 0) {
            properties.put("uid",userId);
        }
        // comment, publish and pushClick all send "app_click" and differ only in this fixed event
        // label.
        properties.put("event", "发布评论");
        // Properties rejects null values, so keyword is only added when present. The other
        // put calls need non-null arguments.
        if (keyword != null) {
            properties.put("keyword",keyword);
        }
        // Caller keys are merged after ctype, cid, uid, event and keyword, so they replace those.
        // The module path keys are put later and win over the caller's.
        if (extraInfo != null&&extraInfo.size()>0) {
            properties.putAll(extraInfo);
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("app_click", properties );
        }else {
            AnalysisService.trackCustomKVEvent("app_click", properties );
        }
    }

    @Override
    public void deleteComment(long uID, String userName, long commentId) {

    }

    @Override
    public void replyComment(long uID, String userName, long commentId) {

    }

    @Override
    public void thumbsUpComment(long uID, String userName, long commentId) {

    }

    /**
     * Built the same way as comment, with the same swap, key order and "app_click" event name, but
     * with the event label "发布".
     */
    @Override
    public void publish(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, String keyword, Properties extraInfo) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if(type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        properties.put("ctype", type);
        properties.put("cid", contentId);
        if (userId > 0) {
            properties.put("uid",userId);
        }
        properties.put("event", "发布");
        if (keyword != null) {
            properties.put("keyword",keyword);
        }
        if (extraInfo != null&&extraInfo.size()>0) {
            properties.putAll(extraInfo);
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("app_click", properties );
        }else {
            AnalysisService.trackCustomKVEvent("app_click", properties );
        }
    }

    @Override
    public void share(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, Constants.SHARE share, Properties extraInfo) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if(type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        // ctype gets the swapped type, and content_source below is computed from that same swapped
        // value.
        properties.put("ctype", type);
        properties.put("cid", contentId);
        if (userId > 0) {
            properties.put("uid",userId);
        }
        properties.put("event", "转发");
        // retweet defaults to 5, which QQZone, poster and any unlisted share value keep.
        // shareMethod stays empty only for an unlisted value. A null share throws
        // NullPointerException at the switch.
        String shareMethod = "";
        int retweet = 5;
        switch (share) {
            case wechat:
                shareMethod = "微信好友";
                retweet = 1;
                break;
            case QQ:
                shareMethod = "QQ好友";
                retweet = 2;
                break;
            case friendship:
                shareMethod = "微信朋友圈";
                retweet = 3;
                break;
            case weibo:
                shareMethod = "微博";
                retweet = 4;
                break;
            case QQZone:
                shareMethod = "QQ空间";
                break;
            case poster:
                shareMethod = "海报";
                break;
        }
        properties.put("retweet",retweet);
        properties.put("share_method",shareMethod);
        String contentSource = "";
        // Same type-to-source mapping as in collect; unlisted types send an empty content_source.
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                contentSource = "CMS";
                break;
            case PaiKe:
                contentSource = "PAIKE";
                break;
            case TMS:
                contentSource = "TMS";
                break;
            case Shop:
                contentSource = "ESHOP";
                break;
            case Social_Intercourse:
                contentSource = "COMMUNITY";
                break;
            case AskGovernment:
                contentSource = "WENZHENG";
                break;
            case Live:
                contentSource = "LIVE";
                break;
        }
        properties.put("title", title);
        properties.put("content_source", contentSource);
        properties.put("content_id", String.valueOf(contentId));
        if (extraInfo != null&&extraInfo.size()>0) {
            properties.putAll(extraInfo);
        }
        // Sets uid again after the caller's keys are merged, so the userId argument wins over a
        // caller-supplied "uid".
        if (userId > 0) {
            properties.put("uid", userId);
        }
        // content_operate_type and the module path keys are put after the caller's keys, so they
        // override any caller entries of the same names.
        properties.put("content_operate_type", "分享");
        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("operate_content", properties );
        }else {
            AnalysisService.trackCustomKVEvent("operate_content", properties );
        }

    }

    @Override
    public void pushClick(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, String tag, Properties extraInfo) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
            type = Constants.SOURCE_Content_TYPE.Channel;
        } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }

        properties.put("ctype", type);
        properties.put("cid", contentId);
        // Caller keys are merged right after ctype and cid, so they can replace those two. uid,
        // event and keyword are put afterward and win. No module path keys are added for push
        // clicks.
        if (extraInfo != null&&extraInfo.size()>0) {
            properties.putAll(extraInfo);
        }

        if (userId > 0) {
            properties.put("uid",userId);
        }
        // The event label is fixed as "push消息", and the event name is "app_click".
        properties.put("event", "push消息");
        // The title takes priority over the tag for keyword; neither is sent when both are null.
        if (title != null) {
            properties.put("keyword",title);
        } else if (tag != null) {
            properties.put("keyword",tag);
        }

        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("app_click", properties );
        }else {
            AnalysisService.trackCustomKVEvent("app_click", properties );
        }
    }

    @Override
    public void pushArrive(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, String tag, Properties extraInfo) {

    }

    @Override
    public void readNews(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, int duration, String label, long programId, String programName, Constants.STATUS status, Properties properties) {

    }

    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, Constants.STATUS status, Properties extraInfo) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if (type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        String contentSource = "";
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                contentSource = "CMS";
                break;
            case PaiKe:
                contentSource = "PAIKE";
                break;
            case TMS:
                contentSource = "TMS";
                break;
            case Shop:
                contentSource = "ESHOP";
                break;
            case Social_Intercourse:
                contentSource = "COMMUNITY";
                break;
            case AskGovernment:
                contentSource = "WENZHENG";
                break;
            case Live:
                contentSource = "LIVE";
                break;
        }
        properties.put("title", title);
        properties.put("content_source", contentSource);
        properties.put("content_id", String.valueOf(contentId));
        // As in collect, caller keys can replace title, content_source and content_id, but not
        // uid, content_operate_type or the module path keys.
        if (extraInfo != null&&extraInfo.size()>0) {
           properties.putAll(extraInfo);
        }
        if (userId > 0) {
            properties.put("uid", userId);
        }

        // Only STATUS.TRUE reports "点赞"; any other status, null included, reports "取消点赞".
        if (status == Constants.STATUS.TRUE) {
            properties.put("content_operate_type", "点赞");
        } else {
            properties.put("content_operate_type", "取消点赞");
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("operate_content", properties );
        }else {
            AnalysisService.trackCustomKVEvent("operate_content", properties );
        }
    }

    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE type, Constants.SOURCE_Content_TYPE sourceContentType, long userId, long contentId, String title, Properties extraInfo) {
        Properties properties = new Properties();
        if (userId > 0) {
            properties.put("uid", userId);
        }
        // event_type and ctype hold the enum constants as given, with no CMS_News and Channel
        // swap. title must be non-null for the put below.
        properties.put("event_type", type);
        properties.put("ctype", sourceContentType);
        properties.put("cid", contentId);
        properties.put("title", title);
        // The caller's keys are merged last, so they override uid, event_type, ctype, cid and
        // title. No module path keys are added to this event.
        if (extraInfo != null&&extraInfo.size()>0) {
            properties.putAll(extraInfo);
        }

        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("app_imppos_click", properties );
        }else {
            AnalysisService.trackCustomKVEvent("app_imppos_click", properties );
        }

    }

    @Override
    public void newsVideoPlay(long uID, long contentId, String title, int videoMaxSecond, Constants.STATUS status, Properties extraValues) {
        Properties properties = new Properties();
        properties.put("title", title);
        properties.put("content_source", "CMS");
        properties.put("content_id", String.valueOf(contentId));
        properties.put("content_type", "content");
        // video_time converts seconds to milliseconds in int arithmetic: 90 becomes 90000.
        properties.put("video_time", videoMaxSecond * 1000);
        // STATUS.TRUE marks playback as ongoing with is_finish false. Any other status, null
        // included, marks it finished and tries to add a duration.
        if (status == Constants.STATUS.TRUE) {
            properties.put("is_finish", false);
        } else {
            properties.put("is_finish", true);
            if (extraValues != null) {
                // The cast requires "startTime" to be stored as a Long; any other type throws
                // ClassCastException, and a missing key leaves duration out. A start at 5000 and a
                // finish at 20000 give 15000 milliseconds.
                Long startTime = (Long) extraValues.get("startTime");
                if (startTime != null) {
                    properties.put("duration", System.currentTimeMillis() - startTime);
                }
            }
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        // extraValues is merged last, so its "startTime" entry is sent as well. Any caller
        // "duration", "is_finish" or module path key replaces the computed value.
        if (extraValues != null&&extraValues.size()>0) {
            properties.putAll(extraValues);
        }

        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("play_video", properties );
        }else {
            AnalysisService.trackCustomKVEvent("play_video", properties );
        }
    }

    @Override
    public void radioPlay(long uID, long contentId, String title, int time, Constants.STATUS status, String param, Properties properties) {

    }

    @Override
    public void tvPlay(long uID, long contentId, String title, int station_id, Constants.STATUS status, String tvStationName, Properties extraValues) {
        Properties properties = new Properties();
        // The title and content fields are only sent when title is non-empty. video_time is
        // always 0 for TV.
        if (title != null && !title.isEmpty()) {
            properties.put("title", title);
            properties.put("content_source", "CMS");
            properties.put("content_id", String.valueOf(contentId));
        }
        properties.put("content_type", "content");
        properties.put("video_time", 0);
        if (status == Constants.STATUS.TRUE) {
            properties.put("is_finish", false);
        } else {
            properties.put("is_finish", true);
            if (extraValues != null) {
                // As in newsVideoPlay, a finished play takes its duration from a Long stored under
                // "startTime" in extraValues.
                Long startTime = (Long) extraValues.get("startTime");
                if (startTime != null) {
                    properties.put("duration", System.currentTimeMillis() - startTime);
                }
            }
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        // Merged after every computed field, so caller keys replace title, is_finish, duration and
        // the module path keys.
        if (extraValues != null&&extraValues.size()>0) {
            properties.putAll(extraValues);
        }

        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("play_video", properties );
        }else {
            AnalysisService.trackCustomKVEvent("play_video", properties );
        }
    }

    @Override
    public void livePlay(long uID, long contentId, String title, int time, int minSecond, String param, Constants.STATUS status, Properties extraValues) {
        Properties properties = new Properties();
        properties.put("title", title);
        properties.put("content_source", "LIVE");
        properties.put("content_id", String.valueOf(contentId));
        // Live plays are labelled with content_source "LIVE" and content_type "show", and
        // video_time is fixed at 0.
        properties.put("content_type", "show");
        properties.put("video_time", 0);
        if (status == Constants.STATUS.TRUE) {
            properties.put("is_finish", false);
        } else {
            properties.put("is_finish", true);
            if (extraValues != null) {
                // The start time is read from extraValues, which must hold a Long under
                // "startTime"; the string param argument plays no part.
                Long startTime = (Long) extraValues.get("startTime");
                if (startTime != null) {
                    properties.put("duration", System.currentTimeMillis() - startTime);
                }
            }
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        // Merged after the computed fields, so caller keys of the same names replace them,
        // including "duration".
        if (extraValues != null&&extraValues.size()>0) {
            properties.putAll(extraValues);
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("play_video", properties );
        }else {
            AnalysisService.trackCustomKVEvent("play_video", properties );
        }
    }

    @Override
    public void paikePlay(long uID, long contentId, String title, int duration, int videoMaxSecond, Constants.STATUS state, Properties extraValues) {
        Properties properties = new Properties();
        properties.put("title", title);
        properties.put("content_source", "PAIKE");
        properties.put("content_id", String.valueOf(contentId));
        properties.put("content_type", "content");
        // videoMaxSecond is scaled to milliseconds in int arithmetic, for example 45 becomes
        // 45000.
        properties.put("video_time", videoMaxSecond * 1000);
        // Any state other than STATUS.TRUE, null included, is treated as a finished play.
        if (state == Constants.STATUS.TRUE) {
            properties.put("is_finish", false);
        } else {
            properties.put("is_finish", true);
            // On finish, the duration is the duration argument's seconds in milliseconds, for
            // example 12 becomes 12000. It is not derived from a start time.
            properties.put("duration", duration * 1000);
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        // Merged last, so a caller "duration" replaces the one derived from the duration argument.
        if (extraValues != null&&extraValues.size()>0) {
            properties.putAll(extraValues);
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("play_video", properties);
        }else {
            AnalysisService.trackCustomKVEvent("play_video", properties);
        }
    }

    /**
     * 获取数据收集中的公共通用属性
     */
    private Properties obtainCommonProperty() {
        // Returns a new, empty Properties on each call, so startApp and stopApp each fill their
        // own map and nothing carries over between events.
        Properties properties = new Properties();

        return properties;
    }
}
