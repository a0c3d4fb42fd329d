/*
 * Drives the app under Robolectric with native graphics and saves what each screen shows. start
 * finds the launcher activity from the package's launch intent and captures it. It then opens the
 * policy search through its entry, waits for the list, taps the first row, and builds the detail
 * activity from the intent that tap started. Next it visits the four fragment entries of the main
 * screen in turn. Each visit clicks the entry, waits until a view that only loaded data fills is
 * ready, captures the main activity and presses back. click, await and frame are inherited from
 * ScreenTestBase.
 */
package com.ds.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.ScreenTestBase;
import com.norrenia.askpolicy.ui.activity.AskPolicyDetailActivity;
import com.norrenia.askpolicy.ui.activity.AskPolicySearchActivity;
import com.norrenia.tms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app in its host, Robolectric, which creates App from the
 * manifest, and the backend stand-in (ScreenTestBase); opens the launcher activity the manifest
 * names, then each screen it leads to, and writes what each screen shows to target/start/
 * (visible texts, and a PNG).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends ScreenTestBase {
    /**
     * A relative path, so the files land under the test run's working directory.
     */
    static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the activity class is
        // never named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        capture("launcher", main);

        final Activity search = open(main, R.id.entry_askpolicy);
        final RecyclerView list = search.findViewById(com.norrenia.askpolicy.R.id.list_recycleV);
        // The list fills only once the search data arrives, so await polls until it has at least
        // one row.
        await(() -> list.getAdapter().getItemCount() > 0);
        capture("askpolicy-search", search);
        // Robolectric records the started intent instead of launching, so the detail activity is
        // built by hand from that intent.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        final Activity detail = Robolectric.buildActivity(AskPolicyDetailActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        final TextView title = detail.findViewById(com.norrenia.askpolicy.R.id.policy_detail_title);
        await(() -> title.length() > 0);
        frame();
        capture("askpolicy-detail", detail);

        // Each lambda names a view that stays empty until that screen's data has loaded, e.g. the
        // recruit screen waits for post_textV to have text.
        showFragment(main, R.id.entry_share_app, "share-app", () ->
                ((ImageView) main.findViewById(com.norrenia.usercenter.R.id.qr_code_imgV)).getDrawable() != null);
        showFragment(main, R.id.entry_house_property, "house-property", () ->
                ((TextView) main.findViewById(com.norrenia.serviceaccounts.R.id.title_textV)).length() > 0);
        showFragment(main, R.id.entry_recruit, "recruit", () ->
                ((TextView) main.findViewById(com.norrenia.serviceaccounts.R.id.post_textV)).length() > 0);
        showFragment(main, R.id.entry_coin_withdraw, "coin-withdraw", () ->
                ((TextView) main.findViewById(com.norrenia.usercenter.R.id.desc_textV)).length() > 0);
    }

    /** Shows the fragment of the main screen's entry, captures it when ready, and goes back. */
    private static void showFragment(Activity main, int entry, String name, BooleanSupplier ready) throws Exception {
        click(main.findViewById(entry));
        await(ready);
        capture(name, main);
        // Back pops the fragment off the back stack; with the stack empty the main entries are
        // visible again for the next click.
        main.onBackPressed();
        frame();
    }

    /** Taps the entry of the main screen and opens the activity it starts. */
    private static Activity open(Activity main, int entry) {
        click(main.findViewById(entry));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent is always built into an AskPolicySearchActivity, whatever the entry; the one
        // caller passes the policy entry.
        return Robolectric.buildActivity(AskPolicySearchActivity.class, intent).setup().get();
    }

    /** Writes the activity's visible texts to name.txt and its picture to name.png. */
    static void capture(String name, Activity activity) throws Exception {
        // Files of the same name from an earlier run are overwritten.
        OUT.mkdirs();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.write(new File(OUT, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        // The size is clamped to at least 1×1 because createBitmap rejects a zero width or height,
        // which a view not yet laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + name + " shows:\n" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view skips its whole subtree; isShown is also false for any view with a hidden
        // ancestor.
        if (!view.isShown()) {
            return;
        }
        // Texts are collected depth-first in child order, one per line. Empty TextViews, including
        // EditTexts without input, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
