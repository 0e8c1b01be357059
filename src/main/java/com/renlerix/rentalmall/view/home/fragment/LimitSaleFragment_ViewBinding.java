/*
 * Binds LimitSaleFragment's list and refresh-layout fields to the rv_limit_sale and smart_refresh
 * views of the inflated layout, and sets both back to null on unbind. Unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.renlerix.rentalmall.view.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitSaleFragment_ViewBinding implements Unbinder {
    private LimitSaleFragment target;

    public LimitSaleFragment_ViewBinding(LimitSaleFragment target, View source) {
        this.target = target;

        target.mRvLimitSale = Utils.findRequiredViewAsType(source, R.id.rv_limit_sale, "field 'mRvLimitSale'", RecyclerView.class);
        // The lookup throws if smart_refresh is missing or is not a SmartRefreshLayout.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LimitSaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLimitSale = null;
        // With mSmartRefresh back to null, the fragment's handler drops any late reply instead of
        // touching views that are gone.
        target.mSmartRefresh = null;
    }
}
