/*
 * Fetches the logistics steps for an order and lists them as a vertical timeline. initViews
 * creates the Api around the handler and sends request 96 with the orderId and status extras from
 * the launching intent. The reply reaches handleMessage, which parses it into
 * mInquiryLogisticsDTO. When status is "0" and the data is non-empty, it calls initLeaseStep to
 * rebuild mLlContent. Each step row shows its accept time in one text and its address plus remark
 * in another.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.InquiryLogisticsDTO;
import com.renlerix.rentalmall.request.Api;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InquiryLogisticsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    LinearLayout mLlContent;
    /**
     * Holds the latest parsed reply. initLeaseStep reads only from this field, so the field must
     * be assigned before that call.
     */
    private InquiryLogisticsDTO mInquiryLogisticsDTO;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is ignored. Otherwise what selects the branch, and only 96
            // is handled.
            if (msg.arg1 != -1)
                switch (msg.what) {
                    case 96:
                        mInquiryLogisticsDTO = mGson.fromJson(msg.obj.toString(), InquiryLogisticsDTO.class);
                        if (mInquiryLogisticsDTO.getStatus().equals("0")) {
                            // isNotEmpty is false for null or an empty list, so an empty reply
                            // leaves whatever rows were shown before.
                            if (ObjectUtils.isNotEmpty(mInquiryLogisticsDTO.getData())) {
                                initLeaseStep();
                            }
                        } else {
                            ToastUtils.showShort(mInquiryLogisticsDTO.getError());
                        }
                        break;
                }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_inquiry_logistics;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("订单详情");
        mApi = new Api(handler, this);
        initApi();
    }

    private void initApi() {
        // getStringExtra returns null for a missing extra, and that null is passed straight to the
        // request.
        mApi.getInquiryLogistics(96, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("status"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back-click listener through the matching binding class,
        // and runs after super.onCreate has returned.
        ButterKnife.bind(this);
    }


    /**
     * Called by the binding's listener on iv_back, which closes the screen. Other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    private void initLeaseStep() {
        // Clearing first means a repeated reply replaces the timeline instead of adding the same
        // steps twice.
        mLlContent.removeAllViews();
        for (int i = 0; i < mInquiryLogisticsDTO.getData().size(); i++) {
            // Inflated with a null parent, so the layout_ attributes on the item's root are not
            // applied.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_inquiry_step, null);
            View view_line = viewGroup.findViewById(R.id.view_line);
            TextView tv_one = viewGroup.findViewById(R.id.tv_one);
            TextView tv_two = viewGroup.findViewById(R.id.tv_two);
            // Address and remark are joined with a newline, so each appears on its own line in
            // tv_two.
            tv_two.setText(mInquiryLogisticsDTO.getData().get(i).getAcceptAddress() + "\n" + mInquiryLogisticsDTO.getData().get(i).getRemark());
            tv_one.setText(mInquiryLogisticsDTO.getData().get(i).getAcceptTime());
            // the last step has no connecting line below it
            if (i == mInquiryLogisticsDTO.getData().size() - 1) {
                // With three steps, only the row at i = 2 hides its line.
                view_line.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // These params are set on mLlContent itself on every pass, making it full width with
            // wrapped height. The row is added below with default params.
            mLlContent.setLayoutParams(params);
            mLlContent.addView(viewGroup);
        }
    }
}
