/*
 * Connects the settings screen's views to fields on a SettingActivity and sends clicks on five of
 * them to its onViewClicked. The constructor finds each view by id under a root view, casts it,
 * and installs a debouncing listener on the back area, the change-password row, the submit button,
 * the protocol row and the about row. It keeps each of those views so unbind can detach the
 * listeners after clearing the activity's fields. unbind may be called only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; nulled by unbind, which a second unbind detects and rejects.
   */
  private SettingActivity target;

  /**
   * Each kept view below matches one listener installed in the constructor and removed in unbind.
   */
  private View llBackView;

  private View llChangePwdView;

  private View btnSubmitView;

  private View llProtocolView;

  private View llAboutView;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required: a missing id or a wrong view type throws with the field name at bind
   * time.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one call.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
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
    // The change-password row opens ChangePwdActivity through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'mLlChangePwd' and method 'onViewClicked'");
    target.mLlChangePwd = Utils.castView(view, R.id.ll_change_pwd, "field 'mLlChangePwd'", LinearLayout.class);
    llChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit's click reaches onViewClicked, which calls DataCleanUtils.cleanData and closes the
    // screen.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol row is bound before the about row; onViewClicked matches by id, so the order
    // has no effect.
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'mLlProtocol' and method 'onViewClicked'");
    target.mLlProtocol = Utils.castView(view, R.id.ll_protocol, "field 'mLlProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a double tap opens AboutActivity once.
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mLlChangePwd = null;
    target.mBtnSubmit = null;
    target.mLlProtocol = null;
    target.mLlAbout = null;

    // Removing the five listeners drops their references to the activity so the views no longer
    // keep it alive.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChangePwdView.setOnClickListener(null);
    llChangePwdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
