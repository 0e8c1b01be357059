/*
 * Wires MineFragment to fragment_mine by resolving each view id into the fragment's matching
 * field. Each tappable entry gets a listener that hands the tap to the fragment's single
 * onViewClicked: the header icons, the avatar, name and level, the order-status rows and the many
 * ll_ rows. Count labels, order badges, the banner and the top container are stored without
 * listeners. Every clickable view is also kept here, so unbind can take its listener off after
 * clearing the fragment's fields; unbind may run only once.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.widget.BadgeView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's views from fragment_mine and routes every clickable entry to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * This and the following View fields exist only for unbind. Each one holds a view whose click
   * listener captures the fragment and must be removed.
   */
  private View ivSettingView;

  private View ivMsgView;

  private View civHeadView;

  private View tvNameView;

  private View tvLevelView;

  private View llAllOrderView;

  private View llWaitPayView;

  private View llWaitShipView;

  private View llReceiptView;

  private View llOrderConfirmView;

  private View llRefundView;

  private View llMyCollectionView;

  private View llMyHireView;

  private View llMyBalanceView;

  private View llMyCouponView;

  private View llMyIntegralView;

  private View llMyCreditsView;

  private View llVipNoticeView;

  private View llInviteNumberView;

  private View llInviteDarenListView;

  private View llMineInviteView;

  private View llShopcarView;

  private View llCouponView;

  private View llCollectionView;

  private View llConsumerCardView;

  private View llBalanceView;

  private View llIntegralView;

  private View llHelpCenterView;

  private View llAboutView;

  private View llIntegralMallView;

  private View llInviteMallView;

  private View llRecommendView;

  /**
   * Only the form with an explicit root exists, because a fragment has no window; the caller
   * passes the fragment's inflated root view.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view and holds each one just long enough to cast it,
    // store it and attach its listener.
    View view;
    // The header controls come first. An id absent from fragment_mine throws at its own lookup,
    // leaving the views before it already bound and listening.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been dispatched, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the raw view, so onViewClicked tells the entries apart by
        // switching on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onViewClicked'");
    // iv_msg is cast to the app's BadgeView, yet it routes taps like the other header icons.
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", BadgeView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar, name and level are all tap targets that reach onViewClicked through the same
    // path.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'mCivHead' and method 'onViewClicked'");
    target.mCivHead = Utils.castView(view, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    civHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'mTvLevel' and method 'onViewClicked'");
    target.mTvLevel = Utils.castView(view, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    tvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four labels only display values, so they are bound by type without a listener.
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    // The order-status rows start here, with ll_all_order followed by the rows for each status.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'mLlAllOrder' and method 'onViewClicked'");
    target.mLlAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'mLlAllOrder'", LinearLayout.class);
    llAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each status row has a BadgeView with the same suffix that is bound at the end without a
    // listener; for example, ll_wait_pay pairs with bv_wait_pay.
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "field 'mLlWaitPay' and method 'onViewClicked'");
    target.mLlWaitPay = Utils.castView(view, R.id.ll_wait_pay, "field 'mLlWaitPay'", LinearLayout.class);
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_ship, "field 'mLlWaitShip' and method 'onViewClicked'");
    target.mLlWaitShip = Utils.castView(view, R.id.ll_wait_ship, "field 'mLlWaitShip'", LinearLayout.class);
    llWaitShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "field 'mLlReceipt' and method 'onViewClicked'");
    target.mLlReceipt = Utils.castView(view, R.id.ll_receipt, "field 'mLlReceipt'", LinearLayout.class);
    llReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_confirm, "field 'mLlOrderConfirm' and method 'onViewClicked'");
    target.mLlOrderConfirm = Utils.castView(view, R.id.ll_order_confirm, "field 'mLlOrderConfirm'", LinearLayout.class);
    llOrderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_refund closes the order-status group; the next group starts at ll_my_collection.
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'mLlRefund' and method 'onViewClicked'");
    target.mLlRefund = Utils.castView(view, R.id.ll_refund, "field 'mLlRefund'", LinearLayout.class);
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each ll_my_ row pairs a LinearLayout field with a forwarding listener, exactly like the rows
    // above.
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'mLlMyCollection' and method 'onViewClicked'");
    target.mLlMyCollection = Utils.castView(view, R.id.ll_my_collection, "field 'mLlMyCollection'", LinearLayout.class);
    llMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_hire, "field 'mLlMyHire' and method 'onViewClicked'");
    target.mLlMyHire = Utils.castView(view, R.id.ll_my_hire, "field 'mLlMyHire'", LinearLayout.class);
    llMyHireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_balance, "field 'mLlMyBalance' and method 'onViewClicked'");
    target.mLlMyBalance = Utils.castView(view, R.id.ll_my_balance, "field 'mLlMyBalance'", LinearLayout.class);
    llMyBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'mLlMyCoupon' and method 'onViewClicked'");
    target.mLlMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'mLlMyCoupon'", LinearLayout.class);
    llMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "field 'mLlMyIntegral' and method 'onViewClicked'");
    target.mLlMyIntegral = Utils.castView(view, R.id.ll_my_integral, "field 'mLlMyIntegral'", LinearLayout.class);
    llMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_credits, "field 'mLlMyCredits' and method 'onViewClicked'");
    target.mLlMyCredits = Utils.castView(view, R.id.ll_my_credits, "field 'mLlMyCredits'", LinearLayout.class);
    llMyCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_notice, "field 'mLlVipNotice' and method 'onViewClicked'");
    target.mLlVipNotice = Utils.castView(view, R.id.ll_vip_notice, "field 'mLlVipNotice'", LinearLayout.class);
    llVipNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_invite_ rows and ll_mine_invite follow the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.ll_invite_number, "field 'mLlInviteNumber' and method 'onViewClicked'");
    target.mLlInviteNumber = Utils.castView(view, R.id.ll_invite_number, "field 'mLlInviteNumber'", LinearLayout.class);
    llInviteNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_daren_list, "field 'mLlInviteDarenList' and method 'onViewClicked'");
    target.mLlInviteDarenList = Utils.castView(view, R.id.ll_invite_daren_list, "field 'mLlInviteDarenList'", LinearLayout.class);
    llInviteDarenListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_invite, "field 'mLlMineInvite' and method 'onViewClicked'");
    target.mLlMineInvite = Utils.castView(view, R.id.ll_mine_invite, "field 'mLlMineInvite'", LinearLayout.class);
    llMineInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_coupon, ll_collection, ll_balance and ll_integral below are separate ids from the ll_my_
    // rows above. onViewClicked receives taps from both sets and must match each id it handles.
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'mLlShopcar' and method 'onViewClicked'");
    target.mLlShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'mLlShopcar'", LinearLayout.class);
    llShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'mLlCollection' and method 'onViewClicked'");
    target.mLlCollection = Utils.castView(view, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consumer_card, "field 'mLlConsumerCard' and method 'onViewClicked'");
    target.mLlConsumerCard = Utils.castView(view, R.id.ll_consumer_card, "field 'mLlConsumerCard'", LinearLayout.class);
    llConsumerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'mLlBalance' and method 'onViewClicked'");
    target.mLlBalance = Utils.castView(view, R.id.ll_balance, "field 'mLlBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'mLlIntegral' and method 'onViewClicked'");
    target.mLlIntegral = Utils.castView(view, R.id.ll_integral, "field 'mLlIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'mLlHelpCenter' and method 'onViewClicked'");
    target.mLlHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'mLlHelpCenter'", LinearLayout.class);
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_help_center and ll_about are bound like any other row; what they open is decided only in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_integral_mall, ll_invite_mall and ll_recommend are the last clickable views; nothing
    // bound after them gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_integral_mall, "field 'mLlIntegralMall' and method 'onViewClicked'");
    target.mLlIntegralMall = Utils.castView(view, R.id.ll_integral_mall, "field 'mLlIntegralMall'", LinearLayout.class);
    llIntegralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_mall, "field 'mLlInviteMall' and method 'onViewClicked'");
    target.mLlInviteMall = Utils.castView(view, R.id.ll_invite_mall, "field 'mLlInviteMall'", LinearLayout.class);
    llInviteMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend' and method 'onViewClicked'");
    target.mLlRecommend = Utils.castView(view, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order badges are display-only here; the matching rows carry the listeners.
    target.mBvWaitPay = Utils.findRequiredViewAsType(source, R.id.bv_wait_pay, "field 'mBvWaitPay'", BadgeView.class);
    target.mBvWaitShip = Utils.findRequiredViewAsType(source, R.id.bv_wait_ship, "field 'mBvWaitShip'", BadgeView.class);
    target.mBvReceipt = Utils.findRequiredViewAsType(source, R.id.bv_receipt, "field 'mBvReceipt'", BadgeView.class);
    target.mBvOrderConfirm = Utils.findRequiredViewAsType(source, R.id.bv_order_confirm, "field 'mBvOrderConfirm'", BadgeView.class);
    target.mBvRefund = Utils.findRequiredViewAsType(source, R.id.bv_refund, "field 'mBvRefund'", BadgeView.class);
    // The banner and top container are stored for the fragment to configure; this binding sets
    // nothing on them.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the field can be nulled before the rest of the teardown.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the fragment keeps no view references
    // after unbinding, even if the fragment object itself stays alive.
    target.mIvSetting = null;
    target.mIvMsg = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvCollection = null;
    target.mTvIntegral = null;
    target.mTvBalance = null;
    target.mTvCoupon = null;
    target.mLlAllOrder = null;
    target.mLlWaitPay = null;
    target.mLlWaitShip = null;
    target.mLlReceipt = null;
    target.mLlOrderConfirm = null;
    target.mLlRefund = null;
    target.mLlMyCollection = null;
    target.mLlMyHire = null;
    target.mLlMyBalance = null;
    target.mLlMyCoupon = null;
    target.mLlMyIntegral = null;
    target.mLlMyCredits = null;
    target.mLlVipNotice = null;
    target.mLlInviteNumber = null;
    target.mLlInviteDarenList = null;
    target.mLlMineInvite = null;
    target.mLlShopcar = null;
    target.mLlCoupon = null;
    target.mLlCollection = null;
    target.mLlConsumerCard = null;
    target.mLlBalance = null;
    target.mLlIntegral = null;
    target.mLlHelpCenter = null;
    target.mLlAbout = null;
    target.mLlIntegralMall = null;
    target.mLlInviteMall = null;
    target.mLlRecommend = null;
    // The badges, banner and top container had no listeners, so clearing their fields is all they
    // need.
    target.mBvWaitPay = null;
    target.mBvWaitShip = null;
    target.mBvReceipt = null;
    target.mBvOrderConfirm = null;
    target.mBvRefund = null;
    target.mBanner = null;
    target.mLlTop = null;

    // Each stored clickable view then loses its listener and is forgotten; a view that skipped
    // this step would keep the fragment reachable through its listener.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitShipView.setOnClickListener(null);
    llWaitShipView = null;
    llReceiptView.setOnClickListener(null);
    llReceiptView = null;
    llOrderConfirmView.setOnClickListener(null);
    llOrderConfirmView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    llMyCollectionView.setOnClickListener(null);
    llMyCollectionView = null;
    llMyHireView.setOnClickListener(null);
    llMyHireView = null;
    llMyBalanceView.setOnClickListener(null);
    llMyBalanceView = null;
    llMyCouponView.setOnClickListener(null);
    llMyCouponView = null;
    llMyIntegralView.setOnClickListener(null);
    llMyIntegralView = null;
    llMyCreditsView.setOnClickListener(null);
    llMyCreditsView = null;
    llVipNoticeView.setOnClickListener(null);
    llVipNoticeView = null;
    llInviteNumberView.setOnClickListener(null);
    llInviteNumberView = null;
    llInviteDarenListView.setOnClickListener(null);
    llInviteDarenListView = null;
    llMineInviteView.setOnClickListener(null);
    llMineInviteView = null;
    llShopcarView.setOnClickListener(null);
    llShopcarView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llConsumerCardView.setOnClickListener(null);
    llConsumerCardView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llIntegralMallView.setOnClickListener(null);
    llIntegralMallView = null;
    llInviteMallView.setOnClickListener(null);
    llInviteMallView = null;
    // A clickable view added to the constructor needs its own View field, a nulled target field
    // above and a matching pair of lines here.
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
  }
}
