/*
 * Shows a help-center screen with two lists: agreement entries requested with code 49 and common
 * questions requested with code 91. initViews creates the Api around the handler, so both replies
 * come back through handleMessage. handleMessage parses msg.obj as JSON with mGson and, when
 * status is "0", appends the items to the matching adapter; otherwise it shows the error text in a
 * toast. Tapping a child view in an agreement row opens WebviewActivity with that entry's theme
 * and id. Tapping one in a question row shows its name and answer in a dialog.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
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
import com.renlerix.rentalmall.entity.HelpCenterDTO;
import com.renlerix.rentalmall.entity.QuestionDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.adapter.HelpCenterAdapter;
import com.renlerix.rentalmall.view.mine.adapter.HelpQuestionAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HelpCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    RecyclerView mRvProtocol;
    RecyclerView mRvQuestion;
    private HelpCenterAdapter mHelpCenterAdapter;
    private HelpQuestionAdapter mHelpQuestionAdapter;
    private int page = 1;
    private int pageSize = 20;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are dropped without parsing or a toast. For any other
            // message, what carries the request code that picks the branch.
            if (msg.arg1 != -1)
                switch (msg.what) {
                    case 49:
                        // msg.obj is converted to a string before parsing. Status "0" counts as
                        // success, and any other value shows getError().
                        HelpCenterDTO mHelpCenterDTO = mGson.fromJson(msg.obj.toString(), HelpCenterDTO.class);
                        if (mHelpCenterDTO.getStatus().equals("0")) {
                            // addData appends rather than replaces, so each successful reply adds
                            // more rows to the list already shown.
                            mHelpCenterAdapter.addData(mHelpCenterDTO.getData().getList());
                        } else {
                            ToastUtils.showShort(mHelpCenterDTO.getError());
                        }
                        break;
                    case 91:
                        QuestionDTO mQuestionDTO = mGson.fromJson(msg.obj.toString(), QuestionDTO.class);
                        if (mQuestionDTO.getStatus().equals("0")) {
                            if (mQuestionDTO.getStatus().equals("0")) {
                                mHelpQuestionAdapter.addData(mQuestionDTO.getData().getList());
                            }
                        } else {
                            ToastUtils.showShort(mQuestionDTO.getError());
                        }
                        break;
                }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initViews() {
        // Must be created before initApi runs, because both requests go through mApi and their
        // replies are posted to this handler.
        mApi = new Api(handler, this);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mTvTitle.setText("帮助中心");
        initRv();
        initApi();
    }

    private void initApi() {
        // The code 49 returns as msg.what and selects the agreement branch in handleMessage. "5"
        // is passed to the request unchanged.
        mApi.getAgreementQuery(49, "5");
        // The code 91 routes this reply to the question branch.
        mApi.getQuestionQuery(91);
    }

    private void initRv() {
        mRvProtocol.setLayoutManager(new LinearLayoutManager(this));
        mRvProtocol.setHasFixedSize(false);
        // The adapter starts with null data, and rows only appear once handleMessage calls
        // addData.
        mHelpCenterAdapter = new HelpCenterAdapter(null);
        mRvProtocol.setAdapter(mHelpCenterAdapter);
        mHelpCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Intent it = new Intent(HelpCenterActivity.this, WebviewActivity.class);
                // Position i indexes the adapter's current data, so the theme and id belong to the
                // row that was tapped.
                it.putExtra("title", mHelpCenterAdapter.getData().get(i).getTheme());
                it.putExtra("id", mHelpCenterAdapter.getData().get(i).getId());
                startActivity(it);
            }
        });
        // This also attaches the adapter to the same RecyclerView it was just set on, giving the
        // adapter a reference to its list.
        mHelpCenterAdapter.bindToRecyclerView(mRvProtocol);
        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestion.setHasFixedSize(false);
        mHelpQuestionAdapter = new HelpQuestionAdapter(null);
        mRvQuestion.setAdapter(mHelpQuestionAdapter);
        mHelpQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HelpCenterActivity.this);
                // The title is the question's name and the body is its answer. The positive button
                // has no listener, so tapping it only dismisses the dialog.
                AlertDialog dialog = builder.setTitle(mHelpQuestionAdapter.getData().get(i).getName())
                        .setMessage(mHelpQuestionAdapter.getData().get(i).getAnswer())
                        .setPositiveButton("确定", null).create();
                dialog.show();
            }
        });
        mHelpQuestionAdapter.bindToRecyclerView(mRvQuestion);
    }


    /**
     * Reached through the binding's listener on iv_back. Any other id matches no case and does
     * nothing.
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
}
