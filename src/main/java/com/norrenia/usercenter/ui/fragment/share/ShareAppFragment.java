/*
 * Shows a QR code for the app's download page and lets the user share that page. When the view is
 * set up, ImageUtil.createQr builds the code for shareUrl and sends the resulting image path back
 * through the handler, which loads it into the image view. A tap on the share button builds a
 * ShareContent with title, description, thumbnail and URL, then shows a share popup anchored to
 * the button.
 */
package com.norrenia.usercenter.ui.fragment.share;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.uploadfile.FileUtil;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.ImageUtil;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.R2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ShareAppFragment extends BaseMvpFragment {

    @BindView(R2.id.qr_code_imgV)
    ImageView qrCodeImgV;
    @BindView(R2.id.share_btn)
    QMUIRoundButton shareBtn;

    /**
     * Built once, when the fragment instance is created, from the mobile web base URL current at
     * that moment; a later change to that base URL does not reach this fragment.
     */
    private String shareUrl = AppApiManager.getInstance().getMobileWebUrl() + "/cms/download";


    /**
     * A Handler created without a Looper uses the creating thread's looper, so the image load runs
     * on that thread. Only what == 1 is handled, with the image path as a String in obj, and only
     * while the fragment's views are bound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && qrCodeImgV != null) {
                ImageManager.getImageLoader().loadImage(qrCodeImgV, (String) msg.obj);

            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // The image is not returned here. It appears later, when createQr's message with what == 1
        // reaches the handler.
        ImageUtil.createQr(shareUrl, getContext(), System.currentTimeMillis(), handler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_app;
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick(R2.id.share_btn)
    public void onClick() {


        ShareContent content = new ShareContent();
        // The HANYUAN build uses fixed title and description text, and every other build takes
        // both from the app_name string resource.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.HANYUAN) {
            content.title = "欢迎下载大美汉源APP";
            content.disc = "大美汉源";
        } else {
            content.title = "欢迎下载" + getResources().getString(R.string.app_name);
            content.disc = getResources().getString(R.string.app_name);
        }
        // The thumbnail comes from FileUtil and is attached together with the same download URL
        // that the QR code encodes.
        content.thumb = FileUtil.saveDrawableToLocalByNotice(getContext());
        content.url = shareUrl;
        BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(getContext(), null, content, null);
        popupWindow.showShareLayout();
        // Both layout settings are applied before show, so the popup opens already configured,
        // anchored to the share button.
        popupWindow.setDeleteVisible(false);
        popupWindow.show(shareBtn);
    }
}
