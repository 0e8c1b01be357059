/*
 * Shows coupons of one status as a single list inside CouponActivity, with no paging. The status
 * comes from newInstance's arguments. On every resume and every pull down, the query goes out
 * through an Api built with this fragment's handler. The handler reads replies for request code 45
 * and replaces the whole list on success. Tapping a coupon's content row posts a MainEvent chosen
 * by the coupon type, then closes the host activity.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.content.Context;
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
import com.renlerix.rentalmall.entity.CouponDTO;
import com.renlerix.rentalmall.event.MainEvent;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.CouponActivity;
import com.renlerix.rentalmall.view.mine.adapter.CouponAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 优惠券界面
 */

public class CouponFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    private CouponAdapter mCouponAdapter;
    /**
     * Nothing here changes this value, so every query asks for page 1 with up to pageSize (20)
     * rows; initRecyclerview also switches load more off.
     */
    private int page = 1;
    private int pageSize = 20;
    private double mTotal;
    private String status;
    private CouponActivity mCouponActivity;

    /**
     * Puts the status in the arguments Bundle under "status", where initViews reads it back.
     * Arguments, unlike constructor parameters, come back when the system recreates the fragment.
     */
    public static CouponFragment newInstance(String status) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching this fragment to any host other than CouponActivity fails here with a
        // ClassCastException.
        mCouponActivity = (CouponActivity) context;
    }

    @Override
    protected void initViews() {
        // The handler field is already set at this point, because field initializers run at
        // construction, before any lifecycle callback; that handler is what parses request code 45
        // sent by initApi.
        mApi = new Api(handler, getActivity());
        status = getArguments().getString("status");
        initRecyclerview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries again each time the fragment resumes, so it relies on initViews having already
        // created mApi. The handler replaces rows with setNewData, so repeated resumes do not
        // duplicate the list.
        initApi();
    }

    private void initApi() {
        mApi.getCouponQuery(45, status, page, pageSize);
    }

    private void initRecyclerview() {
        mRvCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCoupon.setHasFixedSize(false);
        mCouponAdapter = new CouponAdapter(null);
        mRvCoupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemChildClickListener(this);
        mCouponAdapter.bindToRecyclerView(mRvCoupon);
        mCouponAdapter.setEmptyView(R.layout.empty_coupon);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content: {
                // Type "1" posts MainEvent("2") and type "2" posts MainEvent("3"), each before
                // closing the host; any other type leaves the screen as it is.
                if (mCouponAdapter.getData().get(position).getCouponType().equals("1")) {
                    EventBus.getDefault().post(new MainEvent("2"));
                    mCouponActivity.finish();
                } else if (mCouponAdapter.getData().get(position).getCouponType().equals("2")) {
                    EventBus.getDefault().post(new MainEvent("3"));
                    mCouponActivity.finish();
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Emptying the list first lets the empty_coupon view show while the request is pending,
        // and it stays shown if the reply fails.
        mCouponAdapter.setNewData(null);
        initApi();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped before any parsing; it still ends the pull.
            if (msg.arg1 == -1) {
                mSmartRefresh.finishRefresh();
                return;
            }
            switch (msg.what) {
                case 45: {
                    CouponDTO couponDTO = mGson.fromJson(msg.obj.toString(), CouponDTO.class);
                    // "0" is the success status. The refresh header is stopped either way; on
                    // failure the server's error text is shown as a toast.
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    if (couponDTO.getStatus().equals("0")) {
                        mCouponAdapter.setNewData(couponDTO.getData().getList());
                    } else {
                        ToastUtils.showShort(couponDTO.getError());
                    }
                    break;
                }
            }
        }
    };
}
