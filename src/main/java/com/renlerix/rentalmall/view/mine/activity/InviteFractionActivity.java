/*
 * Shows the user's invitation-score records as a paged list, with two score totals above it. Both
 * requests go through the shared Api, and the one Handler answers both: code 70 brings a page of
 * records and code 71 brings the totals. The page number, the page size and the page count in
 * mTotal are shared by the refresh and load-more callbacks and the handler. A pull down resets to
 * page 1 and clears the list, and a pull up advances the page only while it stays below mTotal.
 * Replies are read with Gson and count as good only when their status is "0".
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.RecomendedValuesDTO;
import com.renlerix.rentalmall.entity.SumRecommedValuesDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.adapter.FractionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 邀请分明细
 */
public class InviteFractionActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TextView mTvInviteRule;
    RecyclerView mRvInviteRecord;
    SmartRefreshLayout mSmartRefresh;
    TextView mTvNowPoint;
    TextView mTvTodayPoint;
    /**
     * Holds the rows of every page loaded since the last refresh, appended in order; it starts
     * with no data and shows the empty_msg layout until rows arrive.
     */
    private FractionAdapter mFractionAdapter;
    /**
     * One-based number of the last page asked for; onRefresh puts it back to 1 and onLoadMore
     * raises it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Starts at 0, so a pull up before the first page arrives asks for nothing and only ends the
     * load-more.
     */
    private double mTotal;

    /**
     * Created with the activity, so it handles messages on that thread; msg.what tells the two
     * requests apart and msg.obj carries the reply text that Gson parses.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A page of records ends the refresh or load-more that asked for it, whether it failed,
            // was refused or brought rows.
            if (msg.what == 70) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                // A page that failed is asked for again by the next pull up.
                if (msg.arg1 == -1 && page > 1) page--;
            }
            // For arg1 -1 nothing is parsed, so the list and both totals keep what they showed.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 70:

                    RecomendedValuesDTO invite = mGson.fromJson(msg.obj.toString(), RecomendedValuesDTO.class);
                    // New rows go after the rows already shown, which is why onRefresh empties the
                    // adapter before it asks for page 1 again.
                    if (invite.getStatus().equals("0")) {
                        mFractionAdapter.addData(invite.getData().getList());
                        // This is the page count used by onLoadMore. For example, 60 records at
                        // pageSize 20 give 3, and 45 give 2.25 (a third, partly filled page).
                        mTotal = invite.getData().getTotalCount() / pageSize;
                    } else {
                        ToastUtils.showShort(invite.getError());
                        // A refused page is asked for again by the next pull up.
                        if (page > 1) page--;
                    }

                    break;
                case 71:
                    SumRecommedValuesDTO recommedValuesDTO = mGson.fromJson(msg.obj.toString(), SumRecommedValuesDTO.class);
                    if (recommedValuesDTO.getStatus().equals("0")) {
                        // The running total replaces the large number, and the day's gain is shown
                        // after a fixed label.
                        mTvNowPoint.setText(recommedValuesDTO.getData().getSumInvitationValue());
                        mTvTodayPoint.setText("今日新增邀请分：" + recommedValuesDTO.getData().getDayInvitationValue());
                    } else {
                        ToastUtils.showShort(recommedValuesDTO.getError());
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_fraction;
    }

    @Override
    protected void initViews() {
        // The Api is built here, before onResume sends its first requests, and posts every reply
        // to handler.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        mTvTitle.setText("邀请分明细");
        initRecyclerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests go out on every resume, including the first one after initViews; the records
        // start again from an empty first page.
        onRefresh(mSmartRefresh);
        initSumValues();
    }

    /**
     * Asks for the page of records held in page, tagged 70 to match the handler's case for record
     * pages.
     */
    private void initApi() {
        //邀请分明细
        mApi.getRecommendedValues(70, page, pageSize);
    }

    /**
     * Asks for the two totals, tagged 71; this call carries no page.
     */
    private void initSumValues() {
        mApi.getRecommendedValues(71);
    }

    private void initRecyclerview() {
        mRvInviteRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvInviteRecord.setHasFixedSize(false);
        // Built with no data; bindToRecyclerView must run before setEmptyView(int) so that the
        // adapter can inflate the empty layout into the list.
        mFractionAdapter = new FractionAdapter(null);
        mRvInviteRecord.setAdapter(mFractionAdapter);
        mFractionAdapter.setOnItemChildClickListener(this);
        mFractionAdapter.bindToRecyclerView(mRvInviteRecord);
        mFractionAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }


    /**
     * Item child clicks are listened for but do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Both cases are reached through the click listeners set up in
     * InviteFractionActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Opens the rules in WebviewActivity, passing a page title and an id string under the
            // extras "title" and "id".
            case R.id.tv_invite_rule:
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", "邀请规则");
                intent.putExtra("id", "48");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Worked case: with 60 records mTotal is 3, so pulls at pages 1 and 2 load pages 2 and 3,
        // and a pull at page 3 only ends the load-more.
        if (page < mTotal) {
            page++;
            initApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting first makes initApi ask for page 1, and setNewData(null) drops the old rows so
        // that the reply's rows are not appended after them.
        page = 1;
        mFractionAdapter.setNewData(null);
        initApi();
    }
}
