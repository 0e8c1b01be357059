/*
 * Shows how many people the user has invited, the day's new count and the list of invited users,
 * all from one request with code 36. The request is sent once when the views are set up and again
 * on every pull down, which first empties the list. A pull up ends at once because the list has no
 * further pages. The Handler parses the reply with Gson and fills the two text views and the list
 * only when the status is "0"; otherwise it shows the error text. The rules text and the team text
 * each open another screen.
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
import com.renlerix.rentalmall.entity.InviteNumberDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.adapter.InviteNumberAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 邀请人数
 */
public class InviteNumberActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TextView mTvRule;
    TextView mTvTeam;
    RecyclerView mRvInviteRecord;
    SmartRefreshLayout mSmartRefresh;
    TextView mTvNowCode;
    TextView mTvTodayCode;
    /**
     * Starts with no data and shows empty_msg until rows come in.
     */
    private InviteNumberAdapter mInviteNumberAdapter;
    /**
     * Created with the activity, so it runs on that thread; the Api built in initViews posts its
     * replies here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For arg1 -1 the method stops before finishLoadMore and finishRefresh are called, and
            // the views keep what they showed.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 36:
                    InviteNumberDTO numberDTO = mGson.fromJson(msg.obj.toString(), InviteNumberDTO.class);
                    if (numberDTO.getStatus().equals("0")) {
                        // Only a reply with status "0" reaches these two calls, which end the pull
                        // down or pull up that asked for it.
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                        mTvNowCode.setText(numberDTO.getData().getUser().getInvitationValue());
                        mTvTodayCode.setText("今日新增人数：" + numberDTO.getData().getUser().getSum());
                        // The rows are appended; a pull down empties the list before it asks again.
                        mInviteNumberAdapter.addData(numberDTO.getData().getList());
                    } else {
                        ToastUtils.showShort(numberDTO.getError());
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_number;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        mTvTitle.setText("邀请人数");
        // Must come before initApi below, which sends its request through mApi.
        mApi = new Api(mHandler, this);
        initRecyclerview();
        // The only request outside a pull down is sent here, once; onResume adds none, so coming
        // back to this screen keeps what it shows.
        initApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for the counts and the list together, tagged 36 to match the handler's only case.
     */
    private void initApi() {
        //我的邀请人数
        mApi.getInvitation(36);
    }

    private void initRecyclerview() {
        mRvInviteRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvInviteRecord.setHasFixedSize(false);
        mInviteNumberAdapter = new InviteNumberAdapter(null);
        mRvInviteRecord.setAdapter(mInviteNumberAdapter);
        // Item child clicks are listened for but do nothing.
        mInviteNumberAdapter.setOnItemChildClickListener(this);
        // bindToRecyclerView has to come before setEmptyView(int) so that the adapter can inflate
        // the empty layout into the list.
        mInviteNumberAdapter.bindToRecyclerView(mRvInviteRecord);
        mInviteNumberAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_rule:
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", "邀请规则");
                intent.putExtra("id", "48");
                startActivity(intent);
                break;
            // Opens InviteFractionActivity through the base class helper.
            case R.id.tv_team:
                startAcvityWithNoData(this, InviteFractionActivity.class);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the list, because the handler appends the reply's rows and would otherwise add
        // them after the old ones.
        mInviteNumberAdapter.setNewData(null);
        initApi();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The list has no pages.
        mSmartRefresh.finishLoadMore();
    }
}
