package standin;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in support, not part of the app: the calls that the stand-ins get (the analytics SDKs, the
 * backend, sign-in and payout), in order, each with its name ("Class.method") and arguments, for
 * tests and the README's example to read. Each call is also logged under the tag "StandIn".
 */
public final class CallLog {

    public static final class Call {
        public final String name;
        public final List<Object> args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = Collections.unmodifiableList(Arrays.asList(args));
        }

        public Object arg(int index) {
            return args.get(index);
        }

        @Override
        public String toString() {
            return name + args;
        }
    }

    private static final List<Call> calls = new ArrayList<>();

    private CallLog() {}

    public static synchronized void record(String name, Object... args) {
        Call call = new Call(name, args);
        calls.add(call);
        Log.i("StandIn", call.toString());
    }

    /** Every call recorded since the last clear, oldest first. */
    public static synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The recorded calls with this name, oldest first. */
    public static synchronized List<Call> calls(String name) {
        List<Call> named = new ArrayList<>();
        for (Call call : calls) {
            if (call.name.equals(name)) {
                named.add(call);
            }
        }
        return named;
    }

    public static synchronized void clear() {
        calls.clear();
    }
}
