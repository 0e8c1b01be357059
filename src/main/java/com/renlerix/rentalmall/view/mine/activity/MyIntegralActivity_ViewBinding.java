/*
 * Looks up MyIntegralActivity's title, points total, two lists and refresh layout in a view tree
 * and writes each into the activity's field. It also wires the right-hand text and the back row to
 * the activity's onViewClicked. Binding happens once, in a constructor; unbind reverses it, and a
 * second unbind throws.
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
 * Binds MyIntegralActivity's views and routes the back and points-detail taps to onViewClicked.
 */
public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as spent.
   */
  private MyIntegralActivity target;

  /**
   * Kept only so unbind can take off the click listener, which captures the activity.
   */
  private View tvRighttextView;

  private View llBackView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_righttext is both a field and a click source, so it is found once as a plain View, cast
    // for the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    tvRighttextView = view;
    // ButterKnife's debouncing listener ignores a tap that comes before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'mRvSign'", RecyclerView.class);
    target.mRvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'mRvIntegral'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The activity has no field for ll_back; llBackView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above instead of touching views
    // that are already released.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mTvIntegral = null;
    target.mRvSign = null;
    target.mRvIntegral = null;
    target.mSmartRefresh = null;

    // Each anonymous listener holds the activity, so removing them stops a surviving view from
    // keeping it reachable.
    tvRighttextView.setOnClickListener(null);
    tvRighttextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
