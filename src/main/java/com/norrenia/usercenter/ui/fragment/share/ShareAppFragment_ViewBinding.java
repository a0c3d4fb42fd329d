/*
 * Binds ShareAppFragment's QR image view and share button with ButterKnife. It wires a debounced
 * click on the button to the fragment's no-argument onClick. unbind clears both fields and
 * detaches the listener, and a second call throws.
 */
package com.norrenia.usercenter.ui.fragment.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.usercenter.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ShareAppFragment_ViewBinding implements Unbinder {
  private ShareAppFragment target;

  private View shareBtnView;

  public ShareAppFragment_ViewBinding(final ShareAppFragment target, View source) {
    this.target = target;

    View view;
    target.qrCodeImgV = Utils.findRequiredViewAsType(source, R.id.qr_code_imgV, "field 'qrCodeImgV'", ImageView.class);
    // Throws at bind time if the layout lacks share_btn, with this text naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", QMUIRoundButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment no longer
    // owned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImgV = null;
    target.shareBtn = null;

    // Detaching the listener keeps the button from holding this binding and, through it, the
    // fragment.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
