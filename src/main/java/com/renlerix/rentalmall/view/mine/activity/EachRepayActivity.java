/*
 * Lists the repayment periods of one lease order and starts payment for a chosen period. Each
 * onResume requests the period list under tag 78 for the orderId extra. Tapping a row's tv_pay
 * asks for that period's amount under tag 93, and a successful reply opens PayActivity. Both
 * replies return through handler, which ignores messages with arg1 -1 and shows the server's error
 * on any status other than "0".
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.LeaseOrderLogQueryDTO;
import com.renlerix.rentalmall.entity.PayRentDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.EachRepayAdapter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 还款详情: the rent schedule of the lease order "orderId", one row a period. A period's pay button asks for its
 * rent and opens PayActivity as MyLeaseActivity does for the next rent.
 */
public class EachRepayActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_repay)
    RecyclerView mRvRepay;

    /**
     * Holds the rows shown. Its current data is also where onItemChildClick looks up the tapped
     * period's id.
     */
    private EachRepayAdapter mEachRepayAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_each_repay;
    }

    @Override
    protected void initViews() {
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("还款详情");
        mRvRepay.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. Rows arrive in handler's 78 case through setNewData, which replaces the
        // whole list instead of appending.
        mEachRepayAdapter = new EachRepayAdapter(null);
        mEachRepayAdapter.bindToRecyclerView(mRvRepay);
        // Clicks on child views inside a row arrive in onItemChildClick, which acts only on
        // tv_pay.
        mEachRepayAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so a period paid meanwhile shows as paid.
        mApi.getLeaseOrderLogQuery(78, getIntent().getStringExtra("orderId"));
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 78:
                        // Reply JSON from obj is parsed into the schedule DTO, and its list fills
                        // the adapter.
                        LeaseOrderLogQueryDTO mLeaseOrderLogQueryDTO = mGson.fromJson(msg.obj.toString(), LeaseOrderLogQueryDTO.class);
                        if (mLeaseOrderLogQueryDTO.getStatus().equals("0")) {
                            mEachRepayAdapter.setNewData(mLeaseOrderLogQueryDTO.getData().getList());
                        } else {
                            ToastUtils.showShort(mLeaseOrderLogQueryDTO.getError());
                        }
                        break;
                    case 93:
                        PayRentDTO mPayRentDTO = mGson.fromJson(msg.obj.toString(), PayRentDTO.class);
                        if (mPayRentDTO.getStatus().equals("0")) {
                            // The extras are what PayActivity reads. orderId is taken from this
                            // screen's own intent, while money and orderNo come from the amount
                            // reply.
                            Intent intent = new Intent(EachRepayActivity.this, PayActivity.class);
                            intent.putExtra("mall_status", "6");
                            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                            intent.putExtra("money", mPayRentDTO.getData().getRent());
                            intent.putExtra("orderType", "2");
                            intent.putExtra("orderNo", mPayRentDTO.getData().getOrderNo());
                            intent.putExtra("payTypes", "1");
                            intent.putExtra("consumptionType", "");
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(mPayRentDTO.getError());
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_pay) {
            // position indexes the adapter's current data, so the id sent belongs to the tapped
            // period as last loaded.
            mApi.getRepaymentAmount(93, mEachRepayAdapter.getData().get(position).getId());
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        finish();
    }
}
