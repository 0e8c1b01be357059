/*
 * Tests ordering a YOU-card package. buy opens the card product's detail, picks a term by its
 * label and presses one of the panel's buy buttons. It then builds the order screen from the fired
 * intent and returns the controller, so a test can pause, deliver a result and resume. submit
 * presses submit, waits for PayActivity, and checks its extras against the newest
 * consumptionOrders row. The cases are a deposit package with the default card, a picked
 * non-default card with the deposit switch toggled, and a member with no card being refused.
 */
package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.consumercard.activity.MyCardListActivity;
import com.renlerix.rentalmall.view.mine.activity.PayActivity;
import com.suke.widget.SwitchButton;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Buying a YOU-card package (G4): from the YOU-card detail to the order and PayActivity. */
public class OilConfrimOrderTest extends AppTest {

    private static final String MEMBER = "13800138000";

    /** The order screen that a buy button of the YOU-card detail's panel opens (with this term), once its usage count arrived. */
    private static ActivityController<OilConfrimOrderActivity> buy(String months, int button) {
        ShopDetailActivity detail = launch(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopDetailActivity.class).putExtra("type", "3").putExtra("id", "61").putExtra("mallType", "5"));
        ViewGroup terms = detail.findViewById(R.id.mcl_time);
        waitFor("the terms", () -> terms.getChildCount() == 2);
        click(root(detail), R.id.btn_buy);
        // Terms are matched by their shown label, not their position. A label that matches no chip
        // leaves the panel's current choice.
        for (int i = 0; i < terms.getChildCount(); i++) {
            if (months.equals(((TextView) terms.getChildAt(i)).getText().toString())) {
                terms.getChildAt(i).performClick();
            }
        }
        // The button decides the package kind: in these tests btn_vip_buy opens with the deposit
        // switch on and btn_consumption_buy with it off.
        click(root(detail), button);
        Intent intent = app().getNextStartedActivity();
        assertEquals(OilConfrimOrderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<OilConfrimOrderActivity> order = Robolectric.buildActivity(OilConfrimOrderActivity.class, intent).setup();
        // Waiting for the usage count means the screen's replies have arrived before the caller
        // asserts on it.
        waitFor("the usage count", () -> text(root(order.get()), R.id.tv_vip_number).length() > 0);
        return order;
    }

    /** Submits the order; PayActivity opens for the order the backend made, with this first amount. */
    private static Map<String, Object> submit(View screen, String money) {
        click(screen, R.id.btn_submit);
        // The wait holds until the next started activity is PayActivity itself, and
        // getNextStartedActivity then consumes that intent.
        waitFor("the pay screen", () -> app().peekNextStartedActivity() != null
                && PayActivity.class.getName().equals(app().peekNextStartedActivity().getComponent().getClassName()));
        Intent pay = app().getNextStartedActivity();
        List<? extends Map<String, Object>> orders = backend.table("consumptionOrders");
        Map<String, Object> made = orders.get(orders.size() - 1);
        // Only orderId and money vary by case; orderNo and payTypes are expected empty. Each
        // assertion's message is the extra's key, so a failure names the key that is wrong.
        String[][] extras = {{"mall_status", "5"}, {"orderId", (String) made.get("id")}, {"money", money}, {"orderNo", ""},
                {"payTypes", ""}, {"orderType", "3"}, {"consumptionType", "1"}};
        for (String[] extra : extras) {
            assertEquals(extra[0], extra[1], pay.getStringExtra(extra[0]));
        }
        return made;
    }

    @Test
    public void depositPackageWithTheDefaultCardIsOrderedAndPayActivityOpens() throws Exception {
        logIn(MEMBER, "abc123");
        // A usage count of 2 is shown on the order screen, and ordering the deposit package must
        // bring it down to 1.
        backend.user(MEMBER).put("frequency", "2");
        View screen = root(buy("12", R.id.btn_vip_buy).get());
        waitFor("the default card", () -> shown(screen, "1000113300012345678") != null);
        assertEquals("可使用次数：2次", text(screen, R.id.tv_vip_number));
        assertEquals("分12个月返还，每期返还100.00元", text(screen, R.id.tv_type));
        assertEquals(true, ((SwitchButton) screen.findViewById(R.id.switch_button)).isChecked());
        // 200.00 is the price with the deposit switch on, and it is the money submit expects
        // PayActivity to get.
        assertNotNull(shown(screen, "¥200.00"));
        type(screen, R.id.edt_remark, "尽快充值");

        Map<String, Object> made = submit(screen, "200.00");
        assertEquals("1", made.get("isDeposit"));
        assertEquals("12", made.get("severalIssues"));
        assertEquals("尽快充值", made.get("remark"));
        assertEquals("{\"cardNo\":\"1000113300012345678\",\"cardType\":\"1\"}", made.get("cardJson"));
        assertEquals("1", backend.user(MEMBER).get("frequency"));
    }

    @Test
    public void aPickedCardOutlastsTheDefaultAndTheSwitchOffPaysThePrice() throws Exception {
        logIn(MEMBER, "abc123");
        Object frequency = backend.user(MEMBER).get("frequency");
        // The extra card copies the first card row but has its own number, type 2 and isDefault
        // "0", so the default card is still the one shown first.
        Map<String, Object> card = new HashMap<>(backend.table("cards").get(0));
        card.put("cardNo", "9000123400012345678");
        card.put("cardType", "2");
        card.put("isDefault", "0");
        backend.add("cards", card);
        ActivityController<OilConfrimOrderActivity> order = buy("6", R.id.btn_consumption_buy);
        View screen = root(order.get());
        waitFor("the default card", () -> shown(screen, "1000113300012345678") != null);
        SwitchButton deposit = screen.findViewById(R.id.switch_button);
        assertEquals(false, deposit.isChecked());
        assertNotNull(shown(screen, "¥1080.00"));
        deposit.toggle();
        // Advancing the main looper by a second before each check lets the price follow the
        // switch: 400.00 when on, 1080.00 when off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shown(screen, "¥400.00"));
        deposit.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shown(screen, "¥1080.00"));

        click(screen, R.id.ll_choose_card);
        Intent asked = app().getNextStartedActivity();
        // The card list is launched from the very intent the order screen started, so its result
        // can be matched back to that request.
        MyCardListActivity cards = launch(MyCardListActivity.class, asked);
        waitFor("two cards", () -> ((RecyclerView) cards.findViewById(R.id.rv_my_card))
                .getAdapter().getItemCount() == 2);
        clickRow(root(cards), R.id.rv_my_card, 1, R.id.rl_content);
        order.pause();
        // The chosen card is delivered between pause and resume, in the order Android returns a
        // result to a paused screen.
        shadowOf(order.get()).receiveResult(asked, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        order.resume();
        reply(api -> api.getConsumptionProductQuery(0, 1, 1)); // after the default-card reply to the resume
        assertNotNull(shown(screen, "9000123400012345678"));

        Map<String, Object> made = submit(screen, "1080.00");
        assertEquals("0", made.get("isDeposit"));
        assertEquals("6", made.get("severalIssues"));
        assertEquals("{\"cardNo\":\"9000123400012345678\",\"cardType\":\"2\"}", made.get("cardJson"));
        // The consumption package with the switch off must leave the member's usage count
        // unchanged.
        assertEquals(frequency, backend.user(MEMBER).get("frequency"));
    }

    @Test
    public void withoutACardTheOrderIsRefused() throws Exception {
        logIn("13700137000", "abc123");
        View screen = root(buy("6", R.id.btn_vip_buy).get());
        waitFor("no card", () -> shown(screen, "请添加YOU卡") != null);
        click(screen, R.id.btn_submit);
        assertEquals("请选择YOU卡后，在购买！", toast());
        // No consumptionOrders row may carry user id 1003.
        assertEquals(false, backend.table("consumptionOrders").stream().anyMatch(o -> "1003".equals(o.get("userId"))));
    }
}
