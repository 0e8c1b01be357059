/*
 * Shows a rental confirmation screen built from the launching Intent's extras, loads the user's
 * default delivery address and available coupon count through Api, and submits the lease order.
 * Api replies reach the handler, where message.what equals the tag given with each call: 17 for
 * the address, 111 for the coupon count and 73 for the order. The id field ties the steps
 * together. It is filled by the default-address reply or by the address picker's result, and
 * submission is refused while it is empty. coupon_id starts empty, is replaced by the coupon
 * picker's result and is sent with the order.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CouponCountDTO;
import com.renlerix.rentalmall.entity.LeaseAddOrderDTO;
import com.renlerix.rentalmall.entity.UserDefAddressDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.lease.activity.DepositProcessActivity;
import com.renlerix.rentalmall.view.mine.activity.AddressManagerActivity;

import java.text.DecimalFormat;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 确认租赁
 */
public class LeaseConfirmOrderActivity extends BaseActivity {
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
    @BindView(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.tv_name_or_phone)
    TextView mTvNameOrPhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.ll_choose_address)
    LinearLayout mLlChooseAddress;
    @BindView(R.id.edt_id_card)
    EditText mEdtIdCard;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_rental_time)
    TextView mTvRentalTime;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_month_lease_price)
    TextView mTvMonthLeasePrice;
    @BindView(R.id.tv_accident)
    TextView mTvAccident;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_coupon_name)
    TextView mTvCouponName;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_protocol_one)
    TextView mTvProtocolOne;
    @BindView(R.id.tv_protocol_two)
    TextView mTvProtocolTwo;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;


    private double totalPrice = 0.0;
    private int totalCount = 0;
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * An empty value means no coupon is chosen; it is sent as-is with the order, so an empty
     * string reaches getLeaseOrderAdd when no coupon was picked.
     */
    private String coupon_id = "";
    /**
     * availableDiscount and fullReduction come from the coupon picker's result and are used only
     * to build the coupon label text.
     */
    private String availableDiscount;
    private String fullReduction;

    /**
     * Raw "sellingPrice" extra, a different key from the "sellPrice" extra shown in mTvPrice;
     * initData parses it into sumPrice.
     */
    private String sellingprice = "";
    /**
     * Selling price plus accident fee, e.g. sellingPrice "100" and accident "20" give 120.0, sent
     * onward as the string "120.0".
     */
    private double sumPrice = 0.0;
    /**
     * Address id used for the order; null until the default-address reply or the address picker
     * sets it, and an empty value blocks submission.
     */
    private String id;
    private String name;
    private String address;

    @Override
    protected int getContentView() {
        return R.layout.activity_lease_confirm_order;
    }

    @Override
    protected void initViews() {
        // handler is a field initializer, so it already exists when initViews builds Api with it.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("确认租赁");
        initData();
        // Must run after initData, since sumPrice is still 0.0 before then; tag 111 routes the
        // reply to the coupon-count case.
        mApi.getCouponCount(111, "1", "1", "1", sumPrice + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the default address until one is picked: a picked address stays.
        if (ObjectUtils.isEmpty(id)) initApi();
    }

    private void initApi() {
        // Tag 17 routes the reply to the default-address case of the handler.
        mApi.getUserAddressDef(17);
    }

    /**
     * Parses "sellingPrice" and "accident" with Double.valueOf and switches on "type", so those
     * three extras must be present and the first two numeric, or this throws.
     */
    private void initData() {
        mTvShopTitle.setText(getIntent().getStringExtra("productName"));
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(mIvShop);
        mTvType.setText(getIntent().getStringExtra("specText"));
        mTvPrice.setText("¥" + getIntent().getStringExtra("sellPrice"));
        mTvDeposit.setText("¥" + getIntent().getStringExtra("deposit"));
        mTvMonthLeasePrice.setText(getIntent().getStringExtra("month_rental"));
        mTvAccident.setText("¥" + getIntent().getStringExtra("accident"));
        // A missing rentCreations extra counts as 1 month, matching the default used at
        // submission.
        mTvRentalTime.setText("共" + getIntent().getIntExtra("rentCreations", 1) + "个月");
        sellingprice = getIntent().getStringExtra("sellingPrice");
        sumPrice = Double.valueOf(sellingprice) + Double.valueOf(getIntent().getStringExtra("accident"));
        // A type other than "1", "2" or "3" leaves the second protocol label as the layout sets
        // it.
        switch (getIntent().getStringExtra("type")) {
            case "1":
                mTvProtocolTwo.setText("《意外维修服务》");
                break;
            case "2":
                mTvProtocolTwo.setText("《专享洗护服务》");
                break;
            case "3":
                mTvProtocolTwo.setText("《钟表维修服务》");
                break;
        }
    }

    /**
     * Receives every Api reply; a reply with arg1 of -1 returns before any parsing, leaving the
     * screen as it was.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.arg1 == -1) {
                return;
            }
            switch (message.what) {
                case 17:
                    UserDefAddressDTO mUserDefAddressDTO = mGson.fromJson(message.obj.toString(), UserDefAddressDTO.class);
                    // Only status "0" is treated as success; any other status shows the reply's
                    // error text.
                    if (mUserDefAddressDTO.getStatus().equals("0")) {
                        // No default address on file: show the choose-address prompt and leave id
                        // unset, so submission stays blocked.
                        if (ObjectUtils.isEmpty(mUserDefAddressDTO.getData())) {
                            mTvChooseAddress.setVisibility(View.VISIBLE);
                            mTvAddressDetail.setVisibility(View.GONE);
                            mTvNameOrPhone.setVisibility(View.GONE);
                        } else {
                            mTvChooseAddress.setVisibility(View.GONE);
                            // Setting id here also stops onResume from requesting the default
                            // address again.
                            id = mUserDefAddressDTO.getData().getId();
                            mTvAddressDetail.setVisibility(View.VISIBLE);
                            mTvAddressDetail.setText(mUserDefAddressDTO.getData().getRegions() + mUserDefAddressDTO.getData().getAddress());
                            mTvNameOrPhone.setVisibility(View.VISIBLE);
                            mTvNameOrPhone.setText(mUserDefAddressDTO.getData().getAcceptName() + "     " + mUserDefAddressDTO.getData().getMobile());
                        }
                    } else {
                        ToastUtils.showShort(mUserDefAddressDTO.getError());
                    }
                    break;
                case 111:
                    CouponCountDTO mCouponCountDTO = mGson.fromJson(message.obj.toString(), CouponCountDTO.class);
                    // A non-"0" status is ignored here, so the coupon label keeps its previous
                    // text.
                    if (mCouponCountDTO.getStatus().equals("0")) {
                        mTvCouponName.setText("当前可用优惠券" + mCouponCountDTO.getData() + "张");
                    }
                    break;
                case 73:
                    LeaseAddOrderDTO leaseAddOrderDTO = mGson.fromJson(message.obj.toString(), LeaseAddOrderDTO.class);
                    if (leaseAddOrderDTO.getStatus().equals("0")) {
                        // Product details are copied from this screen's own Intent, while rent,
                        // deposit, order id and order numbers come from the server reply.
                        Intent intent = new Intent(LeaseConfirmOrderActivity.this, DepositProcessActivity.class);
                        intent.putExtra("productName", getIntent().getStringExtra("productName"));
                        intent.putExtra("specText", getIntent().getStringExtra("specText"));
                        intent.putExtra("imgUrl", getIntent().getStringExtra("imgUrl"));
                        intent.putExtra("rentCreations", leaseAddOrderDTO.getData().getRentCreation());
                        intent.putExtra("deposit", leaseAddOrderDTO.getData().getDeposit());
                        intent.putExtra("orderId", leaseAddOrderDTO.getData().getOrderId());
                        intent.putExtra("month_rental", leaseAddOrderDTO.getData().getRent());
                        intent.putExtra("order_no", leaseAddOrderDTO.getData().getOrderNos());
                        intent.putExtra("payTypes", "1");
                        intent.putExtra("orderType", "2");
                        intent.putExtra("consumptionType", "");
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(leaseAddOrderDTO.getError());
                    }
                    break;
            }

        }
    };

    @OnClick({R.id.ll_back, R.id.ll_choose_address, R.id.btn_submit, R.id.ll_coupon, R.id.tv_protocol_one, R.id.tv_protocol_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose_address:
                Intent intent1 = new Intent(this, AddressManagerActivity.class);
                // Request code 0 marks the address picker's result in onActivityResult.
                startActivityForResult(intent1, 0);
                break;
            case R.id.btn_submit:
                // Agreement is checked before the address, so with both missing only the agreement
                // message appears.
                if (mCheckbox.isChecked()){
                    if (ObjectUtils.isNotEmpty(id)){
                        // Tag 73 routes the reply to the order case; rentCreations is sent as a
                        // string, "1" when the extra is absent.
                        mApi.getLeaseOrderAdd(73,
                            getIntent().getStringExtra("productId"),
                            id,
                            getIntent().getStringExtra("skuId"),
                            String.valueOf(getIntent().getIntExtra("rentCreations", 1)), coupon_id);
                    }else {
                        ToastUtils.showShort("请选择收货地址");
                    }
                }else {
                    // The message names the second protocol by its current label text, which
                    // initData set from the type extra.
                    ToastUtils.showShort("请先阅读并同意《租赁服务条约》和"+mTvProtocolTwo.getText().toString());
                }

                break;
            case R.id.ll_coupon:
                Intent intent = new Intent(this, ChooseCouponActivity.class);
                intent.putExtra("status", "1");
                // Request code 1 marks the coupon picker's result; sumPrice is passed as the
                // amount the coupons are checked against.
                intent.putExtra("amountMoney", sumPrice + "");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_protocol_one:
                Intent intent2 = new Intent(this, WebviewActivity.class);
                intent2.putExtra("title", "YOU美机租赁服务用户协议");
                intent2.putExtra("id", "32");
                startActivity(intent2);
                break;
            case R.id.tv_protocol_two:
                // Branches on the same type extra as initData; a type outside "1" to "3" opens
                // nothing.
                if (getIntent().getStringExtra("type").equals("1")) {
                    Intent intent3 = new Intent(this, WebviewActivity.class);
                    intent3.putExtra("title", "意外维修服务");
                    intent3.putExtra("id", "34");
                    startActivity(intent3);
                } else if (getIntent().getStringExtra("type").equals("2")) {
                    Intent intent3 = new Intent(this, WebviewActivity.class);
                    intent3.putExtra("title", "专享洗护服务");
                    intent3.putExtra("id", "37");
                    startActivity(intent3);
                } else if (getIntent().getStringExtra("type").equals("3")) {
                    Intent intent3 = new Intent(this, WebviewActivity.class);
                    intent3.putExtra("title", "钟表维修服务");
                    intent3.putExtra("id", "34");
                    startActivity(intent3);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data Intent is acted on; resultCode is not consulted, so any returned
        // data is applied.
        if (data != null) {
            if (requestCode == 0) {
                Bundle mBundle = data.getExtras();
                // Android delivers this result before onResume, so the picked id is set first and
                // onResume then skips loading the default address.
                id = mBundle.getString("id");
                name = mBundle.getString("name");
                address = mBundle.getString("address");
                // The picker's name string fills the name-and-phone line as returned, without the
                // mobile number the default-address path adds.
                mTvNameOrPhone.setText(name);
                mTvAddressDetail.setText(address);
                mTvChooseAddress.setVisibility(View.GONE);
                mTvNameOrPhone.setVisibility(View.VISIBLE);
                mTvAddressDetail.setVisibility(View.VISIBLE);
            } else if (requestCode == 1) {
                Bundle mBundle = data.getExtras();
                coupon_id = mBundle.getString("coupon_id");
                availableDiscount = mBundle.getString("availableDiscount");
                fullReduction = mBundle.getString("fullReduction");
                // An empty coupon_id means the choice was cleared, so the count is fetched again
                // to restore the count label; coupon_id must be present in the result extras or
                // equals throws.
                if (coupon_id.equals("")) {
                    mApi.getCouponCount(111, "1", "1", "1", sumPrice + "");
                } else {
                    // For example fullReduction "100" and availableDiscount "10" give the label
                    // "满100减10".
                    mTvCouponName.setText("满" + fullReduction + "减" + availableDiscount);
                }
            }
        }
    }
}
