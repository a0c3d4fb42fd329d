/*
 * Binds the views of an ask-policy detail screen to fields of an AskPolicyDetailActivity and
 * routes fourteen clickable views to its single onClick method. The constructor looks up each view
 * under the given root, casts it to its field's type, and stores it on the activity. For each
 * clickable view it also keeps its own private reference and attaches a debouncing click listener.
 * unbind reverses this once: it clears every activity field it set and detaches every listener. A
 * second unbind throws.
 */
package com.norrenia.askpolicy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.askpolicy.R;
import com.norrenia.core.widget.CircleImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskPolicyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared at the start of unbind, so a null value
   * marks these bindings as released.
   */
  private AskPolicyDetailActivity target;

  /**
   * This and the other private View fields hold only the views that received a click listener;
   * unbind needs them to detach those listeners after the activity's own fields have been cleared.
   */
  private View view7f0a0160;

  private View view7f0a0705;

  private View view7f0a068d;

  private View view7f0a0872;

  private View view7f0a0875;

  private View view7f0a0878;

  private View view7f0a070e;

  private View view7f0a03dc;

  private View view7f0a0613;

  private View view7f0a0614;

  private View view7f0a03d4;

  private View view7f0a0611;

  private View view7f0a03d3;

  private View view7f0a02e6;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content of the activity.
   */
  public AskPolicyDetailActivity_ViewBinding(AskPolicyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Butter Knife's findRequiredView throws IllegalStateException
   * when a view is missing, and castView or findRequiredViewAsType throw when the view is not of
   * the expected type. The quoted description is used in that error message, so a missing view or
   * a type mismatch fails the whole binding during construction rather than leaving a null field.
   */
  public AskPolicyDetailActivity_ViewBinding(final AskPolicyDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the raw View can be both cast into the activity field and
    // kept for listener removal.
    View view;
    target.policyDetailConsecutiveLayout = Utils.findRequiredViewAsType(source, R.id.policy_detail_consecutive_layout, "field 'policyDetailConsecutiveLayout'", ConsecutiveScrollerLayout.class);
    // Clickable views take two steps, find then cast, because the uncast View is also stored in a
    // private field and given a listener. Plain views use the single findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view7f0a0160 = view;
    // DebouncingOnClickListener drops a rapid repeat click before forwarding to doClick, so a
    // double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to the same onClick, so the activity must branch on
        // the clicked view to tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_title, "field 'policyDetailTitle' and method 'onClick'");
    target.policyDetailTitle = Utils.castView(view, R.id.policy_detail_title, "field 'policyDetailTitle'", TextView.class);
    view7f0a0705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_icon, "field 'authorIcon' and method 'onClick'");
    target.authorIcon = Utils.castView(view, R.id.author_icon, "field 'authorIcon'", CircleImageView.class);
    view7f0a068d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publishTime'", TextView.class);
    target.publishIp = Utils.findRequiredViewAsType(source, R.id.publish_ip, "field 'publishIp'", TextView.class);
    target.textCertification = Utils.findRequiredViewAsType(source, R.id.text_certification, "field 'textCertification'", TextView.class);
    target.locTextV = Utils.findRequiredViewAsType(source, R.id.loc_textV, "field 'locTextV'", TextView.class);
    target.policyDetailHeader = Utils.findRequiredViewAsType(source, R.id.policy_detail_header, "field 'policyDetailHeader'", TextView.class);
    target.officialReplyTabText = Utils.findRequiredViewAsType(source, R.id.official_reply_tab_text, "field 'officialReplyTabText'", TextView.class);
    // The tab underline fields are bound as plain View with no cast, so any view type in the
    // layout is accepted.
    target.officialReplyTabLine = Utils.findRequiredView(source, R.id.official_reply_tab_line, "field 'officialReplyTabLine'");
    view = Utils.findRequiredView(source, R.id.official_reply_tab, "field 'officialReplyTab' and method 'onClick'");
    target.officialReplyTab = Utils.castView(view, R.id.official_reply_tab, "field 'officialReplyTab'", RelativeLayout.class);
    view7f0a0872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userCommentTabText = Utils.findRequiredViewAsType(source, R.id.user_comment_tab_text, "field 'userCommentTabText'", TextView.class);
    target.userCommentTabLine = Utils.findRequiredView(source, R.id.user_comment_tab_line, "field 'userCommentTabLine'");
    view = Utils.findRequiredView(source, R.id.user_comment_tab, "field 'userCommentTab' and method 'onClick'");
    target.userCommentTab = Utils.castView(view, R.id.user_comment_tab, "field 'userCommentTab'", RelativeLayout.class);
    view7f0a0875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mediaTrackingText = Utils.findRequiredViewAsType(source, R.id.media_tracking_text, "field 'mediaTrackingText'", TextView.class);
    target.mediaTrackingLine = Utils.findRequiredView(source, R.id.media_tracking_line, "field 'mediaTrackingLine'");
    view = Utils.findRequiredView(source, R.id.media_tracking_tab, "field 'mediaTrackingTab' and method 'onClick'");
    target.mediaTrackingTab = Utils.castView(view, R.id.media_tracking_tab, "field 'mediaTrackingTab'", RelativeLayout.class);
    view7f0a0878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGroupRecycler = Utils.findRequiredViewAsType(source, R.id.img_group_recycler, "field 'imgGroupRecycler'", RecyclerView.class);
    target.fileGroupRecycler = Utils.findRequiredViewAsType(source, R.id.file_group_recycler, "field 'fileGroupRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.policy_detail_progress, "field 'policyDetailProgress' and method 'onClick'");
    target.policyDetailProgress = Utils.castView(view, R.id.policy_detail_progress, "field 'policyDetailProgress'", LinearLayout.class);
    view7f0a070e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the agree icon is made clickable here; none of the text or count views around it get
    // listeners.
    view = Utils.findRequiredView(source, R.id.icon_policy_agree, "field 'iconPolicyAgree' and method 'onClick'");
    target.iconPolicyAgree = Utils.castView(view, R.id.icon_policy_agree, "field 'iconPolicyAgree'", ImageView.class);
    view7f0a03dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.policyDetailContent = Utils.findRequiredViewAsType(source, R.id.policy_detail_content, "field 'policyDetailContent'", TextView.class);
    target.policyDetailShareCollectLl = Utils.findRequiredViewAsType(source, R.id.policy_detail_share_collect_ll, "field 'policyDetailShareCollectLl'", LinearLayout.class);
    target.policyDetailReplyLl = Utils.findRequiredViewAsType(source, R.id.policy_detail_reply_ll, "field 'policyDetailReplyLl'", LinearLayout.class);
    target.commentBottomViewRl = Utils.findRequiredViewAsType(source, R.id.comment_bottom_view_rl, "field 'commentBottomViewRl'", RelativeLayout.class);
    // The reject delete and reject edit buttons are stored in private fields whose order does not
    // follow the order of the ids. unbind clears each private field separately, so the pairing
    // only has to be consistent between the constructor and unbind.
    view = Utils.findRequiredView(source, R.id.policy_detail_reject_delete, "field 'policyDetailRejectDelete' and method 'onClick'");
    target.policyDetailRejectDelete = Utils.castView(view, R.id.policy_detail_reject_delete, "field 'policyDetailRejectDelete'", LinearLayout.class);
    view7f0a0614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_reject_edit, "field 'policyDetailRejectEdit' and method 'onClick'");
    target.policyDetailRejectEdit = Utils.castView(view, R.id.policy_detail_reject_edit, "field 'policyDetailRejectEdit'", LinearLayout.class);
    view7f0a0613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.policyDetailRejectBottomLl = Utils.findRequiredViewAsType(source, R.id.policy_detail_reject_bottom_ll, "field 'policyDetailRejectBottomLl'", LinearLayout.class);
    target.policyDetailReview = Utils.findRequiredViewAsType(source, R.id.policy_detail_review, "field 'policyDetailReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.policy_detail_delete, "field 'policyDetailDelete' and method 'onClick'");
    target.policyDetailDelete = Utils.castView(view, R.id.policy_detail_delete, "field 'policyDetailDelete'", ImageView.class);
    view7f0a03d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_share, "field 'policyDetailShare' and method 'onClick'");
    target.policyDetailShare = Utils.castView(view, R.id.policy_detail_share, "field 'policyDetailShare'", TextView.class);
    view7f0a0611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_comment, "field 'policyDetailComment' and method 'onClick'");
    target.policyDetailComment = Utils.castView(view, R.id.policy_detail_comment, "field 'policyDetailComment'", TextView.class);
    view7f0a03d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_collect, "field 'policyDetailCollect' and method 'onClick'");
    target.policyDetailCollect = Utils.castView(view, R.id.policy_detail_collect, "field 'policyDetailCollect'", TextView.class);
    view7f0a02e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; clearing the fields releases the views held by the activity, and
   * removing the listeners releases the activity held by each view's listener.
   */
  @Override
  public void unbind() {
    AskPolicyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step fails, a repeat call still reports
    // that the bindings are already cleared.
    this.target = null;

    // Nulls each of the 36 activity fields the constructor assigned, so the activity must not
    // touch these views after unbind.
    target.policyDetailConsecutiveLayout = null;
    target.backImg = null;
    target.policyDetailTitle = null;
    target.authorIcon = null;
    target.authorName = null;
    target.publishTime = null;
    target.publishIp = null;
    target.textCertification = null;
    target.locTextV = null;
    target.policyDetailHeader = null;
    target.officialReplyTabText = null;
    target.officialReplyTabLine = null;
    target.officialReplyTab = null;
    target.userCommentTabText = null;
    target.userCommentTabLine = null;
    target.userCommentTab = null;
    target.mediaTrackingText = null;
    target.mediaTrackingLine = null;
    target.mediaTrackingTab = null;
    target.imgGroupRecycler = null;
    target.fileGroupRecycler = null;
    target.policyDetailProgress = null;
    target.iconPolicyAgree = null;
    target.smartRefreshLayout = null;
    target.policyDetailContent = null;
    target.policyDetailShareCollectLl = null;
    target.policyDetailReplyLl = null;
    target.commentBottomViewRl = null;
    target.policyDetailRejectDelete = null;
    target.policyDetailRejectEdit = null;
    target.policyDetailRejectBottomLl = null;
    target.policyDetailReview = null;
    target.policyDetailDelete = null;
    target.policyDetailShare = null;
    target.policyDetailComment = null;
    target.policyDetailCollect = null;

    // Setting a null listener removes the anonymous listener, which captures the activity; the
    // private reference is then dropped too.
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a0705.setOnClickListener(null);
    view7f0a0705 = null;
    view7f0a068d.setOnClickListener(null);
    view7f0a068d = null;
    view7f0a0872.setOnClickListener(null);
    view7f0a0872 = null;
    view7f0a0875.setOnClickListener(null);
    view7f0a0875 = null;
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a070e.setOnClickListener(null);
    view7f0a070e = null;
    view7f0a03dc.setOnClickListener(null);
    view7f0a03dc = null;
    view7f0a0613.setOnClickListener(null);
    view7f0a0613 = null;
    view7f0a0614.setOnClickListener(null);
    view7f0a0614 = null;
    view7f0a03d4.setOnClickListener(null);
    view7f0a03d4 = null;
    view7f0a0611.setOnClickListener(null);
    view7f0a0611 = null;
    view7f0a03d3.setOnClickListener(null);
    view7f0a03d3 = null;
    view7f0a02e6.setOnClickListener(null);
    view7f0a02e6 = null;
  }
}
