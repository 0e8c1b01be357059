/*
 * Shows one product's detail screen and takes the user from it to a cart, an order page, a share
 * sheet or a chat page. The launching intent's "type", "mallType" and "id" extras choose which
 * detail request is sent, which sections are visible, which web pages load and which purchase path
 * the buttons follow. Server replies reach the handler as messages keyed by request code. Code 22
 * fills the shared product, SKU and spec state that the spec panel, EventBus spec events and the
 * confirm step then read. The chosen path and spec travel between these steps in
 * choose_cart_or_buy, specIds, sold_out and the sku fields.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.DoubleUtil;
import com.renlerix.rentalmall.conpoment.utils.GlideCommonLoader;
import com.renlerix.rentalmall.conpoment.utils.WebViewManager;
import com.renlerix.rentalmall.conpoment.widget.RoundImageView;
import com.renlerix.rentalmall.conpoment.widget.TabWithScrollView;
import com.renlerix.rentalmall.entity.ChatUrlDTO;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.EventBusCarrier;
import com.renlerix.rentalmall.entity.IsCollectionDTO;
import com.renlerix.rentalmall.entity.ProductDetailDTO;
import com.renlerix.rentalmall.entity.QuestionOne;
import com.renlerix.rentalmall.entity.QuestionTwo;
import com.renlerix.rentalmall.entity.SumRecommedValuesDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.adapter.QuestionAdapter;
import com.renlerix.rentalmall.view.main.adapter.SpecskuRecAdapter;
import com.renlerix.rentalmall.view.mine.activity.LeaseListActivity;
import com.renlerix.rentalmall.view.mine.activity.LoginActivity;
import com.renlerix.rentalmall.view.mine.activity.MineConsumerCardActivity;
import com.renlerix.rentalmall.view.mine.activity.ShopCartActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailActivity extends BaseActivity {
    private static final String TAG = "ShopDetailActivity";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tabs_scrollview)
    TabWithScrollView mTabsScrollview;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    /**
     * Detail section's web page. initViews turns on JavaScript and adaptive sizing, and
     * initWebDate loads the product page into it.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_bottom_collection)
    ImageView mIvBottomCollection;
    Banner mBanner;
    @BindView(R.id.tv_now_price)
    TextView mTvNowPrice;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.tv_amount_stock)
    TextView mTvAmountStock;
    @BindView(R.id.tv_month_sale)
    TextView mTvMonthSale;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_accident)
    LinearLayout mLlAccident;
    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.btn_add_shopcart)
    Button mBtnAddShopCart;
    @BindView(R.id.btn_cash_buy)
    Button mBtnCashBuy;
    @BindView(R.id.btn_consumption_buy)
    Button mBtnConsumptionBuy;
    @BindView(R.id.btn_vip_buy)
    Button mBtnVipBuy;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.ll_buy_or_car)
    LinearLayout mLlBuyOrCar;
    /**
     * Dimming layer shown together with the spec panel (mRvSpec). Every path that hides one hides
     * the other, and tapping the layer closes both.
     */
    @BindView(R.id.view_shade)
    View mVvShade;
    /**
     * Price line inside the spec panel. It is rewritten on each spec choice as a rush price, a
     * points amount or a sell price, depending on choose_cart_or_buy.
     */
    @BindView(R.id.tv_sell_price2)
    TextView mSellPrice2;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    /**
     * Spec and purchase panel, opened by initAddShopCart or the consumption branch of
     * initButtonBuy. It is hidden again after any confirm, close or shade tap.
     */
    @BindView(R.id.rv_spec)
    RelativeLayout mRvSpec;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_cut)
    TextView mTvCut;
    @BindView(R.id.tv_plus)
    TextView mTvPlus;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;
    @BindView(R.id.ll_common)
    LinearLayout mLlCommon;
    @BindView(R.id.ll_myj)
    LinearLayout mLlMyj;
    @BindView(R.id.ll_lease)
    LinearLayout mLlLease;
    @BindView(R.id.ll_shopcart)
    LinearLayout mLlShopcart;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.iv_bzfw_logo)
    ImageView mIvTwo;
    @BindView(R.id.iv_seven_logo)
    ImageView mIvThree;
    @BindView(R.id.tv_shop_describe)
    TextView mTvShopDescribe;
    @BindView(R.id.tv_buy_read)
    TextView mTvBuyRead;
    @BindView(R.id.ll_shop_detail_three)
    LinearLayout mLlShopDetailThree;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_label_one)
    TextView mTvLabelOne;
    @BindView(R.id.tv_label_two)
    TextView mTvLabelTwo;
    @BindView(R.id.tv_label_three)
    TextView mTvLabelThree;
    @BindView(R.id.tv_label_four)
    TextView mTvLabelFour;
    @BindView(R.id.tv_label_five)
    TextView mTvLabelFive;
    @BindView(R.id.tv_label_six)
    TextView mTvLabelSix;
    @BindView(R.id.ll_shop_detail_two)
    LinearLayout mLlShopDetailTwo;
    /**
     * Chip row of lease or refund terms filled by initMclTime. The chosen chip sets chooseTime,
     * the divisor for every per-month figure.
     */
    @BindView(R.id.mcl_time)
    MultiLineChooseLayout mMclTime;
    @BindView(R.id.tv_month_lease_price)
    TextView mTvMonthLeasePrice;
    @BindView(R.id.tv_all_lease_price)
    TextView mTvAllLeasePrice;
    @BindView(R.id.tv_my_lease)
    TextView mTvLeaseSale;
    @BindView(R.id.tv_lease_marketprice)
    TextView mTvLeaseMarketprice;
    @BindView(R.id.iv_integral_logo)
    ImageView mIvIntegralLogo;
    @BindView(R.id.ll_shop_detail_one)
    LinearLayout mLlShopDetailOne;
    @BindView(R.id.tv_lease_time)
    TextView mTvLeaseTime;
    @BindView(R.id.view_coupon_line)
    View mVvCouponLine;
    @BindView(R.id.rl_consumption_title)
    RelativeLayout mRlConsumptionTitle;
    @BindView(R.id.iv_consumption_pic)
    RoundImageView mIvConsumptionPic;
    @BindView(R.id.iv_lease_spec_pic)
    RoundImageView mIvLeaseSpecPic;
    @BindView(R.id.iv_spec_pic)
    RoundImageView mIvSpecPic;
    @BindView(R.id.tv_sale)
    TextView mTvShopDetail;
    @BindView(R.id.tv_kd)
    TextView mTvKd;
    @BindView(R.id.tv_consumption_name)
    TextView mTvConsumptionName;
    @BindView(R.id.tv_consumption_price)
    TextView mTvConsumptionPrice;
    @BindView(R.id.ll_consumption_tip)
    LinearLayout mLlConsumptionTip;
    @BindView(R.id.tv_consumption_tip_one)
    TextView mTvConsumptionTipOne;
    @BindView(R.id.tv_consumption_tip_two)
    TextView mTvConsumptionTipTwo;
    @BindView(R.id.tv_consumption_tip_three)
    TextView mTvConsumptionTipThree;
    @BindView(R.id.ll_consumption_button)
    LinearLayout mLlConsumptionButton;
    @BindView(R.id.ll_cod_lease)
    LinearLayout mLlLeaseTitle;
    @BindView(R.id.ll_deposit)
    LinearLayout mLlDeposit;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.ll_invite_standard)
    LinearLayout mLlInviteStandard;
    @BindView(R.id.ll_lease_tip)
    LinearLayout mLlLeaseDescription;
    @BindView(R.id.ll_lease_step)
    LinearLayout mLlLeaseStep;
    /**
     * Countdown row for limited-time sales. initVisibility hides it for every type except "1".
     */
    @BindView(R.id.iv_limit)
    LinearLayout mLlLimitTime;
    @BindView(R.id.cv_seckill)
    CountdownView mCvSeckill;
    @BindView(R.id.tv_startOrEnd)
    TextView mTvStartOrEnd;
    @BindView(R.id.ll_my_card)
    LinearLayout mLlMyCard;
    @BindView(R.id.ll_my_lease)
    LinearLayout mLlMyLease;
    @BindView(R.id.ll_invite_not)
    LinearLayout mLlInviteNot;
    @BindView(R.id.tv_invite_now_value)
    TextView mTvNowInvite;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteStandCode;
    @BindView(R.id.iv_accident_rule)
    ImageView mIvAccidentRule;
    ImageView mCheckAccident;
    ImageView mIvCollection;
    LinearLayout mLlCollection;
    LinearLayout mLlTop;
    TextView mName;
    RelativeLayout mRelative1;
    TextView mTvAccident;
    TextView mTvBuyoutLeasePrice;
    /**
     * Tab titles, added in this order by initHead. The three anchor sections there are registered
     * in the same order, so reordering one list needs the other reordered too.
     */
    String[] tabList = new String[]{"商品", "参数", "详情"};
    private QuestionAdapter adapter;
    /**
     * Question list built by generateData. Each entry is a question with its answer as a single
     * child.
     */
    private ArrayList<MultiItemEntity> multiList = new ArrayList<>();
    private ProductDetailDTO mProductDetailDTO;
    /**
     * Spec groups from the detail reply, each with child options. setSkuBeanData flips their click
     * flags before handing the groups to the spec adapter.
     */
    private List<ProductDetailDTO.DataBean.SkuSpecsBean> skuSpecsBeanList = new ArrayList<>();
    /**
     * Purchasable SKUs from the detail reply. Each has a comma-separated specIds string that spec
     * events are matched against as a whole. An empty list means the product is bought without
     * choosing a spec, and the confirm step then skips the spec check.
     */
    private List<ProductDetailDTO.DataBean.SkuListBean> specsBeanList = new ArrayList<>();
    private PopupWindow mPopWindow;
    private SpecskuRecAdapter mSpecskuRecAdapter;
    /**
     * Spec id string of the last spec event, or empty until one arrives. When SKUs exist,
     * initSpecSure refuses to continue while it is empty, and initAddShopCart uses it to decide
     * whether to preselect the first SKU.
     */
    private String specIds = "";
    /**
     * Id, display text and prices of the matched SKU, set by handleEvent. Empty strings mean no
     * SKU was matched, and the confirm step then falls back to product-level values.
     */
    private String skuId = "";
    private String skuName = "";
    /**
     * Price of the chosen SKU in the unit of the current path: sum rent for lease, rush price for
     * code "6", points for code "4", otherwise sell price. It is stored as text by concatenation.
     */
    private String skuSalePrice = "";
    private String skuSellingPrice = "";
    /**
     * Total lease price of the chosen SKU. The term chips divide it by the months when it is set,
     * and divide the product-level selling price otherwise.
     */
    private String allLeasePrice = "";
    private String accident = "";
    private String discount = "";
    private String deposit = "";
    private String imgurl = "";
    private String monthLeasePrice = "";
    private String buyoutLeasePrice = "";
    /**
     * Stock flag: "1" when the chosen spec matches no SKU or the product has no stock, "2" when
     * the product can be bought. The confirm step refuses purchases on "1", and the term chips
     * show "/" instead of a monthly price.
     */
    private String sold_out = "";
    /**
     * Term lengths as month strings, in chip order, so a chip position indexes straight into this
     * list.
     */
    private List<String> mTermTime = new ArrayList<>();
    /**
     * Purchase path chosen by the last button: "1" add to cart, "2" cash buy, "3" lease, "4"
     * points exchange, "5" ordinary buy, "6" rush-sale buy. It decides both the price wording in
     * the spec panel and the branch taken in initSpecSure.
     */
    private String choose_cart_or_buy;
    /**
     * Chosen term in months. It stays 1 until initMclTime sets it from the first term, and it is
     * the divisor for monthly lease prices and consumption refund amounts.
     */
    private int chooseTime = 1;
    /**
     * Quantity shown in tv_count. The minus and plus handlers re-read it from the text before
     * changing it, so the text view and this field stay equal.
     */
    private int mcount = 1;
    /**
     * Order lines as JSON strings handed to the confirm activities under "selectList". Buy paths
     * append to it. onResume empties it, so lines from an earlier visit are not sent again.
     */
    private ArrayList<String> selectShop = new ArrayList();
    private Context mContext;
    /**
     * Always two decimals, e.g. 100 formats as "100.00"; used for refund amounts and rush-sale
     * savings.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Banner image URLs and their ids as parallel lists, refilled on every detail reply.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private PopupWindow mShopPopupWindow;
    private WebView mShopWebView;
    /**
     * Rush-sale state read by initButtonBuy: "0" ended, "1" running, "2" not started. It starts at
     * "2", so a buy tap before the detail reply arrives reports the sale as not started.
     */
    private String limitType = "2";
    private IsCollectionDTO mIsCollectionDTO;
    /**
     * Invite points the product requires, and the points the user owns (from reply 71). They are
     * compared as doubles in initProductData.
     */
    private String shopInvitationValue;
    private String sumInvitationValue;
    /**
     * Receives every API reply. Api is built with this handler, and the first argument of each
     * request is the code its reply carries in msg.what. A reply with arg1 of -1 is dropped before
     * any parsing. Each case parses msg.obj with Gson, treats status "0" as success and otherwise
     * shows the server's error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 22:
                    mProductDetailDTO = mGson.fromJson(msg.obj.toString(), ProductDetailDTO.class);
                    if (mProductDetailDTO.getStatus().equals("0")) {
                        // Both SKU lists are replaced outright, so a reload after a cart add does
                        // not keep the previous reply's lists.
                        skuSpecsBeanList = mProductDetailDTO.getData().getSkuSpecs();
                        specsBeanList = mProductDetailDTO.getData().getSkuList();
                        // Each optional block is built only when its list is non-empty. This lets
                        // initMclTime read the first term without a bounds check.
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getRentalProcessList()))
                            initLeaseStep();
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getCommonProblemList()))
                            initRvQuestion();
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getLeaseTermList()))
                            initMclTime();
                        // Cleared first because code 22 can arrive again after a cart add; without
                        // this the banner would show every image twice.
                        imgs.clear();
                        ids.clear();
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getImgList())) {
                            for (int i = 0; i < mProductDetailDTO.getData().getImgList().size(); i++) {
                                imgs.add(mProductDetailDTO.getData().getImgList().get(i).getImgUrl());
                                ids.add(mProductDetailDTO.getData().getImgList().get(i).getId());
                            }
                        }
                        // The banner and product data come last. By then initMclTime has set
                        // chooseTime, so the consumption refund tip in initProductData is computed
                        // from the first term rather than the default 1.
                        initBanner(mProductDetailDTO);
                        initProductData();
                    } else {
                        ToastUtils.showShort(mProductDetailDTO.getError());
                    }
                    break;
                case 23:
                    CommonDTO mCommonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (mCommonDTO.getStatus().equals("0")) {
                        ToastUtils.showShort("添加成功");
                        // On a successful cart add the panel closes, and initApi re-requests the
                        // detail so the stock figures follow the server.
                        mVvShade.setVisibility(View.GONE);
                        mRvSpec.setVisibility(View.GONE);
                        initApi();
                    } else {
                        ToastUtils.showShort(mCommonDTO.getError());
                    }
                    break;
                case 25:
                    // Kept in a field because the collection tap reads it to choose between the
                    // add request and the cancel request.
                    mIsCollectionDTO = mGson.fromJson(msg.obj.toString(), IsCollectionDTO.class);
                    if (mIsCollectionDTO.getStatus().equals("0")) {
                        if (mIsCollectionDTO.isData()) {
                            mIvBottomCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_collection));
                        } else {
                            mIvBottomCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselect_collection));
                        }
                    } else {
                        ToastUtils.showShort(mIsCollectionDTO.getError());
                    }
                    break;
                case 26:
                    CommonDTO mCommonDTO1 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (mCommonDTO1.getStatus().equals("0")) {
                        ToastUtils.showShort("收藏成功");
                        // After adding or removing, the state is queried again instead of flipping
                        // the icon locally, so the icon and mIsCollectionDTO always come from the
                        // server's answer.
                        isCollection();
                    } else {
                        ToastUtils.showShort(mCommonDTO1.getError());
                    }
                    break;
                case 27:
                    CommonDTO dto = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    if (dto.getStatus().equals("0")) {
                        ToastUtils.showShort("取消收藏成功");
                        isCollection();
                    } else {
                        ToastUtils.showShort(dto.getError());
                    }
                    break;
                case 71:
                    SumRecommedValuesDTO sumDTO = mGson.fromJson(msg.obj.toString(), SumRecommedValuesDTO.class);
                    if (sumDTO.getStatus().equals("0")) {
                        // Stored as text and later parsed with Double.valueOf in the
                        // invite-standard branch of initProductData.
                        sumInvitationValue = sumDTO.getData().getSumInvitationValue();
                        mTvNowInvite.setText("当前拥有" + sumInvitationValue + "邀请分");
                    } else {
                        ToastUtils.showShort(sumDTO.getError());
                    }
                    break;
                case 113:
                    ChatUrlDTO dto1 = mGson.fromJson(msg.obj.toString(), ChatUrlDTO.class);
                    if (dto1.getStatus().equals("0")) {
                        // Reply 113 carries a chat page URL, which is opened in
                        // CustomerWebviewActivity under the "url" extra.
                        Intent intent = new Intent(ShopDetailActivity.this, CustomerWebviewActivity.class);
                        intent.putExtra("url", dto1.getData());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(dto1.getError());
                    }
                    break;
            }
        }

    };

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_detail;
    }



    @Override
    protected void initViews() {
        // Api must exist before any request is sent. It routes each reply back into handler under
        // the code passed with the request.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // JavaScript and network images are turned on before initWebDate loads the detail page, so
        // the page can run scripts and show pictures from its first load.
        new WebViewManager(mWebView).enableAdaptive();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        initWebDate();
        // initHead runs initVisibility before wiring the tabs, and recyclerConfig attaches the
        // spec adapter before any detail reply can fill it.
        initHead();
        recyclerConfig();
        // Registered here and unregistered in onDestroy, so handleEvent receives spec events only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        // The intent type picks the detail endpoint: "4" lease, "3" consumption package, "1"
        // limited-time sale, any other value the ordinary product request. All four reply under
        // code 22, so one handler case builds the screen.
        if (getIntent().getStringExtra("type").equals("4")) {
            initLeaseApi();
        } else if (getIntent().getStringExtra("type").equals("3")) {
            initConsumptionApi();
        } else if (getIntent().getStringExtra("type").equals("1")) {
            initLimitApi();
        } else {
            // Replies come back in request order: the user's invite points are needed by the time
            // an invite-standard product's detail is shown.
            userRecommedValues();
            initApi();
        }
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return to this screen. Collection state and invite
        // points are therefore fetched again after a login or after another page changed them.
        super.onResume();
        isCollection();
        userRecommedValues();
        selectShop.clear();
    }

    /**
     * Sets the six service labels and their icons for the intent type and loads the product page.
     * The page's own type parameter differs from the intent type: intent "1" sends 3, "2", "5" and
     * "6" send 1, "3" sends 4, "4" sends 2. The parameters popup in onViewClicked uses the same
     * mapping with displayType 2. A type outside "1" to "6" matches no case, so the labels keep
     * their layout text and no page is loaded.
     */
    private void initWebDate() {
        switch (getIntent().getStringExtra("type")) {
            case "1": {
                mTvLabelOne.setText("顺丰包邮");
                mTvLabelTwo.setText("正品保障");
                mTvLabelThree.setText("海外直采");
                mTvLabelFour.setText("售后承诺");
                mTvLabelFive.setText("3C数码无忧购");
                mTvLabelSix.setText("不支持七天退换");
                mIvTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_zpbz));
                mIvThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_hwzc));
                mWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/product-details.html?id=" + getIntent().getStringExtra("id") + "&type=" + "3" + "&displayType=" + "1");
            }
            break;
            case "4": {
                mTvLabelOne.setText("顺丰包邮");
                mTvLabelTwo.setText("信用免押");
                mTvLabelThree.setText("月付无忧");
                mTvLabelFour.setText("全程维护");
                mTvLabelFive.setText("隐私保障");
                mTvLabelSix.setText("3C数码无忧购");
                mWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/product-details.html?id=" + getIntent().getStringExtra("id") + "&type=" + "2" + "&displayType=" + "1");
            }
            break;
            case "3": {
                mTvLabelOne.setText("会员先享");
                mTvLabelTwo.setText("实惠放心");
                mTvLabelThree.setText("按月充值");
                mTvLabelFour.setText("正品保障");
                mTvLabelFive.setText("隐私保障");
                mTvLabelSix.setText("假一赔十");
                mIvOne.setImageDrawable(getResources().getDrawable(R.drawable.icon_detail_hyxx));
                mIvTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_fxsh));
                mIvThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_chongzhi));
                mWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/product-details.html?id=" + getIntent().getStringExtra("id") + "&type=" + "4" + "&displayType=" + "1");
            }
            break;
            case "2": {
                mTvLabelOne.setText("顺丰包邮");
                mTvLabelTwo.setText("正品保障");
                mTvLabelThree.setText("海外直采");
                mTvLabelFour.setText("售后承诺");
                mTvLabelFive.setText("3C数码无忧购");
                mTvLabelSix.setText("不支持七天退换");
                mIvTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_zpbz));
                mIvThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_hwzc));
                mWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/product-details.html?id=" + getIntent().getStringExtra("id") + "&type=" + "1" + "&displayType=" + "1");
            }
            break;
            case "5": {
                mTvLabelOne.setText("顺丰包邮");
                mTvLabelTwo.setText("正品保障");
                mTvLabelThree.setText("海外直采");
                mTvLabelFour.setText("售后承诺");
                mTvLabelFive.setText("3C数码无忧购");
                mTvLabelSix.setText("不支持七天退换");
                mIvTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_zpbz));
                mIvThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_hwzc));
                mWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/product-details.html?id=" + getIntent().getStringExtra("id") + "&type=" + "1" + "&displayType=" + "1");
            }
            break;
            case "6": {
                mTvLabelOne.setText("顺丰包邮");
                mTvLabelTwo.setText("正品保障");
                mTvLabelThree.setText("海外直采");
                mTvLabelFour.setText("售后承诺");
                mTvLabelFive.setText("3C数码无忧购");
                mTvLabelSix.setText("不支持七天退换");
                mIvTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_zpbz));
                mIvThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_hwzc));
                mWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/product-details.html?id=" + getIntent().getStringExtra("id") + "&type=" + "1" + "&displayType=" + "1");
            }
            break;
        }

    }

    /**
     * Logged-out users get the unselected icon without any request. Logged-in users trigger reply
     * 25, which sets both the icon and mIsCollectionDTO for the next collection tap.
     */
    private void isCollection() {
        if (SPUtils.getInstance().getBoolean("islogin")) {
            mApi.getIsCollection(25, getIntent().getStringExtra("id"), getIntent().getStringExtra("mallType"));
        } else {
            mIvBottomCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselect_collection));
        }
    }

    /**
     * Logged-out users see zero points and sumInvitationValue stays unset. Logged-in users trigger
     * reply 71, which stores the owned points and updates the text.
     */
    private void userRecommedValues() {
        if (SPUtils.getInstance().getBoolean("islogin")) {
            mApi.getRecommendedValues(71);
        } else {
            mTvNowInvite.setText("当前拥有0邀请分");
        }
    }

    /**
     * The four detail loaders differ only in endpoint, and all pass code 22 and the intent's "id".
     * initApi is also the reload used after a successful cart add.
     */
    private void initApi() {
        mApi.getProductDetail(22, getIntent().getStringExtra("id"));
    }

    private void initLeaseApi() {
        mApi.getLeaseProductDetail(22, getIntent().getStringExtra("id"));
    }

    private void initConsumptionApi() {
        mApi.getConsumptionProductDetail(22, getIntent().getStringExtra("id"));
    }

    private void initLimitApi() {
        mApi.getLimitShopDetail(22, getIntent().getStringExtra("id"));
    }
    /**
     * Only switches sections on or off by intent type; any view a case does not touch keeps its
     * layout default. btn_buy is made visible for types "1" to "5", while type "6" shows
     * ll_shopcart and ll_buy_or_car instead. Type "3" also hides the web detail page and the
     * coupon row.
     */
    private void initVisibility() {
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "1": {
                mLlLeaseDescription.setVisibility(View.GONE);
                mBtnBuy.setVisibility(View.VISIBLE);
                mLlCommon.setVisibility(View.VISIBLE);
                mLlInviteStandard.setVisibility(View.GONE);
            }
            break;
            case "3": {
                mLlLimitTime.setVisibility(View.GONE);
                mLlLeaseDescription.setVisibility(View.GONE);
                mLlInviteStandard.setVisibility(View.GONE);
                mLlMyCard.setVisibility(View.VISIBLE);
                mBtnBuy.setVisibility(View.VISIBLE);
                mLlCommon.setVisibility(View.VISIBLE);
                mName.setVisibility(View.VISIBLE);
                mMclTime.setVisibility(View.VISIBLE);
                mLlCoupon.setVisibility(View.GONE);
                mVvCouponLine.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
            }
            break;
            case "4": {
                mLlLimitTime.setVisibility(View.GONE);

                mLlInviteStandard.setVisibility(View.GONE);
                mLlMyLease.setVisibility(View.VISIBLE);
                mBtnBuy.setVisibility(View.VISIBLE);
                mLlLease.setVisibility(View.VISIBLE);
                mName.setVisibility(View.VISIBLE);
                mMclTime.setVisibility(View.VISIBLE);
                mLlMyj.setVisibility(View.VISIBLE);
            }
            break;
            case "2": {
                mLlLimitTime.setVisibility(View.GONE);
                mLlLeaseDescription.setVisibility(View.GONE);
                mBtnBuy.setVisibility(View.VISIBLE);
                mLlCommon.setVisibility(View.VISIBLE);
                mLlCoupon.setVisibility(View.GONE);
                mVvCouponLine.setVisibility(View.GONE);
            }
            break;
            case "5": {
                mLlLimitTime.setVisibility(View.GONE);
                mLlLeaseDescription.setVisibility(View.GONE);
                mBtnBuy.setVisibility(View.VISIBLE);
                mLlCommon.setVisibility(View.VISIBLE);
                mLlCoupon.setVisibility(View.GONE);
                mVvCouponLine.setVisibility(View.GONE);
                mLlInviteStandard.setVisibility(View.GONE);
            }
            break;
            case "6": {
                mLlLimitTime.setVisibility(View.GONE);
                mLlInviteStandard.setVisibility(View.GONE);
                mLlLeaseDescription.setVisibility(View.GONE);
                mLlShopcart.setVisibility(View.VISIBLE);
                mLlBuyOrCar.setVisibility(View.VISIBLE);
                mLlCommon.setVisibility(View.VISIBLE);
                mLlCoupon.setVisibility(View.GONE);
                mVvCouponLine.setVisibility(View.GONE);
            }
            break;
        }
    }


    /**
     * 在轮播图添加图片
     */
    private void initBanner(ProductDetailDTO productDetailDTO) {
        // imgs is filled by the code-22 case before this runs. Autoplay is off and a numeric
        // indicator is used. A tap on any slide opens the full-screen viewer with the whole list,
        // whatever position was tapped.
        mBanner
                .setImageLoader(new GlideCommonLoader())
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .isAutoPlay(false)
                .setImages(imgs)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        showBannerPop(imgs);
                    }
                })
                .start();
    }

    private void showBannerPop(List<String> list) {
        // A new full-screen popup is built on each tap, and mPopWindow always refers to the latest
        // one.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_banner, null);
        mPopWindow = new PopupWindow(contentView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, false);
        mPopWindow.setContentView(contentView);
        mPopWindow.setFocusable(false);
        // The activity window is dimmed to 40% opacity while the popup shows. The dismiss listener
        // below restores full opacity, so every way of closing the popup also undoes the dimming.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        Banner mViewpager = contentView.findViewById(R.id.banner);
        RelativeLayout relativeLayout = contentView.findViewById(R.id.rl_main);
        // The viewer banner advances every 10 seconds; its click listener does nothing, so only a
        // tap on rl_main or outside the popup closes it.
        mViewpager.
                setImageLoader(new GlideCommonLoader()).
                setDelayTime(1000 * 10)//图片显示间隔时间
                .setImages(list)
                //设置轮播图事件监听
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();//启动轮播
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable, which PopupWindow relies on
        // to close on outside taps on older Android versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_shop_detail, null);
        mPopWindow.showAtLocation(rootView, Gravity.RIGHT, 0, 0);

    }

    /**
     * The three anchors are added in the same order as the tab titles (product, parameters,
     * details). setAnchorList and setupWithTabLayout then link the tab strip to those sections of
     * the scroll view.
     */
    private void initHead() {
        initVisibility();
        for (String aTabList : tabList) {
            mTabs.addTab(mTabs.newTab().setText(aTabList));
        }
        List<View> anchors = new LinkedList<>();
        anchors.add(mLlShopDetailOne);
        anchors.add(mLlShopDetailTwo);
        anchors.add(mLlShopDetailThree);

        mTabsScrollview.setAnchorList(anchors);
        mTabsScrollview.setupWithTabLayout(mTabs);
    }

    /**
     * Only intent types "4" and "3" build the term chips. Both select the first chip and set
     * chooseTime from it, so a monthly figure exists before any tap. Integer.valueOf throws on a
     * month string that is not a whole number, so the server's terms must be plain integers.
     */
    private void initMclTime() {


        if (getIntent().getStringExtra("type").equals("4")) {
            for (int i = 0; i < mProductDetailDTO.getData().getLeaseTermList().size(); i++) {
                mTermTime.add(mProductDetailDTO.getData().getLeaseTermList().get(i).getMonth());
            }
            mMclTime.setList(mTermTime);
            mMclTime.setIndexItemSelected(0);
            chooseTime = Integer.valueOf(mTermTime.get(0));
            mMclTime.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                @Override
                public void onItemClick(int position, String data) {
                    chooseTime = Integer.valueOf(mTermTime.get(position));
                    // On a sold-out choice the monthly price shows "/". Otherwise the chosen SKU's
                    // total, or before any SKU the product's selling price, is divided by the
                    // months and rounded to 2 places. For example, 1200 over 12 months gives 100.
                    if (sold_out.equals("1")) {
                        mTvMonthLeasePrice.setText("/");
                    } else {
                        if (ObjectUtils.isNotEmpty(allLeasePrice)) {
                            mTvMonthLeasePrice.setText("¥" + DoubleUtil.div(Double.valueOf(allLeasePrice), chooseTime, 2));

                        } else {
                            mTvMonthLeasePrice.setText("¥" + DoubleUtil.div(Double.valueOf(mProductDetailDTO.getData().getSellingPrice()), chooseTime, 2));

                        }
                    }
                }
            });
        } else if (getIntent().getStringExtra("type").equals("3")) {
            for (int i = 0; i < mProductDetailDTO.getData().getLeaseTermList().size(); i++) {
                mTermTime.add(mProductDetailDTO.getData().getLeaseTermList().get(i).getMonth());
            }
            mMclTime.setList(mTermTime);
            mMclTime.setIndexItemSelected(0);
            chooseTime = Integer.valueOf(mTermTime.get(0));
            mMclTime.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                @Override
                public void onItemClick(int position, String data) {
                    chooseTime = Integer.valueOf(mTermTime.get(position));
                    // Recomputes the refund tip for the new term: a package sumRent of 600 over 6
                    // months gives 600 / 6 = 100, formatted as "100.00".
                    mTvConsumptionTipTwo.setText("2.套餐分" + chooseTime + "个月返还，每期返还" + df.format(Double.valueOf(mProductDetailDTO.getData().getSumRent()) / chooseTime) + "元");


                }
            });
        }
    }

    /**
     * 租赁步骤
     */
    private void initLeaseStep() {
        // Cleared first so a repeated detail reply does not append a second copy of the steps.
        mLlLeaseStep.removeAllViews();
        for (int i = 0; i < mProductDetailDTO.getData().getRentalProcessList().size(); i++) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.item_lease_step, null);
            View mVvline = contentView.findViewById(R.id.view_line);
            TextView mTvone = contentView.findViewById(R.id.tv_one);
            TextView mTvTwo = contentView.findViewById(R.id.tv_two);
            ImageView mIvLogo = contentView.findViewById(R.id.iv_step);
            mTvone.setText(mProductDetailDTO.getData().getRentalProcessList().get(i).getTitle());
            mTvTwo.setText(mProductDetailDTO.getData().getRentalProcessList().get(i).getDescribe());
            Glide.with(this).load(mProductDetailDTO.getData().getRentalProcessList().get(i).getImgUrl()).into(mIvLogo);
            // The connector line is hidden on the last step only; with four steps, index 3 has no
            // line below it.
            if (i == mProductDetailDTO.getData().getRentalProcessList().size() - 1) {
                mVvline.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            mLlLeaseStep.setLayoutParams(lp);
            mLlLeaseStep.addView(contentView);


        }

    }

    /**
     * 常见问题
     */
    private void initRvQuestion() {
        // Rebuilt from the current reply each time, with a fresh adapter attached to the list.
        multiList = generateData();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        adapter = new QuestionAdapter(this, multiList);
        mRvQuestion.setLayoutManager(mLayoutManager);
        mRvQuestion.setAdapter(adapter);
    }

    private ArrayList<MultiItemEntity> generateData() {
        // Each common problem becomes one QuestionOne carrying its name, with exactly one
        // QuestionTwo child carrying the answer, because questionTwoNum is fixed at 1. The list
        // order follows the server's order.
        int questionOneNum = mProductDetailDTO.getData().getCommonProblemList().size();
        int questionTwoNum = 1;
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < questionOneNum; i++) {
            QuestionOne questionOne = new QuestionOne(mProductDetailDTO.getData().getCommonProblemList().get(i).getName());
            for (int j = 0; j < questionTwoNum; j++) {
                QuestionTwo levelOld = new QuestionTwo(mProductDetailDTO.getData().getCommonProblemList().get(i).getAnswer(), "");
                questionOne.addSubItem(levelOld);

            }
            res.add(questionOne);
        }
        return res;
    }


    /**
     * A single ButterKnife handler covers every bound click and switches on the view id.
     * Login-gated actions continue only when ifNotLoginTurnToLogin returns true.
     */
    @OnClick({R.id.ll_back, R.id.iv_share, R.id.iv_bottom_collection,R.id.tv_buy_read, R.id.ll_my_card, R.id.ll_my_lease, R.id.ll_chat, R.id.btn_consumption_buy, R.id.iv_accident_rule, R.id.btn_buy, R.id.ll_shopcart, R.id.btn_add_shopcart, R.id.btn_cash_buy, R.id.btn_vip_buy, R.id.tv_shop_detail, R.id.vv_shade, R.id.iv_close, R.id.btn_sure, R.id.tv_cut, R.id.tv_plus})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_card:
                if (SPUtils.getInstance().getBoolean("islogin")) {
                    startAcvityWithNoData(this, MineConsumerCardActivity.class);
                } else {
                    startAcvityWithNoData(this, LoginActivity.class);
                }
                break;
            case R.id.ll_my_lease:
                if (SPUtils.getInstance().getBoolean("islogin")) {
                    startAcvityWithNoData(this, LeaseListActivity.class);
                } else {
                    startAcvityWithNoData(this, LoginActivity.class);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_bottom_collection:
                if (ifNotLoginTurnToLogin()) {
                    // A null DTO, when reply 25 has not arrived yet, counts as not collected, so
                    // the tap sends the add request.
                    if (mIsCollectionDTO == null || !mIsCollectionDTO.isData()) {
                        mApi.getAddCollection(26, getIntent().getStringExtra("id"), getIntent().getStringExtra("mallType"));
                    } else {
                        mApi.getCancelCollection(27, getIntent().getStringExtra("id"), getIntent().getStringExtra("mallType"));
                    }
                }
                break;
            case R.id.ll_chat:
                // The chat request's channel argument depends on the intent type: "1" for types 1,
                // 2, 5 and 6, "3" for type 3 and "2" for type 4. Reply 113 then opens the returned
                // URL.
                switch (getIntent().getStringExtra("type")) {
                    case "1":
                    case "2":
                    case "5":
                    case "6":
                        mApi.getReportPrepared(113,"1");
                        break;
                    case "3":
                        mApi.getReportPrepared(113,"3");
                        break;
                    case "4":
                        mApi.getReportPrepared(113,"2");
                        break;

                }

                break;
            case R.id.iv_accident_rule:
                // Opens the rules page for the product's type: types "1" and "3" open agreement
                // 34, type "2" opens 37, and any other type does nothing. It reads
                // mProductDetailDTO, so it depends on reply 22 having arrived.
                if (mProductDetailDTO.getData().getType().equals("1") ) {
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("title", "意外维修服务");
                    intent.putExtra("id", "34");
                    startActivity(intent);
                } else if (mProductDetailDTO.getData().getType().equals("2")){
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("title", "专享洗护服务");
                    intent.putExtra("id", "37");
                    startActivity(intent);
                }else if (mProductDetailDTO.getData().getType().equals("3")){
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("title", "钟表维修服务");
                    intent.putExtra("id", "34");
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                // Share title per intent type: rush price for "1", sell price for "2" and "6",
                // package value and price for "3", monthly rent for "4", and no price at all for
                // the points type "5".
                switch (getIntent().getStringExtra("type")) {

                    case "1":
                        initShare(mProductDetailDTO.getData().getProductName() + "只要" + mProductDetailDTO.getData().getRushPrice() + "元！");
                        break;

                    case "2":
                        initShare(mProductDetailDTO.getData().getProductName() + "只要" + mProductDetailDTO.getData().getSellPrice() + "元！");
                        break;
                    case "3":
                        initShare(mProductDetailDTO.getData().getSumRent() + "元" + mProductDetailDTO.getData().getProductName() + "只要" + mProductDetailDTO.getData().getPrice() + "元！");
                        break;
                    case "4":
                        initShare(mProductDetailDTO.getData().getProductName() + "只要" + mProductDetailDTO.getData().getRent() + "元/月！");
                        break;
                    case "5":
                        initShare(mProductDetailDTO.getData().getProductName() + ",积分免费换！");
                        break;
                    case "6":
                        initShare(mProductDetailDTO.getData().getProductName() + "只要" + mProductDetailDTO.getData().getSellPrice() + "元！");
                        break;
                }
                break;
            case R.id.btn_add_shopcart:
                // Both cart-row buttons open the same spec panel and differ only in the path code
                // that initSpecSure later acts on.
                choose_cart_or_buy = "1";
                mRelative1.setVisibility(View.VISIBLE);
                initAddShopCart();
                break;
            case R.id.btn_cash_buy:
                choose_cart_or_buy = "2";
                mRelative1.setVisibility(View.VISIBLE);
                initAddShopCart();
                break;
            case R.id.btn_consumption_buy:
                if (ifNotLoginTurnToLogin()) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                        jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                        // severalIssues carries the term chosen on the chips, and marketPrice
                        // carries the package's total sumRent.
                        jsonObject.put("severalIssues", chooseTime);


                        jsonObject.put("id", mProductDetailDTO.getData().getId());
                        jsonObject.put("productId", mProductDetailDTO.getData().getId());

                        jsonObject.put("price", mProductDetailDTO.getData().getPrice());
                        jsonObject.put("marketPrice", mProductDetailDTO.getData().getSumRent());

                        // Appended rather than replaced: the list holds every line added since the
                        // last onResume.
                        selectShop.add(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The consumption buy opens the order page with is_switch "2"; the VIP buy
                    // below sends the same line with is_switch "1".
                    Intent intent = new Intent(this, OilConfrimOrderActivity.class);
                    intent.putExtra("is_switch", "2");
                    intent.putExtra("selectList", selectShop);
                    startActivity(intent);
                }
                // The panel is hidden whether or not the login gate let the purchase through.
                mRvSpec.setVisibility(View.GONE);
                mVvShade.setVisibility(View.GONE);
                break;
            case R.id.btn_buy:
                if (ifNotLoginTurnToLogin()) {
                    initButtonBuy();
                }
                break;
            case R.id.ll_shopcart:
                if (SPUtils.getInstance().getBoolean("islogin")) {
                    startAcvityWithNoData(this, ShopCartActivity.class);
                } else {
                    startAcvityWithNoData(this, LoginActivity.class);
                }
                break;
            case R.id.btn_vip_buy:
                if (ifNotLoginTurnToLogin()) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                        jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                        jsonObject.put("severalIssues", chooseTime);


                        jsonObject.put("id", mProductDetailDTO.getData().getId());
                        jsonObject.put("productId", mProductDetailDTO.getData().getId());

                        jsonObject.put("price", mProductDetailDTO.getData().getPrice());
                        jsonObject.put("marketPrice", mProductDetailDTO.getData().getSumRent());

                        selectShop.add(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(this, OilConfrimOrderActivity.class);
                    intent.putExtra("is_switch", "1");
                    intent.putExtra("selectList", selectShop);
                    startActivity(intent);
                }
                mRvSpec.setVisibility(View.GONE);
                mVvShade.setVisibility(View.GONE);
                break;
            case R.id.vv_shade:
                mVvShade.setVisibility(View.GONE);
                mRvSpec.setVisibility(View.GONE);
                break;
            case R.id.btn_sure:
                initSpecSure();
                break;
            case R.id.tv_shop_detail:
                switch (getIntent().getStringExtra("type")) {
                    case "1":
                        showPopwindow("相关参数", "3", "1","2");
                        break;

                    case "2":
                        showPopwindow("相关参数", "1", "1","2");
                        break;
                    case "3":
                        showPopwindow("套餐说明", "4","1","2");
                        break;
                    case "4":
                        showPopwindow("相关参数", "2", "1","2");
                        break;
                    case "5":
                        showPopwindow("相关参数", "1", "1","2");
                        break;
                    case "6":
                        showPopwindow("相关参数", "1", "1","2");
                        break;
                }
                break;
            case R.id.iv_close:
                mVvShade.setVisibility(View.GONE);
                mRvSpec.setVisibility(View.GONE);
                break;
            case R.id.tv_cut:
                // Reads the current count back from the text view. The count never goes below 1:
                // at 1 a minus tap leaves it at 1.
                mcount = Integer.parseInt(mTvCount.getText().toString());
                if (mcount > 1) {
                    mTvCount.setText(--mcount + "");
                }
                break;
            case R.id.tv_plus:
                mcount = Integer.parseInt(mTvCount.getText().toString());
                // Rush-sale products (type "1") are capped at the server quota, parsed as an
                // integer. With quota "3" and count 3, a plus tap only shows a toast. Other types
                // have no cap here.
                if (getIntent().getStringExtra("type").equals("1")) {
                    if (mcount >= Integer.parseInt(mProductDetailDTO.getData().getQuota())) {
                        ToastUtils.showShort("不能添加更多");
                    } else {
                        mTvCount.setText(++mcount + "");
                    }
                } else {
                    mTvCount.setText(++mcount + "");
                }
                break;
            case R.id.tv_buy_read:
                // The buy-notice popup loads an agreement page whose id depends on the intent
                // type, from 38 to 43. It passes "2" as the popup type, so the agreement page is
                // used instead of the product page.
                switch (getIntent().getStringExtra("type")) {
                    case "1":
                        showPopwindow("购物须知", "43","2","2");
                        break;
                    case "2":
                        showPopwindow("购物须知", "41", "2","2");
                        break;
                    case "3":
                        showPopwindow("购物须知", "39","2","2");
                        break;
                    case "4":
                        showPopwindow("购物须知", "40", "2","2");
                        break;
                    case "5":
                        showPopwindow("购物须知", "42", "2","2");
                        break;
                    case "6":
                        showPopwindow("购物须知", "38", "2","2");
                        break;
                }
                break;
        }
    }

    /**
     * Builds a new bottom popup on each call, overwriting mShopPopupWindow. When type is "1" it
     * loads the product page with page type s and the given displayType; otherwise it loads the
     * agreement page with id s, and displayType is not used. The popup is focusable and closes on
     * its dismiss icon or an outside tap.
     */
    private void showPopwindow(String title, String s,String type,String displayType) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.shop_pop, null);
        mShopPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShopPopupWindow.setFocusable(true);
        TextView mTv = contentView.findViewById(R.id.tv_pop_title);
        mShopWebView = contentView.findViewById(R.id.webview);
        ImageView mIv = contentView.findViewById(R.id.iv_dismiss);
        WebSettings settings = mShopWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mTv.setText(title);
        if (type.equals("1")) {
            mShopWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/product-details.html?id=" + getIntent().getStringExtra("id") + "&type=" + s + "&displayType=" + displayType);
        } else {
            mShopWebView.loadUrl(Api.getBaseUrl(ShopDetailActivity.this) + "html/agreement-details.html?id=" + s);
        }

        mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShopPopupWindow.dismiss();
            }
        });
        mShopPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mShopPopupWindow.setOutsideTouchable(true);
        mShopPopupWindow.setTouchable(true);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_shop_detail, null);
        mShopPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Maps the intent type to a purchase path: "1" rush sale (only while limitType is "1") as code
     * "6", "2" as "5", "4" lease as "3", "5" points as "4". Type "3" opens the consumption layout
     * of the panel without setting a code. Type "6" is not handled here, because initVisibility
     * shows its cart-row buttons instead.
     */
    private void initButtonBuy() {
        if (getIntent().getStringExtra("type").equals("1")) {
            // limitType comes from the sale's isCurrent in initProductData. "0" means ended and
            // anything other than "1" is reported as not started, including the initial "2" before
            // the detail reply.
            if (limitType.equals("0")) {
                ToastUtils.showShort("该抢购已结束，无法购买");
            }else if (limitType.equals("1")){
                choose_cart_or_buy = "6";
                mRelative1.setVisibility(View.VISIBLE);
                initAddShopCart();
            }else {
                ToastUtils.showShort("该抢购未开始，无法购买");
            }
        } else if (getIntent().getStringExtra("type").equals("2")) {
            mRelative1.setVisibility(View.VISIBLE);
            choose_cart_or_buy = "5";
            initAddShopCart();
        } else if (getIntent().getStringExtra("type").equals("3")) {
            // The consumption layout shows the package title, tips and its two buy buttons. It
            // hides the quantity row and the common confirm button, so this path ends in
            // btn_consumption_buy or btn_vip_buy rather than initSpecSure.
            mRlConsumptionTitle.setVisibility(View.VISIBLE);
            mRvSpec.setVisibility(View.GONE);
            mLlConsumptionTip.setVisibility(View.VISIBLE);
            mRlNumber.setVisibility(View.GONE);
            mVvShade.setVisibility(View.VISIBLE);
            mRvSpec.setVisibility(View.VISIBLE);
            mLlConsumptionButton.setVisibility(View.VISIBLE);
            mBtnSure.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("type").equals("4")) {

            // The lease layout adds the title, deposit and service-fee rows and hides the quantity
            // row, since a lease order carries no quantity.
            mLlLeaseTitle.setVisibility(View.VISIBLE);
            mLlDeposit.setVisibility(View.VISIBLE);
            mLlAccident.setVisibility(View.VISIBLE);
            mRlNumber.setVisibility(View.GONE);
            choose_cart_or_buy = "3";
            initAddShopCart();

        } else if (getIntent().getStringExtra("type").equals("5")) {
            choose_cart_or_buy = "4";
            mRelative1.setVisibility(View.VISIBLE);
            initAddShopCart();
        }
    }

    /**
     * 确认规格后，按 choose_cart_or_buy 加入购物车或进入对应的下单页
     */
    private void initSpecSure() {


        // The login gate wraps the whole switch, but the panel is hidden afterwards in every case,
        // including refusals and the logged-out case.
        if (ifNotLoginTurnToLogin()) {

            switch (choose_cart_or_buy) {

                case "1": {
                    // When the product has SKUs, a spec event must have set specIds. Without SKUs,
                    // skuId stays empty and the cart request goes out with it and the current
                    // quantity.
                    if (ObjectUtils.isNotEmpty(specsBeanList)) {

                        if (ObjectUtils.isNotEmpty(specIds)) {
                            mApi.getShopCartAdd(23, getIntent().getStringExtra("id"), mcount, skuId);
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    } else {
                        mApi.getShopCartAdd(23, getIntent().getStringExtra("id"), mcount, skuId);

                    }
                }
                break;
                case "2": {
                    if (ObjectUtils.isNotEmpty(specsBeanList)) {
                        if (ObjectUtils.isNotEmpty(specIds)) {
                            // specIds is set even when no SKU matched it, so sold_out is what
                            // stops a purchase of a spec combination that does not exist.
                            if (sold_out.equals("1")) {
                                ToastUtils.showShort("暂时无货");
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // Image and price fall back to product-level values while no
                                    // SKU has been matched; skuSalePrice and imgurl are set only
                                    // by a matched spec event.
                                    if (imgurl.equals("")) {
                                        jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                    } else {
                                        jsonObject.put("imgUrl", imgurl);
                                    }

                                    jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                    jsonObject.put("specText", skuName);
                                    jsonObject.put("skuId", skuId);

                                    if (skuSalePrice.equals("")) {
                                        jsonObject.put("sellPrice", mProductDetailDTO.getData().getSellPrice());
                                    } else {
                                        jsonObject.put("sellPrice", skuSalePrice);
                                    }


                                    jsonObject.put("id", "");
                                    jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                    // Quantity is sent as text, taken from mcount, which mirrors
                                    // tv_count.
                                    jsonObject.put("quantity", mcount + "");
                                    jsonObject.put("type", mProductDetailDTO.getData().getType());
                                    selectShop.add(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Intent intent1 = new Intent(this, CashConfirmOrderActivity.class);
                                intent1.putExtra("selectList", selectShop);
                                // mall_status tells the cash order page which mall the line
                                // belongs to: "1" here, "4" for the ordinary buy path and "3" for
                                // the rush-sale path.
                                intent1.putExtra("mall_status", "1");
                                startActivity(intent1);
                            }
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    } else {
                        if (sold_out.equals("1")) {
                            ToastUtils.showShort("暂时无货");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (imgurl.equals("")) {
                                    jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                } else {
                                    jsonObject.put("imgUrl", imgurl);
                                }

                                jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                jsonObject.put("specText", skuName);
                                jsonObject.put("skuId", skuId);

                                if (skuSalePrice.equals("")) {
                                    jsonObject.put("sellPrice", mProductDetailDTO.getData().getSellPrice());
                                } else {
                                    jsonObject.put("sellPrice", skuSalePrice);
                                }


                                jsonObject.put("id", "");

                                jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                jsonObject.put("quantity", mcount + "");
                                jsonObject.put("type", mProductDetailDTO.getData().getType());
                                selectShop.add(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent1 = new Intent(this, CashConfirmOrderActivity.class);
                            intent1.putExtra("selectList", selectShop);
                            intent1.putExtra("mall_status", "1");
                            startActivity(intent1);
                        }
                    }
                }
                break;
                case "3": {
                    if (ObjectUtils.isNotEmpty(specsBeanList)) {
                        if (ObjectUtils.isNotEmpty(specIds)) {
                            if (sold_out.equals("1")) {
                                ToastUtils.showShort("暂时无货");
                            } else {
                                // The lease order page takes separate extras instead of a JSON
                                // line. sellPrice falls back to the product's sumRent and
                                // sellingPrice to its selling price.
                                Intent intent1 = new Intent(this, LeaseConfirmOrderActivity.class);

                                if (imgurl.equals("")) {
                                    intent1.putExtra("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                } else {
                                    intent1.putExtra("imgUrl", imgurl);
                                }
                                intent1.putExtra("productName", mProductDetailDTO.getData().getProductName());
                                intent1.putExtra("specText", skuName);
                                intent1.putExtra("skuId", skuId);

                                if (skuSalePrice.equals("")) {
                                    intent1.putExtra("sellPrice", mProductDetailDTO.getData().getSumRent());
                                } else {
                                    intent1.putExtra("sellPrice", skuSalePrice);

                                }
                                if (skuSellingPrice.equals("")) {
                                    intent1.putExtra("sellingPrice", mProductDetailDTO.getData().getSellingPrice());
                                } else {
                                    intent1.putExtra("sellingPrice", skuSellingPrice);
                                }

                                intent1.putExtra("id", mProductDetailDTO.getData().getId());
                                intent1.putExtra("productId", mProductDetailDTO.getData().getId());
                                // The chosen term in months goes with the order. month_rental is
                                // read from the text view, so it carries the same rounded,
                                // "¥"-prefixed figure the user saw.
                                intent1.putExtra("rentCreations", chooseTime);
                                // accident, discount and deposit come from the matched SKU in
                                // handleEvent, or from product-level values set by initAddShopCart
                                // and initProductData when there are no SKUs.
                                intent1.putExtra("accident", accident);
                                intent1.putExtra("discount", discount);
                                intent1.putExtra("deposit", deposit);
                                intent1.putExtra("type", mProductDetailDTO.getData().getType());

                                intent1.putExtra("month_rental", mTvMonthLeasePrice.getText().toString());

                                startActivity(intent1);
                            }
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    } else {
                        if (sold_out.equals("1")) {
                            ToastUtils.showShort("暂时无货");
                        } else {
                            Intent intent1 = new Intent(this, LeaseConfirmOrderActivity.class);

                            if (imgurl.equals("")) {
                                intent1.putExtra("imgUrl", mProductDetailDTO.getData().getImgUrl());
                            } else {
                                intent1.putExtra("imgUrl", imgurl);
                            }
                            intent1.putExtra("productName", mProductDetailDTO.getData().getProductName());
                            intent1.putExtra("specText", skuName);
                            intent1.putExtra("skuId", skuId);

                            if (skuSalePrice.equals("")) {
                                intent1.putExtra("sellPrice", mProductDetailDTO.getData().getSumRent());
                            } else {
                                intent1.putExtra("sellPrice", skuSalePrice);

                            }
                            if (skuSellingPrice.equals("")) {
                                intent1.putExtra("sellingPrice", mProductDetailDTO.getData().getSellingPrice());
                            } else {
                                intent1.putExtra("sellingPrice", skuSellingPrice);
                            }

                            intent1.putExtra("id", mProductDetailDTO.getData().getId());
                            intent1.putExtra("productId", mProductDetailDTO.getData().getId());
                            intent1.putExtra("rentCreations", chooseTime);
                            intent1.putExtra("accident", accident);
                            intent1.putExtra("discount", discount);
                            intent1.putExtra("deposit", deposit);
                            intent1.putExtra("type", mProductDetailDTO.getData().getType());

                            intent1.putExtra("month_rental", mTvMonthLeasePrice.getText().toString());

                            startActivity(intent1);
                        }
                    }
                }
                break;
                case "5": {
                    if (ObjectUtils.isNotEmpty(specsBeanList)) {

                        if (ObjectUtils.isNotEmpty(specIds)) {
                            if (sold_out.equals("1")) {
                                ToastUtils.showShort("暂时无货");
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    if (imgurl.equals("")) {
                                        jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                    } else {
                                        jsonObject.put("imgUrl", imgurl);
                                    }

                                    jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                    jsonObject.put("specText", skuName);
                                    jsonObject.put("skuId", skuId);
                                    if (skuSalePrice.equals("")) {
                                        jsonObject.put("sellPrice", mProductDetailDTO.getData().getSellPrice());
                                    } else {
                                        jsonObject.put("sellPrice", skuSalePrice);
                                    }

                                    jsonObject.put("id", "");
                                    jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                    jsonObject.put("quantity", mcount + "");
                                    jsonObject.put("type", mProductDetailDTO.getData().getType());
                                    selectShop.add(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Intent intent1 = new Intent(this, CashConfirmOrderActivity.class);
                                intent1.putExtra("selectList", selectShop);
                                intent1.putExtra("mall_status", "4");
                                startActivity(intent1);
                            }
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    } else {
                        if (sold_out.equals("1")) {
                            ToastUtils.showShort("暂时无货");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (imgurl.equals("")) {
                                    jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                } else {
                                    jsonObject.put("imgUrl", imgurl);
                                }

                                jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                jsonObject.put("specText", skuName);
                                jsonObject.put("skuId", skuId);
                                if (skuSalePrice.equals("")) {
                                    jsonObject.put("sellPrice", mProductDetailDTO.getData().getSellPrice());
                                } else {
                                    jsonObject.put("sellPrice", skuSalePrice);
                                }

                                jsonObject.put("id", "");
                                jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                jsonObject.put("quantity", mcount + "");
                                jsonObject.put("type", mProductDetailDTO.getData().getType());
                                selectShop.add(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent1 = new Intent(this, CashConfirmOrderActivity.class);
                            intent1.putExtra("selectList", selectShop);
                            intent1.putExtra("mall_status", "4");
                            startActivity(intent1);
                        }
                    }
                }
                break;
                case "4": {
                    if (ObjectUtils.isNotEmpty(specsBeanList)) {
                        if (ObjectUtils.isNotEmpty(specIds)) {
                            if (sold_out.equals("1")) {
                                ToastUtils.showShort("暂时无货");
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    if (imgurl.equals("")) {
                                        jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                    } else {
                                        jsonObject.put("imgUrl", imgurl);
                                    }
                                    jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                    jsonObject.put("specText", skuName);
                                    jsonObject.put("skuId", skuId);
                                    if (skuSalePrice.equals("")) {
                                        // The points path falls back to the product's point price
                                        // and opens the points order page, which gets no
                                        // mall_status.
                                        jsonObject.put("sellPrice", mProductDetailDTO.getData().getPoint());
                                    } else {
                                        jsonObject.put("sellPrice", skuSalePrice);
                                    }

                                    jsonObject.put("id", mProductDetailDTO.getData().getId());
                                    jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                    jsonObject.put("quantity", mcount + "");

                                    selectShop.add(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Intent intent1 = new Intent(this, IntegralConfirmOrderActivity.class);
                                intent1.putExtra("selectList", selectShop);
                                startActivity(intent1);
                            }
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    } else {
                        if (sold_out.equals("1")) {
                            ToastUtils.showShort("暂时无货");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (imgurl.equals("")) {
                                    jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                } else {
                                    jsonObject.put("imgUrl", imgurl);
                                }
                                jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                jsonObject.put("specText", skuName);
                                jsonObject.put("skuId", skuId);
                                if (skuSalePrice.equals("")) {
                                    jsonObject.put("sellPrice", mProductDetailDTO.getData().getPoint());
                                } else {
                                    jsonObject.put("sellPrice", skuSalePrice);
                                }

                                jsonObject.put("id", mProductDetailDTO.getData().getId());
                                jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                jsonObject.put("quantity", mcount + "");

                                selectShop.add(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent1 = new Intent(this, IntegralConfirmOrderActivity.class);
                            intent1.putExtra("selectList", selectShop);
                            startActivity(intent1);
                        }
                    }
                }
                break;
                case "6": {
                    if (ObjectUtils.isNotEmpty(specsBeanList)) {
                        if (ObjectUtils.isNotEmpty(specIds)) {
                            if (sold_out.equals("1")) {
                                ToastUtils.showShort("暂时无货");
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // In this SKU branch the line's image is set only when the
                                    // product has an image at product level; otherwise it is sent
                                    // empty.
                                    if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getImgUrl())) {
                                        if (imgurl.equals("")) {
                                            jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                        } else {
                                            jsonObject.put("imgUrl", imgurl);
                                        }
                                    } else {
                                        jsonObject.put("imgUrl", "");
                                    }
                                    jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                    jsonObject.put("specText", skuName);
                                    jsonObject.put("skuId", skuId);

                                    if (skuSalePrice.equals("")) {
                                        jsonObject.put("sellPrice", mProductDetailDTO.getData().getRushPrice());
                                    } else {
                                        jsonObject.put("sellPrice", skuSalePrice);
                                    }

                                    jsonObject.put("id", "");
                                    jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                    jsonObject.put("quantity", mcount + "");
                                    jsonObject.put("type", mProductDetailDTO.getData().getType());

                                    selectShop.add(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Intent intent1 = new Intent(this, CashConfirmOrderActivity.class);
                                intent1.putExtra("selectList", selectShop);
                                intent1.putExtra("mall_status", "3");
                                startActivity(intent1);
                            }
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    } else {
                        if (sold_out.equals("1")) {
                            ToastUtils.showShort("暂时无货");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (imgurl.equals("")) {
                                    jsonObject.put("imgUrl", mProductDetailDTO.getData().getImgUrl());
                                } else {
                                    jsonObject.put("imgUrl", imgurl);
                                }
                                jsonObject.put("productName", mProductDetailDTO.getData().getProductName());
                                jsonObject.put("specText", skuName);
                                jsonObject.put("skuId", skuId);
                                if (skuSalePrice.equals("")) {
                                    jsonObject.put("sellPrice", mProductDetailDTO.getData().getRushPrice());
                                } else {
                                    jsonObject.put("sellPrice", skuSalePrice);
                                }

                                jsonObject.put("id", mProductDetailDTO.getData().getId());
                                jsonObject.put("productId", mProductDetailDTO.getData().getId());

                                jsonObject.put("quantity", mcount + "");
                                jsonObject.put("type", mProductDetailDTO.getData().getType());

                                selectShop.add(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent1 = new Intent(this, CashConfirmOrderActivity.class);
                            intent1.putExtra("selectList", selectShop);
                            intent1.putExtra("mall_status", "3");
                            startActivity(intent1);
                        }
                    }
                }
                break;
            }
        }
        mRvSpec.setVisibility(View.GONE);
        mVvShade.setVisibility(View.GONE);
    }

    /**
     * 按 mallType 填充商品信息
     */
    private void initProductData() {
        // setFlags replaces every paint flag, so anti-aliasing is added back together with the
        // strike-through.
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mTvShopTitle.setText(mProductDetailDTO.getData().getProductName());
        mTvAmountStock.setText("库存：" + mProductDetailDTO.getData().getAmount() + "份");
        mTvProductType.setText(mProductDetailDTO.getData().getBrandNew());
        // Only the exact text "0.00" hides the old price; a value such as "0" leaves it shown.
        if (mProductDetailDTO.getData().getMarketPrice().equals("0.00")) {
            mTvOldPrice.setVisibility(View.GONE);

        }
        // mallType picks which price fields fill the header: "1" ordinary, "2" points, "3" lease,
        // "4" invite standard, "5" consumption package, "6" limited-time sale.
        if (getIntent().getStringExtra("mallType").equals("1")) {
            mTvNowPrice.setText("¥" + mProductDetailDTO.getData().getSellPrice());
            mTvOldPrice.setText("¥" + mProductDetailDTO.getData().getMarketPrice());
            mTvMonthSale.setText("月销：" + mProductDetailDTO.getData().getHasSold() + "份");
            mTvShopDescribe.setText(mProductDetailDTO.getData().getIntro());
        } else if (getIntent().getStringExtra("mallType").equals("2")) {
            mIvIntegralLogo.setVisibility(View.GONE);
            mTvNowPrice.setText("兑换积分  " + mProductDetailDTO.getData().getPoint());
            mTvOldPrice.setVisibility(View.GONE);
            mTvOldPrice.setText(mProductDetailDTO.getData().getMarketPrice());
            mTvMonthSale.setText("月销：" + mProductDetailDTO.getData().getHasSold() + "份");
            mTvShopDescribe.setText(mProductDetailDTO.getData().getIntro());
        } else if (getIntent().getStringExtra("mallType").equals("3")) {

            // An empty discount or "0.00" shows a no-offer text; any other value is shown as a
            // pre-authorisation or cash-deposit reduction.
            if (ObjectUtils.isEmpty(mProductDetailDTO.getData().getDiscount()) || mProductDetailDTO.getData().getDiscount().equals("0.00")) {
                mTvCoupon.setText("暂无优惠");
            } else {
                mTvCoupon.setText("预授权或者现金当押金：立减" + mProductDetailDTO.getData().getDiscount() + "元");
            }
            mTvShopDescribe.setText(mProductDetailDTO.getData().getIntroduce());
            // Builds, for example, "¥99/月起" with rent "99". The slash sits at index 3, so the 40
            // px span covers indices 3 to 5, the slash and the two characters after it, and leaves
            // the amount at the view's own size.
            String priceOne = "¥" + mProductDetailDTO.getData().getRent() + "/月起";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(40);
            builder.append(priceOne);
            int end_indext = priceOne.indexOf("/");
            builder.setSpan(sizeSpan, end_indext, end_indext + 3, 0);
            mTvNowPrice.setText(builder);

            mTvLeaseTime.setText(mProductDetailDTO.getData().getRentMonth() + "个月起租");
            if (mProductDetailDTO.getData().getMarketPrice().equals("0.00")) {
                mTvLeaseMarketprice.setText("");
            } else {
                mTvLeaseMarketprice.setText("市场价：¥" + mProductDetailDTO.getData().getMarketPrice());
            }
            mTvLeaseSale.setText(mProductDetailDTO.getData().getPurchaseQuantity() + "人已拥有");
            mTvOldPrice.setVisibility(View.GONE);
            mTvAllLeasePrice.setText("¥" + mProductDetailDTO.getData().getSellingPrice());
            mTvDeposit.setText("下单时需冻结押金￥" + mProductDetailDTO.getData().getDeposit() + "，通过信用评估后可减免押金\n预授权或者现金当押金：立减¥" + mProductDetailDTO.getData().getDiscount());
            // Condition codes "1" to "7" map to condition labels, with "1" meaning brand new and
            // "7" genuine. Any other code clears the label.
            switch (mProductDetailDTO.getData().getProductDamage()) {
                case "7":
                    mTvProductType.setText("正品");
                    break;
                case "6":
                    mTvProductType.setText("五成新");
                    break;
                case "5":
                    mTvProductType.setText("六成新");
                    break;
                case "4":
                    mTvProductType.setText("七成新");
                    break;
                case "3":
                    mTvProductType.setText("八成新");
                    break;
                case "2":
                    mTvProductType.setText("九成新");
                    break;
                case "1":
                    mTvProductType.setText("全新");
                    break;
                default:
                    mTvProductType.setText("");
            }
            // The service-fee label names a different service for product types "1", "2" and "3";
            // any other type leaves the label unchanged.
            if (mProductDetailDTO.getData().getType().equals("1"))
                mTvAccident.setText("意外维修服务（必选）￥" + mProductDetailDTO.getData().getAccident());
            else if (mProductDetailDTO.getData().getType().equals("2"))
                mTvAccident.setText("专享洗护服务（必选）￥" + mProductDetailDTO.getData().getAccident());
            else if (mProductDetailDTO.getData().getType().equals("3"))
                mTvAccident.setText("钟表维修服务（必选）￥" + mProductDetailDTO.getData().getAccident());
            mTvMonthSale.setText("月销：" + mProductDetailDTO.getData().getPurchaseQuantity() + "份");
            // The product-level deposit is the default sent with a lease order; a matched SKU
            // replaces it in handleEvent.
            deposit = mProductDetailDTO.getData().getDeposit();
        } else if (getIntent().getStringExtra("mallType").equals("4")) {
            mTvNowPrice.setText("¥" + mProductDetailDTO.getData().getSellPrice());
            mTvOldPrice.setText("¥" + mProductDetailDTO.getData().getMarketPrice());
            mTvOldPrice.setVisibility(View.GONE);
            mTvMonthSale.setText("月销：" + mProductDetailDTO.getData().getHasSold() + "份");
            mTvInviteStandCode.setText("购买此商品需" + mProductDetailDTO.getData().getSatisfy() + "邀请分");
            mTvShopDescribe.setText(mProductDetailDTO.getData().getIntro());
            // Needs sumInvitationValue from reply 71 when the user is logged in. For example,
            // owning 30 points against a requirement of 50 shows the shortfall row.
            shopInvitationValue =mProductDetailDTO.getData().getSatisfy();
            if (SPUtils.getInstance().getBoolean("islogin")) {
                if (Double.valueOf(sumInvitationValue)>=Double.valueOf(shopInvitationValue)){
                    mLlInviteNot.setVisibility(View.GONE);
                }else {
                    mLlInviteNot.setVisibility(View.VISIBLE);
                }
            } else {
                mLlInviteNot.setVisibility(View.GONE);
            }
        } else if (getIntent().getStringExtra("mallType").equals("5")) {
            mTvKd.setVisibility(View.GONE);
            mTvAmountStock.setGravity(Gravity.LEFT);
            mTvShopDetail.setText("套餐说明");
            mTvAmountStock.setText("库存：" + mProductDetailDTO.getData().getStock() + "份");
            mTvNowPrice.setText("¥" + mProductDetailDTO.getData().getPrice());
            mTvOldPrice.setText("¥" + mProductDetailDTO.getData().getMarketPrice());
            mTvMonthSale.setText("月销：" + mProductDetailDTO.getData().getPurchaseQuantity() + "份");
            mTvShopDescribe.setText(mProductDetailDTO.getData().getIntroduce());
            Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).into(mIvConsumptionPic);
            mTvConsumptionName.setText(mProductDetailDTO.getData().getProductName());
            mTvConsumptionPrice.setText("¥" + mProductDetailDTO.getData().getPrice());
            // The first tip states the package's face value (sumRent) and its discounted price.
            mTvConsumptionTipOne.setText("1.本套餐为" + mProductDetailDTO.getData().getSumRent() + "元油卡套餐，折后价格为" + Double.valueOf(mProductDetailDTO.getData().getPrice()) + "元");

            switch (mProductDetailDTO.getData().getProductDamage()) {
                case "7":
                    mTvProductType.setText("官方直冲");
                    break;

                default:
                    mTvProductType.setText("超值");
                    break;
            }
            // Uses chooseTime, which initMclTime has already set from the first term in the
            // code-22 case: sumRent 600 with a first term of 6 gives "100.00" per period.
            mTvConsumptionTipTwo.setText("2.套餐分" + chooseTime + "个月返还，每期返" + df.format(Double.valueOf(mProductDetailDTO.getData().getSumRent()) / chooseTime) + "元");

        } else if (getIntent().getStringExtra("mallType").equals("6")) {
            // The saving is sellPrice minus rushPrice with two decimals, so 199 and 149 give
            // "50.00".
            mTvCoupon.setText("最高立减" + df.format(Double.valueOf(mProductDetailDTO.getData().getSellPrice()) - Double.valueOf(mProductDetailDTO.getData().getRushPrice())) + "元");

            mTvNowPrice.setText("¥" + mProductDetailDTO.getData().getRushPrice());
            mTvOldPrice.setText("¥" + mProductDetailDTO.getData().getMarketPrice());
            mTvMonthSale.setText("月销：" + mProductDetailDTO.getData().getHasSold() + "份");
            mTvShopDescribe.setText(mProductDetailDTO.getData().getIntro());

            // isCurrent "1" means ended (countdown at zero, limitType "0"), "2" running (countdown
            // to the end, limitType "1"), "3" upcoming (countdown to the start, limitType "2").
            // Other values leave limitType and the countdown untouched.
            if (mProductDetailDTO.getData().getIsCurrent().equals("1")) {
                mTvStartOrEnd.setText("该活动已结束");
                mCvSeckill.start(0);
                limitType = "0";
            } else if (mProductDetailDTO.getData().getIsCurrent().equals("2")) {
                long startLong = TimeUtils.string2Millis(mProductDetailDTO.getData().getStartTime());
                long endLong = TimeUtils.string2Millis(mProductDetailDTO.getData().getEndTime());
                long nowTime = TimeUtils.getNowMills();
                mTvStartOrEnd.setText("距离活动结束仅剩");
                // The countdown gets the remaining milliseconds: an end time 90 minutes from now
                // starts it at 5,400,000.
                mCvSeckill.start(endLong - nowTime);
                limitType = "1";
            } else if (mProductDetailDTO.getData().getIsCurrent().equals("3")) {
                long startLong = TimeUtils.string2Millis(mProductDetailDTO.getData().getStartTime());
                long endLong = TimeUtils.string2Millis(mProductDetailDTO.getData().getEndTime());
                long nowTime = TimeUtils.getNowMills();
                mTvStartOrEnd.setText("距离活动开始仅剩");
                mCvSeckill.start(startLong - nowTime);
                limitType = "2";
            }
        }


    }

    /**
     * 接收规格选择事件，更新价格、库存和图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        // Delivered on the main thread. Only event type "1" is handled; its object is a
        // comma-joined spec id string that is compared whole against each SKU's specIds.
        String s = (String) eventBusCarrier.getObject();
        if (eventBusCarrier.getEventType().equals("1")) {
            // Stored before the lookup, so specIds is non-empty even when no SKU has this
            // combination. sold_out then carries that case.
            specIds = s;

            // SKUs checked before the match reset the panel to product-level, sold-out values, and
            // the match then overwrites them and returns. For example, with SKUs "1,4" and "2,4"
            // and event "2,4", the first pass resets and the second sets. If nothing matches, the
            // sold-out state from the last pass stays; with no SKUs, nothing but specIds changes.
            for (int i = 0; i < specsBeanList.size(); i++) {
                if (s.equals(specsBeanList.get(i).getSpecIds())) {
                    if (choose_cart_or_buy.equals("6") ){
                        mSellPrice2.setText("¥" + specsBeanList.get(i).getRushPrice());
                    } else if (choose_cart_or_buy.equals("4") ){
                        mSellPrice2.setText(specsBeanList.get(i).getPoint() + "积分");
                    } else {
                        mSellPrice2.setText("¥" + specsBeanList.get(i).getSellPrice());
                    }
                    mTvAmount.setText("剩余" + specsBeanList.get(i).getAmount() + "件");
                    // The lease figures are refreshed only when the SKU carries a sumRent: the
                    // total shows its selling price, and the monthly figure divides it by
                    // chooseTime to 2 places.
                    if (ObjectUtils.isNotEmpty(specsBeanList.get(i).getSumRent())) {
                        mTvAllLeasePrice.setText("¥" + specsBeanList.get(i).getSellingPrice());
                        mTvMonthLeasePrice.setText("¥" + DoubleUtil.div(Double.valueOf(specsBeanList.get(i).getSellingPrice()), chooseTime, 2));

                    }
                    if (ObjectUtils.isNotEmpty(specsBeanList.get(i).getBuyout())) {

                        mTvBuyoutLeasePrice.setText("¥" + specsBeanList.get(i).getBuyout());

                    }

                    if (ObjectUtils.isNotEmpty(specsBeanList.get(i).getAccident())) {
                        if (mProductDetailDTO.getData().getType().equals("1"))
                            mTvAccident.setText("意外维修服务（必选）￥" + specsBeanList.get(i).getAccident());
                        else if (mProductDetailDTO.getData().getType().equals("2"))
                            mTvAccident.setText("专享洗护服务（必选）￥" + specsBeanList.get(i).getAccident());
                        else if (mProductDetailDTO.getData().getType().equals("3"))
                            mTvAccident.setText("钟表维修服务（必选）￥" + specsBeanList.get(i).getAccident());
                    }
                    // The deposit text is rewritten only when the SKU has a service fee, but
                    // deposit itself is taken from the SKU in any case.
                    if (ObjectUtils.isNotEmpty(specsBeanList.get(i).getAccident())) {
                        mTvDeposit.setText("下单时需冻结押金￥" + specsBeanList.get(i).getDeposit() + "，通过信用评估后可减免押金\n预授权或者现金当押金：立减¥" + specsBeanList.get(i).getDiscount());
                    }
                    deposit = specsBeanList.get(i).getDeposit();
                    skuId = specsBeanList.get(i).getId();
                    skuName = specsBeanList.get(i).getSpecText();
                    skuId = specsBeanList.get(i).getId();

                    // skuSalePrice is stored in the unit the current path pays in, so initSpecSure
                    // can put it straight into the order: sum rent and selling price for lease,
                    // rush price, points, or sell price.
                    if (choose_cart_or_buy.equals("3")) {
                        skuSalePrice = "" + specsBeanList.get(i).getSumRent();
                        skuSellingPrice = "" + specsBeanList.get(i).getSellingPrice();

                    } else if (choose_cart_or_buy.equals("6")){
                        skuSalePrice = "" + specsBeanList.get(i).getRushPrice();
                    } else if (choose_cart_or_buy.equals("4")) {
                        skuSalePrice = "" + specsBeanList.get(i).getPoint();
                    } else {
                        skuSalePrice = "" + specsBeanList.get(i).getSellPrice();
                    }
                    imgurl = specsBeanList.get(i).getImgUrl();
                    allLeasePrice = specsBeanList.get(i).getSellingPrice();
                    buyoutLeasePrice = specsBeanList.get(i).getBuyout();
                    accident = specsBeanList.get(i).getAccident();
                    discount = specsBeanList.get(i).getDiscount();
                    // Marks the product as purchasable; this return is the only way the loop
                    // leaves it at "2".
                    sold_out = "2";
                    Glide.with(this).load(specsBeanList.get(i).getImgUrl()).error(R.drawable.icon_zwt).into(mIvSpecPic);
                    Glide.with(this).load(specsBeanList.get(i).getImgUrl()).error(R.drawable.icon_zwt).into(mIvLeaseSpecPic);
                    return;
                } else {
                    // Reset to product-level values with "/" for the lease figures and sold_out
                    // "1". This stays in force only if no later SKU matches.
                    mSellPrice2.setText("¥0");
                    mTvAmount.setText("");
                    if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellingPrice())) {
                        mTvAllLeasePrice.setText(mProductDetailDTO.getData().getSellingPrice());

                    }
                    if (mProductDetailDTO.getData().getType().equals("1"))
                        mTvAccident.setText("意外维修服务（必选）￥" + mProductDetailDTO.getData().getAccident());
                    else if (mProductDetailDTO.getData().getType().equals("2"))
                        mTvAccident.setText("专享洗护服务（必选）￥" + mProductDetailDTO.getData().getAccident());
                    else if (mProductDetailDTO.getData().getType().equals("3"))
                        mTvAccident.setText("钟表维修服务（必选）￥" + mProductDetailDTO.getData().getAccident());

                    mTvDeposit.setText("下单时需冻结押金￥" + mProductDetailDTO.getData().getDeposit() + "，通过信用评估后可减免押金\n预授权或者现金当押金：立减¥" + mProductDetailDTO.getData().getDiscount());
                    deposit = mProductDetailDTO.getData().getDeposit();
                    mTvMonthLeasePrice.setText("/");
                    mTvBuyoutLeasePrice.setText("/");
                    sold_out = "1";
                    Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvSpecPic);
                    Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvLeaseSpecPic);
                }

            }

        }
    }

    /**
     * Vertical list of spec groups. The item-click callback only logs the position and changes no
     * purchase state.
     */
    private void recyclerConfig() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mSpecskuRecAdapter = new SpecskuRecAdapter(this, new SpecskuRecAdapter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                Log.i(TAG, "itemClick: " + position);
            }
        });
        mRecycleView.setAdapter(mSpecskuRecAdapter);
    }

    /**
     * Shows the given SKU as the current choice. It loads its image, shows its price in the
     * current path's unit and its stock, marks matching spec chips, and then runs handleEvent with
     * its specIds so the purchase fields are set exactly as after a spec event.
     */
    private void setSkuBeanData(ProductDetailDTO.DataBean.SkuListBean skuListBean) {

        Glide.with(this).load(skuListBean.getImgUrl()).error(R.drawable.icon_common_cross).into(mIvSpecPic);
        Glide.with(this).load(skuListBean.getImgUrl()).error(R.drawable.icon_common_cross).into(mIvLeaseSpecPic);
        if (choose_cart_or_buy.equals("6") ){
            mSellPrice2.setText("¥" + skuListBean.getRushPrice());
        } else if (choose_cart_or_buy.equals("4") ){
            mSellPrice2.setText(skuListBean.getPoint() + "积分");
        } else {
            mSellPrice2.setText("¥" + skuListBean.getSellPrice());
        }
        mTvAmount.setText("剩余" + skuListBean.getAmount() + "件");
        // Group j's chosen child is the one whose id equals the j-th id in the SKU's list, so the
        // ids must be listed in group order. For example, "3,7" marks child 3 in the first group
        // and child 7 in the second. The list needs at least one id per group, and each id must
        // parse as an integer.
        String[] specIdArr = skuListBean.getSpecIds().split(",");
        for (int i = 0; i < specIdArr.length; i++) {
            for (int j = 0; j < skuSpecsBeanList.size(); j++) {
                for (int k = 0; k < skuSpecsBeanList.get(j).getChildren().size(); k++) {
                    if (skuSpecsBeanList.get(j).getChildren().get(k).getId().equals(Integer.parseInt(specIdArr[j]))) {
                        skuSpecsBeanList.get(j).getChildren().get(k).setClick(true);
                    } else {
                        skuSpecsBeanList.get(j).getChildren().get(k).setClick(false);
                    }
                }
            }
        }
        // Hands the groups with their updated click flags to the adapter for display.
        mSpecskuRecAdapter.addData(skuSpecsBeanList);
        // The chips shown chosen are recorded as a tap on them would record them.
        EventBusCarrier carrier = new EventBusCarrier();
        carrier.setEventType("1");
        carrier.setObject(skuListBean.getSpecIds());
        handleEvent(carrier);
    }

    /**
     * Opens the spec panel and refreshes it. The first opening for a product with SKUs preselects
     * its first SKU; later openings redisplay the spec last chosen. Products without SKUs are
     * shown from product-level stock and prices, read from amount for types "1", "2", "5" and "6"
     * and from stock for type "4".
     */
    private void initAddShopCart() {
        mVvShade.setVisibility(View.VISIBLE);
        mRvSpec.setVisibility(View.VISIBLE);
        if (!ObjectUtils.isEmpty(specsBeanList)) {
            // No spec chosen yet, so the first SKU becomes the default choice through
            // setSkuBeanData.
            if (TextUtils.isEmpty(specIds)) {
                setSkuBeanData(specsBeanList.get(0));
            } else {
                for (int i = 0; i < specsBeanList.size(); i++) {
                    // Same first-match rule as handleEvent: SKUs before the match set a no-stock
                    // state and the match overwrites it and returns. If none matches, the panel
                    // keeps "¥0", no-stock text and sold_out "1".
                    if (specIds.equals(specsBeanList.get(i).getSpecIds())) {
                        if (choose_cart_or_buy.equals("6")) {
                            mSellPrice2.setText("¥" + specsBeanList.get(i).getRushPrice());
                        } else if (choose_cart_or_buy.equals("4")){
                            mSellPrice2.setText(specsBeanList.get(i).getPoint() + "积分");
                        }else {
                            mSellPrice2.setText("¥" + specsBeanList.get(i).getSellPrice());
                        }
                        mTvAmount.setText("剩余" + specsBeanList.get(i).getAmount() + "件");
                        mTvAllLeasePrice.setText("¥" + specsBeanList.get(i).getSellingPrice());
                        if (ObjectUtils.isNotEmpty(specsBeanList.get(i).getSellingPrice())) {
                            mTvMonthLeasePrice.setText("¥" + DoubleUtil.div(Double.valueOf(specsBeanList.get(i).getSellingPrice()), chooseTime, 2));

                        }
                        sold_out = "2";
                        if (ObjectUtils.isNotEmpty(specsBeanList.get(i).getBuyout())) {

                            mTvBuyoutLeasePrice.setText("¥" + specsBeanList.get(i).getBuyout());

                        }
                        Glide.with(this).load(specsBeanList.get(i).getImgUrl()).error(R.drawable.icon_zwt).into(mIvSpecPic);
                        Glide.with(this).load(specsBeanList.get(i).getImgUrl()).error(R.drawable.icon_zwt).into(mIvLeaseSpecPic);
                        return;
                    } else {
                        mSellPrice2.setText("¥0");
                        mTvAmount.setText("无货");
                        sold_out = "1";
                    }
                }
            }

        } else {
            // The stock fields are parsed with Integer.valueOf, so they must be whole-number text.
            // For example, an amount of "0" takes the sold-out branch, with "/" for the lease
            // figures.
            switch (getIntent().getStringExtra("type")) {
                case "1":
                case "2":
                case "5":
                case "6":
                    if (Integer.valueOf(mProductDetailDTO.getData().getAmount()) > 0) {
                        if (choose_cart_or_buy.equals("6")){
                            if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getRushPrice())) {
                                mSellPrice2.setText("¥" + mProductDetailDTO.getData().getRushPrice());
                            } else {
                                mSellPrice2.setText("¥0");
                            }
                        } else if (choose_cart_or_buy.equals("4")){
                            if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getPoint())) {
                                mSellPrice2.setText(mProductDetailDTO.getData().getPoint() + "积分");
                            } else {
                                mSellPrice2.setText("积分");
                            }
                        }else {
                            if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellPrice())) {
                                mSellPrice2.setText("¥" + mProductDetailDTO.getData().getSellPrice());
                            } else {
                                mSellPrice2.setText("¥0");
                            }
                        }

                        mTvAmount.setText("剩余" + mProductDetailDTO.getData().getAmount() + "件");
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellingPrice())) {
                            mTvMonthLeasePrice.setText("¥" + DoubleUtil.div(Double.valueOf(mProductDetailDTO.getData().getSellingPrice()), chooseTime, 2));
                        }

                        sold_out = "2";
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getBuyout())) {
                            mTvBuyoutLeasePrice.setText("¥" + mProductDetailDTO.getData().getBuyout());

                        }
                        // Without SKUs, the product-level service fee and discount become the
                        // values the lease confirm step sends.
                        accident = mProductDetailDTO.getData().getAccident();
                        discount = mProductDetailDTO.getData().getDiscount();
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvSpecPic);
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvLeaseSpecPic);
                    } else {
                        if (choose_cart_or_buy.equals("6")){
                            if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getRushPrice())) {
                                mSellPrice2.setText("¥" + mProductDetailDTO.getData().getRushPrice());
                            } else {
                                mSellPrice2.setText("¥0");
                            }
                        } else if (choose_cart_or_buy.equals("4")){
                            if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getPoint())) {
                                mSellPrice2.setText(mProductDetailDTO.getData().getPoint() + "积分");
                            } else {
                                mSellPrice2.setText("积分");
                            }
                        }else {
                            if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellPrice())) {
                                mSellPrice2.setText("¥" + mProductDetailDTO.getData().getSellPrice());
                            } else {
                                mSellPrice2.setText("¥0");
                            }
                        }
                        mTvAmount.setText("无货");
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellingPrice())) {
                            mTvAllLeasePrice.setText(mProductDetailDTO.getData().getSellingPrice());
                        }
                        mTvMonthLeasePrice.setText("/");
                        mTvBuyoutLeasePrice.setText("/");
                        sold_out = "1";
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvSpecPic);
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvLeaseSpecPic);
                    }
                    break;
                case "4":
                    // The lease type reads stock instead of amount and always shows the plain sell
                    // price, since the rush and points codes never occur on this path.
                    if (Integer.valueOf(mProductDetailDTO.getData().getStock()) > 0) {
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellPrice())) {
                            mSellPrice2.setText("¥" + mProductDetailDTO.getData().getSellPrice());
                        } else {
                            mSellPrice2.setText("¥0");
                        }
                        mTvAmount.setText("剩余" + mProductDetailDTO.getData().getStock() + "件");
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellingPrice())) {
                            mTvMonthLeasePrice.setText("¥" + DoubleUtil.div(Double.valueOf(mProductDetailDTO.getData().getSellingPrice()), chooseTime, 2));
                        }

                        sold_out = "2";
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getBuyout())) {
                            mTvBuyoutLeasePrice.setText("¥" + mProductDetailDTO.getData().getBuyout());

                        }
                        accident = mProductDetailDTO.getData().getAccident();
                        discount = mProductDetailDTO.getData().getDiscount();
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvSpecPic);
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvLeaseSpecPic);
                    } else {
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellPrice())) {
                            mSellPrice2.setText("¥" + mProductDetailDTO.getData().getSellPrice());
                        } else {
                            mSellPrice2.setText("¥0");
                        }
                        mTvAmount.setText("");
                        if (ObjectUtils.isNotEmpty(mProductDetailDTO.getData().getSellingPrice())) {
                            mTvAllLeasePrice.setText(mProductDetailDTO.getData().getSellingPrice());
                        }
                        mTvMonthLeasePrice.setText("/");
                        mTvBuyoutLeasePrice.setText("/");
                        sold_out = "1";
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvSpecPic);
                        Glide.with(this).load(mProductDetailDTO.getData().getImgUrl()).error(R.drawable.icon_zwt).into(mIvLeaseSpecPic);
                    }
                    break;

            }

        }
    }

    /**
     * Opens a share board limited to WeChat chat and WeChat Moments, with circular icons and no
     * title, indicator or cancel button. The shared link is the register page with the stored
     * "phone" value as the invite code, the product image as thumbnail and the caller's text as
     * title.
     */
    private void initShare(String title) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setShareboardBackgroundColor(Color.WHITE);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);
        config.setTitleVisibility(false);
        UMImage image = new UMImage(ShopDetailActivity.this, mProductDetailDTO.getData().getImgUrl());
        UMWeb web = new UMWeb(Api.getBaseUrl(ShopDetailActivity.this) + "html/register.html?inviteCode=" + SPUtils.getInstance().getString("phone"));
        web.setTitle(title);//标题
        web.setThumb(image);
        web.setDescription("什么？邀请就能0元换手机、口红…？快告诉我在哪里！！！");//描述
        new ShareAction(ShopDetailActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open(config);
    }

    /**
     * Share callbacks only show a toast for success, failure (with the error message) or cancel;
     * the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(ShopDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(ShopDetailActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(ShopDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果交给友盟分享 SDK
        UMShareAPI.get(ShopDetailActivity.this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
