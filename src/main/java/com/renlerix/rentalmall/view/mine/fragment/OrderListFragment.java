/*
 * Lists cash orders for one status and one mall, twenty per page, with pull to refresh, pull up
 * for more pages, and action buttons on each order. The status is fixed by newInstance. The mall,
 * kept in orderType, starts at "1" and is switched by OrderListEvent, which arrives on the main
 * thread while the fragment is registered between onCreate and onDestroy. Delete, cancel and
 * confirm receipt first show a ConfirmDialog and remember the order and the action, and then
 * onConfirmClick sends the matching request; remind is sent at once. Replies reach the handler by
 * request code, and each successful action reloads the list from page 1.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.entity.CashOrderListDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.event.OrderListEvent;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.OrderDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.PayActivity;
import com.renlerix.rentalmall.view.mine.adapter.OrderListAdapter;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener, ConfirmDialog.OnConfirmListen {

    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * The default "1" is replaced in initViews by the status from the arguments.
     */
    private String status = "1";
    private int page = 1;
    private int pageSize = 20;
    private OrderListAdapter mOrderListAdapter;
    /**
     * Page count as a fraction (total rows / pageSize). It is 0 until the first list reply, so
     * load-more does nothing before then.
     */
    private double mTotal;
    /**
     * The last parsed list reply; only the handler's case 20 writes and reads it.
     */
    CashOrderListDTO mCashOrderListDTO;
    /**
     * Tells onConfirmClick which request to send: 1 delete, 2 cancel, 3 confirm receipt. At its
     * initial 0, a confirm sends nothing.
     */
    private int type;
    /**
     * The order the open dialog is about. Each new dialog overwrites this and type, so a confirm
     * acts on the last dialog opened.
     */
    private String id;
    /**
     * The mall sent with each list request and stamped onto every order and item of a reply; it
     * changes only through OrderListEvent.
     */
    private String orderType = "1";
    private ConfirmDialog mConfirmDialog;

    public static OrderListFragment newInstance(String status) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected void initViews() {
        status = getArguments().getString("status");
        // The Api posts replies to handler, and the codes passed with each call (20, 65, 66, 67,
        // 69) are the what values the handler matches.
        mApi = new Api(handler, getActivity());
        initApi();
        initRecyclerview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the event subscription for the
        // fragment's whole life, not only while it is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initApi() {
        // status and orderType both go with every page request, so a change to either shows only
        // after the next fetch.
        mApi.getCashOrderQuery(20, status, orderType, page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderListEvent event) {
        orderType = event.getOrderType();
        // The new mall's list starts again from page 1.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerview() {
        mRvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvShop.setHasFixedSize(false);
        mOrderListAdapter = new OrderListAdapter(null);
        mRvShop.setAdapter(mOrderListAdapter);
        mOrderListAdapter.setOnItemChildClickListener(this);
        mOrderListAdapter.bindToRecyclerView(mRvShop);
        mOrderListAdapter.setEmptyView(R.layout.empty_order);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_delect:
                // The dialog only asks. The request runs from onConfirmClick on a later click,
                // which reads the type and id set just below.
                mConfirmDialog = new ConfirmDialog(getActivity(), "确认要删除订单吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                type = 1;
                id = mOrderListAdapter.getData().get(position).getId();
                break;
            case R.id.tv_cancel:
                mConfirmDialog = new ConfirmDialog(getActivity(), "确认要取消订单吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                type = 2;
                id = mOrderListAdapter.getData().get(position).getId();
                break;
            case R.id.tv_pay:
                // The mall being shown goes as mall_status. The extra named orderType is always
                // "1" here, whatever the field of that name holds.
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                intent.putExtra("money", mOrderListAdapter.getData().get(position).getOrderAmount());
                intent.putExtra("mall_status", orderType);
                intent.putExtra("orderNo", "");
                intent.putExtra("payTypes", "");
                intent.putExtra("orderType", "1");
                intent.putExtra("consumptionType", "");
                startActivity(intent);
                break;
            case R.id.tv_remind:
                // Remind has no confirm step; its reply comes back as code 69.
                mApi.getCashOrderRemind(69, mOrderListAdapter.getData().get(position).getId());
                break;
            case R.id.tv_confirm_receipt:
                mConfirmDialog = new ConfirmDialog(getActivity(), "是否确认收货?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                type = 3;
                id = mOrderListAdapter.getData().get(position).getId();
                break;
            case R.id.tv_detail:
                Intent detailIntent = new Intent(getActivity(), OrderDetailActivity.class);
                detailIntent.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                detailIntent.putExtra("mall_type", mOrderListAdapter.getData().get(position).getMall_type());
                startActivity(detailIntent);
                break;
            case R.id.ll_main:
                Intent rowIntent = new Intent(getActivity(), OrderDetailActivity.class);
                rowIntent.putExtra("orderId", mOrderListAdapter.getData().get(position).getId());
                // mall_type was stamped onto each order by case 20; the detail reads it.
                rowIntent.putExtra("mall_type",mOrderListAdapter.getData().get(position).getMall_type());
                startActivity(rowIntent);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With 40 orders, mTotal is 2.0: page 1 < 2 fetches page 2, then 2 < 2 fails, so exactly
        // two pages load.
        if (page < mTotal) {
            page++;
            initApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Replies are appended with addData, so the list must be emptied before page 1 is fetched
        // again.
        mOrderListAdapter.setNewData(null);
        initApi();
    }

    @Override
    public void onConfirmClick() {
        // Each action has its own request code, and the handler answers with the matching toast.
        if (type == 1) {
            mApi.getOrderDel(65, id);
        } else if (type == 2) {
            mApi.getOrderCancel(66, id);
        } else if (type == 3) {
            mApi.getOrderConfirm(67, id);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initImmersionBar() {

    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For the action codes, a message with arg1 of -1 is dropped without a toast; only the
            // list code 20 gets the clean-up below.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 20:
                        mCashOrderListDTO = mGson.fromJson(msg.obj.toString(), CashOrderListDTO.class);
                        // The reply ends a pull either way.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        if (mCashOrderListDTO.getStatus().equals("0")){
                            // The mall_type stamp is the orderType current when the reply is
                            // handled, set on each order and each of its items.
                            for (int i = 0; i < mCashOrderListDTO.getData().getList().size(); i++) {
                                mCashOrderListDTO.getData().getList().get(i).setMall_type(orderType);
                                for (int j = 0; j < mCashOrderListDTO.getData().getList().get(i).getItemList().size(); j++) {
                                    mCashOrderListDTO.getData().getList().get(i).getItemList().get(j).setMall_type(orderType);
                                }
                            }
                            // Appended: onRefresh (also behind autoRefresh and OrderListEvent)
                            // clears the list before asking for page 1, so load-more adds its page.
                            mOrderListAdapter.addData(mCashOrderListDTO.getData().getList());
                            // For example, 45 orders give 45 / 20 = 2.25, so a third page is
                            // fetched for the last 5. Whole-number division would stop after page
                            // 2.
                            mTotal = (double) mCashOrderListDTO.getData().getCount() / pageSize;
                        }else {
                            ToastUtils.showShort(mCashOrderListDTO.getError());
                            // A page that was refused is asked for again by the next pull up.
                            if (page > 1) {
                                page--;
                            }
                        }
                        break;
                    // Delete, remind, cancel and confirm receipt replies share one shape. On
                    // status "0" they show a success toast and call autoRefresh, which goes
                    // through the refresh listener to onRefresh and reloads page 1. Otherwise they
                    // show the server's error text.
                    case 65:
                        CommonDTO deleteDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (deleteDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("删除订单成功");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(deleteDTO.getError());
                        }
                        break;
                    case 69:
                        CommonDTO remindDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (remindDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("已提醒商家发货");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(remindDTO.getError());
                        }
                        break;
                    case 66:
                        CommonDTO cancelDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (cancelDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("取消订单成功");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(cancelDTO.getError());
                        }
                        break;
                    case 67:
                        CommonDTO receiptDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (receiptDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("收货成功");
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(receiptDTO.getError());
                        }
                        break;
                }
            } else if (msg.what == 20) {
                // A failed request ends the pull too, and its page is asked for again.
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }
    };

}
