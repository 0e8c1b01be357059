/*
 * Connects CreditsActivity to its layout. The constructor fills eleven view fields: the title bar
 * parts, the two money texts, the lease order list and the three clickable texts or areas. It
 * sends back, buy and re-verify taps through debouncing listeners to one onViewClicked, which must
 * branch on view id. unbind nulls every field, detaches the three listeners and may run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Binds CreditsActivity's views and routes the back, buy and re-verify taps to onViewClicked.
 */
public class CreditsActivity_ViewBinding implements Unbinder {
  private CreditsActivity target;

  /**
   * Kept alongside the activity fields so unbind can detach listeners without depending on the
   * activity's state.
   */
  private View llBackView;

  private View tvGoBuyView;

  private View tvRestartView;

  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsActivity_ViewBinding(final CreditsActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // ll_back is both a field and a click source. It is looked up once as a View, then cast to
    // LinearLayout, and the cast throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title bar views without listeners are only located and cast. A missing id throws right away,
    // not at first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'mTvUseMoney'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // tv_go_buy follows the same find, cast, store and listen sequence as ll_back.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'mTvGoBuy' and method 'onViewClicked'");
    target.mTvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'mTvGoBuy'", TextView.class);
    tvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvLeaseOrder = Utils.findRequiredViewAsType(source, R.id.rv_lease_order, "field 'mRvLeaseOrder'", RecyclerView.class);
    // tv_restart is the third click source. All three share onViewClicked, so each needs its own
    // case there.
    view = Utils.findRequiredView(source, R.id.tv_restart, "field 'mTvRestart' and method 'onViewClicked'");
    target.mTvRestart = Utils.castView(view, R.id.tv_restart, "field 'mTvRestart'", TextView.class);
    tvRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsActivity target = this.target;
    // Fails if the binding was already released. target is cleared first, so the state is
    // consistent even if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no references to views
    // after unbinding.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvUseMoney = null;
    target.mTvTotalMoney = null;
    target.mTvGoBuy = null;
    target.mRvLeaseOrder = null;
    target.mTvRestart = null;

    // Listeners are removed before the view references are dropped, so the listeners no longer
    // hold the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
    tvRestartView.setOnClickListener(null);
    tvRestartView = null;
  }
}
