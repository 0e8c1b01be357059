/*
 * Builds an order-confirmation screen from cart items passed in the intent. It totals their price,
 * fetches the default delivery address and the count of usable coupons, then submits the order.
 * initViews renders one row per item and fills itemList and totalPrice, which later feed the
 * coupon query, the coupon picker and the submit call. Network replies arrive in handler keyed by
 * request code, and a successful order reply opens PayActivity. Addresses and coupons picked on
 * other screens return through onActivityResult and overwrite id, coupon_id and the price labels.
 * The "mall_status" extra chooses the order endpoint and hides the coupon row for "3" and "4".
 */
package com.renlerix.rentalmall.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CashAddOrderDTO;
import com.renlerix.rentalmall.entity.CouponCountDTO;
import com.renlerix.rentalmall.entity.LimitAddOrderDTO;
import com.renlerix.rentalmall.entity.UserDefAddressDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.AddressManagerActivity;
import com.renlerix.rentalmall.view.mine.activity.PayActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashConfirmOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_name_or_phone)
    TextView mTvNameOrPhone;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout mLlChooseAddress;
    @BindView(R.id.ll_order_list)
    LinearLayout mLlOrderList;
    @BindView(R.id.tv_shop_price)
    TextView mTvShopPrice;
    @BindView(R.id.tv_coupon_name)
    TextView mTvCouponName;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_shop_freight)
    TextView mTvShopFreight;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_card_number)
    LinearLayout mLlCardNumber;
    @BindView(R.id.edt_card_number)
    EditText mEdtIdCard;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;

    /**
     * Delivery address id sent with the order. It stays null until the default-address reply or
     * the address picker sets it, and submit refuses to run while it is empty.
     */
    private String id;
    private String name;
    private String address;

    /**
     * One JSON object string per selected cart item, as received in the "selectList" extra.
     */
    private ArrayList<String> selectShop = new ArrayList<>();

    /**
     * Scratch object rebuilt for each item in initAddView before being appended to itemList.
     */
    JSONObject mJsonObject;
    /**
     * Order lines sent to the order APIs, each with quantity, productId, skuId and cardId taken
     * from the item's "id".
     */
    private JSONArray itemList = new JSONArray();

    /**
     * Sum of quantity times sellPrice over all items, recomputed from zero in initAddView.
     */
    private double totalPrice = 0;
    private int totalCount = 0;

    /**
     * Empty string means no coupon. It is sent as is for mall_status "1" and "4" until a coupon is
     * picked.
     */
    private String coupon_id = "";

    private String availableDiscount; //优惠金额
    private String fullReduction; //使用条件

    /**
     * For example, 44.8 is formatted as "44.80".
     */
    private DecimalFormat df = new DecimalFormat("0.00"); //保留2位小数

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        mTvTitle.setText("确认订单");
        // The first argument of each mApi call is the code that handler matches against msg.what.
        mApi = new Api(handler, this);

        // Each item string must hold imgUrl, productName, specText, sellPrice, quantity, type,
        // productId, skuId and id.
        selectShop = (ArrayList<String>) getIntent().getSerializableExtra("selectList");
        // Must run before the coupon-count request below, because that request sends totalPrice,
        // which is zero until initAddView fills it.
        initAddView();

        // The "mall_status" extra must be present, since equals is called on it directly. Values
        // "3" and "4" hide the coupon row.
        if (getIntent().getStringExtra("mall_status").equals("3")) {
            mLlCoupon.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("mall_status").equals("4")) {
            mLlCoupon.setVisibility(View.GONE);
        }

        mApi.getCouponCount(111, "1", "1", "2", "" + totalPrice);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default address is requested on every resume until one is picked in
        // AddressManagerActivity. Its reply (code 17) sets id and the address views each time.
        if (ObjectUtils.isEmpty(name)) {
            initApi();
        }
    }

    private void initApi() {
        mApi.getUserAddressDef(17);
    }

    private void initAddView() {
        mLlOrderList.removeAllViews();
        totalCount = 0;
        totalPrice = 0;
        // A JSONException skips the rest of that item. If productId, skuId or id is missing, the
        // item is already counted in the totals but gets no itemList entry and no row.
        for (int i = 0; i < selectShop.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject(selectShop.get(i));
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_order_in_detail, null);
                ImageView ivShop = viewGroup.findViewById(R.id.iv_shop);
                TextView tvShopTitle = viewGroup.findViewById(R.id.tv_shop_title);
                TextView tvType = viewGroup.findViewById(R.id.tv_type);
                TextView tvMoney = viewGroup.findViewById(R.id.tv_money);
                TextView tvNumber = viewGroup.findViewById(R.id.tv_number);
                Glide.with(this).load(jsonObject.get("imgUrl")).into(ivShop);
                tvShopTitle.setText(jsonObject.get("productName").toString());
                tvType.setText(jsonObject.get("specText").toString());
                tvMoney.setText("¥" + jsonObject.get("sellPrice").toString());
                tvNumber.setText("x" + jsonObject.get("quantity").toString());

                // get returns the raw value, so this matches only the string "2", not the number
                // 2. Any such item reveals the ID-card input.
                if (jsonObject.get("type").equals("2")) {
                    mLlCardNumber.setVisibility(View.VISIBLE);
                }

                // quantity must parse as an integer. Parse failures are not JSONException, so the
                // catch below does not handle them.
                totalCount = totalCount + Integer.valueOf(jsonObject.get("quantity").toString());
                // For example, items of 2 × 19.9 and 1 × 5 give totalCount 3 and totalPrice 44.8,
                // shown as "¥44.80".
                totalPrice += Integer.valueOf(jsonObject.get("quantity").toString()) * Double.valueOf(jsonObject.get("sellPrice").toString());

                mJsonObject = new JSONObject();
                mJsonObject.put("quantity", jsonObject.get("quantity").toString());
                mJsonObject.put("productId", jsonObject.get("productId").toString());
                mJsonObject.put("skuId", jsonObject.get("skuId").toString());
                mJsonObject.put("cardId", jsonObject.get("id").toString());

                itemList.put(mJsonObject);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mLlOrderList.setLayoutParams(layoutParams);
                mLlOrderList.addView(viewGroup);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mTvShopPrice.setText("¥" + df.format(totalPrice));
        mTvSumPrice.setText("¥" + df.format(totalPrice));

    }

    /**
     * Dispatches replies by request code: 17 default address, 19 cash order, 72 limit order, 111
     * coupon count. Codes not listed are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 are dropped before any JSON parsing.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 17:
                    UserDefAddressDTO userDefAddressDTO = mGson.fromJson(msg.obj.toString(), UserDefAddressDTO.class);
                    // Status "0" is the success path for every reply here. Any other status shows
                    // the server's error text.
                    if (userDefAddressDTO.getStatus().equals("0")) {
                        // With no default address, the "choose address" prompt is shown and id
                        // keeps its previous value, so submit stays blocked if none was picked.
                        if (ObjectUtils.isEmpty(userDefAddressDTO.getData())) {
                            mTvChooseAddress.setVisibility(View.VISIBLE);
                            mTvAddressDetail.setVisibility(View.GONE);
                            mTvNameOrPhone.setVisibility(View.GONE);
                        } else {
                            mTvChooseAddress.setVisibility(View.GONE);
                            id = userDefAddressDTO.getData().getId();
                            mTvAddressDetail.setVisibility(View.VISIBLE);
                            mTvAddressDetail.setText(userDefAddressDTO.getData().getRegions() + userDefAddressDTO.getData().getAddress());
                            mTvNameOrPhone.setVisibility(View.VISIBLE);
                            // Joins receiver name and phone on one line, separated by five spaces.
                            mTvNameOrPhone.setText(userDefAddressDTO.getData().getAcceptName() + "     " + userDefAddressDTO.getData().getMobile());
                        }
                    } else {
                        ToastUtils.showShort(userDefAddressDTO.getError());
                    }
                    break;
                case 19: {
                    CashAddOrderDTO cashAddOrderDTO = mGson.fromJson(msg.obj.toString(), CashAddOrderDTO.class);
                    if (cashAddOrderDTO.getStatus().equals("0")) {

                        Intent intent = new Intent(CashConfirmOrderActivity.this, PayActivity.class);
                        // Cash orders pass realAmount as the amount to pay, while limit orders
                        // below pass orderAmount.
                        intent.putExtra("orderId", cashAddOrderDTO.getData().getId());
                        intent.putExtra("orderNo", "");
                        intent.putExtra("payTypes", "");
                        intent.putExtra("money", cashAddOrderDTO.getData().getRealAmount());
                        intent.putExtra("mall_status", getIntent().getStringExtra("mall_status"));
                        intent.putExtra("orderType", "1");
                        intent.putExtra("consumptionType", "");
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(cashAddOrderDTO.getError());
                    }
                    break;
                }
                case 111:
                    CouponCountDTO couponCountDTO = mGson.fromJson(msg.obj.toString(), CouponCountDTO.class);
                    if (couponCountDTO.getStatus().equals("0")) {
                        // The label shows the number of coupons returned, for example "当前可用优惠券3张".
                        mTvCouponName.setText("当前可用优惠券" + couponCountDTO.getData() + "张");
                    }
                    break;
                case 72: {
                    LimitAddOrderDTO limitAddOrderDTO = mGson.fromJson(msg.obj.toString(), LimitAddOrderDTO.class);
                    if (limitAddOrderDTO.getStatus().equals("0")) {
                        Intent intent = new Intent(CashConfirmOrderActivity.this, PayActivity.class);
                        intent.putExtra("orderId", limitAddOrderDTO.getData().getId());
                        intent.putExtra("money", limitAddOrderDTO.getData().getOrderAmount());
                        intent.putExtra("mall_status", getIntent().getStringExtra("mall_status"));
                        intent.putExtra("orderNo", "");
                        intent.putExtra("payTypes","");
                        intent.putExtra("orderType", "1");
                        intent.putExtra("consumptionType", "");
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(limitAddOrderDTO.getError());
                    }
                    break;
                }
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.ll_choose_address, R.id.ll_coupon, R.id.btn_submit, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose_address:
                startActivityForResult(new Intent(this, AddressManagerActivity.class), 0);
                break;
            case R.id.ll_coupon:
                Intent intent = new Intent(this, ChooseCouponActivity.class);
                intent.putExtra("status", "2");
                // Sends the unformatted double as text, for example "44.8" rather than "44.80".
                intent.putExtra("amountMoney", "" + totalPrice); //订单的总金额
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit:
                if (ObjectUtils.isEmpty(id)) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }

                // The agreement checkbox must be ticked. Otherwise only a toast appears and
                // nothing is sent.
                if (mCheckbox.isChecked()) {
                    // "3" uses the limit-order API with no coupon, while "1" and "4" use the
                    // cash-order API with coupon_id. Any other status sends nothing.
                    switch (getIntent().getStringExtra("mall_status")) {
                        case "1":
                            mApi.getCashAddOrder(19, id, "1", coupon_id, itemList, mEdtIdCard.getText().toString());
                            break;
                        case "3":
                            mApi.getLimitAddOrder(72, id, "3", itemList, mEdtIdCard.getText().toString());
                            break;
                        case "4":
                            mApi.getCashAddOrder(19, id, "4", coupon_id, itemList, mEdtIdCard.getText().toString());
                            break;
                    }
                } else {
                    ToastUtils.showShort("请先阅读并同意《商城用户服务协议》");
                }
                break;
            case R.id.tv_protocol:
                Intent intentProtocol = new Intent(this, WebviewActivity.class);
                intentProtocol.putExtra("title", "商城用户服务协议");
                intentProtocol.putExtra("id", "33");
                startActivity(intentProtocol);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data intent changes nothing, for either request code.
        if (data != null) {
            if (requestCode == 0) { //修改地址返回
                Bundle bundle = data.getExtras();
                // A picked address replaces any default one. name is shown alone, without the
                // phone that the default-address reply adds.
                id = bundle.getString("id");
                name = bundle.getString("name");
                address = bundle.getString("address");

                mTvNameOrPhone.setText(name);
                mTvAddressDetail.setText(address);
                mTvChooseAddress.setVisibility(View.GONE);
                mTvNameOrPhone.setVisibility(View.VISIBLE);
                mTvAddressDetail.setVisibility(View.VISIBLE);

            } else if (requestCode == 1) { //优惠券选择返回
                Bundle bundle = data.getExtras();
                coupon_id = bundle.getString("coupon_id");
                availableDiscount = bundle.getString("availableDiscount"); //优惠金额
                fullReduction = bundle.getString("fullReduction"); //使用条件

                // Clearing the coupon restores the available-count label. Otherwise it reads, for
                // example, "满100减10".
                if (coupon_id.equals("")) {
                    mApi.getCouponCount(111, "1", "1", "2", "" + totalPrice);
                } else {
                    mTvCouponName.setText("满" + fullReduction + "减" + availableDiscount);
                }

                // Shows the discount text unformatted, exactly as returned by the coupon screen.
                mTvDiscountPrice.setText("¥" + availableDiscount);

                // Double.valueOf requires availableDiscount to be numeric text. The result skips
                // df, so 50 minus 10 shows "¥40.0", not "¥40.00".
                mTvSumPrice.setText("¥" + (totalPrice - Double.valueOf(availableDiscount)));
            }
        }
    }

}
