/*
 * Links IntegralSubPagerFragment's two view fields to the views with ids rv_integral_sub_pager and
 * smart_refresh inside a given root view, and clears them again on unbind. Each lookup throws an
 * exception naming the field if the view is missing or of the wrong type. unbind may be called
 * only once, because the first call nulls the target.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * fragment_integral_sub_pager 绑定类
 */
public class IntegralSubPagerFragment_ViewBinding implements Unbinder {

    private IntegralSubPagerFragment target;

    /**
     * source is the fragment's inflated view, and it must contain both ids.
     */
    @UiThread
    public IntegralSubPagerFragment_ViewBinding(IntegralSubPagerFragment target, View source) {
        this.target = target;

        target.mRvIntegralSubPager = Utils.findRequiredViewAsType(source, R.id.rv_integral_sub_pager, "field 'mRvIntegralSubPager'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralSubPagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing the fields is what makes a second unbind throw.
        this.target = null;

        target.mRvIntegralSubPager = null;
        target.mSmartRefresh = null;
    }
}
