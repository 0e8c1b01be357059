/*
 * Shows the member-level center. On every resume it requests the user's rank data and a
 * recommended product list through Api, whose replies come back as Messages to the shared handler.
 * The handler parses each reply's JSON according to message.what. It fills in the nickname,
 * avatar, level label and growth-value progress bar, and feeds the level explanations and the
 * product list into two grid adapters. initViews must run first because it creates mApi with this
 * handler and builds the adapters the handler later updates.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.MallShopListDTO;
import com.renlerix.rentalmall.entity.RankLevelDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.adapter.RecommendShopAdapter;
import com.renlerix.rentalmall.view.mine.adapter.VipTypeAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 会员等级中心
 *
 */
public class MemberLevelActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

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
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level_type)
    TextView mTvLevelType;
    @BindView(R.id.ll_member_rule)
    LinearLayout mLlMemberRule;
    @BindView(R.id.tv_up_status)
    TextView mTvUpStatus;
    @BindView(R.id.pb_level)
    ProgressBar mPbLevel;
    @BindView(R.id.ll_level_rule)
    LinearLayout mLlLevelRule;
    @BindView(R.id.rv_vip)
    RecyclerView mRvVip;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Receives the recommendation list from case 34 of the handler, and is the list that
     * onItemChildClick indexes by position.
     */
    private RecommendShopAdapter mRecommendShopAdapter;
    /**
     * Holds the level explanation entries from case 46, shown four to a row.
     */
    private VipTypeAdapter mVipTypeAdapter;

    @Override
    protected void initViews() {
        // Api posts its replies to handler, so mApi must exist before onResume sends the first
        // requests.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("会员等级");
        initRecyclerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests go out on every resume, not only on creation, so returning from a detail
        // or rule page reloads the level data and the recommendations.
        initApi();
        initRecommendApi();
    }

    private void initApi() {
        // The handler parses messages whose what is 46 as RankLevelDTO.
        mApi.getRankLevel(46);
    }

    /**
     * Both stay 0 because nothing in this class changes them, so every recommendation request
     * sends the same paging values.
     */
    private int page = 0, pageSize = 0;

    /**
     * 首页推荐
     */

    private void initRecommendApi() {
        // The reply is handled in case 34 of the handler and parsed as MallShopListDTO.
        mApi.getHomeProductQuery(34, "1", "", "1", page, pageSize);
    }


    private void initRecyclerview() {
        mRvVip.setLayoutManager(new GridLayoutManager(this, 4));
        mRvVip.setHasFixedSize(true);
        mRvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        mRvRecommend.setHasFixedSize(true);
        // Both adapters start with no data; the handler fills them later through setNewData.
        mVipTypeAdapter = new VipTypeAdapter(null);
        mRecommendShopAdapter = new RecommendShopAdapter(null);
        mRvVip.setAdapter(mVipTypeAdapter);
        mRvVip.setAdapter(mRecommendShopAdapter);
        mVipTypeAdapter.bindToRecyclerView(mRvVip);
        mRecommendShopAdapter.bindToRecyclerView(mRvRecommend);
        // Only the recommend adapter reports child clicks to this activity, so the position in
        // onItemChildClick always refers to its data.
        mRecommendShopAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_member_level;
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it delivers on
     * the main thread and may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages with arg1 of -1 are dropped entirely, with no parsing and no toast.
            if (message.arg1 != -1) {
                switch (message.what) {
                    case 46:
                        RankLevelDTO rankLevelDTO = mGson.fromJson(message.obj.toString(), RankLevelDTO.class);
                        // A status of "0" means success; any other value shows the server's error
                        // text as a toast.
                        if (rankLevelDTO.getStatus().equals("0")) {
                            mTvName.setText(rankLevelDTO.getData().getUser().getNickName());
                            // The second figure is surplusIntegral minus sumIntegral, both parsed
                            // as integers; for example, 1000 and 600 show 600 owned and 400 more
                            // needed.
                            mTvUpStatus.setText("已拥有" + rankLevelDTO.getData().getUser().getSumIntegral()
                                    + "  |  再拥有" + (Integer.valueOf(rankLevelDTO.getData().getUser().getSurplusIntegral()) -
                                    Integer.valueOf(rankLevelDTO.getData().getUser().getSumIntegral())) + "成长值可升级");
                            Glide.with(MemberLevelActivity.this).load(rankLevelDTO.getData().getUser().getAvatar()).into(mCivHead);
                            // Progress is basics divided by surplusIntegral, times 100, truncated
                            // to an int; for example, basics 300 of 1000 gives 30.
                            mPbLevel.setProgress((int) ((Double.valueOf(rankLevelDTO.getData().getUser().getBasics())
                                    / Double.valueOf(rankLevelDTO.getData().getUser().getSurplusIntegral())) * 100));
                            // The animator drives the same value from 0 over 3000 ms, so the bar
                            // visibly fills up to the figure just set.
                            ObjectAnimator animator = ObjectAnimator.ofInt(mPbLevel, "progress", 0,
                                    (int) ((Double.valueOf(rankLevelDTO.getData().getUser().getBasics())
                                            / Double.valueOf(rankLevelDTO.getData().getUser().getSurplusIntegral())) * 100));
                            animator.setDuration(3000);
                            //让ProgressBar开始执行动画
                            animator.start();
                            // Levels "1" to "4" map to four labels; any other value leaves the
                            // previous label in place.
                            switch (rankLevelDTO.getData().getUser().getVipLevel()) {
                                case "1":
                                    mTvLevelType.setText("普通会员");
                                    break;
                                case "2":
                                    mTvLevelType.setText("黄金会员");
                                    break;
                                case "3":
                                    mTvLevelType.setText("铂金会员");
                                    break;
                                case "4":
                                    mTvLevelType.setText("钻石会员");
                                    break;
                            }
                            mVipTypeAdapter.setNewData(rankLevelDTO.getData().getExplainList());
                        } else {
                            ToastUtils.showShort(rankLevelDTO.getError());
                        }
                        break;
                    case 34:
                        MallShopListDTO mallShopListDTO = mGson.fromJson(message.obj.toString(), MallShopListDTO.class);
                        if (mallShopListDTO.getStatus().equals("0")) {
                            // On status "0" the product list replaces the adapter's data
                            // wholesale; otherwise the error is shown as a toast.
                            mRecommendShopAdapter.setNewData(mallShopListDTO.getData().getList());
                        } else {
                            ToastUtils.showShort(mallShopListDTO.getError());
                        }
                        break;
                }
            }
        }
    };


    /**
     * Back closes the screen; each of the two rule rows opens WebviewActivity with its own title
     * and page id extras.
     */
    @OnClick({R.id.ll_back, R.id.ll_member_rule, R.id.ll_level_rule, R.id.btn_submit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_member_rule:
                intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", "会员等级规则");
                intent.putExtra("id", "45");
                startActivity(intent);
                break;
            case R.id.ll_level_rule:
                intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", "会员权益");
                intent.putExtra("id", "49");
                startActivity(intent);
                break;
        }
    }

    /**
     * Only taps on a product's ll_content child open ShopDetailActivity, passing that product's id
     * with type "6" and mallType "1".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转购物详情页面
        if (view.getId() == R.id.ll_content) {
            Intent i = new Intent(this, ShopDetailActivity.class);
            i.putExtra("type", "6");
            i.putExtra("id", mRecommendShopAdapter.getData().get(position).getId());
            i.putExtra("mallType", "1");
            startActivity(i);
        }
    }
}
