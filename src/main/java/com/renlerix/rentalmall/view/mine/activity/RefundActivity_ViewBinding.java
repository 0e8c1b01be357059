/*
 * Binds RefundActivity's view fields and its click handling. The constructor looks up each view by
 * id under a root view, which defaults to the window's decor view, and stores it in the matching
 * activity field. For the five clickable views it also attaches a debouncing listener that
 * forwards to the activity's single onViewClicked, and it keeps those views so unbind can detach
 * the listeners. unbind nulls every field and may run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class RefundActivity_ViewBinding implements Unbinder {
    /**
     * target stays non-null from construction until unbind, which uses null to detect a second
     * call.
     */
    private RefundActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View llBackView;

    private View tvFeedTypeView;

    private View llMoneyView;

    private View llFksmView;

    private View btnSubmitView;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // The decor view is the root, so any id in the activity's layout is found; the content
        // view must already be set, because required lookups throw when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step; the quoted description is used in
        // the error message if the view is absent or of another type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Clickable views are found and cast in separate steps so the same View object can be kept
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks; all five listeners call the same
        // onViewClicked, which branches on the view id.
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
        target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
        target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        // tv_feed_type is both the click target that opens the picker and the text view that shows
        // the picked type.
        view = Utils.findRequiredView(source, R.id.tv_feed_type, "field 'mTvFeedType' and method 'onViewClicked'");
        target.mTvFeedType = Utils.castView(view, R.id.tv_feed_type, "field 'mTvFeedType'", TextView.class);
        tvFeedTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
        target.mEdtRefundQuestion = Utils.findRequiredViewAsType(source, R.id.edt_refund_question, "field 'mEdtRefundQuestion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_money, "field 'mLlMoney' and method 'onViewClicked'");
        target.mLlMoney = Utils.castView(view, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
        llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fksm, "field 'mLlFksm' and method 'onViewClicked'");
        target.mLlFksm = Utils.castView(view, R.id.ll_fksm, "field 'mLlFksm'", LinearLayout.class);
        llFksmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtFeedDetail = Utils.findRequiredViewAsType(source, R.id.edt_feed_detail, "field 'mEdtFeedDetail'", EditText.class);
        target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'mPhotoRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks the binding as released before any field is touched.
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mIvShop = null;
        target.mTvShopTitle = null;
        target.mTvType = null;
        target.mTvMoney = null;
        target.mTvNumber = null;
        target.mTvFeedType = null;
        target.mLlType = null;
        target.mEdtRefundQuestion = null;
        target.mLlMoney = null;
        target.mLlFksm = null;
        target.mEdtFeedDetail = null;
        target.mPhotoRv = null;
        target.mBtnSubmit = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity through target.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvFeedTypeView.setOnClickListener(null);
        tvFeedTypeView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        llFksmView.setOnClickListener(null);
        llFksmView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
