package com.norrenia.serviceaccounts.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;

/**
 * What the bottom bar of the service-account screens does.
 */
public class ServiceAccountActions {

    /**
     * Turns the like on or off: the icon's selected state, and the count shown beside it.
     */
    public static void toggleLike(ImageView likeIcon, TextView likeCount) {
        boolean liked = !likeIcon.isSelected();
        likeIcon.setSelected(liked);
        int count = Integer.parseInt(likeCount.getText().toString()) + (liked ? 1 : -1);
        likeCount.setText(String.valueOf(count));
    }

    /**
     * Opens the share popup for the shown title and the mobile web site.
     */
    public static void share(Context context, View anchor, CharSequence title) {
        ShareContent content = new ShareContent();
        content.title = title.toString();
        content.url = AppApiManager.getInstance().getMobileWebUrl();
        BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(context, null, content, null);
        popupWindow.showShareLayout();
        popupWindow.setDeleteVisible(false);
        popupWindow.show(anchor);
    }

    /**
     * Opens the phone dialer.
     */
    public static void contact(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL));
    }
}
