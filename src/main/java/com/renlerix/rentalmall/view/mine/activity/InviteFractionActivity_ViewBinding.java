/*
 * Connects the views of InviteFractionActivity's layout to its fields and routes its two clickable
 * views to onViewClicked. The one-argument constructor searches the activity's window decor view,
 * and the other searches whatever root view it is given. Each lookup fails with its quoted
 * description if the id is missing or the view has another type. unbind undoes all of this: it
 * clears every field, detaches both listeners and refuses a second call.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteFractionActivity_ViewBinding implements Unbinder {
  private InviteFractionActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener again.
   */
  private View llBackView;

  private View tvInviteRuleView;

  public InviteFractionActivity_ViewBinding(InviteFractionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFractionActivity_ViewBinding(final InviteFractionActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // Taps that arrive before the previous tap has been let through again are dropped; the tapped
    // view is passed on so that the activity's switch can pick its case by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_rule, "field 'mTvInviteRule' and method 'onViewClicked'");
    target.mTvInviteRule = Utils.castView(view, R.id.tv_invite_rule, "field 'mTvInviteRule'", TextView.class);
    tvInviteRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvInviteRecord = Utils.findRequiredViewAsType(source, R.id.rv_invite_record, "field 'mRvInviteRecord'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTvNowPoint = Utils.findRequiredViewAsType(source, R.id.tv_now_point, "field 'mTvNowPoint'", TextView.class);
    target.mTvTodayPoint = Utils.findRequiredViewAsType(source, R.id.tv_today_point, "field 'mTvTodayPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFractionActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvInviteRule = null;
    target.mRvInviteRecord = null;
    target.mSmartRefresh = null;
    target.mTvNowPoint = null;
    target.mTvTodayPoint = null;

    // Each anonymous listener holds the activity, so it is removed before the reference to its
    // view is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvInviteRuleView.setOnClickListener(null);
    tvInviteRuleView = null;
  }
}
