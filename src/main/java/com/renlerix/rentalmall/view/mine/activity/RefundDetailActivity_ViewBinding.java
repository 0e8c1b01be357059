/*
 * Connects RefundDetailActivity's view fields to the views in its layout and routes clicks on the
 * back area, the submit button and the copy link to onViewClicked. Each field is looked up by id
 * under a root view and cast to the field's type. A view that is missing or of another type makes
 * construction fail with a message naming the field. The three clickable views are also kept here
 * so that unbind can detach their listeners. unbind reverses the binding once: it nulls every
 * bound field of the activity and clears the listeners, and a second call throws.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind detects that it has
   * already run.
   */
  private RefundDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener. The same applies to btnSubmitView and
   * tvCopyView.
   */
  private View llBackView;

  private View btnSubmitView;

  private View tvCopyView;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Found as a plain View first, so the same reference can be cast into mLlBack, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // the listener. DebouncingOnClickListener ignores a click that follows too quickly after the
    // previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mLlIntegralMall = Utils.findRequiredViewAsType(source, R.id.ll_integral_mall, "field 'mLlIntegralMall'", LinearLayout.class);
    // Follows the same pattern as ll_back: the view is bound, kept and wired to onViewClicked,
    // which sends the chat-address request.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'mTvJindu'", TextView.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvShlx = Utils.findRequiredViewAsType(source, R.id.tv_shlx, "field 'mTvShlx'", TextView.class);
    target.mTvShyy = Utils.findRequiredViewAsType(source, R.id.tv_shyy, "field 'mTvShyy'", TextView.class);
    target.mTvYysm = Utils.findRequiredViewAsType(source, R.id.tv_yysm, "field 'mTvYysm'", TextView.class);
    target.mTvSqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    target.mTvTkbh = Utils.findRequiredViewAsType(source, R.id.tv_tkbh, "field 'mTvTkbh'", TextView.class);
    // The copy link is wired the same way. onViewClicked does nothing here until a detail has
    // loaded.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Clearing target first makes unbind one-shot, because a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a layout that is being
    // discarded. Any later access to them in the activity would hit null.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mLlIntegralMall = null;
    target.mBtnSubmit = null;
    target.mIvShop = null;
    target.mTvMoney = null;
    target.mTvNumber = null;
    target.mTvType = null;
    target.mTvJindu = null;
    target.mTvShopTitle = null;
    target.mTvTotalMoney = null;
    target.mTvShlx = null;
    target.mTvShyy = null;
    target.mTvYysm = null;
    target.mTvSqsj = null;
    target.mTvTkbh = null;
    target.mTvCopy = null;
    target.mTvStatus = null;

    // Removing each listener drops the activity reference that the listener captured.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
