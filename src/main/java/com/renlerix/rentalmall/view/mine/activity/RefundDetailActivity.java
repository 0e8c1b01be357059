/*
 * Shows the details of one after-sales request for an order item. The product card (name, image,
 * price, quantity, spec) is filled once from Intent extras in initData. The request's type,
 * reason, explanation, time, number, amount and progress are fetched through mApi on every
 * onResume and written into the views when the handler receives message 97. The submit button asks
 * the same Api for a customer-service chat address under code 113, and the reply opens
 * CustomerWebviewActivity. mRefundDetailDTO is the only state shared between the handler and the
 * click handler, and the copy link reads the loaded request number from it.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.ChatUrlDTO;
import com.renlerix.rentalmall.entity.RefundDetailDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.CustomerWebviewActivity;

public class RefundDetailActivity extends BaseActivity {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    LinearLayout mLlIntegralMall;
    Button mBtnSubmit;
    ImageView mIvShop;
    TextView mTvMoney;
    TextView mTvNumber;
    TextView mTvType;
    TextView mTvJindu;
    TextView mTvShopTitle;
    TextView mTvTotalMoney;
    TextView mTvShlx;
    TextView mTvShyy;
    TextView mTvYysm;
    TextView mTvSqsj;
    TextView mTvTkbh;
    TextView mTvCopy;
    TextView mTvStatus;
    /**
     * Holds the last parsed detail response, even one whose status is not "0". It stays null until
     * the first response arrives, which is why the copy case checks it.
     */
    private RefundDetailDTO mRefundDetailDTO;

    @Override
    protected void initViews() {
        // The Api posts its results to this activity's handler. The request code passed to each
        // call is the msg.what that the handler switches on.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("退款详情");
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen comes back to the foreground, so the refund progress is
        // fetched again on every return and not only on first display.
        initApi();

    }

    private void initApi() {
        // 97 ties this request to case 97 in handleMessage. The three ids come from Intent extras,
        // and a missing extra is passed on as null.
        mApi.getRefundDetail(97, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("orderType"), getIntent().getStringExtra("orderLogId"));
    }

    /**
     * Fills the product card only from extras the caller supplied, with no network wait. An absent
     * price or quantity extra shows as "¥null" or "xnull", because Java string concatenation
     * renders null as "null".
     */
    private void initData() {
        mTvShopTitle.setText(getIntent().getStringExtra("name"));
        Glide.with(this).load(getIntent().getStringExtra("img")).into(mIvShop);
        mTvMoney.setText("¥" + getIntent().getStringExtra("price"));
        mTvNumber.setText("x" + getIntent().getStringExtra("quantity"));
        mTvType.setText(getIntent().getStringExtra("spectext"));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_refund_detail;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 == -1 marks a failed request
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 97:
                        // The response is parsed and stored before the status check, so the field
                        // keeps it even when the server reports an error.
                        mRefundDetailDTO = mGson.fromJson(msg.obj.toString(), RefundDetailDTO.class);
                        // A top-level status of "0" means success. Any other value shows the
                        // server's error text and leaves the views unchanged.
                        if (mRefundDetailDTO.getStatus().equals("0")) {
                            // refundType "1" is a refund and "2" an exchange. Any other value
                            // leaves the type line as it was.
                            if (mRefundDetailDTO.getData().getRefundType().equals("1")) {
                                mTvShlx.setText("售后类型：退款");
                            } else if (mRefundDetailDTO.getData().getRefundType().equals("2")) {
                                mTvShlx.setText("售后类型：换货");
                            }

                            mTvShyy.setText("售后原因：" + mRefundDetailDTO.getData().getReason());
                            mTvYysm.setText("原因说明：" + mRefundDetailDTO.getData().getExplain());
                            mTvSqsj.setText("申请时间：" + mRefundDetailDTO.getData().getCreateTime());
                            mTvTkbh.setText(mRefundDetailDTO.getData().getRefundNo());
                            mTvTotalMoney.setText("共计：¥" + mRefundDetailDTO.getData().getRefundAmount());
                            // Maps the progress status to a label. For "2" to "4" the wording also
                            // depends on refundType; for example, status "3" with type "2" shows
                            // 同意换货. An unlisted status, or an unlisted type in those three cases,
                            // leaves mTvStatus unchanged.
                            switch (mRefundDetailDTO.getData().getStatus()) {
                                case "1":
                                    mTvStatus.setText("待处理");
                                    break;
                                case "2":
                                    if (mRefundDetailDTO.getData().getRefundType().equals("1")) {
                                        mTvStatus.setText("退款中");
                                    } else if (mRefundDetailDTO.getData().getRefundType().equals("2")) {
                                        mTvStatus.setText("换货中");
                                    }
                                    break;
                                case "3":
                                    if (mRefundDetailDTO.getData().getRefundType().equals("1")) {
                                        mTvStatus.setText("退款成功");
                                    } else if (mRefundDetailDTO.getData().getRefundType().equals("2")) {
                                        mTvStatus.setText("同意换货");
                                    }
                                    break;
                                case "4":
                                    if (mRefundDetailDTO.getData().getRefundType().equals("1")) {
                                        mTvStatus.setText("退款驳回");
                                    } else if (mRefundDetailDTO.getData().getRefundType().equals("2")) {
                                        mTvStatus.setText("换货驳回");
                                    }
                                    break;
                                case "5":
                                    mTvStatus.setText("已发货");
                                    break;
                                case "6":
                                    mTvStatus.setText("换货完成");
                                    break;
                            }

                        } else {
                            ToastUtils.showShort(mRefundDetailDTO.getError());
                        }
                        break;
                    case 113:
                        // Reply to the chat-address request sent from the submit button. On
                        // success its data string becomes the url extra of the web view screen.
                        ChatUrlDTO chatUrlDTO = mGson.fromJson(msg.obj.toString(), ChatUrlDTO.class);
                        if (chatUrlDTO.getStatus().equals("0")) {
                            startActivity(new Intent(RefundDetailActivity.this, CustomerWebviewActivity.class)
                                    .putExtra("url", chatUrlDTO.getData()));
                        } else {
                            ToastUtils.showShort(chatUrlDTO.getError());
                        }
                        break;
                }
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                // 113 routes the reply to case 113 in handleMessage, which opens the chat page.
                mApi.getReportPrepared(113, "1");
                break;
            case R.id.tv_copy:
                // Nothing is copied until a detail has loaded.
                if (mRefundDetailDTO == null || mRefundDetailDTO.getData() == null) {
                    break;
                }
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the refund number. The copied text is what mTvTkbh shows,
                // which the handler set from that same refund number.
                ClipData clip = ClipData.newPlainText(mRefundDetailDTO.getData().getRefundNo(), mTvTkbh.getText());
                manager.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
                break;
        }
    }
}
