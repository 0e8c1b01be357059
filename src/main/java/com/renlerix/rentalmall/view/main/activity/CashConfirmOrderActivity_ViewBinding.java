/*
 * Connects CashConfirmOrderActivity's view fields to the views in its layout and routes clicks on
 * five of them to its onViewClicked handler. The constructor finds each id under a root view,
 * checks its type and stores it in the matching field of the activity. For each clickable view it
 * also keeps a private reference, so the listener can be removed later. unbind() may run only
 * once: it nulls the activity's fields and detaches the five listeners, and a second call throws.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CashConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CashConfirmOrderActivity target;

  /**
   * Kept only so unbind() can detach the back row's click listener. The four other *View fields
   * below do the same job for their own views.
   */
  private View llBackView;

  private View llChooseAddressView;

  private View llCouponView;

  private View btnSubmitView;

  private View tvProtocolView;

  @UiThread
  public CashConfirmOrderActivity_ViewBinding(CashConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashConfirmOrderActivity_ViewBinding(final CashConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Clickable views are found and cast in two steps, so the same View object can be stored in
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has handled the current
    // one, and this is shared across every such listener. A quick double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here passes itself to the same handler, so that handler must tell
        // the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'mLlChooseAddress' and method 'onViewClicked'");
    target.mLlChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'mLlChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", EditText.class);
    target.mLlOrderList = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'mLlOrderList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
    target.mTvNameOrPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_or_phone, "field 'mTvNameOrPhone'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mTvShopFreight = Utils.findRequiredViewAsType(source, R.id.tv_shop_freight, "field 'mTvShopFreight'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with no listener, so unbind() only nulls this field.
    target.mLlCardNumber = Utils.findRequiredViewAsType(source, R.id.ll_card_number, "field 'mLlCardNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashConfirmOrderActivity target = this.target;
    // Guards against a second unbind(). this.target is cleared right after this, so any later call
    // throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mLlChooseAddress = null;
    target.mEdtIdCard = null;
    target.mLlOrderList = null;
    target.mLlCoupon = null;
    target.mEdtRemark = null;
    target.mBtnSubmit = null;
    target.mTvChooseAddress = null;
    target.mTvNameOrPhone = null;
    target.mTvAddressDetail = null;
    target.mTvCouponName = null;
    target.mTvShopPrice = null;
    target.mTvShopFreight = null;
    target.mTvDiscountPrice = null;
    target.mTvSumPrice = null;
    target.mCheckbox = null;
    target.mTvProtocol = null;
    target.mLlCardNumber = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable, and then the saved references are dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
