/*
 * Binds a HousePropertyFragment to its inflated layout by looking up each required view by id,
 * casting it to the declared type and storing it in the fragment's fields. Six of those views also
 * get click listeners that all forward to the fragment's single onClick(View). The constructor
 * does all the binding in one pass. unbind() reverses it exactly once: it clears every fragment
 * field, detaches the six listeners and drops this object's own references, so it must run before
 * the view hierarchy is discarded and never twice.
 */
package com.norrenia.serviceaccounts.ui.fragment.houseproperty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.core.widget.labels.LabelsView;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.youth.banner.Banner;

public class HousePropertyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; it is non-null from construction until unbind(), and unbind()
   * uses null here to detect that it was already called.
   */
  private HousePropertyFragment target;

  /**
   * This and the five View fields below keep the six clickable views, so unbind() can remove their
   * listeners without another lookup by id.
   */
  private View view837;

  private View view5c0;

  private View view23a;

  private View view1fb;

  private View view3fe;

  private View view4a7;

  /**
   * source is the root of the inflated layout; every id below must resolve inside it, or
   * construction stops with an exception and leaves the earlier fields already assigned.
   */
  public HousePropertyFragment_ViewBinding(final HousePropertyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException carrying the quoted description when
    // the id is absent or the view has another type, so a layout change surfaces here rather than
    // as a later null dereference.
    target.coverBanner = Utils.findRequiredViewAsType(source, R.id.cover_banner, "field 'coverBanner'", Banner.class);
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.title_textV, "field 'titleTextV'", TextView.class);
    target.priceTextV = Utils.findRequiredViewAsType(source, R.id.price_textV, "field 'priceTextV'", TextView.class);
    target.unitTextV = Utils.findRequiredViewAsType(source, R.id.unit_textV, "field 'unitTextV'", TextView.class);
    target.tagLabels = Utils.findRequiredViewAsType(source, R.id.tag_labels, "field 'tagLabels'", LabelsView.class);
    // A clickable view is looked up once with findRequiredView and then cast, so the same instance
    // is both stored in the field and given the listener; the description names both the field and
    // the method so a failure points at either.
    view837 = Utils.findRequiredView(source, R.id.loc_textV, "field 'locTextV' and method 'onClick'");
    target.locTextV = Utils.castView(view837, R.id.loc_textV, "field 'locTextV'", TextView.class);
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; the
    // anonymous class captures the final target parameter, which is why unbind() must detach it.
    view837.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All six listeners call the same onClick and pass the clicked view, so the view is the
        // only thing the fragment receives to tell the sources apart.
        target.onClick(view);
      }
    });
    // From here until the next clickable view the bindings are display-only; they are assigned but
    // get no listener.
    target.areaTextV = Utils.findRequiredViewAsType(source, R.id.area_textV, "field 'areaTextV'", TextView.class);
    target.areaLl = Utils.findRequiredViewAsType(source, R.id.area_ll, "field 'areaLl'", LinearLayout.class);
    target.degressTextV = Utils.findRequiredViewAsType(source, R.id.degress_textV, "field 'degressTextV'", TextView.class);
    target.degressLl = Utils.findRequiredViewAsType(source, R.id.degress_ll, "field 'degressLl'", LinearLayout.class);
    target.houseTypeTextV = Utils.findRequiredViewAsType(source, R.id.house_type_textV, "field 'houseTypeTextV'", TextView.class);
    target.houseTypeLl = Utils.findRequiredViewAsType(source, R.id.house_type_ll, "field 'houseTypeLl'", LinearLayout.class);
    target.orientationTextV = Utils.findRequiredViewAsType(source, R.id.orientation_textV, "field 'orientationTextV'", TextView.class);
    target.orientationLl = Utils.findRequiredViewAsType(source, R.id.orientation_ll, "field 'orientationLl'", LinearLayout.class);
    target.floorTextV = Utils.findRequiredViewAsType(source, R.id.floor_textV, "field 'floorTextV'", TextView.class);
    target.floorLl = Utils.findRequiredViewAsType(source, R.id.floor_ll, "field 'floorLl'", LinearLayout.class);
    target.purposeTextV = Utils.findRequiredViewAsType(source, R.id.purpose_textV, "field 'purposeTextV'", TextView.class);
    target.purposeLl = Utils.findRequiredViewAsType(source, R.id.purpose_ll, "field 'purposeLl'", LinearLayout.class);
    target.enterTimeLl = Utils.findRequiredViewAsType(source, R.id.enter_time_ll, "field 'enterTimeLl'", LinearLayout.class);
    target.enterTimeTextV = Utils.findRequiredViewAsType(source, R.id.enter_time_textV, "field 'enterTimeTextV'", TextView.class);
    target.contentTextV = Utils.findRequiredViewAsType(source, R.id.content_textV, "field 'contentTextV'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.twoLabelView = Utils.findRequiredViewAsType(source, R.id.two_label_view, "field 'twoLabelView'", TwoLabelView.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewPager, "field 'contentViewPager'", ViewPager.class);
    view5c0 = Utils.findRequiredView(source, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend' and method 'onClick'");
    target.cvideoBottomCommend = Utils.castView(view5c0, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend'", LinearLayout.class);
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
    // The remaining seven views are display-only and get no listener, so nothing for them needs
    // detaching in unbind().
    target.communtyuFavlLayout = Utils.findRequiredViewAsType(source, R.id.communtyu_favl_layout, "field 'communtyuFavlLayout'", LinearLayout.class);
    target.ageLl = Utils.findRequiredViewAsType(source, R.id.age_ll, "field 'ageLl'", LinearLayout.class);
    target.ageTextV = Utils.findRequiredViewAsType(source, R.id.age_textV, "field 'ageTextV'", TextView.class);
    target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
    target.elevatorTextV = Utils.findRequiredViewAsType(source, R.id.elevator_textV, "field 'elevatorTextV'", TextView.class);
    target.estateTypeLl = Utils.findRequiredViewAsType(source, R.id.estate_type_ll, "field 'estateTypeLl'", LinearLayout.class);
    target.estateTypeTextV = Utils.findRequiredViewAsType(source, R.id.estate_type_textV, "field 'estateTypeTextV'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so this.target can be cleared before the fields are
    // nulled.
    HousePropertyFragment target = this.target;
    // A second call finds target already null and throws, so callers must call unbind() exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding views of a layout that may already
    // be destroyed; the list must match the constructor's assignments one for one.
    target.coverBanner = null;
    target.titleTextV = null;
    target.priceTextV = null;
    target.unitTextV = null;
    target.tagLabels = null;
    target.locTextV = null;
    target.areaTextV = null;
    target.areaLl = null;
    target.degressTextV = null;
    target.degressLl = null;
    target.houseTypeTextV = null;
    target.houseTypeLl = null;
    target.orientationTextV = null;
    target.orientationLl = null;
    target.floorTextV = null;
    target.floorLl = null;
    target.purposeTextV = null;
    target.purposeLl = null;
    target.enterTimeLl = null;
    target.enterTimeTextV = null;
    target.contentTextV = null;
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
    target.ageLl = null;
    target.ageTextV = null;
    target.elevatorLl = null;
    target.elevatorTextV = null;
    target.estateTypeLl = null;
    target.estateTypeTextV = null;

    // Removing each listener breaks the reference from the view to the anonymous listener and
    // through it to the fragment; the View field is then nulled so this binding holds nothing
    // either.
    view837.setOnClickListener(null);
    view837 = null;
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
  }
}
