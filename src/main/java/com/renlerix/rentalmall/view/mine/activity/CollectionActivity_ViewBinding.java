/*
 * Connects CollectionActivity's bound fields to views found under a root view, which by default is
 * the activity's decor view. It also sends clicks on the back container to onViewClicked. Each
 * view lookup fails with a message naming the field when the id is missing from the layout. unbind
 * reverses the work: it clears the fields and the click listener, and it can run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    private View llBackView;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // With no root given, views are looked up in the whole window, starting from the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view;
        // The message names both the field and the method, because this one view serves both the
        // mLlBack field and the click binding.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        // The view is kept here so that unbind can remove its click listener even after the
        // target's fields are cleared.
        llBackView = view;
        // The debouncing listener ignores further clicks until its re-enable step runs on the main
        // thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchView.class);
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        target.mRvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'mRvCollection'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind finds target already null and throws, because the first call clears
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mSearch = null;
        target.mRlActionbar = null;
        target.mRvCollection = null;
        target.mSmartRefresh = null;

        // Removing the listener lets go of the anonymous class, which holds a reference to the
        // activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
