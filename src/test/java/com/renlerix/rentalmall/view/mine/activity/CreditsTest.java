/*
 * Opens the credit line from the main screen and checks the 1400.00 available out of 3000.00, plus
 * the two leases holding it, the second of which opens lease 7011. It then redoes the face check
 * three times. The first attempt is not passed, so the toast reports no check and attestati stays
 * "0". After a passed check the screen reloads and the backend records assessTime and attestati
 * "1". A further attempt is refused. Going to buy closes the screen and switches the main pager to
 * its third page.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Credit line (F8), from the Mine tab: the channel's credit and the leases holding it; the face check redone. */
public class CreditsTest extends AppTest {

    @Test
    public void creditShowsItsLeasesAndTheFaceCheckIsRedoneOnceAndReloads() throws Exception {
        logIn("13800138000", "abc123");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Clicks straight on the main screen's root, without opening the Mine tab first.
        click(root(main), R.id.ll_my_credits);
        CreditsActivity credits = next(CreditsActivity.class);
        RecyclerView leases = credits.findViewById(R.id.rv_lease_order);
        waitFor("the credit", () -> text(credits, R.id.tv_use_money).equals("1400.00"));
        assertEquals("总额度3000.00", text(credits, R.id.tv_total_money));
        assertEquals(2, leases.getAdapter().getItemCount());
        clickRow(root(credits), R.id.rv_lease_order, 1, R.id.ll_main);
        assertEquals("7011", next(MyLeaseActivity.class).getIntent().getStringExtra("id"));

        click(root(credits), R.id.tv_restart);
        // A tap with no passed face check only toasts, and leaves attestati at "0".
        waitForToast("未认证");
        assertEquals("0", backend.user("13800138000").get("attestati"));
        // Blanks the shown credit so that the wait below only passes once the screen has reloaded
        // it.
        type(root(credits), R.id.tv_use_money, "");
        passFaceCheck(() -> credits.findViewById(R.id.tv_restart).performClick());
        waitFor("the reload", () -> text(credits, R.id.tv_use_money).equals("1400.00"));
        assertEquals(2, leases.getAdapter().getItemCount());
        assertTrue(backend.user("13800138000").containsKey("assessTime"));
        assertEquals("1", backend.user("13800138000").get("attestati"));
        click(root(credits), R.id.tv_restart);
        // Once assessTime is set, a further face check is refused.
        waitForToast("您已进行过实人认证，现不需要重新认证，请过一段时间再试");

        click(root(credits), R.id.tv_go_buy);
        assertTrue(credits.isFinishing());
        // Going to buy leaves page 2 of the main screen's pager selected.
        assertEquals(2, ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).getmViewPager().getCurrentItem());
    }
}
