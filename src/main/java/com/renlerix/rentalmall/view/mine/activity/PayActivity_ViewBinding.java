/*
 * Binds PayActivity's view fields to views found under a source view and routes clicks on the back
 * icon and the WeChat and Alipay rows to onViewClicked. The constructor looks up each required
 * view, casts it and stores it on the target, and keeps the three clickable views. unbind() nulls
 * the fields and removes those listeners, and it may run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners after the target's
   * fields are cleared.
   */
  private View ivBackView;

  private View rlWxpayView;

  private View rlAlipayView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAccountPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_price, "field 'mTvAccountPrice'", TextView.class);
    target.mIconWeixin = Utils.findRequiredViewAsType(source, R.id.icon_weixin, "field 'mIconWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'mRlWxpay' and method 'onViewClicked'");
    target.mRlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'mRlWxpay'", RelativeLayout.class);
    rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIconZhifubao = Utils.findRequiredViewAsType(source, R.id.icon_zhifubao, "field 'mIconZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'mRlAlipay' and method 'onViewClicked'");
    target.mRlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'mRlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException. Clearing this.target first
   * means a partly finished unbind is never repeated.
   */
  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvPayType = null;
    target.mTvPrice = null;
    target.mTvAccountPrice = null;
    target.mIconWeixin = null;
    target.mRlWxpay = null;
    target.mIconZhifubao = null;
    target.mRlAlipay = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which hold
    // the target captured in the constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
  }
}
