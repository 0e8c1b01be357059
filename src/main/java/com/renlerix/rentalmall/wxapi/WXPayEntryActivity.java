/*
 * Receives the WeChat SDK's payment callback, asks the backend for the order's confirmed pay
 * status, and then routes the outcome. onCreate and onNewIntent hand the intent to the SDK, which
 * calls onResp. onResp sends request 94 through Api, and the reply comes back on the handler. The
 * handler parses that reply, posts a WXPayEvent or opens PayResultActivity, and finishes the
 * activity. Order details come from public static fields that must be set before a result arrives,
 * because payTypes and shop_status are dereferenced without null checks.
 */
package com.renlerix.rentalmall.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.renlerix.rentalmall.conpoment.constants.RequestWhatI;
import com.renlerix.rentalmall.entity.PayResultDTO;
import com.renlerix.rentalmall.event.WXPayEvent;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.PayResultActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, RequestWhatI {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    /**
     * These fields are static, so every instance shares the values written by whichever screen set
     * them last.
     */
    public static String money, orderId, shop_status, orderType, mall_status, payTypes, consumptionType, orderNo;

    private Api mApi;

    private Gson mGson;

    AlertDialog.Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Api is given the handler so its replies arrive as Messages there. The handler field
        // initializer has already run by the time onCreate is called.
        mApi = new Api(handler, this);
        mGson = new Gson();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A message with arg1 of -1 returns before finish(), so the activity stays open.
            if (msg.arg1 == -1) {
                return;
            }

            switch (msg.what) {
                case 94://微信支付回调
                    // msg.obj must hold JSON matching PayResultDTO. getStatus() and getData() are
                    // compared directly, so a missing field would throw.
                    PayResultDTO dto = mGson.fromJson(msg.obj.toString(), PayResultDTO.class);
                    if (dto.getStatus().equals("0")) {
                        // If shop_status is "1", the result goes to subscribers via EventBus: "2"
                        // on success and "1" otherwise. If it is "0", the result screen opens. Any
                        // other value skips both paths and only finishes.
                        if (shop_status.equals("1")) {
                            if (dto.getData().equals("2")) {//成功
                                EventBus.getDefault().post(new WXPayEvent("2"));
                            } else {
                                EventBus.getDefault().post(new WXPayEvent("1"));
                            }
                        } else if (shop_status.equals("0")) {
                            if (dto.getData().equals("2")) {//成功
                                ToastUtils.showShort("支付成功");
                                Intent intent = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
                                intent.putExtra("payresult", "success");
                                intent.putExtra("money", money);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("orderType", orderType);
                                intent.putExtra("mall_type", mall_status);
                                startActivity(intent);
                            } else {//失败
                                ToastUtils.showShort("支付失败");
                                Intent intent = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
                                // The failure screen gets only the result flag and the amount,
                                // with no order identifiers.
                                intent.putExtra("payresult", "fail");
                                intent.putExtra("money", money);
                                startActivity(intent);
                            }
                        }

                    } else {
                        ToastUtils.showShort(dto.getError());
                    }

                    // Runs for every request-94 reply, whether or not the status succeeded.
                    finish();
                    break;

                default:
            }
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "req= " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode is only logged. Success is decided by the backend query below.
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // When payTypes is "3", the literal "2" is sent in place of orderType.
        if (payTypes.equals("3")) {
            mApi.getPayResults(94, orderId, "3", "2", "2", orderNo, payTypes, consumptionType);

        } else {
            mApi.getPayResults(94, orderId, "3", "2", orderType, orderNo, payTypes, consumptionType);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
