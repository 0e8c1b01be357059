/*
 * Lists the products of one time-limited sale session, chosen by the startTime and endTime
 * arguments, with pull-to-refresh and paged load-more. initViews reads the arguments, builds the
 * list and its refresh listeners, then requests page 1. The handler appends each successful page,
 * stamps every item with the status argument, and updates the page total that onLoadMore checks.
 * onRefresh resets to page 1 and clears the list before refetching, and tapping an item's
 * ll_content opens its detail page.
 */
package com.renlerix.rentalmall.view.home.fragment;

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
import com.renlerix.rentalmall.entity.LimitMallQueryDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.home.adapter.LimitSaleAdapter;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LimitSaleFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {
    RecyclerView mRvLimitSale;
    SmartRefreshLayout mSmartRefresh;
    private LimitSaleAdapter mLimitSaleAdapter;
    /**
     * Page total, computed as counts divided by pageSize in double arithmetic. It stays 0 until
     * the first successful reply, so load-more requests nothing before then.
     */
    private double mTotal;
    private int page=1;
    private int pageSize=20;
    /**
     * Fragment arguments, expected to hold the startTime, endTime and status strings. They are
     * read on every request and every reply.
     */
    private Bundle bundle;

    @Override
    protected int getContentView() {
        return R.layout.fragment_limit_sale;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initViews() {
        mApi = new Api(handler, getActivity());
        bundle = getArguments();
        initLimitSaleRv();
        // Once per page: coming back to the screen rebuilds its session tabs and their pages
        // (LimitedtimegrabActivity.onResume), which load afresh.
        initApi();
    }

    private void initLimitSaleRv() {
        mRvLimitSale.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvLimitSale.setHasFixedSize(false);
        mLimitSaleAdapter = new LimitSaleAdapter(null);
        mRvLimitSale.setAdapter(mLimitSaleAdapter);
        mLimitSaleAdapter.setOnItemChildClickListener(this);
        // Binding first lets setEmptyView inflate empty_shop against this RecyclerView. The empty
        // view appears whenever the list has no rows, for example right after a refresh clears it.
        mLimitSaleAdapter.bindToRecyclerView(mRvLimitSale);
        mLimitSaleAdapter.setEmptyView(R.layout.empty_shop);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dropped: a reply that comes after the page's view is gone (its views unbound).
            if (mSmartRefresh == null) {
                return;
            }
            // Both are finished because this same response serves either a refresh or a load-more,
            // and a failed or refused one ends them too.
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 63:
                    LimitMallQueryDTO limitMallQueryDTO = mGson.fromJson(msg.obj.toString(), LimitMallQueryDTO.class);

                    if (limitMallQueryDTO.getStatus().equals("0")) {
                        for (int i = 0; i < limitMallQueryDTO.getData().getList().size(); i++) {
                            // Each item is stamped with the session's status argument before it
                            // reaches the adapter.
                            limitMallQueryDTO.getData().getList().get(i).setMall_type(bundle.getString("status"));

                        }
                        mLimitSaleAdapter.addData(limitMallQueryDTO.getData().getList());
                        // Example: counts 45 gives 45 / 20 = 2.25, so onLoadMore fetches pages 2
                        // and 3 and stops once page reaches 3.
                        mTotal = (double) (limitMallQueryDTO.getData().getCounts()) / pageSize;

                    } else {
                        ToastUtils.showShort(limitMallQueryDTO.getError());
                    }
                    break;

            }
        }
    };

    private void initApi() {
        // Sends the current page. 63 is the tag the handler matches in msg.what.
        mApi.getLimitedMallQuery(63, bundle.getString("startTime"), bundle.getString("endTime"),page,pageSize );
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content:
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "1");
                // The id is read from the adapter's current data at the tapped row.
                intent.putExtra("id", mLimitSaleAdapter.getData().get(position).getId());
                intent.putExtra("mallType","6");
                startActivity(intent);
                break;

        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is the last page requested. Once it reaches mTotal no request is sent, and the
        // load-more footer is closed at once.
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
        // Clearing before the request makes the returned page 1 the whole list. Without it, page 1
        // would be appended after the old rows.
        mLimitSaleAdapter.setNewData(null);
        initApi();
    }
}
