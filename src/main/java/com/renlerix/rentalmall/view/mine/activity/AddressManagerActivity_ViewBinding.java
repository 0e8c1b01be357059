/*
 * Fills the view fields of AddressManagerActivity from its layout, including the address list and
 * the refresh layout that wraps it, and sends clicks on the back area and the submit button to the
 * activity's onViewClicked. Construction has to happen once the content view exists, since a
 * missing or mistyped required view fails right away. unbind nulls every field, detaches both
 * listeners and may be called only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only while bound; unbind checks and clears it.
     */
    private AddressManagerActivity target;

    private View llBackView;
    /**
     * Held so unbind can clear this view's listener after the activity's own mBtnSubmit is nulled.
     */
    private View btnSubmitView;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        // Uses the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // The activity is captured as final by this listener, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
        target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        // Bound here so the activity can attach its refresh and load-more listeners in initViews.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mRvAddress = null;
        target.mSmartRefresh = null;
        target.mBtnSubmit = null;

        // Listeners are cleared last, through the views kept in this object, since the activity's
        // fields are already null by now.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
