package com.norrenia.serviceaccounts.ui.fragment.recruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.ui.fragment.ServiceAccountActions;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The recruit screen of a service account: a job on offer. Its company row opens the company's
 * page; its bottom bar likes, collects, shares, calls the contact and opens the comments.
 */
public class RecruitFragment extends BaseMvpFragment {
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R2.id.cvideo_bottom_commend, R2.id.contrct_ll, R2.id.dianzan_rl, R2.id.image_collect, R2.id.share, R2.id.company_ll})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dianzan_rl) {
            ServiceAccountActions.toggleLike(dianzan, dianzanNum);
        } else if (id == R.id.image_collect) {
            imageCollect.setSelected(!imageCollect.isSelected());
        } else if (id == R.id.share) {
            ServiceAccountActions.share(getContext(), view, postTextV.getText());
        } else if (id == R.id.contrct_ll) {
            ServiceAccountActions.contact(getContext());
        } else if (id == R.id.cvideo_bottom_commend) {
            RouteCenter.navigation(getContext(), RouteCenter.PATH_COMMENT, null);
        } else if (id == R.id.company_ll) {
            RouteCenter.navigation(getContext(), RouteCenter.PATH_COMPANY, null);
        }
    }
}
