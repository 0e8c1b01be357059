/*
 * Connects each view field of ApplyLeaseActivity to the view with the matching id under a source
 * view, and sends clicks on the back, choose-address, submit and time views to onViewClicked.
 * Every lookup is required: ButterKnife's Utils throws IllegalStateException, quoting the given
 * field description, when an id is missing or the view has another type. unbind reverses all of
 * it, nulling the fields and removing the listeners, and may be called only once.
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

public class ApplyLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null marks the binding as cleared.
   */
  private ApplyLeaseActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View llBackView;
  private View llChooseAddressView;
  private View btnSubmitView;
  private View tvTimeView;

  @UiThread
  public ApplyLeaseActivity_ViewBinding(ApplyLeaseActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLeaseActivity_ViewBinding(final ApplyLeaseActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Finding and casting in separate steps lets the same view be stored in the field and also
    // given a listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, then forwards the view to onViewClicked, which switches on its id.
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
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
    target.mTvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mTvNamePhone'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'mLlChooseAddress' and method 'onViewClicked'");
    target.mLlChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'mLlChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    // Same debounced forwarding as the back view, so one handler serves all four clickable ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'mEdtQuestion'", EditText.class);
    target.mLlQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvTime is both a bound field and a click source, which opens the date picker.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with no listener.
    target.mLlChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'mLlChooseTime'", LinearLayout.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'mPhotoRv'", RecyclerView.class);
    target.mLlChoosePic = Utils.findRequiredViewAsType(source, R.id.ll_choose_pic, "field 'mLlChoosePic'", LinearLayout.class);
    target.mTvLeaseSku = Utils.findRequiredViewAsType(source, R.id.tv_lease_sku, "field 'mTvLeaseSku'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLeaseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mIvShop = null;
    target.mTvShopTitle = null;
    target.mTvMoney = null;
    target.mTvNumber = null;
    target.mTvChooseAddress = null;
    target.mTvNamePhone = null;
    target.mTvAddressDetail = null;
    target.mLlChooseAddress = null;
    target.mEdtQuestion = null;
    target.mLlQuestion = null;
    target.mBtnSubmit = null;
    target.mTvTime = null;
    target.mLlChooseTime = null;
    target.mPhotoRv = null;
    target.mLlChoosePic = null;
    target.mTvLeaseSku = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
