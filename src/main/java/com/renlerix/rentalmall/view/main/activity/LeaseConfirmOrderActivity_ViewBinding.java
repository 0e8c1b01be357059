/*
 * Connects LeaseConfirmOrderActivity's annotated fields to the views found under a source view,
 * and sends clicks on six of them to the activity's single onViewClicked method. The one-argument
 * constructor uses the activity window's decor view as that source. unbind clears every field and
 * listener it set, and a second call throws.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class LeaseConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private LeaseConfirmOrderActivity target;

  /**
   * The six clickable views are kept so unbind can remove their listeners.
   */
  private View llBackView;

  private View llChooseAddressView;

  private View btnSubmitView;

  private View llCouponView;

  private View tvProtocolOneView;

  private View tvProtocolTwoView;

  public LeaseConfirmOrderActivity_ViewBinding(LeaseConfirmOrderActivity target) {
    // The decor view is the window's root, so every id lookup searches the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted description when the id is missing from the layout
   * or the view has another type, so a layout change surfaces here and not later as a null field.
   */
  public LeaseConfirmOrderActivity_ViewBinding(final LeaseConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The raw view is fetched before the cast so the same reference can be stored and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // Butter Knife's debouncing listener drops a rapid repeat click, which keeps a double tap from
    // starting two screens or two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id-card field and most display views get no listener and are only filled or read by the
    // activity.
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", EditText.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvRentalTime = Utils.findRequiredViewAsType(source, R.id.tv_rental_time, "field 'mTvRentalTime'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mTvMonthLeasePrice = Utils.findRequiredViewAsType(source, R.id.tv_month_lease_price, "field 'mTvMonthLeasePrice'", TextView.class);
    target.mTvAccident = Utils.findRequiredViewAsType(source, R.id.tv_accident, "field 'mTvAccident'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_one, "field 'mTvProtocolOne' and method 'onViewClicked'");
    target.mTvProtocolOne = Utils.castView(view, R.id.tv_protocol_one, "field 'mTvProtocolOne'", TextView.class);
    tvProtocolOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_two, "field 'mTvProtocolTwo' and method 'onViewClicked'");
    target.mTvProtocolTwo = Utils.castView(view, R.id.tv_protocol_two, "field 'mTvProtocolTwo'", TextView.class);
    tvProtocolTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox has no listener; the activity reads its state only when submit is pressed.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LeaseConfirmOrderActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    // Field references are nulled so the activity no longer holds the views once the bindings are
    // cleared.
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
    target.mEdtIdCard = null;
    target.mIvShop = null;
    target.mTvShopTitle = null;
    target.mTvType = null;
    target.mTvPrice = null;
    target.mTvRentalTime = null;
    target.mTvDeposit = null;
    target.mTvMonthLeasePrice = null;
    target.mTvAccident = null;
    target.mBtnSubmit = null;
    target.mTvCouponName = null;
    target.mLlCoupon = null;
    target.mTvProtocolOne = null;
    target.mTvProtocolTwo = null;
    target.mCheckbox = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    tvProtocolOneView.setOnClickListener(null);
    tvProtocolOneView = null;
    tvProtocolTwoView.setOnClickListener(null);
    tvProtocolTwoView = null;
  }
}
