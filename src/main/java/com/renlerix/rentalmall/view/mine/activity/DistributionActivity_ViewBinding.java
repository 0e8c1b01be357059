/*
 * Connects DistributionActivity to its layout by filling the title, tab strip and pager fields. It
 * sends back taps, through a debouncing listener, to onViewClicked. unbind clears the fields and
 * detaches that listener, and it throws on a second call.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;

/**
 * Binds DistributionActivity's views and routes the back tap to onViewClicked.
 */
public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  /**
   * The back area has no activity field, so this reference is what lets unbind remove its
   * listener.
   */
  private View llBackView;

  @UiThread
  public DistributionActivity_ViewBinding(DistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // The pager is bound as ViewPagerFix, so the layout's view at this id must be that class, or
    // the lookup throws.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFix.class);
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
    DistributionActivity target = this.target;
    // A null target means unbind has already run, so the binding refuses to run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
