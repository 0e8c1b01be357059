/*
 * Shows the user's remaining and total credit and the lease orders that occupy it, and lets the
 * user redo real-person face verification. Every network call goes through mApi, which is built
 * with this activity's handler. Each call passes a request code, and the handler switches on
 * msg.what with that same number and parses msg.obj as JSON with mGson. Verification runs as a
 * chain: a restart click checks the interval (114), then fetches a verify token (79). Next the
 * face SDK runs, a pass is reported (83) and the status is queried (109). On success the list is
 * cleared and the credit is reloaded (90).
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.AliFaceTokenDTO;
import com.renlerix.rentalmall.entity.AssessmentDTO;
import com.renlerix.rentalmall.entity.AuthenticationResultDTO;
import com.renlerix.rentalmall.entity.IsAssessmentDTO;
import com.renlerix.rentalmall.entity.OccupyOrderDTO;
import com.renlerix.rentalmall.event.MainEvent;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.adapter.OccupyOrderAdapter;

import org.greenrobot.eventbus.EventBus;

public class CreditsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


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
    @BindView(R.id.tv_use_money)
    TextView mTvUseMoney;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_go_buy)
    TextView mTvGoBuy;
    @BindView(R.id.rv_lease_order)
    RecyclerView mRvLeaseOrder;
    @BindView(R.id.tv_restart)
    TextView mTvRestart;
    /**
     * Starts empty and is filled from the code-90 response. The code-109 path clears it before
     * reloading, so the orders are not added twice.
     */
    private OccupyOrderAdapter mOccupyOrderAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_credits;
    }

    @Override
    protected void initViews() {
        // mApi must exist before initApi runs. The handler field is already set, because field
        // initializers run when the activity is constructed.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("信用额度");
        initRecyclerview();
        initApi();
    }

    private void initApi() {
        // 90 comes back as msg.what and is handled by the handler's case 90.
        mApi.getChannel(90);
    }

    private void initRecyclerview() {
        mRvLeaseOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvLeaseOrder.setHasFixedSize(false);
        // Null data gives an empty list. bindToRecyclerView comes before setEmptyView, because the
        // layout-id form inflates the empty view against the bound RecyclerView.
        mOccupyOrderAdapter = new OccupyOrderAdapter(null);
        mRvLeaseOrder.setAdapter(mOccupyOrderAdapter);
        mOccupyOrderAdapter.setOnItemChildClickListener(this);
        mOccupyOrderAdapter.bindToRecyclerView(mRvLeaseOrder);
        mOccupyOrderAdapter.setEmptyView(R.layout.empty_order);
    }

    @OnClick({R.id.ll_back, R.id.tv_go_buy, R.id.tv_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_go_buy:
                // 去购买
                EventBus.getDefault().post(new MainEvent("2"));
                finish();
                break;
            case R.id.tv_restart:
                // Starts the verification chain, and the answer arrives as message 114.
                mApi.isAssessment(114);
                break;

            default:
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_main) {// 查看租赁订单
            Intent intent = new Intent(this, MyLeaseActivity.class);
            // position indexes the adapter's data, which is the order list appended from the
            // code-90 response.
            intent.putExtra("id", mOccupyOrderAdapter.getData().get(position).getId());
            startActivity(intent);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 are dropped with no parsing and no feedback to the user.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 90:// 额度及占用订单
                        OccupyOrderDTO dto = mGson.fromJson(msg.obj.toString(), OccupyOrderDTO.class);
                        // Status "0" counts as success. The remaining credit is shown bare, and
                        // the total is shown with a "总额度" (total credit) prefix.
                        if (dto.getStatus().equals("0")) {
                            mTvUseMoney.setText(dto.getData().getRiskValue());
                            mTvTotalMoney.setText("总额度" + dto.getData().getSumRiskValue());
                            // addData appends rather than replaces, so a reload would repeat the
                            // rows unless the list is reset first, as case 109 does.
                            mOccupyOrderAdapter.addData(dto.getData().getLeaseOrderList());
                        } else {
                            ToastUtils.showShort(dto.getError());
                        }
                        break;
                    case 109:// 查询状态
                        AssessmentDTO assessmentDTO = mGson.fromJson(msg.obj.toString(), AssessmentDTO.class);
                        if (assessmentDTO.getStatus().equals("0")) {
                            // Clearing first means the reloaded orders replace the old rows
                            // instead of following them.
                            mOccupyOrderAdapter.setNewData(null);
                            initApi();
                        }
                        break;
                    case 79:// 获取verifytoken
                        AliFaceTokenDTO aliFaceTokenDTO = mGson.fromJson(msg.obj.toString(), AliFaceTokenDTO.class);
                        if (aliFaceTokenDTO.getStatus().equals("0")) {
                            // The token and bizId are passed on, so the later code-83 report
                            // refers to the same verification session.
                            initAliFace(aliFaceTokenDTO.getData().getVerifyToken(), aliFaceTokenDTO.getData().getBizId());
                        } else {
                            ToastUtils.showShort(aliFaceTokenDTO.getError());
                        }
                        break;
                    case 83:// 获取认证结果
                        AuthenticationResultDTO authenticationResultDTO = mGson.fromJson(msg.obj.toString(), AuthenticationResultDTO.class);
                        if (authenticationResultDTO.getStatus().equals("0")) {
                            mApi.getAssessment(109);//查询认证状态
                        } else {
                            ToastUtils.showShort(authenticationResultDTO.getError());
                        }
                        break;
                    case 114: // 判断实人认证间隔
                        IsAssessmentDTO isAssessmentDTO = mGson.fromJson(msg.obj.toString(), IsAssessmentDTO.class);
                        // True allows verification now. False shows a message saying the user has
                        // already verified and should try again later.
                        if (isAssessmentDTO.isData()) {
                            mApi.authentication(79);
                        } else {
                            ToastUtils.showShort("您已进行过实人认证，现不需要重新认证，请过一段时间再试");
                        }
                        break;
                }
            }
        }
    };

    private void initAliFace(final String verifyToken, final String bizId) {
        // The SDK answers through onAuditResult, and only AUDIT_PASS continues the chain with
        // request 83, carrying the same token and bizId.
        CloudRealIdentityTrigger.start(this, verifyToken, new ALRealIdentityCallback() {
            @Override
            public void onAuditResult(ALRealIdentityResult auditResult, String faceId) {
                // Shows the raw result value for every outcome, before the specific message for
                // the fail and not-verified cases.
                Toast.makeText(CreditsActivity.this, "" + auditResult, Toast.LENGTH_SHORT).show();
                if (auditResult == ALRealIdentityResult.AUDIT_PASS) {
                    // 通过
                    mApi.authenticationResult(83, verifyToken, bizId);
                } else if (auditResult == ALRealIdentityResult.AUDIT_FAIL) {
                    // 未通过
                    Toast.makeText(CreditsActivity.this, "认证不通过", Toast.LENGTH_SHORT).show();
                } else if (auditResult == ALRealIdentityResult.AUDIT_NOT) {
                    // 未认证
                    Toast.makeText(CreditsActivity.this, "未认证", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
