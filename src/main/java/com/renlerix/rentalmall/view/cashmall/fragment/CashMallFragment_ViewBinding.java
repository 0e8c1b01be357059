/*
 * Connects CashMallFragment's tab bar and pager to views under the given root; unbind clears them
 * and throws if called twice.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class CashMallFragment_ViewBinding implements Unbinder {
  private CashMallFragment target;

  /**
   * Only a root-view constructor exists, since a fragment has no window to fall back on; either
   * missing id throws.
   */
  @UiThread
  public CashMallFragment_ViewBinding(CashMallFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashMallFragment target = this.target;
    // target doubles as the bound flag, null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
  }
}
