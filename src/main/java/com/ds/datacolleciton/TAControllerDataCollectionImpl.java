/*
 * Sends the same event interface to the TAController recorder. Each call becomes a page start or
 * end, an account event, or a coded event whose extras map is built by TRSExtrasBuilder. Only
 * init(Application, Context) starts the controller, using the channel from SdkInitHelper; until
 * then, every overridden method that reports returns at its isInited check. Several calls share
 * one path: all five play methods go through videoPlayEvent, and some event codes are reused, for
 * example by comment and replyComment or by thumbsUp and thumbsUpComment.
 */
package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ds.datacolleciton.constant.Constants;
import com.trs.ta.TAConfigure;
import com.trs.ta.TAController;
import com.trs.ta.entity.TRSAccountEventType;
import com.trs.ta.entity.TRSExtrasBuilder;
import com.trs.ta.entity.TRSUserAccount;

import java.util.Map;
import java.util.Properties;

public class TAControllerDataCollectionImpl implements IDataCollection {

    /**
     * Set before the controller is configured, so a second init returns at once.
     */
    private boolean isInited = false;

    /**
     * The only entry that starts this collector; the one-argument init below does nothing.
     */
    @Override
    public void init(Application application, Context context) {
        initSDK(application, context);
    }


    @Override
    public void init(Context context) {}

    /**
     * application is accepted but not used; the controller and helper are built from context
     * alone.
     */
    private void initSDK(Application application, Context context) {
        if (isInited)
            return;
        isInited = true;
        SdkInitHelper helper = new SdkInitHelper(context);
        // Configuration: debug off, a cached-record threshold of 10 before sending,
        // quit-when-stack-empty on, and the channel name from SdkInitHelper.
        TAController.init(context, new TAConfigure
                .Builder(context)
                .debugable(false)
                .maximumCachedBeforeSend(10)
                .asQuitWhenStackEmpty(true)
                .channel(helper.getChannelName())
                .build());
        // Collection starts only after the controller has been initialised with its configuration.
        TAController.startCollect();
    }


    @Override
    public void startApp(long timestamp) {

    }

    @Override
    public void stopApp(long timestamp) {

    }

    @Override
    public void login(long userId, String userName) {
        if (!isInited)
            return;
        // The user id becomes the account id as a decimal string, so 0 is sent as "0" here rather
        // than the blank that SCDataCollectionImpl sends.
        TRSUserAccount account = new TRSUserAccount(userId+ "");
        account.name(userName);
        TAController.getRecorder().onEvent(TRSAccountEventType.LOGIN, account);
    }


    @Override
    public void updateUserInfo(long userId, String userInfo) {
        if (!isInited)
            return;
        // userInfo must be a JSON array whose first element is an object, and only its nick field
        // is read: [{"nick":"abc"}] renames the account to abc. Null or empty input sends nothing.
        if (!TextUtils.isEmpty(userInfo)) {
            JSONArray jsonArray = JSON.parseArray(userInfo);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String name = jsonObject.getString("nick");
            TRSUserAccount account = new TRSUserAccount(userId + "");
            account.name(name);
            TAController.getRecorder().onEvent(TRSAccountEventType.MODIFY, account);
        }
    }

    @Override
    public void logOut(long userId, String userName) {
        if (!isInited)
            return;
        // Builds the same kind of account as login; only the LOGOUT event type differs.
        TRSUserAccount account = new TRSUserAccount(userId + "");
        account.name(userName);
        TAController.getRecorder().onEvent(TRSAccountEventType.LOGOUT, account);
    }


    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id,
                              int pageNum, String ref, long obj_relation_id, String user_from, Constants.STATUS finish_flag, Properties properties) {
        if (!isInited)
            return;
        // The page key joins ref_id and obj_id, so home and 42 give home-42. A start and its end
        // must use the same pair to match up.
        String pageName = ref_id + "-" + obj_id;
        // TRUE marks the page start. FALSE or any other value ends the page, passing the key again
        // as pageType.
        if (finish_flag == Constants.STATUS.TRUE) {
            TAController.getRecorder().onPageStart(pageName);
        } else {
            Map<String, Object> extras = new TRSExtrasBuilder()
                    .pageType(pageName).build();
            TAController.getRecorder().onPageEnd(pageName, extras);
        }
    }

    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String title, Constants.STATUS finish_flag, int needTime, Properties properties) {

    }

    @Override
    public void collect(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String type_id, Constants.STATUS finish_flag, Properties properties) {
        if (!isInited)
            return;
        // TRUE and anything else go to two different event codes with different event names. The
        // other extras are identical, with type_id as page type and obj_id as object id.
        if (finish_flag == Constants.STATUS.TRUE) {
            Map<String, Object> extras = new TRSExtrasBuilder()
                    .pageType(type_id)
                    .objectType("C01")
                    .objectID(obj_id + "")
                    .eventName("收藏")
                    .eventDetail("")
                    .build();
            TAController.getRecorder().onEvent("A0024", extras);
        } else {
            Map<String, Object> extras = new TRSExtrasBuilder()
                    .pageType(type_id)
                    .objectType("C01")
                    .objectID(obj_id + "")
                    .eventName("取消收藏")
                    .eventDetail("")
                    .build();
            TAController.getRecorder().onEvent("A0124", extras);
        }
    }

    @Override
    public void search(long userId, String word, Properties properties) {
        if (!isInited)
            return;
        // A search has no object id: the word goes into searchWord and the page type is a fixed
        // string.
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType("搜索")
                .searchWord(word)
                .objectType("C01")
                .eventName("搜索文章")
                .eventDetail("")
                .build();
        TAController.getRecorder().onEvent("A0013", extras);
    }

    @Override
    public void newsVideoPlay(long userId, long obj_id, String ref_id, int needTime, Constants.STATUS finish_flag, Properties properties) {
        if (!isInited)
            return;
        videoPlayEvent(obj_id, ref_id, finish_flag);
    }

    /**
     * Shared by every play method. TRUE sends the start event code and anything else the stop
     * code, both with ref_id as page type and the same video object type. Duration, title and
     * stream ids never reach here.
     */
    public void videoPlayEvent(long obj_id, String ref_id, Constants.STATUS finish_flag) {
        if (finish_flag == Constants.STATUS.TRUE) {
            Map<String, Object> extras = new TRSExtrasBuilder()
                    .pageType(ref_id)
                    .objectType("C21")
                    .objectID(obj_id + "")
                    .eventName("视频开始播放")
                    .eventDetail("视频")
                    .build();
            TAController.getRecorder().onEvent("A0033", extras);
        } else {
            Map<String, Object> extras = new TRSExtrasBuilder()
                    .pageType(ref_id)
                    .objectType("C21")
                    .objectID(obj_id + "")
                    .eventName("视频停止播放")
                    .eventDetail("视频")
                    .build();
            TAController.getRecorder().onEvent("A0034", extras);
        }
    }

    @Override
    public void tvPlay(long userId, long obj_id, String ref_id, int needTime, Constants.STATUS finish_flag, String title, Properties properties) {
        if (!isInited)
            return;
        videoPlayEvent(obj_id, ref_id, finish_flag);
    }

    @Override
    public void radioPlay(long userId, long obj_id, String ref_id, int needTime, Constants.STATUS finish_flag, String title, Properties properties) {
        if (!isInited)
            return;
        videoPlayEvent(obj_id, ref_id, finish_flag);
    }

    @Override
    public void livePlay(long userId, long obj_id, String ref_id, int needTime, int stream_id, String title, Constants.STATUS finish_flag, Properties properties) {
        if (!isInited)
            return;
        videoPlayEvent(obj_id, ref_id, finish_flag);
    }

    @Override
    public void paikePlay(long userId, long obj_id, String ref_id, int needTime, int vid, Constants.STATUS finish_flag, Properties properties) {
        if (!isInited)
            return;
        videoPlayEvent(obj_id, ref_id, finish_flag);
    }

    //评论
    @Override
    public void comment(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String title, Properties properties) {
        // Uses the same event code as replyComment; only the event name and detail tell them
        // apart.
        if (!isInited)
            return;
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType(ref_id)
                .objectType("C01")
                .objectID(obj_id + "")
                .eventName("评论")
                .eventDetail("")
                .build();
        TAController.getRecorder().onEvent("A0023", extras);
    }


    //分享
    @Override
    public void share(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, Constants.SHARE sharePlatform, Properties properties) {
        if (!isInited)
            return;
        // The first name and detail pair is the default for any platform without a case, such as
        // wechat or weibo; QQ and friendship replace both strings.
        String name = "分享到微信好友";
        String detail = "微信";
        switch (sharePlatform) {
            case QQ:
                name = "分享到QQ";
                detail = "QQ";
                break;
            case friendship:
                name = "分享到微信朋友圈";
                detail = "朋友圈";
                break;
        }
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType(ref_id)
                .objectType("C01")
                .objectID(obj_id + "")
                .eventName(name)
                .eventDetail(detail)
                .build();
        // All platforms share one event code; only the name and detail change.
        TAController.getRecorder().onEvent("A0022", extras);
    }

    @Override
    public void publish(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String file_type, Properties properties) {

    }

    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, Constants.STATUS finish_flag, Properties properties) {
        if (!isInited)
            return;
        // finish_flag is not read, so every call records the like event. thumbsUpComment uses the
        // same code.
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType(ref_id)
                .objectType("C01")
                .objectID(obj_id + "")
                .eventName("为文章点赞")
                .eventDetail("")
                .build();
        TAController.getRecorder().onEvent("A0021", extras);
    }

    @Override
    public void readNews(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id,
                         int pageNum, String ref, long obj_relation_id, String user_from, Constants.STATUS finish_flag, Properties properties) {
        if (!isInited)
            return;
        // Both branches send the same event code; TRUE sets percentage 0 and anything else sets 1.
        if (finish_flag == Constants.STATUS.TRUE) {
            Map<String, Object> extras = new TRSExtrasBuilder()
                    .pageType(ref_id)
                    .objectType("C01")
                    .objectID(obj_id + "")
                    .eventName("阅读文章")
                    .eventDetail("")
                    .percentage(0d)
                    .build();
            TAController.getRecorder().onEvent("A0010", extras);
        } else {
            Map<String, Object> extras = new TRSExtrasBuilder()
                    .pageType(ref_id)
                    .objectType("C01")
                    .objectID(obj_id + "")
                    .eventName("阅读文章")
                    .eventDetail("")
                    .percentage(1d)
                    .build();
            TAController.getRecorder().onEvent("A0010", extras);
        }
    }

    @Override
    public void pushArrive(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String str_push_id, Properties properties) {

    }

    @Override
    public void pushClick(Constants.SOURCE_Content_TYPE obj_type, long userId, long obj_id, String ref_id, String ref_push_id, Properties properties) {

    }

    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE area_type, Constants.SOURCE_Content_TYPE obj_type, long userId, long objId, String ref_id, Properties properties) {

    }



    @Override
    public void thumbsUpComment(long userId,String commentId, long obj_id) {
        if (!isInited)
            return;
        // Here the comment id, not a page name, fills pageType, and the detail marks the event as
        // comment-related.
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType(commentId)
                .objectType("C01")
                .objectID(obj_id + "")
                .eventName("为评论点赞")
                .eventDetail("评论")
                .build();
        TAController.getRecorder().onEvent("A0021", extras);
    }

    @Override
    public void deleteComment(long userId,String commentId, long obj_id) {
        if (!isInited)
            return;
        // Same extras layout as thumbsUpComment, with its own event code and name.
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType(commentId)
                .objectType("C01")
                .objectID(obj_id + "")
                .eventName("删除评论")
                .eventDetail("评论")
                .build();
        TAController.getRecorder().onEvent("A0032", extras);
    }

    @Override
    public void replyComment(long userId,String commentId, long obj_id) {
        if (!isInited)
            return;
        // Shares its event code with comment(), so only the event name and the comment detail
        // separate a reply from a new comment.
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType(commentId)
                .objectType("C01")
                .objectID(obj_id + "")
                .eventName("回复评论")
                .eventDetail("评论")
                .build();
        TAController.getRecorder().onEvent("A0023", extras);
    }

    @Override
    public void openListPage(long userId,String ref_id) {
        if (!isInited)
            return;
        // userId stands in as the object id, and the event code is the same one readNews sends.
        Map<String, Object> extras = new TRSExtrasBuilder()
                .pageType(ref_id)
                .objectType("C01")
                .objectID(userId + "")
                .eventName("打开列表页面")
                .eventDetail("")
                .build();
        TAController.getRecorder().onEvent("A0010", extras);
    }
}
