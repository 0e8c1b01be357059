/*
 * Shows one lease order, fetched by the "id" extra of the launching intent, and turns its buttons
 * into actions on that order. onResume calls initApi to request the detail, and each reply comes
 * back to handler, whose what-code decides how the JSON in msg.obj is parsed with mGson. A detail
 * reply stores the DTO, fills the views and runs initButton and then initRepair, which set button
 * labels and visibility from the order status. onViewClicked then branches on those labels, so the
 * label text is the state it reads. Actions that need confirmation set btn_status and show a
 * ConfirmDialog, whose confirm calls onConfirmClick, and successful replies reload the detail,
 * open another screen or close this one.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.BuyAmountDTO;
import com.renlerix.rentalmall.entity.ChatUrlDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.LeaseOrderDetailDTO;
import com.renlerix.rentalmall.entity.PayRentDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.CustomerWebviewActivity;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;

/**
 *
 * @类名 MyLeaseActivity
 * @描述 我的租用
 */
public class MyLeaseActivity extends BaseActivity  implements ConfirmDialog.OnConfirmListen{
    /**
     * MyLeaseActivity_ViewBinding assigns each view field by its layout id and wires the clickable
     * ones to onViewClicked; unbind sets them all back to null.
     */
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TextView mTvRepayDetail;
    TextView mTvRepair;
    TextView mTvStopLease;
    LinearLayout mLlBtn;
    TextView mTvPayLease;
    TextView mTvBuyout;
    TextView mTvShopTitle;
    TextView mTvRent;
    TextView mTvDescription;
    TextView mTvTotalTime;
    TextView mTvNextTime;
    TextView mTvRemainTime;
    ImageView mIvShopPic;
    TextView mTvKeFu;
    /**
     * Null until the first detail loads; a refused reply keeps the one loaded before it. The
     * pay-rent branch, the refund branch and initButton's default case read it without a check,
     * so those paths rely on a loaded detail.
     */
    private LeaseOrderDetailDTO mLeaseOrderDetailDTO;
    /**
     * Replaced by a new dialog on each confirm-type click of the pay-lease button, with this
     * activity as its confirm listener.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Set to "1", "2" or "3" just before the matching dialog is shown, then read by onConfirmClick
     * to pick confirm receipt, delete or renewal; null until the first such click.
     */
    private String btn_status;
    @Override
    protected int getContentView() {
        return R.layout.activity_my_lease;
    }
    @Override
    protected void initViews() {
        // Built with handler, so the replies to the calls below arrive in handleMessage; the first
        // argument of each call is the what-code that its handler case reads.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        mTvTitle.setText("我的租用");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, the first showing included, so the labels follow any change
        // made on a screen this one opened, such as a payment or a refund request.
        initApi();
    }
    private void initApi() {
        // Most actions reuse this "id" extra as the order id; pay-rent passes the loaded detail's
        // log id instead, and the chat request passes neither.
        mApi.getLeaseOrderDetail(77, getIntent().getStringExtra("id"));
    }
    /**
     * 按钮控制
     * @param status
     */
    private void initButton(String status) {
        // Shown again after a reload; case "10" and initRepair hide them for their statuses.
        mTvRepair.setVisibility(View.VISIBLE);
        mTvStopLease.setVisibility(View.VISIBLE);
        // status must be non-null, since a switch on a null String throws NullPointerException.
        // For example status "3" gives 确认收货, which onViewClicked turns into a confirm-receipt
        // dialog.
        switch (status) {
            case "2":
                mTvPayLease.setText("提醒发货");
                break;
            case "3":
                mTvPayLease.setText("确认收货");
                break;
            case "4":
                mTvPayLease.setText("立即评论");
                break;
            case "10":
                mTvPayLease.setText("删除订单");
                mTvRepair.setVisibility(View.GONE);
                mTvStopLease.setVisibility(View.GONE);
                break;
            case "11":
                mTvPayLease.setText("申请续租");
                break;
            default:
                // Any status other than the five cases above lands here; an isExpect of "3" adds
                // the overdue mark to the label and paints the button red.
                if (mLeaseOrderDetailDTO.getData().getIsExpect().equals("3")) {
                    // Starts with "支付租金", as the pay-rent check in onViewClicked asks.
                    mTvPayLease.setText("支付租金(已逾期)");
                    mTvPayLease.setBackgroundColor(getResources().getColor(R.color.color_DF2E0E));
                } else {
                    mTvPayLease.setText("支付租金");
                }
                break;
        }
    }
    /**
     * 维修和停止按钮
     * @param status
     */
    private void initRepair(String status) {
        // Status "10" falls to the default labels here, but both views stay hidden because
        // initButton already set them to GONE.
        switch (status) {
            case "2":
                mTvRepair.setVisibility(View.GONE);
                mTvStopLease.setText("申请退款");
                break;
            case "3":
                mTvRepair.setText("查看物流");
                mTvStopLease.setText("申请退货");
                break;
            default:
                mTvRepair.setText("申请维修");
                mTvStopLease.setText("申请停止租用");
                break;
        }
    }
    /**
     * Reached through the debounced click listeners set in MyLeaseActivity_ViewBinding. Several
     * branches compare the current label text, so the labels they test must match the ones
     * initButton and initRepair set, character for character.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_repay_detail:
                //还款详情
                Intent it=new Intent(MyLeaseActivity.this, EachRepayActivity.class);
                it.putExtra("orderId",getIntent().getStringExtra("id"));
                startActivity(it);
                break;
            case R.id.tv_repair:
                // Any other label, such as 查看物流 from status "3", opens the logistics screen with
                // status "2".
                if (mTvRepair.getText().toString().equals("申请维修")) {
                    Intent intent=new Intent(MyLeaseActivity.this, ApplyLeaseActivity.class);
                    intent.putExtra("status","1");
                    intent.putExtra("title","申请维修");
                    intent.putExtra("orderId",getIntent().getStringExtra("id"));
                    startActivity(intent);
                } else {
                    Intent intent=new Intent(MyLeaseActivity.this, InquiryLogisticsActivity.class);
                    intent.putExtra("orderId",getIntent().getStringExtra("id"));
                    intent.putExtra("status","2");
                    startActivity(intent);
                }
                break;
            case R.id.tv_stop_lease:
                // Only status "2" sets this label. The refund screen gets its product data from
                // the loaded detail, and the price extra is the rent turned into a String by
                // concatenation. Other labels open the return form with status "2".
                if (mTvStopLease.getText().toString().equals("申请退款")) {
                    Intent intent =new Intent(MyLeaseActivity.this, RefundActivity.class);
                    intent.putExtra("orderId",getIntent().getStringExtra("id"));
                    intent.putExtra("orderType","2");
                    intent.putExtra("orderLogId","");
                    intent.putExtra("img",mLeaseOrderDetailDTO.getData().getImgUrl());
                    intent.putExtra("name",mLeaseOrderDetailDTO.getData().getProductName());
                    intent.putExtra("price",mLeaseOrderDetailDTO.getData().getRent()+"");
                    intent.putExtra("spectext",mLeaseOrderDetailDTO.getData().getSkuName());
                    intent.putExtra("quantity","1");

                    startActivity(intent);
                } else {
                    Intent intent=new Intent(MyLeaseActivity.this, ApplyLeaseActivity.class);
                    intent.putExtra("status","2");
                    intent.putExtra("title","申请还机");
                    intent.putExtra("orderId",getIntent().getStringExtra("id"));
                    startActivity(intent);
                }
                break;
            case R.id.tv_pay_lease:
                // Uses exact equals for the fixed labels but startsWith for pay rent, so both the
                // plain and the overdue label reach the last branch.
                if (mTvPayLease.getText().toString().equals("提醒发货")) {
                    //提醒发货
                    mApi.reminderShipment(81, getIntent().getStringExtra("id"));
                } else if (mTvPayLease.getText().toString().equals("确认收货")) {
                    //确认收货
                    btn_status = "1";
                    mConfirmDialog = new ConfirmDialog(this, "是否确认收货?");
                    mConfirmDialog.setOnConfirmClickListen(this);
                    mConfirmDialog.showPopupWindow();
                } else if (mTvPayLease.getText().toString().equals("删除订单")) {
                    //删除订单
                    btn_status = "2";
                    mConfirmDialog = new ConfirmDialog(this, "是否确认删除订单?");
                    mConfirmDialog.setOnConfirmClickListen(this);
                    mConfirmDialog.showPopupWindow();
                } else if (mTvPayLease.getText().toString().equals("申请续租")) {
                    btn_status = "3";
                    mConfirmDialog = new ConfirmDialog(this, "是否确认申请续租?");
                    mConfirmDialog.setOnConfirmClickListen(this);
                    mConfirmDialog.showPopupWindow();

                } else if (mTvPayLease.getText().toString().startsWith("支付租金")) {
                    //支付租金
                    mApi.getRepaymentAmount(93, mLeaseOrderDetailDTO.getData().getLogId());

                }
                break;
            case R.id.tv_buyout:
                // The reply in case 92 opens the payment screen with the buyout amount.
                mApi.getBuyoutAmount(92, getIntent().getStringExtra("id"));
                break;
            case R.id.tv_kefu:
                mApi.getReportPrepared(113,"2");
                break;
            default:
                break;
        }
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with arg1 of -1 are dropped without any message; all others are dispatched
            // on what.
            if (msg.arg1 == -1) {

            } else {
                switch (msg.what) {
                    case 77:

                        LeaseOrderDetailDTO leaseOrderDetailDTO = mGson.fromJson(msg.obj.toString(), LeaseOrderDetailDTO.class);
                        // Status "0" means success here and in every case below; any other status
                        // shows the reply's error text as a toast.
                        if (leaseOrderDetailDTO.getStatus().equals("0")) {
                            // A success with empty data changes nothing and shows no toast, so the
                            // previous detail and labels stay.
                            if (ObjectUtils.isNotEmpty(leaseOrderDetailDTO.getData())) {
                                mLeaseOrderDetailDTO = leaseOrderDetailDTO;
                                mTvShopTitle.setText(mLeaseOrderDetailDTO.getData().getProductName());
                                // For example, a rent of 299 shows as ¥299/月, and a rentCreation
                                // of 12 shows as 12个月.
                                mTvRent.setText("¥" + mLeaseOrderDetailDTO.getData().getRent() + "/月");
                                mTvDescription.setText(mLeaseOrderDetailDTO.getData().getSkuName());
                                mTvRemainTime.setText(mLeaseOrderDetailDTO.getData().getSurplus());
                                mTvNextTime.setText(mLeaseOrderDetailDTO.getData().getWaitingDate());
                                mTvTotalTime.setText(mLeaseOrderDetailDTO.getData().getRentCreation()+"个月");
                                Glide.with(MyLeaseActivity.this).load(mLeaseOrderDetailDTO.getData().getImgUrl()).into(mIvShopPic);
                                // initButton must run before initRepair, because it resets both
                                // side buttons to VISIBLE and would otherwise undo the GONE that
                                // initRepair sets for status "2".
                                initButton(mLeaseOrderDetailDTO.getData().getStatus());
                                initRepair(mLeaseOrderDetailDTO.getData().getStatus());
                            }
                        } else {
                            ToastUtils.showShort(leaseOrderDetailDTO.getError());
                        }
                        break;
                    case 81:
                        CommonDTO mCommonDTO81 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO81.getStatus().equals("0")) {
                            ToastUtils.showShort("已提醒商家发货");
                           // Reloads so the labels follow the order's new status.
                           initApi();
                        } else {
                            ToastUtils.showShort(mCommonDTO81.getError());
                        }
                        break;
                    case 82:
                        //确认收货
                        CommonDTO mCommonDTO82 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO82.getStatus().equals("0")) {
                            ToastUtils.showShort("确认收货成功");
                           initApi();
                        } else {
                            ToastUtils.showShort(mCommonDTO82.getError());
                        }
                        break;
                    case 84:
                        CommonDTO mCommonDTO84 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO84.getStatus().equals("0")) {
                            ToastUtils.showShort("订单删除成功");
                            // A deleted order closes this screen instead of reloading.
                            finish();
                        } else {
                            ToastUtils.showShort(mCommonDTO84.getError());
                        }
                        break;
                    case 85:
                        CommonDTO mCommonDTO85 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO85.getStatus().equals("0")) {
                            // Renewal success reloads without a toast.
                            initApi();
                        } else {
                            ToastUtils.showShort(mCommonDTO85.getError());
                        }
                        break;
                    case 92:
                        BuyAmountDTO dtoBuyAmount=mGson.fromJson(msg.obj.toString(),BuyAmountDTO.class);
                        if(dtoBuyAmount.getStatus().equals("0")){
                            // Buyout and rent payments both open PayActivity with mall_status 6
                            // and orderType 2. Buyout takes its orderId and amount from the reply
                            // and uses payTypes 2.
                            Intent it=new Intent(MyLeaseActivity.this, PayActivity.class);
                            it.putExtra("mall_status","6");
                            it.putExtra("orderId",dtoBuyAmount.getData().getId());
                            it.putExtra("money",dtoBuyAmount.getData().getBuyout());
                            it.putExtra("orderType","2");
                            it.putExtra("orderNo",dtoBuyAmount.getData().getOrderNo());
                            it.putExtra("payTypes","2");
                            it.putExtra("consumptionType","");
                            startActivity(it);
                        }else{
                            ToastUtils.showShort(dtoBuyAmount.getError());
                        }

                        break;
                    case 93:
                        PayRentDTO dtoRentAmount=mGson.fromJson(msg.obj.toString(),PayRentDTO.class);
                        if(dtoRentAmount.getStatus().equals("0")){
                            // Rent payment takes orderId from the intent instead, the amount from
                            // the reply's rent, and uses payTypes 1.
                            Intent it=new Intent(MyLeaseActivity.this, PayActivity.class);
                            it.putExtra("mall_status","6");
                            it.putExtra("orderId",getIntent().getStringExtra("id"));
                            it.putExtra("money",dtoRentAmount.getData().getRent());
                            it.putExtra("orderType","2");
                            it.putExtra("orderNo",dtoRentAmount.getData().getOrderNo());
                            it.putExtra("payTypes","1");
                            it.putExtra("consumptionType","");
                            startActivity(it);
                        }else{
                            ToastUtils.showShort(dtoRentAmount.getError());
                        }

                        break;

                    case 113:
                        ChatUrlDTO mChatUrlDTO = mGson.fromJson(msg.obj.toString(), ChatUrlDTO.class);
                        if (mChatUrlDTO.getStatus().equals("0")) {
                            Intent intentCustomer = new Intent(MyLeaseActivity.this, CustomerWebviewActivity.class);
                            // The reply data is the URL that the web view loads.
                            intentCustomer.putExtra("url", mChatUrlDTO.getData());
                            startActivity(intentCustomer);
                        } else {
                            ToastUtils.showShort(mChatUrlDTO.getError());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
    @Override
    public void onConfirmClick() {
        // Each dialog shown here sets btn_status first, so it is non-null when the confirm fires;
        // each call carries the intent id and is answered in the matching handler case.
        if (btn_status.equals("1")) {
            mApi.confirmReceipt(82, getIntent().getStringExtra("id"));
        } else if (btn_status.equals("2")) {
            mApi.deleteOrder(84, getIntent().getStringExtra("id"));
        }else if(btn_status.equals("3")){
            mApi.renewal(85,getIntent().getStringExtra("id"));
        }
    }
}
