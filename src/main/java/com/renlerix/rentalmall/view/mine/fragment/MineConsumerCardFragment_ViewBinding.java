/*
 * Connects a MineConsumerCardFragment to its layout. The constructor finds rv_consumer_card_detail
 * and smart_refresh in the given root and stores them in the fragment, failing if either is
 * missing or of the wrong type; unbind nulls both fields so the fragment no longer holds the
 * views.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineConsumerCardFragment_ViewBinding implements Unbinder {
  private MineConsumerCardFragment target;

  public MineConsumerCardFragment_ViewBinding(MineConsumerCardFragment target, View source) {
    this.target = target;

    target.mRvConsumerCardDetail = Utils.findRequiredViewAsType(source, R.id.rv_consumer_card_detail, "field 'mRvConsumerCardDetail'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineConsumerCardFragment target = this.target;
    // Only the first unbind gets past this check, because it clears target right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvConsumerCardDetail = null;
    target.mSmartRefresh = null;
  }
}
