/*
 * Shows the user's shopping cart and lets them select rows, change quantities, delete rows and
 * send the selected rows to checkout. Each request goes through mApi with a request code, and
 * handler parses the reply, rebuilding the adapter over the fetched list. Selection is kept in two
 * places that must stay in step: each row's checkId, and selectShop, a list of JSON strings (one
 * per selected row) that becomes the checkout extra. Every row action ends in AllTheSelected,
 * which syncs the select-all box, redraws the list and recomputes the totals through priceContro.
 * The pay button reads totalCount from there.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.ShopCartDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.CashConfirmOrderActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.adapter.ShopCartAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopCartActivity extends BaseActivity implements ShopCartAdapter.ItemClickListener {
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
    @BindView(R.id.lv_shopcart)
    ListView mLvShopCart;
    @BindView(R.id.all_chekbox)
    CheckBox mAllChekbox;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_go_to_pay)
    TextView mTvGoToPay;
    /**
     * Latest fetched cart, replaced on each successful query; the click and row handlers below
     * read its list and assume a query reply has already arrived.
     */
    private ShopCartDTO mShopCartDTO;
    private ShopCartAdapter mShopCartAdapter;
    /**
     * Written only by priceContro: the sum of quantity times sellPrice over rows whose checkId is
     * "1".
     */
    private double totalPrice = 0;
    /**
     * Summed quantity of the selected rows, also written only by priceContro; the pay button
     * refuses to open checkout while it is zero.
     */
    private int totalCount = 0;
    /**
     * Always two decimals, so 44.8 is shown as 44.80 and 5 as 5.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * One JSON string per selected row, holding the fields handed to checkout; entries are matched
     * back to rows through their id field.
     */
    private ArrayList<String> selectShop = new ArrayList<>();

    /**
     * Each case matches the request code passed to an mApi call: 9 for the cart query, 10 for a
     * quantity update, 11 for a delete. A status of "0" is treated as success, and any other
     * status shows the server's error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply with arg1 of -1 is dropped before parsing, so the screen keeps its current
            // rows and selection.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 9:
                    mShopCartDTO = mGson.fromJson(msg.obj.toString(), ShopCartDTO.class);
                    if (mShopCartDTO.getStatus().equals("0")) {
                        // A checkId of "1" marks a row as selected and "0" as not. Every fetched
                        // row is reset to "0", so a refetch starts with nothing selected, and the
                        // selection list, the all-check box and the totals start over with it.
                        initView();
                        for (int i = 0; i < mShopCartDTO.getData().getList().size(); i++) {
                            mShopCartDTO.getData().getList().get(i).setCheckId("0");
                        }
                        selectShop.clear();
                        AllTheSelected(false);
                    } else {
                        ToastUtils.showShort(mShopCartDTO.getError());
                    }
                    break;

                case 10:
                    CommonDTO updateDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (!updateDTO.getStatus().equals("0")) {
                        ToastUtils.showShort(updateDTO.getError());
                        // Refused: the cart is fetched again, so the rows show the quantities the
                        // server kept.
                        initApi();
                    }
                    break;

                case 11:
                    CommonDTO deleteDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (deleteDTO.getStatus().equals("0")) {
                        ToastUtils.showShort("删除成功");
                        // The refetch rebuilds the list without the deleted row and resets the
                        // selection through case 9.
                        initApi();
                    } else {
                        ToastUtils.showShort(deleteDTO.getError());
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("购物车");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // Api is built with handler, whose cases parse the replies for the request codes used
        // below.
        mApi = new Api(handler, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on each return to the screen; the selection is cleared here and again when the
        // case 9 reply lands.
        initApi();
        selectShop.clear();
    }

    private void initApi() {
        mApi.getShoppingCartQuery(9);
    }

    private void initView() {
        // A new adapter is built for each fetched list, and this activity receives its checkbox,
        // content, delete, add and reduce clicks.
        mShopCartAdapter = new ShopCartAdapter(this, mShopCartDTO.getData().getList(), R.layout.item_shopcart);
        mShopCartAdapter.setOnItemClickListener(this);
        mLvShopCart.setAdapter(mShopCartAdapter);
        mShopCartAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ll_back, R.id.all_chekbox, R.id.tv_go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            //全选
            case R.id.all_chekbox:
                // Toggles rather than forces: if every row is selected, all are cleared and the
                // box is unchecked; otherwise all are selected. Example: three rows with one
                // selected gives a count of 1, which is neither 3 nor 0, so all three become
                // selected. The box state is set explicitly there, overriding the click's own
                // toggle.
                AllTheSelected(true);
                selectShop.clear();
                // Only fill the selection when the toggle ended up selecting everything
                if (mAllChekbox.isChecked()) {
                    for (int i = 0; i < mShopCartDTO.getData().getList().size(); i++) {
                        try {
                            // Built from scratch after the clear above, so each row appears once.
                            // specText and skuId fall back to empty strings when missing, so both
                            // keys are present either way.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("imgUrl", mShopCartDTO.getData().getList().get(i).getImgUrl());
                            jsonObject.put("productName", mShopCartDTO.getData().getList().get(i).getProductName());
                            if (ObjectUtils.isEmpty(mShopCartDTO.getData().getList().get(i).getSpecText())) {
                                jsonObject.put("specText", "");
                            } else {
                                jsonObject.put("specText", mShopCartDTO.getData().getList().get(i).getSpecText());
                            }
                            if (ObjectUtils.isEmpty(mShopCartDTO.getData().getList().get(i).getSkuId())) {
                                jsonObject.put("skuId", "");
                            } else {
                                jsonObject.put("skuId", mShopCartDTO.getData().getList().get(i).getSkuId());
                            }
                            jsonObject.put("sellPrice", mShopCartDTO.getData().getList().get(i).getSellPrice());
                            jsonObject.put("id", mShopCartDTO.getData().getList().get(i).getId());
                            jsonObject.put("productId", mShopCartDTO.getData().getList().get(i).getProductId());
                            jsonObject.put("quantity", mShopCartDTO.getData().getList().get(i).getQuantity());
                            jsonObject.put("type", mShopCartDTO.getData().getList().get(i).getType());
                            selectShop.add(jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            //去付款
            case R.id.tv_go_to_pay:
                // totalCount comes from the last priceContro run, so zero means no row is
                // selected.
                if (totalCount <= 0) {
                    Toast.makeText(this, "请选择要付款的商品~", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, CashConfirmOrderActivity.class);
                    // The selection travels as the list of JSON strings, and this screen finishes
                    // once checkout opens.
                    intent.putExtra("selectList", selectShop);
                    intent.putExtra("mall_status", "1");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    //是否选中该条数据
    @Override
    public void ItemClickListener(View view, int position) {
        // The view is the row's checkbox, already toggled by the click, so its state is the new
        // choice. Checking marks the row "1" and appends its JSON entry. Unchecking marks it "0"
        // and drops entries whose id equals the row's id.
        if (((CheckBox) view).isChecked()) {
            mShopCartDTO.getData().getList().get(position).setCheckId("1");
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imgUrl", mShopCartDTO.getData().getList().get(position).getImgUrl());
                jsonObject.put("productName", mShopCartDTO.getData().getList().get(position).getProductName());
                if (ObjectUtils.isEmpty(mShopCartDTO.getData().getList().get(position).getSpecText())) {
                    jsonObject.put("specText", "");
                } else {
                    jsonObject.put("specText", mShopCartDTO.getData().getList().get(position).getSpecText());
                }
                if (ObjectUtils.isEmpty(mShopCartDTO.getData().getList().get(position).getSkuId())) {
                    jsonObject.put("skuId", "");
                } else {
                    jsonObject.put("skuId", mShopCartDTO.getData().getList().get(position).getSkuId());
                }
                jsonObject.put("sellPrice", mShopCartDTO.getData().getList().get(position).getSellPrice());
                jsonObject.put("id", mShopCartDTO.getData().getList().get(position).getId());
                jsonObject.put("productId", mShopCartDTO.getData().getList().get(position).getProductId());
                jsonObject.put("quantity", mShopCartDTO.getData().getList().get(position).getQuantity());
                jsonObject.put("type", mShopCartDTO.getData().getList().get(position).getType());
                selectShop.add(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mShopCartDTO.getData().getList().get(position).setCheckId("0");
            for (int i = 0; i < selectShop.size(); i++) {
                try {
                    JSONObject jsonObject = new JSONObject(selectShop.get(i));
                    if (mShopCartDTO.getData().getList().get(position).getId().equals(jsonObject.get("id"))) {
                        selectShop.remove(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Resyncs the select-all box, which is checked only when every row is now selected, and
        // recomputes the totals.
        AllTheSelected(false);
    }

    @Override
    public void ItemContentClickListener(View view, int position) {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("type", "6");
        // The product page is opened by productId, not by the cart row id that update and delete
        // use.
        intent.putExtra("id", mShopCartDTO.getData().getList().get(position).getProductId());
        intent.putExtra("mallType","1");
        startActivity(intent);
    }

    //删除购物车商品
    @Override
    public void ItemDeleteClickListener(View view, int position) {
        // Deletes by cart row id under request code 11; case 11 refetches on success.
        mApi.shoppingCartDelect(11, mShopCartDTO.getData().getList().get(position).getId());
        // Runs before the server replies, so the deleted row still counts toward the totals until
        // the refetch arrives and starts them over.
        AllTheSelected(false);
    }

    @Override
    public void ItemAddClickListener(View view, int position) {
        // Quantity is held as a string and capped at 99. A row at "99" gives 100, so only the
        // limit toast shows, and the row, the selection and the server stay unchanged.
        int count = Integer.valueOf(mShopCartDTO.getData().getList().get(position).getQuantity()) + 1;
        if (count > 99) {
            Toast.makeText(this, "亲，已达上限~", Toast.LENGTH_SHORT).show();
        } else {
            mShopCartDTO.getData().getList().get(position).setQuantity(String.valueOf(count));
            // The row's selection entry carries the old quantity, so the row is deselected and its
            // entry removed. The user must select it again to get an entry with the new count.
            if (mShopCartDTO.getData().getList().get(position).getCheckId().equals("1")) {
                for (int i = 0; i < selectShop.size(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject(selectShop.get(i));
                        if (mShopCartDTO.getData().getList().get(position).getId().equals(jsonObject.get("id"))) {
                            selectShop.remove(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            mShopCartDTO.getData().getList().get(position).setCheckId("0");
            // Sends the new count under code 10. The local row already shows it, and case 10
            // refetches only if the server refuses.
            mApi.shoppingCartUpdate(10, mShopCartDTO.getData().getList().get(position).getId(),
                    String.valueOf(count), mShopCartDTO.getData().getList().get(position).getSkuId(),
                    mShopCartDTO.getData().getList().get(position).getProductId());
        }
        AllTheSelected(false);
    }

    @Override
    public void ItemReduceClickListener(View view, int position) {
        // Floor of 1: a row at "1" gives 0, so only a toast shows and nothing else changes.
        int count = Integer.valueOf(mShopCartDTO.getData().getList().get(position).getQuantity()) - 1;
        if (count < 1) {
            Toast.makeText(this, "受不了了，宝贝不能再减少了哦~", Toast.LENGTH_SHORT).show();
        } else {
            mShopCartDTO.getData().getList().get(position).setQuantity(String.valueOf(count));
            // Same rule as adding: the stale entry is dropped and the row deselected before the
            // update goes out.
            if (mShopCartDTO.getData().getList().get(position).getCheckId().equals("1")) {
                for (int i = 0; i < selectShop.size(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject(selectShop.get(i));
                        if (mShopCartDTO.getData().getList().get(position).getId().equals(jsonObject.get("id"))) {
                            selectShop.remove(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            mShopCartDTO.getData().getList().get(position).setCheckId("0");
            mApi.shoppingCartUpdate(10, mShopCartDTO.getData().getList().get(position).getId(),
                    String.valueOf(count), mShopCartDTO.getData().getList().get(position).getSkuId(),
                    mShopCartDTO.getData().getList().get(position).getProductId());
        }
        AllTheSelected(false);
    }

    /**
     * Both totals come from checkId alone, not from selectShop. Example: quantity 2 at sellPrice
     * "19.9" plus quantity 1 at "5", both selected, gives a count of 3 and a price of 44.8.
     */
    private void priceContro() {
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < mShopCartDTO.getData().getList().size(); i++) {
            if (mShopCartDTO.getData().getList().get(i).getCheckId().equals("1")) {
                totalCount += Integer.valueOf(mShopCartDTO.getData().getList().get(i).getQuantity());
                totalPrice += Integer.valueOf(mShopCartDTO.getData().getList().get(i).getQuantity()) *
                        Double.valueOf(mShopCartDTO.getData().getList().get(i).getSellPrice());
            }
        }
        mTvTotalPrice.setText("￥ " + df.format(totalPrice));
        // The pay label shows the summed quantity, not the number of selected rows, so the example
        // above reads 3.
        mTvGoToPay.setText("付款(" + totalCount + ")");
    }

    /**
     * With false it only reports: the box is checked when every row's checkId is "1", so an empty
     * cart (0 of 0) also checks it. With true it toggles, as the select-all click needs. Both
     * paths redraw and recompute, so callers change checkIds first and call this last.
     */
    private void AllTheSelected(Boolean allTheSelected) {
        int count = 0;
        for (int i = 0; i < mShopCartDTO.getData().getList().size(); i++) {
            if (mShopCartDTO.getData().getList().get(i).getCheckId().equals("1")) {
                count += 1;
            }
        }
        if (allTheSelected) {
            if (count == mShopCartDTO.getData().getList().size()) {
                for (int i = 0; i < mShopCartDTO.getData().getList().size(); i++) {
                    mShopCartDTO.getData().getList().get(i).setCheckId("0");
                }
                mAllChekbox.setChecked(false);
            } else if (count == 0) {
                for (int i = 0; i < mShopCartDTO.getData().getList().size(); i++) {
                    mShopCartDTO.getData().getList().get(i).setCheckId("1");
                }
                mAllChekbox.setChecked(true);
            } else {
                for (int i = 0; i < mShopCartDTO.getData().getList().size(); i++) {
                    mShopCartDTO.getData().getList().get(i).setCheckId("1");
                }
                mAllChekbox.setChecked(true);
            }
        } else {
            if (count == mShopCartDTO.getData().getList().size()) {
                mAllChekbox.setChecked(true);
            } else {
                mAllChekbox.setChecked(false);
            }
        }
        mShopCartAdapter.notifyDataSetChanged();
        priceContro();
    }
}
