package com.renlerix.rentalmall.view.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionFragment_ViewBinding implements Unbinder {
  private DistributionFragment target;

  public DistributionFragment_ViewBinding(DistributionFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or of the wrong type, naming the field in the message.
    target.mRvDistribution = Utils.findRequiredViewAsType(source, R.id.rv_distribution, "field 'mRvDistribution'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DistributionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDistribution = null;
    target.mSmartRefresh = null;
  }
}
