/*
 * Looks up each of MallShopListActivity's twelve view fields under a root view. The six clickable
 * ones get a debounced listener that forwards the tapped view to the activity's single
 * onViewClicked, which tells them apart. Each clickable view is also kept in a field here, so
 * unbind can detach its listener after the activity fields are cleared.
 */
package com.renlerix.rentalmall.view.main.activity;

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

/**
 * Binds MallShopListActivity's title bar, sort tabs and list, and sends the back, filter and four
 * sort-tab clicks to onViewClicked. unbind undoes both.
 */
public class MallShopListActivity_ViewBinding implements Unbinder {
  private MallShopListActivity target;

  /**
   * One view reference per clickable view follows, each held only for unbind.
   */
  private View llBackView;

  private View ivRightimgView;

  private View tvAllView;

  private View tvSaleView;

  private View tvPopView;

  private View tvPriceView;

  @UiThread
  public MallShopListActivity_ViewBinding(MallShopListActivity target) {
    // Searches the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallShopListActivity_ViewBinding(final MallShopListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found, cast to their field type and given a listener, in that order; a
    // missing id or wrong view type throws with the field named in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only ll_back carries the back click; iv_back is bound as a plain field.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    // The right-hand image is clickable, while tv_righttext beside it is not.
    view = Utils.findRequiredView(source, R.id.iv_rightimg, "field 'mIvRightimg' and method 'onViewClicked'");
    target.mIvRightimg = Utils.castView(view, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    ivRightimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    // The four sort tabs share the same pattern and the same handler, so onViewClicked must switch
    // on the view id.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'onViewClicked'");
    target.mTvSale = Utils.castView(view, R.id.tv_sale, "field 'mTvSale'", TextView.class);
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop, "field 'mTvPop' and method 'onViewClicked'");
    target.mTvPop = Utils.castView(view, R.id.tv_pop, "field 'mTvPop'", TextView.class);
    tvPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and its refresh layout get no listeners here.
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallShopListActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvAll = null;
    target.mTvSale = null;
    target.mTvPop = null;
    target.mTvPrice = null;
    target.mRvShop = null;
    target.mSmartRefresh = null;

    // Listeners are removed through the kept references, not the cleared fields, so this still
    // works after the fields are nulled.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivRightimgView.setOnClickListener(null);
    ivRightimgView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvPopView.setOnClickListener(null);
    tvPopView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
  }
}
