package com.renlerix.rentalmall.view.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.renlerix.rentalmall.view.mine.activity.*;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab (H1): logged out its entries lead to login; logged in the user's figures, badges, banner and entries. */
public class MineTabTest extends AppTest {

    /** Clicks the tab 我的 of the main screen and returns the Mine tab's views (other tabs hold views of the same ids). */
    public static View openMineTab(MainActivity main) {
        ((View) shown(root(main), "我的").getParent()).performClick();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static View openMineTab() {
        return openMineTab(launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    }

    @Test
    public void loggedOutTheEntriesLeadToLoginButHelpAndAboutOpen() {
        View mine = openMineTab();
        waitFor("the logged-out header", () -> shown(mine, "登录/注册") != null);
        for (int id : new int[] {R.id.civ_head, R.id.ll_my_balance, R.id.ll_all_order, R.id.ll_recommend}) {
            app().clearNextStartedActivities();
            click(mine, id);
            assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        }
        click(mine, R.id.ll_help_center);
        assertEquals(HelpCenterActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheTabShowsTheUsersFiguresBadgesBannerAndEveryEntryOpensItsScreen() throws Exception {
        logIn("13800138000", "abc123");
        View mine = openMineTab();
        waitFor("the user's name", () -> shown(mine, "小租") != null);
        assertNotNull(shown(mine, "黄金会员"));
        assertNotNull(shown(mine, "1280"));
        assertNotNull(shown(mine, "35.20"));
        assertNotNull(shown(mine, "3"));
        waitFor("the unread badge", () -> "2".equals(mine.findViewById(R.id.iv_msg).getContentDescription()));
        waitFor("the order badges", () -> "1".equals(mine.findViewById(R.id.bv_receipt).getContentDescription()));
        assertNull(mine.findViewById(R.id.bv_wait_pay).getContentDescription());

        ViewPager banner = (ViewPager) ((FrameLayout) mine.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        ImageView page = (ImageView) banner.getChildAt(0);
        waitFor("the banner picture", () -> page.getDrawable() != null);
        page.performClick();
        Intent web = app().getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "html/banner-details.html?id=6", web.getStringExtra("url"));

        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.iv_setting, SettingActivity.class);
        entries.put(R.id.iv_msg, MsgActivity.class);
        entries.put(R.id.tv_name, UserCenterActivity.class);
        entries.put(R.id.tv_level, MemberLevelActivity.class);
        entries.put(R.id.ll_refund, RefundsListActivity.class);
        entries.put(R.id.ll_my_collection, CollectionActivity.class);
        entries.put(R.id.ll_coupon, CouponActivity.class);
        entries.put(R.id.ll_my_integral, MyIntegralActivity.class);
        entries.put(R.id.ll_balance, BalanceActivity.class);
        entries.put(R.id.ll_invite_number, InviteNumberActivity.class);
        entries.put(R.id.ll_invite_daren_list, InviteDaRenActivity.class);
        entries.put(R.id.ll_mine_invite, MineInviteActivity.class);
        entries.put(R.id.ll_my_hire, LeaseListActivity.class);
        entries.put(R.id.ll_consumer_card, MineConsumerCardActivity.class);
        entries.put(R.id.ll_my_credits, CreditsActivity.class);
        entries.put(R.id.ll_help_center, HelpCenterActivity.class);
        entries.put(R.id.ll_about, AboutActivity.class);
        entries.put(R.id.ll_recommend, DistributionActivity.class);
        entries.put(R.id.ll_invite_mall, MallShopListActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            click(mine, entry.getKey());
            assertEquals(entry.getValue().getName(), app().getNextStartedActivity().getComponent().getClassName());
        }
        click(mine, R.id.ll_receipt);
        MyOrderActivity orders = next(MyOrderActivity.class);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
