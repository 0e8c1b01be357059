/*
 * Shows one card order's details: a header with card number, product, price and status, a row of
 * action buttons chosen by that status, and a paged list of the card's log rows below. Every
 * server call goes through mApi with a numeric request code, and each reply comes back to the one
 * handler, which switches on that code. A reply whose arg1 is -1 is treated as failed and is not
 * parsed. The order id comes from the launching intent's "orderId" extra and is read again for
 * each request. Paging state (page, mTotal) is shared between the handler and the refresh
 * callbacks, while type and id carry a pending cancel or delete from the button click to the
 * confirm dialog's callback.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.ChatUrlDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.ConsumptionContinueDTO;
import com.renlerix.rentalmall.entity.ConsumptionOrderDetailDTO;
import com.renlerix.rentalmall.entity.ConsumptionOrderDetailLogDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.CustomerWebviewActivity;
import com.renlerix.rentalmall.view.mine.adapter.ConsumerCardDetailAdapter;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The class is its own listener for item clicks in the list, the pull-to-refresh and load-more
 * gestures and the confirm dialog, so each of those callbacks below is wired with "this".
 */
public class ConsumerCardDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener, ConfirmDialog.OnConfirmListen {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_top_type)
    TextView mTvTopType;
    @BindView(R.id.rv_card_detail)
    RecyclerView mRvCardDetail;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_delect)
    TextView mTvDelect;
    @BindView(R.id.iv_shop_pic)
    ImageView mIvShopPic;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    @BindView(R.id.tv_card_no)
    TextView mTvCardNo;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    @BindView(R.id.tv_final_pay)
    TextView mTvFinalPay;
    @BindView(R.id.tv_contact)
    TextView mTvContact;

    private ConsumerCardDetailAdapter mConsumerCardDetailAdapter;
    /**
     * One-based index of the next log page to request; onRefresh resets it to 1, onLoadMore raises
     * it, and the handler lowers it again when a later page fails or is refused.
     */
    private int page = 1;
    /**
     * Rows per log page; it is sent with each log request and also divides the server's total
     * count to get mTotal, so both uses rely on the same value.
     */
    private int pageSize = 20;
    /**
     * Number of log pages, kept as a double because it comes from Math.ceil; it stays 0 until the
     * first log page succeeds, so a pull up before then just ends the load-more.
     */
    private double mTotal;
    /**
     * Amount handed to the payment screen by the pay button; it is set each time the detail reply
     * succeeds and is null until then.
     */
    private String payMoney;
    private View contentView;

    @Override
    protected int getContentView() {
        return R.layout.activity_consumer_card_detail;
    }

    @Override
    protected void initViews() {
        // The Api is built with this activity's handler so that every reply lands in handleMessage
        // tagged with the request code passed with the call.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("YOU卡明细");
        initApi();
        initRecyclerview();
    }

    /**
     * Sends the detail request (code 55) and the log request (code 56) for the current page
     * together, so each load-more and refresh also reloads the header and the buttons.
     */
    private void initApi() {
        mApi.getConsumptionOrderDetail(55, getIntent().getStringExtra("orderId"));
        mApi.getConsumptionOrderlogQuery(56, getIntent().getStringExtra("orderId"), page, pageSize);
    }

    private void initRecyclerview() {
        mRvCardDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvCardDetail.setHasFixedSize(false);
        // The list starts with no data; log pages are appended by the handler and cleared by
        // onRefresh.
        mConsumerCardDetailAdapter = new ConsumerCardDetailAdapter(null);
        mRvCardDetail.setAdapter(mConsumerCardDetailAdapter);
        mConsumerCardDetailAdapter.setOnItemChildClickListener(this);
        mConsumerCardDetailAdapter.bindToRecyclerView(mRvCardDetail);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The handler is created on the main thread while the activity is constructed, so the replies
     * it receives update views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A log page reply ends the refresh or load-more that asked for it, whether it failed,
            // was refused or brought rows.
            if (msg.what == 56) {
                mSmartRefresh.finishLoadMore();
                mSmartRefresh.finishRefresh();
                // A page that failed is asked for again by the next pull up.
                if (msg.arg1 == -1 && page > 1) page--;
            }
            // From here a failed reply of any code is dropped with no parsing and no toast.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 55: //YOU卡订单明细
                    ConsumptionOrderDetailDTO mConsumptionOrderDetailDTO = mGson.fromJson(msg.obj.toString(), ConsumptionOrderDetailDTO.class);
                    // Status "0" is the success value in every reply handled here; on any other
                    // value the server's error text is shown and the screen is left as it was.
                    if (mConsumptionOrderDetailDTO.getStatus().equals("0")) {
                        try {
                            // Card fields arrive as a separate JSON string inside the detail; a
                            // missing key or bad JSON throws JSONException, which is caught, so
                            // the card number and background may stay unset while the product
                            // fields below are still filled.
                            String json = mConsumptionOrderDetailDTO.getData().getCardJson();
                            JSONObject jsonObject = new JSONObject(json);
                            mTvCardNo.setText(jsonObject.getString("cardNo"));
                            // A cardType other than "1" or "2" leaves the card background as the
                            // layout set it.
                            if (jsonObject.getString("cardType").equals("1")) {
                                mRlCard.setBackgroundResource(R.drawable.icon_zgsh_bg);
                            } else if (jsonObject.getString("cardType").equals("2")) {
                                mRlCard.setBackgroundResource(R.drawable.icon_zgsy_bg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Glide.with(ConsumerCardDetailActivity.this).load(mConsumptionOrderDetailDTO.getData().getImgUrl()).into(mIvShopPic);
                        mTvShopTitle.setText(mConsumptionOrderDetailDTO.getData().getProductName());
                        mTvPrice.setText(mConsumptionOrderDetailDTO.getData().getPrice());
                        // Reads as "returned over N months, X returned in total", using the period
                        // count and market amount as strings straight from the reply.
                        mTvSpec.setText("分" + mConsumptionOrderDetailDTO.getData().getSeveralIssues() + "个月返还，总共返还" + mConsumptionOrderDetailDTO.getData().getMarketAmount());
                        // When isDeposit is "0" the full price is paid; otherwise the amount is
                        // two periods' worth of the market amount, for example 1200 over 12
                        // periods gives 1200 / 12 * 2 = 200, formatted by df as "200.00".
                        if (mConsumptionOrderDetailDTO.getData().getIsDeposit().equals("0")) {
                            payMoney = mConsumptionOrderDetailDTO.getData().getPrice();
                        } else {
                            payMoney = df.format(Double.valueOf(mConsumptionOrderDetailDTO.getData().getMarketAmount()) / Double.valueOf(mConsumptionOrderDetailDTO.getData().getSeveralIssues()) * 2) + "";
                        }
                        initTopView(mConsumptionOrderDetailDTO);
                    } else {
                        ToastUtils.showShort(mConsumptionOrderDetailDTO.getError());
                    }
                    break;
                case 56: //YOU卡消费流水列表
                    ConsumptionOrderDetailLogDTO mConsumptionOrderDetailLogDTO = mGson.fromJson(msg.obj.toString(), ConsumptionOrderDetailLogDTO.class);
                    if (mConsumptionOrderDetailLogDTO.getStatus().equals("0")) {
                        // Rows are appended, so page 2 lands after page 1; a refresh clears the
                        // list first so page 1 is not shown twice.
                        mConsumerCardDetailAdapter.addData(mConsumptionOrderDetailLogDTO.getData().getList());
                        // For example a count of 45 with pageSize 20 gives ceil(2.25) = 3 pages,
                        // so onLoadMore asks for pages 2 and 3 and then stops.
                        mTotal = Math.ceil((double) mConsumptionOrderDetailLogDTO.getData().getCount() / pageSize);
                    } else {
                        ToastUtils.showShort(mConsumptionOrderDetailLogDTO.getError());
                        // A refused page is asked for again by the next pull up.
                        if (page > 1) page--;
                    }
                    break;
                case 58: //YOU卡申请退款
                    CommonDTO deactivate = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (deactivate.getStatus().equals("0")) {
                        ToastUtils.showShort("申请退款成功");
                        // popupWindow is the refund popup opened by the refund button, which is
                        // the only path that sends code 58.
                        popupWindow.dismiss();
                        // After a refund request succeeds, the detail and the log are reloaded
                        // from page 1 so the status and buttons reflect the refund.
                        mSmartRefresh.autoRefresh();
                    } else {
                        ToastUtils.showShort(deactivate.getError());
                    }
                    break;
                case 59: //YOU卡继续支付
                    ConsumptionContinueDTO consumptionContinueDTO = mGson.fromJson(msg.obj.toString(), ConsumptionContinueDTO.class);
                    if (consumptionContinueDTO.getStatus().equals("0")) {
                        // Continuing a payment takes its amount from this reply rather than from
                        // payMoney, and is marked with consumptionType "2", where the plain pay
                        // button sends "1".
                        Intent intent1 = new Intent(ConsumerCardDetailActivity.this, PayActivity.class);
                        intent1.putExtra("orderId", getIntent().getStringExtra("orderId"));
                        intent1.putExtra("orderNo", "");
                        intent1.putExtra("payTypes", "");
                        intent1.putExtra("money", consumptionContinueDTO.getData());
                        intent1.putExtra("mall_status", "5");
                        intent1.putExtra("orderType", "3");
                        intent1.putExtra("consumptionType", "2");
                        startActivity(intent1);
                    } else {
                        ToastUtils.showShort(consumptionContinueDTO.getError());
                    }
                    break;
                case 60: //YOU卡删除
                    CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (commonDTO.getStatus().equals("0")) {
                        ToastUtils.showShort("删除YOU卡订单成功");
                        // A deleted order closes this screen; a successful cancel below does the
                        // same.
                        finish();
                    } else {
                        ToastUtils.showShort(commonDTO.getError());
                    }
                    break;
                case 61: //YOU卡取消
                    CommonDTO commonDTO2 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (commonDTO2.getStatus().equals("0")) {
                        ToastUtils.showShort("取消YOU卡订单成功");
                        finish();
                    } else {
                        ToastUtils.showShort(commonDTO2.getError());
                    }
                    break;
                case 113: //联系客服
                    ChatUrlDTO mChatUrlDTO = mGson.fromJson(msg.obj.toString(), ChatUrlDTO.class);
                    if (mChatUrlDTO.getStatus().equals("0")) {
                        Intent intent = new Intent(ConsumerCardDetailActivity.this, CustomerWebviewActivity.class);
                        // The reply's data is the chat page URL, which is opened in the in-app web
                        // view.
                        intent.putExtra("url", mChatUrlDTO.getData());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(mChatUrlDTO.getError());
                    }
                    break;
            }
        }
    };


    /**
     * Maps the order status "1" to "7" to a title and a set of the six action buttons, hiding the
     * rest; an unknown status changes neither the title nor the buttons. For example status "2"
     * shows refund, final pay and contact, while "6" shows delete and contact.
     */
    private void initTopView(ConsumptionOrderDetailDTO mConsumptionOrderDetailDTO) {
        switch (mConsumptionOrderDetailDTO.getData().getStatus()) {
            case "1":  //待付款
                mTvTopType.setText("等待付款");
                mTvPay.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvDelect.setVisibility(View.GONE);
                mTvContact.setVisibility(View.GONE);
                mTvFinalPay.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                break;
            case "2":
                mTvTopType.setText("信用先享待守约");
                mTvRefund.setVisibility(View.VISIBLE);
                mTvFinalPay.setVisibility(View.VISIBLE);
                mTvContact.setVisibility(View.VISIBLE);
                mTvDelect.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                break;

            case "3":
                mTvTopType.setText("套餐使用中");
                mTvContact.setVisibility(View.VISIBLE);
                mTvDelect.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvFinalPay.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                break;
            case "4":
                mTvTopType.setText("申请退款");
                mTvContact.setVisibility(View.VISIBLE);
                mTvDelect.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvFinalPay.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                break;
            case "5":
                mTvTopType.setText("交易完成");
                mTvDelect.setVisibility(View.VISIBLE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvContact.setVisibility(View.GONE);
                mTvFinalPay.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                break;
            case "6":
                mTvTopType.setText("已完成退款");
                mTvDelect.setVisibility(View.VISIBLE);
                mTvContact.setVisibility(View.VISIBLE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvFinalPay.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                break;
            case "7":
                mTvTopType.setText("交易取消");
                mTvDelect.setVisibility(View.VISIBLE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvContact.setVisibility(View.GONE);
                mTvFinalPay.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Created anew by each refund click in initPopupWindow and dismissed by the code 58 success
     * branch.
     */
    private PopupWindow popupWindow;
    @OnClick({R.id.tv_refund, R.id.tv_final_pay, R.id.tv_contact, R.id.tv_cancel, R.id.tv_pay, R.id.tv_delect, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund:
                // Refund first asks for confirmation in a popup; the request itself is sent only
                // from that popup's confirm button.
                initPopupWindow(getIntent().getStringExtra("orderId"));
                break;
            case R.id.tv_final_pay:
                mApi.getConsumptionContinue(59, getIntent().getStringExtra("orderId"));
                break;
            case R.id.tv_contact:
                mApi.getReportPrepared(113, "3");
                break;
            case R.id.tv_cancel:
                // Cancel and delete both build a confirm dialog; type and id record which action
                // the confirm callback must send.
                mConfirmDialog = new ConfirmDialog(ConsumerCardDetailActivity.this, "确认要取消订单吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                // type 3 means cancel (code 61) and 2 means delete (code 60) in onConfirmClick.
                type = 3;
                id = getIntent().getStringExtra("orderId");
                break;
            case R.id.tv_pay:

                Intent intent1 = new Intent(this, PayActivity.class);
                intent1.putExtra("orderId", getIntent().getStringExtra("orderId"));
                intent1.putExtra("orderNo", "");
                intent1.putExtra("payTypes", "");
                // payMoney comes from the latest successful detail reply, as computed in case 55.
                intent1.putExtra("money", payMoney);
                intent1.putExtra("mall_status", "5");
                intent1.putExtra("orderType", "3");
                intent1.putExtra("consumptionType", "1");
                startActivity(intent1);
                break;
            case R.id.tv_delect:
                mConfirmDialog = new ConfirmDialog(ConsumerCardDetailActivity.this, "确认要删除订单吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                type = 2;
                id = getIntent().getStringExtra("orderId");
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void initPopupWindow(final String orderId) {
        contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_cancel, null, false);
        TextView tv_next = contentView.findViewById(R.id.tv_next);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        // The popup fills the whole screen, so its own layout supplies the backdrop and the
        // buttons.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景图片
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The order detail layout is inflated here only to have a view to anchor the popup at the
        // bottom of the screen.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_order_detail, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        tv_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                }
        );
        tv_next.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup stays open until the result arrives as code 58.
                        mApi.getConsumptionDeactivate(58, orderId);
                    }
                }
        );
        tv_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                }
        );
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Compares the current page with mTotal: with 3 pages and page already at 3 the gesture
        // just ends; otherwise the next page is requested and the handler ends the gesture when
        // the code 56 reply arrives.
        if (page < mTotal) {
            page++;
            initApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 and clearing the rows before the request keeps page 1 from being
        // added on top of rows already shown.
        page = 1;
        mConsumerCardDetailAdapter.setNewData(null);
        initApi();
    }

    /**
     * Always prints two decimals, so 200 becomes "200.00" and 33.333 becomes "33.33".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private String id;
    private int type;
    private ConfirmDialog mConfirmDialog;

    @Override
    public void onConfirmClick() {
        // Sends the action chosen by the last cancel or delete click, with the order id stored at
        // that click; any other type sends nothing.
        if (type == 2) {
            mApi.getConsumptionDel(60, id);
        } else if (type == 3) {
            mApi.getConsumptionCancel(61, id);
        }
    }
}
