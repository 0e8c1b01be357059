/*
 * Drives an order payment screen that shows the amount passed in the "money" extra and lets the
 * user pay with WeChat or Alipay. A row click asks Api for payment parameters, and Api posts the
 * reply to handler, where msg.what is the request code: 68 for the WeChat path and 80 for the
 * Alipay path. On the Alipay path, both success and failure call getPayResult, whose reply (code
 * 94) opens PayResultActivity. On the WeChat path, the intent's order extras are copied into
 * static fields of WXPayEntryActivity before the request is sent. mPayDTO holds the last parsed
 * reply and is shared between handler and reg().
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.PayDTO;
import com.renlerix.rentalmall.entity.PayResultDTO;
import com.renlerix.rentalmall.pay.alipay.MyAlipay;
import com.renlerix.rentalmall.pay.alipay.OnAlipayListener;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.PayResultActivity;
import com.renlerix.rentalmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 支付界面
 */
public class PayActivity extends BaseActivity {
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
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_account_price)
    TextView mTvAccountPrice;
    @BindView(R.id.icon_weixin)
    ImageView mIconWeixin;
    @BindView(R.id.rl_wxpay)
    RelativeLayout mRlWxpay;
    @BindView(R.id.icon_zhifubao)
    ImageView mIconZhifubao;
    @BindView(R.id.rl_alipay)
    RelativeLayout mRlAlipay;

    /**
     * Created once in initViews, filled by reg() and sent by wxpay(); it stays empty until a
     * successful 68 reply has been handled.
     */
    private PayReq req;
    private IWXAPI wxApi;
    /**
     * Overwritten by both the 80 and the 68 branches of handler, and read by reg(), so reg() is
     * valid only right after a successful 68 reply has been parsed.
     */
    private PayDTO mPayDTO;
    private MyAlipay myAlipay;
    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }

    /**
     * 类似于onCreate
     */
    @Override
    protected void initViews() {
        // handler is a field initializer, so it already exists when initViews runs and can be
        // passed to Api here.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("订单支付");
        // The raw extra string is shown unformatted and is later forwarded unchanged to
        // PayResultActivity and to WXPayEntryActivity.
        mTvPrice.setText(getIntent().getStringExtra("money"));
        req = new PayReq();
        myAlipay=new MyAlipay(this);
        // Must run before any WeChat reply is handled, because wxpay() uses wxApi, which is null
        // until this call.
        register();

    }
    /**
     * Passes the server-provided order string to MyAlipay. Success and failure both ask the server
     * for the final state, so the result screen follows the server's answer rather than the SDK
     * callback. Cancel and wait only show a toast and leave the user on this page.
     */
    private void turnToAliPayOfficial(String info) {
        myAlipay.toAliPay(info, new OnAlipayListener() {
            @Override
            public void onSuccess() {
               getPayResult();
            }

            @Override
            public void onCancel() {
                Toast.makeText(PayActivity.this, "已取消支付", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onWait() {
                Toast.makeText(PayActivity.this, "正在处理中", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail() {
                getPayResult();
                Toast.makeText(PayActivity.this, "订单支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void register() {
        wxApi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder", false);
        wxApi.registerApp("wx_app_id_placeholder");
    }

    /**
     * Copies each field of the 68 reply's data into req; extData is always the fixed text "app
     * data", and appId matches the id registered in register().
     */
    private void reg() {
        req.appId = "wx_app_id_placeholder";//微信的app_id
        req.partnerId = mPayDTO.getData().getPartnerid();
        req.prepayId = mPayDTO.getData().getPrepayid();
        req.nonceStr = mPayDTO.getData().getNoncestr();
        req.timeStamp = mPayDTO.getData().getTimestamp();
        req.packageValue = mPayDTO.getData().getPackageX();
        req.sign = mPayDTO.getData().getSign();
        req.extData = "app data";
    }

    /**
     * The WeChat SDK delivers the payment outcome to WXPayEntryActivity, not to this handler,
     * which is why the 68 branch fills that class's static fields first.
     */
    public void wxpay() {
        wxApi.sendReq(req);
    }

    /**
     * Each pay-row click starts a new server request, so repeated clicks send repeated requests.
     */
    @OnClick({R.id.iv_back, R.id.rl_alipay, R.id.rl_wxpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_alipay:
                initAliPay();
                break;
            case R.id.rl_wxpay:
                initWxPay();
                break;
        }
    }

    /**
     * Picks the endpoint from the "mall_status" extra. "1", "3" and "4" go to getOrderPayInfo with
     * mall_status passed through. "5" goes to getConsumptiOnorderPay with a fixed "1". "6" goes to
     * getLeaseOrderPayInfo with orderType and orderNo. Any other value sends nothing. Code 68
     * routes the reply to the WeChat branch, and the last fixed argument is "2".
     */
    private void initWxPay() {
        if (getIntent().getStringExtra("mall_status").equals("1")) {//单个支付
            mApi.getOrderPayInfo(68, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("mall_status"), "3", "2");
        } else if (getIntent().getStringExtra("mall_status").equals("3")) {//购物车
            mApi.getOrderPayInfo(68, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("mall_status"), "3", "2");
        } else if (getIntent().getStringExtra("mall_status").equals("4")) {//续租
            mApi.getOrderPayInfo(68, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("mall_status"), "3", "2");
        } else if (getIntent().getStringExtra("mall_status").equals("5")) {//总消费押金
            mApi.getConsumptiOnorderPay(68, getIntent().getStringExtra("orderId"), "1", "3", "2");
        } else if (getIntent().getStringExtra("mall_status").equals("6")) {//租赁订单
            mApi.getLeaseOrderPayInfo(68, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("orderType"), "3", "2",getIntent().getStringExtra("orderNo"));
        }
    }

    /**
     * The same mall_status table as initWxPay, but with request code 80, so the reply reaches the
     * Alipay branch, and with "1" instead of "2" as the last fixed argument.
     */
    private void initAliPay() {
        if (getIntent().getStringExtra("mall_status").equals("1")) {
            mApi.getOrderPayInfo(80, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("mall_status"), "3", "1");
        } else if (getIntent().getStringExtra("mall_status").equals("3")) {//购物车
            mApi.getOrderPayInfo(80, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("mall_status"), "3", "1");
        } else if (getIntent().getStringExtra("mall_status").equals("4")) {//续租
            mApi.getOrderPayInfo(80, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("mall_status"), "3", "1");
        } else if (getIntent().getStringExtra("mall_status").equals("5")) {//总消费押金
            mApi.getConsumptiOnorderPay(80, getIntent().getStringExtra("orderId"), "1", "3", "1");
        }else if (getIntent().getStringExtra("mall_status").equals("6")) {//租赁订单
            mApi.getLeaseOrderPayInfo(80, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("orderType"), "3", "1",getIntent().getStringExtra("orderNo"));
        }
    }

    /**
     * Messages with arg1 == -1 are dropped before any parsing. Otherwise msg.what selects which
     * reply format to parse, and codes other than 80, 94 and 68 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 80:
                    // A status of "0" means the server accepted the request and getParam() holds
                    // the Alipay order string; any other status shows the server's error text.
                    mPayDTO = mGson.fromJson(msg.obj.toString(), PayDTO.class);
                    if (mPayDTO.getStatus().equals("0")) {
                        turnToAliPayOfficial(mPayDTO.getData().getParam());
                    } else {
                        ToastUtils.showShort(mPayDTO.getError());
                    }
                    break;
                case 94:
                    // Data "2" counts as paid. The success intent also carries orderId, orderType
                    // and mall_status (renamed "mall_type"), while the failure intent carries only
                    // the result and money. This activity is not finished in either case.
                    PayResultDTO payResultDTO = mGson.fromJson(msg.obj.toString(), PayResultDTO.class);
                    if (payResultDTO.getStatus().equals("0")) {
                        if (payResultDTO.getData().equals("2")) {
                            ToastUtils.showShort("支付成功");
                            Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                            intent.putExtra("payresult", "success");
                            intent.putExtra("money", getIntent().getStringExtra("money"));
                            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                            intent.putExtra("orderType", getIntent().getStringExtra("orderType"));
                            intent.putExtra("mall_type", getIntent().getStringExtra("mall_status"));
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("支付失败");
                            Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                            intent.putExtra("payresult", "fail");
                            intent.putExtra("money", getIntent().getStringExtra("money"));
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showShort(payResultDTO.getError());

                    }
                    break;
                case 68:
                    mPayDTO = mGson.fromJson(msg.obj.toString(), PayDTO.class);
                    if (mPayDTO.getStatus().equals("0")) {
                        // These statics must be set before wxpay(), because WXPayEntryActivity
                        // reads them when the SDK hands it the result; shop_status is always "0"
                        // from this screen.
                        WXPayEntryActivity.orderType = getIntent().getStringExtra("orderType");
                        WXPayEntryActivity.orderId =getIntent().getStringExtra("orderId");//订单id
                        WXPayEntryActivity.orderNo = getIntent().getStringExtra("orderNo");//订单orderNo
                        WXPayEntryActivity.payTypes = getIntent().getStringExtra("payTypes");
                        WXPayEntryActivity.consumptionType =getIntent().getStringExtra("consumptionType");
                        WXPayEntryActivity.money=getIntent().getStringExtra("money");
                        WXPayEntryActivity.shop_status = "0";
                        WXPayEntryActivity.mall_status = getIntent().getStringExtra("mall_status");
                        reg();
                        wxpay();
                    } else {
                        ToastUtils.showShort(mPayDTO.getError());
                    }
                    break;
            }
        }
    };

    /**
     * Requests the order's final state under code 94. When payTypes is "3", the fifth argument is
     * the fixed "2"; otherwise it is the orderType extra. For example, payTypes "3" with orderType
     * "7" sends "2", not "7".
     */
    private void getPayResult() {
        if (getIntent().getStringExtra("payTypes").equals("3")){
            mApi.getPayResults(94, getIntent().getStringExtra("orderId"), "3", "1", "2", getIntent().getStringExtra("orderNo"),getIntent().getStringExtra("payTypes"),getIntent().getStringExtra("consumptionType"));
        }else {
            mApi.getPayResults(94, getIntent().getStringExtra("orderId"), "3", "1", getIntent().getStringExtra("orderType"), getIntent().getStringExtra("orderNo"),getIntent().getStringExtra("payTypes"),getIntent().getStringExtra("consumptionType"));
        }
    }

}
