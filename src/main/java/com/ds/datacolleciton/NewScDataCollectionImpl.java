/*
 * Turns user actions into JSONObject payloads and records each one through KJSCAPI, calling track
 * with an event name such as app_click or app_video and then flush. init(Context) must run first:
 * it stores the context that getAppId reads and creates kjscApi, which every tracking method uses
 * without a null check. Each tracking method adds a uid only for positive user ids, built from the
 * MD5Util hash of the decimal id. newsVideoPlay and tvPlay share tvPlayStartTime, so their start
 * and stop calls pair across both methods to yield a watch time in whole seconds.
 */
package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;

import com.ds.datacolleciton.constant.Constants;
import com.ds.datacolleciton.utils.DateUtils;
import com.ds.datacolleciton.utils.MD5Util;
import com.ds.datacolleciton.utils.SecretUtil;
import com.kjsc.collection.kjscCore.KJSCAPI;
import com.kjsc.collection.kjscUtil.KJSCLog;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据采集
 *
 */
public class NewScDataCollectionImpl implements IDataCollection {

    /**
     * Stays null until init(Context) runs, and init(Application, Context) does not set it. Every
     * tracking method dereferences it, so calling one of them before init(Context) throws
     * NullPointerException.
     */
    private KJSCAPI kjscApi = null;
    /**
     * Set by init(Context) and read only by getAppId to look up the app id resource.
     */
    private Context context = null;
    /**
     * 此变量的使用 详情请见 {@link #tvPlay(long, long, String, int, Constants.STATUS , String ,Properties )}
     */
    private long tvPlayStartTime = System.currentTimeMillis();

    @Override
    public void init(Context context) {
        // Must be assigned before the getAppId call below, because getAppId reads this field;
        // swapping the two statements would throw NullPointerException.
        this.context = context;
        // 设置SDK输出日志
        KJSCLog.setLevel(2);
        // 获取KJSCSDK实例
        kjscApi = KJSCAPI.getInstance(context, getAppId());
    }

    /**
     * 获取数据采集 统计 的id
     *
     * @return
     */
    public String getAppId() {
        // Reads R.string.kjscapi_id through the context stored by init, so it throws
        // NullPointerException if called before init(Context).
        return context.getResources().getString(R.string.kjscapi_id);
    }

    /**
     * 启动app
     *
     * @param userId 用户id
     */
    public void startApp(long userId) {
        // startApp and stopApp send the same event name, app_start_quit, and differ only in etype
        // (启动 or 退出), so that field is what tells a start from a quit.
        JSONObject jso = new JSONObject();
        try {
            jso.put("etype", "启动");
            // A uid is added only for ids above 0; for 0 or negative ids the event is sent without
            // one. The id is hashed in decimal form, so 42 is hashed as the string "42". Only when
            // the hash is longer than 31 characters are its first 31 kept; a null or shorter
            // result adds no uid. Every later uid block follows this same rule.
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the track call below still runs and sends whatever
            // fields were put before the failure.
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_start_quit", jso);
        // Each tracking method calls flush right after its own track call and does not wait for a
        // later call to flush.
        kjscApi.flush();
    }

    @Override
    public void stopApp(long userId) {
        JSONObject jso = new JSONObject();
        try {
            // Same payload as startApp except that etype is 退出.
            jso.put("etype", "退出");
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_start_quit", jso);
        kjscApi.flush();
    }

    /**
     * 注册
     *
     * @param userId  用户id
     * @param account
     */
    public void login(long userId, String account) {
        JSONObject jso = new JSONObject();
        try {
            // login, updateUserInfo and logOut all track app_userinfo and are told apart only by
            // the event field: 注册, 更新 or 注销.
            jso.put("event", "注册");
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_userinfo", jso);
        kjscApi.flush();
    }

    /**
     * 用户属性
     *
     * @param userId 用户id
     * @param json   用户属性
     */
    public void updateUserInfo(long userId, String json) {
        JSONObject jso = new JSONObject();
        try {
            jso.put("event", "更新");
            // att is put as the raw string, not parsed into a nested object, and is left out when
            // json is null or empty.
            if (json != null && json.length() > 0) {
                jso.put("att", json);
            }
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_userinfo", jso);
        kjscApi.flush();
    }

    /**
     * 注销
     *
     * @param userId  用户id
     * @param account
     */
    public void logOut(long userId, String account) {
        JSONObject jso = new JSONObject();
        try {
            // Same uid rule as startApp; the event value 注销 is the only thing that marks this as a
            // logout.
            jso.put("event", "注销");
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_userinfo", jso);
        kjscApi.flush();
    }

    /**
     * 浏览页面
     *
     * @param type
     * @param userId
     * @param obj_id
     * @param url
     * @param duration
     */
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE type, long userId, long obj_id, String url, int duration, String title,
                              long programId, String programName, Constants.STATUS status, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            // pagetype is always 1 for this event.
            jso.put("pagetype", 1);
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            // programid is sent as a string, while cid below is sent as the raw long, even when it
            // is 0 or negative.
            jso.put("programid", String.valueOf(programId));
            jso.put("program_name", programName);
            jso.put("page", url);
            jso.put("cid", obj_id);
            // CMS_News and Channel are swapped before being sent as ctype, and other types pass
            // through unchanged. CMS_News and CMS_Video also overwrite the page value taken from
            // url with the fixed label 新闻详情页, so url is reported only for the other types.
            // Example: Channel goes out as ctype CMS_News with page equal to url.
            if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
                type = Constants.SOURCE_Content_TYPE.Channel;
                // 二级页的页面显示
                jso.put("page", "新闻详情页");
            } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
                type = Constants.SOURCE_Content_TYPE.CMS_News;
            } else if (type == Constants.SOURCE_Content_TYPE.CMS_Video) {
                // 二级页的页面显示
                jso.put("page", "新闻详情页");
            }
            jso.put("ctype", type);
            // Returning from inside the try skips the track and flush calls below, so a visit with
            // zero or negative duration sends nothing.
            if (duration <= 0) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Both times come from the same currentTimeMillis reading, so the gap between them is
            // exactly duration seconds. With duration 30, start_time is 30 seconds before
            // end_time, and both are formatted with the pattern yyyyMMddHHmmss.
            String startTime = DateUtils.dateFormat(currentTimeMillis - duration * 1000, "yyyyMMddHHmmss");
            String endTime = DateUtils.dateFormat(currentTimeMillis, "yyyyMMddHHmmss");
            jso.put("start_time", startTime);
            jso.put("end_time", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_browsing", jso);
        kjscApi.flush();
    }

    /**
     * 新闻详情页播放视频
     *
     * @param userId
     * @param itemId
     * @param title
     * @param time
     */
    public void newsVideoPlay(long userId, long itemId, String title, int time, Constants.STATUS status, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            jso.put("vtype", "视频");
            // title must not be null: trim() would throw NullPointerException, which the
            // JSONException handler does not catch. The trimmed title is passed through
            // SecretUtil.base64Encode before it is sent.
            jso.put("cname", SecretUtil.base64Encode(title.trim()));
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            // ctime carries the caller's time value here; tvPlay and livePlay always send 0
            // instead.
            jso.put("ctime", time);
            // A TRUE status starts a watch period and any other status ends one. tvPlayStartTime
            // is shared with tvPlay, so a stop here measures from the most recent start or stop in
            // either method.
            if (status == Constants.STATUS.TRUE) {
                tvPlayStartTime = System.currentTimeMillis();
                jso.put("wtime", 0);
                jso.put("event", "开始播放");
            } else {
                // Elapsed milliseconds divided by 1000 truncate to whole seconds: a start at t and
                // a stop at t+90500 ms give wtime 90. The clock is also reset on stop, so a second
                // stop with no new start reports only the time since the first stop.
                int watchTime = (int) ((System.currentTimeMillis() - tvPlayStartTime) / 1000);
                tvPlayStartTime = System.currentTimeMillis();
                jso.put("wtime", watchTime);
                jso.put("event", "停止播放");
            }
            if (itemId > 0) {
                jso.put("cid", String.valueOf(itemId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_video", jso);
        kjscApi.flush();
    }

    /**
     * 播放广播电台
     *
     * @param userId  用户id
     * @param itemId
     * @param title
     * @param time
     */
    public void tvPlay(long userId, long itemId, String title, int time, Constants.STATUS status, String type, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            jso.put("vtype", "广播电台");
            // Unlike newsVideoPlay, the title is encoded without trimming, and vtype is 广播电台.
            jso.put("cname", SecretUtil.base64Encode(title));
            // cid is sent as a string, and only for positive ids.
            if (itemId > 0) {
                jso.put("cid", String.valueOf(itemId));
            }
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            // Uses the same shared tvPlayStartTime as newsVideoPlay: the stop branch computes
            // wtime the same way and resets the clock. ctime is sent as 0 in both branches.
            if (status == Constants.STATUS.TRUE) {
                tvPlayStartTime = System.currentTimeMillis();
                jso.put("event", "开始播放");
                jso.put("ctime", 0);
                jso.put("wtime", 0);
            } else {
                jso.put("event", "停止播放");
                int watchTime = (int) ((System.currentTimeMillis() - tvPlayStartTime) / 1000);
                tvPlayStartTime = System.currentTimeMillis();
                jso.put("ctime", 0);
                jso.put("wtime", watchTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_video", jso);
        kjscApi.flush();
    }

    /**
     * 新闻直播播放
     *
     * @param userId
     * @param itemId
     * @param title
     * @param time
     */
    public void livePlay(long userId, long itemId, String title, int time, int activityId, String extra, Constants.STATUS status, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            // No watch time is measured here, so tvPlayStartTime is neither read nor reset.
            jso.put("vtype", "电视直播");
            jso.put("cname", SecretUtil.base64Encode(title));
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            jso.put("ctime", 0);
            jso.put("wtime", 0);
            // status alone decides the event: TRUE is a start, anything else a stop. ctime and
            // wtime are always 0.
            if (status == Constants.STATUS.TRUE) {
                jso.put("event", "开始播放");
            } else {
                jso.put("event", "停止播放");
            }
            // As in newsVideoPlay, cid is a string and is added only for positive ids.
            if (itemId > 0) {
                jso.put("cid", String.valueOf(itemId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_video", jso);
        kjscApi.flush();
    }

    /**
     * 评论新闻或视频
     *
     * @param type
     * @param userId
     * @param itemId
     * @param contentStr 评论内容
     */
    public void comment(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String to, String contentStr,
                        Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            // Same CMS_News/Channel swap as pageInfoVisit. cid is put as the raw long, even when
            // it is 0 or negative.
            if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
                type = Constants.SOURCE_Content_TYPE.Channel;
            } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
                type = Constants.SOURCE_Content_TYPE.CMS_News;
            }
            jso.put("ctype", type);
            jso.put("cid", itemId);
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            jso.put("event", "发布评论");
            // The comment text is sent under keyword after SecretUtil.base64Encode; the event 发布评论
            // separates it from the other app_click events.
            jso.put("keyword", SecretUtil.base64Encode(contentStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_click", jso);
        kjscApi.flush();
    }

    //回复评论
    public void replyComment(long userId, String title, long newsId) {

    }

    //评论点赞
    public void thumbsUpComment(long userId, String title, long newsId) {

    }

    //删除评论
    public void deleteComment(long userId, String title, long newsId) {

    }

    /**
     * 收藏
     */
    public void collect(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String to, Constants.STATUS status, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
                type = Constants.SOURCE_Content_TYPE.Channel;
            } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
                type = Constants.SOURCE_Content_TYPE.CMS_News;
            }
            jso.put("ctype", type);
            jso.put("cid", itemId);
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            // TRUE sends 收藏 and any other status sends 取消收藏. comment, collect, search, share and
            // thumbsUp all track app_click and are told apart only by their event value.
            if (status == Constants.STATUS.TRUE) {
                jso.put("event", "收藏");
            } else {
                jso.put("event", "取消收藏");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_click", jso);
        kjscApi.flush();
    }

    /**
     * 搜索
     *
     * @param userId
     * @param keyword 搜索字段
     */
    public void search(long userId, String keyword, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            jso.put("event", "搜索");
            // The search text is sent under keyword after SecretUtil.base64Encode; no ctype or cid
            // is sent for searches.
            jso.put("keyword", SecretUtil.base64Encode(keyword));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_click", jso);
        kjscApi.flush();
    }

    /**
     * 分享
     *
     * @param shareTo 分享到 type=1 微信好友  type=2 qq   type=3 微信朋友圈  type=4 微博  type=5 其他分享
     */
    public void share(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String to, Constants.SHARE shareTo, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
                type = Constants.SOURCE_Content_TYPE.Channel;
            } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
                type = Constants.SOURCE_Content_TYPE.CMS_News;
            }
            jso.put("ctype", type);
            jso.put("cid", itemId);
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            // Shares are sent with the event 转发, and the retweet number below gives the target.
            jso.put("event", "转发");
            int retweet = 1;
            // shareTo must not be null: switching on a null enum throws NullPointerException
            // outside the JSONException handler. The mapping is wechat 1, QQ 2, friendship 3,
            // weibo 4, and any other constant 5; every branch assigns retweet, so the initial 1 is
            // always overwritten.
            switch (shareTo) {
                case QQ:
                    retweet = 2;
                    break;
                case wechat:
                    retweet = 1;
                    break;
                case friendship:
                    retweet = 3;
                    break;
                case weibo:
                    retweet = 4;
                    break;
                default:
                    retweet = 5;
                    break;
            }
            jso.put("retweet", retweet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_click", jso);
        kjscApi.flush();
    }

    /**
     * 点赞
     */
    public void thumbsUp(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String to, Constants.STATUS status, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            if (type == Constants.SOURCE_Content_TYPE.CMS_News) {
                type = Constants.SOURCE_Content_TYPE.Channel;
            } else if (type == Constants.SOURCE_Content_TYPE.Channel) {
                type = Constants.SOURCE_Content_TYPE.CMS_News;
            }
            jso.put("ctype", type);
            jso.put("cid", itemId);
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            // TRUE sends 点赞 and any other status sends 取消点赞; ctype and cid follow the same rules
            // as collect.
            if (status == Constants.STATUS.TRUE) {
                jso.put("event", "点赞");
            } else {
                jso.put("event", "取消点赞");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_click", jso);
        kjscApi.flush();
    }

    /**
     * push送达的上报
     */
    public void pushArrive(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String channelType, String channelId, Properties properties) {

    }

    /**
     * 点击push的上报点击
     */
    public void pushClick(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String channelType, String channelId, Properties properties) {

    }

    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE positionType, Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, Properties properties) {
        JSONObject jso = new JSONObject();
        try {
            if (userId > 0) {
                String userIdMd5 = MD5Util.EncoderByMd5(String.valueOf(userId));
                if (userIdMd5 != null && userIdMd5.length() > 31) {
                    jso.put("uid", userIdMd5.substring(0, 31));
                }
            }
            // Unlike the app_click methods, ctype here is the caller's type with no
            // CMS_News/Channel swap, and the position type is sent under event_type.
            jso.put("event_type", positionType);
            jso.put("ctype", type);
            jso.put("cid", contentId);
            // The title is passed through SecretUtil.base64Encode, as cname is in the video
            // methods.
            jso.put("title", SecretUtil.base64Encode(title));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 写入log
        kjscApi.track("app_imppos_click", jso);
        // The event is tracked as app_imppos_click, a name kept apart from the app_click events
        // above.
        kjscApi.flush();
    }

    @Override
    public void init(Application app, Context context) {

    }

    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String url, String title, Constants.STATUS status,
                              int duration, Properties properties) {

    }

    @Override
    public void openListPage(long userId, String url) {

    }

    @Override
    public void paikePlay(long userId, long ipId, String title, int time, int contentId, Constants.STATUS status, Properties properties) {

    }

    @Override
    public void publish(Constants.SOURCE_Content_TYPE type, long userId, long contentId, String title, String start, Properties properties) {

    }

    @Override
    public void radioPlay(long userId, long serviceId, String title, int time, Constants.STATUS status, String param, Properties properties) {

    }

    @Override
    public void readNews(Constants.SOURCE_Content_TYPE type, long userId, long itemId, String url, int duration, String title,
                         long programId, String programName, Constants.STATUS status, Properties properties) {

    }
}
