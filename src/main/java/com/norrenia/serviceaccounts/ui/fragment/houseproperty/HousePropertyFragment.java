/*
 * Shows one house on offer. initView attaches a banner adapter to the covers list and asks the
 * presenter for the item whose id is in the fragment's arguments. The presenter answers on the
 * main thread, either through getItemSuccessed, which stores the bean and fills the banner, texts
 * and optional rows, or through getItemFailed, which shows a toast. Taps wait for a loaded bean
 * and bar taps go to ServiceAccountActions. Like and collect come back as a fresh item that
 * redraws the whole screen.
 */
package com.norrenia.serviceaccounts.ui.fragment.houseproperty;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.widget.labels.LabelsView;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.contact.ServiceAccountContract;
import com.norrenia.serviceaccounts.model.HousePropertyBean;
import com.norrenia.serviceaccounts.presenter.ServiceAccountPresenter;
import com.norrenia.serviceaccounts.ui.fragment.ServiceAccountActions;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The house-property screen of a service account: a house on offer, opened with its id
 * (ServiceAccountActions.EXTRA_ID). Its location opens a map; its bottom bar likes, collects,
 * shares, calls the contact and opens the comments.
 */
public class HousePropertyFragment extends BaseMvpFragment<ServiceAccountPresenter<HousePropertyBean>>
        implements ServiceAccountContract.View<HousePropertyBean> {
    /**
     * Views bound by ButterKnife from the layout; the annotations use R2 ids, while onClick
     * compares against R ids at runtime.
     */
    @BindView(R2.id.cover_banner)
    Banner coverBanner;
    @BindView(R2.id.title_textV)
    TextView titleTextV;
    @BindView(R2.id.price_textV)
    TextView priceTextV;
    @BindView(R2.id.unit_textV)
    TextView unitTextV;
    @BindView(R2.id.tag_labels)
    LabelsView tagLabels;
    @BindView(R2.id.loc_textV)
    TextView locTextV;
    @BindView(R2.id.area_textV)
    TextView areaTextV;
    @BindView(R2.id.area_ll)
    LinearLayout areaLl;
    /**
     * degressTextV shows bean.decoration, and degressLl is its row.
     */
    @BindView(R2.id.degress_textV)
    TextView degressTextV;
    @BindView(R2.id.degress_ll)
    LinearLayout degressLl;
    @BindView(R2.id.house_type_textV)
    TextView houseTypeTextV;
    @BindView(R2.id.house_type_ll)
    LinearLayout houseTypeLl;
    @BindView(R2.id.orientation_textV)
    TextView orientationTextV;
    @BindView(R2.id.orientation_ll)
    LinearLayout orientationLl;
    @BindView(R2.id.floor_textV)
    TextView floorTextV;
    @BindView(R2.id.floor_ll)
    LinearLayout floorLl;
    @BindView(R2.id.purpose_textV)
    TextView purposeTextV;
    @BindView(R2.id.purpose_ll)
    LinearLayout purposeLl;
    @BindView(R2.id.enter_time_ll)
    LinearLayout enterTimeLl;
    @BindView(R2.id.enter_time_textV)
    TextView enterTimeTextV;
    @BindView(R2.id.content_textV)
    TextView contentTextV;
    @BindView(R2.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R2.id.two_label_view)
    TwoLabelView twoLabelView;
    @BindView(R2.id.content_viewPager)
    ViewPager contentViewPager;
    @BindView(R2.id.cvideo_bottom_commend)
    LinearLayout cvideoBottomCommend;
    @BindView(R2.id.contrct_imgV)
    ImageView contrctImgV;
    @BindView(R2.id.contrct_ll)
    LinearLayout contrctLl;
    /**
     * dianzan and dianzanNum show the like state and count, and imageCollect the collect state,
     * all set through showStates.
     */
    @BindView(R2.id.dianzan)
    ImageView dianzan;
    @BindView(R2.id.dianzan_num)
    TextView dianzanNum;
    @BindView(R2.id.dianzan_rl)
    RelativeLayout dianzanRl;
    @BindView(R2.id.image_collect)
    ImageView imageCollect;
    @BindView(R2.id.share)
    ImageView share;
    @BindView(R2.id.communtyu_favl_layout)
    LinearLayout communtyuFavlLayout;
    @BindView(R2.id.age_ll)
    LinearLayout ageLl;
    @BindView(R2.id.age_textV)
    TextView ageTextV;
    @BindView(R2.id.elevator_ll)
    LinearLayout elevatorLl;
    @BindView(R2.id.elevator_textV)
    TextView elevatorTextV;
    @BindView(R2.id.estate_type_ll)
    LinearLayout estateTypeLl;
    @BindView(R2.id.estate_type_textV)
    TextView estateTypeTextV;

    /**
     * The item last loaded or changed; it stays null until the first answer, and onClick does
     * nothing until then.
     */
    private HousePropertyBean bean;
    /**
     * The same list the banner adapter was built with; getItemSuccessed refills it in place
     * instead of replacing the adapter.
     */
    private final List<String> covers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_property;
    }

    @Override
    protected ServiceAccountPresenter<HousePropertyBean> getPresenter() {
        // The route also forms the shared link in ServiceAccountActions.share: item 7 is shared as
        // the mobile web URL followed by /serviceaccounts/house?id=7.
        return new ServiceAccountPresenter<>("/serviceaccounts/house", HousePropertyBean.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        super.initView();
        // Each banner page loads its cover URL through the app's image loader.
        coverBanner.setAdapter(new BannerImageAdapter<String>(covers) {
            @Override
            public void onBindView(BannerImageHolder holder, String cover, int position, int size) {
                ImageManager.getImageLoader().loadImage(holder.imageView, cover);
            }
        });
        // The arguments must exist, as ServiceAccountActions.withId sets them; requireArguments
        // throws without them, and a missing EXTRA_ID reads as 0.
        presenter.getItem(requireArguments().getInt(ServiceAccountActions.EXTRA_ID));
    }

    @OnClick({R2.id.loc_textV, R2.id.cvideo_bottom_commend, R2.id.contrct_ll, R2.id.dianzan_rl, R2.id.image_collect, R2.id.share})
    public void onClick(View view) {
        // There is nothing to like, share or call until an item has loaded.
        if (bean == null) {
            return;
        }
        if (view.getId() == R.id.loc_textV) {
            // Opens a map app searching for the location text shown; geo:0,0 with q= asks for a
            // search, not a point, and the text is encoded so spaces and symbols survive.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(locTextV.getText().toString()))));
        } else {
            // The house's title becomes the share title.
            ServiceAccountActions.onBarClick(getContext(), view, presenter, bean, bean.title);
        }
    }

    @Override
    public void getItemSuccessed(HousePropertyBean bean) {
        // This also runs after like and collect, because the backend answers those with the
        // changed item, so every view is set again.
        this.bean = bean;
        // Copies into the adapter's list; null covers leave the banner empty.
        covers.clear();
        if (bean.covers != null) {
            covers.addAll(bean.covers);
        }
        coverBanner.setDatas(covers);
        titleTextV.setText(bean.title);
        priceTextV.setText(bean.price);
        unitTextV.setText(bean.unit);
        tagLabels.setLabels(bean.tags);
        locTextV.setText(bean.location);
        // Each optional row hides itself when its value is null or empty.
        ServiceAccountActions.showRow(areaLl, areaTextV, bean.area);
        ServiceAccountActions.showRow(degressLl, degressTextV, bean.decoration);
        ServiceAccountActions.showRow(houseTypeLl, houseTypeTextV, bean.houseType);
        ServiceAccountActions.showRow(orientationLl, orientationTextV, bean.orientation);
        ServiceAccountActions.showRow(floorLl, floorTextV, bean.floor);
        ServiceAccountActions.showRow(purposeLl, purposeTextV, bean.purpose);
        ServiceAccountActions.showRow(enterTimeLl, enterTimeTextV, bean.enterTime);
        ServiceAccountActions.showRow(ageLl, ageTextV, bean.age);
        ServiceAccountActions.showRow(elevatorLl, elevatorTextV, bean.elevator);
        ServiceAccountActions.showRow(estateTypeLl, estateTypeTextV, bean.estateType);
        contentTextV.setText(bean.content);
        ServiceAccountActions.showStates(bean, dianzan, dianzanNum, imageCollect);
    }

    @Override
    public void getItemFailed(String message) {
        // For a non-200 answer the message reads like "GET /serviceaccounts/house: 404", as
        // ApiRequest.send builds it.
        Toast.makeText(getContext(), getString(R.string.service_failed, message), Toast.LENGTH_SHORT).show();
    }
}
