/*
 * Binds MyLeaseActivity's views. The constructor finds each one by id under a source view and
 * stores it in the activity's field. It also gives seven clickable views a debounced listener that
 * calls onViewClicked. The binder keeps its own references to those seven views so that unbind can
 * take their listeners off. unbind may run only once, and it clears the target, every bound field
 * and each listener.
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

public class MyLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private MyLeaseActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View tvPayLeaseView;

  private View llBackView;

  private View tvRepairView;

  private View tvStopLeaseView;

  private View tvKefuView;

  private View tvRepayDetailView;

  private View tvBuyoutView;

  public MyLeaseActivity_ViewBinding(MyLeaseActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyLeaseActivity_ViewBinding(final MyLeaseActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message includes the quoted field description when the id is
    // missing or the view has another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Finding and casting are two steps so the untyped view can also be kept and given a listener.
    // The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on a button that starts a request or a screen runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_repay_detail, "field 'mTvRepayDetail' and method 'onViewClicked'");
    target.mTvRepayDetail = Utils.castView(view, R.id.tv_repay_detail, "field 'mTvRepayDetail'", TextView.class);
    tvRepayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair, "field 'mTvRepair' and method 'onViewClicked'");
    target.mTvRepair = Utils.castView(view, R.id.tv_repair, "field 'mTvRepair'", TextView.class);
    tvRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_lease, "field 'mTvStopLease' and method 'onViewClicked'");
    target.mTvStopLease = Utils.castView(view, R.id.tv_stop_lease, "field 'mTvStopLease'", TextView.class);
    tvStopLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlBtn is bound but gets no listener.
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_lease, "field 'mTvPayLease' and method 'onViewClicked'");
    target.mTvPayLease = Utils.castView(view, R.id.tv_pay_lease, "field 'mTvPayLease'", TextView.class);
    tvPayLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyout, "field 'mTvBuyout' and method 'onViewClicked'");
    target.mTvBuyout = Utils.castView(view, R.id.tv_buyout, "field 'mTvBuyout'", TextView.class);
    tvBuyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mTvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'mTvRent'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'mTvNextTime'", TextView.class);
    target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
    target.mIvShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'mIvShopPic'", ImageView.class);
    // The field is mTvKeFu but the id is tv_kefu, which is the id onViewClicked matches on.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'mTvKeFu' and method 'onViewClicked'");
    target.mTvKeFu = Utils.castView(view, R.id.tv_kefu, "field 'mTvKeFu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyLeaseActivity target = this.target;
    // A null target marks a binder that is already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvRepayDetail = null;
    target.mTvRepair = null;
    target.mTvStopLease = null;
    target.mLlBtn = null;
    target.mTvPayLease = null;
    target.mTvBuyout = null;
    target.mTvShopTitle = null;
    target.mTvRent = null;
    target.mTvDescription = null;
    target.mTvTotalTime = null;
    target.mTvNextTime = null;
    target.mTvRemainTime = null;
    target.mIvShopPic = null;
    target.mTvKeFu = null;

    // Removing the listeners detaches the anonymous listeners, which hold the final target, from
    // the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRepayDetailView.setOnClickListener(null);
    tvRepayDetailView = null;
    tvRepairView.setOnClickListener(null);
    tvRepairView = null;
    tvStopLeaseView.setOnClickListener(null);
    tvStopLeaseView = null;
    tvPayLeaseView.setOnClickListener(null);
    tvPayLeaseView = null;
    tvBuyoutView.setOnClickListener(null);
    tvBuyoutView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
  }
}
