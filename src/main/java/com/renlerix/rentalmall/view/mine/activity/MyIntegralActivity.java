/*
 * Shows the user's points. One call to initApi makes four requests: the user info, which fills the
 * balance text; the rank level, which supplies the total points; the sign-in cells; and the first
 * page of points records. Each reply is matched by tag in handler. Pull-to-refresh resets to page
 * 1, clears the records and repeats all four requests. Load-more asks for the next page only while
 * every loaded page was full. A successful sign-in triggers a refresh, so every section reloads.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.IntegralDTO;
import com.renlerix.rentalmall.entity.RankLevelDTO;
import com.renlerix.rentalmall.entity.SignQueryDTO;
import com.renlerix.rentalmall.entity.UserInfoDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.IntegralDetailAdapter;
import com.renlerix.rentalmall.view.mine.adapter.SignAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的积分: the points balance, the sign-in strip of the week (today's cell signs in) and the points records.
 * 积分明细 opens IntegralDetailActivity with the balance and the total points.
 */
public class MyIntegralActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.rv_sign)
    RecyclerView mRvSign;
    @BindView(R.id.rv_integral)
    RecyclerView mRvIntegral;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Fed by the sign-in reply. A child click on one of its cells may send a sign-in request.
     */
    private SignAdapter mSignAdapter;
    private IntegralDetailAdapter mIntegralDetailAdapter;
    /**
     * Set from the rank-level reply. It stays null until that reply arrives and is then passed
     * unchanged to IntegralDetailActivity.
     */
    private String mSumIntegral;
    /**
     * Counts the record pages loaded, starting from 1.
     */
    private int page = 1;
    /**
     * The page length sent with every records request. It is also compared against the list size
     * to decide whether another page may exist.
     */
    private int pageSize = 20;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initViews() {
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的积分");
        mTvRighttext.setText("积分明细");
        initRecyclerview();
        initApi();
    }

    /**
     * Four independent tagged requests. Their replies are handled separately, and nothing here
     * depends on the order they arrive in. Only the records request takes the page number.
     */
    private void initApi() {
        mApi.getUserInfo(37);
        mApi.getRankLevel(46);
        mApi.getSignQuery(42);
        mApi.getAccountListLog(47, "2", "", "", page, pageSize);
    }

    private void initRecyclerview() {
        // Seven columns lay the sign-in cells out as one week per row.
        mRvSign.setLayoutManager(new GridLayoutManager(this, 7));
        mSignAdapter = new SignAdapter(null);
        mSignAdapter.bindToRecyclerView(mRvSign);
        mSignAdapter.setOnItemChildClickListener(this);
        mRvIntegral.setLayoutManager(new LinearLayoutManager(this));
        mIntegralDetailAdapter = new IntegralDetailAdapter(null);
        mIntegralDetailAdapter.bindToRecyclerView(mRvIntegral);
        // Shown while the records list is empty, for example right after onRefresh clears it and
        // before the first page returns.
        mIntegralDetailAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 37:
                        UserInfoDTO mUserInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        if (mUserInfoDTO.getStatus().equals("0")) {
                            // This text is also read back as the balance extra when 积分明细 is
                            // opened.
                            mTvIntegral.setText(mUserInfoDTO.getData().getIntegral());
                        } else {
                            ToastUtils.showShort(mUserInfoDTO.getError());
                        }
                        break;
                    case 46:
                        RankLevelDTO mRankLevelDTO = mGson.fromJson(msg.obj.toString(), RankLevelDTO.class);
                        if (mRankLevelDTO.getStatus().equals("0")) {
                            mSumIntegral = mRankLevelDTO.getData().getUser().getSumIntegral();
                        } else {
                            ToastUtils.showShort(mRankLevelDTO.getError());
                        }
                        break;
                    case 42:
                        SignQueryDTO mSignQueryDTO = mGson.fromJson(msg.obj.toString(), SignQueryDTO.class);
                        if (mSignQueryDTO.getStatus().equals("0")) {
                            mSignAdapter.setNewData(mSignQueryDTO.getData());
                        } else {
                            ToastUtils.showShort(mSignQueryDTO.getError());
                        }
                        break;
                    case 43:
                        CommonDTO mCommonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (mCommonDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("签到成功");
                            // autoRefresh runs onRefresh, which reloads the balance, the sign-in
                            // cells and the first page of records, so the new sign-in shows
                            // everywhere.
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(mCommonDTO.getError());
                        }
                        break;
                    case 47:
                        IntegralDTO mIntegralDTO = mGson.fromJson(msg.obj.toString(), IntegralDTO.class);
                        if (mIntegralDTO.getStatus().equals("0")) {
                            // Both finish calls run whichever gesture started the request. addData
                            // appends, which is why onRefresh must clear the list before
                            // reloading.
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                            mIntegralDetailAdapter.addData(mIntegralDTO.getData().getList());
                        } else {
                            ToastUtils.showShort(mIntegralDTO.getError());
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only today's cell (number "4") signs in; the backend refuses a second sign-in on the same day.
        if (mSignAdapter.getData().get(position).getNumber().equals("4")) {
            mApi.getSignIn(43);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing here is needed because the 47 reply appends. Without it, refreshed records
        // would be added after the old ones.
        mIntegralDetailAdapter.setNewData(null);
        initApi();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only a full last page can have a next one.
        if (mIntegralDetailAdapter.getData().size() == page * pageSize) {
            // With pageSize 20, a first page of 20 rows gives size 20 == 1×20, so page 2 is
            // requested. If page 2 brings 7 rows, size 27 ≠ 40, and later pulls only stop the
            // spinner.
            page++;
            mApi.getAccountListLog(47, "2", "", "", page, pageSize);
        } else {
            // Also stops the spinner when the last page came back short, so no request is sent.
            mSmartRefresh.finishLoadMore();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_righttext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_righttext:
                // The balance extra is the text currently shown, and the total is whatever the
                // rank-level reply set, possibly null if that reply has not arrived yet.
                Intent intent = new Intent(this, IntegralDetailActivity.class);
                intent.putExtra("balance", mTvIntegral.getText().toString());
                intent.putExtra("sumIntegral", mSumIntegral);
                startActivity(intent);
                break;
        }
    }
}
