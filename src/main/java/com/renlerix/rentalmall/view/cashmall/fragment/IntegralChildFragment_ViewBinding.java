/*
 * Sets IntegralChildFragment's product grid and refresh layout from the inflated view by id, and
 * sets both back to null on unbind. findRequiredViewAsType fails when rv_integral_recommed or
 * smart_refresh is missing or is the wrong type. unbind works only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralChildFragment_ViewBinding implements Unbinder {
  private IntegralChildFragment target;

  public IntegralChildFragment_ViewBinding(IntegralChildFragment target, View source) {
    this.target = target;

    target.mRvIntegralRecommed = Utils.findRequiredViewAsType(source, R.id.rv_integral_recommed, "field 'mRvIntegralRecommed'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIntegralRecommed = null;
    target.mSmartRefresh = null;
  }
}
