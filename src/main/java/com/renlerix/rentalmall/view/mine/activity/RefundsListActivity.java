/*
 * Shows a paged list of refund and return orders for the mall chosen in the right-hand title, with
 * pull-to-refresh and load-more. Every Api call sends its reply to handler, keyed by the request
 * code passed in: 20 for the list, 65, 66 and 67 for delete, cancel and confirm receipt, and 69
 * for remind. onRefresh resets page to 1 and empties the adapter. onLoadMore raises page while it
 * is below mTotal. Row buttons either open another screen or record type and id and show a
 * ConfirmDialog, whose onConfirmClick picks the request from type. A successful order action
 * reloads the list through autoRefresh.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CashOrderListDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.OrderListAdapter;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class RefundsListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener,
        OnRefreshListener, ConfirmDialog.OnConfirmListen {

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
    @BindView(R.id.rv_refunds)
    RecyclerView mRvRefunds;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Page count as a fraction, set by each successful list reply. It stays 0 until the first
     * reply arrives, so a load-more before then only stops its indicator.
     */
    private double mTotal;
    int gravity;
    private OrderListAdapter mOrderListAdapter;
    private ConfirmDialog mConfirmDialog;
    /**
     * Mall filter sent with every list request. The popup menu sets it to "1" through "4" together
     * with the right-hand title text, and "1" matches the title set in initViews.
     */
    private String orderType = "1";
    /**
     * One-based page to request next. onLoadMore raises it, onRefresh resets it, and a failed or
     * refused load-more reply steps it back.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Pending confirm action chosen in onItemChildClick: 1 is delete, 2 is cancel and 3 is confirm
     * receipt. onConfirmClick reads it together with id, the order id of the tapped row. A later
     * tap overwrites both values.
     */
    private int type;
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.activity_refunds_list;
    }


    //进场动画
    Animation enterAnimation = null;
    //出场动画
    Animation dismissAnimation = null;

    /**
     * msg.what is the request code given to the Api call and msg.obj is the JSON body, parsed with
     * mGson. A status of "0" counts as success. After each successful order action, autoRefresh
     * makes the refresh layout call onRefresh, which reloads from page 1.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The list reply serves both pull-to-refresh and load-more, so it stops both
            // indicators, whether it failed, was refused or brought a page.
            if (msg.what == 20) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                // A page that failed is asked for again by the next pull up.
                if (msg.arg1 == -1 && page > 1) page--;
            }
            // Responses with arg1 == -1 are otherwise dropped without any toast.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    //删除订单
                    case 65:
                        CommonDTO mCommonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("删除订单成功");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(mCommonDTO.getError());
                        }
                        break;
                    case 66:
                        CommonDTO mCommonDTO1 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO1.getStatus().equals("0")) {
                            ToastUtils.showShort("取消订单成功");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(mCommonDTO1.getError());
                        }
                        break;
                    case 67:
                        CommonDTO mCommonDTO2 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO2.getStatus().equals("0")) {
                            ToastUtils.showShort("收货成功");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(mCommonDTO2.getError());
                        }
                        break;
                    //获取订单列表
                    case 20:
                        CashOrderListDTO cashOrderListDTO = mGson.fromJson(msg.obj.toString(), CashOrderListDTO.class);
                        if (cashOrderListDTO.getStatus().equals("0")) {
                            // Appended: onRefresh clears the list before asking for page 1, so
                            // load-more adds its page.
                            mOrderListAdapter.addData(cashOrderListDTO.getData().getList());
                            // The integer count is divided as a double so that a partial last page
                            // still counts. For example, a count of 41 with 20 per page gives
                            // 2.05, which lets onLoadMore fetch page 3.
                            mTotal = (double) cashOrderListDTO.getData().getCount() / pageSize;
                        } else {
                            ToastUtils.showShort(cashOrderListDTO.getError());
                            // A refused page is asked for again by the next pull up.
                            if (page > 1) page--;
                        }
                        break;
                    case 69:
                        CommonDTO mCommonDTO3 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO3.getStatus().equals("0")) {
                            ToastUtils.showShort("已提醒商家发货");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(mCommonDTO3.getError());
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void initViews() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("退货/退款");
        mTvRighttext.setText("现金商城");
        // The Api delivers its replies to handler, so it must exist before initApi sends the first
        // request.
        mApi = new Api(handler, this);
        // The first request goes out before initRecyclerview builds the adapter, so its reply must
        // not be handled until this method has returned.
        initApi();
        initRecyclerview();
    }


    /**
     * Requests the page held in page for the current orderType. The reply comes back to handler as
     * what 20.
     */
    public void initApi() {
        mApi.getCashOrderRefundQuery(20, "6", orderType, page, pageSize);
    }


    private void initRecyclerview() {
        //数据适配器部分
        mRvRefunds.setLayoutManager(new LinearLayoutManager(this));
        mRvRefunds.setHasFixedSize(false);
        // The adapter starts with no data, and each list reply appends to it through addData.
        mOrderListAdapter = new OrderListAdapter(null);
        mRvRefunds.setAdapter(mOrderListAdapter);
        mOrderListAdapter.setOnItemChildClickListener(this);
        // bindToRecyclerView must come before setEmptyView(int), because that call inflates the
        // empty layout into the bound RecyclerView.
        mOrderListAdapter.bindToRecyclerView(mRvRefunds);
        mOrderListAdapter.setEmptyView(R.layout.empty_order);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_righttext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_righttext:
                enterAnimation = createVerticalAnimation(-1.0f, 0.0f);
                //出场动画
                dismissAnimation = createVerticalAnimation(0.0f, -1.0f);
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // The popup is built fresh on each tap of the right-hand title and shown anchored
                // to it, over a translucent backdrop.
                QuickPopupBuilder.with(this)
                        .contentView(R.layout.popup_menu_small)
                        .config(new QuickPopupConfig()
                                .clipChildren(true).backgroundColor(Color.parseColor("#8C617D8A"))
                                .gravity(gravity)
                                .withClick(R.id.tx_4, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Each menu entry sets the title text and orderType
                                        // together, then reloads the list for that mall from page 1.
                                        mTvRighttext.setText("邀请达标商城");
                                        orderType = "4";
                                        onRefresh(mSmartRefresh);
                                    }
                                }, true)
                                .withClick(R.id.tx_3, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTvRighttext.setText("限时抢购商城");
                                        orderType = "3";
                                        onRefresh(mSmartRefresh);
                                    }
                                }, true)
                                .withClick(R.id.tx_1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTvRighttext.setText("现金商城");
                                        orderType = "1";
                                        onRefresh(mSmartRefresh);
                                    }
                                }, true)
                                .withClick(R.id.tx_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTvRighttext.setText("积分商城");
                                        orderType = "2";
                                        onRefresh(mSmartRefresh);
                                    }
                                }, true)
                        ).show(mTvRighttext);
                break;
        }
    }

    /**
     * 创建垂直方向的进出场动画
     *
     * @param fromY  起点Y轴坐标
     * @param toY    终点Y轴坐标
     */
    private Animation createVerticalAnimation(float fromY, float toY) {
        // Y values are fractions of the view's own height, so -1.0 starts one full height above
        // the resting place while X stays fixed. The animation runs 500 ms and slows toward its
        // end.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY
        );
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * 创建水平方向的进出场动画
     *
     * @param fromX 起点X轴坐标
     * @param toX   终点X轴坐标
     */
    private Animation createHorizontalAnimation(float fromX, float toX) {
        // Mirrors createVerticalAnimation along X: the values are fractions of the view's own
        // width, and Y stays fixed.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.tv_remind:
                mApi.getCashOrderRemind(69, mOrderListAdapter.getData().get(position).getId());
                break;
            // The detail button and a tap on the row body both open the order's detail screen with
            // its id and mall type.
            case R.id.tv_detail:
                mIntent = new Intent(this, OrderDetailActivity.class);
                mIntent.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                mIntent.putExtra("mall_type", mOrderListAdapter.getData().get(position).getMall_type());
                startActivity(mIntent);
                break;
            case R.id.ll_main:
                mIntent = new Intent(this, OrderDetailActivity.class);
                mIntent.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                mIntent.putExtra("mall_type", mOrderListAdapter.getData().get(position).getMall_type());
                startActivity(mIntent);
                break;
            case R.id.tv_pay:
                // Payment opens with fixed values for mall_status and orderType and empty strings
                // for the other options, whatever mall filter is selected.
                mIntent = new Intent(this, PayActivity.class);
                mIntent.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                mIntent.putExtra("money", mOrderListAdapter.getData().get(position).getOrderAmount());
                mIntent.putExtra("mall_status", "1");
                mIntent.putExtra("orderNo", "");
                mIntent.putExtra("payTypes", "");
                mIntent.putExtra("orderType", "1");
                mIntent.putExtra("consumptionType", "");
                startActivity(mIntent);
                break;
            case R.id.tv_cancel:
                // The dialog is shown before type and id are set. This still holds because the
                // confirm tap can only be handled on the UI thread after this method returns.
                mConfirmDialog = new ConfirmDialog(this, "确认要取消订单吗?");
                mConfirmDialog.setOnConfirmClickListen(RefundsListActivity.this);
                mConfirmDialog.showPopupWindow();
                type = 2;
                id = mOrderListAdapter.getData().get(position).getId();
                break;
            case R.id.tv_delect:
                mConfirmDialog = new ConfirmDialog(this, "确认要删除订单吗?");
                mConfirmDialog.setOnConfirmClickListen(RefundsListActivity.this);
                mConfirmDialog.showPopupWindow();
                type = 1;
                id = mOrderListAdapter.getData().get(position).getId();
                break;
            case R.id.tv_confirm_receipt:
                mConfirmDialog = new ConfirmDialog(this, "是否确认收货?");
                mConfirmDialog.setOnConfirmClickListen(RefundsListActivity.this);
                mConfirmDialog.showPopupWindow();
                type = 3;
                id = mOrderListAdapter.getData().get(position).getId();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        // The check compares against the fractional page count. With mTotal at 2.05, page 2 still
        // loads page 3; with an exact 2.0, page 2 stops here.
        if (page < mTotal) {
            page++;
            initApi();

        } else {
            // There is no further page, so only the load-more indicator is stopped.
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The adapter is emptied before the request because list replies append. The popup menu
        // also calls this method directly to reload after a filter change.
        page = 1;
        mOrderListAdapter.setNewData(null);
        initApi();

    }

    @Override
    public void onConfirmClick() {
        // When type is still 0, because no row action has been chosen yet, nothing is sent.
        if (type == 1) {
            mApi.getOrderDel(65, id);
        } else if (type == 2) {
            mApi.getOrderCancel(66, id);
        } else if (type == 3) {
            mApi.getOrderConfirm(67, id);
        }
    }
}
