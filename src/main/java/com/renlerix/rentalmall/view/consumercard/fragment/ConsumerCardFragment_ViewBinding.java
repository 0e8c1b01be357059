/*
 * Connects ConsumerCardFragment's annotated fields and its click method to views inside the given
 * root. The constructor looks up each id, failing if a view is missing or of the wrong type, and
 * routes clicks on tv_righttext and iv_rightimg to onViewClicked. unbind later clears those fields
 * and detaches both listeners, and it may run only once.
 */
package com.renlerix.rentalmall.view.consumercard.fragment;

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

public class ConsumerCardFragment_ViewBinding implements Unbinder {
  private ConsumerCardFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set on these two views.
   */
  private View viewTvRighttext;
  private View viewIvRightimg;

  @UiThread
  public ConsumerCardFragment_ViewBinding(final ConsumerCardFragment target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the listener; the quoted text names them in the
    // exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    viewTvRighttext = view;
    // DebouncingOnClickListener filters out clicks that come in quick succession before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rightimg, "field 'mIvRightimg' and method 'onViewClicked'");
    target.mIvRightimg = Utils.castView(view, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    viewIvRightimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRvConsumerCard = Utils.findRequiredViewAsType(source, R.id.rv_consumer_card, "field 'mRvConsumerCard'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerCardFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mRvConsumerCard = null;
    target.mSmartRefresh = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    viewTvRighttext.setOnClickListener(null);
    viewTvRighttext = null;
    viewIvRightimg.setOnClickListener(null);
    viewIvRightimg = null;
  }
}
