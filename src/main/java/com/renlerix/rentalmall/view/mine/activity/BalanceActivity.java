/*
 * Loads two things on every refresh: the user's balance (request 37) and the first page of balance
 * records (request 47), both answered through one handler. onResume triggers the refresh and
 * pull-to-refresh repeats it. Load-more asks for the next page only while the last page came back
 * full. Records are appended to the adapter, which is cleared only at refresh.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.BalanceDTO;
import com.renlerix.rentalmall.entity.UserInfoDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.BalanceRecAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的余额: the balance and its records; 充值 opens RechargeActivity, 提现记录 WithdrawListActivity.
 */
public class BalanceActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.rv_balance)
    RecyclerView mRvBalance;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    private BalanceRecAdapter mBalanceRecAdapter;
    /**
     * Number of the last requested records page, counted from 1.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected int getContentView() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initViews() {
        // mApi is an inherited field; it must be set here before onResume's first refresh uses it.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的余额");
        mTvRighttext.setText("提现记录");
        mRvBalance.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the empty_msg view shows until records arrive.
        mBalanceRecAdapter = new BalanceRecAdapter(null);
        mBalanceRecAdapter.bindToRecyclerView(mRvBalance);
        mBalanceRecAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return: a cancelled withdrawal changes the balance and adds a record.
        onRefresh(mSmartRefresh);
    }

    /**
     * Created with the activity, so replies are handled on the thread that built it; a message
     * with arg1 -1 is skipped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 37:
                        // A status of "0" shows the balance text; anything else shows the error as
                        // a toast.
                        UserInfoDTO mUserInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        if (mUserInfoDTO.getStatus().equals("0")) {
                            mTvBalance.setText(mUserInfoDTO.getData().getBalance());
                        } else {
                            ToastUtils.showShort(mUserInfoDTO.getError());
                        }
                        break;
                    case 47:
                        BalanceDTO mBalanceDTO = mGson.fromJson(msg.obj.toString(), BalanceDTO.class);
                        if (mBalanceDTO.getStatus().equals("0")) {
                            // Both spinners are stopped because the same request code serves
                            // refresh and load-more.
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                            // addData appends, so after two full pages the adapter holds 40
                            // records.
                            mBalanceRecAdapter.addData(mBalanceDTO.getData().getList());
                        } else {
                            ToastUtils.showShort(mBalanceDTO.getError());
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing first keeps a refresh from stacking the new first page on old records.
        mBalanceRecAdapter.setNewData(null);
        // Balance and first page are requested together; their replies may arrive in either order,
        // since each has its own case.
        mApi.getUserInfo(37);
        mApi.getAccountListLog(47, "1", "", "", page, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only a full last page can have a next one.
        if (mBalanceRecAdapter.getData().size() == page * pageSize) {
            // For example, 20 records after page 1 equals 1 × 20, so page 2 is requested; 15
            // records do not, and load-more simply ends.
            page++;
            mApi.getAccountListLog(47, "1", "", "", page, pageSize);
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * One handler serves three ids and tells them apart by the view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_righttext, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_righttext:
                startAcvityWithNoData(this, WithdrawListActivity.class);
                break;
            case R.id.btn_recharge:
                startAcvityWithNoData(this, RechargeActivity.class);
                break;
        }
    }
}
