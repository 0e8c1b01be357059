/*
 * Shows the user's account summary, order-status badges, unread-message badge and a promotional
 * banner, and sends taps on its rows and labels to the matching screens. Each time the fragment
 * resumes, initApi sends requests through mApi, each tagged with a request code: 37 for user info,
 * 38 for banners, 100 for unread messages and 112 for order counts. The replies reach the single
 * Handler, which switches on that code, parses the JSON text with mGson and updates the bound
 * views. When the stored login flag is false, only the banner is requested, and the views are
 * reset to placeholder values instead. Most tap targets first ask the host MainActivity for a
 * login check, so the fragment must be attached to a MainActivity.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.conpoment.utils.GlideImageLoader;
import com.renlerix.rentalmall.entity.BannerQueryDTO;
import com.renlerix.rentalmall.entity.MsgUnReadDTO;
import com.renlerix.rentalmall.entity.OrderNumberDTO;
import com.renlerix.rentalmall.entity.UserInfoDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.renlerix.rentalmall.view.mine.activity.AboutActivity;
import com.renlerix.rentalmall.view.mine.activity.BalanceActivity;
import com.renlerix.rentalmall.view.mine.activity.CollectionActivity;
import com.renlerix.rentalmall.view.mine.activity.CouponActivity;
import com.renlerix.rentalmall.view.mine.activity.CreditsActivity;
import com.renlerix.rentalmall.view.mine.activity.DistributionActivity;
import com.renlerix.rentalmall.view.mine.activity.HelpCenterActivity;
import com.renlerix.rentalmall.view.mine.activity.InviteDaRenActivity;
import com.renlerix.rentalmall.view.mine.activity.InviteNumberActivity;
import com.renlerix.rentalmall.view.mine.activity.LeaseListActivity;
import com.renlerix.rentalmall.view.mine.activity.MemberLevelActivity;
import com.renlerix.rentalmall.view.mine.activity.MineConsumerCardActivity;
import com.renlerix.rentalmall.view.mine.activity.MineInviteActivity;
import com.renlerix.rentalmall.view.mine.activity.MsgActivity;
import com.renlerix.rentalmall.view.mine.activity.MyIntegralActivity;
import com.renlerix.rentalmall.view.mine.activity.MyOrderActivity;
import com.renlerix.rentalmall.view.mine.activity.RefundsListActivity;
import com.renlerix.rentalmall.view.mine.activity.SettingActivity;
import com.renlerix.rentalmall.view.mine.activity.ShopCartActivity;
import com.renlerix.rentalmall.view.mine.activity.UserCenterActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_msg)
    com.renlerix.rentalmall.conpoment.widget.BadgeView mIvMsg;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_all_order)
    LinearLayout mLlAllOrder;
    @BindView(R.id.ll_wait_pay)
    LinearLayout mLlWaitPay;
    @BindView(R.id.ll_wait_ship)
    LinearLayout mLlWaitShip;
    @BindView(R.id.ll_receipt)
    LinearLayout mLlReceipt;
    @BindView(R.id.ll_order_confirm)
    LinearLayout mLlOrderConfirm;
    @BindView(R.id.ll_refund)
    LinearLayout mLlRefund;
    @BindView(R.id.ll_my_collection)
    LinearLayout mLlMyCollection;
    @BindView(R.id.ll_my_hire)
    LinearLayout mLlMyHire;
    @BindView(R.id.ll_my_balance)
    LinearLayout mLlMyBalance;
    @BindView(R.id.ll_my_coupon)
    LinearLayout mLlMyCoupon;
    @BindView(R.id.ll_my_integral)
    LinearLayout mLlMyIntegral;
    @BindView(R.id.ll_my_credits)
    LinearLayout mLlMyCredits;
    @BindView(R.id.ll_vip_notice)
    LinearLayout mLlVipNotice;
    @BindView(R.id.ll_invite_number)
    LinearLayout mLlInviteNumber;
    @BindView(R.id.ll_invite_daren_list)
    LinearLayout mLlInviteDarenList;
    @BindView(R.id.ll_mine_invite)
    LinearLayout mLlMineInvite;
    @BindView(R.id.ll_shopcar)
    LinearLayout mLlShopcar;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.ll_consumer_card)
    LinearLayout mLlConsumerCard;
    @BindView(R.id.ll_balance)
    LinearLayout mLlBalance;
    @BindView(R.id.ll_integral)
    LinearLayout mLlIntegral;
    @BindView(R.id.ll_help_center)
    LinearLayout mLlHelpCenter;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.ll_integral_mall)
    LinearLayout mLlIntegralMall;
    @BindView(R.id.ll_invite_mall)
    LinearLayout mLlInviteMall;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    /**
     * There is one badge per order row. Each is set from the reply to code 112, and all except the
     * confirm badge are also reset to zero in the logged-out branch of initApi.
     */
    @BindView(R.id.bv_wait_pay)
    com.renlerix.rentalmall.conpoment.widget.BadgeView mBvWaitPay;
    @BindView(R.id.bv_wait_ship)
    com.renlerix.rentalmall.conpoment.widget.BadgeView mBvWaitShip;
    @BindView(R.id.bv_receipt)
    com.renlerix.rentalmall.conpoment.widget.BadgeView mBvReceipt;
    @BindView(R.id.bv_order_confirm)
    com.renlerix.rentalmall.conpoment.widget.BadgeView mBvOrderConfirm;
    @BindView(R.id.bv_refund)
    com.renlerix.rentalmall.conpoment.widget.BadgeView mBvRefund;
    /**
     * This carousel is filled by initBannerQuery once the reply to code 38 reports success.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Holds the host activity captured in onAttach. The fragment uses it for login checks and to
     * switch the main pager.
     */
    private MainActivity mainActivity;
    /**
     * A Handler built with no arguments is bound to the Looper of the thread that creates the
     * fragment. Every Api reply is therefore handled here, one message at a time, and can touch
     * views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message whose arg1 is -1 is dropped before parsing, so none of the views change
            // for it.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 37:
                        // The reply body is msg.obj as text. A status of "0" is the only value
                        // treated as success; any other status shows the server's error text as a
                        // short toast.
                        mUserInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        if (mUserInfoDTO.getStatus().equals("0")) {
                            // Fills the four counters, then the avatar and nickname, all from the
                            // data block of the same reply.
                            mTvCollection.setText(mUserInfoDTO.getData().getCollectionCoun());
                            mTvIntegral.setText(mUserInfoDTO.getData().getIntegral());
                            mTvBalance.setText(mUserInfoDTO.getData().getBalance());
                            mTvCoupon.setText(mUserInfoDTO.getData().getCouponCount());
                            // Glide loads the avatar URL into the round head view, replacing the
                            // default image set while logged out.
                            Glide.with(getActivity()).load(mUserInfoDTO.getData().getUser().getAvatar()).into(mCivHead);
                            mTvName.setText(mUserInfoDTO.getData().getUser().getNickName());
                            // Maps the level code to a label: "1" ordinary, "2" gold, "3" platinum
                            // and "4" diamond member. Any other code leaves the label's current
                            // text, for example the placeholder from the logged-out branch.
                            if (mUserInfoDTO.getData().getUser().getVipLevel().equals("1")) {
                                mTvLevel.setText("普通会员");
                            } else if (mUserInfoDTO.getData().getUser().getVipLevel().equals("2")) {
                                mTvLevel.setText("黄金会员");
                            } else if (mUserInfoDTO.getData().getUser().getVipLevel().equals("3")) {
                                mTvLevel.setText("铂金会员");
                            } else if (mUserInfoDTO.getData().getUser().getVipLevel().equals("4")) {
                                mTvLevel.setText("钻石会员");
                            }
                        } else {
                            ToastUtils.showShort(mUserInfoDTO.getError());
                        }
                        break;
                    case 38:
                        // On success, the parsed banner list is handed to initBannerQuery, which
                        // rebuilds the carousel; otherwise the error text is toasted.
                        mBannerQueryDTO = mGson.fromJson(msg.obj.toString(), BannerQueryDTO.class);
                        if (mBannerQueryDTO.getStatus().equals("0")) {
                            initBannerQuery(mBannerQueryDTO);
                        } else {
                            ToastUtils.showShort(mBannerQueryDTO.getError());
                        }
                        break;
                    case 100:
                        mMsgUnReadDTO = mGson.fromJson(msg.obj.toString(), MsgUnReadDTO.class);
                        if (mMsgUnReadDTO.getStatus().equals("0")) {
                            // The total unread count goes straight to the bell badge. In this
                            // fragment, every setBadgeNum is followed by redraw so that the new
                            // number appears.
                            mIvMsg.setBadgeNum(mMsgUnReadDTO.getData().getTotalCount());
                            mIvMsg.redraw();
                        } else {
                            ToastUtils.showShort(mMsgUnReadDTO.getError());
                        }
                        break;

                    case 112:
                        // On a status other than "0", this case updates nothing and shows no
                        // toast, so the order badges keep their last numbers.
                        OrderNumberDTO dto = mGson.fromJson(msg.obj.toString(), OrderNumberDTO.class);
                        if (dto.getStatus().equals("0")) {
                            // Each if/else pair leaves the badge equal to the returned count: a
                            // count of 3 shows 3, and a count of 0 sets the badge to 0.
                            if (dto.getData().getPendingPayment() != 0) {
                                mBvWaitPay.setBadgeNum(dto.getData().getPendingPayment());
                                mBvWaitPay.redraw();
                            } else {
                                mBvWaitPay.setBadgeNum(0);
                                mBvWaitPay.redraw();
                            }
                            if (dto.getData().getDeliverGood() != 0) {
                                mBvWaitShip.setBadgeNum(dto.getData().getDeliverGood());
                                mBvWaitShip.redraw();
                            } else {
                                mBvWaitShip.setBadgeNum(0);
                                mBvWaitShip.redraw();
                            }
                            if (dto.getData().getReceivingGoods() != 0) {
                                mBvReceipt.setBadgeNum(dto.getData().getReceivingGoods());
                                mBvReceipt.redraw();
                            } else {
                                mBvReceipt.setBadgeNum(0);
                                mBvReceipt.redraw();
                            }
                            // This reply carries no count for the confirm row, so its badge is set
                            // to zero every time a successful reply arrives.
                            mBvOrderConfirm.setBadgeNum(0);
                            mBvOrderConfirm.redraw();
                            if (dto.getData().getReturnRefund() != 0) {
                                mBvRefund.setBadgeNum(dto.getData().getReturnRefund());
                                mBvRefund.redraw();
                            } else {
                                mBvRefund.setBadgeNum(0);
                                mBvRefund.redraw();
                            }
                        }
                        break;
                }
            }
        }
    };
    /**
     * This library badge is created in initViews and unbound in onDestroy.
     */
    BadgeView badgeView;
    /**
     * The last parsed replies are kept as fields and are replaced whenever a new reply of the same
     * kind arrives.
     */
    BannerQueryDTO mBannerQueryDTO;
    UserInfoDTO mUserInfoDTO;
    MsgUnReadDTO mMsgUnReadDTO;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity, so this fragment
        // can only be attached to MainActivity.
        mainActivity = (MainActivity) activity;
    }

    @Override
    protected int getContentView() {
        // The base class inflates this layout, and the @BindView ids above are looked up in it.
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // Ties the request helper to this fragment's handler so that replies arrive in
        // handleMessage. initApi calls mApi, so this assignment has to have run before the first
        // resume uses it.
        mApi = new Api(handler, getActivity());
        badgeView = BadgeFactory.create(getActivity());
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests are sent on every resume, so the counters and badges refresh when the user
        // comes back from any screen opened here.
        initApi();
    }

    private void initApi() {
        // Reads the "islogin" flag from SPUtils' default preferences. A missing key reads as false
        // and takes the placeholder branch.
        if (SPUtils.getInstance().getBoolean("islogin")){
            // Code 37 matches the handler case that parses user info, and the unread and order
            // requests follow with codes 100 and 112. Each handler case updates its own views, so
            // the order in which the three replies arrive does not change the result.
            mApi.getUserInfo(37);
            initUnRead();
            initOrderNumber();
        }else {
            // In the logged-out state, the name and level labels return to their login and
            // member-level placeholder text, and the four counters become "0".
            mTvName.setText("登录/注册");
            mTvLevel.setText("会员等级");
            mTvCollection.setText("0");
            mTvBalance.setText("0");
            mTvCoupon.setText("0");
            mTvIntegral.setText("0");
            // The bell badge and the wait-pay, wait-ship, receipt and refund badges are zeroed and
            // redrawn, so no counts from an earlier session remain.
            mIvMsg.setBadgeNum(0);
            mIvMsg.redraw();
            mBvWaitPay.setBadgeNum(0);
            mBvWaitPay.redraw();
            mBvWaitShip.setBadgeNum(0);
            mBvWaitShip.redraw();
            mBvReceipt.setBadgeNum(0);
            mBvReceipt.redraw();
            mBvRefund.setBadgeNum(0);
            mBvRefund.redraw();
            // Loads the bundled default head image, skipping Glide's memory and disk caches for
            // this request.
            Glide.with(getActivity()).load(R.drawable.icon_head).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mCivHead);
        }
        // The banner request goes out whether or not the user is logged in. The "6" is passed to
        // the Api unchanged.
        mApi.getBannerQuery(38, "6");
    }

    /**
     * 消息未读总数
     */
    public void initUnRead() {
        // This method is public, unlike initOrderNumber. Its reply arrives in the handler under
        // code 100 and updates the bell badge.
        mApi.getUnread(100);
    }

    /**
     * 订单角标
     */
    private void initOrderNumber() {
        // The reply arrives under code 112 and sets the five order-row badges.
        mApi.getOrderNumber(112);
    }

    private void initBadgeFactory(String str) {
    }

    /**
     * Rebuilds the carousel from a banner reply. A null reply or an empty data list returns early
     * and leaves the current carousel unchanged. Otherwise it sets Glide loading, round indicators
     * and a 10000 ms (10 second) slide interval, installs a fresh click listener and starts
     * playback.
     */
    private void initBannerQuery(BannerQueryDTO bannerQueryDTO) {
        if (ObjectUtils.isEmpty(bannerQueryDTO) || ObjectUtils.isEmpty(bannerQueryDTO.getData())) {
            return;
        }
        // 图片url
        List<String> imgList = new ArrayList<>();
        // idList is filled in step with imgList, one id per data item.
        List<String> idList = new ArrayList<>();
        // Image URLs are collected in data order, so carousel position n shows data item n. The
        // click listener relies on this to look up each item's jump type, url and id by position.
        for (BannerQueryDTO.DataBean bean : bannerQueryDTO.getData()) {
            imgList.add(bean.getImgUrl());
            idList.add(bean.getId());
        }
        // 设置banner样式(显示圆形指示器)
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                // 设置轮播时间
                .setDelayTime(10000)
                .setImages(imgList)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Items with an empty jump type ignore the tap. Types "1" and "3" also do
                        // nothing, and any other unlisted value falls through the switch with no
                        // action.
                        if (ObjectUtils.isNotEmpty(bannerQueryDTO.getData().get(position).getJumpType())) {
                            switch (bannerQueryDTO.getData().get(position).getJumpType()) {
                                case "1":
                                    break;
                                case "2":
                                    //APP内部跳转
                                    Intent intent = new Intent(getActivity(), BannerWebActivity.class);
                                    // Type "2" passes the item's own url to the in-app web screen.
                                    intent.putExtra("url", bannerQueryDTO.getData().get(position).getUrl());
                                    startActivity(intent);
                                    break;
                                case "3":
                                    break;
                                case "4":
                                    //APP内部详情跳转
                                    Intent detailIntent = new Intent(getActivity(), BannerWebActivity.class);
                                    // Type "4" builds the address from the Api base URL and the
                                    // item id. For example, id "12" gives the base URL followed by
                                    // html/banner-details.html?id=12.
                                    detailIntent.putExtra("url", Api.getBaseUrl(getActivity()) + "html/banner-details.html?id=" + bannerQueryDTO.getData().get(position).getId());
                                    startActivity(detailIntent);
                                    break;
                            }
                        }

                    }
                })
                .start();
    }

    /**
     * A single click method serves every listed id, and the switch on view.getId() picks the
     * destination.
     */
    @OnClick({R.id.iv_setting, R.id.iv_msg, R.id.civ_head, R.id.tv_name, R.id.tv_level, R.id.ll_all_order, R.id.ll_wait_pay, R.id.ll_wait_ship,
            R.id.ll_receipt, R.id.ll_order_confirm, R.id.ll_refund, R.id.ll_my_collection, R.id.ll_my_hire, R.id.ll_my_balance, R.id.ll_my_coupon, R.id
            .ll_my_integral, R.id.ll_my_credits, R.id.ll_vip_notice, R.id.ll_invite_number, R.id.ll_invite_daren_list, R.id.ll_mine_invite, R.id
            .ll_shopcar, R.id.ll_coupon, R.id.ll_collection, R.id.ll_consumer_card, R.id.ll_balance, R.id.ll_integral, R.id.ll_help_center, R.id.ll_about, R.id
            .ll_integral_mall, R.id.ll_invite_mall, R.id.ll_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_msg:
                // The target opens only when ifNotLoginTurnToLogin returns true. The same check
                // guards every case below except settings, help center, about and the two mall
                // entries.
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MsgActivity.class));
                }
                break;
            case R.id.civ_head:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), UserCenterActivity.class));
                }
                break;
            // Tapping the nickname opens the same user-center screen as tapping the head image.
            case R.id.tv_name:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), UserCenterActivity.class));
                }
                break;
            case R.id.tv_level:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MemberLevelActivity.class));
                }
                break;
            case R.id.ll_all_order:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                }

                break;
            case R.id.ll_wait_pay:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    // The "select" extra is 1 for wait-pay, 2 for wait-ship, 3 for receipt and 4
                    // for confirm, while the all-orders row sends no extra.
                    intent.putExtra("select", 1);
                    startActivity(intent);
                }

                break;
            case R.id.ll_wait_ship:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("select", 2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_receipt:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("select", 3);
                    startActivity(intent);
                }
                break;
            case R.id.ll_order_confirm:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("select", 4);
                    startActivity(intent);
                }
                break;
            case R.id.ll_refund:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    // The refund row opens its own list screen rather than MyOrderActivity with a
                    // "select" value.
                    startActivity(new Intent(getActivity(), RefundsListActivity.class));
                }
                break;
            case R.id.ll_my_collection:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                }
                break;
            case R.id.ll_my_hire:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), LeaseListActivity.class));
                }
                break;
            case R.id.ll_my_balance:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), BalanceActivity.class));
                }
                break;
            case R.id.ll_my_coupon:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                }
                break;
            case R.id.ll_my_integral:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                }
                break;
            case R.id.ll_my_credits:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), CreditsActivity.class));
                }
                break;
            // The VIP notice row and the level label both open the member-level screen.
            case R.id.ll_vip_notice:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MemberLevelActivity.class));
                }
                break;
            case R.id.ll_invite_number:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), InviteNumberActivity.class));
                }
                break;
            case R.id.ll_invite_daren_list:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), InviteDaRenActivity.class));
                }
                break;
            case R.id.ll_mine_invite:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MineInviteActivity.class));
                }
                break;
            case R.id.ll_shopcar:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), ShopCartActivity.class));
                }
                break;
            // The coupon, collection, balance and integral rows here open the same screens as
            // their ll_my_* counterparts above.
            case R.id.ll_coupon:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                }
                break;
            case R.id.ll_collection:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                }
                break;
            case R.id.ll_consumer_card:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MineConsumerCardActivity.class));
                }
                break;
            case R.id.ll_balance:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), BalanceActivity.class));
                }
                break;
            case R.id.ll_integral:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                }
                break;
            case R.id.ll_help_center:
                // Help center and about open without any login check.
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            //跳转积分商城
            case R.id.ll_integral_mall:
                //商品积分状态改为1
                SPUtils.getInstance().put("current_status", "1");
                // "current_status" is set to "1" before the host ViewPager moves to index 1. No
                // activity is started, and there is no login check.
                mainActivity.getNavigationBar().getmViewPager().setCurrentItem(1);
                break;
            case R.id.ll_invite_mall:
                // Opens the product list with type and productType both "4", a fixed title, an
                // empty keyword and empty class ids, and does so without a login check.
                Intent intent = new Intent(getActivity(), MallShopListActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("title", "邀请达标商城");
                intent.putExtra("productType", "4");
                intent.putExtra("keyword", "");
                intent.putExtra("classId", "");
                intent.putExtra("parentClassId", "");
                startActivity(intent);
                break;
            //推荐商品
            case R.id.ll_recommend:
                if (mainActivity.ifNotLoginTurnToLogin()) {
                    // The recommend row opens the distribution screen and requires login like the
                    // other account entries.
                    startActivity(new Intent(getActivity(), DistributionActivity.class));
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the library badge that initViews created.
        badgeView.unbind();
    }

}
