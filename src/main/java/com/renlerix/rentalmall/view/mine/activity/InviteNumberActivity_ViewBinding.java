/*
 * Connects the views of InviteNumberActivity's layout to its fields and routes the back button,
 * the rules text and the team text to onViewClicked. The one-argument constructor searches the
 * activity's window decor view, and the other searches the root it is given. Each lookup throws
 * with its quoted description when the id is missing or the view is not of the expected type, so
 * the layout must hold every id named here. unbind clears all fields and the three listeners, and
 * it throws if the bindings were already cleared.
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

public class InviteNumberActivity_ViewBinding implements Unbinder {
  private InviteNumberActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View llBackView;

  private View tvRuleView;

  private View tvTeamView;

  public InviteNumberActivity_ViewBinding(InviteNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteNumberActivity_ViewBinding(final InviteNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // Taps that arrive before the previous one has been let through again are dropped; the tapped
    // view goes to onViewClicked so that its switch can tell the three views apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same steps as the two clickable views above: find, cast, keep, then listen.
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'mTvTeam' and method 'onViewClicked'");
    target.mTvTeam = Utils.castView(view, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvInviteRecord = Utils.findRequiredViewAsType(source, R.id.rv_invite_record, "field 'mRvInviteRecord'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTvNowCode = Utils.findRequiredViewAsType(source, R.id.tv_now_code, "field 'mTvNowCode'", TextView.class);
    target.mTvTodayCode = Utils.findRequiredViewAsType(source, R.id.tv_today_code, "field 'mTvTodayCode'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call to unbind throws rather than working on
    // fields that are already null.
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvRule = null;
    target.mTvTeam = null;
    target.mRvInviteRecord = null;
    target.mSmartRefresh = null;
    target.mTvNowCode = null;
    target.mTvTodayCode = null;

    // Each anonymous listener holds the activity, so detaching them leaves the views with no path
    // back to it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
  }
}
