package com.norrenia.modulecommon;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The ways between modules. Screens this app holds are opened directly; the screens of modules it
 * does not hold are reached through ARouter by path.
 */
public class RouteCenter {
    /** an author's page */
    public static final String PATH_AUTHOR = "/usercenter/author";
    /** a question's handling progress */
    public static final String PATH_ASKPOLICY_PROGRESS = "/askpolicy/progress";
    /** editing a question */
    public static final String PATH_ASKPOLICY_EDIT = "/askpolicy/edit";
    /** the comments of an item */
    public static final String PATH_COMMENT = "/comment/list";
    /** a company's page */
    public static final String PATH_COMPANY = "/serviceaccounts/company";
    /** the coin withdraw history */
    public static final String PATH_WITHDRAW_HISTORY = "/usercenter/withdrawHistory";

    private static final AskpolicyRouter askpolicyRouter = new AskpolicyRouter();

    public static AskpolicyRouter askpolicyRouter() {
        return askpolicyRouter;
    }

    /**
     * Opens the screen at path in its module, handing it the id.
     */
    public static void navigation(Context context, String path, String id) {
        ARouter.getInstance().build(path).withString("id", id).navigation(context);
    }

    public static class AskpolicyRouter {
        public static final String EXTRA_ID = "id";

        public void routeAskpolicyDetailActivity(Context context, int id) {
            Intent intent = new Intent().setClassName(context, "com.norrenia.askpolicy.ui.activity.AskPolicyDetailActivity");
            intent.putExtra(EXTRA_ID, id);
            context.startActivity(intent);
        }
    }
}
