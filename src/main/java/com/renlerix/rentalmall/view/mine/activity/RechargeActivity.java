/*
 * Shows a recharge screen with preset amount buttons, a custom-amount field and two payment-method
 * buttons, all bound through RechargeActivity_ViewBinding. initViews only sets up the immersive
 * title bar and the title text. The only click handled is the back row, which closes the screen.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.MyRadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.rb_fifty)
    RadioButton mRbFifty;
    @BindView(R.id.rb_hundred)
    RadioButton mRbHundred;
    @BindView(R.id.rb_two_hundred)
    RadioButton mRbTwoHundred;
    @BindView(R.id.edt_other)
    EditText mEdtOther;
    @BindView(R.id.my_rg)
    MyRadioGroup mMyRg;
    @BindView(R.id.rb_zfb)
    RadioButton mRbZfb;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.my_group)
    MyRadioGroup mMyGroup;

    /**
     * 类似于onCreate
     */
    @Override
    protected void initViews() {
        // Pads rl_actionbar under the status bar and switches the status bar icons to dark so they
        // stay visible on a light header.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("充值");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    /**
     * Here the whole ll_back row is the click target, while PayActivity listens on the iv_back
     * icon; the layout id must match or binding throws at startup.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
