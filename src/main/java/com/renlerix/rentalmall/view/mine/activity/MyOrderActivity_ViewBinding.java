/*
 * Fills MyOrderActivity's title, right-hand text, tab strip and pager fields from a view tree.
 * Taps on the right-hand text and the back row are sent to onViewClicked. unbind clears both the
 * fields and the listeners, and may run only once.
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
 * Binds MyOrderActivity's views and routes the back and mall-menu taps to onViewClicked.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View tvRighttextView;

  private View llBackView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the window's decor view, so the content view must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A required lookup throws when its id is absent from the layout, and the message names the
    // field or method.
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    tvRighttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // The pager is cast to ViewPagerFix, so the layout must declare that class and not a plain
    // ViewPager.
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
    MyOrderActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Detaching the listeners drops their hold on the activity.
    tvRighttextView.setOnClickListener(null);
    tvRighttextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
