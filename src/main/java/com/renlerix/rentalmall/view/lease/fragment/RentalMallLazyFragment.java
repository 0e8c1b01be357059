/*
 * Shows the lease mall home screen. One home request (code 6) fills a header with categories, hot
 * items, two game cards and a banner, and a paged request (code 48) fills a two-column
 * recommendation grid below it. initViews builds the Api over the handler, sets up the grid and
 * the refresh listeners, then asks for the home data. The handler parses each reply with mGson; a
 * successful home reply asks for a recommendation page and builds the header. onRefresh,
 * onLoadMore and the handler share page, pageSize and mTotal to track which page is wanted and
 * when to stop.
 */
package com.renlerix.rentalmall.view.lease.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.conpoment.utils.GlideImageLoader;
import com.renlerix.rentalmall.conpoment.utils.GlideImgLoader;
import com.renlerix.rentalmall.entity.LeaseHomeDTO;
import com.renlerix.rentalmall.entity.LeaseRecDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.cashmall.activity.CategoryActivity;
import com.renlerix.rentalmall.view.home.activity.SearchHistoryActivity;
import com.renlerix.rentalmall.view.lease.adapter.LeaseMallHotAdapter;
import com.renlerix.rentalmall.view.lease.adapter.LeaseMallTypeAdapter;
import com.renlerix.rentalmall.view.lease.adapter.LeaseRecAdapter;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.renlerix.rentalmall.view.main.activity.NewGameWebActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/****
 * 租赁商城首页
 */
public class RentalMallLazyFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bound by RentalMallLazyFragment_ViewBinding; this is the recommendation grid, and its
     * adapter also carries the home header as a header view.
     */
    RecyclerView mRvLeaseRecommed;
    SmartRefreshLayout mSmartRefresh;

    /**
     * Banner image URLs in bannerList order; the banner click uses its position as an index into
     * bannerList, so the two orders must match.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private LinearLayout mLlSearch;
    private Banner mBanner;
    private LeaseHomeDTO mLeaseHomeDTO;
    private RecyclerView mRvLeaseMallHot;
    private LeaseMallHotAdapter mLeaseMallHotAdapter;
    private LinearLayout mLlLeaseMallHot;
    private RecyclerView mRvMallType;
    private LeaseMallTypeAdapter mLeaseMallTypeAdapter;
    /**
     * Category entries from the home reply with a 更多 entry appended last; the category grid's
     * click handling relies on that last place.
     */
    public List<LeaseHomeDTO.DataBean.ClassListBean> mClassList = new ArrayList<>();
    private LeaseRecAdapter mLeaseRecAdapter;
    private LeaseRecDTO mLeaseRecDTO;
    /**
     * The 1-based page of recommendations last asked for; a failed load steps it back so the same
     * page is asked for again.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Page count from the last successful list reply; it stays 0 until then, so a load-more before
     * any reply just finishes.
     */
    private double mTotal;

    @Override
    protected int getContentView() {
        return R.layout.fragment_rental_mall;
    }

    @Override
    protected void initViews() {
        // Replies to requests made through mApi arrive at handler, keyed by the request code
        // passed in (6 or 48).
        mApi = new Api(handler, getActivity());
        initMallRecommendRv();
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // Only the home request is sent here; the first list request follows its successful reply.
        initApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the stored integral_jump flag to 0 and empties the banner lists,
        // which only a home reply adds to.
        SPUtils.getInstance().put("integral_jump","0");
        imgs.clear();
        ids.clear();
    }

    /**
     * Sets up a two-column grid whose adapter starts empty; a tap opens product detail for that
     * row's id, with type 4 and mall type 3.
     */
    private void initMallRecommendRv() {
        mRvLeaseRecommed.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvLeaseRecommed.setHasFixedSize(false);
        mLeaseRecAdapter = new LeaseRecAdapter(null);
        mRvLeaseRecommed.setAdapter(mLeaseRecAdapter);
        mLeaseRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("id", mLeaseRecAdapter.getData().get(position).getId());
                intent.putExtra("mallType", "3");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: a totalCount of 45 gives mTotal 2.25, so pages 2 and 3 load and the load-more
        // from page 3 stops; 40 gives 2.0 and stops after page 2.
        if (page < mTotal) {
            page++;
            initRvApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * Drops the shown products and asks for page 1 again; the home data and header are not
     * requested again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mLeaseRecAdapter.setNewData(null);
        initRvApi();
    }

    /**
     * Needs mLeaseHomeDTO loaded and mClassList already carrying the appended 更多 entry. Only the
     * successful home response calls it.
     */
    private void initAddHeader() {
        // Inflated with no parent and then added as a header of the recommendation adapter, so it
        // scrolls with the products.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_rental_mall_header, null);
        mRvMallType = view.findViewById(R.id.rv_rental_mall_type);
        mRvLeaseMallHot = view.findViewById(R.id.rv_rental_mall_hot);
        mLlLeaseMallHot = view.findViewById(R.id.ll_lease_hot);
        mLlSearch = view.findViewById(R.id.ll_search);
        mBanner = view.findViewById(R.id.banner);
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchHistoryActivity.class);
                intent.putExtra("productType", "3");
                startActivity(intent);
            }
        });

        RelativeLayout mRlGameOne = view.findViewById(R.id.rl_lease_game_one);
        RelativeLayout mRlGameTwo = view.findViewById(R.id.rl_lease_game_two);
        TextView mTvGameOne = view.findViewById(R.id.tv_game_one);
        TextView mTvGameTwo = view.findViewById(R.id.tv_game_two);
        ImageView mIvOne = view.findViewById(R.id.iv_game_one);
        ImageView mIvTwo = view.findViewById(R.id.iv_game_two);
        TextView mTvDetailOne = view.findViewById(R.id.tv_game_detail_one);
        TextView mTvDetailTwo = view.findViewById(R.id.tv_game_detail_two);
        // The two game cards show entries 0 and 1; a card whose entry the list lacks is hidden,
        // so neither it nor its click reads past the list.
        int games = mLeaseHomeDTO.getData().getNewGameList().size();
        if (games > 0) {
            GlideImgLoader.loadImageViewRadiusNoCenter(getActivity(), mLeaseHomeDTO.getData().getNewGameList().get(0).getImgUrl(), mIvOne);
            mTvGameOne.setText(mLeaseHomeDTO.getData().getNewGameList().get(0).getTitle());
            mTvDetailOne.setText(mLeaseHomeDTO.getData().getNewGameList().get(0).getDescribe());
        } else mRlGameOne.setVisibility(View.GONE);
        if (games > 1) {
            GlideImgLoader.loadImageViewRadiusNoCenter(getActivity(), mLeaseHomeDTO.getData().getNewGameList().get(1).getImgUrl(), mIvTwo);
            mTvGameTwo.setText(mLeaseHomeDTO.getData().getNewGameList().get(1).getTitle());
            mTvDetailTwo.setText(mLeaseHomeDTO.getData().getNewGameList().get(1).getDescribe());
        } else mRlGameTwo.setVisibility(View.GONE);

        mRlGameOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewGameWebActivity.class);
                intent.putExtra("id", mLeaseHomeDTO.getData().getNewGameList().get(0).getId());
                intent.putExtra("title", mLeaseHomeDTO.getData().getNewGameList().get(0).getTitle());
                startActivity(intent);
            }
        });

        mRlGameTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewGameWebActivity.class);
                intent.putExtra("id", mLeaseHomeDTO.getData().getNewGameList().get(1).getId());
                intent.putExtra("title", mLeaseHomeDTO.getData().getNewGameList().get(1).getTitle());
                startActivity(intent);
            }
        });


        // The hot section's header opens the lease product list with an empty keyword and empty
        // class filters.
        mLlLeaseMallHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MallShopListActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("title", "租赁商城");
                intent.putExtra("keyword", "");
                intent.putExtra("isSell", "1");
                intent.putExtra("classId", "");
                intent.putExtra("parentClassId", "");
                startActivity(intent);
            }
        });
        // These setup calls read mClassList, mLeaseHomeDTO and imgs, which the home reply has
        // already filled.
        initMallTypeRv();
        initMallHotRv();
        initBanner(mLeaseHomeDTO);
        mLeaseRecAdapter.addHeaderView(view);
    }

    /**
     * A plain Handler bound to the looper of the thread that builds the fragment; every reply from
     * mApi comes through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == -1 are dropped without parsing; a failed list request (48) still
            // ends the refresh or load-more it served, as a refused one does.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 6:
                        // A status of "0" means success; any other status shows the server's error
                        // text and builds nothing.
                        mLeaseHomeDTO = mGson.fromJson(msg.obj.toString(), LeaseHomeDTO.class);
                        if (mLeaseHomeDTO.getStatus().equals("0")) {
                            // The appended 更多 entry goes into the list object from the reply
                            // itself.
                            mClassList = mLeaseHomeDTO.getData().getClassList();
                            //添加更多标签
                            LeaseHomeDTO.DataBean.ClassListBean mClassListBean = new LeaseHomeDTO.DataBean.ClassListBean();
                            Resources resources = getActivity().getResources();
                            // Builds an android.resource URI for the icon_more drawable, so the
                            // category adapter's image loading can show it like the server's image
                            // URLs.
                            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                                    resources.getResourcePackageName(R.drawable.icon_more) + "/" +
                                    resources.getResourceTypeName(R.drawable.icon_more) + "/" +
                                    resources.getResourceEntryName(R.drawable.icon_more));
                            mClassListBean.setImgUrl(uri + "");
                            mClassListBean.setClassName("更多");
                            mClassList.add(mClassListBean);
                            // Banner URLs and ids are appended in bannerList order, which keeps
                            // them in step with the positions the banner click reads.
                            for (int i = 0; i < mLeaseHomeDTO.getData().getBannerList().size(); i++) {
                                imgs.add(mLeaseHomeDTO.getData().getBannerList().get(i).getImgUrl());
                                ids.add(mLeaseHomeDTO.getData().getBannerList().get(i).getId());
                            }
                            // Asks for the current page of recommendations and then builds the
                            // header; the list reply comes back later through this handler.
                            initRvApi();
                            initAddHeader();
                        } else {
                            ToastUtils.showShort(mLeaseHomeDTO.getError());
                        }
                        break;
                    case 48:
                        mLeaseRecDTO = mGson.fromJson(msg.obj.toString(), LeaseRecDTO.class);
                        if (mLeaseRecDTO.getStatus().equals("0")) {
                            // Both are finished because the reply does not say whether a pull or a
                            // load-more asked for it.
                            mSmartRefresh.finishLoadMore();
                            mSmartRefresh.finishRefresh();
                            // Page 1 replaces what is shown: a pull made before the home reply
                            // and that reply each ask for it.
                            if (page == 1) {
                                mLeaseRecAdapter.setNewData(null);
                            }
                            // Appends the page's products after any already shown.
                            mLeaseRecAdapter.addData(mLeaseRecDTO.getData().getList());
                            // Number of pages: the total count divided by pageSize (20), with
                            // the part page counted.
                            mTotal = (double) mLeaseRecDTO.getData().getTotalCount() / pageSize;
                        } else {
                            ToastUtils.showShort(mLeaseRecDTO.getError());
                            // The page not loaded is asked for again by the next load-more.
                            mSmartRefresh.finishLoadMore();
                            mSmartRefresh.finishRefresh();
                            if (page > 1) page--;
                        }
                        break;
                }
            } else if (msg.what == 48) {
                mSmartRefresh.finishLoadMore();
                mSmartRefresh.finishRefresh();
                if (page > 1) page--;
            }
        }
    };

    /**
     * Gives imgs to the banner with a Glide loader, a circle indicator and a 10 second autoplay
     * delay; a tap acts on the tapped banner's jumpType.
     */
    private void initBanner(LeaseHomeDTO mLeaseHomeDTO) {

        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setDelayTime(10000)
                .setImages(imgs)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // An empty jumpType does nothing, as do "1" and any value outside "2" to
                        // "4".
                        if (ObjectUtils.isNotEmpty(mLeaseHomeDTO.getData().getBannerList().get(position).getJumpType())) {
                            switch (mLeaseHomeDTO.getData().getBannerList().get(position).getJumpType()) {
                                case "1":
                                    break;
                                case "2":
                                    // Type 2 opens the banner's own url in the web activity.
                                    Intent intent = new Intent(getActivity(), BannerWebActivity.class);
                                    intent.putExtra("url", mLeaseHomeDTO.getData().getBannerList().get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case "3":
                                    // Type 3 opens product detail for the banner's productId, with
                                    // the same extras as a grid tap.
                                    Intent shopIntent = new Intent(getActivity(), ShopDetailActivity.class);
                                    shopIntent.putExtra("type", "4");
                                    shopIntent.putExtra("id", mLeaseHomeDTO.getData().getBannerList().get(position).getProductId());
                                    shopIntent.putExtra("mallType", "3");
                                    startActivity(shopIntent);
                                    break;
                                case "4":
                                    Intent bannerDetailIntent = new Intent(getActivity(), BannerWebActivity.class);
                                    // Type 4 opens the banner-details page under the API base URL,
                                    // with the banner id as the query.
                                    bannerDetailIntent.putExtra("url", Api.getBaseUrl(getActivity()) + "html/banner-details.html?id=" + mLeaseHomeDTO.getData().getBannerList().get(position).getId());
                                    startActivity(bannerDetailIntent);
                                    break;
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * A four-column category grid filled from mClassList, with 更多 in last place.
     */
    private void initMallTypeRv() {
        mRvMallType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvMallType.setHasFixedSize(true);
        mLeaseMallTypeAdapter = new LeaseMallTypeAdapter(null);
        mRvMallType.setAdapter(mLeaseMallTypeAdapter);
        mLeaseMallTypeAdapter.addData(mClassList);

        mLeaseMallTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last entry is the appended 更多, however many categories the server sends.
                if (position == mLeaseMallTypeAdapter.getData().size() - 1) {
                    Intent intent = new Intent(getActivity(), CategoryActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("productType", "3");
                    intent.putExtra("mall_type", "2");
                    startActivity(intent);
                } else {
                    // Any other entry opens the product list titled with the category name and
                    // filtered by its id as the parent class.
                    Intent intent = new Intent(getActivity(), MallShopListActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("title", mLeaseMallTypeAdapter.getData().get(position).getClassName());
                    intent.putExtra("productType", "3");
                    intent.putExtra("keyword", "");
                    intent.putExtra("classId", "");
                    intent.putExtra("parentClassId", mLeaseMallTypeAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A horizontal strip of the home reply's lease list; a tap opens that product's detail with
     * the same extras as the grid.
     */
    private void initMallHotRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvLeaseMallHot.setLayoutManager(manager);
        mRvLeaseMallHot.setHasFixedSize(true);
        mLeaseMallHotAdapter = new LeaseMallHotAdapter(null);
        mRvLeaseMallHot.setAdapter(mLeaseMallHotAdapter);
        mLeaseMallHotAdapter.addData(mLeaseHomeDTO.getData().getLeaseList());
        mLeaseMallHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("id", mLeaseMallHotAdapter.getData().get(position).getId());
                intent.putExtra("mallType", "3");
                startActivity(intent);
            }
        });
    }

    private void initApi() {
        mApi.getLeaseHome(6);
    }

    private void initRvApi() {
        // Asks for the current page with pageSize (20) rows per page; the reply is handled under
        // code 48.
        mApi.getLeaseProductQuery(48,"","",page,pageSize,"","","","","1","","");
    }
}
