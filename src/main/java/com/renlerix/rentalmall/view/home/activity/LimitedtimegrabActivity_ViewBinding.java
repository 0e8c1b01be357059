/*
 * Connects LimitedtimegrabActivity's annotated fields to views and routes clicks on ll_back to
 * onViewClicked. When built from the activity alone, it searches the window's decor view. The
 * constructor fails if any id is missing or of the wrong type. unbind nulls every field and
 * removes the listener, and it may run only once.
 */
package com.renlerix.rentalmall.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;

public class LimitedtimegrabActivity_ViewBinding implements Unbinder {
  private LimitedtimegrabActivity target;

  /**
   * Held only so that unbind can take the listener back off ll_back.
   */
  private View viewLlBack;

  @UiThread
  public LimitedtimegrabActivity_ViewBinding(LimitedtimegrabActivity target) {
    // The decor view is the window's root, so every view inflated from the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedtimegrabActivity_ViewBinding(final LimitedtimegrabActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The same view fills mLlBack and gets the listener; the quoted text names both in the
    // exception thrown if ll_back is absent.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    // Quick repeated taps are filtered out before they reach onViewClicked, which finishes the
    // activity.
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
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFix.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedtimegrabActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTabs = null;
    target.mViewpager = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
