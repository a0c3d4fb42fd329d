/*
 * Checks how the app starts under Robolectric. The first test covers the application object and
 * its singletons, the HENGSHUI build, the main class, ARouter being set up, and the launcher
 * intent resolving to TmsMainActivity with its entries visible. The other tests cover the log of
 * modules absent from this build, an extra process leaving no App instance, and flavor-name
 * matching. restoreFlavor runs after each test because the flavor is shared state that the last
 * test changes.
 */
package com.ds.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.home.MainTabWrapper;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void restoreFlavor() {
        // Puts back the flavor this build was made with, since the flavor test leaves an unknown
        // one set.
        AppBuildManager.getInstance().setBuildApk(BuildConfig.FLAVOR);
    }

    private static boolean routerInited() {
        // Reads ARouter's static hasInit field by reflection; it is true once init has run.
        return ReflectionHelpers.getStaticField(ARouter.class, "hasInit");
    }

    @Test
    public void androidStartsTheAppAndTheLauncherOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        assertSame(context, App.getInstance());
        assertSame(context, CoreApp.getApplication());
        assertEquals(BuildApk.HENGSHUI, AppBuildManager.getInstance().getBuildApk());
        assertEquals(TmsMainActivity.class, MainTabWrapper.getInstance().getMainClass());
        assertTrue(routerInited());

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TmsMainActivity.class.getName(), launch.getComponent().getClassName());
        TmsMainActivity main = Robolectric.buildActivity(TmsMainActivity.class, launch).setup().get();
        assertTrue(main.findViewById(com.norrenia.tms.R.id.main_entries).isShown());

        // onTerminate is called by hand to check that it tears ARouter down. ARouter is then
        // initialised again, so the later terminate finds it as it was at the start.
        App.getInstance().onTerminate();
        assertFalse(routerInited());
        // Robolectric terminates the app itself after each test
        ARouter.init(App.getInstance());
    }

    @Test
    public void modulesThisBuildDoesNotHoldAreSkipped() {
        List<String> skipped = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ModulizedApplication")) {
            skipped.add(item.msg);
        }
        // The app logged these under the ModulizedApplication tag while starting: 18 missing
        // modules, the ad module first and the multimedia module last in log order.
        assertEquals(18, skipped.size());
        assertEquals("module not in this build, skipped: com.norrenia.ad.module.AdModule", skipped.get(0));
        assertEquals("module not in this build, skipped: com.norrenia.multimedia.module.MultiMediaModule", skipped.get(17));
    }

    @Test
    public void anotherProcessLeavesNoInstance() {
        App app = (App) RuntimeEnvironment.getApplication();
        // A process entry with the ":push" suffix and this pid makes the current process look like
        // a secondary one.
        ActivityManager.RunningAppProcessInfo push = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":push", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(push));
        // The instance is cleared first, so the assertion sees only what this onCreate sets.
        ReflectionHelpers.setStaticField(App.class, "mApplication", null);
        app.onCreate();
        assertNull(App.getInstance());
    }

    @Test
    public void flavorNamesInAnyCaseAndUnknownOnesLeaveNoBuild() {
        // Lower-case "hanyuan" still maps to HANYUAN, while an unknown name gives null instead of
        // keeping the last build.
        AppBuildManager.getInstance().setBuildApk("hanyuan");
        assertEquals(BuildApk.HANYUAN, AppBuildManager.getInstance().getBuildApk());
        AppBuildManager.getInstance().setBuildApk("nosuchflavor");
        assertNull(AppBuildManager.getInstance().getBuildApk());
    }
}
