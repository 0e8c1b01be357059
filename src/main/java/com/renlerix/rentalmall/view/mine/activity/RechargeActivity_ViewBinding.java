/*
 * Binds RechargeActivity's view fields to the views found under a source view and routes clicks on
 * the ll_back row to onViewClicked. The constructor looks up every field as a required view of the
 * declared type, so a missing id or a wrong view type stops binding. Only ll_back is kept in
 * llBackView so that unbind() can remove its listener. unbind() clears every field on the target
 * and may run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.MyRadioGroup;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View llBackView;

  /**
   * Searches from the window's decor view, so this constructor works only after the activity has
   * set its content view.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // ll_back is fetched once as a plain View and then cast, because the same instance must both
    // fill mLlBack and get the click listener stored through llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRbFifty = Utils.findRequiredViewAsType(source, R.id.rb_fifty, "field 'mRbFifty'", RadioButton.class);
    target.mRbHundred = Utils.findRequiredViewAsType(source, R.id.rb_hundred, "field 'mRbHundred'", RadioButton.class);
    target.mRbTwoHundred = Utils.findRequiredViewAsType(source, R.id.rb_two_hundred, "field 'mRbTwoHundred'", RadioButton.class);
    target.mEdtOther = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'mEdtOther'", EditText.class);
    // The two radio groups are looked up as MyRadioGroup, so the layout must use that widget class
    // at these ids or the typed lookup fails.
    target.mMyRg = Utils.findRequiredViewAsType(source, R.id.my_rg, "field 'mMyRg'", MyRadioGroup.class);
    target.mRbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'mRbZfb'", RadioButton.class);
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    target.mMyGroup = Utils.findRequiredViewAsType(source, R.id.my_group, "field 'mMyGroup'", MyRadioGroup.class);
  }

  /**
   * A second call throws because target is already null. Fields are cleared before the listener is
   * detached, and both are needed so that neither the target nor the listener keeps the activity
   * reachable.
   */
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mRbFifty = null;
    target.mRbHundred = null;
    target.mRbTwoHundred = null;
    target.mEdtOther = null;
    target.mMyRg = null;
    target.mRbZfb = null;
    target.mRbWx = null;
    target.mMyGroup = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
