/*
 * Binds OilConfrimOrderActivity's annotated fields to views and routes three clicks to its
 * onViewClicked. The constructor looks up each id under the source view, checks its type and
 * assigns it to the matching activity field. ll_back, btn_submit and ll_choose_card also get a
 * DebouncingOnClickListener. unbind reverses all of this and may be called only once.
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
import com.suke.widget.SwitchButton;

public class OilConfrimOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private OilConfrimOrderActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View llBackView;
  private View btnSubmitView;
  private View llChooseCardView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public OilConfrimOrderActivity_ViewBinding(OilConfrimOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilConfrimOrderActivity_ViewBinding(final OilConfrimOrderActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // text, if the id is absent or the view has another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap on submit reaches onViewClicked once.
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
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // Lookup and cast are split for clickable ids because the View itself is also needed to attach
    // the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'mTvAddCard'", TextView.class);
    target.mRlChooseCard = Utils.findRequiredViewAsType(source, R.id.rl_choose_card, "field 'mRlChooseCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_card, "field 'mLlChooseCard' and method 'onViewClicked'");
    target.mLlChooseCard = Utils.castView(view, R.id.ll_choose_card, "field 'mLlChooseCard'", LinearLayout.class);
    llChooseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_vip_number, "field 'mTvVipNumber'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    OilConfrimOrderActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of working on
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields no longer hold the bound views.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mSwitchButton = null;
    target.mIvShop = null;
    target.mTvShopTitle = null;
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvNumber = null;
    target.mBtnSubmit = null;
    target.mTvAddCard = null;
    target.mRlChooseCard = null;
    target.mLlChooseCard = null;
    target.mTvVipNumber = null;
    target.mTvPayMoney = null;
    target.mTvCardNo = null;
    target.mEdtRemark = null;

    // Listeners are removed through the stored views, since the activity fields were nulled above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llChooseCardView.setOnClickListener(null);
    llChooseCardView = null;
  }
}
