/*
 * Tests the pay result screen. result builds the intent for a success. The first test loops over
 * three order types and checks that the detail button opens the matching detail screen, with the
 * order id under the key that screen reads and the mall type passed through. It then checks the
 * home button. The second test gives only the result and the amount, as after a failure, and
 * checks that pay-again finishes the screen.
 */
package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.activity.ConsumerCardDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.MyLeaseActivity;
import com.renlerix.rentalmall.view.mine.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D10 the pay result: success or failure with the amount, then home, pay again or the order's own detail. */
public class PayResultTest extends AppTest {

    /** The result screen as PayActivity opens it after a success (a failure gives only payresult and money). */
    private static PayResultActivity result(String payresult, String orderType) {
        return launch(PayResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("payresult", payresult).putExtra("money", "149.00").putExtra("orderId", "9001")
                .putExtra("orderType", orderType).putExtra("mall_type", "1"));
    }

    @Test
    public void successLeadsHomeOrToTheOrdersDetailByItsType() throws Exception {
        logIn("13800138000", "abc123");
        // Each row holds the order type, the detail screen it must open and the extra key for the
        // id: type 2 uses "id", the others "orderId".
        Object[][] details = {{"1", OrderDetailActivity.class, "orderId"}, {"2", MyLeaseActivity.class, "id"},
            {"3", ConsumerCardDetailActivity.class, "orderId"}};
        for (Object[] detail : details) {
            PayResultActivity paid = result("success", (String) detail[0]);
            assertTrue(shown(root(paid), "支付成功") != null);
            assertTrue(shown(root(paid), "支付金额：¥149.00") != null);
            // On success the pay-again button is hidden, and only the detail and home actions
            // remain.
            assertEquals(View.GONE, paid.findViewById(R.id.tv_go_to_pay).getVisibility());
            click(root(paid), R.id.tv_go_to_detail);
            Intent opened = started((Class) detail[1]);
            assertEquals("9001", opened.getStringExtra((String) detail[2]));
            assertEquals("1", opened.getStringExtra("mall_type"));
        }
        click(root(result("success", "1")), R.id.tv_go_to_main);
        started(MainActivity.class);
    }

    @Test
    public void failureShowsTheAmountAndPayAgainGoesBackToPaying() {
        PayResultActivity failed = launch(PayResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayResultActivity.class).putExtra("payresult", "fail").putExtra("money", "149.00"));
        assertTrue(shown(root(failed), "支付失败") != null);
        assertTrue(shown(root(failed), "支付金额：¥149.00") != null);
        // After a failure the detail button is hidden, since no order id is passed.
        assertEquals(View.GONE, failed.findViewById(R.id.tv_go_to_detail).getVisibility());
        click(root(failed), R.id.tv_go_to_pay);
        // Pay-again opens nothing new here; the result screen just finishes.
        assertTrue(failed.isFinishing());
    }
}
