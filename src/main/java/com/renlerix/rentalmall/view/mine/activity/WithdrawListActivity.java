/*
 * Shows the user's withdrawal applications as a paged list with pull-to-refresh and pull-up
 * loading, and lets an application be cancelled after a confirm dialog. Requests go out through an
 * Api that holds the handler, and each reply comes back as a message. The message's what code
 * picks the JSON type it is parsed as: 105 for a list page and 106 for a cancel. The fields page,
 * pageSize and mTotal are shared by the listeners and the handler. Refresh clears the rows and
 * restarts at page 1, load more advances only while page is below the last reported page count,
 * and a successful cancel triggers a refresh.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.DialogInterface;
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
import com.renlerix.rentalmall.conpoment.utils.DialogUtils;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.WithDrawListDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.WithDrawAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WithdrawListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {


    /**
     * These view fields are assigned by WithdrawListActivity_ViewBinding.
     */
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    RecyclerView mRvWithdraw;
    SmartRefreshLayout mSmartRefresh;
    private WithDrawAdapter mWithDrawAdapter;
    /**
     * Page count from the last successful list reply; it stays 0 until one arrives, so a pull up
     * before then only ends the load-more animation.
     */
    private double mTotal;
    /**
     * One-based number of the page most recently requested.
     */
    private int page=1;
    private int pageSize=20;
    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it runs
     * on the main thread and may touch views directly.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A list reply ends the refresh or load-more that asked for it, whether it failed, was
            // refused or brought a page.
            if(msg.what == 105){
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                // A page that failed is asked for again by the next pull up.
                if (msg.arg1 == -1 && page > 1) page--;
            }
            // Messages whose arg1 is -1 are otherwise ignored.
            if(msg.arg1 != -1){
                switch (msg.what){
                    case 105:
                        // msg.obj carries the raw JSON reply, and a status of "0" marks success.
                        WithDrawListDTO mWithDrawListDTO= mGson.fromJson(msg.obj.toString(),WithDrawListDTO.class);
                        if(mWithDrawListDTO.getStatus().equals("0")){
                            // addData appends, so a clean reload relies on onRefresh having
                            // emptied the adapter first.
                            mWithDrawAdapter.addData(mWithDrawListDTO.getData().getList());
                            // total number of pages, counting a partly filled last page
                            mTotal = Math.ceil((double) mWithDrawListDTO.getData().getCount()/pageSize);
                        }else{
                            ToastUtils.showShort(mWithDrawListDTO.getError());
                            // A refused page is asked for again by the next pull up.
                            if (page > 1) page--;
                        }
                        break;
                    case 106:
                        CommonDTO mCommonDTO= mGson.fromJson(msg.obj.toString(),CommonDTO.class);
                        if(mCommonDTO.getStatus().equals("0")){
                            ToastUtils.showShort("取消成功");
                            // autoRefresh fires onRefresh, which empties the list and reloads page
                            // 1 so the cancelled entry shows its new state.
                            mSmartRefresh.autoRefresh();
                        }else{
                            ToastUtils.showShort(mCommonDTO.getError());
                        }
                        break;
                }
            }
        }
    };
    @Override
    protected void initViews() {
        // The Api is given the handler so its replies arrive as messages; it must exist before
        // initApi sends the first request.
        mApi=new Api(handler,this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("提现记录");
        initRecyclerview();
        initApi();
    }
    private void initApi() {
        // Requests the current page with code 105, the code the handler matches for list replies.
        mApi.getCashApplyQuery(105,page,pageSize);
    }

    private void initRecyclerview() {
        mRvWithdraw.setLayoutManager(new LinearLayoutManager(this));
        mRvWithdraw.setHasFixedSize(false);
        // bindToRecyclerView is needed before setEmptyView takes a layout id, since the empty view
        // is inflated against the bound RecyclerView.
        mWithDrawAdapter =new WithDrawAdapter(null);
        mRvWithdraw.setAdapter(mWithDrawAdapter);
        mWithDrawAdapter.setOnItemChildClickListener(this);
        mWithDrawAdapter.bindToRecyclerView(mRvWithdraw);
        mWithDrawAdapter.setEmptyView(R.layout.empty_msg);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_list;
    }

    /**
     * The binding routes both iv_back and ll_back here, but only iv_back closes the screen;
     * ll_back falls to the default branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btnCancel:
                DialogUtils.cancelDialog(WithdrawListActivity.this,"取消提现","确认取消提现申请吗?",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the id of the row tapped, looked up by the position captured when
                        // the button was clicked, with code 106.
                        mApi.getCashApplyCancel(106,mWithDrawAdapter.getData().get(position).getId());
                    }
                }).show();
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With count 45 and pageSize 20, mTotal is 3, so pull ups request pages 2 and 3, and a
        // fourth pull up only ends the animation.
        if(page< mTotal){
            page++;
            initApi();
        }else{
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared before page 1 is requested so its addData does not land after the old
        // rows.
        mWithDrawAdapter.setNewData(null);
        page=1;
        initApi();
    }
}
