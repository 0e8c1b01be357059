/*
 * Shows a two-column grid inside a pull-to-refresh layout, with a header row above it whose detail
 * area opens MyIntegralActivity. newInstance puts a status string into the arguments, and
 * initViews reads it back before it builds the grid, so the fragment has to be created through
 * newInstance. Tapping any grid item opens ShopDetailActivity with the same extra, whatever the
 * position. Pull-to-refresh and load-more are both switched off, so gestures never reach the
 * refresh and load-more callbacks.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.view.cashmall.adapter.IntegralSubAdapter;
import com.renlerix.rentalmall.view.cashmall.adapter.IntegralSubTypeAdapter;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.MyIntegralActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class IntegralSubPagerFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_integral_sub_pager)
    RecyclerView mRvIntegralSubPager;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    private IntegralSubTypeAdapter mIntegralSubTypeAdapter;
    private IntegralSubAdapter mIntegralSubAdapter;
    private List<String> list = new ArrayList<>();
    private LinearLayout mLlIntegralDetail;
    /**
     * Set from the arguments in initViews and null until then.
     */
    private String status;

    @Override
    protected int getContentView() {
        return R.layout.fragment_integral_sub_pager;
    }

    /**
     * The status is stored in the arguments Bundle under the key "status", the same key initViews
     * reads. Because it is stored there, it survives the system recreating the fragment.
     */
    public static IntegralSubPagerFragment newInstance(String status) {
        IntegralSubPagerFragment fragment = new IntegralSubPagerFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initViews() {
        // getArguments() is null for a fragment made without newInstance, and this call would then
        // throw.
        status = getArguments().getString("status");
        initIntegralSubRv();
    }

    private void initIntegralSubRv() {
        // Two items per row.
        mRvIntegralSubPager.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvIntegralSubPager.setHasFixedSize(true);
        // Starts with no data.
        mIntegralSubAdapter = new IntegralSubAdapter(null);
        mRvIntegralSubPager.setAdapter(mIntegralSubAdapter);
        mIntegralSubAdapter.setOnItemChildClickListener(this);
        mIntegralSubAdapter.bindToRecyclerView(mRvIntegralSubPager);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // Both gestures are disabled. onRefresh and onLoadMore stay registered but are never
        // triggered by pulling.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setEnableRefresh(false);
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        initAddheader();
        mIntegralSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                // The extra is the same for every position, and the clicked item is not passed on.
                intent.putExtra("type", "5");
                startActivity(intent);
            }
        });
    }

    /**
     * 添加头部
     */
    private void initAddheader() {
        // Inflated with no parent, so the root layout attributes in the XML are not turned into
        // LayoutParams here.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.include_integral_mall_header, null);
        mLlIntegralDetail = inflate.findViewById(R.id.ll_integral_detail);
        mLlIntegralDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
            }
        });
        // The header is placed before the data items in the adapter.
        mIntegralSubAdapter.addHeaderView(inflate);
    }

    /**
     * Registered on the adapter in initIntegralSubRv; clicks on child views inside an item have no
     * effect here.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
