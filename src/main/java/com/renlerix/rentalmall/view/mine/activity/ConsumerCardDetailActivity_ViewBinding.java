/*
 * Binds the views of a ConsumerCardDetailActivity layout to the activity's fields using Butter
 * Knife utilities, and sends clicks on eight of them to the activity's single onViewClicked
 * handler. The one-argument constructor takes the window's decor view as the search root and
 * passes it to the two-argument constructor. That constructor looks up each id, checks the view's
 * type and stores it on the target. For each clickable view it also keeps its own reference, so
 * the listener can be removed later. unbind nulls the target's fields and detaches every listener,
 * and a second call throws.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumerCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared, which is how unbind
   * detects and rejects a repeat call.
   */
  private ConsumerCardDetailActivity target;

  /**
   * Clickable views are kept here as well as in the target's typed fields, because unbind nulls
   * the target's fields before it detaches the listeners.
   */
  private View llBackView;

  private View tvTitleView;

  private View tvDelectView;

  private View tvCancelView;

  private View tvContactView;

  private View tvRefundView;

  private View tvFinalPayView;

  private View tvPayView;

  @UiThread
  public ConsumerCardDetailActivity_ViewBinding(ConsumerCardDetailActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerCardDetailActivity_ViewBinding(final ConsumerCardDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and the
    // quoted text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View view;
    // A click-bound view is fetched untyped first, so the one reference can be cast for the field
    // and also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is click-bound too, so onViewClicked receives title taps as well as back taps and
    // has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here through mTvSpec are only assigned and get no listener.
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRvCardDetail = Utils.findRequiredViewAsType(source, R.id.rv_card_detail, "field 'mRvCardDetail'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTvTopType = Utils.findRequiredViewAsType(source, R.id.tv_top_type, "field 'mTvTopType'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
    target.mRlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'mRlCard'", RelativeLayout.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    // The six action buttons from here through tv_pay all share onViewClicked. Adding another
    // button needs a field, a listener here and a matching cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'mTvDelect' and method 'onViewClicked'");
    target.mTvDelect = Utils.castView(view, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
    tvDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onViewClicked'");
    target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onViewClicked'");
    target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_final_pay, "field 'mTvFinalPay' and method 'onViewClicked'");
    target.mTvFinalPay = Utils.castView(view, R.id.tv_final_pay, "field 'mTvFinalPay'", TextView.class);
    tvFinalPayView = view;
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
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mIvShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'mIvShopPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerCardDetailActivity target = this.target;
    // Copying target to a local lets this.target be nulled first, while the fields are still
    // cleared through the local. The exception makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views in this layout.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mRvCardDetail = null;
    target.mSmartRefresh = null;
    target.mTvTopType = null;
    target.mTvCardNo = null;
    target.mRlCard = null;
    target.mTvShopTitle = null;
    target.mTvPrice = null;
    target.mTvSpec = null;
    target.mTvDelect = null;
    target.mTvCancel = null;
    target.mTvContact = null;
    target.mTvRefund = null;
    target.mTvFinalPay = null;
    target.mTvPay = null;
    target.mLlBtn = null;
    target.mIvShopPic = null;

    // Each anonymous listener captures the target, so removing the listeners drops the views'
    // references back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvDelectView.setOnClickListener(null);
    tvDelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvFinalPayView.setOnClickListener(null);
    tvFinalPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
