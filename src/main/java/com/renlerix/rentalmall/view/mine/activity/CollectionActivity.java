/*
 * Shows the user's paged list of collected products, lets a row open its product detail page, and
 * cancels a collection after a confirm dialog. Every request goes through mApi, which is built
 * with this class's handler; the code passed with each request is the msg.what the handler later
 * switches on. Pull-to-refresh and load-more share the page field and one query method, and the
 * handler appends each page it gets. A successful cancel starts a refresh, which reloads the list
 * from the first page.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CollectionQueryDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.adapter.CollectionAdapter;
import com.renlerix.rentalmall.view.mine.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener, ConfirmDialog.OnConfirmListen {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.rv_collection)
    RecyclerView mRvCollection;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    private int page = 1;
    private int pageSize = 20;

    private ConfirmDialog mConfirmDialog;
    private String id;
    private double mTotal;
    private String type;

    private CollectionAdapter mCollectionAdapter;
    // Request codes: 28 = collection query, 27 = cancel collection
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply is handled on the thread whose looper this Handler was created with, so
            // the refresh layout and adapter can be touched directly here.
            super.handleMessage(msg);
            // One query serves both pull-to-refresh and load-more, so its reply finishes both
            // indicators, whether it failed, was refused or brought a page.
            if (msg.what == 28) {
                mSmartRefresh.finishLoadMore();
                mSmartRefresh.finishRefresh();
                // A page that failed is asked for again by the next pull up.
                if (msg.arg1 == -1 && page > 1) page--;
            }
            // Messages with arg1 of -1 return here before parsing, so they show no toast.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 28:
                    // msg.obj holds the reply text. A status of "0" means success; any other
                    // status carries a message in getError that is shown as a toast.
                    CollectionQueryDTO dto = mGson.fromJson(msg.obj.toString(), CollectionQueryDTO.class);
                    if (dto.getStatus().equals("0")) {
                        mCollectionAdapter.addData(dto.getData().getList());
                        // Pages are appended, so the list grows as later pages arrive. mTotal is a
                        // fractional page count: 45 items at 20 per page gives 2.25, and 40 items
                        // gives 2.0. onLoadMore compares page against this value.
                        mTotal = (double) dto.getData().getCounts() / pageSize;
                    } else {
                        ToastUtils.showShort(dto.getError());
                        // A refused page is asked for again by the next pull up.
                        if (page > 1) page--;
                    }
                    break;
                case 27:
                    CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (commonDTO.getStatus().equals("0")) {
                        ToastUtils.showShort("取消收藏成功");
                        // This starts the refresh listener, which clears the list and loads page
                        // 1, so the cancelled row disappears.
                        mSmartRefresh.autoRefresh();
                    } else {
                        ToastUtils.showShort(commonDTO.getError());
                    }
                    break;
            }
        }
    };


    @Override
    protected int getContentView() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // mApi must exist before initApi runs, and it needs the handler so that replies come back
        // here.
        mApi = new Api(handler, this);
        // The adapter must be set up before the first request, because the handler calls addData
        // on it when the reply arrives.
        initRecyclerview();
        initApi();

    }

    private void initRecyclerview() {
        mRvCollection.setLayoutManager(new LinearLayoutManager(this));
        mRvCollection.setHasFixedSize(false);
        // The adapter starts with no data. The empty view is shown until a page is added.
        mCollectionAdapter = new CollectionAdapter(null);
        mRvCollection.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setOnItemChildClickListener(this);
        // The adapter is bound to the RecyclerView before setEmptyView, because that call inflates
        // the layout id into the bound RecyclerView.
        mCollectionAdapter.bindToRecyclerView(mRvCollection);
        mCollectionAdapter.setEmptyView(R.layout.empty_collection);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the page held in the page field. onRefresh and onLoadMore set that field before
     * calling this method.
     */
    private void initApi() {
        mApi.getCollectionQuery(28, page, pageSize);
    }


    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the delete control and the content areas of a row are handled. Clicks on other
        // child views do nothing.
        switch (view.getId()) {
            case R.id.right:
                mConfirmDialog = new ConfirmDialog(this, "确认要取消收藏吗?");
                mConfirmDialog.setOnConfirmClickListen(this);
                mConfirmDialog.showPopupWindow();
                // id and type are stored in fields because onConfirmClick runs later, when the
                // dialog is confirmed, and sends them. They are set before any confirm click can
                // happen.
                id = mCollectionAdapter.getData().get(position).getProductId();
                type = mCollectionAdapter.getData().get(position).getType();
                break;
            case R.id.rl_content:
            case R.id.ll_content:
                // This local variable shadows the type field, so opening a detail page does not
                // change what a later confirm would cancel.
                String type = mCollectionAdapter.getData().get(position).getType();
                // Collection type n is the product's mallType n; the detail page gets it with the
                // type that every caller pairs with it (1-6, 2-5, 3-4, 4-2, 5-3, 6-1). Any other
                // value opens nothing.
                switch (type) {
                    case "1":
                        startActivity(new Intent(CollectionActivity.this, ShopDetailActivity.class)
                                .putExtra("type", "6")
                                .putExtra("id", mCollectionAdapter.getData().get(position).getProductId())
                                .putExtra("mallType", "1")
                        );
                        break;
                    case "2":
                        startActivity(new Intent(CollectionActivity.this, ShopDetailActivity.class)
                                .putExtra("type", "5")
                                .putExtra("id", mCollectionAdapter.getData().get(position).getProductId())
                                .putExtra("mallType", "2")
                        );
                        break;
                    case "3":
                        startActivity(new Intent(CollectionActivity.this, ShopDetailActivity.class)
                                .putExtra("type", "4")
                                .putExtra("id", mCollectionAdapter.getData().get(position).getProductId())
                                .putExtra("mallType", "3")
                        );
                        break;
                    case "4":
                        startActivity(new Intent(CollectionActivity.this, ShopDetailActivity.class)
                                .putExtra("type", "2")
                                .putExtra("id", mCollectionAdapter.getData().get(position).getProductId())
                                .putExtra("mallType", "4")
                        );
                        break;
                    case "5":
                        startActivity(new Intent(CollectionActivity.this, ShopDetailActivity.class)
                                .putExtra("type", "3")
                                .putExtra("id", mCollectionAdapter.getData().get(position).getProductId())
                                .putExtra("mallType", "5")
                        );
                        break;
                    case "6":
                        startActivity(new Intent(CollectionActivity.this, ShopDetailActivity.class)
                                .putExtra("type", "1")
                                .putExtra("id", mCollectionAdapter.getData().get(position).getProductId())
                                .putExtra("mallType", "6")
                        );
                        break;
                }

                break;
        }
    }


    /**
     * Loads the next page only while page is below mTotal. With mTotal at 2.25, page 2 becomes 3
     * and is requested, while page 3 stops loading. With mTotal at 2.0, page 2 already stops.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        if (page < mTotal) {
            page++;
            initApi();
        } else {
            // When there is nothing more to load, the load-more indicator is finished here,
            // because no reply will come to finish it.
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before page 1 is requested. Without this, the handler's addData
        // would put the fresh page after the old rows and duplicate them.
        page = 1;
        mCollectionAdapter.setNewData(null);
        initApi();
    }

    @Override
    public void onConfirmClick() {
        // Sends the id and type saved by the last delete click. The reply comes back as code 27,
        // which toasts the result and refreshes the list on success.
        mApi.getCancelCollection(27, id, type);
    }
}
