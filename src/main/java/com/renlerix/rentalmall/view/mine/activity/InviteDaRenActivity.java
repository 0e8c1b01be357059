/*
 * Shows an invite leaderboard: the current user's avatar, rank, invite count, invite code and
 * nickname in a header, and a ranked list below, all filled from one Api reply. initViews sets up
 * the bar and title, creates the Api with this activity's handler, wires the list and the refresh
 * listeners, then sends the request. The handler parses the reply, writes the header views,
 * numbers the list entries by position and appends them. onRefresh clears the list and asks again,
 * while onLoadMore only ends the gesture. Taps on the header rows open other screens or a rule
 * page.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.DaRenDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.adapter.InviteDaRenAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

public class InviteDaRenActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {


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
    @BindView(R.id.ll_rule)
    LinearLayout mLlRule;
    @BindView(R.id.rv_daren)
    RecyclerView mRvDaren;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_invite_number)
    TextView mTvInviteNumber;
    @BindView(R.id.ll_invite_number)
    LinearLayout mLlInviteNumber;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.ll_invite_fraction)
    LinearLayout mLlInviteFraction;

    /**
     * Filled only by the handler's addData, which appends; onRefresh empties it first so a second
     * reply does not land after the first.
     */
    private InviteDaRenAdapter mInviteDaRenAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_invite_da_ren;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("邀请达人榜");
        // The Api must exist before initApi runs, since initApi calls it right away with no check.
        mApi = new Api(handler, this);
        initRecyclerview();
        initApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initApi() {
        // 35 is the number the handler's case matches; the call takes no page arguments, unlike a
        // paged list.
        mApi.getDaren(35);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity; an arg1
     * of -1 ends handling before parsing, and any what other than 35 is ignored.
     */
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 35:
                    // Only a status of "0" counts as success; any other shows the reply's error
                    // text in a toast and leaves every view as it was.
                    DaRenDTO mDaRenDTO = mGson.fromJson(msg.obj.toString(), DaRenDTO.class);
                    if (mDaRenDTO.getStatus().equals("0")) {
                        // Glide.with(activity) ties the image load to this activity's lifecycle,
                        // so the load is dropped if the activity is destroyed first.
                        Glide.with(InviteDaRenActivity.this).load(mDaRenDTO.getData().getUserEn().getAvatar()).into(mCivHead);
                        mTvRank.setText(mDaRenDTO.getData().getUserEn().getRanking());
                        mTvInviteNumber.setText(mDaRenDTO.getData().getUserEn().getInvitationSum());
                        mTvInviteCode.setText(mDaRenDTO.getData().getUserEn().getInvitationValue());
                        mTvNickname.setText(mDaRenDTO.getData().getUserEn().getNickName());

                        // Ranks come from list order, not from a field of the reply: the entry at
                        // index 0 gets "1", the one at index 2 gets "3".
                        for (int i = 0; i < mDaRenDTO.getData().getList().size(); i++) {
                            mDaRenDTO.getData().getList().get(i).setRankNumber((i + 1) + "");
                        }


                        // Both finish calls run so whichever gesture started the request ends; the
                        // entries are then appended onto what onRefresh left empty.
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                        mInviteDaRenAdapter.addData(mDaRenDTO.getData().getList());
                    } else {
                        ToastUtils.showShort(mDaRenDTO.getError());
                    }
                    break;

            }


        }
    };


    private void initRecyclerview() {
        mRvDaren.setLayoutManager(new LinearLayoutManager(this));
        mRvDaren.setHasFixedSize(false);
        // bindToRecyclerView ties the adapter to mRvDaren after setAdapter; item child clicks go
        // to onItemChildClick, whose body is empty.
        mInviteDaRenAdapter = new InviteDaRenAdapter(null);
        mRvDaren.setAdapter(mInviteDaRenAdapter);
        mInviteDaRenAdapter.setOnItemChildClickListener(this);
        mInviteDaRenAdapter.bindToRecyclerView(mRvDaren);

        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The list has no pages.
        mSmartRefresh.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Emptying first matters because the handler appends: without it a refresh would show
        // every entry twice, with numbering restarting at 1 halfway down.
        mInviteDaRenAdapter.setNewData(null);
        initApi();
    }

    @OnClick({R.id.ll_back, R.id.ll_invite_fraction, R.id.ll_rule, R.id.ll_invite_number})
    public void onViewClicked(View view) {
        // Back closes the screen; the mLlInviteFraction and mLlInviteNumber rows open
        // InviteFractionActivity and InviteNumberActivity through startAcvityWithNoData; the rule
        // row opens WebviewActivity with a title and an id extra of "44".
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_invite_fraction:
                startAcvityWithNoData(this, InviteFractionActivity.class);
                break;
            case R.id.ll_invite_number:
                startAcvityWithNoData(this, InviteNumberActivity.class);
                break;
            case R.id.ll_rule:
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", "达人榜规则");
                intent.putExtra("id", "44");
                startActivity(intent);
                break;
        }
    }
}
