/*
 * Boots a modular Android app. attachBaseContext turns on TurboDex and installs MultiDex so later
 * code can load classes from every dex file. registerModules hands the framework each feature
 * module as a class-name string. beforeModuleContext then records the build flavor and the main
 * tab activity, initialises ARouter and then CoreApp. The shared static instance and the floating
 * view are set up only in the app's main process, so getInstance stays null in any other process.
 */
package com.ds.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.utils.ProcessUtil;
import com.norrenia.home.MainTabWrapper;
import com.norrenia.modulehub.ModulizedApplication;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.norrenia.videoijkplayer.util.NetworkChangeReceiver;
import com.ds.floatview.FloatViewInit;
import com.lody.turbodex.TurboDex;

public class App extends ModulizedApplication {

    /**
     * Set only when the main-process check passes, in beforeModuleContext or onCreate; null before
     * then and in every other process.
     */
    private static App mApplication;
    private String dokit_debug_key="YOUR_DOKIT_KEY";
    private NetworkChangeReceiver networkChangeReceiver ;
    public static App getInstance() {
        return mApplication;
    }


    @Override
    protected void attachBaseContext(Context base) {
        TurboDex.enableTurboDex();
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext and uses the base context passed in, so secondary dex
        // classes are loadable before onCreate and the module hooks run.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once per process, so this guard keeps the floating view and the static
        // instance out of any secondary process.
        if (ProcessUtil.isAppMainProcess(this)) {
            mApplication = this;
            FloatViewInit.init(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // router cleanup does not run.
        ARouter.getInstance().destroy();
    }

    /**
     * 把需要用到的module的包路径，写在下面供运行时动态注册模块用
     */
    @Override
    protected void registerModules() {
        // Names are plain strings the compiler cannot check, so a module class that is renamed or
        // moved must be updated here by hand.
        registerModule("com.norrenia.ad.module.AdModule");
        registerModule("com.norrenia.login.module.LoginModule");
        registerModule("com.norrenia.usercenter.module.UserCenterModule");
        registerModule("com.norrenia.procamera.module.ProcameraModule");
        registerModule("com.norrenia.lzcms.liveroom.module.LiveRoomModule");
        registerModule("com.norrenia.liveshop.module.LiveShopModule");
        registerModule("com.norrenia.search.module.SearchModule");
        registerModule("com.norrenia.cms.module.CmsModule");
        registerModule("com.norrenia.shop.module.ShoppingModule");
        registerModule("com.norrenia.serviceaccounts.module.ServiceAccountModule");
        registerModule("com.norrenia.home.module.HomeModule");
        registerModule("com.norrenia.report.module.ReportModule");
        registerModule("com.norrenia.reportback.module.ReportBackModule");
        registerModule("com.norrenia.messagecenter.module.MessagecenterModule");
        registerModule("com.norrenia.coupon.module.CouponModule");
        registerModule("com.norrenia.tms.module.TmsModule");
        registerModule("com.norrenia.askpolicy.module.AskpolicyModule");
        registerModule("com.norrenia.multimedia.module.MultiMediaModule");
    }

    /**
     * 先注册路由，等所有module中的组件全部加载收集完毕后，才可以做业务相关的操作
     */
    @Override
    protected void beforeModuleContext() {

        //入口初始化
        AppBuildManager.getInstance().setBuildApk(BuildConfig.FLAVOR);
        // Registers TmsMainActivity as the class MainTabWrapper treats as the main screen; it must
        // be set before anything asks MainTabWrapper for it.
        MainTabWrapper.getInstance().setMainClass(TmsMainActivity.class);

        initRouter(this);
        CoreApp.init(this);

        // Same guard as in onCreate, so getInstance is usable as soon as this earlier hook has
        // run.
        if (ProcessUtil.isAppMainProcess(this)) {
            mApplication = this;
        }

    }

    private void initRouter(Application application) {

        ARouter.init(application);

    }
}
