/*
 * Shows the points mall tab: a two-column product grid with pull-to-refresh and paged load-more,
 * topped by a header with the user's points, a search entry, a class strip and a banner. initViews
 * creates the Api with the handler, sets up the grid and the refresh listeners, then asks for the
 * home data. The home reply fills the banner lists, requests product page 1 and builds the header.
 * Each product reply appends rows and stores a page count that onLoadMore compares with page. Each
 * resume for a logged-in user asks for the points.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.conpoment.utils.GlideImageLoader;
import com.renlerix.rentalmall.entity.CashHomeDTO;
import com.renlerix.rentalmall.entity.MallShopListDTO;
import com.renlerix.rentalmall.entity.UserInfoDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.cashmall.adapter.IntegralSubAdapter;
import com.renlerix.rentalmall.view.cashmall.adapter.IntegralSubTypeAdapter;
import com.renlerix.rentalmall.view.home.activity.SearchHistoryActivity;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.LoginActivity;
import com.renlerix.rentalmall.view.mine.activity.MyIntegralActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralChildFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Package-visible so IntegralChildFragment_ViewBinding can set this and mSmartRefresh.
     */
    RecyclerView mRvIntegralRecommed;
    SmartRefreshLayout mSmartRefresh;

    /**
     * These header views stay null until a successful home reply builds the header; the points
     * reply checks mTvDistributionMoney for that reason.
     */
    private LinearLayout mLlIntegralDetail,mLlSearch;
    private RecyclerView mRvIntegralType;
    private TextView mTvDistributionMoney;
    private Banner mBanner;
    /**
     * Holds the last home reply; the header text, the class strip and the banner clicks all read
     * it.
     */
    private CashHomeDTO mCashHomeDTO;
    private MallShopListDTO mMallShopListDTO;
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private IntegralSubAdapter mIntegralSubAdapter;
    private IntegralSubTypeAdapter mIntegralSubTypeAdapter;
    /**
     * Page number of the last product request, starting at 1. onLoadMore raises it, a failed page
     * lowers it again, and a pull to refresh resets it.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the divisor used to turn the total count into mTotal.
     */
    private int pageSize = 20;
    /**
     * Number of pages as a fraction, taken from the last successful product reply. It stays 0
     * until then, so a load-more before that only stops the indicator (1 < 0 fails).
     */
    private double mTotal;
    private String status;
    /**
     * msg.what is the request code from the mApi call: 21 for home data, 34 for a product page and 41
     * for the user's points.
     * Replies with arg1 of -1 are not parsed; a failed product page (34) still ends the refresh or
     * load-more it served, as a refused one does.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case -1:
                    if (msg.what == 34) {
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                        // Example: if page 3 fails, page goes back to 2, so the next load-more
                        // asks for page 3 again; page never drops below 1.
                        if (page > 1) page--;
                    }
                    break;
                default:
                    switch (msg.what) {
                        case 21:
                            mCashHomeDTO = mGson.fromJson(msg.obj.toString(),CashHomeDTO.class);
                            // Only status "0" is used. Any other status shows a toast, and then no
                            // products are requested and no header is built.
                            if (mCashHomeDTO.getStatus().equals("0")){
                                // imgs, ids and getBannerList() share one index order, which the
                                // banner click uses to look up the tapped entry. A rebuilt view
                                // asks again, so the last reply's entries go first.
                                imgs.clear();
                                ids.clear();
                                for (int i =0;i<mCashHomeDTO.getData().getBannerList().size();i++){
                                    imgs.add(mCashHomeDTO.getData().getBannerList().get(i).getImgUrl());
                                    ids.add(mCashHomeDTO.getData().getBannerList().get(i).getId());
                                }
                                // Products are requested once the home reply is in; the header
                                // needs that reply for money, classes and banner.
                                initApiRv();
                                initAddheader();
                            }else {
                                ToastUtils.showShort(mCashHomeDTO.getError());
                            }
                            break;
                        case 34:
                            mMallShopListDTO = mGson.fromJson(msg.obj.toString(),MallShopListDTO.class);
                            if (mMallShopListDTO.getStatus().equals("0")){
                                // Stops both the refresh and load-more indicators, whichever one
                                // triggered the request.
                                mSmartRefresh.finishLoadMore();
                                mSmartRefresh.finishRefresh();

                                // Page 1 replaces what is shown: a pull made before the home reply
                                // and that reply each ask for it.
                                if (page == 1) {
                                    mIntegralSubAdapter.setNewData(null);
                                }
                                mIntegralSubAdapter.addData(mMallShopListDTO.getData().getList());
                                // Page count for onLoadMore. For example, 45 items at 20 per page
                                // give 2.25, so pages 2 and 3 are fetched after page 1.
                                mTotal = (double) mMallShopListDTO.getData().getTotalCount()/pageSize;
                            }else {
                                ToastUtils.showShort(mMallShopListDTO.getError());
                                // The page not loaded is asked for again by the next load-more.
                                mSmartRefresh.finishLoadMore();
                                mSmartRefresh.finishRefresh();
                                if (page > 1) page--;
                            }
                            break;
                        case 41:
                            // Parsed before the status check; only status "0" changes the header
                            // text.
                            UserInfoDTO integralDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                            // Before the home reply the header is not there yet; it then shows data.money.
                            if (integralDTO.getStatus().equals("0") && mTvDistributionMoney != null) {
                                // Replaces the money value that initAddheader put in from the home
                                // reply.
                                mTvDistributionMoney.setText(integralDTO.getData().getIntegral());
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };
    @Override
    protected int getContentView() {
        return R.layout.fragment_integral_child;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initViews() {
        // The Api sends every reply to handler, so it has to be created before initApi sends
        // anything.
        mApi = new Api(handler,getActivity());
        // The grid adapter has to exist before the home reply arrives, because that reply adds the
        // header and products to it.
        initIntegralSubRv();
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        initApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "islogin" flag gates the points request. A logged-out user keeps the money value
        // from the home reply.
        if (SPUtils.getInstance().getBoolean("islogin")){
            mApi.getIntegral(41);
        }
    }

    private void initApi(){
        // Request code 21; the other arguments are a fixed "2" and the user_id stored in SPUtils.
        mApi.getCashHome(21,"2", SPUtils.getInstance().getString("user_id"));
    }

    private void initApiRv(){
        // Sends the current page field, so onRefresh and onLoadMore set page before calling this.
        mApi.getHomeProductQuery(34,"2","1","",page,pageSize);
    }

    private void initIntegralSubRv(){
        // Two products per row.
        mRvIntegralRecommed.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mRvIntegralRecommed.setHasFixedSize(false);
        mIntegralSubAdapter = new IntegralSubAdapter(null);
        mRvIntegralRecommed.setAdapter(mIntegralSubAdapter);
        mIntegralSubAdapter.setOnItemChildClickListener(this);
        mIntegralSubAdapter.bindToRecyclerView(mRvIntegralRecommed);
        // A product tap opens the detail page with type "5", mallType "2" and the product's id,
        // looked up from the adapter's data at the given position.
        mIntegralSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type","5");
                intent.putExtra("id", mIntegralSubAdapter.getData().get(position).getId());
                intent.putExtra("mallType","2");
                startActivity(intent);
            }
        });
    }

    private void initAddheader(){
        // Inflated without a parent; the addHeaderView call at the end of this method attaches it
        // to the grid.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_integral_mall_header, null);
        mLlIntegralDetail = headView.findViewById(R.id.ll_integral_detail);
        mLlSearch = headView.findViewById(R.id.ll_search);
        mRvIntegralType = headView.findViewById(R.id.rv_integral_type);
        mTvDistributionMoney = headView.findViewById(R.id.tv_distrbution_money);
        mBanner = headView.findViewById(R.id.banner);
        // Starts with the money value from the home reply; a later points reply overwrites it.
        mTvDistributionMoney.setText(mCashHomeDTO.getData().getMoney());

        /**积分明细
         *
         */
        mLlIntegralDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on every tap: logged-in users see the points detail, and
                // everyone else goes to login.
                if (SPUtils.getInstance().getBoolean("islogin")){
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        /**
         * 跳转搜索页面
         */
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchHistoryActivity.class);
                // 产品类型
                intent.putExtra("productType","2");
                startActivity(intent);
            }
        });
        // The class strip and the banner both read mCashHomeDTO, which the home reply sets before
        // it calls this method.
        initRvIntegralType();
        initBanner(mCashHomeDTO);
        // Added only after all of its views are wired, so the header shows up complete.
        mIntegralSubAdapter.addHeaderView(headView);
    }

    /**
     * Sets up the banner the same way as the other banners: the imgs list, a circle indicator and
     * a ten-second page delay. A click reads the entry at the page position from this reply's
     * banner list, which imgs mirrors in the same order.
     */
    private void initBanner(CashHomeDTO mCashHomeDTO){
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setDelayTime(10000)
                .setImages(imgs)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (ObjectUtils.isNotEmpty(mCashHomeDTO.getData().getBannerList().get(position).getJumpType())){
                            switch (mCashHomeDTO.getData().getBannerList().get(position).getJumpType()){
                                case "1":
                                    break;
                                case "2":
                                    Intent homeIntetn = new Intent(getActivity(), BannerWebActivity.class);
                                    homeIntetn.putExtra("url",mCashHomeDTO.getData().getBannerList().get(position).getUrl());
                                    startActivity(homeIntetn);
                                    break;
                                case "3":
                                    // Type "3" opens the entry's productId on the detail page,
                                    // with the same type and mallType extras as a tap on a grid
                                    // product.
                                    Intent goodsdetailIntetn = new Intent(getActivity(), ShopDetailActivity.class);
                                    goodsdetailIntetn.putExtra("type","5");
                                    goodsdetailIntetn.putExtra("id", mCashHomeDTO.getData().getBannerList().get(position).getProductId());
                                    goodsdetailIntetn.putExtra("mallType","2");
                                    startActivity(goodsdetailIntetn);
                                    break;
                                case "4":
                                    Intent homeIntetnBanner = new Intent(getActivity(), BannerWebActivity.class);
                                    homeIntetnBanner.putExtra("url",Api.getBaseUrl(getActivity()) + "html/banner-details.html?id="+mCashHomeDTO.getData().getBannerList().get(position).getId());
                                    startActivity(homeIntetnBanner);
                                    break;
                            }
                        }
                    }
                }).start();
    }

    /**
     * 数据填充
     */
    private void initRvIntegralType() {
        // Five classes per row; setHasFixedSize(true) is fine because the strip is filled once,
        // from the home reply.
        mRvIntegralType.setLayoutManager(new GridLayoutManager(getActivity(),5));
        mRvIntegralType.setHasFixedSize(true);
        mIntegralSubTypeAdapter = new IntegralSubTypeAdapter(null);
        mRvIntegralType.setAdapter(mIntegralSubTypeAdapter);
        mIntegralSubTypeAdapter.addData(mCashHomeDTO.getData().getClassList());
        // A class tap opens the list with type and productType "2". The class id goes in as
        // parentClassId and classId is left empty.
        mIntegralSubTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MallShopListActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("title", mIntegralSubTypeAdapter.getData().get(position).getClassName());
                intent.putExtra("productType","2");
                intent.putExtra("keyword","");
                intent.putExtra("classId","");
                intent.putExtra("parentClassId",mIntegralSubTypeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (page < mTotal) {
            page++;
            initApiRv();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mIntegralSubAdapter.setNewData(null);
        initApiRv();
    }
}
