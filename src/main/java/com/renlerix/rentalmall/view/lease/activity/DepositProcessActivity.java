/*
 * Drives a rental order's deposit step as a row of panels, from picking a deposit kind to paying
 * the first instalment. Taps in onViewClicked and the replies that Api posts to one main-thread
 * Handler move the user between panels. Each reply is keyed by the request code it was sent with.
 * Cash goes straight to the pay panel. A credit deposit needs a stored real-name flag and a
 * riskValue above the deposit, or passes through face verification first. Alipay pre-authorization
 * runs the Alipay AuthTask, then asks the server for the outcome. Payment goes through Alipay or
 * WeChat, and either path ends on the success panel.
 */
package com.renlerix.rentalmall.view.lease.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.MyRadioGroup;
import com.renlerix.rentalmall.entity.AliFaceTokenDTO;
import com.renlerix.rentalmall.entity.AuthenticationResultDTO;
import com.renlerix.rentalmall.entity.GetEwayDTO;
import com.renlerix.rentalmall.entity.IsAttestatiDTO;
import com.renlerix.rentalmall.entity.PayDTO;
import com.renlerix.rentalmall.entity.PayResultDTO;
import com.renlerix.rentalmall.entity.PreLicensingDTO;
import com.renlerix.rentalmall.entity.UpdateIsDepositDTO;
import com.renlerix.rentalmall.event.WXPayEvent;
import com.renlerix.rentalmall.pay.alipay.AuthResult;
import com.renlerix.rentalmall.pay.alipay.MyAlipay;
import com.renlerix.rentalmall.pay.alipay.OnAlipayListener;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.LeaseConfirmOrderActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.MyLeaseActivity;
import com.renlerix.rentalmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class DepositProcessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    /**
     * Panels ll_deposit_one to ll_deposit_six hold the steps; every switch in this class sets all
     * six, so exactly one stays visible after it.
     */
    @BindView(R.id.ll_deposit_six)
    LinearLayout mLlDepositSix;
    @BindView(R.id.ll_deposit_five)
    LinearLayout mLlDepositFive;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_see_detail)
    Button mBtnSeeDetail;
    @BindView(R.id.iv_lease_pic)
    ImageView mIvLeasePic;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.tv_capacity)
    TextView mTvCapacity;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_staging_price)
    TextView mTvStagingPrice;
    @BindView(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.mgp)
    MyRadioGroup mMgp;
    @BindView(R.id.btn_submit_five)
    Button mBtnSubmitFive;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_submit_four)
    Button mBtnSubmitFour;
    /**
     * Step labels: the current step gets color_ffffff and the rest color_99ffffff. Panel two
     * lights type two, four lights three, five lights four, and six lights five.
     */
    @BindView(R.id.tv_type_one)
    TextView mTvTypeOne;
    @BindView(R.id.tv_type_two)
    TextView mTvTypeTwo;
    @BindView(R.id.tv_type_three)
    TextView mTvTypeThree;
    @BindView(R.id.tv_type_four)
    TextView mTvTypeFour;
    @BindView(R.id.tv_type_five)
    TextView mTvTypeFive;
    @BindView(R.id.ll_deposit_four)
    LinearLayout mLlDepositFour;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_xy)
    TextView mTvXy;
    /**
     * Deposit kind checkboxes: check_xj sends deposit code "1", check_hb leads to code "2" through
     * pre-authorization, and check_xy sends code "3".
     */
    @BindView(R.id.check_xy)
    CheckBox mCheckXy;
    @BindView(R.id.check_xj)
    CheckBox mCheckXj;
    @BindView(R.id.check_hb)
    CheckBox mCheckHb;
    @BindView(R.id.btn_submit_three)
    Button mBtnSubmitThree;
    @BindView(R.id.ll_deposit_three)
    LinearLayout mLlDepositThree;
    @BindView(R.id.btn_submit_two)
    Button mBtnSubmitTwo;
    @BindView(R.id.ll_deposit_two)
    LinearLayout mLlDepositTwo;
    @BindView(R.id.btn_submit_one)
    Button mBtnSubmitOne;
    @BindView(R.id.ll_deposit_one)
    LinearLayout mLlDepositOne;
    @BindView(R.id.tv_choose_pay_type)
    TextView mTvChoosePayType;

    /**
     * Empty until a radio in mgp is picked; btn_submit_four refuses to go on while it is empty.
     */
    private String bindPay = ""; //1支付宝 2微信
    private String isDeposit = "";
    /**
     * Payment parameters from reply 75; reg() reads the WeChat fields from it, so it must be set
     * first.
     */
    private PayDTO mPayDTO;
    /**
     * Set by every reply 74. initFourVisible and the WeChat amount read its rent, so both need a
     * successful reply 74 first.
     */
    private UpdateIsDepositDTO mUpdateIsDepositDTO;

    /**
     * Filled by reg() just before each WeChat request and sent by wxpay().
     */
    private PayReq req;
    private IWXAPI wxApi;
    private MyAlipay myAlipay;

    /**
     * Credit limit text from reply 86 or 83. It stays null until one of them succeeds, and case 74
     * parses it as a number.
     */
    private String riskValue; //风险值

    @Override
    protected int getContentView() {
        return R.layout.activity_deposit_process;
    }

    @Override
    protected void initViews() {
        // The Api is built with this screen's handler, so it must exist before the real-name query
        // on the next lines is sent.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("选择押金方式"); //标题
        // Asks whether the user is already verified. Reply 86 stores the flag and riskValue that
        // the credit branch of btn_submit_one checks.
        mApi.getIsAttestati(86);

        req = new PayReq();
        myAlipay = new MyAlipay(this);
        // Registers with WeChat once per screen, so wxApi is ready before any pay reply can call
        // wxpay().
        register();

        initData();
        initShopData();

        initCheckBox();

        // Subscribes to WXPayEvent for WeChat results; onDestroy removes the subscription.
        EventBus.getDefault().register(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_see_detail:
                // Closes the product and order-confirm screens and this one, then opens the lease
                // list with the order id passed as "id".
                ActivityUtils.finishActivity(ShopDetailActivity.class);
                ActivityUtils.finishActivity(LeaseConfirmOrderActivity.class);
                finish();

                Intent intent = new Intent(this, MyLeaseActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("orderId"));
                startActivity(intent);
                break;
            case R.id.btn_back:
                ActivityUtils.finishActivity(ShopDetailActivity.class);
                ActivityUtils.finishActivity(LeaseConfirmOrderActivity.class);
                finish();
                break;
            case R.id.btn_submit_five:
                // Requests the payment parameters for this order. The two calls differ only in the
                // fifth argument, which mirrors bindPay, and reply 75 then picks Alipay or WeChat
                // the same way.
                if (bindPay.equals("1")) mApi.getLeaseOrderPayInfo(75,
                        getIntent().getStringExtra("orderId"), "1", "3", "1", getIntent().getStringExtra("order_no"));
                else if (bindPay.equals("2"))
                    mApi.getLeaseOrderPayInfo(75,
                            getIntent().getStringExtra("orderId"), "1", "3", "2", getIntent().getStringExtra("order_no"));
                break;
            case R.id.btn_submit_four:
                // Only moves on to the pay-confirm panel; no request is sent until
                // btn_submit_five.
                if (bindPay.equals("")) ToastUtils.showShort("请选择付款方式");
                else {
                    mLlDepositSix.setVisibility(View.GONE);
                    mLlDepositFive.setVisibility(View.VISIBLE);
                    mLlDepositFour.setVisibility(View.GONE);
                    mLlDepositThree.setVisibility(View.GONE);
                    mLlDepositTwo.setVisibility(View.GONE);
                    mLlDepositOne.setVisibility(View.GONE);

                    mTvTypeOne.setTextColor(getResources().getColor(R.color.color_99ffffff));
                    mTvTypeTwo.setTextColor(getResources().getColor(R.color.color_99ffffff));
                    mTvTypeThree.setTextColor(getResources().getColor(R.color.color_99ffffff));
                    mTvTypeFour.setTextColor(getResources().getColor(R.color.color_ffffff));
                    mTvTypeFive.setTextColor(getResources().getColor(R.color.color_99ffffff));
                }
                break;
            case R.id.btn_submit_two:
                // Starts face verification: reply 79 brings the token for the identity SDK.
                mApi.authentication(79);
                break;
            case R.id.btn_submit_one:
                // The checkboxes are exclusive, so at most one branch runs. With none checked, the
                // tap does nothing.
                if(mCheckXj.isChecked()) mApi.updatIsDeposit(74, getIntent().getStringExtra("orderId"), "1");
                else if(mCheckXy.isChecked()) {
                    // The stored flag is written by case 86 and 83, riskValue only by this screen's
                    // replies. Without both (flag "1" and a riskValue that case 74 weighs against
                    // the deposit) the user goes to panel two for face verification instead of
                    // recording a credit deposit.
                    if(SPUtils.getInstance().getString("is_realname").equals("1") && riskValue != null) mApi.updatIsDeposit(74, getIntent().getStringExtra("orderId"), "3");
                    else {
                        mLlDepositSix.setVisibility(View.GONE);
                        mLlDepositFive.setVisibility(View.GONE);
                        mLlDepositFour.setVisibility(View.GONE);
                        mLlDepositThree.setVisibility(View.GONE);
                        mLlDepositTwo.setVisibility(View.VISIBLE);
                        mLlDepositOne.setVisibility(View.GONE);

                        mTvTypeOne.setTextColor(getResources().getColor(R.color.color_99ffffff));
                        mTvTypeTwo.setTextColor(getResources().getColor(R.color.color_ffffff));
                        mTvTypeThree.setTextColor(getResources().getColor(R.color.color_99ffffff));
                        mTvTypeFour.setTextColor(getResources().getColor(R.color.color_99ffffff));
                        mTvTypeFive.setTextColor(getResources().getColor(R.color.color_99ffffff));
                    }
                }
                else if(mCheckHb.isChecked()) mApi.gateway(104, getIntent().getStringExtra("orderId"));
                break;
            default:
        }
    }

    private void initData() {
        mTvDeposit.setText(getIntent().getStringExtra("deposit"));
    }

    private void initShopData() {
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(mIvLeasePic);
        mTvColor.setText(getIntent().getStringExtra("specText"));
        mTvShopTitle.setText(getIntent().getStringExtra("productName"));
        // For example, month_rental "299" and rentCreations "12" give "分期：¥299x12期".
        mTvStagingPrice.setText("分期：¥" + getIntent().getStringExtra("month_rental") + "x" + getIntent().getStringExtra("rentCreations") + "期");
    }

    private void initCheckBox() {
        // Checking one box unchecks the other two. setChecked fires a listener only on a real
        // change, so the nested calls end after one round and do not loop. Unchecking leaves all
        // three clear.
        mCheckXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCheckXy.setChecked(true);
                    mCheckHb.setChecked(false);
                    mCheckXj.setChecked(false);
                } else {
                    mCheckXy.setChecked(false);
                }
            }
        });

        mCheckXj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCheckXj.setChecked(true);
                    mCheckHb.setChecked(false);
                    mCheckXy.setChecked(false);
                } else {
                    mCheckXj.setChecked(false);
                }
            }
        });

        mCheckHb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCheckXy.setChecked(false);
                    mCheckHb.setChecked(true);
                    mCheckXj.setChecked(false);
                } else {
                    mCheckHb.setChecked(false);
                }
            }
        });

        // Maps the radio picked to bindPay: "1" for Alipay and "2" for WeChat; other ids leave it
        // as it was.
        mMgp.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup Group, int checkId) {
                switch (checkId) {
                    case R.id.rb_alipay:
                        bindPay = "1";
                        break;
                    case R.id.rb_wx:
                        bindPay = "2";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the first-payment panel once a deposit is confirmed. It needs a successful
     * mUpdateIsDepositDTO for the rent.
     */
    private void initFourVisible() {
        mLlDepositOne.setVisibility(View.GONE);
        mLlDepositTwo.setVisibility(View.GONE);
        mLlDepositThree.setVisibility(View.GONE);
        mLlDepositFour.setVisibility(View.VISIBLE);
        mLlDepositFive.setVisibility(View.GONE);
        mLlDepositSix.setVisibility(View.GONE);

        mTvTypeOne.setTextColor(getResources().getColor(R.color.color_99ffffff));
        mTvTypeTwo.setTextColor(getResources().getColor(R.color.color_99ffffff));
        mTvTypeThree.setTextColor(getResources().getColor(R.color.color_ffffff));
        mTvTypeFour.setTextColor(getResources().getColor(R.color.color_99ffffff));
        mTvTypeFive.setTextColor(getResources().getColor(R.color.color_99ffffff));

        // For example, rent "1200" and deposit "3000" give "首期费用：¥1200(包含押金¥3000)".
        mTvPrice.setText("首期费用：¥" + mUpdateIsDepositDTO.getData().getRent() + "(包含押金¥" + getIntent().getStringExtra("deposit") + ")");
        mBtnSubmitFive.setText("立即支付");
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Replies with arg1 set to -1 are dropped before any parsing. The auth Message leaves
            // arg1 at its default of 0, so it always gets through.
            if (msg.arg1 == -1) return;

            switch (msg.what) {
                case 86: //是否通过实名认证
                    // Status "0" means the call worked. Attestati "1" saves riskValue and the flag
                    // "1"; any other value saves "0" and leaves riskValue untouched.
                    IsAttestatiDTO mDTO = mGson.fromJson(msg.obj.toString(), IsAttestatiDTO.class);
                    if (mDTO.getStatus().equals("0")) {
                        if (mDTO.getData().getAttestati().equals("1")) {
                            riskValue = mDTO.getData().getRiskValue();
                            SPUtils.getInstance().put("is_realname", "1");
                        } else SPUtils.getInstance().put("is_realname", "0");

                    } else ToastUtils.showShort(mDTO.getError());
                    break;
                case 79: //获取阿里云人脸验证TOKEN 以及 BizId
                    AliFaceTokenDTO mAliFaceTokenDTO = mGson.fromJson(msg.obj.toString(), AliFaceTokenDTO.class);
                    if (mAliFaceTokenDTO.getStatus().equals("0")) {
                        // Hands the token and bizId to the identity SDK; the bizId comes back with
                        // the result in request 83.
                        initAliFace(mAliFaceTokenDTO.getData().getVerifyToken(), mAliFaceTokenDTO.getData().getBizId());
                    } else ToastUtils.showShort(mAliFaceTokenDTO.getError());
                    break;
                case 83: //人脸验证结果
                    AuthenticationResultDTO mAuthenticationResultDTO = mGson.fromJson(msg.obj.toString(), AuthenticationResultDTO.class);
                    if (mAuthenticationResultDTO.getStatus().equals("0")) {
                        riskValue = mAuthenticationResultDTO.getData().getRiskValue();
                        // Verified now: the credit deposit chosen on panel one goes on from panel two.
                        SPUtils.getInstance().put("is_realname", "1");
                        mApi.updatIsDeposit(74, getIntent().getStringExtra("orderId"), "3");
                    } else ToastUtils.showShort(mAuthenticationResultDTO.getError());
                    break;
                case 74: //确定押金
                    // All three deposit paths (cash, pre-authorization and credit) end here. The
                    // branch is picked from the checkboxes as they are when the reply arrives.
                    mUpdateIsDepositDTO = mGson.fromJson(msg.obj.toString(), UpdateIsDepositDTO.class);
                    if (mUpdateIsDepositDTO.getStatus().equals("0")) {
                        if (mCheckXj.isChecked()) {
                            initFourVisible();

                            mTvChoosePayType.setText("您已选择现金支付");
                        } else if(mCheckXy.isChecked()) {
                            // Both strings must parse as numbers. The credit limit must be
                            // strictly greater: riskValue "5000" against deposit "3000" passes,
                            // while "3000" against "3000" shows the too-low toast.
                            if(Double.valueOf(riskValue) > Double.valueOf(getIntent().getStringExtra("deposit"))) {
                                initFourVisible();

                                mTvChoosePayType.setText("您已选择信用评估免押");
                            } else ToastUtils.showShort("您当前信用免押额度不足，请选择其他押金方式");
                        } else if(mCheckHb.isChecked()) {
                            initFourVisible();

                            mTvChoosePayType.setText("您已选择支付宝预授权");
                        }
                    } else ToastUtils.showShort(mUpdateIsDepositDTO.getError());
                    break;
                case 110: //是否预授权成功
                    PreLicensingDTO mPreLicensingDTO = mGson.fromJson(msg.obj.toString(), PreLicensingDTO.class);
                    if (mPreLicensingDTO.getStatus().equals("0")) {
                        // Only the data "SUCCESS" records deposit code "2". A non-zero status here
                        // shows no message.
                        if(mPreLicensingDTO.getData().equals("SUCCESS")) mApi.updatIsDeposit(74, getIntent().getStringExtra("orderId"), "2");
                        else ToastUtils.showShort("支付宝预授权失败");
                    }
                    break;
                case 104: //生成一笔支付宝预授权订单
                    GetEwayDTO mGetEwayDTO = mGson.fromJson(msg.obj.toString(), GetEwayDTO.class);
                    if (mGetEwayDTO.getStatus().equals("0")) {
                        // The returned data is the auth string that AuthTask signs the user in
                        // with.
                        aliAuthV2(mGetEwayDTO.getData());
                    } else ToastUtils.showShort(mGetEwayDTO.getError());
                    break;
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Both outcomes ask the server for the pre-authorization state, so reply 110,
                    // not the SDK status, decides whether the deposit is recorded.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // resultStatus 为“9000”且 result_code 为“200”表示授权成功
                        getPreLicensingResult();
                    } else {
                        // 其他状态值则为授权失败
                        getPreLicensingResult();
                    }
                    break;
                case 75: //获取租赁支付参数
                    mPayDTO = mGson.fromJson(msg.obj.toString(), PayDTO.class);
                    if (mPayDTO.getStatus().equals("0")) {
                        if (bindPay.equals("1")) {
                            //支付宝支付
                            turnToAliPayOfficial(mPayDTO.getData().getParam());
                        } else if (bindPay.equals("2")) {
                            //微信支付
                            WXPayEntryActivity.orderType = getIntent().getStringExtra("orderType");
                            WXPayEntryActivity.orderId = getIntent().getStringExtra("orderId");
                            WXPayEntryActivity.orderNo = getIntent().getStringExtra("order_no");
                            WXPayEntryActivity.payTypes = getIntent().getStringExtra("payTypes");
                            WXPayEntryActivity.consumptionType = getIntent().getStringExtra("consumptionType");
                            WXPayEntryActivity.money = mUpdateIsDepositDTO.getData().getRent();
                            WXPayEntryActivity.shop_status = "1";
                            // reg() must run before wxpay(), or the request goes out with the
                            // previous or empty parameters.
                            reg();
                            wxpay();
                        }
                    } else ToastUtils.showShort(mPayDTO.getError());
                    break;
                case 94: //获取支付结果
                    PayResultDTO mPayResultDTO = mGson.fromJson(msg.obj.toString(), PayResultDTO.class);
                    if (mPayResultDTO.getStatus().equals("0")) {
                        // Data "1" means unpaid and "2" means paid, which opens the success panel.
                        // Any other value counts as a failure.
                        if (mPayResultDTO.getData().equals("1")) {
                            ToastUtils.showShort("订单未支付");
                        } else if (mPayResultDTO.getData().equals("2")) {
                            mLlDepositSix.setVisibility(View.VISIBLE);
                            mLlDepositFive.setVisibility(View.GONE);
                            mLlDepositFour.setVisibility(View.GONE);
                            mLlDepositThree.setVisibility(View.GONE);
                            mLlDepositTwo.setVisibility(View.GONE);
                            mLlDepositOne.setVisibility(View.GONE);

                            mTvTypeOne.setTextColor(getResources().getColor(R.color.color_99ffffff));
                            mTvTypeTwo.setTextColor(getResources().getColor(R.color.color_99ffffff));
                            mTvTypeThree.setTextColor(getResources().getColor(R.color.color_99ffffff));
                            mTvTypeFour.setTextColor(getResources().getColor(R.color.color_99ffffff));
                            mTvTypeFive.setTextColor(getResources().getColor(R.color.color_ffffff));
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    } else ToastUtils.showShort(mPayResultDTO.getError());
                    break;
                default:
            }
        }
    };



    private void getPreLicensingResult() {
        // Reply 110 with "SUCCESS" records the pre-authorization deposit through request 74.
        mApi.getPreLicensing(110, getIntent().getStringExtra("orderId"));
    }

    public void wxpay() {
        // Sends the request filled by reg(); the result comes back as a WXPayEvent.
        wxApi.sendReq(req);
    }

    private void reg() {
        // Every field except appId and extData comes from the latest reply 75.
        req.appId = "YOUR_WECHAT_APP_ID";//appid
        req.partnerId = mPayDTO.getData().getPartnerid();//商户号
        req.prepayId = mPayDTO.getData().getPrepayid();//预支付码
        req.nonceStr = mPayDTO.getData().getNoncestr();//随机字符串
        req.timeStamp = mPayDTO.getData().getTimestamp();//时间戳
        req.packageValue = mPayDTO.getData().getPackageX();
        req.sign = mPayDTO.getData().getSign();//签名
        req.extData = "app data"; // optional
    }

    private void register() {
        // Uses the same app id that reg() puts in each request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 微信支付结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEvent event) {
        // Status "2" opens the same success panel as pay result "2" in case 94; any other status
        // only shows the failure toast.
        if (event.getPay_status().equals("2")) {
            mLlDepositSix.setVisibility(View.VISIBLE);
            mLlDepositFive.setVisibility(View.GONE);
            mLlDepositFour.setVisibility(View.GONE);
            mLlDepositThree.setVisibility(View.GONE);
            mLlDepositTwo.setVisibility(View.GONE);
            mLlDepositOne.setVisibility(View.GONE);

            mTvTypeOne.setTextColor(getResources().getColor(R.color.color_99ffffff));
            mTvTypeTwo.setTextColor(getResources().getColor(R.color.color_99ffffff));
            mTvTypeThree.setTextColor(getResources().getColor(R.color.color_99ffffff));
            mTvTypeFour.setTextColor(getResources().getColor(R.color.color_99ffffff));
            mTvTypeFive.setTextColor(getResources().getColor(R.color.color_ffffff));
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

    /**
     * 支付宝预授权
     *
     * @param authInfo
     */
    public void aliAuthV2(final String authInfo) {
        // authV2 is run on a new thread, and its result map is posted to the handler as
        // SDK_AUTH_FLAG.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(DepositProcessActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG; //授权状态
                msg.obj = result; //返回的结果（Map类型）
                // Sending through the handler moves the result back to the main thread before any
                // view is touched.
                handler.sendMessage(msg);
            }
        };

        // 在子线程中执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Must not equal any request code the handler switches on (86, 79, 83, 74, 110, 104, 75, 94).
     */
    private static final int SDK_AUTH_FLAG = 2;

    private static void showAlert(Context ctx, String info) {
        // Same as the three-argument form with no dismiss listener.
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        // A single confirm button that only closes the dialog; onDismiss, when given, runs after
        // it closes.
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确认", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * 调用支付宝支付
     *
     * @param orderInfo
     */
    private void turnToAliPayOfficial(String orderInfo) {
        // Success, cancel and failure all ask the server for the real payment state through reply
        // 94. "Wait" only shows a toast and sends no query.
        myAlipay.toAliPay(orderInfo, new OnAlipayListener() {
            @Override
            public void onSuccess() {
                getPayResult();
            }

            @Override
            public void onCancel() {
                getPayResult();
                Toast.makeText(DepositProcessActivity.this, "已取消支付", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWait() {
                Toast.makeText(DepositProcessActivity.this, "正在处理中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail() {
                getPayResult();
            }
        });
    }

    private void getPayResult() {
        // Reply 94 decides the next panel from the server's view of this order.
        mApi.getPayResults(94, getIntent().getStringExtra("orderId"),
                "3", "1", "2", getIntent().getStringExtra("order_no"), "1", "");
    }

    private void initAliFace(final String verifyToken, final String bizId) {
        // Only AUDIT_PASS sends the token and bizId to the server as request 83; a fail or
        // not-verified result only shows a toast, and other results do nothing.
        CloudRealIdentityTrigger.start(this, verifyToken, new ALRealIdentityCallback() {
            @Override
            public void onAuditResult(ALRealIdentityResult result, String info) {
                if ( result == ALRealIdentityResult.AUDIT_PASS) {
                    //认证成功
                    mApi.authenticationResult(83, verifyToken, bizId);
                } else if ( result == ALRealIdentityResult.AUDIT_FAIL) {
                    //认证失败
                    Toast.makeText(DepositProcessActivity.this, "认证不通过", Toast.LENGTH_SHORT).show();
                } else if ( result == ALRealIdentityResult.AUDIT_NOT) {
                    //未认证
                    Toast.makeText(DepositProcessActivity.this, "未认证", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in initViews, so no WXPayEvent reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
