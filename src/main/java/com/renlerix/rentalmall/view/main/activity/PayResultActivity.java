/*
 * Shows the outcome of a payment and sends the user onward. initData reads the "payresult" extra
 * ("success" or "fail") and the "money" extra to pick the icon, title and amount, and to choose
 * which button to hide. The back arrow and the home button call
 * ActivityCollector.removeAllActivity and open MainActivity. The retry button just finishes back
 * to the previous screen, and the detail button picks a detail screen from the "orderType" extra.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.ActivityCollector;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.activity.ConsumerCardDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.MyLeaseActivity;
import com.renlerix.rentalmall.view.mine.activity.OrderDetailActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class PayResultActivity extends BaseActivity {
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
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_go_to_pay)
    TextView mTvGoToPay;
    @BindView(R.id.tv_go_to_main)
    TextView mTvGoToMain;
    @BindView(R.id.tv_go_to_detail)
    TextView mTvGoToDetail;

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("支付结果");
        initData();
    }

    private void initData() {
        // Success hides the retry button and failure hides the detail button. Any other payresult
        // value leaves the layout as inflated. The amount is shown as received, with no
        // formatting.
        if (getIntent().getStringExtra("payresult").equals("success")) {
            mIvResult.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_success));
            mTvResult.setText("支付成功");
            mTvGoToPay.setVisibility(View.GONE);
            mTvPayMoney.setText("支付金额：¥" + getIntent().getStringExtra("money"));
        } else if(getIntent().getStringExtra("payresult").equals("fail")){
            mIvResult.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_fail));
            mTvResult.setText("支付失败");
            mTvPayMoney.setText("支付金额：¥" + getIntent().getStringExtra("money"));
            mTvGoToDetail.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_go_to_pay, R.id.tv_go_to_main, R.id.tv_go_to_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //跳转首页
                ActivityCollector.removeAllActivity();
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_go_to_pay:  //直接返回上一页  重新支付
                finish();
                break;
            case R.id.tv_go_to_main:  //跳转首页
                ActivityCollector.removeAllActivity();
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_go_to_detail: //查看详情
                // removeAllActivity runs before the orderType check, so for an orderType other
                // than 1, 2 or 3 it still runs and no screen is started.
                ActivityCollector.removeAllActivity();
                if (getIntent().getStringExtra("orderType").equals("1")) {  //商城
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("mall_type", getIntent().getStringExtra("mall_type"));
                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent);
                }else if(getIntent().getStringExtra("orderType").equals("2")){  //租赁
                    // The lease screen takes the order id under the key "id", while the other two
                    // take "orderId"; mall_type is passed unchanged to all three.
                    Intent intent = new Intent(this, MyLeaseActivity.class);
                    intent.putExtra("mall_type", getIntent().getStringExtra("mall_type"));
                    intent.putExtra("id", getIntent().getStringExtra("orderId"));
                    startActivity(intent);
                }else if(getIntent().getStringExtra("orderType").equals("3")){  //YOU卡
                    Intent intent = new Intent(this, ConsumerCardDetailActivity.class);
                    intent.putExtra("mall_type", getIntent().getStringExtra("mall_type"));
                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_result;
    }
}
