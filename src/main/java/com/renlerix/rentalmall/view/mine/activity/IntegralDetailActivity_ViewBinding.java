/*
 * Connects each view field of IntegralDetailActivity to its view by id and routes clicks on the
 * back area, the rule text and the mall text to onViewClicked. The constructor fills every field
 * and keeps the three clickable views, and unbind later nulls the fields and removes those
 * listeners, so a binding can be unbound once. Lookups are required, so the layout must already be
 * set and must hold every id with the expected type, or construction throws.
 */
package com.renlerix.rentalmall.view.mine.activity;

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

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses its null to detect a second call.
     */
    private IntegralDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views after the activity
     * fields are cleared.
     */
    private View mLlBackView;
    private View mTvRuleView;
    private View mTvJumpMallView;

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // with a matching id is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // findRequiredView throws when the id is absent, and castView throws if the view is not a
        // LinearLayout; the description strings go into those exception messages.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        mLlBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been reset on the main thread, then passes the view to onViewClicked, which switches on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
        target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
        target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        mTvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvIntegralPoint = Utils.findRequiredViewAsType(source, R.id.tv_integral_point, "field 'mTvIntegralPoint'", TextView.class);
        target.mTvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'mTvTotalIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump_mall, "field 'mTvJumpMall' and method 'onViewClicked'");
        target.mTvJumpMall = Utils.castView(view, R.id.tv_jump_mall, "field 'mTvJumpMall'", TextView.class);
        mTvJumpMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvIntegralRecord = Utils.findRequiredViewAsType(source, R.id.rv_integral_record, "field 'mRvIntegralRecord'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mTvRule = null;
        target.mTvIntegralPoint = null;
        target.mTvTotalIntegral = null;
        target.mTvJumpMall = null;
        target.mRvIntegralRecord = null;
        target.mSmartRefresh = null;

        // Listeners are removed through the kept views, not the activity fields, because those
        // fields were just set to null.
        mLlBackView.setOnClickListener(null);
        mLlBackView = null;
        mTvRuleView.setOnClickListener(null);
        mTvRuleView = null;
        mTvJumpMallView.setOnClickListener(null);
        mTvJumpMallView = null;
    }
}
