/*
 * Fills twelve view fields of PayResultActivity from a root view and attaches debounced listeners
 * to four of them, all calling the same onViewClicked with the tapped view. The four clickable
 * views are also held here, so unbind can detach them once the activity's fields are set to null.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

/**
 * Binds PayResultActivity's views and sends the back, retry, home and detail clicks to
 * onViewClicked. unbind undoes both.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * One reference per clickable view, used only by unbind.
   */
  private View ivBackView;

  private View tvGoToPayView;

  private View tvGoToMainView;

  private View tvGoToDetailView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Binds against the window's decor view, so the content view has to be set before.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Here the back click is on iv_back itself, while ll_back below is a plain field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    // The title bar's right text and image get no listener on this screen.
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    // Result icon, text and amount are only bound; their content is left to the activity.
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    // The three action buttons follow one pattern: find, cast, keep, listen; a missing id throws
    // with the field named.
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'mTvGoToPay' and method 'onViewClicked'");
    target.mTvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'mTvGoToPay'", TextView.class);
    tvGoToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_main, "field 'mTvGoToMain' and method 'onViewClicked'");
    target.mTvGoToMain = Utils.castView(view, R.id.tv_go_to_main, "field 'mTvGoToMain'", TextView.class);
    tvGoToMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_detail, "field 'mTvGoToDetail' and method 'onViewClicked'");
    target.mTvGoToDetail = Utils.castView(view, R.id.tv_go_to_detail, "field 'mTvGoToDetail'", TextView.class);
    tvGoToDetailView = view;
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
    PayResultActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mIvResult = null;
    target.mTvResult = null;
    target.mTvPayMoney = null;
    target.mTvGoToPay = null;
    target.mTvGoToMain = null;
    target.mTvGoToDetail = null;

    // The kept references still point at the views after the fields are nulled, so each listener
    // can be removed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoToPayView.setOnClickListener(null);
    tvGoToPayView = null;
    tvGoToMainView.setOnClickListener(null);
    tvGoToMainView = null;
    tvGoToDetailView.setOnClickListener(null);
    tvGoToDetailView = null;
  }
}
