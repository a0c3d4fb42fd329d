/*
 * Holds one shared instance that implements IDataCollection and passes each tracking event on to
 * up to five backend IDataCollection implementations, one per field. An init overload decides
 * which backends exist: it creates them, calls their own init, and sets the other fields to null.
 * After that, every event method forwards its arguments unchanged to each non-null backend in a
 * fixed order: SC, new, Dfsx, 3.0, then TAController. Callers must get the instance through
 * getInstance or getDataCollection and call an init before sending events, because until then all
 * fields are null and every call does nothing. readNews and the comment-reaction and list-page
 * methods reach only the TAController backend, tvPlay and radioPlay skip the 3.0 and TAController
 * backends when endTime is 0, and the two-argument init(Application, Context) has an empty body.
 */
package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;

import com.ds.datacolleciton.constant.Constants;

import java.util.Properties;

/**
 * 数据采集管理类
 */
public class DataCollectionManager implements IDataCollection {

    // 单例
    private static DataCollectionManager instance = null;
    // SC数据采集
    private IDataCollection dataCollection = null;
    // 数据采集-新
    private IDataCollection dataCollectionNew = null;
    // 数据采集-Dfsx
    private IDataCollection dataCollectionDfsx = null;
    // 数据采集-新3.0
    private IDataCollection dataCollectionVersion3 = null;
    // 数据采集 TAController
    private IDataCollection mTAControllerDataCollectionImpl = null;

    /**
     * The constructor is private, so getInstance is the only place an instance is created. All
     * five backend fields start as null, so events sent before any init reach no backend and
     * produce no error.
     */
    private DataCollectionManager() {}

    /**
     * 当前使用的SDK
     * 1、OnlyOldSCCollectSDK 使用SC数据采集老版本
     * 2、OnlyNewSCCollectSDK 使用SC数据采集新版本
     * 3、BothSCCollectSDK 同时使用SC数据采集老版本和新版本
     * 4、OnlyDsCollectSDK 使用Dfsx数据采集
     * 5、BothOldSCAndDsSDK 使用SC数据采集老版本和Dfsx数据采集
     * 6、AllCollectSDK 使用SC数据采集老版本和新版本和Dfsx数据采集
     * 7、BothSC3AndDsSDK 使用SC数据采集3.0版和Dfsx数据采集
     * 8、TAAndSCCollectSDK 使用TAController数据采集和Dfsx数据采集
     */
    public enum DC_SDK_TYPE {
        /**
         * init(Application, Context, DC_SDK_TYPE) switches on these constants directly. The
         * numbers in parentheses do not affect which backends are built; only toString reads them.
         */
        OnlyOldSCCollectSDK(1), OnlyNewSCCollectSDK(2), BothSCCollectSDK(3),
        OnlyDsCollectSDK(4), BothOldSCAndDsSDK(5), AllCollectSDK(6), BothSC3AndDsSDK(7),
        TAAndSCCollectSDK(8);
        /**
         * The constructor sets this for every constant, so the 0 default is always replaced. For
         * example, TAAndSCCollectSDK holds 8.
         */
        private int typeValue = 0;

        /**
         * Each constant passes its fixed code here when the enum class loads. The code cannot
         * change later because nothing else writes the field.
         */
        private DC_SDK_TYPE(int typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * Returns the numeric code, not the constant's identifier, so string concatenation or
         * logging of a mode prints a digit. For example, AllCollectSDK becomes "6". Use name()
         * when the identifier text is needed.
         */
        @Override
        public String toString() {
            // String.valueOf turns the int into its decimal text, so BothSC3AndDsSDK yields "7".
            return String.valueOf(typeValue);
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        // All five fields are cleared here, so only the SC and Dfsx sinks built below receive
        // events afterwards.
        dataCollection = null;
        dataCollectionNew = null;
        dataCollectionDfsx = null;
        dataCollectionVersion3 = null;
        mTAControllerDataCollectionImpl = null;
        // SC数据采集
        dataCollection = new SCDataCollectionImpl();
        // Each backend is initialised right after it is created, so it is ready before any event
        // can reach it. SC is built before Dfsx, so if SC's init throws, dataCollectionDfsx stays
        // null from the clearing above and the SC field holds an object whose init did not finish.
        dataCollection.init(context);
        // 数据采集-Dfsx
        dataCollectionDfsx = new DfsxDataCollectionImpl();
        // The Dfsx backend gets the same single-argument init(Context) as the SC backend. This
        // overload never uses the two-argument init that the 3.0 and TAController backends need.
        dataCollectionDfsx.init(context);
    }

    /**
     * 初始化
     *
     * @param context
     * @param isBothMode 是否同时初始化两种SDK
     */
    public void init(Context context, Boolean isBothMode) {
        // isBothMode is a Boolean and is unboxed here, so passing null throws NullPointerException
        // before any field changes. This overload does not touch the Dfsx, 3.0 or TAController
        // fields, so backends built by an earlier init call keep receiving events alongside the
        // ones set here.
        if (isBothMode) {
            // SC数据采集
            dataCollection = new SCDataCollectionImpl();
            // Both branches build a new SC backend and replace any previous one. The previous
            // instance is then no longer referenced by this manager.
            dataCollection.init(context);
            // 数据采集-新
            dataCollectionNew = new NewScDataCollectionImpl();
            // In both-mode the new SC backend is created after the old one, so on each event the
            // old SC backend is called first, matching the field order used by every forwarding
            // method.
            dataCollectionNew.init(context);
        } else {
            // SC数据采集
            dataCollection = new SCDataCollectionImpl();
            dataCollection.init(context);
            // Single mode clears the new backend on purpose. Without this, an earlier both-mode
            // call would leave it active and it would keep getting events.
            dataCollectionNew = null;
        }
    }

    /**
     * 初始化(包含3.0版集成)
     *
     * @param application
     * @param context
     * @param mode        使用SDK的类型
     */
    public void init(Application application, Context context, DC_SDK_TYPE mode) {
        // All five fields are cleared before the switch, so the chosen mode alone decides which
        // backends are active. For example, calling with OnlyDsCollectSDK after AllCollectSDK
        // leaves only Dfsx, and the SC and new-SC backends stop getting events.
        dataCollection = null;
        dataCollectionNew = null;
        dataCollectionDfsx = null;
        dataCollectionVersion3 = null;
        mTAControllerDataCollectionImpl = null;
        // A null mode throws NullPointerException here, after the fields were cleared, which
        // leaves the manager with no backends. Each of the eight constants has its own case, and
        // every case ends with break so creation never falls through into the next mode's
        // backends.
        switch (mode) {
            case BothSCCollectSDK:
                // SC数据采集
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);
                // 数据采集-新
                dataCollectionNew = new NewScDataCollectionImpl();
                dataCollectionNew.init(context);
                break;
            case OnlyNewSCCollectSDK:
                // 数据采集-新
                dataCollectionNew = new NewScDataCollectionImpl();
                dataCollectionNew.init(context);
                break;
            case AllCollectSDK:
                // SC数据采集
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);
                // 数据采集-新
                dataCollectionNew = new NewScDataCollectionImpl();
                dataCollectionNew.init(context);
                // 数据采集-Dfsx
                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;
            case OnlyOldSCCollectSDK:
                // SC数据采集
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);
                break;
            case BothOldSCAndDsSDK:
                // SC数据采集
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);
                // 数据采集-Dfsx
                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;
            case OnlyDsCollectSDK:
                // 数据采集-Dfsx
                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;
            case BothSC3AndDsSDK:
                // 数据采集-新3.0
                dataCollectionVersion3 = new SCVersion3DataCollectionImpl();
                // The 3.0 and TAController backends get the two-argument init(Application,
                // Context), while the others get init(Context). The application argument is only
                // used by these two modes.
                dataCollectionVersion3.init(application, context);
                // 数据采集-Dfsx
                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;
            case TAAndSCCollectSDK:
                // TAAndSCCollectSDK pairs the TAController backend with Dfsx. It is the only mode
                // that sets mTAControllerDataCollectionImpl, so it is the only mode where
                // readNews, thumbsUpComment, deleteComment, replyComment and openListPage forward
                // anything.
                mTAControllerDataCollectionImpl = new TAControllerDataCollectionImpl();
                mTAControllerDataCollectionImpl.init(application, context);
                // 数据采集-Dfsx
                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;

        }
    }

    /**
     * 获取单例
     *
     * @return DataCollectionManager
     */
    public static IDataCollection getDataCollection() {
        // Returns the same lazily created instance as getInstance, typed as the interface, so
        // callers of this method see only the IDataCollection methods and not the extra init
        // overloads.
        return getInstance();
    }

    /**
     * 获取单例
     *
     */
    public static DataCollectionManager getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // synchronized block stops a thread that waited for the lock from building a second
        // instance after another thread already built one.
        if (instance == null) {
            synchronized (DataCollectionManager.class) {
                if (instance == null) {
                    instance = new DataCollectionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 启动app
     *
     * @param startTime 应用启动的绝对时间
     */
    @Override
    public void startApp(long startTime) {
        // Each event method follows this pattern: test each backend field for null and, if set,
        // call the same method with the same arguments in the order SC, new, Dfsx, 3.0,
        // TAController. If a backend throws, the exception leaves this method and the later
        // backends are skipped. For example, after init with BothOldSCAndDsSDK, startApp(1000)
        // reaches the SC backend and then the Dfsx backend.
        if (dataCollection != null) {
            dataCollection.startApp(startTime);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.startApp(startTime);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.startApp(startTime);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.startApp(startTime);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.startApp(startTime);
        }
    }

    /**
     * 停止app
     *
     * @param endTime 应用关闭时的绝对时间
     */
    @Override
    public void stopApp(long endTime) {
        // The end time is passed through unchanged. This code does not compare it with the value
        // sent to startApp and does not check that startApp was called first.
        if (dataCollection != null) {
            dataCollection.stopApp(endTime);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.stopApp(endTime);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.stopApp(endTime);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.stopApp(endTime);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.stopApp(endTime);
        }
    }

    /**
     * 用户登录
     *
     * @param loginTime 登录时间，绝对时间
     * @param userId    用户id
     */
    @Override
    public void login(long loginTime, String userId) {
        // userId reaches every active backend as given, including null or empty strings, because
        // the manager does no validation of its own.
        if (dataCollection != null) {
            dataCollection.login(loginTime, userId);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.login(loginTime, userId);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.login(loginTime, userId);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.login(loginTime, userId);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.login(loginTime, userId);
        }
    }

    /**
     * 更新用户信息
     *
     * @param updateTime 更新时间，绝对时间
     * @param userId     用户id
     */
    @Override
    public void updateUserInfo(long updateTime, String userId) {
        // Uses the same null-checked dispatch as login, so under OnlyNewSCCollectSDK only the new
        // SC backend sees the update.
        if (dataCollection != null) {
            dataCollection.updateUserInfo(updateTime, userId);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.updateUserInfo(updateTime, userId);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.updateUserInfo(updateTime, userId);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.updateUserInfo(updateTime, userId);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.updateUserInfo(updateTime, userId);
        }
    }

    /**
     * 退出登录
     *
     * @param logoutTime 退出时间，绝对时间
     * @param userId     用户id
     */
    @Override
    public void logOut(long logoutTime, String userId) {
        // Logout times and ids are forwarded in the same backend order as login, so each backend
        // gets its login and logout events in the order the caller sends them.
        if (dataCollection != null) {
            dataCollection.logOut(logoutTime, userId);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.logOut(logoutTime, userId);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.logOut(logoutTime, userId);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.logOut(logoutTime, userId);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.logOut(logoutTime, userId);
        }
    }

    /**
     * 新闻页面
     *
     * @param contentType 内容类型
     * @param startTime   阅读时间
     * @param endTime     结束阅读时间
     * @param contentId   内容id
     * @param page        当前为页面，并不是部分
     * @param srcChannel  渠道
     * @param readtime    阅读时长（秒）
     * @param protocol    跳转协议
     * @param readType    是否手动阅读
     * @param extraInfo   其他自定义扩展信息
     */
    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE contentType, long startTime, long endTime, String contentId, int page, String srcChannel,
                              long readtime, String protocol, Constants.STATUS readType, Properties extraInfo) {
        // All ten arguments, including the extraInfo Properties object, go to every active
        // backend, and that same object reference is shared by all of them. readNews is a separate
        // method that only the TAController backend receives.
        if (dataCollection != null) {
            dataCollection.pageInfoVisit(contentType, startTime, endTime, contentId, page, srcChannel, readtime, protocol, readType, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.pageInfoVisit(contentType, startTime, endTime, contentId, page, srcChannel, readtime, protocol, readType, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.pageInfoVisit(contentType, startTime, endTime, contentId, page, srcChannel, readtime, protocol, readType, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.pageInfoVisit(contentType, startTime, endTime, contentId, page, srcChannel, readtime, protocol, readType, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.pageInfoVisit(contentType, startTime, endTime, contentId, page, srcChannel, readtime, protocol, readType, extraInfo);
        }
    }

    /**
     * 专区访问
     *
     * @param contentType 内容类型
     * @param startTime   开始访问时间
     * @param contentId   专区ID
     * @param contentName 专区名称
     * @param extraInfo   其他自定义扩展信息
     */
    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE contentType, long startTime, long endTime, String contentId, String contentName, Constants.STATUS status, int totalNews, Properties extraInfo) {
        // Forwards all eight arguments as given. The totalNews count and status are not checked
        // here.
        if (dataCollection != null) {
            dataCollection.newsInfoVisit(contentType, startTime, endTime, contentId, contentName, status, totalNews, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.newsInfoVisit(contentType, startTime, endTime, contentId, contentName, status, totalNews, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.newsInfoVisit(contentType, startTime, endTime, contentId, contentName, status, totalNews, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.newsInfoVisit(contentType, startTime, endTime, contentId, contentName, status, totalNews, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.newsInfoVisit(contentType, startTime, endTime, contentId, contentName, status, totalNews, extraInfo);
        }
    }

    /**
     * 收藏埋点
     *
     * @param contentType 内容类型
     * @param collectTime 收藏或取消收藏的时间
     * @param contentId   内容id
     * @param status      收藏或取消收藏
     * @param extraInfo   其他自定义扩展信息
     */
    @Override
    public void collect(Constants.SOURCE_Content_TYPE contentType, long collectTime, long changeTime, String contentId, Constants.STATUS status, Properties extraInfo) {
        // collectTime and changeTime are both forwarded unchanged. The status argument, not this
        // method, tells backends whether this is a collect or an uncollect.
        if (dataCollection != null) {
            dataCollection.collect(contentType, collectTime, changeTime, contentId, status, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.collect(contentType, collectTime, changeTime, contentId, status, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.collect(contentType, collectTime, changeTime, contentId, status, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.collect(contentType, collectTime, changeTime, contentId, status, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.collect(contentType, collectTime, changeTime, contentId, status, extraInfo);
        }
    }

    /**
     * 搜索收集
     *
     * @param searchTime  搜索时间
     * @param searchWord  搜索词
     * @param extraInfo   其他自定义扩展信息
     */
    @Override
    public void search(long searchTime, String searchWord, Properties extraInfo) {
        // The search word and extra properties pass through untouched to each backend that is set.
        if (dataCollection != null) {
            dataCollection.search(searchTime, searchWord, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.search(searchTime, searchWord, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.search(searchTime, searchWord, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.search(searchTime, searchWord, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.search(searchTime, searchWord, extraInfo);
        }
    }

    /**
     * 视频播放
     *
     * @param startTime 开始播放时间
     * @param endTime   结束播放时间
     * @param contentId 内容id
     * @param recommend 是否是分类页子模块推荐的内容
     * @param playType  播放类型，是否手动播放
     * @param extraInfo 其他自定义扩展信息
     */
    @Override
    public void newsVideoPlay(long startTime, long endTime, String contentId, int recommend, Constants.STATUS playType, Properties extraInfo) {
        // Unlike tvPlay and radioPlay, this method applies no endTime filter, so a call with
        // endTime 0 reaches every active backend, including 3.0 and TAController.
        if (dataCollection != null) {
            dataCollection.newsVideoPlay(startTime, endTime, contentId, recommend, playType, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.newsVideoPlay(startTime, endTime, contentId, recommend, playType, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.newsVideoPlay(startTime, endTime, contentId, recommend, playType, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.newsVideoPlay(startTime, endTime, contentId, recommend, playType, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.newsVideoPlay(startTime, endTime, contentId, recommend, playType, extraInfo);
        }
    }

    /**
     * 视频窗播放
     *
     * @param startTime 开始播放时间
     * @param endTime   结束播放时间
     * @param contentId 内容id
     * @param recommend 是否是分类页子模块推荐的内容
     * @param playType  播放类型，是否手动播放
     * @param url       源地址
     * @param extraInfo 其他自定义扩展信息
     */
    @Override
    public void tvPlay(long startTime, long endTime, String contentId, int recommend, Constants.STATUS playType, String url, Properties extraInfo) {
        // The SC, new-SC and Dfsx backends get every tvPlay call whatever the endTime value.
        if (dataCollection != null) {
            dataCollection.tvPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.tvPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.tvPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        }
        // The 3.0 backend only gets calls whose endTime is not 0. For example, under
        // BothSC3AndDsSDK, tvPlay(start, 0, ...) reaches only Dfsx, while tvPlay(start, start +
        // 60000, ...) reaches Dfsx and then 3.0. The test is != 0, so a negative endTime still
        // passes.
        if (dataCollectionVersion3 != null && (endTime != 0))
            dataCollectionVersion3.tvPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        // The TAController backend uses the same endTime != 0 filter. Under TAAndSCCollectSDK, a
        // call with endTime 0 therefore reaches Dfsx alone.
        if (mTAControllerDataCollectionImpl != null && (endTime != 0))
            mTAControllerDataCollectionImpl.tvPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);

    }

    /**
     * 广播频道收听
     *
     * @param startTime 开始播放时间
     * @param endTime   结束播放时间
     * @param contentId 内容id
     * @param recommend 是否是分类页子模块推荐的内容
     * @param playType  播放类型，是否手动播放
     * @param url       源地址
     * @param extraInfo 其他自定义扩展信息
     */
    @Override
    public void radioPlay(long startTime, long endTime, String contentId, int recommend, Constants.STATUS playType, String url, Properties extraInfo) {
        if (dataCollection != null) {
            dataCollection.radioPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.radioPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.radioPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        }
        // radioPlay applies the same endTime != 0 filter as tvPlay to the 3.0 backend, while the
        // SC, new-SC and Dfsx backends above receive every call.
        if (dataCollectionVersion3 != null && (endTime != 0))
            dataCollectionVersion3.radioPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
        // Same filter for TAController: a radio call with endTime 0 never reaches it.
        if (mTAControllerDataCollectionImpl != null && (endTime != 0))
            mTAControllerDataCollectionImpl.radioPlay(startTime, endTime, contentId, recommend, playType, url, extraInfo);
    }

    /**
     * 直播播放
     *
     * @param startTime 开始播放时间
     * @param endTime   结束播放时间
     * @param contentId 内容id
     * @param delay     总延时（ms）
     * @param type      类型
     * @param status    状态
     * @param recommend 是否是分类页子模块推荐的内容
     * @param extraInfo 其他自定义扩展信息
     */
    @Override
    public void livePlay(long startTime, long endTime, String contentId, int delay, int type, String status, Constants.STATUS recommend, Properties extraInfo) {
        // livePlay has no endTime filter. Every active backend, including 3.0 and TAController,
        // receives start-only calls.
        if (dataCollection != null) {
            dataCollection.livePlay(startTime, endTime, contentId, delay, type, status, recommend, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.livePlay(startTime, endTime, contentId, delay, type, status, recommend, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.livePlay(startTime, endTime, contentId, delay, type, status, recommend, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.livePlay(startTime, endTime, contentId, delay, type, status, recommend, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.livePlay(startTime, endTime, contentId, delay, type, status, recommend, extraInfo);
        }
    }

    /**
     * 评论
     *
     * @param commentTime 评论时间
     * @param contentId   内容id
     * @param msgId       消息id
     * @param extraInfo   其他自定义扩展信息
     */
    @Override
    public void comment(Constants.SOURCE_Content_TYPE sourceType,long commentTime, long operationDate, String contentId, String msgId, Properties extraInfo) {
        // sourceType comes first, then both timestamps, and all are forwarded in the same order to
        // each backend that is set.
        if (dataCollection != null) {
            dataCollection.comment(sourceType,commentTime, operationDate, contentId, msgId, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.comment(sourceType,commentTime, operationDate, contentId, msgId, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.comment(sourceType,commentTime, operationDate, contentId, msgId, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.comment(sourceType,commentTime, operationDate, contentId, msgId, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.comment(sourceType,commentTime, operationDate, contentId, msgId, extraInfo);
        }
    }

    /**
     * 发表动态操作类，新闻发表+投票+活动等
     *
     * @param sourceType   内容类型
     * @param createTime   内容创建时间
     * @param operatorTime 开始操作时间
     * @param contentId    内容id
     * @param otherId      其他id
     * @param extraInfo    其他自定义扩展信息
     */
    @Override
    public void publish(Constants.SOURCE_Content_TYPE sourceType, long createTime, long operatorTime, String contentId, String otherId, Properties extraInfo) {
        // createTime and operatorTime are passed as separate values. The manager does not derive
        // one from the other.
        if (dataCollection != null) {
            dataCollection.publish(sourceType, createTime, operatorTime, contentId, otherId, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.publish(sourceType, createTime, operatorTime, contentId, otherId, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.publish(sourceType, createTime, operatorTime, contentId, otherId, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.publish(sourceType, createTime, operatorTime, contentId, otherId, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.publish(sourceType, createTime, operatorTime, contentId, otherId, extraInfo);
        }
    }

    /**
     * 新闻推送收集
     *
     * @param groupId     组ID
     * @param retailId    唯一ID，作为生产端唯一识别认证字段
     * @param sourceType  内容类型
     * @param arriveTime  到达时间
     * @param extraInfo   其他自定义扩展信息
     */

    @Override
    public void pushArrive(Constants.SOURCE_Content_TYPE sourceType, long arriveTime, long operatorTime, String groupId, String retailId, Properties extraInfo) {
        // The parameters follow the signature's order (sourceType, arriveTime, operatorTime,
        // groupId, retailId, extraInfo), not the order of the javadoc above, and are forwarded in
        // that same order.
        if (dataCollection != null) {
            dataCollection.pushArrive(sourceType, arriveTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.pushArrive(sourceType, arriveTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.pushArrive(sourceType, arriveTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.pushArrive(sourceType, arriveTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.pushArrive(sourceType, arriveTime, operatorTime, groupId, retailId, extraInfo);
        }
    }

    /**
     * 新闻推送收集
     *
     * @param groupId     组ID
     * @param retailId    唯一ID，作为生产端唯一识别认证字段
     * @param sourceType  内容类型
     * @param clickTime   点击时间
     * @param extraInfo   其他自定义扩展信息
     */
    @Override
    public void pushClick(Constants.SOURCE_Content_TYPE sourceType, long clickTime, long operatorTime, String groupId, String retailId, Properties extraInfo) {
        // Same argument layout as pushArrive, with clickTime in the second position, sent to each
        // active backend in the usual order.
        if (dataCollection != null) {
            dataCollection.pushClick(sourceType, clickTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.pushClick(sourceType, clickTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.pushClick(sourceType, clickTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.pushClick(sourceType, clickTime, operatorTime, groupId, retailId, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.pushClick(sourceType, clickTime, operatorTime, groupId, retailId, extraInfo);
        }
    }

    /**
     * 分享收集
     *
     * @param contentType    内容类型
     * @param shareTime      分享时间
     * @param contentId      id
     * @param shareChannel   渠道
     * @param extraInfo      其他自定义扩展信息
     */
    @Override
    public void share(Constants.SOURCE_Content_TYPE contentType, long shareTime, long operationTime, String contentId, Constants.SHARE shareChannel, Properties extraInfo) {
        // The share channel enum is forwarded as given. The manager does not map it to strings.
        if (dataCollection != null) {
            dataCollection.share(contentType, shareTime, operationTime, contentId, shareChannel, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.share(contentType, shareTime, operationTime, contentId, shareChannel, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.share(contentType, shareTime, operationTime, contentId, shareChannel, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.share(contentType, shareTime, operationTime, contentId, shareChannel, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.share(contentType, shareTime, operationTime, contentId, shareChannel, extraInfo);
        }
    }

    /**
     * 点赞收集
     *
     * @param contentType   内容类型
     * @param operateTime   赞或取消赞时间
     * @param contentId     内容id
     * @param status        状态赞、取消
     * @param extraInfo     其他自定义扩展信息
     */
    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE contentType, long operateTime, long operationTime, String contentId, Constants.STATUS status, Properties extraInfo) {
        // operateTime and operationTime are both forwarded unchanged. The status argument tells
        // backends whether this is a like or an unlike.
        if (dataCollection != null) {
            dataCollection.thumbsUp(contentType, operateTime, operationTime, contentId, status, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.thumbsUp(contentType, operateTime, operationTime, contentId, status, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.thumbsUp(contentType, operateTime, operationTime, contentId, status, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.thumbsUp(contentType, operateTime, operationTime, contentId, status, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.thumbsUp(contentType, operateTime, operationTime, contentId, status, extraInfo);
        }
    }

    /**
     * 关键位置点击
     *
     * @param position   具体位置信息
     * @param sourceType 归属一级模块
     * @param clickTime  点击时间
     * @param contentId  内容id
     * @param extraInfo  其他自定义扩展信息
     */
    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE position, Constants.SOURCE_Content_TYPE sourceType, long clickTime, long operationTime, String contentId, Properties extraInfo) {
        // position comes before sourceType here, unlike the other content methods, and is
        // forwarded in that order.
        if (dataCollection != null) {
            dataCollection.keyPositonClick(position, sourceType, clickTime, operationTime, contentId, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.keyPositonClick(position, sourceType, clickTime, operationTime, contentId, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.keyPositonClick(position, sourceType, clickTime, operationTime, contentId, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.keyPositonClick(position, sourceType, clickTime, operationTime, contentId, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.keyPositonClick(position, sourceType, clickTime, operationTime, contentId, extraInfo);
        }
    }

    /**
     * 阅读文章收集（仅用于 TAController 收集）
     *
     * @param contentType 内容类型
     * @param startTime   开始阅读时间
     * @param endTime     结束阅读时间
     * @param contentId   内容id
     * @param page        当前为页面，并不是部分
     * @param srcChannel  渠道
     * @param readtime    阅读时长（秒）
     * @param protocol    跳转协议
     * @param readType    是否手动阅读
     * @param extraInfo   其他自定义扩展信息
     */
    @Override
    public void readNews(Constants.SOURCE_Content_TYPE contentType, long startTime, long endTime, String contentId, int page, String srcChannel, long readtime, String protocol, Constants.STATUS readType, Properties extraInfo) {
        // Only the TAController backend gets this call. In any mode other than TAAndSCCollectSDK,
        // or before init, the field is null and the call does nothing.
        if (mTAControllerDataCollectionImpl != null){
            mTAControllerDataCollectionImpl.readNews(contentType, startTime, endTime, contentId, page, srcChannel, readtime, protocol, readType, extraInfo);
        }
    }

    /**
     * 点赞评论收集（仅用于 TAController 收集）
     *
     * @param date      操作日期
     * @param origin    来源
     * @param msgId     新闻浮层id
     */
    @Override
    public void thumbsUpComment(long date, String origin, long msgId) {
        // TAController-only, like readNews, and a no-op in every other mode. msgId is a long here,
        // unlike the String msgId in comment.
        if (mTAControllerDataCollectionImpl != null){
            mTAControllerDataCollectionImpl.thumbsUpComment(date, origin, msgId);
        }
    }

    /**
     * 删除评论收集（仅用于 TAController 收集）
     *
     * @param date      操作日期
     * @param origin    来源
     * @param msgId     新闻浮层id
     */
    @Override
    public void deleteComment(long date, String origin, long msgId) {
        // Same TAController-only dispatch as thumbsUpComment, with the same three arguments.
        if (mTAControllerDataCollectionImpl != null){
            mTAControllerDataCollectionImpl.deleteComment(date, origin, msgId);
        }
    }

    /**
     * 回复评论收集（仅用于 TAController 收集）
     *
     * @param date      操作日期
     * @param origin    来源
     * @param msgId     新闻浮层id
     */
    @Override
    public void replyComment(long date, String origin, long msgId) {
        // Same TAController-only dispatch. Under modes without TAController, reply events are
        // dropped without an error.
        if (mTAControllerDataCollectionImpl != null){
            mTAControllerDataCollectionImpl.replyComment(date, origin, msgId);
        }
    }

    /**
     * 打开某页面收集（仅用于 TAController 收集）
     *
     * @param date      操作日期
     * @param origin    来源
     */
    @Override
    public void openListPage(long date, String origin) {
        // TAController-only and a no-op otherwise. Only the date and origin are passed on.
        if (mTAControllerDataCollectionImpl != null){
            mTAControllerDataCollectionImpl.openListPage(date, origin);
        }
    }

    /**
     * 拍客收集
     *
     * @param operatorDate   操作日期
     * @param operatorType   操作类型
     * @param contentId      内容ID（文章id）
     * @param totalCount     内容总数
     * @param currentCount   当前数量
     * @param result(status) 状态
     * @param extraInfo      扩展信息
     */
    @Override
    public void paikePlay(long operatorDate, long operatorType, String contentId, int totalCount, int currentCount, Constants.STATUS result, Properties extraInfo) {
        // Unlike the TAController-only methods just above, paikePlay goes back to the full
        // five-backend dispatch. operatorType is a long and result is the Constants.STATUS value,
        // forwarded unchanged.
        if (dataCollection != null) {
            dataCollection.paikePlay(operatorDate, operatorType, contentId, totalCount, currentCount, result, extraInfo);
        }
        if (dataCollectionNew != null) {
            dataCollectionNew.paikePlay(operatorDate, operatorType, contentId, totalCount, currentCount, result, extraInfo);
        }
        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.paikePlay(operatorDate, operatorType, contentId, totalCount, currentCount, result, extraInfo);
        }
        if (dataCollectionVersion3 != null) {
            dataCollectionVersion3.paikePlay(operatorDate, operatorType, contentId, totalCount, currentCount, result, extraInfo);
        }
        if (mTAControllerDataCollectionImpl != null) {
            mTAControllerDataCollectionImpl.paikePlay(operatorDate, operatorType, contentId, totalCount, currentCount, result, extraInfo);
        }
    }

    /**
     * 初始化
     *
     * @param application
     * @param context
     */
    @Override
    public void init(Application application, Context context) {}
}
