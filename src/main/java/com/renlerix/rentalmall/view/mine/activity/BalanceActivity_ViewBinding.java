/*
 * Connects BalanceActivity to its layout. The constructor looks up each required view, stores the
 * field-backed ones in the activity, and puts a debouncing click listener on the right-text view,
 * the back area and the recharge button. All three listeners call the activity's single
 * onViewClicked, which must tell them apart by view id. unbind undoes both steps, and it may run
 * only once per binding.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BalanceActivity's views and routes the back, withdrawal-records and recharge taps to onViewClicked.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the binding has already been released, so a second
   * unbind throws.
   */
  private BalanceActivity target;

  /**
   * The clicked views are kept here as well as in the activity. ll_back and btn_recharge have no
   * activity field, so unbind could not reach them to remove their listeners any other way.
   */
  private View tvRighttextView;

  private View llBackView;

  private View btnRechargeView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content. This must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_righttext is both stored in a field and listened to, so it is found once as a plain View
    // and then cast. The message names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    tvRighttextView = view;
    // The debouncing listener drops extra taps that follow closely, so a quick double tap sends
    // one click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mRvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'mRvBalance'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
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
    BalanceActivity target = this.target;
    // Clearing target before the views means a repeated call fails here, before it can touch views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mTvBalance = null;
    target.mRvBalance = null;
    target.mSmartRefresh = null;

    // Listeners are removed before the references are dropped, so a detached view cannot call back
    // into a finished activity.
    tvRighttextView.setOnClickListener(null);
    tvRighttextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
