/*
 * Lists the user's consumer cards page by page, lets the user pick one to hand back to the calling
 * screen, and deletes one after a confirmation. Requests go through Api with a request code, and
 * each answer arrives on handler as a message whose what field is that code: 32 for a list page,
 * 57 for a delete. onRefresh goes back to page 1 and clears the list, onLoadMore moves on while
 * page is below the page count from the last list answer, and the handler appends each page and
 * works out that count. A successful delete triggers a refresh, and so does every onResume.
 */
package com.renlerix.rentalmall.view.consumercard.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.MyCardListDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.AddConsumerCardActivity;
import com.renlerix.rentalmall.view.mine.adapter.MineConsumerCardAdapter;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

public class MyCardListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener, ConfirmDialog.OnConfirmListen {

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
    @BindView(R.id.rv_my_card)
    RecyclerView mRvMyCard;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * 1-based page number sent with each list request; it is stepped back when a load fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private MineConsumerCardAdapter mMineConsumerCardAdapter;
    /**
     * Page count from the latest list answer. It is 0 until the first answer arrives, so a
     * load-more before then only closes the footer.
     */
    private double mTotal;
    private ConfirmDialog mConfirmDialog;
    /**
     * Id of the card chosen for deletion, kept from the delete click until the dialog is
     * confirmed.
     */
    private String id;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Responses with arg1 of -1 are dropped without parsing; a failed list request (32)
            // still ends the refresh or load-more it served, as a refused one does.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 32:
                        MyCardListDTO myCardListDTO = mGson.fromJson(msg.obj.toString(), MyCardListDTO.class);
                        // Status "0" takes the success path; any other status shows the answer's
                        // error text.
                        if (myCardListDTO.getStatus().equals("0")) {
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                            // Appends rather than replaces. onRefresh has already emptied the list
                            // before requesting page 1, so page 1 starts a fresh list and later
                            // pages add to it.
                            mMineConsumerCardAdapter.addData(myCardListDTO.getData().getList());
                            // mTotal is the page count that onLoadMore compares page against, a
                            // partly filled last page included.
                            mTotal = Math.ceil((double) myCardListDTO.getData().getCount() / pageSize);
                        } else {
                            ToastUtils.showShort(myCardListDTO.getError());
                            // The page not loaded is asked for again by the next load-more.
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                            if (page > 1) page--;
                        }
                        break;
                    case 57:
                        CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("删除成功");
                            // After a successful delete, the list is loaded again from page 1.
                            mSmartRefresh.autoRefresh();
                        } else {
                            ToastUtils.showShort(commonDTO.getError());
                        }
                        break;
                }
            } else if (msg.what == 32) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                if (page > 1) page--;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_my_card_list;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("我的YOU卡");
        mTvRighttext.setText("新增YOU卡");
        // The text action is hidden in favour of the add icon set below, which onViewClicked sends
        // to AddConsumerCardActivity.
        mTvRighttext.setVisibility(View.GONE);
        mIvRightimg.setVisibility(View.VISIBLE);
        // mApi and the adapter must exist before the first load, which onResume starts.
        mApi = new Api(handler, this);
        mIvRightimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_card));
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        initRecyclerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads page 1 on every resume, so a card added on AddConsumerCardActivity shows on return.
        mSmartRefresh.autoRefresh();
    }

    private void initApi() {
        // Request code 32 tags the answer, so handleMessage parses it as a list page.
        mApi.getConsumerCardQuery(32, page, pageSize);
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvMyCard.setLayoutManager(linearLayoutManager);
        mRvMyCard.setHasFixedSize(false);
        mMineConsumerCardAdapter = new MineConsumerCardAdapter(null);
        mRvMyCard.setAdapter(mMineConsumerCardAdapter);
        mMineConsumerCardAdapter.setOnItemChildClickListener(this);
        mMineConsumerCardAdapter.bindToRecyclerView(mRvMyCard);
        // Shown by the adapter whenever it holds no cards.
        mMineConsumerCardAdapter.setEmptyView(R.layout.empty_card);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

    }

    @OnClick({R.id.ll_back, R.id.iv_rightimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_rightimg:
                startAcvityWithNoData(this, AddConsumerCardActivity.class);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_content:
                // Returns the chosen card to the caller. Its id, number and type are added to the
                // Intent this activity was started with, handed back through setResult, and the
                // screen then closes.
                Intent intent = getIntent();
                intent.putExtra("id", mMineConsumerCardAdapter.getData().get(position).getId());
                intent.putExtra("card_no", mMineConsumerCardAdapter.getData().get(position).getCardNo());
                intent.putExtra("card_type", mMineConsumerCardAdapter.getData().get(position).getCardType());
                this.setResult(0, intent);
                finish();
                break;
            case R.id.right:
                mConfirmDialog = new ConfirmDialog(this, "确认要删除该YOU卡吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                // The id is stored before the user can press confirm, so onConfirmClick sends the
                // id of this row.
                id = mMineConsumerCardAdapter.getData().get(position).getId();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: a count of 45 gives mTotal = ceil(45 / 20) = 3. Load-more then asks for pages 2
        // and 3, and at page 3 the check fails, so the footer is only closed.
        if (page < mTotal) {
            page++;
            initApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page before the request means later load-mores count on again from 1, not from
        // where an earlier scroll stopped.
        page = 1;
        mMineConsumerCardAdapter.setNewData(null);
        initApi();
    }

    @Override
    public void onConfirmClick() {
        // Request code 57 makes handleMessage treat the answer as a delete result.
        mApi.getDelConsumer(57, id);
    }
}
