/*
 * Binds a RecruitFragment to its inflated layout: each required view is found by id, checked
 * against its declared type and stored in a fragment field. Six of those views also get debounced
 * click listeners that forward to the fragment's single onClick(View). The constructor binds
 * everything in one pass. unbind() must be called exactly once to clear the fields, detach those
 * listeners and release this object's references.
 */
package com.norrenia.serviceaccounts.ui.fragment.recruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class RecruitFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; it stays non-null until unbind(), which treats null as
   * already unbound.
   */
  private RecruitFragment target;

  /**
   * This and the next five View fields hold the clickable views so their listeners can be removed
   * in unbind(); every other view is reached only through the fragment's fields.
   */
  private View view5c0;

  private View view23a;

  private View view1fb;

  private View view3fe;

  private View view4a7;

  private View view616;

  /**
   * source is the inflated root; a missing id or a view of the wrong type throws part way through
   * and leaves the fields bound so far assigned.
   */
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    // These opening bindings are display-only and get no listener; each lookup fails with the
    // quoted field name if the layout lacks the id.
    target.postTextV = Utils.findRequiredViewAsType(source, R.id.post_textV, "field 'postTextV'", TextView.class);
    target.cityTextV = Utils.findRequiredViewAsType(source, R.id.city_textV, "field 'cityTextV'", TextView.class);
    target.experienceTextV = Utils.findRequiredViewAsType(source, R.id.experience_textV, "field 'experienceTextV'", TextView.class);
    target.natureTextV = Utils.findRequiredViewAsType(source, R.id.nature_textV, "field 'natureTextV'", TextView.class);
    target.educationTextV = Utils.findRequiredViewAsType(source, R.id.education_textV, "field 'educationTextV'", TextView.class);
    target.priceTextV = Utils.findRequiredViewAsType(source, R.id.price_textV, "field 'priceTextV'", TextView.class);
    target.postDescTextV = Utils.findRequiredViewAsType(source, R.id.post_desc_textV, "field 'postDescTextV'", TextView.class);
    target.postWealLl = Utils.findRequiredViewAsType(source, R.id.post_weal_ll, "field 'postWealLl'", LinearLayout.class);
    target.postWealTextV = Utils.findRequiredViewAsType(source, R.id.post_weal_textV, "field 'postWealTextV'", TextView.class);
    target.albumLl = Utils.findRequiredViewAsType(source, R.id.album_ll, "field 'albumLl'", LinearLayout.class);
    target.albumRecyclerV = Utils.findRequiredViewAsType(source, R.id.album_recyclerV, "field 'albumRecyclerV'", RecyclerView.class);
    // The cover image must be a QMUIRadiusImageView in the layout, because the lookup checks the
    // view against that exact class.
    target.companyCoverImgV = Utils.findRequiredViewAsType(source, R.id.company_cover_imgV, "field 'companyCoverImgV'", QMUIRadiusImageView.class);
    target.companyNameTextV = Utils.findRequiredViewAsType(source, R.id.company_name_textV, "field 'companyNameTextV'", TextView.class);
    target.companyDescTextV = Utils.findRequiredViewAsType(source, R.id.company_desc_textV, "field 'companyDescTextV'", TextView.class);
    target.companyLocTextV = Utils.findRequiredViewAsType(source, R.id.company_loc_textV, "field 'companyLocTextV'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.twoLabelView = Utils.findRequiredViewAsType(source, R.id.two_label_view, "field 'twoLabelView'", TwoLabelView.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewPager, "field 'contentViewPager'", ViewPager.class);
    // Clickable views are found once and then cast, so the stored field and the listener share one
    // instance; the description names both field and method for error messages.
    view5c0 = Utils.findRequiredView(source, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend' and method 'onClick'");
    target.cvideoBottomCommend = Utils.castView(view5c0, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend'", LinearLayout.class);
    // The debouncing listener filters rapid repeat clicks, and its anonymous class captures
    // target, so the view indirectly references the fragment until unbind() removes it.
    view5c0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.contrctImgV = Utils.findRequiredViewAsType(source, R.id.contrct_imgV, "field 'contrctImgV'", ImageView.class);
    view23a = Utils.findRequiredView(source, R.id.contrct_ll, "field 'contrctLl' and method 'onClick'");
    target.contrctLl = Utils.castView(view23a, R.id.contrct_ll, "field 'contrctLl'", LinearLayout.class);
    view23a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", ImageView.class);
    target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.dianzan_num, "field 'dianzanNum'", TextView.class);
    view1fb = Utils.findRequiredView(source, R.id.dianzan_rl, "field 'dianzanRl' and method 'onClick'");
    target.dianzanRl = Utils.castView(view1fb, R.id.dianzan_rl, "field 'dianzanRl'", RelativeLayout.class);
    view1fb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view3fe = Utils.findRequiredView(source, R.id.image_collect, "field 'imageCollect' and method 'onClick'");
    target.imageCollect = Utils.castView(view3fe, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    view3fe.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view4a7 = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view4a7, R.id.share, "field 'share'", ImageView.class);
    view4a7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.communtyuFavlLayout = Utils.findRequiredViewAsType(source, R.id.communtyu_favl_layout, "field 'communtyuFavlLayout'", LinearLayout.class);
    view616 = Utils.findRequiredView(source, R.id.company_ll, "field 'companyLl' and method 'onClick'");
    // The company row is clickable like the other five and must be a QMUILinearLayout; its click
    // goes to the same onClick as all the others.
    target.companyLl = Utils.castView(view616, R.id.company_ll, "field 'companyLl'", QMUILinearLayout.class);
    view616.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and this.target is cleared before any field is touched, so
    // a repeated call fails at the check below instead of clearing twice.
    RecruitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, one for one; a view added to the
    // constructor needs a matching line in this list.
    target.postTextV = null;
    target.cityTextV = null;
    target.experienceTextV = null;
    target.natureTextV = null;
    target.educationTextV = null;
    target.priceTextV = null;
    target.postDescTextV = null;
    target.postWealLl = null;
    target.postWealTextV = null;
    target.albumLl = null;
    target.albumRecyclerV = null;
    target.companyCoverImgV = null;
    target.companyNameTextV = null;
    target.companyDescTextV = null;
    target.companyLocTextV = null;
    target.tabLayout = null;
    target.twoLabelView = null;
    target.contentViewPager = null;
    target.cvideoBottomCommend = null;
    target.contrctImgV = null;
    target.contrctLl = null;
    target.dianzan = null;
    target.dianzanNum = null;
    target.dianzanRl = null;
    target.imageCollect = null;
    target.share = null;
    target.communtyuFavlLayout = null;
    target.companyLl = null;

    // Each listener is removed before its View field is dropped, so neither the views nor this
    // binding keep the fragment reachable after unbind().
    view5c0.setOnClickListener(null);
    view5c0 = null;
    view23a.setOnClickListener(null);
    view23a = null;
    view1fb.setOnClickListener(null);
    view1fb = null;
    view3fe.setOnClickListener(null);
    view3fe = null;
    view4a7.setOnClickListener(null);
    view4a7 = null;
    view616.setOnClickListener(null);
    view616 = null;
  }
}
