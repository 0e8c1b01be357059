/*
 * Shows a two-column, paged product grid for one of four list kinds chosen by the "type" intent
 * extra, and lets the user sort it with four tabs or filter it by brand and price in a side popup.
 * Every request goes through Api, which is built with this activity's handler; the handler parses
 * each reply's JSON by msg.what, with 7 for the product list and 54 for brands. The fields page,
 * orders, lowPrice, highPrice and brandId are the shared query state. Sort taps, filter actions,
 * refresh and resume all set page to 1 before calling initApi, so the reply replaces the grid,
 * while load-more raises page so the reply is appended. The brand list is requested once in
 * initViews and only feeds the popup's chooser.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.entity.BrandDTO;
import com.renlerix.rentalmall.entity.MallShopListDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.home.adapter.MallShopCommonAdapter;
import com.renlerix.rentalmall.view.lease.adapter.LeaseShopListAdapter;
import com.renlerix.rentalmall.view.main.adapter.InviteStandardListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description：商品列表
 */
public class MallShopListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    /**
     * The four sort tabs; the one last tapped gets main_color, and the other three are greyed and
     * reset to their _bottom labels.
     */
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_sale)
    TextView mTvSale;
    @BindView(R.id.tv_pop)
    TextView mTvPop;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private String brandName;
    /**
     * Last parsed product-list reply, overwritten by each case-7 message.
     */
    private MallShopListDTO mMallShopListDTO;
    private PopupWindow mPopWindow;
    /**
     * Brand names for the filter chooser and their ids, appended pairwise in one loop so index i
     * in one list matches index i in the other; the chooser's click index is used to look up the
     * id.
     */
    private List<String> mBrandData = new ArrayList<>();
    private List<String> mBrandId = new ArrayList<>();
    /**
     * Filter and sort values sent with every list request; they start empty, and the clear button
     * puts the prices and brand back to empty. orders holds a field name plus asc or desc with a
     * leading comma, as built by the sort methods.
     */
    private String lowPrice = "";
    private String highPrice = "";
    private String brandId = "";
    private String isRec = "0";
    private String isSell = "0";
    private String orders = "";
    /**
     * Two-state toggles, one per sort tab: 1 means the next tap sorts descending, 2 means it sorts
     * ascending, and each tap flips it. A tab's toggle keeps its state while other tabs are
     * tapped.
     */
    private int all = 1;
    private int sale = 1;
    private int pop = 1;
    private int price = 1;
    /**
     * Total page count from the last list reply, produced by Math.ceil; it stays 0 until the first
     * reply arrives, so onLoadMore requests nothing before then.
     */
    private double mTotal;
    /**
     * One-based page sent with each request; the handler replaces the list when it is 1 and
     * appends otherwise.
     */
    private int page = 1;
    private int pageSize = 20;
    private List<String> mList = new ArrayList<>();
    private MallShopCommonAdapter mMallShopCommonAdapter;
    private InviteStandardListAdapter mInviteStandardListAdapter;
    private LeaseShopListAdapter mLeaseShopListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_mall_shop_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mIvRightimg.setVisibility(View.VISIBLE);
        mIvRightimg.setImageDrawable(getResources().getDrawable(R.drawable.product_screen));
        // Api posts its replies to handler, so it has to exist before the brand request below and
        // before onResume calls initApi.
        mApi = new Api(handler, this);
        // 54 is the code the handler's brand case switches on; brands load only here, not on each
        // resume.
        mApi.getBrandQuery(54, 0, 0);//品牌接口
        mSmartRefresh.setOnLoadMoreListener(this);
        mSmartRefresh.setOnRefreshListener(this);
        // Only an explicit "1" sets isSell to "1"; any other non-empty value gives "0", and a
        // missing extra keeps the default "0".
        if (ObjectUtils.isNotEmpty(getIntent().getStringExtra("isSell"))) {
            if (getIntent().getStringExtra("isSell").equals("1")) {
                isSell = "1";
            } else {
                isSell = "0";
            }
        }
        // The "type" extra is compared with equals without a null check here and in most methods,
        // so callers have to pass it. Types 1 and 2 share the common adapter, 4 uses the invite
        // adapter and 3 the lease adapter; the handler fills the adapter picked by the same
        // values.
        if (getIntent().getStringExtra("type").equals("1")) {
            initCommonRv();//初始化推荐商品
            mTvTitle.setText(getIntent().getStringExtra("title"));
        } else if (getIntent().getStringExtra("type").equals("2")) {
            initCommonRv();//初始化推荐商品
            mTvTitle.setText(getIntent().getStringExtra("title"));
        } else if (getIntent().getStringExtra("type").equals("4")) {
            initInviteStandardRv();//初始化约标
            mTvTitle.setText(getIntent().getStringExtra("title"));
        } else if (getIntent().getStringExtra("type").equals("3")) {
            initLeaseRv();//初始化租赁
            mTvTitle.setText(getIntent().getStringExtra("title"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initViews, so page 1 with the
        // current filters replaces the list each time the screen returns (a later page would be
        // appended again).
        page = 1;
        initApi();
    }

    /**
     * Builds one list request from the intent extras plus the current page, sort and filter
     * fields; 7 matches the handler's product-list case. Type 3 goes to the lease query, which
     * takes two extra empty-string arguments, and every other type goes to the product query with
     * the productType extra.
     */
    private void initApi() {
        if (getIntent().getStringExtra("type").equals("3")) {
            mApi.getLeaseProductQuery(7,
                    orders, getIntent().getStringExtra("keyword"), page, pageSize, lowPrice, highPrice, brandId,
                    "", "", getIntent().getStringExtra("classId"),getIntent().getStringExtra("parentClassId"));//商品列表
        } else {
            mApi.getProductQuery(7, getIntent().getStringExtra("productType"), orders, getIntent().getStringExtra("keyword"), page, pageSize, lowPrice, highPrice, brandId, getIntent().getStringExtra("classId"),getIntent().getStringExtra("parentClassId"));//商品列表
        }
    }

    /**
     * 初始化邀标
     */
    private void initInviteStandardRv() {
        // Two columns; setHasFixedSize(false) lets the grid's size follow its content as pages
        // load.
        mRvShop.setLayoutManager(new GridLayoutManager(this, 2));
        mRvShop.setHasFixedSize(false);
        mInviteStandardListAdapter = new InviteStandardListAdapter(null);
        mRvShop.setAdapter(mInviteStandardListAdapter);
        // bindToRecyclerView has to run before setEmptyView(int), which inflates empty_shop into
        // the bound list; the empty view shows until a reply brings items.
        mInviteStandardListAdapter.bindToRecyclerView(mRvShop);
        mInviteStandardListAdapter.setEmptyView(R.layout.empty_shop);
        // Opens the detail screen for the tapped item's id with type "2" and mallType "4".
        mInviteStandardListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MallShopListActivity.this, ShopDetailActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("id", mInviteStandardListAdapter.getData().get(position).getId());
                intent.putExtra("mallType", "4");
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化租赁
     */
    private void initLeaseRv() {
        mRvShop.setLayoutManager(new GridLayoutManager(this, 2));
        mRvShop.setHasFixedSize(false);
        mLeaseShopListAdapter = new LeaseShopListAdapter(null);
        mRvShop.setAdapter(mLeaseShopListAdapter);
        mLeaseShopListAdapter.bindToRecyclerView(mRvShop);
        mLeaseShopListAdapter.setEmptyView(R.layout.empty_shop);
        // Opens the detail screen for the tapped lease item's id with type "4" and mallType "3".
        mLeaseShopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MallShopListActivity.this, ShopDetailActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("id", mLeaseShopListAdapter.getData().get(position).getId());
                intent.putExtra("mallType", "3");
                startActivity(intent);
            }
        });

    }

    /**
     * 初始化推荐商品
     */
    private void initCommonRv() {
        mRvShop.setLayoutManager(new GridLayoutManager(this, 2));
        mRvShop.setHasFixedSize(false);
        mMallShopCommonAdapter = new MallShopCommonAdapter(null);
        mRvShop.setAdapter(mMallShopCommonAdapter);
        mMallShopCommonAdapter.bindToRecyclerView(mRvShop);
        mMallShopCommonAdapter.setEmptyView(R.layout.empty_shop);
        mMallShopCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MallShopListActivity.this, ShopDetailActivity.class);
                // The detail extras follow the list type: list type 1 sends type "6" with mallType
                // "1", and list type 2 sends type "5" with mallType "2".
                if (getIntent().getStringExtra("type").equals("1")) {
                    intent.putExtra("type", "6");
                    intent.putExtra("mallType", "1");
                } else if (getIntent().getStringExtra("type").equals("2")) {
                    intent.putExtra("type", "5");
                    intent.putExtra("mallType", "2");
                }
                intent.putExtra("id", mMallShopCommonAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Built with the looper of the thread that constructs the activity, so replies are handled
     * where views can be touched. A message with arg1 of -1 is skipped, and returning false lets
     * Handler.handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 7://商品列表
                        mMallShopListDTO = mGson.fromJson(msg.obj.toString(), MallShopListDTO.class);
                        // Status "0" takes the path that fills the list; any other status shows
                        // the reply's error text in a toast.
                        if (mMallShopListDTO.getStatus().equals("0")) {
                            // Page 1 replaces the adapter's data and any later page is appended,
                            // which is why every caller sets page before initApi.
                            if (page == 1) {
                                if (getIntent().getStringExtra("type").equals("1")) {
                                    mMallShopCommonAdapter.setNewData(mMallShopListDTO.getData().getList());
                                } else if (getIntent().getStringExtra("type").equals("2")) {
                                    mMallShopCommonAdapter.setNewData(mMallShopListDTO.getData().getList());
                                } else if (getIntent().getStringExtra("type").equals("4")) {
                                    mInviteStandardListAdapter.setNewData(mMallShopListDTO.getData().getList());
                                } else if (getIntent().getStringExtra("type").equals("3")) {
                                    mLeaseShopListAdapter.setNewData(mMallShopListDTO.getData().getList());
                                }
                            } else {
                                if (getIntent().getStringExtra("type").equals("1")) {
                                    mMallShopCommonAdapter.addData(mMallShopListDTO.getData().getList());
                                    mMallShopCommonAdapter.notifyDataSetChanged();
                                } else if (getIntent().getStringExtra("type").equals("2")) {
                                    mMallShopCommonAdapter.addData(mMallShopListDTO.getData().getList());
                                    mMallShopCommonAdapter.notifyDataSetChanged();
                                } else if (getIntent().getStringExtra("type").equals("4")) {
                                    mInviteStandardListAdapter.addData(mMallShopListDTO.getData().getList());
                                    mInviteStandardListAdapter.notifyDataSetChanged();
                                } else if (getIntent().getStringExtra("type").equals("3")) {
                                    mLeaseShopListAdapter.addData(mMallShopListDTO.getData().getList());
                                    mLeaseShopListAdapter.notifyDataSetChanged();
                                }
                            }
                            // 总页数，含最后一页不满的情况
                            mTotal = Math.ceil(mMallShopListDTO.getData().getTotalCount() / (double) pageSize);
                            // Both indicators are ended because the same reply can answer either a
                            // pull-to-refresh or a load-more.
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                        } else {
                            ToastUtils.showShort(mMallShopListDTO.getError());
                        }
                        break;
                    case 54://品牌接口
                        BrandDTO brandDTO = mGson.fromJson(msg.obj.toString(), BrandDTO.class);
                        if (brandDTO.getStatus().equals("0")) {
                            // Each brand's name and id go in at the same index, building the
                            // parallel lists the filter chooser reads; the popup shows whatever
                            // brands have arrived by the time it opens.
                            for (int i = 0; i < brandDTO.getData().getList().size(); i++) {
                                mBrandData.add(brandDTO.getData().getList().get(i).getBrandName());
                                mBrandId.add(brandDTO.getData().getList().get(i).getId());
                            }
                        } else {
                            ToastUtils.showShort(brandDTO.getError());
                        }
                        break;
                }
            }
            return false;
        }
    });

    /**
     * Each sort tab sets page to 1 first, so the reply to the request its method sends replaces
     * the grid instead of being appended.
     */
    @OnClick({R.id.ll_back, R.id.iv_rightimg, R.id.tv_all, R.id.tv_sale, R.id.tv_pop, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_rightimg:
                showPopupWindow();
                break;
            case R.id.tv_all:
                page = 1;
                initAll();
                break;
            case R.id.tv_sale:
                page = 1;
                initSale();
                break;
            case R.id.tv_pop:
                page = 1;
                initPop();
                break;
            case R.id.tv_price:
                page = 1;
                initprice();
                break;

        }
    }

    /**
     * 显示弹窗
     */
    public void showPopupWindow() {
        // A new popup and content view are built on every open; only brandId, lowPrice and
        // highPrice carry over from one opening to the next.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_filter, null);
        mPopWindow = new PopupWindow(contentView, 1100, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setFocusable(true);
        // The activity window is dimmed to 0.4 alpha while the popup shows, and the dismiss
        // listener puts it back to 1, including when an outside tap closes the popup.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        MultiLineChooseLayout mMclBrand = contentView.findViewById(R.id.mcl_brand);
        Button btnClear = contentView.findViewById(R.id.btn_clear);
        Button btnSubmit = contentView.findViewById(R.id.btn_submit);
        EditText mEdtLow = contentView.findViewById(R.id.edt_low);
        EditText mEdtHigh = contentView.findViewById(R.id.edt_high);
        mMclBrand.setList(mBrandData);
        mMclBrand.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int index, String item) {
                // Tapping a brand only stores its id, and nothing is requested until submit. The
                // index is used directly on mBrandId, which lines up with the mBrandData shown in
                // the chooser.
                brandId = mBrandId.get(index);
            }
        });
        // Clear empties the chooser and both price fields, copies the now-empty texts into
        // lowPrice and highPrice, drops the brand and reloads page 1 before closing.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMclBrand.cancelAllSelectedItems();
                mEdtLow.setText("");
                mEdtLow.setHint("最低价");
                mEdtHigh.setText("");
                mEdtHigh.setHint("最高价");
                lowPrice = mEdtLow.getText().toString();
                highPrice = mEdtHigh.getText().toString();
                brandId = "";
                page = 1;
                initApi();
                mPopWindow.dismiss();
            }
        });
        // Submit sends the price texts exactly as typed, empty ones included, together with the
        // brand already picked, then reloads from page 1.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowPrice = mEdtLow.getText().toString();
                highPrice = mEdtHigh.getText().toString();
                page = 1;
                initApi();
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_mall_shop_list, null);
        // With Gravity.RIGHT and zero offsets, the full-height popup sits against the right edge.
        mPopWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 0);

    }

    /**
     * 全部
     */
    private void initAll() {
        mTvAll.setTextColor(getResources().getColor(R.color.main_color));
        mTvSale.setTextColor(getResources().getColor(R.color.color_999999));
        mTvPop.setTextColor(getResources().getColor(R.color.color_999999));
        mTvPrice.setTextColor(getResources().getColor(R.color.color_999999));
        mTvSale.setText(R.string.sale_bottom);
        mTvPrice.setText(R.string.price_bottom);
        mTvPop.setText(R.string.popularity_bottom);
        // Both branches clear orders, so only the arrow label alternates, and the request is sent
        // with no sort field.
        if (all == 1) {
            mTvAll.setText(R.string.all_bottom);
            all = 2;
            orders = "";
        } else if (all == 2) {
            mTvAll.setText(R.string.all_top);
            all = 1;
            orders = "";
        }
        initApi();
    }

    /**
     * 销量
     */
    private void initSale() {
        mTvAll.setTextColor(getResources().getColor(R.color.color_999999));
        mTvSale.setTextColor(getResources().getColor(R.color.main_color));
        mTvPop.setTextColor(getResources().getColor(R.color.color_999999));
        mTvPrice.setTextColor(getResources().getColor(R.color.color_999999));
        mTvAll.setText(R.string.all_bottom);
        mTvPrice.setText(R.string.price_bottom);
        mTvPop.setText(R.string.popularity_bottom);
        // Starting from 1, a tap shows sale_bottom and sorts descending, and the next tap shows
        // sale_top and sorts ascending. Lease lists (type 3) sort on purchaseQuantity and the
        // others on hasSold, so two taps on a non-lease list give ",hasSold desc" then ",hasSold
        // asc".
        if (sale == 1) {
            mTvSale.setText(R.string.sale_bottom);
            sale = 2;
            if (getIntent().getStringExtra("type").equals("3")) {
                orders = ",purchaseQuantity desc";
            } else {
                orders = ",hasSold desc";
            }
        } else if (sale == 2) {
            mTvSale.setText(R.string.sale_top);
            sale = 1;
            if (getIntent().getStringExtra("type").equals("3")) {
                orders = ",purchaseQuantity asc";
            } else {
                orders = ",hasSold asc";
            }
        }
        initApi();
    }

    /**
     * 人气
     */
    private void initPop() {
        mTvAll.setTextColor(getResources().getColor(R.color.color_999999));
        mTvSale.setTextColor(getResources().getColor(R.color.color_999999));
        mTvPop.setTextColor(getResources().getColor(R.color.main_color));
        mTvPrice.setTextColor(getResources().getColor(R.color.color_999999));
        mTvSale.setText(R.string.sale_bottom);
        mTvPrice.setText(R.string.price_bottom);
        mTvAll.setText(R.string.all_bottom);
        // Same toggle as the sales tab, using the popularity field for every list type.
        if (pop == 1) {
            mTvPop.setText(R.string.popularity_bottom);
            pop = 2;
            if (getIntent().getStringExtra("type").equals("3")) {
                orders = ",popularity desc";
            } else {
                orders = ",popularity desc";
            }
        } else if (pop == 2) {
            mTvPop.setText(R.string.popularity_top);
            pop = 1;
            if (getIntent().getStringExtra("type").equals("3")) {
                orders = ",popularity asc";
            } else {
                orders = ",popularity asc";
            }
        }
        initApi();
    }

    /**
     * 价格
     */
    private void initprice() {
        mTvAll.setTextColor(getResources().getColor(R.color.color_999999));
        mTvSale.setTextColor(getResources().getColor(R.color.color_999999));
        mTvPop.setTextColor(getResources().getColor(R.color.color_999999));
        mTvPrice.setTextColor(getResources().getColor(R.color.main_color));
        mTvSale.setText(R.string.sale_bottom);
        mTvAll.setText(R.string.all_bottom);
        mTvPop.setText(R.string.popularity_bottom);
        // Lease lists sort on sellingPrice and the others on sellPrice. Tapping another tab in
        // between leaves price where it was, so the next price tap carries on the alternation.
        if (price == 1) {
            mTvPrice.setText(R.string.price_bottom);
            price = 2;
            if (getIntent().getStringExtra("type").equals("3")) {
                orders = ",sellingPrice desc";
            } else {
                orders = ",sellPrice desc";
            }
        } else if (price == 2) {
            mTvPrice.setText(R.string.price_top);
            price = 1;
            if (getIntent().getStringExtra("type").equals("3")) {
                orders = ",sellingPrice asc";
            } else {
                orders = ",sellPrice asc";
            }
        }
        initApi();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page only while page is below the total from the last reply. With
        // mTotal 3, pulls request pages 2 and 3, and a further pull only ends the indicator.
        if (page < mTotal) {
            page = page + 1;
            initApi();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the visible adapter before requesting page 1; any type other than 3 or 4 is
        // treated as the common list.
        page = 1;
        if (getIntent().getStringExtra("type").equals("4")) {
            mInviteStandardListAdapter.setNewData(null);
        } else if (getIntent().getStringExtra("type").equals("3")) {
            mLeaseShopListAdapter.setNewData(null);
        } else {
            mMallShopCommonAdapter.setNewData(null);
        }
        initApi();
    }
}
