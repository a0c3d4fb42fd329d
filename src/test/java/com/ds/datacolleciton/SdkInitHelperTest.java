/*
 * Checks SdkInitHelper. It reads the area id, token, other-area ids and tokens, and version from
 * the build, with placeholder values when no other areas are set. The network type is "1" only on
 * Wi-Fi. The channel name comes from Build.BRAND, then Build.PRODUCT, and otherwise falls back to
 * one of four fixed names.
 */
package com.ds.datacolleciton;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ds.app.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkInitHelperTest extends AnalyticsTestBase {

    @Test
    public void readsTheBuildsSettings() {
        SdkInitHelper helper = new SdkInitHelper(app);
        assertEquals("hengshui", helper.getAreaId());
        assertEquals("hengshui-news-token", helper.getAccessToken());
        assertEquals("no_other_areas", helper.getOtherAreaIds());
        assertEquals("no_other_tokens", helper.getOtherAccessTokens());
        // The version is the version name, a dash and the version code.
        assertEquals(BuildConfig.VERSION_NAME + "-" + BuildConfig.VERSION_CODE, helper.getVersion());
    }

    @Test
    public void netTypeIsOneOnlyOnWifi() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("1", new SdkInitHelper(app).getNetType(app));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("2", new SdkInitHelper(app).getNetType(app));
        // With no active network the type is still "2", the same as mobile.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("2", new SdkInitHelper(app).getNetType(app));
    }

    @Test
    public void channelComesFromBrandOrProductElseOneOfTheFour() {
        String brand = Build.BRAND;
        String product = Build.PRODUCT;
        try {
            // The brand matches no known name, so the product is searched and matched without
            // regard to case, giving a lower-case channel.
            ReflectionHelpers.setStaticField(Build.class, "BRAND", "Redmi");
            ReflectionHelpers.setStaticField(Build.class, "PRODUCT", "VIVO-X9");
            assertEquals("vivo", new SdkInitHelper(app).getChannelName());
            // A recognised brand wins even though the product still names a different one.
            ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
            assertEquals("huawei", new SdkInitHelper(app).getChannelName());
            ReflectionHelpers.setStaticField(Build.class, "BRAND", "acme");
            ReflectionHelpers.setStaticField(Build.class, "PRODUCT", "acme");
            // When neither field matches, the chosen fallback is one of the four and the same
            // instance repeats it.
            SdkInitHelper helper = new SdkInitHelper(app);
            String channel = helper.getChannelName();
            assertTrue(channel, java.util.Arrays.asList("huawei", "oppo", "xiaomi", "vivo").contains(channel));
            assertEquals(channel, helper.getChannelName());
        } finally {
            // Build's static fields are restored so later tests see the real values.
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
            ReflectionHelpers.setStaticField(Build.class, "PRODUCT", product);
        }
    }
}
