/*
 * Shared setup for the analytics tests. Before each test it takes the application and the
 * DataCollectionManager singleton and empties CallLog; after each test it resets RxJava's
 * scheduler hooks and the page path. The helpers read CallLog by call name. awaitCall polls for a
 * call that a background thread makes, last takes the most recent call, and callNames lists all
 * calls in order.
 */
package com.ds.datacolleciton;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import standin.CallLog;

import static org.junit.Assert.fail;

/** What the analytics tests share: a clean call log, the manager, and settings per test. */
public abstract class AnalyticsTestBase {
    protected Application app;
    protected DataCollectionManager manager;

    @Before
    public void cleanLog() {
        app = RuntimeEnvironment.getApplication();
        manager = DataCollectionManager.getInstance();
        // Clearing here makes every later read of the log count only this test's calls.
        CallLog.clear();
    }

    @After
    public void resetShared() {
        // Tests that swap the IO scheduler for trampoline would otherwise leave it in place for
        // later tests.
        RxJavaPlugins.reset();
        PagePathManager.getInstance().setModulePath(null, null);
    }

    /** Waits for the first call of that name, which a background init makes. */
    protected static CallLog.Call awaitCall(String name) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds and returns the earliest call of that name. fail
        // throws, so the return null after it is never reached.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            List<CallLog.Call> calls = CallLog.calls(name);
            if (!calls.isEmpty()) {
                return calls.get(0);
            }
            Thread.sleep(10);
        }
        fail("no call to " + name);
        return null;
    }

    protected static CallLog.Call last(String name) {
        List<CallLog.Call> calls = CallLog.calls(name);
        if (calls.isEmpty()) {
            fail("no call to " + name);
        }
        // The most recent call of that name; an empty list has already failed the test above.
        return calls.get(calls.size() - 1);
    }

    /** The names of the calls recorded since the last clear, in order. */
    protected static List<String> callNames() {
        List<String> names = new ArrayList<>();
        for (CallLog.Call call : CallLog.calls()) {
            names.add(call.name);
        }
        return names;
    }

    /** A Context whose string resources give other values for the given ids. */
    protected static Context withStrings(Context base, Object... idsAndValues) {
        final Map<Integer, String> strings = new HashMap<>();
        // Arguments come in id, value pairs, e.g. (idA, "x", idB, "y") maps two ids; an odd count
        // throws on the last, unpaired id.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            strings.put((Integer) idsAndValues[i], (String) idsAndValues[i + 1]);
        }
        Resources r = base.getResources();
        // Only getString(int) consults the map; every other id falls through to the base
        // resources, whose assets, metrics and configuration are reused.
        final Resources resources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
            @Override
            public String getString(int id) {
                return strings.containsKey(id) ? strings.get(id) : super.getString(id);
            }
        };
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }
}
