/*
 * Binds CoinWithDrawFragment's views with ButterKnife. The constructor looks up each view by id in
 * the source view, casts it and stores it in the fragment's field. Seven clickable views (both
 * checkboxes, the history text, the all and sure buttons and both bind texts) get a debounced
 * listener that calls the fragment's onClick(View). unbind clears the fifteen fragment fields and
 * removes those seven listeners. It may run only once.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.usercenter.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CoinWithDrawFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so null means the bindings are already cleared.
   */
  private CoinWithDrawFragment target;

  /**
   * These seven views are kept only so unbind can detach their click listeners later.
   */
  private View wxCbView;
  private View alipayCbView;
  private View historyTextVView;
  private View allBtnView;
  private View sureBtnView;
  private View wxBindTextVView;
  private View alipayBindTextVView;

  public CoinWithDrawFragment_ViewBinding(final CoinWithDrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error. A layout change that drops an id fails here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.wx_cb, "field 'wxCb' and method 'onClick'");
    target.wxCb = Utils.castView(view, R.id.wx_cb, "field 'wxCb'", CheckBox.class);
    wxCbView = view;
    // The debouncing listener ignores further clicks, on any debouncing listener, until the main
    // thread handles its re-enable post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick(View), so the fragment must tell them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field and no click handler.
    target.wxBindLl = Utils.findRequiredViewAsType(source, R.id.wx_bind_ll, "field 'wxBindLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alipay_cb, "field 'alipayCb' and method 'onClick'");
    target.alipayCb = Utils.castView(view, R.id.alipay_cb, "field 'alipayCb'", CheckBox.class);
    alipayCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alipayBindLl = Utils.findRequiredViewAsType(source, R.id.alipay_bind_ll, "field 'alipayBindLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.history_textV, "field 'historyTextV' and method 'onClick'");
    target.historyTextV = Utils.castView(view, R.id.history_textV, "field 'historyTextV'", TextView.class);
    historyTextVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount input gets no listener here, so any input handling must live in the fragment.
    target.coinEdt = Utils.findRequiredViewAsType(source, R.id.coin_edt, "field 'coinEdt'", EditText.class);
    target.descTextV = Utils.findRequiredViewAsType(source, R.id.desc_textV, "field 'descTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", QMUIRoundButton.class);
    allBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", QMUIRoundButton.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratioTextV = Utils.findRequiredViewAsType(source, R.id.ratio_textV, "field 'ratioTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_bind_textV, "field 'wxBindTextV' and method 'onClick'");
    target.wxBindTextV = Utils.castView(view, R.id.wx_bind_textV, "field 'wxBindTextV'", TextView.class);
    wxBindTextVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_bind_textV, "field 'alipayBindTextV' and method 'onClick'");
    target.alipayBindTextV = Utils.castView(view, R.id.alipay_bind_textV, "field 'alipayBindTextV'", TextView.class);
    alipayBindTextVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxLl = Utils.findRequiredViewAsType(source, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    target.alipayLl = Utils.findRequiredViewAsType(source, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    // The cast requires the layout to use QMUILinearLayout for this id; a plain LinearLayout would
    // fail at bind time.
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", QMUILinearLayout.class);
  }

  @Override
  public void unbind() {
    CoinWithDrawFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment, even though the field resets
    // below use the local copy.
    this.target = null;

    target.wxCb = null;
    target.wxBindLl = null;
    target.alipayCb = null;
    target.alipayBindLl = null;
    target.historyTextV = null;
    target.coinEdt = null;
    target.descTextV = null;
    target.allBtn = null;
    target.sureBtn = null;
    target.ratioTextV = null;
    target.wxBindTextV = null;
    target.alipayBindTextV = null;
    target.wxLl = null;
    target.alipayLl = null;
    target.typeLl = null;

    // Removing each listener breaks the chain from the view through the anonymous listener to the
    // fragment, so a view that outlives the fragment does not keep it alive.
    wxCbView.setOnClickListener(null);
    wxCbView = null;
    alipayCbView.setOnClickListener(null);
    alipayCbView = null;
    historyTextVView.setOnClickListener(null);
    historyTextVView = null;
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    wxBindTextVView.setOnClickListener(null);
    wxBindTextVView = null;
    alipayBindTextVView.setOnClickListener(null);
    alipayBindTextVView = null;
  }
}
