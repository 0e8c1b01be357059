/*
 * Connects MyCardListActivity's eight view fields to views found by id in a root view. It also
 * sends clicks on the back area and on the right-hand image to onViewClicked. The two views that
 * carry these listeners are kept so that unbind can remove the listeners. unbind then nulls every
 * bound field and the stored target, and a second call throws.
 */
package com.renlerix.rentalmall.view.consumercard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * activity_my_card_list 绑定类
 */
public class MyCardListActivity_ViewBinding implements Unbinder {

    private MyCardListActivity target;

    private View llBackClickView;
    private View ivRightimgClickView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    @UiThread
    public MyCardListActivity_ViewBinding(MyCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCardListActivity_ViewBinding(MyCardListActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, makes the lookup throw an exception naming the
        // field, so every id here must exist in the layout.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // The message names both the field and the click method, because this one view serves
        // both.
        View mLlBackView = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(mLlBackView, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        // Kept so unbind can detach this listener later.
        llBackClickView = mLlBackView;
            // The debouncing listener ignores a click that arrives while an earlier one is still
            // pending, which helps keep a fast double tap from running onViewClicked twice.
            mLlBackView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
        View mIvRightimgView = Utils.findRequiredView(source, R.id.iv_rightimg, "field 'mIvRightimg' and method 'onViewClicked'");
        target.mIvRightimg = Utils.castView(mIvRightimgView, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
        // Kept for the same reason as llBackClickView.
        ivRightimgClickView = mIvRightimgView;
            mIvRightimgView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        target.mRvMyCard = Utils.findRequiredViewAsType(source, R.id.rv_my_card, "field 'mRvMyCard'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first is what makes a repeated unbind throw above.
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mRvMyCard = null;
        target.mSmartRefresh = null;

        // Removing the listeners means these views no longer reach the activity through them.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        ivRightimgClickView.setOnClickListener(null);
        ivRightimgClickView = null;
    }
}
