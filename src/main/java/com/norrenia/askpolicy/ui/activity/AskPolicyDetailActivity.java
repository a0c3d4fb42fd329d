/*
 * Shows one ask-policy item and lets the user act on it, talking to AskPolicyDetailPresenter
 * through the AskPolicyDetailContract.View callbacks. initView reads the item id from the intent
 * and starts a refresh, which asks the presenter for the item; getDetailSuccessed stores it in
 * bean and fills the views, the image and file lists and the entries under the selected tab. Agree
 * and collect answers come back through the same getDetailSuccessed, so the screen is redrawn from
 * the changed item, while a delete answer closes the screen. bean stays null until the first
 * answer, and the actions that need it do nothing before then.
 */
package com.norrenia.askpolicy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.norrenia.askpolicy.R;
import com.norrenia.askpolicy.R2;
import com.norrenia.askpolicy.contact.AskPolicyDetailContract;
import com.norrenia.askpolicy.presenter.AskPolicyDetailPresenter;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one ask-policy item, opened with its id, and lets the user agree, collect, share or delete
 * it. Pull to refresh loads it again.
 */
public class AskPolicyDetailActivity extends BaseMvpActivity<AskPolicyDetailPresenter> implements AskPolicyDetailContract.View {
    @BindView(R2.id.policy_detail_consecutive_layout)
    ConsecutiveScrollerLayout policyDetailConsecutiveLayout;
    @BindView(R2.id.back_img)
    ImageView backImg;
    @BindView(R2.id.policy_detail_title)
    TextView policyDetailTitle;
    @BindView(R2.id.author_icon)
    CircleImageView authorIcon;
    @BindView(R2.id.author_name)
    TextView authorName;
    @BindView(R2.id.publish_time)
    TextView publishTime;
    @BindView(R2.id.publish_ip)
    TextView publishIp;
    @BindView(R2.id.text_certification)
    TextView textCertification;
    @BindView(R2.id.loc_textV)
    TextView locTextV;
    @BindView(R2.id.policy_detail_header)
    TextView policyDetailHeader;
    @BindView(R2.id.official_reply_tab_text)
    TextView officialReplyTabText;
    @BindView(R2.id.official_reply_tab_line)
    View officialReplyTabLine;
    @BindView(R2.id.official_reply_tab)
    RelativeLayout officialReplyTab;
    @BindView(R2.id.user_comment_tab_text)
    TextView userCommentTabText;
    @BindView(R2.id.user_comment_tab_line)
    View userCommentTabLine;
    @BindView(R2.id.user_comment_tab)
    RelativeLayout userCommentTab;
    @BindView(R2.id.media_tracking_text)
    TextView mediaTrackingText;
    @BindView(R2.id.media_tracking_line)
    View mediaTrackingLine;
    @BindView(R2.id.media_tracking_tab)
    RelativeLayout mediaTrackingTab;
    @BindView(R2.id.img_group_recycler)
    RecyclerView imgGroupRecycler;
    @BindView(R2.id.file_group_recycler)
    RecyclerView fileGroupRecycler;
    @BindView(R2.id.policy_detail_progress)
    LinearLayout policyDetailProgress;
    @BindView(R2.id.icon_policy_agree)
    ImageView iconPolicyAgree;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.policy_detail_content)
    TextView policyDetailContent;
    @BindView(R2.id.policy_detail_share_collect_ll)
    LinearLayout policyDetailShareCollectLl;
    @BindView(R2.id.policy_detail_reply_ll)
    LinearLayout policyDetailReplyLl;
    @BindView(R2.id.comment_bottom_view_rl)
    RelativeLayout commentBottomViewRl;
    @BindView(R2.id.policy_detail_reject_delete)
    LinearLayout policyDetailRejectDelete;
    @BindView(R2.id.policy_detail_reject_edit)
    LinearLayout policyDetailRejectEdit;
    @BindView(R2.id.policy_detail_reject_bottom_ll)
    LinearLayout policyDetailRejectBottomLl;
    @BindView(R2.id.policy_detail_review)
    TextView policyDetailReview;
    @BindView(R2.id.policy_detail_delete)
    ImageView policyDetailDelete;
    @BindView(R2.id.policy_detail_share)
    TextView policyDetailShare;
    @BindView(R2.id.policy_detail_comment)
    TextView policyDetailComment;
    @BindView(R2.id.policy_detail_collect)
    TextView policyDetailCollect;

    /**
     * Item id from the intent, sent with every presenter call; 0 when the extra is missing.
     */
    private int id;
    /**
     * Last item the presenter answered with; null before the first answer, which showEntries,
     * share and the author click check for.
     */
    private AskPolicyDetailBean bean;
    /**
     * Backing list of imageAdapter; getDetailSuccessed refills it in place, since the adapter was
     * built on this same list object.
     */
    private final List<String> images = new ArrayList<>();
    private final List<String> files = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> imageAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> fileAdapter;
    /**
     * One of the three tab layouts; showEntries reads it to pick which entry list to show.
     */
    private View selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_askpolicy_detail;
    }

    @Override
    protected AskPolicyDetailPresenter getPresenter() {
        return new AskPolicyDetailPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getIntExtra(RouteCenter.AskpolicyRouter.EXTRA_ID, 0);
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_askpolicy_image, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageManager.getImageLoader().loadImage((ImageView) helper.getView(R.id.item_image), item);
            }
        };
        fileAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_askpolicy_file, files) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_file_textV, item);
            }
        };
        imgGroupRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgGroupRecycler.setAdapter(imageAdapter);
        fileGroupRecycler.setLayoutManager(new LinearLayoutManager(this));
        fileGroupRecycler.setAdapter(fileAdapter);
        // Every refresh, the first from autoRefresh below and later ones from a pull, loads the
        // item again by id.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDetail(id);
            }
        });
        // Selects the official-reply tab before any item is loaded; showEntries then only clears
        // the entry area because bean is still null.
        selectTab(officialReplyTab);
        // Starts the refresh and fires the listener above, which makes the first detail request;
        // getDetailSuccessed or getDetailFailed ends it.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R2.id.back_img, R2.id.policy_detail_title, R2.id.author_icon, R2.id.official_reply_tab,
            R2.id.user_comment_tab, R2.id.media_tracking_tab, R2.id.policy_detail_progress, R2.id.icon_policy_agree,
            R2.id.policy_detail_reject_delete, R2.id.policy_detail_reject_edit, R2.id.policy_detail_delete,
            R2.id.policy_detail_share, R2.id.policy_detail_comment, R2.id.policy_detail_collect})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_img) {
            finish();
        } else if (viewId == R.id.official_reply_tab || viewId == R.id.user_comment_tab || viewId == R.id.media_tracking_tab) {
            selectTab(view);
        } else if (viewId == R.id.icon_policy_agree) {
            // Agree and collect toggle on the backend; the changed item comes back through
            // getDetailSuccessed, which updates the selected states.
            presenter.agree(id);
        } else if (viewId == R.id.policy_detail_collect) {
            presenter.collect(id);
        } else if (viewId == R.id.policy_detail_delete || viewId == R.id.policy_detail_reject_delete) {
            // Both delete buttons, the header one and the one on the rejected bar, send the same
            // delete; deleteSuccessed then closes the screen.
            presenter.delete(id);
        } else if (viewId == R.id.policy_detail_share) {
            share(view);
        } else if (viewId == R.id.policy_detail_title || viewId == R.id.author_icon) {
            // The author page needs bean.authorId, so title and avatar clicks do nothing until the
            // item has loaded.
            if (bean != null) {
                RouteCenter.navigation(this, RouteCenter.PATH_AUTHOR, String.valueOf(bean.authorId));
            }
        } else if (viewId == R.id.policy_detail_progress) {
            // The progress, comment and edit pages take the id from the intent, so they open even
            // before the item loads.
            RouteCenter.navigation(this, RouteCenter.PATH_ASKPOLICY_PROGRESS, String.valueOf(id));
        } else if (viewId == R.id.policy_detail_comment) {
            RouteCenter.navigation(this, RouteCenter.PATH_COMMENT, String.valueOf(id));
        } else if (viewId == R.id.policy_detail_reject_edit) {
            RouteCenter.navigation(this, RouteCenter.PATH_ASKPOLICY_EDIT, String.valueOf(id));
        }
    }

    /**
     * Marks the tab selected (its text and underline) and the other two not, and shows its entries.
     */
    private void selectTab(View tab) {
        selectedTab = tab;
        // Each tab's text is selected and its underline visible only when it is the tab passed;
        // the other underlines become INVISIBLE rather than GONE, so they keep their space in the
        // tab row.
        officialReplyTabText.setSelected(tab == officialReplyTab);
        officialReplyTabLine.setVisibility(tab == officialReplyTab ? View.VISIBLE : View.INVISIBLE);
        userCommentTabText.setSelected(tab == userCommentTab);
        userCommentTabLine.setVisibility(tab == userCommentTab ? View.VISIBLE : View.INVISIBLE);
        mediaTrackingText.setSelected(tab == mediaTrackingTab);
        mediaTrackingLine.setVisibility(tab == mediaTrackingTab ? View.VISIBLE : View.INVISIBLE);
        showEntries();
    }

    /**
     * Shows the loaded item's entries under the selected tab, a line each, or one line saying that
     * there are none yet.
     */
    private void showEntries() {
        // Cleared first so switching tabs or reloading never stacks old lines under new ones.
        policyDetailReplyLl.removeAllViews();
        if (bean == null) {
            return;
        }
        // Any tab other than the official-reply and user-comment tabs falls through to the media
        // reports.
        List<AskPolicyDetailBean.Entry> entries = selectedTab == officialReplyTab ? bean.officialReplies
                : selectedTab == userCommentTab ? bean.userComments : bean.mediaReports;
        if (entries == null || entries.isEmpty()) {
            addEntryLine(getString(R.string.askpolicy_no_entries));
            return;
        }
        for (AskPolicyDetailBean.Entry entry : entries) {
            // Each line is the askpolicy_entry string filled with the entry's name, time and
            // content, in that order.
            addEntryLine(getString(R.string.askpolicy_entry, entry.name, entry.time, entry.content));
        }
    }

    private void addEntryLine(String text) {
        TextView line = new TextView(this);
        // 12dp turned into pixels: at density 2.0 this gives 24 px left and right and 12 px top
        // and bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        line.setPadding(padding, padding / 2, padding, padding / 2);
        line.setText(text);
        policyDetailReplyLl.addView(line);
    }

    /**
     * Sharing needs the loaded title and header, so it does nothing before the first answer.
     */
    private void share(View anchor) {
        if (bean == null) {
            return;
        }
        ShareContent content = new ShareContent();
        content.title = bean.title;
        content.disc = bean.header;
        // The shared link is the mobile web base plus the item's path; for id 42 it ends in
        // "/askpolicy/detail?id=42".
        content.url = AppApiManager.getInstance().getMobileWebUrl() + "/askpolicy/detail?id=" + bean.id;
        BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(this, null, content, null);
        popupWindow.showShareLayout();
        popupWindow.setDeleteVisible(false);
        popupWindow.show(anchor);
    }

    @Override
    public void getDetailSuccessed(AskPolicyDetailBean bean) {
        this.bean = bean;
        smartRefreshLayout.finishRefresh();
        policyDetailTitle.setText(bean.title);
        policyDetailContent.setText(bean.content);
        authorName.setText(bean.authorName);
        ImageManager.getImageLoader().loadImage(authorIcon, bean.authorIcon);
        textCertification.setText(bean.certification);
        textCertification.setVisibility(bean.certification == null || bean.certification.isEmpty() ? View.GONE : View.VISIBLE);
        publishTime.setText(bean.createTime);
        publishIp.setText(getString(R.string.askpolicy_ip, bean.ip));
        locTextV.setText(bean.location);
        policyDetailHeader.setText(getString(R.string.askpolicy_header, bean.header));
        // reviewState is an index into askpolicy_review_states: state 0 shows the first string and
        // state 2 the third, so it must lie within the array.
        policyDetailReview.setText(getResources().getStringArray(R.array.askpolicy_review_states)[bean.reviewState]);
        // A rejected item shows the reject bar with delete and edit in place of the comment bar;
        // any other state shows the comment bar.
        boolean rejected = bean.reviewState == AskPolicyDetailBean.REVIEW_REJECTED;
        policyDetailRejectBottomLl.setVisibility(rejected ? View.VISIBLE : View.GONE);
        commentBottomViewRl.setVisibility(rejected ? View.GONE : View.VISIBLE);
        // The selected states follow the backend's agree and collect flags, so after a tap the
        // icon changes only when the answer arrives.
        iconPolicyAgree.setSelected(bean.agree);
        policyDetailCollect.setSelected(bean.collect);
        policyDetailCollect.setText(bean.collect ? R.string.askpolicy_collected : R.string.askpolicy_collect);
        // Cleared and refilled in place rather than replaced, because imageAdapter holds this
        // list; a null images field leaves it empty, and files are handled the same way below.
        images.clear();
        if (bean.images != null) {
            images.addAll(bean.images);
        }
        imageAdapter.notifyDataSetChanged();
        files.clear();
        if (bean.files != null) {
            files.addAll(bean.files);
        }
        fileAdapter.notifyDataSetChanged();
        // Redraws the entries of whichever tab is selected from the new item.
        showEntries();
    }

    @Override
    public void getDetailFailed(String message) {
        // Ends the refresh and shows the message; bean and the views keep the last item, and
        // failed agree, collect and delete calls land here too.
        smartRefreshLayout.finishRefresh();
        Toast.makeText(this, getString(R.string.askpolicy_failed, message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteSuccessed() {
        // Reached only from a delete answer; the screen closes because the item is gone.
        Toast.makeText(this, R.string.askpolicy_deleted, Toast.LENGTH_SHORT).show();
        finish();
    }
}
