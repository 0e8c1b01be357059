/*
 * Connects RefundsListActivity to its layout by looking up each bound field by id under the source
 * view. The back icon and the right-hand title forward their clicks to onViewClicked. unbind
 * undoes this once: it nulls the fields and detaches the two listeners it kept references to.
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

public class RefundsListActivity_ViewBinding implements Unbinder {
  private RefundsListActivity target;

  /**
   * These are kept only so unbind can remove the click listeners it set.
   */
  private View ivBackView;
  private View tvRighttextView;

  @UiThread
  public RefundsListActivity_ViewBinding(RefundsListActivity target) {
    // Uses the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundsListActivity_ViewBinding(final RefundsListActivity target, View source) {
    this.target = target;

    View view;
    // This view is required: a missing id fails here, and the message quotes the field and method
    // names.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The listener is debounced, so a rapid second tap is ignored instead of running onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    tvRighttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRvRefunds = Utils.findRequiredViewAsType(source, R.id.rv_refunds, "field 'mRvRefunds'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundsListActivity target = this.target;
    // A second unbind is refused with an exception instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mRvRefunds = null;
    target.mSmartRefresh = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRighttextView.setOnClickListener(null);
    tvRighttextView = null;
  }
}
