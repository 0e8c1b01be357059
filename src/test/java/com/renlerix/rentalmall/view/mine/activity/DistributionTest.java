/*
 * Seeds 21 first-level invitees of user 1001 and one order by user 1003, then checks both tabs of
 * the distribution screen. The first-level tab pages through members 20 at a time. The
 * second-level tab shows one member with the spending and rebate that come from that order. Both
 * tabs' pulls must end when the login has lapsed. After logging in again, paging and a resume
 * reload must list every member exactly once, including after one seeded member is removed.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.fragment.DistributionFragment;
import com.renlerix.rentalmall.view.mine.fragment.DistributionTwoFragment;
import com.renlerix.rentalmall.view.mine.fragment.MineTabTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Distribution (H9): first- and second-level members in two tabs, listed once, every page reached. */
public class DistributionTest extends AppTest {

    private static int rows(View tab) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.rv_distribution)).getAdapter()).getData().size();
    }

    @Test
    public void bothLevelsAreListedWithTheirSpendingAndRebateOnceAndPageByPage() throws Exception {
        // Mobiles run from 13500000010 (i = 0) to 13500000030 (i = 20).
        for (int i = 0; i < 21; i++) {
            Map<String, Object> user = new HashMap<>();
            user.put("mobile", "135000000" + (10 + i));
            user.put("inviter", "1001");
            user.put("nickName", "新人" + i);
            user.put("createTime", "2024-06-01 10:00:00");
            backend.add("users", user);
        }
        Map<String, Object> order = new HashMap<>();
        // This order gives the single second-level member its spending of 100.00.
        order.put("userId", "1003");
        order.put("orderAmount", "100.00");
        order.put("payTime", "2024-05-20 10:00:00");
        order.put("status", "2");
        backend.add("orders", order);

        logIn("13800138000", "abc123");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(MineTabTest.openMineTab(main), R.id.ll_recommend);
        ActivityController<DistributionActivity> controller = Robolectric.buildActivity(DistributionActivity.class,
                app().getNextStartedActivity()).setup();
        DistributionActivity distribution = controller.get();
        View first = null;
        View second = null;
        // The two tabs are found by their fragment class among all the fragments, and their views
        // are kept for the checks.
        for (android.support.v4.app.Fragment tab : distribution.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DistributionFragment) first = tab.getView();
            if (tab instanceof DistributionTwoFragment) second = tab.getView();
        }
        // Final copies, so the lambdas below can use them.
        View one = first;
        View two = second;
        // The first level holds 21 seeded members plus one already there, 22 in all, and 20 of
        // them fill the first page.
        waitFor("both tabs", () -> rows(one) == 20 && rows(two) == 1);
        // The first row is the member already in the backend, who joined earlier than the seeded
        // ones.
        assertEquals("加入时间:2024-04-02 09:30:00", text(row(one, R.id.rv_distribution, 0), R.id.tv_join_time));
        View member = row(two, R.id.rv_distribution, 0);
        assertEquals("消费总额:100.00", text(member, R.id.tv_consumption_money));
        // The rebate is 2.00 on the 100.00 spent.
        assertEquals("返佣总额:2.00", text(member, R.id.tv_rebate_amount));
        assertEquals("最后返佣:2024-05-20 10:00:00", text(member, R.id.tv_final_rebate_time));

        SmartRefreshLayout refresh = one.findViewById(R.id.smart_refresh);
        SmartRefreshLayout refreshTwo = two.findViewById(R.id.smart_refresh);
        // With a different tokenId stored in the backend, the app's login no longer matches.
        backend.user("13800138000").put("tokenId", "elsewhere"); // the login lapses (used on another phone)
        refresh.autoLoadMore();
        refreshTwo.autoRefresh();
        // A refused load-more on one tab and a refused refresh on the other must both end, and the
        // first tab must keep its 20 rows.
        waitFor("the refused pulls to end", () -> !refresh.isLoading() && !refreshTwo.isRefreshing());
        assertEquals(20, rows(one));
        logIn("13800138000", "abc123");
        refresh.autoLoadMore();
        // 20 plus the 2 left gives 22.
        waitFor("the second page", () -> rows(one) == 22 && !refresh.isLoading());
        // Removing one member's inviter leaves 21 first-level members.
        backend.user("13500000010").put("inviter", "");
        controller.pause().resume();
        // The resume reloads from page one, so the first tab drops back to 20 rows instead of
        // keeping 22.
        waitFor("the reload", () -> rows(one) == 20 && rows(two) == 1 && !refresh.isRefreshing());
        refresh.autoLoadMore();
        // 20 plus 1 gives 21, and the load-more below finds no third page, so the count stays 21.
        waitFor("the second page again", () -> rows(one) == 21 && !refresh.isLoading());
        refresh.autoLoadMore();
        waitFor("no third page", () -> !refresh.isLoading());
        assertEquals(21, rows(one));
    }
}
