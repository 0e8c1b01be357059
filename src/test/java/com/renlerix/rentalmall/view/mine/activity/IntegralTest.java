/*
 * Tests the points screens in two flows. From the Mine tab, the points page shows 1280 points,
 * seven sign-in days with today in the middle and two records. Signing in once adds 10 points and
 * a record, and a second sign-in that day is refused with the backend unchanged. The history shows
 * the new balance, a total of 1510 and the rule page, and going to the mall closes both screens on
 * the main pager's page 1. The second test tops the history up to 24 records, pages to the end and
 * reloads page one.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.fragment.MineTabTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My points (H10): the balance and records, the daily sign-in, the points history and the way to the points mall. */
public class IntegralTest extends AppTest {

    @Test
    public void signingInOnceADayAddsItsPointsAndRecordAndTheHistoryShowsThem() throws Exception {
        logIn("13800138000", "abc123");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(MineTabTest.openMineTab(main), R.id.ll_integral);
        MyIntegralActivity points = next(MyIntegralActivity.class);
        RecyclerView days = points.findViewById(R.id.rv_sign);
        RecyclerView records = points.findViewById(R.id.rv_integral);
        waitFor("the points page", () -> "1280".equals(text(root(points), R.id.tv_integral))
                && days.getAdapter().getItemCount() == 7 && records.getAdapter().getItemCount() == 2);
        // Index 3 of the seven days is today.
        View today = row(root(points), R.id.rv_sign, 3);
        assertEquals("今天", text(today, R.id.tv_sign_time));
        // Scrolls so that row 1 is bound before its texts are read.
        records.scrollToPosition(1);
        assertEquals("积分兑换", text(row(root(points), R.id.rv_integral, 1), R.id.tv_type_name));
        assertEquals("-300", text(row(root(points), R.id.rv_integral, 1), R.id.tv_point));

        click(today, R.id.ll_sign);
        waitForToast("签到成功");
        waitFor("the refreshed page", () -> "1290".equals(text(root(points), R.id.tv_integral))
                && records.getAdapter().getItemCount() == 3);
        assertEquals("+10", text(row(root(points), R.id.rv_integral, 0), R.id.tv_point));
        assertEquals("签到奖励", text(row(root(points), R.id.rv_integral, 0), R.id.tv_type_name));
        // The backend keeps 1290 as a string, the same as the text shown on screen.
        assertEquals("1290", backend.user("13800138000").get("integral"));
        click(row(root(points), R.id.rv_sign, 3), R.id.ll_sign);
        waitForToast("今日已签到");
        // The refused second sign-in leaves the backend balance at 1290.
        assertEquals("1290", backend.user("13800138000").get("integral"));

        click(root(points), R.id.tv_righttext);
        IntegralDetailActivity history = next(IntegralDetailActivity.class);
        assertEquals("1290", text(root(history), R.id.tv_integral_point));
        // The 1500 total before plus the 10 from signing in gives 1510.
        assertEquals("总积分：1510", text(root(history), R.id.tv_total_integral));
        RecyclerView all = history.findViewById(R.id.rv_integral_record);
        waitFor("the history", () -> all.getAdapter().getItemCount() == 3);
        assertEquals("+10", text(row(root(history), R.id.rv_integral_record, 0), R.id.tv_amount));

        click(root(history), R.id.tv_rule);
        assertEquals("47", next(WebviewActivity.class).getIntent().getStringExtra("id"));
        click(root(history), R.id.tv_jump_mall);
        // Going to the mall finishes both points screens and leaves page 1 of the main pager
        // selected.
        assertTrue(history.isFinishing() && points.isFinishing());
        assertEquals(1, main.getNavigationBar().getmViewPager().getCurrentItem());
    }

    @Test
    public void thePointsHistoryPagesOnToTheLastRecordAndAPullDownLoadsPageOneAgain() throws Exception {
        logIn("13800138000", "abc123");
        // Counts user 1001's existing points records (accountType "2") so the loop adds just
        // enough to make 24.
        long kept = backend.table("accountLogs").stream().filter(r -> "1001".equals(r.get("userId")) && "2".equals(r.get("accountType"))).count();
        for (int i = 0; i < 24 - kept; i++) {
            // Each copy keeps the first log's other fields and gets an id from 900 up and an
            // earlier createTime.
            backend.addCopy("accountLogs", backend.table("accountLogs").get(0), "id", String.valueOf(900 + i), "createTime", "2024-04-01 10:00:00");
        }
        // Opened directly, so the balance and total the points page would pass are given as
        // extras.
        IntegralDetailActivity history = launch(IntegralDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntegralDetailActivity.class)
                .putExtra("balance", "1280").putExtra("sumIntegral", "1500"));
        RecyclerView all = history.findViewById(R.id.rv_integral_record);
        SmartRefreshLayout pull = history.findViewById(R.id.smart_refresh);
        waitFor("the first page", () -> records(all) == 20);
        pull.autoLoadMore();
        // 20 plus the 4 left gives 24.
        waitFor("the last page", () -> records(all) == 24 && !pull.isLoading());
        pull.autoLoadMore();
        // A further load-more must end and add nothing.
        waitFor("the end of the history", () -> !pull.isLoading());
        assertEquals(24, records(all));
        pull.autoRefresh();
        // A pull down reloads page one, replacing the 24 rows with 20.
        waitFor("page 1 again", () -> records(all) == 20 && !pull.isRefreshing());
    }

    /**
     * Counts the data list, which leaves out the adapter's extra views such as the load-more
     * footer.
     */
    private static int records(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
