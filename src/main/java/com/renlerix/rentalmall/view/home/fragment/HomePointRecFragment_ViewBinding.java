/*
 * Binds HomePointRecFragment's grid field to the rv_home_recommend view of the inflated layout and
 * clears it on unbind. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.renlerix.rentalmall.view.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class HomePointRecFragment_ViewBinding implements Unbinder {
    private HomePointRecFragment target;

    public HomePointRecFragment_ViewBinding(HomePointRecFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout has no rv_home_recommend or that view is not a
        // RecyclerView.
        target.mRvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend, "field 'mRvHomeRecommend'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePointRecFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHomeRecommend = null;
    }
}
