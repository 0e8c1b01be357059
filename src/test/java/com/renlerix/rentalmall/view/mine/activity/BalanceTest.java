/*
 * Walks the balance screen, opened from the Mine tab, through cancelling a pending withdrawal and
 * then on to the recharge screen, checking both the screen text and the balance stored in the
 * backend. BalanceActivity is kept under its own controller so the test can pause and resume it
 * and see it reload. The withdrawal list is opened from the balance screen and its cancel
 * confirmed there, and the refund record only appears on the balance screen after that resume. The
 * second test reuses the pull-down check that CollectionTest defines.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.fragment.MineTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My balance (H11): the balance and its records, withdrawal records with cancel, recharge. */
public class BalanceTest extends AppTest {

    /**
     * Counts the adapter's items, not the views on screen, so rows scrolled out of sight still
     * count.
     */
    private static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void cancellingAPendingWithdrawalReturnsItsAmountToTheBalanceWithARecord() throws Exception {
        logIn("13800138000", "abc123");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(MineTabTest.openMineTab(main), R.id.ll_my_balance);
        // Built from the intent the Mine tab started, rather than taken through next, so the
        // controller is kept for the later pause and resume.
        ActivityController<BalanceActivity> controller = Robolectric.buildActivity(BalanceActivity.class,
                app().getNextStartedActivity()).setup();
        View balance = root(controller.get());
        // Starting state, newest record first: a balance of 35.20 with two records, a 10.00
        // withdrawal and a 35.20 income.
        waitFor("the balance", () -> "35.20".equals(text(balance, R.id.tv_balance)) && rows(balance, R.id.rv_balance) == 2);
        assertEquals("提现", text(row(balance, R.id.rv_balance, 0), R.id.tv_type_name));
        assertEquals("-10.00", text(row(balance, R.id.rv_balance, 0), R.id.tv_amount));
        assertEquals("+35.20", text(row(balance, R.id.rv_balance, 1), R.id.tv_amount));

        click(balance, R.id.tv_righttext);
        WithdrawListActivity withdrawals = next(WithdrawListActivity.class);
        waitFor("the withdrawals", () -> rows(root(withdrawals), R.id.rv_withdraw) == 2);
        View pending = row(root(withdrawals), R.id.rv_withdraw, 0);
        assertEquals("等待处理", text(pending, R.id.status));
        // The info line shows the whole 10.00 requested, of which 0.10 is the platform fee.
        assertEquals("（提现10.00，其中0.10为平台手续费）", text(pending, R.id.info));
        assertEquals("提现成功", text(row(root(withdrawals), R.id.rv_withdraw, 1), R.id.status));
        click(pending, R.id.btnCancel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(shown(confirm.getWindow().getDecorView(), "确认取消提现申请吗?"));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("取消成功");
        // The reloaded list still has two rows: the cancelled withdrawal stays and only its status
        // changes.
        waitFor("the reloaded withdrawals", () -> rows(root(withdrawals), R.id.rv_withdraw) == 2
                && "已取消".equals(text(row(root(withdrawals), R.id.rv_withdraw, 0), R.id.status)));
        // 35.20 plus the full 10.00 gives 45.20, so the 0.10 fee is returned along with the rest
        // rather than only 9.90.
        assertEquals("45.20", backend.user("13800138000").get("balance"));

        // The balance screen was left open under the withdrawal list, and the test relies on this
        // resume to reload it.
        controller.pause().resume();
        // The refund adds a third record, newest first, of +10.00.
        waitFor("the new balance", () -> "45.20".equals(text(balance, R.id.tv_balance)) && rows(balance, R.id.rv_balance) == 3);
        assertEquals("取消提现", text(row(balance, R.id.rv_balance, 0), R.id.tv_type_name));
        assertEquals("+10.00", text(row(balance, R.id.rv_balance, 0), R.id.tv_amount));

        click(balance, R.id.btn_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        // Only checks that the fifty option and the zfb option exist on the recharge screen.
        assertNotNull(recharge.findViewById(R.id.rb_fifty));
        assertNotNull(recharge.findViewById(R.id.rb_zfb));
    }

    @Test
    public void aPullDownOnTheWithdrawalsEndsWhenRefusedOrUnreachable() throws Exception {
        logIn("13800138000", "abc123");
        WithdrawListActivity withdrawals = launch(WithdrawListActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawListActivity.class));
        CollectionTest.aPullDownEndsWhenRefusedOrUnreachable(withdrawals.findViewById(R.id.smart_refresh));
    }
}
