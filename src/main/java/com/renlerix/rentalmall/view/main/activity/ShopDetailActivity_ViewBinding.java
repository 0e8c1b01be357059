/*
 * Binds the views of a ShopDetailActivity layout into the activity's fields and routes clicks on
 * 21 of them to the activity's single onViewClicked method, using Butter Knife's Utils helpers.
 * The constructor looks up each id under one root view and casts it to the field's type. Utils
 * throws if an id is absent or of the wrong type, and the quoted field description appears in that
 * error. Each clickable view is also kept in a private field of this class, so unbind can later
 * detach its listener. unbind clears every bound activity field and those listeners, and it may
 * run only once per instance.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.RoundImageView;
import com.renlerix.rentalmall.conpoment.widget.TabWithScrollView;
import com.youth.banner.Banner;

/**
 * 商品详情
 */

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until the first unbind call, and
     * unbind uses null here as its "already cleared" marker.
     */
    private ShopDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window content. The activity's content view must already be set when this runs, otherwise
     * the first required lookup fails and the constructor throws.
     */
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields in a fixed sequence, stopping at the first id that is missing or
     * has the wrong type. Fields earlier in the sequence stay assigned and later ones stay
     * untouched, and no partially built binding is returned. Clickable views get a listener in the
     * same pass. The explicit source parameter lets a caller bind against any root view whose
     * subtree holds all these ids.
     */
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        // Stored before any lookup so unbind has a target to clear. It is only reachable once the
        // constructor returns without throwing.
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast in one call. A view whose class
        // is WebView or a subclass passes, and any other class makes the call throw.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Scratch variable for the clickable views. Each one is fetched first as a plain View and
        // then cast for the activity field. The same object is also stored uncast in this class's
        // own field for listener cleanup.
        View view;
        // The description names both the field and the click method, so a missing ll_back error
        // tells the maintainer that both the field binding and the click wiring depend on this id.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        // Kept separately from target.mLlBack because unbind nulls the activity's fields before it
        // removes listeners. This private copy is what lets it still reach the view at that point.
        llBackClickView = view;
        // Butter Knife's debouncing listener ignores a click that follows another one in quick
        // succession, so a fast double tap reaches onViewClicked once rather than twice. The
        // anonymous class captures the final target parameter, which ties the view's listener to
        // the activity until unbind replaces it.
        llBackClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this class calls this same method with the clicked view.
                // The activity therefore has to tell the callers apart, for example by p0.getId().
                // A new click target needs a matching branch there, otherwise its click does
                // nothing.
                target.onViewClicked(p0);
            }
        });

        // Plain lookups like this one get no listener. They only need the id to exist and to match
        // the field's type.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        // Same find, cast and listener pattern as ll_back. The collection icon and the bottom
        // collection icon bound further down are separate views with separate ids, and both feed
        // the same handler.
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
        target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        ivCollectionClickView = view;
        ivCollectionClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The share icon follows the identical pattern. A missing iv_share id aborts the
        // constructor before any of the views below are bound.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        ivShareClickView = view;
        ivShareClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The next run of fields binds display-only containers and widgets. None of them is
        // clickable through this class, so any interaction they have must be set up by the
        // activity itself.
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // CountdownView comes from the cn.iwgang countdown library. The view in the layout must be
        // that class or a subclass, or the cast fails.
        target.mCvSeckill = Utils.findRequiredViewAsType(source, R.id.cv_seckill, "field 'mCvSeckill'", CountdownView.class);
        target.mLlShopDetailOne = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail_one, "field 'mLlShopDetailOne'", LinearLayout.class);
        target.mLlShopDetailTwo = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail_two, "field 'mLlShopDetailTwo'", LinearLayout.class);
        target.mLlShopDetailThree = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail_three, "field 'mLlShopDetailThree'", LinearLayout.class);
        // TabWithScrollView is a project widget, and this binding only checks its type. Whatever
        // ties mTabs to the scroll content is not handled here.
        target.mTabsScrollview = Utils.findRequiredViewAsType(source, R.id.tabs_scrollview, "field 'mTabsScrollview'", TabWithScrollView.class);
        target.mLlLeaseStep = Utils.findRequiredViewAsType(source, R.id.ll_lease_step, "field 'mLlLeaseStep'", LinearLayout.class);
        target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
        // btn_buy is cast to Button, so the layout must declare a Button or a subclass of it at
        // this id.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
        btnBuyClickView = view;
        btnBuyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mLlLimitTime = Utils.findRequiredViewAsType(source, R.id.ll_limit_time, "field 'mLlLimitTime'", LinearLayout.class);
        target.mLlInviteStandard = Utils.findRequiredViewAsType(source, R.id.ll_invite_standard, "field 'mLlInviteStandard'", LinearLayout.class);
        target.mLlLeaseDescription = Utils.findRequiredViewAsType(source, R.id.ll_lease_description, "field 'mLlLeaseDescription'", LinearLayout.class);
        target.mLlCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
        // ll_my_lease, ll_shopcart, ll_my_card and ll_chat are LinearLayouts used as click
        // targets. Each routes to onViewClicked with the LinearLayout itself as the argument, not
        // any child it contains.
        view = Utils.findRequiredView(source, R.id.ll_my_lease, "field 'mLlMyLease' and method 'onViewClicked'");
        target.mLlMyLease = Utils.castView(view, R.id.ll_my_lease, "field 'mLlMyLease'", LinearLayout.class);
        llMyLeaseClickView = view;
        llMyLeaseClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Shopping cart entry. Same pattern, its own retained view field, and cleared in unbind in
        // the same relative order.
        view = Utils.findRequiredView(source, R.id.ll_shopcart, "field 'mLlShopcart' and method 'onViewClicked'");
        target.mLlShopcart = Utils.castView(view, R.id.ll_shopcart, "field 'mLlShopcart'", LinearLayout.class);
        llShopcartClickView = view;
        llShopcartClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_my_card, "field 'mLlMyCard' and method 'onViewClicked'");
        target.mLlMyCard = Utils.castView(view, R.id.ll_my_card, "field 'mLlMyCard'", LinearLayout.class);
        llMyCardClickView = view;
        llMyCardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mLlChat' and method 'onViewClicked'");
        target.mLlChat = Utils.castView(view, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
        llChatClickView = view;
        llChatClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // A display-only container placed between two groups of click targets. It is assigned the
        // same way as the other plain lookups.
        target.mLlBuyOrCar = Utils.findRequiredViewAsType(source, R.id.ll_buy_or_car, "field 'mLlBuyOrCar'", LinearLayout.class);
        // The cash buy and add-to-cart buttons both call onViewClicked. What each does depends
        // entirely on how the activity dispatches on the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_cash_buy, "field 'mBtnCashBuy' and method 'onViewClicked'");
        target.mBtnCashBuy = Utils.castView(view, R.id.btn_cash_buy, "field 'mBtnCashBuy'", Button.class);
        btnCashBuyClickView = view;
        btnCashBuyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_add_shopcart, "field 'mBtnAddShopCart' and method 'onViewClicked'");
        target.mBtnAddShopCart = Utils.castView(view, R.id.btn_add_shopcart, "field 'mBtnAddShopCart'", Button.class);
        btnAddShopcartClickView = view;
        btnAddShopcartClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // vv_shade is looked up without any cast because mVvShade is declared as a plain View, so
        // any view class at this id is accepted. It is still wired as a click target.
        view = Utils.findRequiredView(source, R.id.vv_shade, "field 'mVvShade' and method 'onViewClicked'");
        // The raw View is assigned directly because no cast is needed. The same object also goes
        // into vvShadeClickView for listener removal.
        target.mVvShade = view;
        vvShadeClickView = view;
        vvShadeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // RoundImageView is a project widget class. The image at iv_spec_pic must be that class or
        // a subclass.
        target.mIvSpecPic = Utils.findRequiredViewAsType(source, R.id.iv_spec_pic, "field 'mIvSpecPic'", RoundImageView.class);
        target.mSellPrice2 = Utils.findRequiredViewAsType(source, R.id.sell_price2, "field 'mSellPrice2'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        // iv_close is clickable like the shade view. If the two should act the same way, that has
        // to be arranged inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseClickView = view;
        ivCloseClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mRelative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'mRelative1'", RelativeLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        // tv_cut and tv_plus are TextViews used as buttons. This class only forwards their clicks,
        // and any change to the number shown in mTvCount has to happen in the activity's handler.
        view = Utils.findRequiredView(source, R.id.tv_cut, "field 'mTvCut' and method 'onViewClicked'");
        target.mTvCut = Utils.castView(view, R.id.tv_cut, "field 'mTvCut'", TextView.class);
        tvCutClickView = view;
        tvCutClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // mTvCount sits between the two click targets and is display-only here.
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_plus, "field 'mTvPlus' and method 'onViewClicked'");
        target.mTvPlus = Utils.castView(view, R.id.tv_plus, "field 'mTvPlus'", TextView.class);
        tvPlusClickView = view;
        tvPlusClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The btn_sure description says field and method, like the other clickable views, but the
        // cast below targets TextView rather than Button.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        // Cast to TextView, so either a TextView or a Button passes here, because Button extends
        // TextView. Changing the field to Button would reject a plain TextView in the layout.
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        btnSureClickView = view;
        btnSureClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // mRvSpec is bound as a RelativeLayout. The view at rv_spec must therefore be a
        // RelativeLayout or a subclass of it, or castView throws.
        target.mRvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'mRvSpec'", RelativeLayout.class);
        // Price, stock, sales, type, title, description and coupon texts follow. All of them are
        // plain TextView lookups with no listeners.
        target.mTvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'mTvNowPrice'", TextView.class);
        target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
        target.mTvAmountStock = Utils.findRequiredViewAsType(source, R.id.tv_amount_stock, "field 'mTvAmountStock'", TextView.class);
        target.mTvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_sale, "field 'mTvMonthSale'", TextView.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
        target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
        target.mTvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'mTvShopDescribe'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        // The bottom collection icon is a second collection click target, separate from
        // iv_collection in the action bar. Both are forwarded to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_bottom_collection, "field 'mIvBottomCollection' and method 'onViewClicked'");
        target.mIvBottomCollection = Utils.castView(view, R.id.iv_bottom_collection, "field 'mIvBottomCollection'", ImageView.class);
        ivBottomCollectionClickView = view;
        ivBottomCollectionClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This block binds the lease and time selection views. None of them get listeners here.
        target.mIvIntegralLogo = Utils.findRequiredViewAsType(source, R.id.iv_integral_logo, "field 'mIvIntegralLogo'", ImageView.class);
        target.mIvLeaseSpecPic = Utils.findRequiredViewAsType(source, R.id.iv_lease_spec_pic, "field 'mIvLeaseSpecPic'", RoundImageView.class);
        target.mTvAllLeasePrice = Utils.findRequiredViewAsType(source, R.id.tv_all_lease_price, "field 'mTvAllLeasePrice'", TextView.class);
        target.mTvMonthLeasePrice = Utils.findRequiredViewAsType(source, R.id.tv_month_lease_price, "field 'mTvMonthLeasePrice'", TextView.class);
        target.mTvBuyoutLeasePrice = Utils.findRequiredViewAsType(source, R.id.tv_buyout_lease_price, "field 'mTvBuyoutLeasePrice'", TextView.class);
        target.mLlLeaseTitle = Utils.findRequiredViewAsType(source, R.id.ll_lease_title, "field 'mLlLeaseTitle'", LinearLayout.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
        // MultiLineChooseLayout comes from the com.ihidea multilinechooselib library, and the
        // layout view must be of that type.
        target.mMclTime = Utils.findRequiredViewAsType(source, R.id.mcl_time, "field 'mMclTime'", MultiLineChooseLayout.class);
        target.mLlCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'mLlCommon'", LinearLayout.class);
        target.mTvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'mTvLeaseTime'", TextView.class);
        target.mTvLeaseMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_lease_marketprice, "field 'mTvLeaseMarketprice'", TextView.class);
        target.mTvLeaseSale = Utils.findRequiredViewAsType(source, R.id.tv_lease_sale, "field 'mTvLeaseSale'", TextView.class);
        target.mLlLease = Utils.findRequiredViewAsType(source, R.id.ll_lease, "field 'mLlLease'", LinearLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mLlDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'mLlDeposit'", LinearLayout.class);
        // mCheckAccident is an ImageView and is not wired for clicks in this class. Any toggling
        // of it would have to be attached elsewhere.
        target.mCheckAccident = Utils.findRequiredViewAsType(source, R.id.check_accident, "field 'mCheckAccident'", ImageView.class);
        target.mTvAccident = Utils.findRequiredViewAsType(source, R.id.tv_accident, "field 'mTvAccident'", TextView.class);
        // Only the rule icon next to the accident option is a bound click target in this section.
        view = Utils.findRequiredView(source, R.id.iv_accident_rule, "field 'mIvAccidentRule' and method 'onViewClicked'");
        target.mIvAccidentRule = Utils.castView(view, R.id.iv_accident_rule, "field 'mIvAccidentRule'", ImageView.class);
        ivAccidentRuleClickView = view;
        ivAccidentRuleClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The consumption section follows, with an image, name, price, three tip texts and their
        // containers, all as plain lookups.
        target.mLlAccident = Utils.findRequiredViewAsType(source, R.id.ll_accident, "field 'mLlAccident'", LinearLayout.class);
        target.mIvConsumptionPic = Utils.findRequiredViewAsType(source, R.id.iv_consumption_pic, "field 'mIvConsumptionPic'", RoundImageView.class);
        target.mTvConsumptionName = Utils.findRequiredViewAsType(source, R.id.tv_consumption_name, "field 'mTvConsumptionName'", TextView.class);
        target.mTvConsumptionPrice = Utils.findRequiredViewAsType(source, R.id.tv_consumption_price, "field 'mTvConsumptionPrice'", TextView.class);
        target.mRlConsumptionTitle = Utils.findRequiredViewAsType(source, R.id.rl_consumption_title, "field 'mRlConsumptionTitle'", RelativeLayout.class);
        target.mTvConsumptionTipOne = Utils.findRequiredViewAsType(source, R.id.tv_consumption_tip_one, "field 'mTvConsumptionTipOne'", TextView.class);
        target.mTvConsumptionTipTwo = Utils.findRequiredViewAsType(source, R.id.tv_consumption_tip_two, "field 'mTvConsumptionTipTwo'", TextView.class);
        target.mTvConsumptionTipThree = Utils.findRequiredViewAsType(source, R.id.tv_consumption_tip_three, "field 'mTvConsumptionTipThree'", TextView.class);
        target.mLlConsumptionTip = Utils.findRequiredViewAsType(source, R.id.ll_consumption_tip, "field 'mLlConsumptionTip'", LinearLayout.class);
        // The VIP buy and consumption buy buttons are two more purchase entries. Together with
        // btn_buy, btn_cash_buy and btn_add_shopcart, they make five Button click targets that all
        // share one handler.
        view = Utils.findRequiredView(source, R.id.btn_vip_buy, "field 'mBtnVipBuy' and method 'onViewClicked'");
        target.mBtnVipBuy = Utils.castView(view, R.id.btn_vip_buy, "field 'mBtnVipBuy'", Button.class);
        btnVipBuyClickView = view;
        btnVipBuyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_consumption_buy, "field 'mBtnConsumptionBuy' and method 'onViewClicked'");
        target.mBtnConsumptionBuy = Utils.castView(view, R.id.btn_consumption_buy, "field 'mBtnConsumptionBuy'", Button.class);
        btnConsumptionBuyClickView = view;
        btnConsumptionBuyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Containers and texts for the consumption buttons and the invite state, each a required
        // lookup with no listener.
        target.mLlConsumptionButton = Utils.findRequiredViewAsType(source, R.id.ll_consumption_button, "field 'mLlConsumptionButton'", LinearLayout.class);
        target.mLlInviteNot = Utils.findRequiredViewAsType(source, R.id.ll_invite_not, "field 'mLlInviteNot'", LinearLayout.class);
        target.mTvInviteStandCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_stand_code, "field 'mTvInviteStandCode'", TextView.class);
        target.mTvStartOrEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_or_end, "field 'mTvStartOrEnd'", TextView.class);
        // tv_shop_detail and tv_buy_read are TextViews wired as click targets. Their clicks reach
        // onViewClicked exactly like the buttons' clicks do.
        view = Utils.findRequiredView(source, R.id.tv_shop_detail, "field 'mTvShopDetail' and method 'onViewClicked'");
        target.mTvShopDetail = Utils.castView(view, R.id.tv_shop_detail, "field 'mTvShopDetail'", TextView.class);
        tvShopDetailClickView = view;
        tvShopDetailClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_buy_read, "field 'mTvBuyRead' and method 'onViewClicked'");
        target.mTvBuyRead = Utils.castView(view, R.id.tv_buy_read, "field 'mTvBuyRead'", TextView.class);
        tvBuyReadClickView = view;
        tvBuyReadClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Six label TextViews bound one by one. Each id must exist even if the activity hides some
        // of them.
        target.mTvLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_label_one, "field 'mTvLabelOne'", TextView.class);
        target.mTvLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_label_two, "field 'mTvLabelTwo'", TextView.class);
        target.mTvLabelThree = Utils.findRequiredViewAsType(source, R.id.tv_label_three, "field 'mTvLabelThree'", TextView.class);
        target.mTvLabelFour = Utils.findRequiredViewAsType(source, R.id.tv_label_four, "field 'mTvLabelFour'", TextView.class);
        target.mTvLabelFive = Utils.findRequiredViewAsType(source, R.id.tv_label_five, "field 'mTvLabelFive'", TextView.class);
        target.mTvLabelSix = Utils.findRequiredViewAsType(source, R.id.tv_label_six, "field 'mTvLabelSix'", TextView.class);
        target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
        // mVvCouponLine is declared as a plain View, so findRequiredView is used without a type
        // check and any view class at this id is accepted.
        target.mVvCouponLine = Utils.findRequiredView(source, R.id.vv_coupon_line, "field 'mVvCouponLine'");
        // Three ImageViews, followed by the remaining containers and texts that close out the
        // bindings.
        target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
        target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
        target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
        // Bound under the names as they stand. Only the LinearLayout type is checked here.
        target.mLlMyj = Utils.findRequiredViewAsType(source, R.id.ll_myj, "field 'mLlMyj'", LinearLayout.class);
        target.mTvKd = Utils.findRequiredViewAsType(source, R.id.tv_kd, "field 'mTvKd'", TextView.class);
        target.mTvNowInvite = Utils.findRequiredViewAsType(source, R.id.tv_now_invite, "field 'mTvNowInvite'", TextView.class);
    }

    /**
     * Clears the activity's view fields first, then detaches and releases the retained click
     * views. A second call finds target already null and throws instead of repeating the work.
     */
    @Override
    public void unbind() {
        // Copied to a local variable so the field can be nulled straight away while the clearing
        // below still reaches the activity.
        ShopDetailActivity target = this.target;
        // Guards against a double unbind. The message is the only way a caller can tell that this
        // binding was already torn down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any clearing, so a repeated call fails at the check above even if this
        // call is interrupted partway.
        this.target = null;

        // After this block, any code in the activity that touches these fields gets null. View
        // access therefore has to stop before unbind is called.
        target.mWebView = null;
        target.mIvBack = null;
        target.mLlBack = null;
        target.mTabs = null;
        target.mIvCollection = null;
        target.mIvShare = null;
        target.mRlActionbar = null;
        target.mBanner = null;
        target.mCvSeckill = null;
        target.mLlShopDetailOne = null;
        target.mLlShopDetailTwo = null;
        target.mLlShopDetailThree = null;
        target.mTabsScrollview = null;
        target.mLlLeaseStep = null;
        target.mRvQuestion = null;
        target.mBtnBuy = null;
        target.mLlLimitTime = null;
        target.mLlInviteStandard = null;
        target.mLlLeaseDescription = null;
        target.mLlCollection = null;
        target.mLlMyLease = null;
        target.mLlShopcart = null;
        target.mLlMyCard = null;
        target.mLlChat = null;
        target.mLlBuyOrCar = null;
        target.mBtnCashBuy = null;
        target.mBtnAddShopCart = null;
        target.mVvShade = null;
        target.mIvSpecPic = null;
        target.mSellPrice2 = null;
        target.mTvAmount = null;
        target.mIvClose = null;
        target.mRelative1 = null;
        target.mRecycleView = null;
        target.mTvCut = null;
        target.mTvCount = null;
        target.mTvPlus = null;
        target.mBtnSure = null;
        target.mRvSpec = null;
        target.mTvNowPrice = null;
        target.mTvOldPrice = null;
        target.mTvAmountStock = null;
        target.mTvMonthSale = null;
        target.mTvProductType = null;
        target.mTvShopTitle = null;
        target.mTvShopDescribe = null;
        target.mTvCoupon = null;
        target.mIvBottomCollection = null;
        target.mIvIntegralLogo = null;
        target.mIvLeaseSpecPic = null;
        target.mTvAllLeasePrice = null;
        target.mTvMonthLeasePrice = null;
        target.mTvBuyoutLeasePrice = null;
        target.mLlLeaseTitle = null;
        target.mLlTop = null;
        target.mRlNumber = null;
        target.mMclTime = null;
        target.mLlCommon = null;
        target.mTvLeaseTime = null;
        target.mTvLeaseMarketprice = null;
        target.mTvLeaseSale = null;
        target.mLlLease = null;
        target.mName = null;
        target.mTvDeposit = null;
        target.mLlDeposit = null;
        target.mCheckAccident = null;
        target.mTvAccident = null;
        target.mIvAccidentRule = null;
        target.mLlAccident = null;
        target.mIvConsumptionPic = null;
        target.mTvConsumptionName = null;
        target.mTvConsumptionPrice = null;
        target.mRlConsumptionTitle = null;
        target.mTvConsumptionTipOne = null;
        target.mTvConsumptionTipTwo = null;
        target.mTvConsumptionTipThree = null;
        target.mLlConsumptionTip = null;
        target.mBtnVipBuy = null;
        target.mBtnConsumptionBuy = null;
        target.mLlConsumptionButton = null;
        target.mLlInviteNot = null;
        target.mTvInviteStandCode = null;
        target.mTvStartOrEnd = null;
        target.mTvShopDetail = null;
        target.mTvBuyRead = null;
        target.mTvLabelOne = null;
        target.mTvLabelTwo = null;
        target.mTvLabelThree = null;
        target.mTvLabelFour = null;
        target.mTvLabelFive = null;
        target.mTvLabelSix = null;
        target.mLlCoupon = null;
        target.mVvCouponLine = null;
        target.mIvOne = null;
        target.mIvTwo = null;
        target.mIvThree = null;
        target.mLlMyj = null;
        target.mTvKd = null;
        target.mTvNowInvite = null;

        // Listener removal goes through this class's own copies, because the activity fields above
        // are already null. Replacing the listener with null drops the anonymous listener that
        // captured the activity.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        ivCollectionClickView.setOnClickListener(null);
        ivCollectionClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        btnBuyClickView.setOnClickListener(null);
        btnBuyClickView = null;
        llMyLeaseClickView.setOnClickListener(null);
        llMyLeaseClickView = null;
        llShopcartClickView.setOnClickListener(null);
        llShopcartClickView = null;
        llMyCardClickView.setOnClickListener(null);
        llMyCardClickView = null;
        llChatClickView.setOnClickListener(null);
        llChatClickView = null;
        btnCashBuyClickView.setOnClickListener(null);
        btnCashBuyClickView = null;
        btnAddShopcartClickView.setOnClickListener(null);
        btnAddShopcartClickView = null;
        // The shade view is cleared like the others even though its activity field is a plain
        // View, since vvShadeClickView holds the same object.
        vvShadeClickView.setOnClickListener(null);
        vvShadeClickView = null;
        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        tvCutClickView.setOnClickListener(null);
        tvCutClickView = null;
        tvPlusClickView.setOnClickListener(null);
        tvPlusClickView = null;
        btnSureClickView.setOnClickListener(null);
        btnSureClickView = null;
        ivBottomCollectionClickView.setOnClickListener(null);
        ivBottomCollectionClickView = null;
        ivAccidentRuleClickView.setOnClickListener(null);
        ivAccidentRuleClickView = null;
        btnVipBuyClickView.setOnClickListener(null);
        btnVipBuyClickView = null;
        btnConsumptionBuyClickView.setOnClickListener(null);
        btnConsumptionBuyClickView = null;
        tvShopDetailClickView.setOnClickListener(null);
        tvShopDetailClickView = null;
        // The last of the 21 removals. Every xxxClickView field assigned in the constructor has a
        // matching pair of lines here.
        tvBuyReadClickView.setOnClickListener(null);
        tvBuyReadClickView = null;
    }

    /**
     * These fields are written only in the constructor and read only in unbind. A new click target
     * needs a field here, an assignment in the constructor and a clearing in unbind, otherwise
     * unbind throws a NullPointerException on the unassigned field.
     */
    private View llBackClickView;
    private View ivCollectionClickView;
    private View ivShareClickView;
    private View btnBuyClickView;
    private View llMyLeaseClickView;
    private View llShopcartClickView;
    private View llMyCardClickView;
    private View llChatClickView;
    private View btnCashBuyClickView;
    private View btnAddShopcartClickView;
    private View vvShadeClickView;
    private View ivCloseClickView;
    private View tvCutClickView;
    private View tvPlusClickView;
    private View btnSureClickView;
    private View ivBottomCollectionClickView;
    private View ivAccidentRuleClickView;
    private View btnVipBuyClickView;
    private View btnConsumptionBuyClickView;
    private View tvShopDetailClickView;
    private View tvBuyReadClickView;
}
