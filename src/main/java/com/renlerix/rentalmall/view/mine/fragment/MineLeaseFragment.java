/*
 * Shows the lease orders for one status as a list that loads twenty at a time, with pull down to
 * reload and pull up for the next page. The status comes in through the arguments set by
 * newInstance and is sent with every request. Requests go through an Api that reports back to the
 * handler field. The handler appends each page's rows and turns the total row count into a page
 * count, which onLoadMore checks before it asks for more. Tapping a row's main area opens
 * MyLeaseActivity for that lease.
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
import com.renlerix.rentalmall.entity.MyLeaseListDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.MyLeaseActivity;
import com.renlerix.rentalmall.view.mine.adapter.MyLeaseListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineLeaseFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_mine_lease)
    RecyclerView mRvMineLease;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    private String status;
    /**
     * page starts at 1 and is the only page value initApi sends. It goes up on load-more and is
     * stepped back when a page fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Page count as a fraction (total rows / pageSize), set by each successful reply. It stays 0
     * until the first reply arrives, so a pull up before then only ends the pull.
     */
    private double mTotal;
    private MyLeaseListAdapter mMyLeaseListAdapter;

    public static MineLeaseFragment newInstance(String status) {
        MineLeaseFragment mineLeaseFragment = new MineLeaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        mineLeaseFragment.setArguments(bundle);
        return mineLeaseFragment;
    }

    @Override
    protected void initViews() {
        // The Api posts its replies to handler, and the 76 passed in initApi is the what value the
        // handler matches.
        mApi = new Api(handler, getActivity());
        status = getArguments().getString("status");
        initRecyclerview();
        initApi();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initApi() {
        mApi.getLeaseOrderQuery(76, status, page, pageSize);
    }

    private void initRecyclerview() {
        mRvMineLease.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMineLease.setHasFixedSize(false);
        mMyLeaseListAdapter = new MyLeaseListAdapter(null);
        mRvMineLease.setAdapter(mMyLeaseListAdapter);
        mMyLeaseListAdapter.setOnItemChildClickListener(this);
        // The layout-id form of setEmptyView needs the adapter already bound to the RecyclerView,
        // so bindToRecyclerView must come first.
        mMyLeaseListAdapter.bindToRecyclerView(mRvMineLease);
        mMyLeaseListAdapter.setEmptyView(R.layout.empty_order);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_main:
                Intent intent = new Intent(getActivity(), MyLeaseActivity.class);
                // position indexes the adapter's data, so this passes the tapped lease's id under
                // the key "id".
                intent.putExtra("id", mMyLeaseListAdapter.getData().get(position).getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With mTotal 2.25, page 1 and page 2 both pass and the next page is fetched. At page 3, 3
        // < 2.25 fails, and the pull ends without a request.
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
        // The handler appends with addData, so the old rows must be dropped here or page 1 would
        // land after them.
        mMyLeaseListAdapter.setNewData(null);
        initApi();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine_lease;
    }

    @Override
    public void initImmersionBar() {

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped without touching the list; it still ends the
            // pull, and the failed page is asked for again by the next pull up.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 76:
                        MyLeaseListDTO mMyLeaseListDTO = mGson.fromJson(msg.obj.toString(), MyLeaseListDTO.class);
                        // Only status "0" is treated as success. Any other status shows the
                        // server's error text. The reply ends the pull either way.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        if (mMyLeaseListDTO.getStatus().equals("0")) {
                            mMyLeaseListAdapter.addData(mMyLeaseListDTO.getData().getList());
                            // The double cast keeps the fraction. For example, 45 rows give 45 /
                            // 20 = 2.25, so pages 1 to 3 are fetched. Whole-number division would
                            // give 2 and lose the last 5 rows.
                            mTotal = (double) mMyLeaseListDTO.getData().getTotalCount() / pageSize;
                        } else {
                            ToastUtils.showShort(mMyLeaseListDTO.getError());
                            if (page > 1) {
                                page--;
                            }
                        }
                        break;
                }
            } else {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }
    };
}
