package com.norrenia.serviceaccounts.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.model.ServiceItemBean;
import com.norrenia.serviceaccounts.presenter.ServiceAccountPresenter;
import com.norrenia.thirdloginandshare.share.ShareContent;

/**
 * What the service-account screens share: the item's id as their argument, its rows, and what
 * their bottom bar shows and does.
 */
public class ServiceAccountActions {
    /** the fragment argument that holds the id of the item a screen shows */
    public static final String EXTRA_ID = "id";

    /**
     * The fragment, with the id of the item it shows as its argument.
     */
    public static <F extends Fragment> F withId(F fragment, int id) {
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_ID, id);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shows the value in its row, and hides the row when the value is empty.
     */
    public static void showRow(View row, TextView value, String text) {
        value.setText(text);
        row.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the user's like (the icon's selected state and the count beside it) and collect.
     */
    public static void showStates(ServiceItemBean bean, ImageView likeIcon, TextView likeCount, ImageView collectIcon) {
        likeIcon.setSelected(bean.like);
        likeCount.setText(String.valueOf(bean.likeCount));
        collectIcon.setSelected(bean.collect);
    }

    /**
     * Acts on a tap on the bottom bar for the loaded item: like and collect go to the backend
     * through the presenter; share (with the title), contact and the comments use the item.
     */
    public static void onBarClick(Context context, View view, ServiceAccountPresenter<?> presenter, ServiceItemBean bean, String title) {
        int viewId = view.getId();
        if (viewId == R.id.dianzan_rl) {
            presenter.like(bean.id);
        } else if (viewId == R.id.image_collect) {
            presenter.collect(bean.id);
        } else if (viewId == R.id.share) {
            share(context, view, title, presenter.getPath() + "?id=" + bean.id);
        } else if (viewId == R.id.contrct_ll) {
            contact(context, bean.phone);
        } else if (viewId == R.id.cvideo_bottom_commend) {
            RouteCenter.navigation(context, RouteCenter.PATH_COMMENT, String.valueOf(bean.id));
        }
    }

    /**
     * Opens the share popup for the title and the page at path on the mobile web site.
     */
    private static void share(Context context, View anchor, String title, String path) {
        ShareContent content = new ShareContent();
        content.title = title;
        content.url = AppApiManager.getInstance().getMobileWebUrl() + path;
        BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(context, null, content, null);
        popupWindow.showShareLayout();
        popupWindow.setDeleteVisible(false);
        popupWindow.show(anchor);
    }

    /**
     * Opens the phone dialer with the number.
     */
    private static void contact(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
