/*
 * Lists records from the consumption order query for one status, 20 per page, under request code
 * 53. The status comes from newInstance's arguments, and initViews starts the first load with
 * autoRefresh. Later loads come from pull down, which restarts at page 1 with an empty list, and
 * pull up, which asks for the next page while page is below mTotal. The handler appends each
 * successful page and recomputes mTotal. Tapping an item's content row opens
 * ConsumerCardDetailActivity for that record.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.entity.ComsumptionOrderQueryDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.ConsumerCardDetailActivity;
import com.renlerix.rentalmall.view.mine.adapter.MineConsumerCardListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

/**
 * 我的消费卡
 */
public class MineConsumerCardFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_consumer_card_detail)
    RecyclerView mRvConsumerCardDetail;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    private MineConsumerCardListAdapter mMineConsumerCardListAdapter;
    /**
     * Page last requested, starting at 1; onRefresh resets it and the handler moves it back after
     * a failed page above 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Pages reported by the last successful reply. It is 0 before any success, so a pull up then
     * just closes the footer.
     */
    private double mTotal;
    private String status;

    /**
     * Stores the status under "status", the key initViews reads; the Bundle is kept and restored
     * with the fragment.
     */
    public static MineConsumerCardFragment newInstance(String status) {
        MineConsumerCardFragment mineConsumerCardFragment = new MineConsumerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        mineConsumerCardFragment.setArguments(bundle);
        return mineConsumerCardFragment;
    }

    @Override
    protected void initViews() {
        mApi = new Api(handler, getActivity());
        // getArguments() returns null for an instance made with the plain constructor instead of
        // newInstance, and this line would then throw.
        status = getArguments().getString("status");
        initRecyclerview();
        // autoRefresh shows the header and then calls onRefresh, which resets to page 1, clears
        // the list and queries. This fragment has no onResume query, so the list loads only
        // here and on pull or load more.
        mSmartRefresh.autoRefresh();
    }

    private void initApi() {
        mApi.getConsumptionOrderQuery(53, status, page, pageSize);
    }

    private void initRecyclerview() {
        mRvConsumerCardDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvConsumerCardDetail.setHasFixedSize(false);
        mMineConsumerCardListAdapter = new MineConsumerCardListAdapter(null);
        mRvConsumerCardDetail.setAdapter(mMineConsumerCardListAdapter);
        mMineConsumerCardListAdapter.setOnItemChildClickListener(this);
        mMineConsumerCardListAdapter.bindToRecyclerView(mRvConsumerCardDetail);
        // empty_order shows whenever the adapter has no rows, including while the first page
        // loads.
        mMineConsumerCardListAdapter.setEmptyView(R.layout.empty_order);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine_consumer_card;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content: {
                Intent intent = new Intent(getActivity(), ConsumerCardDetailActivity.class);
                // The detail screen receives the tapped row's id as the "orderId" extra.
                intent.putExtra("orderId", mMineConsumerCardListAdapter.getData().get(position).getId());
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: a count of 61 gives mTotal ceil(3.05) = 4, so pages 2 to 4 load; a count of 0
        // gives 0, and no further request is made.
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
        // Emptying the adapter is required because the handler appends with addData; otherwise the
        // new page 1 would follow the old rows.
        mMineConsumerCardListAdapter.setNewData(null);
        initApi();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; every list and page change happens there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 changes no rows; it ends the pull, and the failed page
            // is asked for again by the next pull up.
            if (msg.arg1 == -1) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 53: {
                    ComsumptionOrderQueryDTO mComsumptionOrderQueryDTO = mGson.fromJson(msg.obj.toString(), ComsumptionOrderQueryDTO.class);
                    // Status "0" is success. The header and footer are stopped either way; mTotal
                    // is updated only on success, and on failure the error text is toasted and the
                    // refused page is asked for again next time.
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    if (mComsumptionOrderQueryDTO.getStatus().equals("0")) {
                        mMineConsumerCardListAdapter.addData(mComsumptionOrderQueryDTO.getData().getList());
                        // page count, counting a partly filled last page
                        mTotal = Math.ceil((double) mComsumptionOrderQueryDTO.getData().getCount() / pageSize);
                    } else {
                        ToastUtils.showShort(mComsumptionOrderQueryDTO.getError());
                        if (page > 1) {
                            page--;
                        }
                    }
                    break;
                }
            }
        }
    };
}
