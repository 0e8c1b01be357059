/*
 * Binds the fragment's recommendation RecyclerView and SmartRefreshLayout by id, failing if either
 * view is missing or has another type. unbind nulls both fields and throws when called a second
 * time.
 */
package com.renlerix.rentalmall.view.lease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RentalMallLazyFragment_ViewBinding implements Unbinder {
  private RentalMallLazyFragment target;

  @UiThread
  public RentalMallLazyFragment_ViewBinding(RentalMallLazyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description when the id is absent.
    target.mRvLeaseRecommed = Utils.findRequiredViewAsType(source, R.id.rv_lease_recommed, "field 'mRvLeaseRecommed'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalMallLazyFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLeaseRecommed = null;
    target.mSmartRefresh = null;
  }
}
