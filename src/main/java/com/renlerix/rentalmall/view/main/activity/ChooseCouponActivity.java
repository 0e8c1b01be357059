/*
 * Shows the coupons usable for an order and returns the user's choice to the calling activity.
 * initViews sets up the list and puts a "no coupon" header row on top. It then sends request 45
 * through mApi, using the caller's "status" and "amountMoney" extras. The reply comes back to
 * handler, which parses it into a CouponDTO and appends its list to the adapter. Pull-to-refresh
 * clears the adapter and sends the same request again. Picking the header or a coupon row puts
 * coupon_id, availableDiscount and fullReduction into the launching Intent, sets result code 1 and
 * closes the screen.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.CouponDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.CouponAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 选择优惠券
 */
public class ChooseCouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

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
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Holds the coupon rows shown under the header. onItemChildClick indexes its getData() by
     * position.
     */
    private CouponAdapter mCouponAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected void initViews() {
        // 设置顶部栏颜色
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("选择优惠券");
        // Api is given this handler, so replies to requests made here reach handleMessage. mApi
        // must be set before initApi runs.
        mApi = new Api(handler, this);
        initRecyclerview();
        // The header is added after initRecyclerview because it needs mCouponAdapter to exist.
        initAddHeader();
        //查询卡券列表
        initApi();
    }

    private void initApi() {
        // 查询订单用券列表信息
        mApi.getCouponQuery(45, "1", "1", getIntent().getStringExtra("status"), getIntent().getStringExtra("amountMoney"));
    }

    private void initRecyclerview() {
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mRvCoupon.setHasFixedSize(false);
        // Starts with no data. Rows arrive only through addData in the handler.
        mCouponAdapter = new CouponAdapter(null);
        mRvCoupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemChildClickListener(this);
        mCouponAdapter.bindToRecyclerView(mRvCoupon);
        // Pull-to-refresh reloads the list; load-more is switched off.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setEnableLoadMore(false);
    }

    /**
     * 添加头部
     */
    private void initAddHeader() {
        //显示“不使用优惠券”item
        View view = LayoutInflater.from(ChooseCouponActivity.this).inflate(R.layout.item_no_coupon, null);
        view.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                // An empty id with zero amounts is how "no coupon" is reported, using the same
                // keys as a real choice.
                intent.putExtra("coupon_id", "");
                intent.putExtra("availableDiscount", "0.00");
                intent.putExtra("fullReduction", "0.00");
                // Both paths use result code 1, so the caller tells them apart by the extras.
                setResult(1, intent);
                finish();
            }
        });
        mCouponAdapter.addHeaderView(view);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCouponAdapter.setNewData(null);
        initApi();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
            } else if (msg.what == 45) { //优惠券列表
                CouponDTO couponDTO = mGson.fromJson(msg.obj.toString(), CouponDTO.class);
                // Status "0" marks success. Only then are the refresh indicators stopped and the
                // rows added; otherwise the server's error text is shown as a toast.
                if (couponDTO.getStatus().equals("0")) {
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    // addData appends; a refresh empties the list before it asks again.
                    mCouponAdapter.addData(couponDTO.getData().getList());
                } else {
                    ToastUtils.showShort(couponDTO.getError());
                }
            }
        }
    };

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is handled here; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has been clicked. ll_content
     *
     * @param adapter  The BaseQuickAdapter where the click happened.
     * @param view     The view within the ItemView that was clicked (this will be a view provided
     *                 by the adapter)
     * @param position The position of the view in the adapter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content:
                Intent intent = getIntent();
                // All three values come from the same row. getIntent() is reused as the result
                // Intent, so it still carries the request extras as well.
                intent.putExtra("coupon_id", mCouponAdapter.getData().get(position).getId());
                intent.putExtra("availableDiscount", mCouponAdapter.getData().get(position).getAvailableDiscount());
                intent.putExtra("fullReduction", mCouponAdapter.getData().get(position).getFullReduction());
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }

    }
}
