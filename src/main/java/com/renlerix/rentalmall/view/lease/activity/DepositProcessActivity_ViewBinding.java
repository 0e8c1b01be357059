/*
 * Fills DepositProcessActivity's widget fields by looking up resource IDs in a source view, and
 * sends clicks on eight of those widgets to the activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring in one pass, in layout-ID order. unbind
 * reverses this: it clears the activity's fields, then detaches the listeners through references
 * kept here. The first constructor searches the window's decor view, so it only finds widgets
 * after the activity has set its content layout.
 */
package com.renlerix.rentalmall.view.lease.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class DepositProcessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and relies on that null to reject a second
   * call.
   */
  private DepositProcessActivity target;

  /**
   * This field and the seven View fields below hold the clickable widgets only so unbind can
   * remove their listeners after the activity's own fields have already been nulled.
   */
  private View llBackView;

  private View btnSubmitOneView;

  private View btnSubmitTwoView;

  private View btnSubmitThreeView;

  private View btnSubmitFourView;

  private View btnSubmitFiveView;

  private View btnBackView;

  private View btnSeeDetailView;

  public DepositProcessActivity_ViewBinding(DepositProcessActivity target) {
    // The decor view is the window's root, so every ID in the activity's content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking an explicit source lets the same lookups run against any root view that contains these
   * IDs; target is final because the anonymous listeners below capture it.
   */
  public DepositProcessActivity_ViewBinding(final DepositProcessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and checks its type in one step, failing with an
    // exception that quotes the given field description when the ID is missing or the widget has a
    // different type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View view;
    // Clickable widgets are looked up as plain Views first, because the same reference is needed
    // for the field cast, the stored listener field and setOnClickListener; the description names
    // both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap on a submit button
    // reaches the activity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view through unchanged, so onViewClicked must tell the
        // eight widgets apart by their IDs.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_one, "field 'mBtnSubmitOne' and method 'onViewClicked'");
    target.mBtnSubmitOne = Utils.castView(view, R.id.btn_submit_one, "field 'mBtnSubmitOne'", Button.class);
    btnSubmitOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDepositOne = Utils.findRequiredViewAsType(source, R.id.ll_deposit_one, "field 'mLlDepositOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_two, "field 'mBtnSubmitTwo' and method 'onViewClicked'");
    target.mBtnSubmitTwo = Utils.castView(view, R.id.btn_submit_two, "field 'mBtnSubmitTwo'", Button.class);
    btnSubmitTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDepositTwo = Utils.findRequiredViewAsType(source, R.id.ll_deposit_two, "field 'mLlDepositTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_three, "field 'mBtnSubmitThree' and method 'onViewClicked'");
    target.mBtnSubmitThree = Utils.castView(view, R.id.btn_submit_three, "field 'mBtnSubmitThree'", Button.class);
    btnSubmitThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDepositThree = Utils.findRequiredViewAsType(source, R.id.ll_deposit_three, "field 'mLlDepositThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_four, "field 'mBtnSubmitFour' and method 'onViewClicked'");
    target.mBtnSubmitFour = Utils.castView(view, R.id.btn_submit_four, "field 'mBtnSubmitFour'", Button.class);
    btnSubmitFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDepositFour = Utils.findRequiredViewAsType(source, R.id.ll_deposit_four, "field 'mLlDepositFour'", LinearLayout.class);
    target.mIvLeasePic = Utils.findRequiredViewAsType(source, R.id.iv_lease_pic, "field 'mIvLeasePic'", ImageView.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'mTvCapacity'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStagingPrice = Utils.findRequiredViewAsType(source, R.id.tv_staging_price, "field 'mTvStagingPrice'", TextView.class);
    // Lookups stop at the first missing ID, so this order decides which absent widget an exception
    // reports.
    view = Utils.findRequiredView(source, R.id.btn_submit_five, "field 'mBtnSubmitFive' and method 'onViewClicked'");
    target.mBtnSubmitFive = Utils.castView(view, R.id.btn_submit_five, "field 'mBtnSubmitFive'", Button.class);
    btnSubmitFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDepositFive = Utils.findRequiredViewAsType(source, R.id.ll_deposit_five, "field 'mLlDepositFive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_detail, "field 'mBtnSeeDetail' and method 'onViewClicked'");
    target.mBtnSeeDetail = Utils.castView(view, R.id.btn_see_detail, "field 'mBtnSeeDetail'", Button.class);
    btnSeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDepositSix = Utils.findRequiredViewAsType(source, R.id.ll_deposit_six, "field 'mLlDepositSix'", LinearLayout.class);
    target.mTvTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'mTvTypeOne'", TextView.class);
    target.mTvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_two, "field 'mTvTypeTwo'", TextView.class);
    target.mTvTypeThree = Utils.findRequiredViewAsType(source, R.id.tv_type_three, "field 'mTvTypeThree'", TextView.class);
    target.mTvTypeFour = Utils.findRequiredViewAsType(source, R.id.tv_type_four, "field 'mTvTypeFour'", TextView.class);
    target.mTvTypeFive = Utils.findRequiredViewAsType(source, R.id.tv_type_five, "field 'mTvTypeFive'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    // These check boxes and radio buttons are bound as fields only, with no listener here; reading
    // their checked state is left to the activity.
    target.mCheckXy = Utils.findRequiredViewAsType(source, R.id.check_xy, "field 'mCheckXy'", CheckBox.class);
    target.mCheckXj = Utils.findRequiredViewAsType(source, R.id.check_xj, "field 'mCheckXj'", CheckBox.class);
    target.mCheckHb = Utils.findRequiredViewAsType(source, R.id.check_hb, "field 'mCheckHb'", CheckBox.class);
    target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'mRbAlipay'", RadioButton.class);
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    target.mMgp = Utils.findRequiredViewAsType(source, R.id.mgp, "field 'mMgp'", MyRadioGroup.class);
    target.mTvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'mTvXy'", TextView.class);
    target.mTvChoosePayType = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_type, "field 'mTvChoosePayType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind finds
    // null and throws instead of clearing twice.
    DepositProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding widgets after its views are torn down;
    // afterwards any use of these fields throws a NullPointerException.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mBtnSubmitOne = null;
    target.mLlDepositOne = null;
    target.mBtnSubmitTwo = null;
    target.mLlDepositTwo = null;
    target.mBtnSubmitThree = null;
    target.mLlDepositThree = null;
    target.mBtnSubmitFour = null;
    target.mLlDepositFour = null;
    target.mIvLeasePic = null;
    target.mTvShopTitle = null;
    target.mTvColor = null;
    target.mTvCapacity = null;
    target.mTvPrice = null;
    target.mTvStagingPrice = null;
    target.mBtnSubmitFive = null;
    target.mLlDepositFive = null;
    target.mBtnBack = null;
    target.mBtnSeeDetail = null;
    target.mLlDepositSix = null;
    target.mTvTypeOne = null;
    target.mTvTypeTwo = null;
    target.mTvTypeThree = null;
    target.mTvTypeFour = null;
    target.mTvTypeFive = null;
    target.mTvDeposit = null;
    target.mCheckXy = null;
    target.mCheckXj = null;
    target.mCheckHb = null;
    target.mRbAlipay = null;
    target.mRbWx = null;
    target.mMgp = null;
    target.mTvXy = null;
    target.mTvChoosePayType = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer keep the activity reachable through their click handlers.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitOneView.setOnClickListener(null);
    btnSubmitOneView = null;
    btnSubmitTwoView.setOnClickListener(null);
    btnSubmitTwoView = null;
    btnSubmitThreeView.setOnClickListener(null);
    btnSubmitThreeView = null;
    btnSubmitFourView.setOnClickListener(null);
    btnSubmitFourView = null;
    btnSubmitFiveView.setOnClickListener(null);
    btnSubmitFiveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSeeDetailView.setOnClickListener(null);
    btnSeeDetailView = null;
  }
}
