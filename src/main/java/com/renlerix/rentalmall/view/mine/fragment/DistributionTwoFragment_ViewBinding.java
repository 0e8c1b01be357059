/*
 * Connects a DistributionTwoFragment to its layout. The constructor looks up rv_distribution and
 * smart_refresh in the given root and assigns them to the fragment, failing if either is missing
 * or of the wrong type; unbind sets both fields back to null.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionTwoFragment_ViewBinding implements Unbinder {
  private DistributionTwoFragment target;

  public DistributionTwoFragment_ViewBinding(DistributionTwoFragment target, View source) {
    this.target = target;

    target.mRvDistribution = Utils.findRequiredViewAsType(source, R.id.rv_distribution, "field 'mRvDistribution'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DistributionTwoFragment target = this.target;
    // Calling unbind twice throws here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDistribution = null;
    target.mSmartRefresh = null;
  }
}
