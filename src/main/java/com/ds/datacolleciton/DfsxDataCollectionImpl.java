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
    private SdkInitHelper helper = null;
    @Override
    public void init(Application application, Context context) {

    }

    @Override
    public void init(Context context) {
        helper = new SdkInitHelper(context);
    }

    @Override
    public void updateUserInfo(long uID, String userName) {

    }

    @Override
    public void openListPage(long uID, String userName) {

    }

    @Override
    public void startApp(long uID) {
        startTime = System.currentTimeMillis();
        // The user id is set before the event is built, so this event carries the current user.
        CommonProperties.getInstance().setUserId(String.valueOf(uID));
        Properties properties = obtainCommonProperty();
        properties.put("is_first_time", CommonProperties.getInstance().isAppFirstInstallOpen());
        properties.put("app_channel", helper.getChannelName());
        // Each event goes to AnalysisServicePlus when it reports itself initialized, otherwise to
        // AnalysisService, never to both.
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent( "app_start", properties );
        }else {
            AnalysisService.trackCustomKVEvent( "app_start", properties );
        }
    }

    @Override
    public void stopApp(long uID) {
        // The user id is refreshed before the stop event is built, in case it changed since the
        // start.
        CommonProperties.getInstance().setUserId(String.valueOf(uID));
        Properties properties = obtainCommonProperty();
        // Measures from the last startApp or stopApp call, then restarts the clock. Two stops 5000
        // ms apart report 5000 the second time. If no start came first, startTime is 0, and the
        // duration equals the current epoch milliseconds.
        properties.put("duration",System.currentTimeMillis()-startTime);
        startTime = System.currentTimeMillis();
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent( "app_stop", properties );
        }else {
            AnalysisService.trackCustomKVEvent( "app_stop", properties );
        }
    }

    @Override
    public void login(long uID, String userName) {
        CommonProperties.getInstance().setUserId(String.valueOf(uID));
    }

    @Override
    public void logOut(long uID, String userName) {
        // Clears the user id by setting an empty string; later events carry no user until the next
        // login or start.
        CommonProperties.getInstance().setUserId("");
    }

    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, String label, Constants.STATUS status, int flux, Properties properties) {

    }

    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE type, long contentId, long flux, String source, int page, String tag , long operating, String operatingMode, Constants.STATUS status, Properties properties) {
        Properties properties1 = new Properties();
        if (PagePathManager.getInstance().isHasModulePath()) {
            properties1.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties1.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        // The CMS_News and Channel values are swapped before use. In the switch below both map to
        // "CMS", so the swap only changes the type reported as an enum value in methods that put
        // "ctype" directly. The module path keys are added before the caller's keys, so caller
        // keys with the same names replace them.
        if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
            type = Constants.SOURCE_Content_TYPE.Channel;
        } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        String str = "";
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                str = "CMS";
                break;
            case PaiKe:
                str = "PAIKE";
                break;
            case TMS:
                str = "TMS";
                break;
            case Shop:
                str = "ESHOP";
                break;
            case Social_Intercourse:
                str = "COMMUNITY";
                break;
            case AskGovernment:
                str = "WENZHENG";
                break;
            case Live:
                str = "LIVE";
                break;
        }
        properties1.put("title", source);
        properties1.put("content_source", str);
        // content_id is taken from flux and uid from contentId. The caller's keys are merged
        // before uid and the column keys, so uid and the column keys replace caller keys of the
        // same name.
        properties1.put("content_id", String.valueOf(flux));
        if (properties != null&&properties.size()>0) {
            properties1.putAll(properties);
        }
        if (contentId > 0) {
            properties1.put("uid",contentId);
        }
        if (operatingMode != null && !operatingMode.isEmpty()) {
            properties1.put("content_belong_id", String.valueOf(operating));
            properties1.put("content_belong_type", "column");
        }
        if (page > 0) {
            // Only sends an event when page is positive; a zero or negative page is dropped
            // silently. page is in seconds and is scaled to milliseconds in int arithmetic: 30
            // becomes 30000. Values above about 2147483 seconds overflow.
            properties1.put("duration",page * 1000);
            if (AnalysisServicePlus.isInit()){
                AnalysisServicePlus.trackCustomKVEvent( "page_view", properties1 );
            }else {
                AnalysisService.trackCustomKVEvent( "page_view", properties1 );
            }

        }
    }

    @Override
    public void collect(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, Constants.STATUS status, Properties flux) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if (type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        String str = "";
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                str = "CMS";
                break;
            case PaiKe:
                str = "PAIKE";
                break;
            case TMS:
                str = "TMS";
                break;
            case Shop:
                str = "ESHOP";
                break;
            case Social_Intercourse:
                str = "COMMUNITY";
                break;
            case AskGovernment:
                str = "WENZHENG";
                break;
            case Live:
                str = "LIVE";
                break;
        }
        // Properties rejects null values, so caption must not be null here.
        properties.put("title", caption);
        properties.put("content_source", str);
        properties.put("content_id", String.valueOf(charge));
        if (flux != null&&flux.size()>0) {
            properties.putAll(flux);
        }
        if (id > 0) {
            properties.put("uid", id);
        }

        // Any status other than TRUE, null included, is reported as a cancel.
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
    public void search(long uid, String content, Properties properties) {
        Properties properties1 = new Properties();
        if (uid > 0) {
            properties1.put("uid",uid);
        }

        properties1.put("keyword",content);
        // The keyword and uid are set first, so caller keys with the same names replace them. The
        // module path keys are put afterward and win over the caller's. content must not be null.
        if (properties != null && properties.keys() != null) {
            properties1.putAll(properties);
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties1.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties1.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("search_click", properties1);
        }else {
            AnalysisService.trackCustomKVEvent("search_click", properties1);
        }
    }

    @Override
    public void comment(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, String tag, Properties flux) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if(type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        // ctype holds the enum value itself after the swap, so CMS_News is reported as Channel and
        // Channel as CMS_News.
        properties.put("ctype", type);
        properties.put("cid", charge);
        if (id > 0) {
            properties.put("uid",id);
        }
        properties.put("event", "发布评论");
        // Properties rejects null values, so keyword is only added when tag is present. The other
        // put calls need non-null arguments.
        if (tag != null) {
            properties.put("keyword",tag);
        }
        if (flux != null&&flux.size()>0) {
            properties.putAll(flux);
        }

        // The module path keys are put last, so they replace any caller keys with the same names.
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
    public void deleteComment(long uID, String userName, long COMMENTID) {

    }

    @Override
    public void replyComment(long uID, String userName, long COMMENTID) {

    }

    @Override
    public void thumbsUpComment(long uID, String userName, long COMMENTID) {

    }

    @Override
    public void publish(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, String tag, Properties flux) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if(type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        // Same swap and layout as comment(); only the "event" value differs.
        properties.put("ctype", type);
        properties.put("cid", charge);
        if (id > 0) {
            properties.put("uid",id);
        }
        properties.put("event", "发布");
        if (tag != null) {
            properties.put("keyword",tag);
        }
        if (flux != null&&flux.size()>0) {
            properties.putAll(flux);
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
    public void share(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, Constants.SHARE share, Properties flux) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if(type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        properties.put("ctype", type);
        properties.put("cid", charge);
        if (id > 0) {
            properties.put("uid",id);
        }
        properties.put("event", "转发");
        String Share_methodName = "";
        // 5 is the value kept for QQZone and poster, which have no case of their own. The other
        // channels map as wechat 1, QQ 2, friendship 3, weibo 4. A null share throws
        // NullPointerException at the switch.
        int i = 5;
        switch (share) {
            case wechat:
                Share_methodName = "微信好友";
                i = 1;
                break;
            case QQ:
                Share_methodName = "QQ好友";
                i = 2;
                break;
            case friendship:
                Share_methodName = "微信朋友圈";
                i = 3;
                break;
            case weibo:
                Share_methodName = "微博";
                i = 4;
                break;
            case QQZone:
                Share_methodName = "QQ空间";
                break;
            case poster:
                Share_methodName = "海报";
                break;
        }
        properties.put("retweet",i);
        properties.put("share_method",Share_methodName);
        String str1 = "";
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                str1 = "CMS";
                break;
            case PaiKe:
                str1 = "PAIKE";
                break;
            case TMS:
                str1 = "TMS";
                break;
            case Shop:
                str1 = "ESHOP";
                break;
            case Social_Intercourse:
                str1 = "COMMUNITY";
                break;
            case AskGovernment:
                str1 = "WENZHENG";
                break;
            case Live:
                str1 = "LIVE";
                break;
        }
        properties.put("title", caption);
        properties.put("content_source", str1);
        properties.put("content_id", String.valueOf(charge));
        if (flux != null&&flux.size()>0) {
            properties.putAll(flux);
        }
        // Sets uid again after the caller's keys are merged, so the id argument wins over a
        // caller-supplied "uid".
        if (id > 0) {
            properties.put("uid", id);
        }
        // Put after the caller's keys, so "分享" always wins over a caller value for
        // content_operate_type.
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
    public void pushClick(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, String tag, Properties flux) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
            type = Constants.SOURCE_Content_TYPE.Channel;
        } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }

        // No module path keys are added for push clicks. The caller's keys are merged first, so
        // uid, event and keyword replace caller keys of the same names.
        properties.put("ctype", type);
        properties.put("cid", charge);
        if (flux != null&&flux.size()>0) {
            properties.putAll(flux);
        }

        if (id > 0) {
            properties.put("uid",id);
        }
        properties.put("event", "push消息");
        // The caption takes priority over the tag for keyword; neither is sent when both are null.
        if (caption != null) {
            properties.put("keyword",caption);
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
    public void pushArrive(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, String tag, Properties flux) {

    }

    @Override
    public void readNews(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, int flux, String label, long operating, String operatingMode, Constants.STATUS status, Properties properties) {

    }

    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE type, long id, long charge, String caption, Constants.STATUS status, Properties flux) {
        Properties properties = new Properties();
        if (type == Constants.SOURCE_Content_TYPE.CMS_News){
            type = Constants.SOURCE_Content_TYPE.Channel;
        }else if (type == Constants.SOURCE_Content_TYPE.Channel){
            type = Constants.SOURCE_Content_TYPE.CMS_News;
        }
        String str = "";
        switch (type) {
            case CMS_News:
            case CMS_Video:
            case Channel:
                str = "CMS";
                break;
            case PaiKe:
                str = "PAIKE";
                break;
            case TMS:
                str = "TMS";
                break;
            case Shop:
                str = "ESHOP";
                break;
            case Social_Intercourse:
                str = "COMMUNITY";
                break;
            case AskGovernment:
                str = "WENZHENG";
                break;
            case Live:
                str = "LIVE";
                break;
        }
        properties.put("title", caption);
        properties.put("content_source", str);
        properties.put("content_id", String.valueOf(charge));
        if (flux != null&&flux.size()>0) {
           properties.putAll(flux);
        }
        if (id > 0) {
            properties.put("uid", id);
        }

        // Any status other than TRUE, null included, is reported as removing the like.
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
    public void keyPositonClick(Constants.Key_Position_TYPE type, Constants.SOURCE_Content_TYPE sourceContentType, long id, long charge, String caption, Properties properties) {
        Properties properties1 = new Properties();
        if (id > 0) {
            properties1.put("uid", id);
        }
        // The types are stored as enum values, and no CMS_News/Channel swap happens here, unlike
        // the other content events. The caller's keys are merged last and win.
        properties1.put("event_type", type);
        properties1.put("ctype", sourceContentType);
        properties1.put("cid", charge);
        properties1.put("title", caption);
        if (properties != null&&properties.size()>0) {
            properties1.putAll(properties);
        }

        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("app_imppos_click", properties1 );
        }else {
            AnalysisService.trackCustomKVEvent("app_imppos_click", properties1 );
        }

    }

    @Override
    public void newsVideoPlay(long uID, long contentId, String contentMsg, int videoMaxSecond, Constants.STATUS status, Properties extraValues) {
        Properties properties = new Properties();
        properties.put("title", contentMsg);
        properties.put("content_source", "CMS");
        properties.put("content_id", String.valueOf(contentId));
        properties.put("content_type", "content");
        // Seconds to milliseconds in int arithmetic: 90 becomes 90000.
        properties.put("video_time", videoMaxSecond * 1000);
        if (status == Constants.STATUS.TRUE) {
            properties.put("is_finish", false);
        } else {
            properties.put("is_finish", true);
            if (extraValues != null) {
                // The caller must store "startTime" as a Long in epoch milliseconds; any other
                // type throws ClassCastException. Example: started at 1000 and stopped at 61000,
                // the duration is 60000. The duration is only computed when status is not TRUE.
                Long objectT = (Long) extraValues.get("startTime");
                long endTime = System.currentTimeMillis();
                if (objectT != null) {
                    properties.put("duration", endTime - objectT);
                }
            }
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        // The caller's values are merged after the computed ones. A "duration" or "is_finish" key
        // supplied by the caller replaces the computed value, and "startTime" itself is sent as
        // well.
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
    public void radioPlay(long uID, long contentId, String contentMsg, int MaxSecond, Constants.STATUS status, String extraValues, Properties properties) {

    }

    @Override
    public void tvPlay(long uID, long contentId, String contentMsg, int station_id, Constants.STATUS status, String tvStationName, Properties extraValues) {
        Properties properties = new Properties();
        // The title and content fields are only sent when contentMsg is non-empty. video_time is
        // always 0 for TV.
        if (contentMsg != null && !contentMsg.isEmpty()) {
            properties.put("title", contentMsg);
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
                // Same "startTime" rule as for video: it must be a Long in epoch milliseconds and
                // is read only when status is not TRUE.
                Long objectT = (Long) extraValues.get("startTime");
                long endTime = System.currentTimeMillis();
                if (objectT != null) {
                    properties.put("duration", endTime - objectT);
                }
            }
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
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
    public void livePlay(long uID, long contentId, String contentMsg, int MaxSecond, int minSecond, String extraValues, Constants.STATUS status, Properties Values) {
        Properties properties = new Properties();
        properties.put("title", contentMsg);
        properties.put("content_source", "LIVE");
        properties.put("content_id", String.valueOf(contentId));
        properties.put("content_type", "show");
        // Live playback always reports video_time 0 and content type "show".
        properties.put("video_time", 0);
        if (status == Constants.STATUS.TRUE) {
            properties.put("is_finish", false);
        } else {
            properties.put("is_finish", true);
            if (Values != null) {
                // The start time is read from Values, which must hold a Long under "startTime";
                // the string extraValues argument plays no part.
                Long objectT = (Long) Values.get("startTime");
                long endTime = System.currentTimeMillis();
                if (objectT != null) {
                    properties.put("duration", endTime - objectT);
                }
            }
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (Values != null&&Values.size()>0) {
            properties.putAll(Values);
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("play_video", properties );
        }else {
            AnalysisService.trackCustomKVEvent("play_video", properties );
        }
    }

    @Override
    public void paikePlay(long uID, long contentId, String contentMsg, int page, int videoMaxSecond, Constants.STATUS state, Properties properties) {
        Properties properties1 = new Properties();
        properties1.put("title", contentMsg);
        properties1.put("content_source", "PAIKE");
        properties1.put("content_id", String.valueOf(contentId));
        properties1.put("content_type", "content");
        // Seconds to milliseconds in int arithmetic: 45 becomes 45000.
        properties1.put("video_time", videoMaxSecond * 1000);
        if (state == Constants.STATUS.TRUE) {
            properties1.put("is_finish", false);
        } else {
            properties1.put("is_finish", true);
            // On finish, the duration is derived from page seconds, for example 12 becomes 12000
            // ms. It is not derived from a start time.
            properties1.put("duration", page * 1000);
        }

        if (PagePathManager.getInstance().isHasModulePath()) {
            properties1.put("channel_source_type", PagePathManager.getInstance().getReportModule());
            properties1.put("channel_source_id", PagePathManager.getInstance().getReportPath());
        }
        if (properties != null&&properties.size()>0) {
            properties1.putAll(properties);
        }
        if (AnalysisServicePlus.isInit()){
            AnalysisServicePlus.trackCustomKVEvent("play_video", properties1);
        }else {
            AnalysisService.trackCustomKVEvent("play_video", properties1);
        }
    }

    /**
     * 获取数据收集中的公共通用属性
     */
    private Properties obtainCommonProperty() {
        // Returns a fresh, empty table on every call, so keys added by one event never leak into
        // another.
        Properties properties = new Properties();

        return properties;
    }
}
