/*
 * Shows the user's invitation screen: a QR code image loaded from the server and a share button
 * that opens a WeChat share board with an invite link. initViews sets the title, fits the
 * immersive status bar to the action bar and starts the QR load. The views it touches are set
 * beforehand by MineInviteActivity_ViewBinding. Taps reach onViewClicked, and share results come
 * back through onActivityResult to UMShareAPI and then to shareListener.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class MineInviteActivity extends BaseActivity {

    /**
     * Target of the QR image load; it is set by MineInviteActivity_ViewBinding, so binding must
     * run before initViews.
     */
    ImageView mIvQrcode;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_invite;
    }


    @Override
    protected void initViews() {
        mTvTitle.setText("推荐有礼");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .init();
        initApi();

    }

    private void initApi() {
        // The QR code is an image served for the user id kept in SPUtils under "user_id"; Glide
        // fetches it in the background and sets it into mIvQrcode when it arrives.
        Glide.with(this).load(Api.getBaseUrl(MineInviteActivity.this) + "user/verify/appGetQrCode?userId=" + SPUtils.getInstance().getString("user_id")).into(mIvQrcode);

    }

    private void initShare() {

        // The board is reduced to round icons on white, with no indicator, cancel button or title.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setShareboardBackgroundColor(Color.WHITE);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);
        config.setTitleVisibility(false);
        UMImage umImage = new UMImage(this, R.mipmap.icon_logo);
        // The invite link carries the value stored under "phone" as inviteCode, not the user id
        // used for the QR code.
        UMWeb web = new UMWeb(Api.getBaseUrl(MineInviteActivity.this) + "html/register.html?inviteCode=" + SPUtils.getInstance().getString("phone"));
        web.setTitle("快来！邀请好友0元换购哦");//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription("什么？邀请就能0元换手机、口红…？快告诉我在哪里！！！");//描述
        new ShareAction(MineInviteActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open(config);
    }

    /**
     * Reports the share outcome with a long toast; onStart shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(MineInviteActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MineInviteActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(MineInviteActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result from the platform app to the share SDK, which is how shareListener
        // gets its callback after the user returns.
        UMShareAPI.get(MineInviteActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reached through the click listeners that MineInviteActivity_ViewBinding puts on iv_back and
     * btn_share.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                initShare();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Filled by MineInviteActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
}
