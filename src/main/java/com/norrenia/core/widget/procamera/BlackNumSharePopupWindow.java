package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.norrenia.core.R;
import com.norrenia.thirdloginandshare.share.ShareContent;

import java.io.File;

/**
 * The share popup: a row of share targets and a delete button, shown at the bottom of the window.
 * The WeChat, QQ and Weibo services are not part of this app, so each target hands the content to
 * Android's share sheet.
 */
public class BlackNumSharePopupWindow extends PopupWindow implements View.OnClickListener {
    private final Context context;
    private final ShareContent content;
    private final View.OnClickListener onDeleteListener;
    private final View shareLayout;
    private final View deleteView;

    /**
     * @param onDismissListener told when the popup closes; may be null
     * @param onDeleteListener  told when delete is tapped; may be null
     */
    public BlackNumSharePopupWindow(Context context, OnDismissListener onDismissListener, ShareContent content,
                                    View.OnClickListener onDeleteListener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_black_num_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.content = content;
        this.onDeleteListener = onDeleteListener;
        setOnDismissListener(onDismissListener);
        View root = getContentView();
        shareLayout = root.findViewById(R.id.share_layout);
        deleteView = root.findViewById(R.id.share_delete);
        int[] targets = {R.id.share_wechat, R.id.share_friendship, R.id.share_qq, R.id.share_qzone, R.id.share_weibo};
        for (int id : targets) {
            root.findViewById(id).setOnClickListener(this);
        }
        deleteView.setOnClickListener(this);
        root.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    public void showShareLayout() {
        shareLayout.setVisibility(View.VISIBLE);
    }

    public void setDeleteVisible(boolean visible) {
        deleteView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share_delete) {
            if (onDeleteListener != null) {
                onDeleteListener.onClick(view);
            }
        } else if (id != R.id.share_cancel) {
            share();
        }
        dismiss();
    }

    /**
     * Hands title, description, link and thumbnail to the share sheet.
     */
    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.title);
        send.putExtra(Intent.EXTRA_TITLE, content.title);
        send.putExtra(Intent.EXTRA_TEXT, (content.disc == null ? "" : content.disc + "\n") + content.url);
        if (content.thumb != null) {
            Uri thumb = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(content.thumb));
            send.putExtra(Intent.EXTRA_STREAM, thumb);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(send, content.title));
    }
}
