/*
 * Shows one recruit item that a ServiceAccountPresenter reads for the "/serviceaccounts/recruit"
 * path and RecruitBean type. initView builds the horizontal album list, then asks the presenter
 * for the item whose id came in the arguments. The presenter answers through getItemSuccessed or
 * getItemFailed. On success the bean is stored, the text rows and album are filled, and the like
 * and collect states are shown. Until that answer the bean field is null and every bound click is
 * ignored. Company-row clicks route to the company page, and all other bar clicks go to
 * ServiceAccountActions.onBarClick with the presenter and bean.
 */
package com.norrenia.serviceaccounts.ui.fragment.recruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.contact.ServiceAccountContract;
import com.norrenia.serviceaccounts.model.RecruitBean;
import com.norrenia.serviceaccounts.presenter.ServiceAccountPresenter;
import com.norrenia.serviceaccounts.ui.fragment.ServiceAccountActions;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The recruit screen of a service account: a job on offer, opened with its id
 * (ServiceAccountActions.EXTRA_ID). Its company row opens the company's page; its bottom bar likes,
 * collects, shares, calls the contact and opens the comments.
 */
public class RecruitFragment extends BaseMvpFragment<ServiceAccountPresenter<RecruitBean>>
        implements ServiceAccountContract.View<RecruitBean> {
    @BindView(R2.id.post_textV)
    TextView postTextV;
    @BindView(R2.id.city_textV)
    TextView cityTextV;
    @BindView(R2.id.experience_textV)
    TextView experienceTextV;
    @BindView(R2.id.nature_textV)
    TextView natureTextV;
    @BindView(R2.id.education_textV)
    TextView educationTextV;
    @BindView(R2.id.price_textV)
    TextView priceTextV;
    @BindView(R2.id.post_desc_textV)
    TextView postDescTextV;
    @BindView(R2.id.post_weal_ll)
    LinearLayout postWealLl;
    @BindView(R2.id.post_weal_textV)
    TextView postWealTextV;
    @BindView(R2.id.album_ll)
    LinearLayout albumLl;
    @BindView(R2.id.album_recyclerV)
    RecyclerView albumRecyclerV;
    @BindView(R2.id.company_cover_imgV)
    QMUIRadiusImageView companyCoverImgV;
    @BindView(R2.id.company_name_textV)
    TextView companyNameTextV;
    @BindView(R2.id.company_desc_textV)
    TextView companyDescTextV;
    @BindView(R2.id.company_loc_textV)
    TextView companyLocTextV;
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
    @BindView(R2.id.company_ll)
    QMUILinearLayout companyLl;

    /**
     * Null until getItemSuccessed runs; onClick uses it as the sign that the item has loaded.
     */
    private RecruitBean bean;
    /**
     * The adapter is built with this list object, so it is refilled in place rather than replaced.
     */
    private final List<String> album = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> albumAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit;
    }

    @Override
    protected ServiceAccountPresenter<RecruitBean> getPresenter() {
        // The generic type ties the presenter's answer to RecruitBean, the type getItemSuccessed
        // receives.
        return new ServiceAccountPresenter<>("/serviceaccounts/recruit", RecruitBean.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each album entry is an image address string, which the app's image loader puts into the
        // row's album_image view.
        albumAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recruit_album, album) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageManager.getImageLoader().loadImage((ImageView) helper.getView(R.id.album_image), item);
            }
        };
        // Horizontal and not reversed, so the album scrolls side to side from its first image.
        albumRecyclerV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        albumRecyclerV.setAdapter(albumAdapter);
        // requireArguments throws if the fragment was made without a bundle, and getInt gives 0
        // when the id key is missing. The request comes after the adapter is set because
        // getItemSuccessed calls notifyDataSetChanged on it.
        presenter.getItem(requireArguments().getInt(ServiceAccountActions.EXTRA_ID));
    }

    @OnClick({R2.id.cvideo_bottom_commend, R2.id.contrct_ll, R2.id.dianzan_rl, R2.id.image_collect, R2.id.share, R2.id.company_ll})
    public void onClick(View view) {
        // Before the item loads, clicks on every bound view do nothing.
        if (bean == null) {
            return;
        }
        // Only the company row is handled here; every other bound view goes to the shared bar
        // handler together with the post title.
        if (view.getId() == R.id.company_ll) {
            // The company id is passed as text, e.g. companyId 17 becomes "17".
            RouteCenter.navigation(getContext(), RouteCenter.PATH_COMPANY, String.valueOf(bean.companyId));
        } else {
            ServiceAccountActions.onBarClick(getContext(), view, presenter, bean, bean.post);
        }
    }

    @Override
    public void getItemSuccessed(RecruitBean bean) {
        this.bean = bean;
        postTextV.setText(bean.post);
        cityTextV.setText(bean.city);
        experienceTextV.setText(bean.experience);
        natureTextV.setText(bean.nature);
        educationTextV.setText(bean.education);
        priceTextV.setText(bean.salary);
        postDescTextV.setText(bean.description);
        // The welfare row and its text are handed to ServiceAccountActions.showRow instead of a
        // plain setText.
        ServiceAccountActions.showRow(postWealLl, postWealTextV, bean.welfare);
        // Clearing first makes a second answer replace the album instead of appending to it. A
        // null album leaves the list empty, which hides the album section below.
        album.clear();
        if (bean.album != null) {
            album.addAll(bean.album);
        }
        albumAdapter.notifyDataSetChanged();
        // E.g. three image addresses show the section with three images; none sets it GONE, so it
        // takes no space.
        albumLl.setVisibility(album.isEmpty() ? View.GONE : View.VISIBLE);
        ImageManager.getImageLoader().loadImage(companyCoverImgV, bean.companyCover);
        companyNameTextV.setText(bean.companyName);
        companyDescTextV.setText(bean.companyDesc);
        companyLocTextV.setText(bean.companyLocation);
        // The like icon, like count and collect icon are set from the bean's state.
        ServiceAccountActions.showStates(bean, dianzan, dianzanNum, imageCollect);
    }

    @Override
    public void getItemFailed(String message) {
        // The presenter's message is filled into the service_failed string; nothing else changes,
        // and bean keeps its earlier value.
        Toast.makeText(getContext(), getString(R.string.service_failed, message), Toast.LENGTH_SHORT).show();
    }
}
