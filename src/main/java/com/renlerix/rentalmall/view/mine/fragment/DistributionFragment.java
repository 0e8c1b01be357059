/*
 * Shows a paged list of distribution records, queried with request code 44 and the argument "1".
 * Every resume restarts from page 1 through onRefresh, and pulling up asks for the next page while
 * page is below mTotal. The handler appends each successful page and recomputes mTotal from the
 * reply's count. Because page, mTotal and the adapter rows move together, a refresh must reset
 * page and clear the rows before it queries.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.entity.DistributionDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.DistributionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

/**
 * 一级分销管理
 */

public class DistributionFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_distribution)
    RecyclerView mRvDistribution;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    private DistributionAdapter mDistributionAdapter;
    /**
     * 1-based number of the page last requested; the handler steps it back after a failed page
     * above 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Number of pages the server reports. It is 0 until the first successful reply, so before then
     * each pull up only closes the footer.
     */
    private double mTotal;

    @Override
    protected void initViews() {
        mApi = new Api(handler, getActivity());
        initRecyclerview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is queried again on every resume, from an empty first page.
        onRefresh(mSmartRefresh);
    }

    private void initApi() {
        // DistributionTwoFragment sends the same request code 44, with "2" in place of "1".
        mApi.getDistribution(44, "1", page, pageSize);
    }

    private void initRecyclerview() {
        mRvDistribution.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDistribution.setHasFixedSize(false);
        mDistributionAdapter = new DistributionAdapter(null);
        mRvDistribution.setAdapter(mDistributionAdapter);
        mDistributionAdapter.setOnItemChildClickListener(this);
        mDistributionAdapter.bindToRecyclerView(mRvDistribution);
        // empty_msg shows while the list has no rows, for example during the first load or after a
        // failed refresh.
        mDistributionAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_distribution;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: a count of 45 gives mTotal 3, so pull ups load pages 2 and 3. At page 3 the
        // test 3 < 3 fails and the footer just closes.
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
        // Clearing before the query matters because the handler appends with addData; without it,
        // page 1 would be added after the old rows.
        mDistributionAdapter.setNewData(null);
        initApi();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 change no rows; they end the pull, and a failed page is
            // asked for again by the next pull up.
            if (msg.arg1 == -1) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 44: {
                    DistributionDTO distributionDTO = mGson.fromJson(msg.obj.toString(), DistributionDTO.class);
                    // Status "0" means success, and only then are the rows appended. The header
                    // and footer are stopped either way.
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    if (distributionDTO.getStatus().equals("0")) {
                        mDistributionAdapter.addData(distributionDTO.getData().getList());
                        // page count, counting a partly filled last page
                        mTotal = Math.ceil((double) distributionDTO.getData().getCount() / pageSize);
                    } else {
                        ToastUtils.showShort(distributionDTO.getError());
                        // A page that was refused is asked for again by the next pull up.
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
