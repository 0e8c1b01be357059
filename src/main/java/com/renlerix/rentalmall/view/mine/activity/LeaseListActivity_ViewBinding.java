/*
 * Binds views from a LeaseListActivity layout into the activity's fields and sends clicks on the
 * back container and the right-hand image to the activity's onViewClicked. The constructor looks
 * up each view by id under a source view, casts it to the field's declared type, and keeps the two
 * clickable views in fields of its own. unbind later uses those fields to detach the listeners.
 * unbind clears every field the constructor set and may run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;

public class LeaseListActivity_ViewBinding implements Unbinder {
  private LeaseListActivity target;

  /**
   * Held only so unbind can remove the click listener attached to ll_back.
   */
  private View llBackView;

  /**
   * Held only so unbind can remove the click listener attached to iv_rightimg.
   */
  private View ivRightimgView;

  @UiThread
  public LeaseListActivity_ViewBinding(LeaseListActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseListActivity_ViewBinding(final LeaseListActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is fetched untyped first because the same instance is both cast into mLlBack and
    // given the click listener below.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing wrapper drops repeated taps that arrive in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rightimg, "field 'mIvRightimg' and method 'onViewClicked'");
    target.mIvRightimg = Utils.castView(view, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    ivRightimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFix.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseListActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTabs = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mViewpager = null;

    // Removing the listener drops its reference to the activity, which would otherwise stay
    // reachable from the view.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivRightimgView.setOnClickListener(null);
    ivRightimgView = null;
  }
}
