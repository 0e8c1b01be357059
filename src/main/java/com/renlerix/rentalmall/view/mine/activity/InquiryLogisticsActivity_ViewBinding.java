/*
 * Binds the logistics screen's title-bar views and the mLlContent container that holds the step
 * rows, assigning each to the activity's fields, and sends clicks on iv_back to onViewClicked.
 * Each lookup throws if its id is missing or the view has the wrong type. unbind nulls the seven
 * fields and removes the back listener, and a second call throws.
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

public class InquiryLogisticsActivity_ViewBinding implements Unbinder {
  private InquiryLogisticsActivity target;

  /**
   * Kept so the listener can be removed after target.mIvBack has been cleared.
   */
  private View viewIvBack;

  @UiThread
  public InquiryLogisticsActivity_ViewBinding(InquiryLogisticsActivity target) {
    // Searches the whole activity layout by rooting the lookup at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryLogisticsActivity_ViewBinding(final InquiryLogisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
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
    // initLeaseStep clears and refills this container, so it must exist in the layout as a
    // LinearLayout.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryLogisticsActivity target = this.target;
    // The first unbind sets target to null, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mLlContent = null;

    // Removing the listener drops its captured activity reference.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
