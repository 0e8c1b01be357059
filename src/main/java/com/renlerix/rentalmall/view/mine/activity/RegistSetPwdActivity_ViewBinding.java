/*
 * Connects the set-password screen's views to fields on a RegistSetPwdActivity and sends clicks on
 * five of them to its onViewClicked. The constructor finds each view by id under a root view and
 * casts it to the field's type. For the back area, the check box, both protocol texts and the
 * submit button, it installs a debouncing listener and keeps the view. unbind clears the fields,
 * then detaches those five listeners, and may run only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class RegistSetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; nulled by unbind so a repeat call can be detected.
   */
  private RegistSetPwdActivity target;

  /**
   * The five views below are the ones that got listeners, kept so unbind can remove them.
   */
  private View llBackView;

  private View checkBoxView;

  private View tvProtocolOneView;

  private View tvProtocolTwoView;

  private View btnSubmitView;

  /**
   * Binds against the decor view, so the activity's content must be set before this runs.
   */
  public RegistSetPwdActivity_ViewBinding(RegistSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or wrong view type throws with the field name, so a
   * layout out of step with the fields fails here.
   */
  public RegistSetPwdActivity_ViewBinding(final RegistSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one call.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Clickable views are found as View first so the same object serves as field, kept view and
    // listener host.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables clicks, so a
    // double tap calls onViewClicked once.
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
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    // The check box gets a listener too, but onViewClicked has no case for its id; tapping it
    // still toggles it, and checkPwd reads that state.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'onViewClicked'");
    target.mCheckBox = Utils.castView(view, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both protocol texts go to onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_protocol_one, "field 'mTvProtocolOne' and method 'onViewClicked'");
    target.mTvProtocolOne = Utils.castView(view, R.id.tv_protocol_one, "field 'mTvProtocolOne'", TextView.class);
    tvProtocolOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_two, "field 'mTvProtocolTwo' and method 'onViewClicked'");
    target.mTvProtocolTwo = Utils.castView(view, R.id.tv_protocol_two, "field 'mTvProtocolTwo'", TextView.class);
    tvProtocolTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit's click reaches onViewClicked, which sends the request only if checkPwd passes.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistSetPwdActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mEdtPwd = null;
    target.mCheckBox = null;
    target.mTvProtocolOne = null;
    target.mTvProtocolTwo = null;
    target.mBtnSubmit = null;

    // Listeners are removed after the fields are cleared, dropping the views' references to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    tvProtocolOneView.setOnClickListener(null);
    tvProtocolOneView = null;
    tvProtocolTwoView.setOnClickListener(null);
    tvProtocolTwoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
