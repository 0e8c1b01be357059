/*
 * Connects CodePopwindow to its layout. The constructor finds the image, the code field and both
 * buttons in the source view, stores them in the popup's fields and routes each one's clicks to
 * onViewClicked. unbind undoes all of this, clearing the fields and listeners so the views no
 * longer point back at the popup.
 */
package com.renlerix.rentalmall.view.mine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

public class CodePopwindow_ViewBinding implements Unbinder {
  private CodePopwindow target;

  private View picCodeView;

  private View edtPicCodeView;

  private View btnCancelView;

  private View btnSubmitView;

  public CodePopwindow_ViewBinding(CodePopwindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so a layout without any of these four views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_pic_code, "field 'mIvPicCode' and method 'onViewClicked'");
    target.mIvPicCode = Utils.castView(view, R.id.iv_pic_code, "field 'mIvPicCode'", ImageView.class);
    picCodeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_pic_code, "field 'mEdtPicCode' and method 'onViewClicked'");
    target.mEdtPicCode = Utils.castView(view, R.id.edt_pic_code, "field 'mEdtPicCode'", EditText.class);
    edtPicCodeView = view;
    // Clicks on the code field also reach onViewClicked, which has no case for its id and so does
    // nothing with them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CodePopwindow target = this.target;
    // A second unbind fails fast instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicCode = null;
    target.mEdtPicCode = null;
    target.mBtnCancel = null;
    target.mBtnSubmit = null;

    picCodeView.setOnClickListener(null);
    picCodeView = null;
    edtPicCodeView.setOnClickListener(null);
    edtPicCodeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
