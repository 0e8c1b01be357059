/*
 * Binds each view field of IntegralConfirmOrderActivity by id from a root view, with Utils failing
 * if a required view is missing or has the wrong type. Clicks on the back, choose-address and
 * submit views are routed to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners and works once; a second call throws IllegalStateException.
 */
package com.renlerix.rentalmall.view.main.activity;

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

public class IntegralConfirmOrderActivity_ViewBinding implements Unbinder {
  private IntegralConfirmOrderActivity target;

  private View ivBackView;

  private View llChooseAddressView;

  private View btnSubmitView;

  /**
   * Uses the window decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public IntegralConfirmOrderActivity_ViewBinding(IntegralConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralConfirmOrderActivity_ViewBinding(final IntegralConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on a later main-thread
    // post, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only and get no listener.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
    target.mTvNameOrPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_or_phone, "field 'mTvNameOrPhone'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'mLlChooseAddress' and method 'onViewClicked'");
    target.mLlChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'mLlChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOrderList = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'mLlOrderList'", LinearLayout.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mTvShopFreight = Utils.findRequiredViewAsType(source, R.id.tv_shop_freight, "field 'mTvShopFreight'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    // Debouncing here keeps a double tap on submit from opening two confirm dialogs.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralConfirmOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvChooseAddress = null;
    target.mTvNameOrPhone = null;
    target.mTvAddressDetail = null;
    target.mLlChooseAddress = null;
    target.mLlOrderList = null;
    target.mLlCoupon = null;
    target.mEdtRemark = null;
    target.mTvShopPrice = null;
    target.mTvShopFreight = null;
    target.mTvDiscountPrice = null;
    target.mBtnSubmit = null;
    target.mTvTotalPrice = null;

    // Detaching listeners drops the anonymous classes' references to target, letting the activity
    // be released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
