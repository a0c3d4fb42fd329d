package com.norrenia;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norrenia.core.global_config.api_config.AppApiManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.BindView;
import standin.BackendServer;
import standin.CallLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the backend stand-in with fresh data, and waiting for answers. */
public abstract class ScreenTestBase {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(AppApiManager.getInstance().getApiUrl());
        CallLog.clear();
    }

    /** Test classes may run in different Robolectric sandboxes, each with its own server class. */
    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /** Lets posted work run, ButterKnife's click debounce reset among it. */
    @After
    public void settle() {
        frame();
    }

    /** A tap, then a frame, as between two taps of a user. */
    protected static void click(View view) {
        view.performClick();
        frame();
    }

    /** Runs the main looper a frame on. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds, as answers come from other threads. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            frame();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not reached");
            }
            Thread.sleep(10);
        }
    }

    /** The parameters of each backend request to path, oldest first. */
    protected static List<Map<?, ?>> requests(String path) {
        List<Map<?, ?>> requests = new ArrayList<>();
        for (CallLog.Call call : CallLog.calls("BackendServer.request")) {
            if (call.arg(1).equals(path)) {
                requests.add((Map<?, ?>) call.arg(2));
            }
        }
        return requests;
    }

    /** Asserts that every @BindView field of the target holds a view, or that none does. */
    protected static void assertBound(Object target, boolean bound) throws IllegalAccessException {
        int fields = 0;
        for (Field field : target.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(BindView.class)) {
                field.setAccessible(true);
                assertEquals(field.getName(), bound, field.get(target) != null);
                fields++;
            }
        }
        assertTrue(fields > 0);
    }

    /** A finger drag over the view by dy pixels (down is positive). */
    protected static void drag(View view, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 16, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
