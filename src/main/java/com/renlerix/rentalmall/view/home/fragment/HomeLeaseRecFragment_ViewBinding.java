/*
 * Binds HomeLeaseRecFragment's grid field to the rv_home_recommend view of the inflated layout and
 * clears it on unbind. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.renlerix.rentalmall.view.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class HomeLeaseRecFragment_ViewBinding implements Unbinder {
    private HomeLeaseRecFragment target;

    public HomeLeaseRecFragment_ViewBinding(HomeLeaseRecFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout has no rv_home_recommend or that view is not a
        // RecyclerView.
        target.mRvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend, "field 'mRvHomeRecommend'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeLeaseRecFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHomeRecommend = null;
    }
}
