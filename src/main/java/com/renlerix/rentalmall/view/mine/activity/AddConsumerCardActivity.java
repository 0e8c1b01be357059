/*
 * Form for adding a card. The user enters the card number twice and a notification phone number,
 * then picks one of two card types in a custom radio group. Submit validates the fields in order
 * and, if every check passes, calls the Api with 33 as the first argument. The handler parses
 * replies with msg.what 33 as CommonDTO: status "0" shows a success toast and closes the screen,
 * and any other status shows the returned error. cardType is the only state shared by the radio
 * listener, the validation and the submit call.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.MyRadioGroup;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;

import butterknife.BindView;
import butterknife.OnClick;

public class AddConsumerCardActivity extends BaseActivity {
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
    @BindView(R.id.edt_oil_card)
    EditText mEdtOilCard;
    @BindView(R.id.edt_oil_card_again)
    EditText mEdtOilCardAgain;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.rb_pd_one)
    RadioButton mRbPdOne;
    @BindView(R.id.rb_pd_two)
    RadioButton mRbPdTwo;
    @BindView(R.id.mg_pd)
    MyRadioGroup mMgPd;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_consumer_card;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("新增YOU卡");
        // The Api is built with the handler declared at the end of this class.
        mApi = new Api(handler,this);
        initRb();
    }
    /**
     * Stays empty until a radio button is chosen: "1" for rb_pd_one and "2" for rb_pd_two.
     * checkAdd rejects the empty value.
     */
    private String cardType = "";

    private void initRb() {
        mMgPd.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_pd_one:
                        cardType="1";
                        break;
                    case R.id.rb_pd_two:
                        cardType="2";
                        break;
                }
            }
        });
    }

    /**
     * Checks run in order (card, confirmation, phone, match, type) and stop at the first failure
     * with one toast; for example, two different card numbers with no type chosen show only the
     * mismatch message.
     */
    private boolean checkAdd(){
        if (ObjectUtils.isEmpty(mEdtOilCard.getText().toString())){
            ToastUtils.showShort("请输入油卡主卡号");
            return false;
        }else  if (ObjectUtils.isEmpty(mEdtOilCardAgain.getText().toString())){
            ToastUtils.showShort("请输入确认油卡主卡号");
            return false;
        }else if (ObjectUtils.isEmpty(mEdtPhone.getText().toString())){
            ToastUtils.showShort("请输入充值到账的通知手机号");
            return false;
        }else if (!mEdtOilCard.getText().toString().equals(mEdtOilCardAgain.getText().toString())){
            ToastUtils.showShort("请确认油卡主卡号");
            return false;
        }else if (cardType.equals("")){
            ToastUtils.showShort("请选择加油卡类型");
            return false;
        }else
        return true;
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                if (checkAdd()){
                    // 33 is the same value as the only msg.what case handled below.
                    mApi.getConsumerCardAdd(33,"1",mEdtOilCard.getText().toString(),mEdtPhone.getText().toString(),cardType);
                }
                break;
        }
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped before its type is even looked at.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 33:
                    // The text of msg.obj is parsed as the JSON body of the reply.
                    CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (commonDTO.getStatus().equals("0")) {
                        ToastUtils.showShort("新增YOU卡成功");
                        finish();
                    } else {
                        ToastUtils.showShort(commonDTO.getError());
                    }
                    break;
            }
        }

    };
}
