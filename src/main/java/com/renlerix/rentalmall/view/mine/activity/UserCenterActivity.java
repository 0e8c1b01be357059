/*
 * Shows the signed-in user's profile. The phone number comes straight from local preferences,
 * while the nickname and avatar arrive later from a user-info request whose reply is parsed on the
 * handler below. initViews starts the request. The handler accepts the reply under code 37, the
 * same value passed to getUserInfo, and either fills the views or shows the server's error.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.UserInfoDTO;
import com.renlerix.rentalmall.request.Api;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心: the logged-in user's avatar, nickname and phone.
 */
public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initViews() {
        // The handler field is built when the activity is constructed, so the Api receives a live
        // Handler here.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("个人中心");
        // Reads the "phone" preference key; when the key is absent, SPUtils' default value is
        // shown.
        mTvPhone.setText(SPUtils.getInstance().getString("phone"));
        mApi.getUserInfo(37);
    }

    /**
     * Built with the activity on the main thread, so replies are handled there and may update
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are ignored completely.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 37:
                        UserInfoDTO mUserInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        // Status "0" is treated as success; any other status shows getError() as a
                        // short toast.
                        if (mUserInfoDTO.getStatus().equals("0")) {
                            Glide.with(UserCenterActivity.this).load(mUserInfoDTO.getData().getUser().getAvatar()).into(mCivHead);
                            mTvName.setText(mUserInfoDTO.getData().getUser().getNickName());
                        } else {
                            ToastUtils.showShort(mUserInfoDTO.getError());
                        }
                        break;
                }
            }
        }
    };

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
