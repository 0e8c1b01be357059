/*
 * Shows an order confirmation screen for items passed as JSON strings in the "selectList" extra.
 * It builds one row per item and sums quantity times sellPrice into a displayed total. The default
 * delivery address is requested through Api with code 17, and its reply in handler fills the
 * address views and id; picking an address in AddressManagerActivity sets id, name and address
 * through onActivityResult instead. Submit requires an id, then shows a ConfirmDialog whose
 * confirm callback sends id and itemList with code 64. A reply status of "0" finishes
 * ShopDetailActivity and this screen.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CashAddOrderDTO;
import com.renlerix.rentalmall.entity.UserDefAddressDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.AddressManagerActivity;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralConfirmOrderActivity extends BaseActivity implements ConfirmDialog.OnConfirmListen {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TextView mTvChooseAddress;
    TextView mTvNameOrPhone;
    TextView mTvAddressDetail;
    LinearLayout mLlChooseAddress;
    LinearLayout mLlOrderList;
    LinearLayout mLlCoupon;
    EditText mEdtRemark;
    TextView mTvShopPrice;
    TextView mTvShopFreight;
    TextView mTvDiscountPrice;
    Button mBtnSubmit;
    TextView mTvTotalPrice;

    /**
     * Delivery address id, set either by the default-address reply or by onActivityResult, and
     * required before submit is allowed.
     */
    private String id;
    /**
     * Set only by onActivityResult, never by the default-address reply.
     */
    private String name;
    private String address;
    /**
     * Each entry is a JSON object string read for imgUrl, productName, specText, sellPrice,
     * quantity, productId and skuId.
     */
    private ArrayList<String> selectShop = new ArrayList<>();
    /**
     * Order payload of {quantity, productId, skuId} objects, appended in initAddView and sent
     * unchanged by onConfirmClick.
     */
    private JSONArray itemList = new JSONArray();
    private double totalPrice = 0;
    private int totalCount = 0;
    private ConfirmDialog mConfirmDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_integral_confirm_order;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("确认订单");
        // Replies come back to handler; the codes passed to Api below (17 and 64) are the msg.what
        // values its switch handles.
        mApi = new Api(handler, this);

        // The extra must be present, since initAddView iterates selectShop without a null check.
        selectShop = (ArrayList<String>) getIntent().getSerializableExtra("selectList");

        initAddView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume until an address is picked in AddressManagerActivity, so the default
        // address is fetched again each time the screen comes back to the front.
        if (ObjectUtils.isEmpty(name)) {
            initApi();
        }
    }

    private void initApi() {
        mApi.getUserAddressDef(17);
    }

    private void initAddView() {
        // Removes earlier rows and zeroes the counters so a call rebuilds the list and totals from
        // selectShop alone.
        mLlOrderList.removeAllViews();

        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < selectShop.size(); i++) {
            JSONObject jsonBean = null;
            // A missing key throws JSONException at that point: work already done for the item
            // stays, for example the totals, and the rest, including adding the row, is skipped
            // for that item only.
            try {
                jsonBean = new JSONObject(selectShop.get(i));
                ViewGroup item = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_order_in_detail, null);
                ImageView iv_shop = item.findViewById(R.id.iv_shop);
                ImageView iv_integral_logo = item.findViewById(R.id.iv_integral_logo);
                TextView tv_shop_title = item.findViewById(R.id.tv_shop_title);
                TextView tv_type = item.findViewById(R.id.tv_type);
                TextView tv_money = item.findViewById(R.id.tv_money);
                TextView tv_number = item.findViewById(R.id.tv_number);
                iv_integral_logo.setVisibility(View.VISIBLE);
                Glide.with(this).load(jsonBean.get("imgUrl")).into(iv_shop);
                tv_shop_title.setText(jsonBean.get("productName").toString());
                tv_type.setText(jsonBean.get("specText").toString());
                tv_money.setText(jsonBean.get("sellPrice").toString());
                tv_number.setText("x" + jsonBean.get("quantity").toString());
                // Example: quantity "2" and sellPrice "150" add 2 here and 2 × 150.0 = 300.0 to
                // totalPrice on the next line.
                totalCount += Integer.valueOf(jsonBean.get("quantity").toString());
                totalPrice += (Integer.valueOf(jsonBean.get("quantity").toString()) * Double.valueOf(jsonBean.get("sellPrice").toString()));

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("quantity", jsonBean.get("quantity").toString());
                jsonObject.put("productId", jsonBean.get("productId").toString());
                jsonObject.put("skuId", jsonBean.get("skuId").toString());
                itemList.put(jsonObject);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mLlOrderList.setLayoutParams(params);
                mLlOrderList.addView(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // totalPrice is a double, so the text reads like "300.0" even for whole prices.
        mTvTotalPrice.setText(totalPrice + "");
    }

    /**
     * Receives clicks from the back, choose-address and submit views wired in the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_address:
                Intent intent = new Intent(this, AddressManagerActivity.class);
                // Request code 0 is the case onActivityResult handles.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_submit:
                // Without an address id, the dialog is never shown and no order request is sent.
                if (ObjectUtils.isEmpty(id)) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                mConfirmDialog = new ConfirmDialog(this, "兑换后积分将不会返还，确认兑换吗？");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent on request code 0 is taken as a picked address, whatever the
        // resultCode; its extras must carry id, name and address strings.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    Bundle bundle=data.getExtras();
                    id = bundle.getString("id");
                    name = bundle.getString("name");
                    address = bundle.getString("address");
                    mTvNameOrPhone.setText(name);
                    mTvAddressDetail.setText(address);
                    mTvChooseAddress.setVisibility(View.GONE);
                    mTvNameOrPhone.setVisibility(View.VISIBLE);
                    mTvAddressDetail.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onConfirmClick() {
        // Called by ConfirmDialog once the user confirms; the result arrives in handler case 64.
        mApi.getIntegralAddOrder(64, id, itemList);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with arg1 of -1 are dropped without any message to the user.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 17:
                    UserDefAddressDTO addressDTO= mGson.fromJson(msg.obj.toString(),UserDefAddressDTO.class);
                    if (addressDTO.getStatus().equals("0")) {
                        // No default address: show the choose-address prompt and hide the detail
                        // views, leaving id unset so submit stays blocked.
                        if (ObjectUtils.isEmpty(addressDTO.getData())) {
                            mTvChooseAddress.setVisibility(View.VISIBLE);
                            mTvAddressDetail.setVisibility(View.GONE);
                            mTvNameOrPhone.setVisibility(View.GONE);
                        } else {
                            mTvChooseAddress.setVisibility(View.GONE);
                            id = addressDTO.getData().getId();
                            mTvAddressDetail.setVisibility(View.VISIBLE);
                            // Regions and address are joined with no separator; the name line
                            // joins acceptName and mobile with five spaces.
                            mTvAddressDetail.setText(addressDTO.getData().getRegions() +
                                    addressDTO.getData().getAddress());
                            mTvNameOrPhone.setVisibility(View.VISIBLE);
                            mTvNameOrPhone.setText(addressDTO.getData().getAcceptName() +
                                    "     " + addressDTO.getData().getMobile());
                        }
                    } else {
                        ToastUtils.showShort(addressDTO.getError());
                    }
                    break;
                case 64:
                    CashAddOrderDTO cashAddOrderDTO= mGson.fromJson(msg.obj.toString(),CashAddOrderDTO.class);
                    if (cashAddOrderDTO.getStatus().equals("0")) {
                        // Finishes ShopDetailActivity together with this screen once the order
                        // succeeds.
                        ActivityUtils.finishActivity(ShopDetailActivity.class);
                        finish();
                    } else {
                        ToastUtils.showShort(cashAddOrderDTO.getError());
                    }
            }
        }
    };
}
