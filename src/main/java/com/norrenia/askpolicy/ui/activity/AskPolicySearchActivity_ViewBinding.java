/*
 * Binds the six views of an AskPolicySearchActivity and routes the back, clear and search views to
 * its onClick. Each view is looked up under the given root and cast to its field's type, and a
 * missing or mistyped view throws during construction. unbind clears the activity's fields and
 * detaches the three click listeners, and throws if called a second time.
 */
package com.norrenia.askpolicy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.askpolicy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskPolicySearchActivity_ViewBinding implements Unbinder {
  private AskPolicySearchActivity target;

  private View view7f0a0160;

  private View view7f0a0335;

  private View view7f0a043e;

  public AskPolicySearchActivity_ViewBinding(AskPolicySearchActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AskPolicySearchActivity_ViewBinding(final AskPolicySearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_imgV, "field 'backImgV' and method 'onClick'");
    target.backImgV = Utils.castView(view, R.id.back_imgV, "field 'backImgV'", ImageView.class);
    view7f0a0160 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap on back reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_imgV, "field 'clearImgV' and method 'onClick'");
    target.clearImgV = Utils.castView(view, R.id.clear_imgV, "field 'clearImgV'", ImageView.class);
    view7f0a0335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_textV, "field 'searchTextV' and method 'onClick'");
    target.searchTextV = Utils.castView(view, R.id.search_textV, "field 'searchTextV'", TextView.class);
    view7f0a043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listRecycleV = Utils.findRequiredViewAsType(source, R.id.list_recycleV, "field 'listRecycleV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AskPolicySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the null check above instead of touching views
    // that were already released.
    this.target = null;

    target.backImgV = null;
    target.searchEdt = null;
    target.clearImgV = null;
    target.searchTextV = null;
    target.listRecycleV = null;
    target.refreshLayout = null;

    // Each listener captures the activity, so it is removed before the private reference is
    // dropped.
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a0335.setOnClickListener(null);
    view7f0a0335 = null;
    view7f0a043e.setOnClickListener(null);
    view7f0a043e = null;
  }
}
