/*
 * Fills the view fields of AddConsumerCardActivity from its layout and sends clicks on the back
 * area and the submit button to the activity's onViewClicked. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails with the quoted field
 * description if the id is missing or the view has another type. unbind undoes all of it once; the
 * target field doubles as the flag that says whether bindings are live.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.Button;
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

public class AddConsumerCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which nulls it; a null here makes a second unbind
     * throw.
     */
    private AddConsumerCardActivity target;

    /**
     * The two clickable views are kept apart from the target's fields so unbind can still reach
     * them to remove their listeners.
     */
    private View llBackView;
    private View btnSubmitView;

    public AddConsumerCardActivity_ViewBinding(AddConsumerCardActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AddConsumerCardActivity_ViewBinding(final AddConsumerCardActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Looked up once as a plain View because the same view both fills mLlBack and gets the
        // click listener; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops a click that follows too closely on one it has just passed
        // on, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both clickable views call the same method, so the activity tells them apart by
                // the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
        target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        target.mRbPdOne = Utils.findRequiredViewAsType(source, R.id.rb_pd_one, "field 'mRbPdOne'", RadioButton.class);
        target.mRbPdTwo = Utils.findRequiredViewAsType(source, R.id.rb_pd_two, "field 'mRbPdTwo'", RadioButton.class);
        target.mMgPd = Utils.findRequiredViewAsType(source, R.id.mg_pd, "field 'mMgPd'", MyRadioGroup.class);
        target.mEdtOilCard = Utils.findRequiredViewAsType(source, R.id.edt_oil_card, "field 'mEdtOilCard'", EditText.class);
        target.mEdtOilCardAgain = Utils.findRequiredViewAsType(source, R.id.edt_oil_card_again, "field 'mEdtOilCardAgain'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        // The local view variable is reused for the second clickable view.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddConsumerCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so if a later step throws, the binding is already marked as
        // released.
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mRbPdOne = null;
        target.mRbPdTwo = null;
        target.mMgPd = null;
        target.mEdtOilCard = null;
        target.mEdtOilCardAgain = null;
        target.mEdtPhone = null;
        target.mBtnSubmit = null;

        // Removing the listeners drops the anonymous classes, and with them their captured
        // reference to the activity, from views that could outlive this binding.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
