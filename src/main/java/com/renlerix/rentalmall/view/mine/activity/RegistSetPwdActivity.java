/*
 * Final step of registration: takes the password, checks it and the agreement box, and sends the
 * registration request through mApi, whose replies come back on handler. The mobile number, code
 * and invite code arrive as intent extras from the earlier step. On a successful reply the login
 * state is stored and this screen is closed along with the registration and login screens. The
 * back area returns to the existing RegistActivity, and the two protocol links open
 * WebviewActivity with a title and an id.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.ActivityCollector;
import com.renlerix.rentalmall.conpoment.utils.PwdCheckUtil;
import com.renlerix.rentalmall.entity.RegistDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;

public class RegistSetPwdActivity extends BaseActivity {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    EditText mEdtPwd;
    CheckBox mCheckBox;
    TextView mTvProtocolOne;
    TextView mTvProtocolTwo;
    Button mBtnSubmit;

    /**
     * Receives API replies, because initViews builds mApi with this handler; it reads msg.arg1,
     * msg.what and msg.obj as JSON.
     */
    private  Handler  handler=new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are ignored entirely, with no toast.
            if (msg.arg1 != -1) {
                // 4 is the same first argument passed to mApi.regist on submit, so this branch
                // handles only the registration reply.
                if (msg.what==4){
                    RegistDTO   dto=mGson.fromJson(msg.obj.toString(),RegistDTO.class);
                    // Status "0" is the only success path; any other status shows the reply's
                    // error text.
                    if (dto.getStatus().equals("0")){
                        ToastUtils.showShort("注册成功");
                        // Login data is saved and screens are closed only while a RegistActivity
                        // is alive; otherwise the success toast shows and this screen stays open.
                        if (ActivityCollector.isActivityExist(RegistActivity.class)) {
                            SPUtils.getInstance().put("islogin", true);
                            SPUtils.getInstance().put("token", dto.getData().getTokenId());
                            SPUtils.getInstance().put("phone",dto.getData().getMobile());
                            SPUtils.getInstance().put("user_id", dto.getData().getId());
                            // Closes the static instances of the registration and login screens
                            // before this one.
                            RegistActivity.instance.finish();
                            LoginActivity.instance.finish();
                            finish();
                        }
                    } else {
                        ToastUtils.showShort(dto.getError());
                    }
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_regist_set_pwd;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mIvBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_regist_back));
        // mApi must exist before submit is tapped, and it posts its replies to handler.
        mApi=new Api(handler,this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                     Intent intent=new Intent(RegistSetPwdActivity.this,RegistActivity.class);
                     // REORDER_TO_FRONT brings an existing RegistActivity forward instead of
                     // making a new one; this screen is not finished and stays in the task.
                     intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                     startActivity(intent);
                break;
            case R.id.tv_protocol_one:     //用户注册协议
                    Intent   intent1=new  Intent(RegistSetPwdActivity.this, WebviewActivity.class);
                    intent1.putExtra("title","用户注册协议");
                    // Both protocol links open the same web screen and differ only in the title
                    // and id extras.
                    intent1.putExtra("id","36");
                    startActivity(intent1);
                break;
            case R.id.tv_protocol_two:   //隐私政策
                Intent   intent2=new  Intent(RegistSetPwdActivity.this, WebviewActivity.class);
                intent2.putExtra("title","隐私政策");
                intent2.putExtra("id","35");
                startActivity(intent2);
                break;
            case R.id.btn_submit:
                // The request is sent only when checkPwd passes; the mobile, code and invite code
                // are read from the intent each time.
                if (checkPwd())
                     mApi.regist(4,getIntent().getStringExtra("mobile"), getIntent().getStringExtra("code"),
                             mEdtPwd.getText().toString(),"4",getIntent().getStringExtra("invite_code"), SPUtils.getInstance().getString("registration_id"));
                break;
        }
    }


    /**
     * Returns true only when the password passes PwdCheckUtil.ispsd, is not empty and the
     * agreement box is checked; the first failing check shows its toast and stops.
     */
    private  boolean  checkPwd(){
        // The format check runs first, so an empty password is caught here if ispsd rejects it,
        // before the emptiness check.
        if (!PwdCheckUtil.ispsd(mEdtPwd.getText().toString())){
            ToastUtils.showShort("请输入6-8位字母和数字组合密码!");
            return false;
        }else if (ObjectUtils.isEmpty(mEdtPwd.getText().toString())) {
            ToastUtils.showShort("请输入密码!");
            return false;
        }else  if (!mCheckBox.isChecked()){
            ToastUtils.showShort("已阅读并同意《服务协议》和《隐私政策》!");
            return false;
        }else {
            return true;
        }
    }


}
