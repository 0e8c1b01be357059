/*
 * Shows a paged list of distribution records, queried with request code 44 and the argument "2",
 * using the fragment_distribution_two layout and DistributionTwoAdapter. onResume restarts from
 * page 1 through onRefresh, which also serves pull down. onLoadMore requests the next page only
 * while page is below mTotal. The handler appends each successful page and derives mTotal from the
 * reply's count, so clearing the rows and resetting page must come before each fresh query.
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
import com.renlerix.rentalmall.view.mine.adapter.DistributionTwoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

/**
 * 二级分销管理
 */
public class DistributionTwoFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_distribution)
    RecyclerView mRvDistribution;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    private DistributionTwoAdapter mDistributionAdapter;
    /**
     * Page last requested, counted from 1; a failed request above page 1 moves it back by one.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Page count from the last successful reply. It starts at 0, so pull ups before any success
     * only end the footer.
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
        // The request code matches DistributionFragment's; the handler below reacts only to what
        // 44.
        mApi.getDistribution(44, "2", page, pageSize);
    }

    private void initRecyclerview() {
        mRvDistribution.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDistribution.setHasFixedSize(false);
        mDistributionAdapter = new DistributionTwoAdapter(null);
        mRvDistribution.setAdapter(mDistributionAdapter);
        mDistributionAdapter.setOnItemChildClickListener(this);
        mDistributionAdapter.bindToRecyclerView(mRvDistribution);
        // empty_msg stands in for the list whenever the adapter holds no rows, such as right after
        // onRefresh clears it.
        mDistributionAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_distribution_two;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: a count of 20 gives mTotal 1, so no second request is made. A count of 41 gives
        // 3, allowing pages 2 and 3.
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
        // The handler uses addData, so without this reset a refresh would stack a new page 1 under
        // the existing rows.
        mDistributionAdapter.setNewData(null);
        initApi();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 of -1 makes the handler return without changing the list; it ends the pull,
            // and a failed page is asked for again by the next pull up.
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
                    // The refresh indicators stop on any reply. On any status other than "0", the
                    // error text is toasted and the refused page is asked for again next time.
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    if (distributionDTO.getStatus().equals("0")) {
                        mDistributionAdapter.addData(distributionDTO.getData().getList());
                        // page count, counting a partly filled last page
                        mTotal = Math.ceil((double) distributionDTO.getData().getCount() / pageSize);
                    } else {
                        ToastUtils.showShort(distributionDTO.getError());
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
