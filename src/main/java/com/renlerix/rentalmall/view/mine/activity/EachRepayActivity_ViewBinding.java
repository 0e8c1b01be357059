/*
 * Connects EachRepayActivity to its layout by filling the title and the repayment list fields. It
 * sends back taps, through a debouncing listener, to onViewClicked. unbind nulls those fields,
 * detaches the listener and throws if it is called again.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

/**
 * Binds EachRepayActivity's views and routes the back tap to onViewClicked.
 */
public class EachRepayActivity_ViewBinding implements Unbinder {
  private EachRepayActivity target;

  /**
   * The back area has no activity field, so this reference is kept for unbind to detach its
   * listener.
   */
  private View llBackView;

  @UiThread
  public EachRepayActivity_ViewBinding(EachRepayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EachRepayActivity_ViewBinding(final EachRepayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The list must be a RecyclerView at rv_repay, or the binding throws while the activity is
    // being set up.
    target.mRvRepay = Utils.findRequiredViewAsType(source, R.id.rv_repay, "field 'mRvRepay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    EachRepayActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvRepay = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
