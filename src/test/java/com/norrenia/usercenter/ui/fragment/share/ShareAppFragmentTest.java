/*
 * Robolectric tests for the share-app screen, opened from the main activity. The first test
 * decodes the QR bitmap it shows with ZXing to check that it encodes the download URL. It then
 * taps share and then WeChat, and checks the send intent wrapped in the chooser; pressing back
 * shows the main entries again. The second test sets the build flavor to "HANYUAN" on the
 * AppBuildManager singleton and checks that the subject and text change. Native graphics mode is
 * needed so the drawn QR bitmap has real pixels to decode. The @Before and @After methods reset
 * static state that would otherwise leak between tests.
 */
package com.norrenia.usercenter.ui.fragment.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrenia.ScreenTestBase;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.tms.R;
import com.norrenia.tms.ui.main.TmsMainActivity;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAppFragmentTest extends ScreenTestBase {
    /**
     * Expected both as the QR payload and as the second line of the shared text.
     */
    private static final String DOWNLOAD = "http://localhost:18093/h5/cms/download";
    private TmsMainActivity main;

    /** FileProvider keeps the files folder of the first test it served; each test has its own. */
    @Before
    public void forgetFileProviderRoots() {
        // The cache is private, so it is reached by reflection; without the clear, the notice.png
        // URI would resolve against an earlier test's folder.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void restoreFlavor() {
        // AppBuildManager is a process-wide singleton, so a flavor set by one test would carry
        // into the next unless it is put back to the build's own flavor.
        AppBuildManager.getInstance().setBuildApk(com.ds.app.BuildConfig.FLAVOR);
    }

    private ShareAppFragment openFromMain() {
        // setup() runs the activity through create, start and resume, so the entry view exists
        // before it is clicked.
        main = Robolectric.buildActivity(TmsMainActivity.class).setup().get();
        click(main.findViewById(R.id.entry_share_app));
        // The cast throws ClassCastException if anything other than the share fragment ends up in
        // main_container.
        return (ShareAppFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps share, then WeChat, and gives what reached the share sheet. */
    private Intent shareToWechat(ShareAppFragment fragment) {
        click(fragment.shareBtn);
        // The popup is the latest one the application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The sheet for sharing the app must hide its delete action.
        assertEquals(View.GONE, popup.getContentView().findViewById(com.norrenia.core.R.id.share_delete).getVisibility());
        click(popup.getContentView().findViewById(com.norrenia.core.R.id.share_wechat));
        assertFalse(popup.isShowing());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser only wraps the send intent, which travels in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheDownloadQrCodeAndSharesTheApp() throws Exception {
        final ShareAppFragment fragment = openFromMain();
        // Opening the fragment hides the main entries; the end of this test checks that back shows
        // them again.
        assertEquals(View.GONE, main.findViewById(R.id.main_entries).getVisibility());
        // The QR image is not set at once, so the test waits on this condition before reading the
        // bitmap.
        await(() -> fragment.qrCodeImgV.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) fragment.qrCodeImgV.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The ARGB pixels are turned into luminance, and HybridBinarizer then makes them black and
        // white for the reader.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image is only the code, unrotated, so it skips
        // locating it in a larger picture.
        assertEquals(DOWNLOAD, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());

        Intent send = shareToWechat(fragment);
        assertEquals("欢迎下载新闻客户端", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("新闻客户端\n" + DOWNLOAD, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri thumb = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is made of the authority, the "files" root name and the file name.
        assertEquals("content://com.hstv.news.fileprovider/files/notice.png", thumb.toString());

        main.getOnBackPressedDispatcher().onBackPressed();
        frame();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_entries).getVisibility());
    }

    @Test
    public void theHanyuanBuildKeepsItsOwnTitle() {
        // This is set before the activity is built, so the screen sees the HANYUAN flavor from the
        // start.
        AppBuildManager.getInstance().setBuildApk("HANYUAN");
        Intent send = shareToWechat(openFromMain());
        assertEquals("欢迎下载大美汉源APP", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("大美汉源\n" + DOWNLOAD, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
