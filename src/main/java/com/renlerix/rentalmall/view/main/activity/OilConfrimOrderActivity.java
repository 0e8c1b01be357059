/*
 * Confirms an order that is paid against a chosen YOU card. The product arrives as JSON strings in
 * the "selectList" extra, and initData copies its prices into fields. The switch then chooses
 * between paying the full price and a deposit of two periods' return. On each resume the mApi
 * client asks for the remaining use count (code 50) and the default card (code 51), and the
 * replies come back through handler with that same code in msg.what. A card picked in
 * MyCardListActivity arrives through onActivityResult, and submit sends the order (code 52), whose
 * success reply opens PayActivity.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.renlerix.rentalmall.entity.ConsumerCardAddOrderDTO;
import com.renlerix.rentalmall.entity.ConsumerCardDefDTO;
import com.renlerix.rentalmall.entity.FrequencyDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.consumercard.activity.MyCardListActivity;
import com.renlerix.rentalmall.view.mine.activity.PayActivity;
import com.suke.widget.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class OilConfrimOrderActivity extends BaseActivity {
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
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_add_card)
    TextView mTvAddCard;
    @BindView(R.id.rl_choose_card)
    RelativeLayout mRlChooseCard;
    @BindView(R.id.ll_choose_card)
    LinearLayout mLlChooseCard;
    @BindView(R.id.tv_vip_number)
    TextView mTvVipNumber;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_card_no)
    TextView mTvCardNo;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;

    /**
     * Replaced in initViews by the "selectList" extra; each entry is a JSON object string carrying
     * imgUrl, productName, marketPrice, price, severalIssues and productId.
     */
    private ArrayList<String> selectShop = new ArrayList<>();
    /**
     * Filled by initData from the entries of selectShop. marketPrice divided by severalIssues is
     * the per-period return, and price is the full amount shown while the switch is off.
     */
    private double marketPrice;
    private double sellPrice;
    private double price;
    private int severalIssues;
    private String productId;
    /**
     * Sent with the order as "1" when the switch is on and "0" otherwise; each branch that moves
     * the switch rewrites this and mTvPayMoney together so they stay in step.
     */
    private String isDeposit = "0";
    /**
     * Two fixed decimals, e.g. 1200 / 12 prints as "100.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * card_id gates submit and is the only card value sent with the order; it is set either by
     * onActivityResult or by the default-card reply.
     */
    private String card_id;
    private String card_no;
    private String card_type;
    /**
     * Null until the first code-50 reply; the switch listener reads null as "no count" and keeps
     * the switch off.
     */
    private FrequencyDTO mFrequencyDTO;

    @Override
    protected void initViews() {
        // Every reply from this client arrives in handler, so requests must use a code it switches
        // on: 50, 51 or 52.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("确认订单");
        selectShop = (ArrayList<String>) getIntent().getSerializableExtra("selectList");
        // The listener is installed before initData and before any reply, so no reply can move the
        // switch without the count guard in place.
        checkSwitch();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so coming back from the card list or payment refreshes the
        // count and the default card. onActivityResult runs before onResume, and the default-card
        // reply leaves a card picked there in place.
        initApi();
        initCardDef();
    }

    /**
     * 获取可使用次数
     */
    private void initApi() {
        mApi.getFrequency(50);
    }

    /**
     * 获取默认卡
     */
    private void initCardDef() {
        mApi.getConsumerCardDef(51);
    }

    /**
     * Applies the caller's "is_switch" choice once a positive count is known. With the switch on,
     * the amount is two periods' return: marketPrice 1200 and severalIssues 12 show "¥200.00".
     * With it off, price 99 shows "¥99.00". It reads the fields initData set, so it gives these
     * figures only after initData has run.
     */
    private void initSwitch() {
        if (getIntent().getStringExtra("is_switch").equals("1")) {
            mSwitchButton.setChecked(true);
            isDeposit = "1";
            mTvPayMoney.setText("¥" + df.format((marketPrice / severalIssues) * 2));
        } else {
            mSwitchButton.setChecked(false);
            isDeposit = "0";
            mTvPayMoney.setText("¥" + df.format(price));
        }
    }

    private void checkSwitch() {
        // Guards every toggle: while the count is unknown or below zero the switch is forced back
        // off with the full price shown; otherwise the switch, isDeposit and the amount follow
        // isChecked. A count of exactly zero is not blocked here.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //如果次数剩余为负数（或尚未获取）  则不能选择  直接拉回false
                if (mFrequencyDTO == null || mFrequencyDTO.getData() < 0) {
                    mSwitchButton.setChecked(false);
                    isDeposit = "0";
                    mTvPayMoney.setText("¥" + df.format(price));
                } else {
                    if (isChecked) {
                        mSwitchButton.setChecked(true);
                        isDeposit = "1";
                        mTvPayMoney.setText("¥" + df.format((marketPrice / severalIssues) * 2));
                    } else {
                        mSwitchButton.setChecked(false);
                        isDeposit = "0";
                        mTvPayMoney.setText("¥" + df.format(price));
                    }
                }

            }
        });
    }

    /**
     * Every entry overwrites the same fields and views, so with several entries the last one is
     * what is shown and ordered. A JSONException ends only the current entry, keeping whatever it
     * had already assigned, and the loop moves on.
     */
    private void initData() {
        for (int i = 0; i < selectShop.size(); i++) {
            JSONObject object = null;
            try {
                object = new JSONObject(selectShop.get(i));
                Glide.with(this).load(object.get("imgUrl")).into(mIvShop);
                mTvShopTitle.setText(object.get("productName").toString());
                marketPrice = Double.valueOf(object.get("marketPrice").toString());
                sellPrice = Double.valueOf(object.get("marketPrice").toString());
                price = Double.valueOf(object.get("price").toString());
                severalIssues = Integer.valueOf(object.get("severalIssues").toString());
                productId = object.get("productId").toString();
                // For example, marketPrice 1200 over 12 issues reads "分12个月返还，每期返还100.00元".
                mTvType.setText("分" + severalIssues + "个月返还，每期返还" + df.format(marketPrice / severalIssues) + "元");
                // This joins the raw double rather than df, so a price of 99 shows as "¥99.0".
                mTvMoney.setText("¥" + price);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, used by the card list, is handled, and resultCode is not checked,
        // so any returned Intent replaces the chosen card. card_type "1" picks icon_zgsh_bg and
        // any other value picks icon_zgsy_bg.
        if (data != null && requestCode == 0) {
            Bundle extras = data.getExtras();
            card_id = extras.getString("id");
            card_no = extras.getString("card_no");
            card_type = extras.getString("card_type");
            mTvAddCard.setText("已选择的YOU卡");
            mRlChooseCard.setVisibility(View.VISIBLE);
            mTvCardNo.setText(card_no);
            if (card_type.equals("1")) {
                mRlChooseCard.setBackgroundResource(R.drawable.icon_zgsh_bg);
            } else {
                mRlChooseCard.setBackgroundResource(R.drawable.icon_zgsy_bg);
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply with arg1 of -1 is dropped before parsing, leaving all state as it was.
            if (msg.arg1 == -1) {
                return;
            }
            ConsumerCardDefDTO mConsumerCardDefDTO;
            ConsumerCardAddOrderDTO mConsumerCardAddOrderDTO;
            switch (msg.what) {
                // With status 0 the count is shown. A count above zero applies the caller's switch
                // choice; otherwise the switch is forced off so the order goes without deposit.
                // Any other status only shows the server's error text.
                case 50:
                    mFrequencyDTO = mGson.fromJson(msg.obj.toString(), FrequencyDTO.class);
                    if (mFrequencyDTO.getStatus() == 0) {
                        mTvVipNumber.setText("可使用次数：" + mFrequencyDTO.getData() + "次");
                        if (mFrequencyDTO.getData() > 0) {
                            initSwitch();
                        } else {
                            mSwitchButton.setChecked(false);
                            isDeposit = "0";
                        }
                    } else {
                        ToastUtils.showShort(mFrequencyDTO.getError());
                    }
                    break;
                case 51:
                    mConsumerCardDefDTO = mGson.fromJson(msg.obj.toString(), ConsumerCardDefDTO.class);
                    if (mConsumerCardDefDTO.getStatus().equals("0")) {
                        // The default card is taken only while no card is chosen, so a card picked
                        // from the list still counts.
                        if (ObjectUtils.isEmpty(mConsumerCardDefDTO.getData())) {
                            // With no default card only the prompt changes; a card already chosen
                            // keeps its id.
                            mTvAddCard.setText("请添加YOU卡");
                        } else if (ObjectUtils.isEmpty(card_id)) {
                            mTvAddCard.setText("已选择的YOU卡");
                            mRlChooseCard.setVisibility(View.VISIBLE);
                            card_id = mConsumerCardDefDTO.getData().getId();
                            mTvCardNo.setText(mConsumerCardDefDTO.getData().getCardNo());
                            if (mConsumerCardDefDTO.getData().getCardType().equals("1")) {
                                mRlChooseCard.setBackgroundResource(R.drawable.icon_zgsh_bg);
                            } else {
                                mRlChooseCard.setBackgroundResource(R.drawable.icon_zgsy_bg);
                            }
                        }
                    } else {
                        mTvAddCard.setText("请添加YOU卡");
                        ToastUtils.showShort(mConsumerCardDefDTO.getError());
                    }
                    break;
                case 52:
                    // A successful order hands PayActivity the new order id and getOneAmount as
                    // "money"; orderType "3" is the value PayResultActivity maps to the YOU card
                    // detail screen.
                    mConsumerCardAddOrderDTO = mGson.fromJson(msg.obj.toString(), ConsumerCardAddOrderDTO.class);
                    if (mConsumerCardAddOrderDTO.getStatus().equals("0")) {
                        Intent intent = new Intent(OilConfrimOrderActivity.this, PayActivity.class);
                        intent.putExtra("mall_status", "5");
                        intent.putExtra("orderId", mConsumerCardAddOrderDTO.getData().getId());
                        intent.putExtra("money", mConsumerCardAddOrderDTO.getData().getOneAmount());
                        intent.putExtra("orderNo", "");
                        intent.putExtra("payTypes", "");
                        intent.putExtra("orderType", "3");
                        intent.putExtra("consumptionType", "1");
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(mConsumerCardAddOrderDTO.getError());
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.btn_submit, R.id.ll_choose_card})
    public void onViewClicked(View view) {
        // ll_choose_card uses request code 0, the only code onActivityResult accepts. Submit is
        // refused with a toast until card_id is set; otherwise it sends productId, card_id,
        // isDeposit, severalIssues as text and the remark.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose_card:
                startActivityForResult(new Intent(this, MyCardListActivity.class), 0);
                break;
            case R.id.btn_submit:
                if (ObjectUtils.isNotEmpty(card_id)) {
                    mApi.getConsumptionOrderAdd(52, productId, card_id, isDeposit, severalIssues + "", mEdtRemark.getText().toString());
                } else {
                    ToastUtils.showShort("请选择YOU卡后，在购买！");
                }
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_oil_confrim_order;
    }
}
