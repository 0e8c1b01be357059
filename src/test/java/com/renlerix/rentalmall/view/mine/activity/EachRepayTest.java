/*
 * Opens the repayment schedule of lease 7008 from the lease screen and checks each period's text,
 * colours and pay button, then pays a period. The last period's date is moved far ahead first, so
 * that it shows as open rather than overdue. A holder is bound to an overdue row and then to a
 * paid one to check its colours are reset. Tapping pay on the fourth period must start payment
 * with the lease id, the amount and pay type 1, and the payable recorded under that order number
 * must point at log 70084.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Repayment schedule (F6): a lease's periods with dates, amounts and paid, overdue or open state; an overdue one is paid. */
public class EachRepayTest extends AppTest {

    /**
     * Joins the period, date, rent and status texts with "pay" or "-" for whether the pay button
     * shows, for example "1/6 2024-08-10 259.00 已还款 -".
     */
    private static String shown(RecyclerView list, int position) {
        View row = row(list, position);
        StringBuilder texts = new StringBuilder();
        for (int id : new int[] {R.id.tv_period, R.id.tv_time, R.id.tv_rent, R.id.tv_repay_status}) {
            texts.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return texts.append(row.findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE ? "pay" : "-").toString();
    }

    @Test
    public void scheduleShowsEachPeriodsStateAndAnOverduePeriodOpensPayment() throws Exception {
        logIn("13800138000", "abc123");
        // Log 70086 is the sixth period. Dated in 2099, it shows as not yet due.
        record("leaseLogs", "70086").put("repaymentDate", "2099-01-10");
        MyLeaseActivity lease = launch(MyLeaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLeaseActivity.class).putExtra("id", "7008"));
        click(root(lease), R.id.tv_repay_detail);
        EachRepayActivity schedule = next(EachRepayActivity.class);
        RecyclerView list = schedule.findViewById(R.id.rv_repay);
        waitFor("the periods", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("1/6 2024-08-10 259.00 已还款 -", shown(list, 0));
        assertEquals("3/6 2024-10-10 259.00 已逾期 pay", shown(list, 2));
        assertEquals("6/6 2099-01-10 259.00 未还款 -", shown(list, 5));
        // a row scrolled from the overdue period onto a paid one shows it in the plain colour
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder first bound to the overdue row 2 and then to the paid row 0 must return to the
        // plain opaque 0xFF333333 colour for the rent and the status.
        RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(list, adapter.getItemViewType(2));
        adapter.onBindViewHolder(recycled, 2);
        adapter.onBindViewHolder(recycled, 0);
        assertEquals(0xFF333333, ((TextView) recycled.itemView.findViewById(R.id.tv_rent)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) recycled.itemView.findViewById(R.id.tv_repay_status)).getCurrentTextColor());

        // Row 3 is period 4/6.
        clickRow(root(schedule), R.id.rv_repay, 3, R.id.tv_pay);
        waitFor("the payment screen", () -> app().peekNextStartedActivity() != null);
        Intent pay = app().getNextStartedActivity();
        assertEquals("7008 259.00 1", pay.getStringExtra("orderId") + " " + pay.getStringExtra("money") + " " + pay.getStringExtra("payTypes"));
        for (Map<String, Object> p : backend.table("payables")) {
            // Only payables whose orderNo matches the intent are checked, and each must point at
            // log 70084.
            if (p.get("orderNo").equals(pay.getStringExtra("orderNo"))) assertEquals("70084", p.get("logId"));
        }
    }
}
