/*
 * Finds the msearchlayout view, which must exist and be a SearchLayout, and stores it in
 * SearchActivity's field; unbind clears it and throws if it is called a second time.
 */
package com.renlerix.rentalmall.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.SearchLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mMsearchlayout = Utils.findRequiredViewAsType(source, R.id.msearchlayout, "field 'mMsearchlayout'", SearchLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsearchlayout = null;
  }
}
