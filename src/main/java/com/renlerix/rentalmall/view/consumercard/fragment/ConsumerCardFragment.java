/*
 * Shows a paged, pull-to-refresh list of consumer card products and opens a detail screen or the
 * card list from it. A request with code 8 goes out through mApi for the current page. Its reply
 * reaches handler as message what 8; the JSON is parsed and appended to ConsumerCardAdapter, and
 * the total count sets how many pages load-more may fetch. onRefresh resets page to 1 and empties
 * the list before asking again, while onLoadMore advances page only while it is below that total.
 * page, mTotal and the adapter's data are shared by the handler and the refresh callbacks.
 */
package com.renlerix.rentalmall.view.consumercard.fragment;

import android.content.Context;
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
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseLazyFragment;
import com.renlerix.rentalmall.entity.ConsumerCardQueryDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.consumercard.activity.MyCardListActivity;
import com.renlerix.rentalmall.view.consumercard.adapter.ConsumerCardAdapter;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.MineConsumerCardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

public class ConsumerCardFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {


    public ConsumerCardFragment() {
        // Required empty public constructor
    }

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
    @BindView(R.id.rv_consumer_card)
    RecyclerView mRvConsumerCard;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    private ConsumerCardAdapter mConsumerCardAdapter;
    private MainActivity mainActivity;
    /**
     * 1-based page number sent with every request; load-more raises it and refresh sets it back to
     * 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Stays 0 until the first successful reply, so load-more does nothing before then (1 < 0 is
     * false); for example, totalCount 45 with pageSize 20 gives ceil(2.25) = 3.
     */
    private double mTotal;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to a MainActivity host; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) context;
    }
    
    /**
     * Depends on mApi, which initViews creates with this fragment's handler.
     */
    @Override
    protected void lazyLoad() {
        initApi();
    }

    @Override
    protected void nolazyLoad() {

    }

    @Override
    protected void initViews() {
        mIvBack.setVisibility(View.INVISIBLE);
        mTvTitle.setText("YOU卡商城");
        mTvRighttext.setText("我的YOU卡");
        mTvRighttext.setVisibility(View.GONE);
        mIvRightimg.setVisibility(View.VISIBLE);
        mIvRightimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_card));
        // handler is the object whose what-8 case parses the query reply.
        mApi = new Api(handler, getActivity());
        initRecyclerview();
    }

    private void initRecyclerview() {
        mRvConsumerCard.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvConsumerCard.setHasFixedSize(false);
        // Starts with no data; each successful reply appends one page.
        mConsumerCardAdapter = new ConsumerCardAdapter(null);
        mRvConsumerCard.setAdapter(mConsumerCardAdapter);
        mConsumerCardAdapter.setOnItemChildClickListener(this);
        // bindToRecyclerView comes before setEmptyView, which inflates empty_shop into the bound
        // RecyclerView and shows it while the list has no items.
        mConsumerCardAdapter.bindToRecyclerView(mRvConsumerCard);
        mConsumerCardAdapter.setEmptyView(R.layout.empty_shop);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * The 8 is the code the reply carries as msg.what in handler; page and pageSize select the
     * slice of results.
     */
    private void initApi() {
        //查询
        mApi.getConsumptionProductQuery(8,page,pageSize);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_consumer_card;
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.tv_righttext, R.id.iv_rightimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_righttext:
                //我的消费商品
                startActivity(new Intent(getActivity(),MineConsumerCardActivity.class));
                break;
            case R.id.iv_rightimg:
                //我的YOU卡
                if(mainActivity.ifNotLoginTurnToLogin()){
                    startActivity(new Intent(getActivity(),MyCardListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ll_main:
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "3");
                // position indexes the adapter's current data, so the id comes from the tapped
                // row's item; type and mallType are fixed strings.
                intent.putExtra("id",mConsumerCardAdapter.getData().get(position).getId());
                intent.putExtra("mallType","5");
                startActivity(intent);
                break;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it dispatches on the looper of the thread
     * that constructs this fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 are dropped before msg.obj is parsed, once they have ended
            // the refresh or load-more they served, as a refused reply does.
            if (msg.arg1 == -1) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                if (page > 1) page--;
                return;
            }
            switch (msg.what) {
                case 8://消费商品查询
                    ConsumerCardQueryDTO consumerCardQueryDTO = mGson.fromJson(msg.obj.toString(), ConsumerCardQueryDTO.class);
                    // Status "0" marks success; any other value shows the reply's error text
                    // instead.
                    if (consumerCardQueryDTO.getStatus().equals("0")) {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        // Each page is appended; onRefresh empties the list before page 1.
                        mConsumerCardAdapter.addData(consumerCardQueryDTO.getData().getList());
                        // The page count, a partly filled last page included: onLoadMore asks for
                        // another page only while page is below it.
                        mTotal = Math.ceil((double) consumerCardQueryDTO.getData().getTotalCount() / pageSize);
                    } else {
                        ToastUtils.showShort(consumerCardQueryDTO.getError());
                        // The page not loaded is asked for again by the next load-more.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        if (page > 1) page--;
                    }
                    break;
            }
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With mTotal 3, pages 2 and 3 are fetched in turn; at page 3 the load-more only ends.
        if(page<mTotal){
            page++;
            initApi();
        }else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Emptying the list first keeps page 1 from being appended after the old rows.
        mConsumerCardAdapter.setNewData(null);
        initApi();
    }
}
