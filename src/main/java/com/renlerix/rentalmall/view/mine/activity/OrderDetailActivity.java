/*
 * Shows one order's details, fetched by the "orderId" intent extra, and lets the user act on the
 * order according to its status. Each onResume sends two requests through Api. The handler given
 * to Api switches on the same codes those requests use: 29 fills the address, the order info, one
 * row per item and the status buttons, and 96 fills the latest logistics line. Clicks either open
 * another screen or send a request. Delete, cancel and confirm-receipt first show a ConfirmDialog
 * and store the action in type and id, which onConfirmClick reads. A successful cancel, confirm or
 * remind reloads the detail, while a successful delete closes the screen.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renlerix.rentalmall.entity.ChatUrlDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.InquiryLogisticsDTO;
import com.renlerix.rentalmall.entity.OrderDetailDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.CustomerWebviewActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements ConfirmDialog.OnConfirmListen {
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
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.tv_shouhuo)
    TextView mTvShouhuo;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.tv_name_or_phone)
    TextView mTvNameOrPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_wuliu)
    LinearLayout mLlWuliu;
    @BindView(R.id.ll_order_detail_shop)
    LinearLayout mLlOrderDetailShop;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_delect)
    TextView mTvDelect;
    @BindView(R.id.tv_confirm_order)
    TextView mTvConfirmOrder;
    /**
     * Set once in initViews and dialled by the ll_lxkf click.
     */
    private String phomeNumber;
    /**
     * Holds the last detail reply whose status was "0" and stays null until one arrives; the click
     * handlers and item-row listeners read from it.
     */
    private OrderDetailDTO mOrderDetailDTO;
    @BindView(R.id.tv_wuliu_detail)
    TextView mTvWuliuDetail;
    @BindView(R.id.tv_wuliu_time)
    TextView mTvWuliuTime;
    @BindView(R.id.tv_pay_no)
    TextView mTvPayNo;
    /**
     * Replaced by a new dialog each time delete, cancel or confirm-receipt is clicked.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Written together with id when a confirm dialog opens, and read by onConfirmClick to choose
     * request 65, 66 or 67; it starts at 0, which matches none of them.
     */
    private int type;  //1.删除    2.取消订单   3.确认收货
    /**
     * Order id for the pending confirm action, taken from the loaded detail rather than from the
     * intent.
     */
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("订单详情");
        // Api is given handler, so the replies to the requests below arrive in handleMessage.
        mApi = new Api(handler, this);
        phomeNumber = "0000-00000000";


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only the first, so coming back from payment,
        // refund or evaluation screens shows the current status and logistics.
        initApi();
        initKuaiDiApi();
    }

    private void initApi() {
        // Code 29 is the handler case that parses OrderDetailDTO; the order id comes from the
        // launching intent.
        mApi.getOrderDetail(29, getIntent().getStringExtra("orderId"));
    }

    private void initKuaiDiApi() {
        // Code 96 is the handler's logistics case; the trailing "1" is passed as it is.
        mApi.getInquiryLogistics(96, getIntent().getStringExtra("orderId"), "1");
    }

    private void initAddView() {
        // Clearing first keeps a reload from appending a second set of rows.
        mLlOrderDetailShop.removeAllViews();

        for (int i = 0; i < mOrderDetailDTO.getData().getItemList().size(); i++) {
            // Each item gets its own inflated row, which is filled and wired here and added to
            // mLlOrderDetailShop at the end of the loop. Because the parent passed is null, the
            // root layout attributes of the item layout are not applied.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_order_detail_shop, null);
            TextView mTvTuikuan = viewGroup.findViewById(R.id.tv_tuikuan);
            LinearLayout mLlShopContent = viewGroup.findViewById(R.id.ll_shop_content);
            TextView mTvShxq = viewGroup.findViewById(R.id.tv_shxq);
            TextView mTvTitle = viewGroup.findViewById(R.id.tv_title);
            TextView mTvType = viewGroup.findViewById(R.id.tv_type);
            TextView mTvMoney = viewGroup.findViewById(R.id.tv_money);
            TextView mTvNumber = viewGroup.findViewById(R.id.tv_number);
            ImageView mIvShop = viewGroup.findViewById(R.id.iv_shop);
            ImageView mIvIntegralLogo = viewGroup.findViewById(R.id.iv_integral_logo);



            mTvTitle.setText(mOrderDetailDTO.getData().getItemList().get(i).getProductName());
            mTvType.setText(mOrderDetailDTO.getData().getItemList().get(i).getSpecText());
            // The price text comes from the first non-empty of point, rush price and sell price.
            // For example, an empty point with rushPrice "59" and sellPrice "79" gives "¥59",
            // while a point of "200" gives "200" beside the points icon, with no currency sign.
            if (ObjectUtils.isNotEmpty(mOrderDetailDTO.getData().getItemList().get(i).getPoint())){
                mIvIntegralLogo.setVisibility(View.VISIBLE);
                mTvMoney.setText(mOrderDetailDTO.getData().getItemList().get(i).getPoint());
            }else {
                if (ObjectUtils.isNotEmpty(mOrderDetailDTO.getData().getItemList().get(i).getRushPrice())) {
                    mTvMoney.setText("¥"+mOrderDetailDTO.getData().getItemList().get(i).getRushPrice());
                }else {
                    mTvMoney.setText("¥"+mOrderDetailDTO.getData().getItemList().get(i).getSellPrice());
                }
            }

            mTvNumber.setText("x" + mOrderDetailDTO.getData().getItemList().get(i).getQuantity());
            Glide.with(this).load(mOrderDetailDTO.getData().getItemList().get(i).getImgUrl())
                    .into(mIvShop);

            // Item status "2" or "3" shows the refund button. The code only ever makes it visible,
            // so any other status leaves whatever visibility the layout gives it.
            if (mOrderDetailDTO.getData().getItemList().get(i).getStatus().equals("3")) {
                mTvTuikuan.setVisibility(View.VISIBLE);
            }else if (mOrderDetailDTO.getData().getItemList().get(i).getStatus().equals("2")){
                mTvTuikuan.setVisibility(View.VISIBLE);
            }

            // Statuses "7", "9" and "10" show the after-sale detail button in the same one-way
            // manner.
            if ( mOrderDetailDTO.getData().getItemList().get(i).getStatus().equals("7")){
                mTvShxq.setVisibility(View.VISIBLE);
            }else if (mOrderDetailDTO.getData().getItemList().get(i).getStatus().equals("9")){
                mTvShxq.setVisibility(View.VISIBLE);
            }else if (mOrderDetailDTO.getData().getItemList().get(i).getStatus().equals("10")){
                mTvShxq.setVisibility(View.VISIBLE);
            }

            //跳转到商品详情
            if (getIntent().getStringExtra("mall_type").equals("1")) {
                // This branch and the three below map mall_type to the product screen's extras:
                // "1" sends type 6 and mallType 1, "2" sends 5 and 2, "3" sends 1 and 6, and "4"
                // sends 2 and 4. Any other value leaves the row with no click listener. finalI
                // copies the loop index so the anonymous listener can capture it.
                int finalI = i;
                mLlShopContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailActivity.this, ShopDetailActivity.class);
                        intent.putExtra("type", "6");
                        // The product id is read from mOrderDetailDTO at click time, not when the
                        // row is built, so after a reload it comes from the newer list at the same
                        // index.
                        intent.putExtra("id", mOrderDetailDTO.getData().getItemList().get(finalI).getProductId());
                        intent.putExtra("mallType", "1");
                        startActivity(intent);
                    }
                });
            } else if (getIntent().getStringExtra("mall_type").equals("2")) {
                int finalI = i;
                mLlShopContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailActivity.this, ShopDetailActivity.class);
                        intent.putExtra("type", "5");
                        intent.putExtra("id", mOrderDetailDTO.getData().getItemList().get(finalI).getProductId());
                        intent.putExtra("mallType", "2");
                        startActivity(intent);
                    }
                });
            } else if (getIntent().getStringExtra("mall_type").equals("3")) {
                int finalI = i;
                mLlShopContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailActivity.this, ShopDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", mOrderDetailDTO.getData().getItemList().get(finalI).getProductId());
                        intent.putExtra("mallType", "6");
                        startActivity(intent);
                    }
                });
            } else if (getIntent().getStringExtra("mall_type").equals("4")) {
                int finalI = i;
                mLlShopContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailActivity.this, ShopDetailActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", mOrderDetailDTO.getData().getItemList().get(finalI).getProductId());
                        intent.putExtra("mallType", "4");
                        startActivity(intent);
                    }
                });
            }
            //退款售后
            int finalI1 = i;
            // finalI1 is captured both by this refund listener and by the after-sale listener
            // below.
            mTvTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OrderDetailActivity.this, RefundActivity.class);
                    intent.putExtra("orderId", mOrderDetailDTO.getData().getItemList().get(finalI1).getOrderId());
                    intent.putExtra("orderType","1");
                    // A single-item order sends an empty orderLogId, and a multi-item order sends
                    // that item's own id.
                    if (mOrderDetailDTO.getData().getItemList().size()==1){
                        intent.putExtra("orderLogId","");
                    }else {
                        intent.putExtra("orderLogId",mOrderDetailDTO.getData().getItemList().get(finalI1).getId());
                    }
                    intent.putExtra("img",mOrderDetailDTO.getData().getItemList().get(finalI1).getImgUrl());
                    intent.putExtra("name",mOrderDetailDTO.getData().getItemList().get(finalI1).getProductName());
                    // The price extra is always the sell price, even when the row shows a rush
                    // price or points.
                    intent.putExtra("price",mOrderDetailDTO.getData().getItemList().get(finalI1).getSellPrice());
                    intent.putExtra("spectext",mOrderDetailDTO.getData().getItemList().get(finalI1).getSpecText());
                    intent.putExtra("quantity",mOrderDetailDTO.getData().getItemList().get(finalI1).getQuantity());
                    startActivity(intent);
                }
            });

            // Sends exactly the same extras as the refund button, but opens RefundDetailActivity.
            mTvShxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, RefundDetailActivity.class);
                    intent.putExtra("orderId", mOrderDetailDTO.getData().getItemList().get(finalI1).getOrderId());
                    intent.putExtra("orderType","1");
                    if (mOrderDetailDTO.getData().getItemList().size()==1){
                        intent.putExtra("orderLogId","");
                    }else {
                        intent.putExtra("orderLogId",mOrderDetailDTO.getData().getItemList().get(finalI1).getId());
                    }
                    intent.putExtra("img",mOrderDetailDTO.getData().getItemList().get(finalI1).getImgUrl());
                    intent.putExtra("name",mOrderDetailDTO.getData().getItemList().get(finalI1).getProductName());
                    intent.putExtra("price",mOrderDetailDTO.getData().getItemList().get(finalI1).getSellPrice());
                    intent.putExtra("spectext",mOrderDetailDTO.getData().getItemList().get(finalI1).getSpecText());
                    intent.putExtra("quantity",mOrderDetailDTO.getData().getItemList().get(finalI1).getQuantity());
                    startActivity(intent);
                }
            });
            // The same MATCH_PARENT and WRAP_CONTENT params are set on the container on every
            // pass; the row itself is added with the container's default params.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLlOrderDetailShop.setLayoutParams(layoutParams);
            mLlOrderDetailShop.addView(viewGroup);
        }
    }

    /**
     * 订单信息
     */
    private void initOrderDetail() {
        try {
            // addressJson is a JSON string nested inside the reply. A missing key or malformed
            // JSON throws, which skips the name and address lines and is only logged, while the
            // rest of the method still runs.
            JSONObject jsonObject = new JSONObject(mOrderDetailDTO.getData().getAddressJson());
            mTvNameOrPhone.setText(jsonObject.getString("acceptName") + "    " + jsonObject.getString("mobile"));
            mTvAddress.setText(jsonObject.getString("regions") + "    " + jsonObject.getString("address"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only payType "1" and "2" set the payment label; an empty or other value leaves the label
        // as it was.
        if (ObjectUtils.isNotEmpty(mOrderDetailDTO.getData().getPayType())){
            if (mOrderDetailDTO.getData().getPayType().equals("1")){
                mTvPayNo.setText("订单支付方式：支付宝支付");
            }else if (mOrderDetailDTO.getData().getPayType().equals("2")){
                mTvPayNo.setText("订单支付方式：微信支付");
            }
        }

        mTvOrderNo.setText(mOrderDetailDTO.getData().getOrderNo());
        mTvCreateTime.setText("订单创建时间：" + mOrderDetailDTO.getData().getCreateTime());
        // An empty pay time leaves the label unchanged rather than showing the prefix alone.
        if (ObjectUtils.isNotEmpty(mOrderDetailDTO.getData().getPayTime())) {
            mTvPayTime.setText("订单支付时间：" + mOrderDetailDTO.getData().getPayTime());
        }
    }

    /**
     * 订单状态
     *
     * @param status
     */
    private void initOrderStatus(String status) {
        // Hides every button, then shows the status's own and sets the title. "10" sets an empty
        // title, and any unlisted status leaves the title unchanged.
        for (View button : new View[]{mTvCancel, mTvPay, mTvRemind, mTvConfirmOrder, mTvShouhuo, mTvEvaluation, mTvDelect}) {
            button.setVisibility(View.GONE);
        }
        switch (status) {
            case "1"://待付款
                mTvCancel.setVisibility(View.VISIBLE);//取消
                mTvPay.setVisibility(View.VISIBLE);//付款
                mTvOrderType.setText("待支付");
                break;
            case "2"://待发货
                mTvRemind.setVisibility(View.VISIBLE);//提醒
                mTvOrderType.setText("待发货");
                break;
            case "3"://待收货
                mTvConfirmOrder.setVisibility(View.VISIBLE);//确认订单
                mTvShouhuo.setVisibility(View.VISIBLE);//查看物流
                mTvOrderType.setText("待收货");
                break;
            case "4"://待评价
                mTvEvaluation.setVisibility(View.VISIBLE);//评价
                mTvOrderType.setText("待评价");
                break;
            case "5":                                   //已取消
                mTvDelect.setVisibility(View.VISIBLE);//删除
                mTvOrderType.setText("已取消");
                break;
            case "6"://已退款
                mTvOrderType.setText("已退款");
                break;
            case "7"://同意换货
                mTvOrderType.setText("同意换货");
                break;
            case "8"://已完成
                mTvDelect.setVisibility(View.VISIBLE);//删除
                mTvOrderType.setText("已完成");
                break;
            case "9":                                  //退款
                mTvDelect.setVisibility(View.VISIBLE);
                mTvOrderType.setText("退款");
                break;
            case "10":
                mTvDelect.setVisibility(View.VISIBLE);
                mTvOrderType.setText("");
                break;

        }
    }

    /**
     * Built with no looper argument, the handler is bound to the thread that constructs the
     * activity, so the view updates below run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped with no toast. Every other message is parsed
            // according to msg.what, and in each case a status of "0" means success while anything
            // else toasts the reply's error text.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 113:                     //客服链接
                        // Code 113 is requested by the ll_rgsh click; on success the returned data
                        // is opened as a URL in CustomerWebviewActivity.
                        ChatUrlDTO dto = mGson.fromJson(msg.obj.toString(), ChatUrlDTO.class);
                        if (dto.getStatus().equals("0")) {
                            Intent intent = new Intent(OrderDetailActivity.this, CustomerWebviewActivity.class);
                            intent.putExtra("url", dto.getData());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(dto.getError());
                        }
                        break;
                    case 96:     //物流
                        InquiryLogisticsDTO inquiryLogisticsDTO = mGson.fromJson(msg.obj.toString(), InquiryLogisticsDTO.class);
                        if (inquiryLogisticsDTO.getStatus().equals("0")) {
                            if (ObjectUtils.isNotEmpty(inquiryLogisticsDTO.getData())) {
                                // The last entry in the list is shown as the newest step. With
                                // three entries, index 2 supplies the address and remark on two
                                // lines, plus its time.
                                mTvWuliuDetail.setText(inquiryLogisticsDTO.getData().get(inquiryLogisticsDTO.getData().size() - 1).getAcceptAddress() + "\n" +
                                        inquiryLogisticsDTO.getData().get(inquiryLogisticsDTO.getData().size() - 1).getRemark());
                                mTvWuliuTime.setText(inquiryLogisticsDTO.getData().get(inquiryLogisticsDTO.getData().size() - 1).getAcceptTime());
                            } else {
                                // With no entries, only the detail text changes, and the time view
                                // keeps whatever it showed before.
                                mTvWuliuDetail.setText("暂无物流信息");
                            }
                        } else {
                            ToastUtils.showShort(inquiryLogisticsDTO.getError());
                        }
                        break;
                    case 29:
                        OrderDetailDTO orderDetailDTO = mGson.fromJson(msg.obj.toString(), OrderDetailDTO.class);
                        // Address and order info are filled before the item rows, and rows are
                        // built only for a non-empty list. Status buttons come last. A refused
                        // reply keeps the detail loaded before it, which the buttons act on.
                        if (orderDetailDTO.getStatus().equals("0")) {
                            mOrderDetailDTO = orderDetailDTO;
                            initOrderDetail();
                            if (ObjectUtils.isNotEmpty(mOrderDetailDTO.getData().getItemList())) {
                                initAddView();
                            }
                            initOrderStatus(mOrderDetailDTO.getData().getStatus());
                        } else {
                            ToastUtils.showShort(orderDetailDTO.getError());
                        }
                        break;
                    case 65:

                        // Code 65 answers the delete request sent from onConfirmClick.
                        CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("删除订单成功");
                            // The order is gone, so the screen closes.
                            finish();
                        } else {
                            ToastUtils.showShort(commonDTO.getError());
                        }
                        break;
                    case 66:

                        // Code 66 answers the cancel request. On success the detail is fetched
                        // again so the status and buttons follow, but logistics are not requested
                        // again until the next resume.
                        CommonDTO commonDTO1 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO1.getStatus().equals("0")) {
                            ToastUtils.showShort("取消订单成功");
                            initApi();
                        } else {
                            ToastUtils.showShort(commonDTO1.getError());
                        }
                        break;
                    case 67:

                        // Code 67 answers confirm-receipt and reloads the detail the same way.
                        CommonDTO commonDTO2 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO2.getStatus().equals("0")) {
                            ToastUtils.showShort("收货成功");
                            initApi();
                        } else {
                            ToastUtils.showShort(commonDTO2.getError());
                        }
                        break;
                    case 69:            //提醒商家发货

                        // Code 69 answers the remind click and reloads the detail the same way.
                        CommonDTO commonDTO3 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO3.getStatus().equals("0")) {
                            ToastUtils.showShort("已提醒商家发货");
                            initApi();
                        } else {
                            ToastUtils.showShort(commonDTO3.getError());
                        }
                        break;
                }
            }
        }
    };

    /**
     * One method serves every listed view through a switch on its id; views not listed here never
     * reach it.
     */
    @OnClick({R.id.ll_back, R.id.tv_remind, R.id.tv_cancel, R.id.tv_pay, R.id.tv_delect,
            R.id.tv_evaluation, R.id.ll_wuliu, R.id.ll_lxkf, R.id.tv_confirm_order, R.id.tv_copy, R.id.ll_rgsh, R.id.tv_shouhuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_copy:
                // Nothing is copied until a detail has loaded.
                if (mOrderDetailDTO == null) {
                    break;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the order number from the data, while the copied text is
                // whatever the order-number view currently shows.
                ClipData clip = ClipData.newPlainText(mOrderDetailDTO.getData().getOrderNo(), mTvOrderNo.getText());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_remind:
                // Sent at once with no confirmation dialog; the reply comes back as code 69.
                mApi.getCashOrderRemind(69, mOrderDetailDTO.getData().getId());   //提醒商家发货
                break;
            case R.id.tv_cancel:
                mConfirmDialog = new ConfirmDialog(this, "确认要取消订单吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                // type and id are set just after the dialog is shown. onConfirmClick runs only on
                // a later tap, so it sees both values.
                type = 2;
                id = mOrderDetailDTO.getData().getId();
                break;
            case R.id.tv_pay:
                // Opens payment with the order id and amount from the detail. mall_type is
                // forwarded as mall_status, orderType is "1", and the remaining extras are sent
                // empty.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("orderId", mOrderDetailDTO.getData().getId());
                intent.putExtra("money", mOrderDetailDTO.getData().getOrderAmount());
                intent.putExtra("mall_status", getIntent().getStringExtra("mall_type"));
                intent.putExtra("orderNo", "");
                intent.putExtra("payTypes", "");
                intent.putExtra("orderType", "1");
                intent.putExtra("consumptionType","");
                startActivity(intent);
                break;
            case R.id.tv_delect:
                mConfirmDialog = new ConfirmDialog(this, "确认要删除订单吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                // Same pattern as cancel, with type 1, which onConfirmClick turns into request 65.
                type = 1;
                id = mOrderDetailDTO.getData().getId();
                break;
            case R.id.tv_confirm_order:
                mConfirmDialog = new ConfirmDialog(this, "是否确认收货?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                // type 3 leads onConfirmClick to send request 67.
                type = 3;
                id = mOrderDetailDTO.getData().getId();
                break;
            case R.id.ll_rgsh:                      //人工售后
                // The reply arrives as code 113 and opens the returned link.
                mApi.getReportPrepared(113, "1");
                break;
            case R.id.ll_wuliu:
                Intent intent1 = new Intent(this, InquiryLogisticsActivity.class);
                // The logistics screen gets the intent's orderId here, while tv_shouhuo below
                // passes the id from the loaded detail.
                intent1.putExtra("orderId", getIntent().getStringExtra("orderId"));
                intent1.putExtra("status","1");
                startActivity(intent1);
                break;
            case R.id.ll_lxkf:
                // ACTION_CALL dials phomeNumber directly and needs the CALL_PHONE permission;
                // without it the dialer opens with the number filled in.
                Intent intent2 = new Intent(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phomeNumber));
                startActivity(intent2);
                break;
            case R.id.tv_shouhuo:
                Intent intent3 = new Intent(this, InquiryLogisticsActivity.class);
                intent3.putExtra("orderId", mOrderDetailDTO.getData().getId());
                intent3.putExtra("status","1");
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onConfirmClick() {
        // Sends the action stored when the dialog opened: 1 deletes with code 65, 2 cancels with
        // 66, and 3 confirms receipt with 67. Any other type sends nothing.
        if (type == 1) {
            mApi.getOrderDel(65, id);
        } else if (type == 2) {

            mApi.getOrderCancel(66, id);
        } else if (type == 3) {
            mApi.getOrderConfirm(67, id);
        }
    }
}
