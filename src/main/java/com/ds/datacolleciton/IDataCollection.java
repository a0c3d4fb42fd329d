package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;

import com.ds.datacolleciton.constant.Constants;

import java.util.Properties;

/**
 * app 数据采集操作
 *
 */
public interface IDataCollection {
    /**
     * 生命周期初始化Application
     *
     * @param app
     * @param context
     */
    void init(Application app, Context context);

    /**
     * 生命周期初始化初始化
     *
     * @param context
     */
    void init(Context context);

    /**
     * 启动app
     *
     * @param userId 用户id
     */
    void startApp(long userId);

    /**
     * 退出app
     *
     * @param userId 用户id
     */
    void stopApp(long userId);

    /**
     * 注册人数
     */
    void login(long userId, String account);

    /**
     * app 用户行为:属性
     */
    void updateUserInfo(long userId, String json);

    /**
     * 注销
     */
    void logOut(long userId, String account);

    /**
     * 用户浏览页面
     *
     * @param type
     * @param userId
     * @param obj_id
     * @param url
     * @param duration
     */
    void pageInfoVisit(Constants.SOURCE_Content_TYPE type, long userId, long obj_id, String url, int duration, String title,
                       long programId, String programName, Constants.STATUS status, Properties properties);

    /**
     * 新闻页面访问
     */
    void newsInfoVisit(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String url, String title, Constants.STATUS status,
                       int duration, Properties properties);

    /**
     * 阅读新闻
     */
    void readNews(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String url, int duration, String title,
                  long programId, String programName, Constants.STATUS status, Properties properties);

    /**
     * 点击打开列表页
     */
    void openListPage(long userId, String url);

    /**
     * 浏览新闻详情的用户，观看了一段新闻视频
     */
    void newsVideoPlay(long userId, long itemId, String title, int time, Constants.STATUS status, Properties properties);

    /**
     * 点击打开广播电台
     */
    void radioPlay(long userId, long serviceId, String title, int time, Constants.STATUS status, String param, Properties properties);

    /**
     * 点击打开电视频道
     */
    void tvPlay(long userId, long serviceId, String title, int time, Constants.STATUS status, String param, Properties properties);

    /**
     * 新闻直播播放
     */
    void livePlay(long userId, long serviceId, String title, int time, int contentId, String param, Constants.STATUS status,
                  Properties properties);

    /**
     * 点击播放拍客视频
     */
    void paikePlay(long userId, long ipId, String title, int time, int contentId, Constants.STATUS status, Properties properties);

    /**
     * 评论新闻或视频
     */
    void comment(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String type2, String contentStr,
                 Properties properties);

    //回复评论
    void replyComment(long userId, String title, long newsId);

    //评论点赞
    void thumbsUpComment(long userId, String title, long newsId);

    //删除评论
    void deleteComment(long userId, String title, long newsId);

    /**
     * 收藏|取消收藏
     */
    void collect(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String contentStr, Constants.STATUS status,
                 Properties properties);

    /**
     * 搜索
     */
    void search(long userId, String keyword, Properties properties);

    /**
     * 用户分享
     */
    void share(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String to, Constants.SHARE shareTo, Properties properties);

    /**
     * 用户点赞|取消点赞
     */
    void thumbsUp(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String to, Constants.STATUS status, Properties properties);

    /**
     * 上报push送达数据
     *
     * @param type
     * @param userId
     * @param itemId
     * @param channelType
     * @param channelId
     */
    void pushArrive(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String channelType, String channelId, Properties properties);

    /**
     * 上报push点击数据
     *
     * @param type
     * @param userId
     * @param itemId
     * @param channelType
     * @param channelId
     */
    void pushClick(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String channelType, String channelId, Properties properties);

    /**
     * 关键位置的点击事件,以及一些专题页内容的一些功能按钮的点击事件
     *
     * @param positionType
     * @param type
     * @param userId
     * @param contentId
     * @param title
     * @param properties
     */
    void keyPositonClick(Constants.Key_Position_TYPE positionType, Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, Properties properties);


    /**
     * 发布
     *
     * @param type
     * @param userId
     * @param contentId
     * @param title
     * @param start
     * @param properties  其他扩展属性
     */
    void publish(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, String start, Properties properties);
}
