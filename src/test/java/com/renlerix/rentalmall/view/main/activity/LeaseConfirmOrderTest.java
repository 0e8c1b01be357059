/*
 * Drives the whole rental flow through Robolectric against the fake backend. It logs in, adds a
 * second, non-default address, opens a rental product's detail, and picks the second term and an
 * option in the purchase panel. It then builds the confirm-order screen from the intent the detail
 * fired, using a controller so that pickAddress can hand it the chosen address. There it checks
 * the summary and switches address, and shows that submitting is refused until the agreement box
 * is ticked. Finally it checks the lease row the backend stored and the extras passed to the
 * deposit screen.
 */
package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.lease.activity.DepositProcessActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Rent a product (F2): term and option chosen on the rental detail, the lease order confirmed with an address. */
public class LeaseConfirmOrderTest extends AppTest {

    @Test
    public void chosenTermAndOptionAreOrderedToThePickedAddressAndTheDepositScreenOpens() throws Exception {
        logIn("13800138000", "abc123");
        // The added address is marked non-default, so the confirm screen still opens on the
        // existing default and picking index 1 below is a real change.
        Map<String, Object> other = backend.add("addresses", record("addresses", "81"));
        other.put("address", "中山东路8号");
        other.put("isDefault", "0");

        ShopDetailActivity detail = launch(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopDetailActivity.class).putExtra("type", "4").putExtra("id", "501").putExtra("mallType", "3"));
        ViewGroup terms = detail.findViewById(R.id.mcl_time);
        waitFor("the lease terms", () -> terms.getChildCount() == 2);
        // The terms grid fills from an asynchronous reply, so both chips must exist before the
        // panel opens and the second one is tapped.
        click(root(detail), R.id.btn_buy);
        assertTrue(terms.getChildAt(1).performClick());
        RecyclerView specs = detail.findViewById(R.id.recycle_view);
        waitFor("the options", () -> specs.getAdapter().getItemCount() == 1);
        clickRow(root(detail), R.id.recycle_view, 0, 0);
        // The second option in the first group's nested list, combined with the second term, gives
        // the 349.0 monthly price asserted next and the SKU 852 stored on the lease.
        clickRow(specs.getChildAt(0), R.id.recycle_view, 1, R.id.name);
        assertEquals("¥349.0", text(detail, R.id.tv_month_lease_price));
        click(root(detail), R.id.btn_sure);

        // getNextStartedActivity consumes the intent, so the later peek only sees what the submit
        // starts.
        Intent intent = app().getNextStartedActivity();
        assertEquals(LeaseConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LeaseConfirmOrderActivity> controller = Robolectric.buildActivity(LeaseConfirmOrderActivity.class, intent).setup();
        LeaseConfirmOrderActivity confirm = controller.get();
        waitFor("the default address", () -> text(confirm, R.id.tv_address_detail).equals("浙江省宁波市鄞州区天童南路100号"));
        assertEquals("256G ¥4188.00 ¥2500.00 共12个月", text(confirm, R.id.tv_type) + " " + text(confirm, R.id.tv_price) + " "
                + text(confirm, R.id.tv_deposit) + " " + text(confirm, R.id.tv_rental_time));
        click(root(confirm), R.id.ll_choose_address);
        pickAddress(controller, 1);

        // The first submit runs before the checkbox is ticked and must end in the agreement toast.
        click(root(confirm), R.id.btn_submit);
        assertEquals("请先阅读并同意《租赁服务条约》和《意外维修服务》", toast());
        confirm.findViewById(R.id.checkbox).performClick();
        click(root(confirm), R.id.btn_submit);
        // This peeks without consuming, so the deposit intent is still there to be read further
        // down.
        waitFor("the deposit screen", () -> app().peekNextStartedActivity() != null);
        assertEquals("浙江省宁波市鄞州区中山东路8号", text(confirm, R.id.tv_address_detail));

        List<? extends Map<String, Object>> leases = backend.table("leaseOrders");
        // The last row of the table is taken as the lease just made, because earlier rows may
        // already exist.
        Map<String, Object> lease = leases.get(leases.size() - 1);
        assertEquals("501 852 12 349.00 1", lease.get("productId") + " " + lease.get("skuId") + " " + lease.get("rentCreation")
                + " " + lease.get("rent") + " " + lease.get("status"));
        assertTrue(lease.get("addressJson").toString().contains("中山东路8号"));
        Intent deposit = app().getNextStartedActivity();
        assertEquals(DepositProcessActivity.class.getName(), deposit.getComponent().getClassName());
        // The deposit screen must get the lease's own id and order number, along with the confirm
        // screen's 2500.00 deposit, 12 months and 349.00 rent.
        assertEquals(lease.get("id") + " " + lease.get("orderNo") + " 2500.00 12 349.00 1 2 iPhone 11 256G",
                String.join(" ", deposit.getStringExtra("orderId"), deposit.getStringExtra("order_no"), deposit.getStringExtra("deposit"),
                        deposit.getStringExtra("rentCreations"), deposit.getStringExtra("month_rental"), deposit.getStringExtra("payTypes"),
                        deposit.getStringExtra("orderType"), deposit.getStringExtra("productName"), deposit.getStringExtra("specText")));
    }
}
