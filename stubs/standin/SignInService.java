package standin;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the WeChat and Alipay sign-in services, which bind a user's account to this app and
 * are not rebuilt here: every account is unbound, and asking to bind one answers "not bound". Only
 * a test's own call to setBoundForTest changes that. Each bind asked for is recorded in
 * {@link CallLog} as "SignInService.bind" (way).
 */
public class SignInService {
    public static final String WECHAT = "wechat";
    public static final String ALIPAY = "alipay";
    private static final Set<String> bound = new HashSet<>();

    public static synchronized boolean isBound(String way) {
        return bound.contains(way);
    }

    /**
     * Asks the service to bind the user's account of that way; true when it is bound.
     */
    public static synchronized boolean bind(Context context, String way) {
        CallLog.record("SignInService.bind", way);
        return bound.contains(way);
    }

    public static synchronized void setBoundForTest(String way, boolean isBound) {
        if (isBound) {
            bound.add(way);
        } else {
            bound.remove(way);
        }
    }
}
