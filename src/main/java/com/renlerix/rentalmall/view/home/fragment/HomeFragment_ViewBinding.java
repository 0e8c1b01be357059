/*
 * Binds `HomeFragment`'s view fields to views in the inflated layout and routes four of those
 * views' taps to `onViewClicked`. The constructor looks up each required id, assigns it to the
 * fragment's field and attaches a debouncing click listener to the four clickable views. It keeps
 * its own references to those four views so that `unbind` can detach their listeners. `unbind`
 * then clears every field. Calling `unbind` a second time throws.
 */
package com.renlerix.rentalmall.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.AutoHeightViewPager;
import com.renlerix.rentalmall.conpoment.widget.JudgeNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiaosu.view.text.VerticalRollingTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * These four view references are kept only so that `unbind` can remove their click listeners.
   */
  private View llSearchView;

  private View tvPositioningView;

  private View llLitmitTimeView;

  private View llInviteStandardView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with the quoted field description if the id is absent or the
    // view has another type.
    target.mVerticalRollingTextView = Utils.findRequiredViewAsType(source, R.id.verticalRollingView, "field 'mVerticalRollingTextView'", VerticalRollingTextView.class);
    target.mRvLimitTime = Utils.findRequiredViewAsType(source, R.id.rv_limited_time, "field 'mRvLimitTime'", RecyclerView.class);
    target.mRvInviteStandard = Utils.findRequiredViewAsType(source, R.id.rv_invite_standard, "field 'mRvInviteStandard'", RecyclerView.class);
    target.mRvConsumerCard = Utils.findRequiredViewAsType(source, R.id.rv_consumer_card, "field 'mRvConsumerCard'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoHeightViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // `findRequiredView` followed by `castView` lets one lookup serve both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // `onViewClicked`, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positioning, "field 'mTvPositioning' and method 'onViewClicked'");
    target.mTvPositioning = Utils.castView(view, R.id.tv_positioning, "field 'mTvPositioning'", TextView.class);
    tvPositioningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain `TextView`, with no click listener.
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_litmit_time, "field 'mLlLitmitTime' and method 'onViewClicked'");
    target.mLlLitmitTime = Utils.castView(view, R.id.ll_litmit_time, "field 'mLlLitmitTime'", LinearLayout.class);
    llLitmitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_standard, "field 'mLlInviteStandard' and method 'onViewClicked'");
    target.mLlInviteStandard = Utils.castView(view, R.id.ll_invite_standard, "field 'mLlInviteStandard'", LinearLayout.class);
    llInviteStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the already-cleared check holds even if a later step fails.
    this.target = null;

    target.mVerticalRollingTextView = null;
    target.mRvLimitTime = null;
    target.mRvInviteStandard = null;
    target.mRvConsumerCard = null;
    target.viewPager = null;
    target.scrollView = null;
    target.mSmartRefresh = null;
    target.mTabs = null;
    target.mLlSearch = null;
    target.mTvPositioning = null;
    target.mEtSearchContent = null;
    target.mBanner = null;
    target.mLlLitmitTime = null;
    target.mLlInviteStandard = null;

    // Removing the listeners drops their captured fragment reference, so the views no longer reach
    // the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvPositioningView.setOnClickListener(null);
    tvPositioningView = null;
    llLitmitTimeView.setOnClickListener(null);
    llLitmitTimeView = null;
    llInviteStandardView.setOnClickListener(null);
    llInviteStandardView = null;
  }
}
