/*
 * Connects OrderDetailActivity to its layout by resolving every order-detail view by id into the
 * activity's fields. Each tappable view also gets a listener that forwards to the activity's
 * single onViewClicked, which must tell the taps apart by view id. The clickable views are also
 * kept in private fields of this binding, so that unbind can remove their listeners after nulling
 * the activity's fields. Construct the binding only after the layout is set, and call unbind at
 * most once.
 */
package com.renlerix.rentalmall.view.mine.activity;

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
 * Binds OrderDetailActivity's views and routes its taps, the two service rows included, to
 * onViewClicked.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled first in unbind.
   */
  private OrderDetailActivity target;

  /**
   * Each View field below mirrors one clickable view and exists so unbind can take its listener
   * off again. Most of these views are also activity fields, but ll_lxkf and ll_rgsh are held only
   * here.
   */
  private View llBackView;

  private View tvRemindView;

  private View tvShouhuoView;

  private View tvEvaluationView;

  private View llWuliuView;

  private View tvCopyView;

  private View tvCancelView;

  private View tvPayView;

  private View tvDelectView;

  private View tvConfirmOrderView;

  private View llLxkfView;

  private View llRgshView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // ll_back serves as the mLlBack field and as a click source, so it is looked up once and
    // reused for both. mIvBack, above it, gets a field only.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These title-bar views get fields but no listeners.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    // tv_remind, tv_shouhuo and tv_evaluation each get a field and a forwarding listener. All
    // three report to the same onViewClicked, whose id check decides which action runs.
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'mTvRemind' and method 'onViewClicked'");
    target.mTvRemind = Utils.castView(view, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuo, "field 'mTvShouhuo' and method 'onViewClicked'");
    target.mTvShouhuo = Utils.castView(view, R.id.tv_shouhuo, "field 'mTvShouhuo'", TextView.class);
    tvShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'mTvEvaluation' and method 'onViewClicked'");
    target.mTvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, phone and address lines are text only.
    target.mTvNameOrPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_or_phone, "field 'mTvNameOrPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // ll_wuliu is a clickable LinearLayout; mTvWuliuDetail and mTvWuliuTime are bound further down
    // as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_wuliu, "field 'mLlWuliu' and method 'onViewClicked'");
    target.mLlWuliu = Utils.castView(view, R.id.ll_wuliu, "field 'mLlWuliu'", LinearLayout.class);
    llWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binding only stores this container; whatever fills it is up to the activity.
    target.mLlOrderDetailShop = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_shop, "field 'mLlOrderDetailShop'", LinearLayout.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    // tv_copy follows the order number and sends its tap to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time and payment-number labels are display-only.
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    // tv_cancel, tv_pay, tv_delect and tv_confirm_order each get a field plus a listener, in the
    // same way as the views above.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'mTvDelect' and method 'onViewClicked'");
    target.mTvDelect = Utils.castView(view, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
    tvDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'mTvConfirmOrder' and method 'onViewClicked'");
    target.mTvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'mTvConfirmOrder'", TextView.class);
    tvConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWuliuDetail = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_detail, "field 'mTvWuliuDetail'", TextView.class);
    target.mTvWuliuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'mTvWuliuTime'", TextView.class);
    target.mTvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'mTvPayNo'", TextView.class);
    // ll_lxkf and ll_rgsh are bound for the method only. The activity has no field for them and
    // sees them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_lxkf, "method 'onViewClicked'");
    llLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rgsh, "method 'onViewClicked'");
    llRgshView = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its views be collected even if the activity object itself
    // lives on.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvOrderType = null;
    target.mTvRemind = null;
    target.mTvShouhuo = null;
    target.mTvEvaluation = null;
    target.mTvNameOrPhone = null;
    target.mTvAddress = null;
    target.mLlWuliu = null;
    target.mLlOrderDetailShop = null;
    target.mTvOrderNo = null;
    target.mTvCopy = null;
    target.mTvCreateTime = null;
    target.mTvPayTime = null;
    target.mTvCancel = null;
    target.mTvPay = null;
    target.mTvDelect = null;
    target.mTvConfirmOrder = null;
    target.mTvWuliuDetail = null;
    target.mTvWuliuTime = null;
    target.mTvPayNo = null;

    // Each listener captures the activity, so any listener left on a surviving view would keep the
    // activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
    tvShouhuoView.setOnClickListener(null);
    tvShouhuoView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    llWuliuView.setOnClickListener(null);
    llWuliuView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvDelectView.setOnClickListener(null);
    tvDelectView = null;
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
    llLxkfView.setOnClickListener(null);
    llLxkfView = null;
    llRgshView.setOnClickListener(null);
    llRgshView = null;
  }
}
