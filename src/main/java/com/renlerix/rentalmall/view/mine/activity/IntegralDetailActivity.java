/*
 * Shows a points balance handed in by the launching screen and a paged list of point records
 * fetched through Api. initViews sets up the bar and title, writes the two header labels from
 * intent extras, wires the adapter and the refresh listeners, then asks for page 1. Replies reach
 * the handler, which appends rows. onRefresh resets page and clears the rows before asking again,
 * and onLoadMore raises page only when the rows so far fill every page asked for. The page field
 * is shared by the request, the refresh and the load-more check, so all three must move it
 * together.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.AccountListLogDTO;
import com.renlerix.rentalmall.event.MainEvent;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.adapter.BalanceDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class IntegralDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_integral_point)
    TextView mTvIntegralPoint;
    @BindView(R.id.tv_total_integral)
    TextView mTvTotalIntegral;
    @BindView(R.id.tv_jump_mall)
    TextView mTvJumpMall;
    @BindView(R.id.rv_integral_record)
    RecyclerView mRvIntegralRecord;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Holds every row on screen; its size is what onLoadMore compares with page times pageSize, so
     * adding rows any other way than the handler's addData would throw off that check.
     */
    private BalanceDetailAdapter mBalanceDetailAdapter;
    /**
     * The request asks for 20 rows a page, from page 1; a pull up asks for the next page.
     */
    private int page = 1;
    private int pageSize = 20;
    private double mTotal;


    @Override
    protected int getContentView() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initViews() {
        // The Api gets this activity's handler, so the replies it posts are read by handleMessage
        // below; it has to exist before initApi sends the first request.
        mApi = new Api(handler,this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("积分明细");
        initData();
        initRecyclerview();
        initApi();
    }
    /**
     * Both labels come straight from the launching Intent: with no "balance" extra getStringExtra
     * gives null and the label shows nothing, and with no "sumIntegral" extra string concatenation
     * writes the prefix followed by the word null.
     */
    private void initData() {
        mTvIntegralPoint.setText(getIntent().getStringExtra("balance"));
        mTvTotalIntegral.setText("总积分："+getIntent().getStringExtra("sumIntegral"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initApi() {
        // The 47 here is the same number the handler's case matches; page and pageSize are read at
        // call time, so onLoadMore and onRefresh set page before calling this.
        mApi.getAccountListLog(47,"2","","",page,pageSize);
    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that builds the
     * activity; a message whose arg1 is -1 ends handling before msg.obj is parsed, and any what
     * other than 47 falls through the switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 47:
                    // msg.obj is turned to text and parsed as an AccountListLogDTO; only a status
                    // of "0" counts as success, and any other shows the reply's error text in a
                    // toast.
                    AccountListLogDTO mAccountListLogDTO = mGson.fromJson(msg.obj.toString(), AccountListLogDTO.class);
                    if (mAccountListLogDTO.getStatus().equals("0")) {
                        // addData appends, so each successful reply adds rows after the ones
                        // already shown. The reply ends a pull either way.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        mBalanceDetailAdapter.addData(mAccountListLogDTO.getData().getList());
                    } else {
                        ToastUtils.showShort(mAccountListLogDTO.getError());
                    }
                    break;

            }


        }
    };

    private void initRecyclerview() {
        mRvIntegralRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvIntegralRecord.setHasFixedSize(false);
        mBalanceDetailAdapter = new BalanceDetailAdapter(null);
        mRvIntegralRecord.setAdapter(mBalanceDetailAdapter);
        mBalanceDetailAdapter.setOnItemChildClickListener(this);
        mBalanceDetailAdapter.bindToRecyclerView(mRvIntegralRecord);
        // setEmptyView with a layout id inflates into the RecyclerView the adapter is bound to, so
        // it stays after bindToRecyclerView; the empty layout shows whenever the adapter holds no
        // rows, as right after a refresh clears them.
        mBalanceDetailAdapter.setEmptyView(R.layout.empty_msg);

        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only a full last page can have a next one.
        if (mBalanceDetailAdapter.getData().size() == page * pageSize) {
            // Example: page 1 returns 20 rows, 20 equals 1 × 20, so page becomes 2 and page 2 is
            // asked for; had page 1 returned 13 rows, 13 is not 20 and the pull just ends.
            page++;
            initApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page and emptying the adapter together keeps the onLoadMore check true,
        // because the fresh page 1 is appended onto an empty list.
        page = 1;
        mBalanceDetailAdapter.setNewData(null);
        initApi();
    }

    @OnClick({R.id.ll_back, R.id.tv_rule,R.id.tv_jump_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_rule:
                // Opens WebviewActivity with a title extra and an id extra of "47"; what is shown
                // depends on WebviewActivity.
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", "积分规则");
                intent.putExtra("id", "47");
                startActivity(intent);
                break;
            case R.id.tv_jump_mall:
                // The MainEvent goes out on the default EventBus first, and then both this screen
                // and any open MyIntegralActivity are closed.
                EventBus.getDefault().post(new MainEvent("1"));

                finish();
                ActivityUtils.finishActivity(MyIntegralActivity.class);
                break;
        }
    }
}
