/*
 * Connects ShopCartActivity's annotated fields and its click method to the views of its layout.
 * The constructor looks up each view by id and fails, with the field name in the message, if one
 * is missing. Clicks on the back area, the select-all box and the pay button are routed to
 * onViewClicked. unbind clears the fields and those listeners, and may run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings are already gone.
   */
  private ShopCartActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View llBackView;

  private View allChekboxView;

  private View tvGoToPayView;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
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
    target.mLvShopCart = Utils.findRequiredViewAsType(source, R.id.lv_shopcart, "field 'mLvShopCart'", ListView.class);
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'mAllChekbox' and method 'onViewClicked'");
    target.mAllChekbox = Utils.castView(view, R.id.all_chekbox, "field 'mAllChekbox'", CheckBox.class);
    allChekboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'mTvGoToPay' and method 'onViewClicked'");
    target.mTvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'mTvGoToPay'", TextView.class);
    tvGoToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mLvShopCart = null;
    target.mAllChekbox = null;
    target.mTvTotalPrice = null;
    target.mTvGoToPay = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    allChekboxView.setOnClickListener(null);
    allChekboxView = null;
    tvGoToPayView.setOnClickListener(null);
    tvGoToPayView = null;
  }
}
