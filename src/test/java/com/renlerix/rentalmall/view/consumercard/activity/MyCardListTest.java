/*
 * Checks MyCardListActivity and AddConsumerCardActivity against the backend's cards table. It
 * covers paging the list, deleting after a confirm dialog, returning a picked card, the add form's
 * validation toasts, and reloading on return. cards() waits for any refresh to end and then reads
 * card numbers from the list adapter. backendCards() lists, in table order, the card numbers the
 * backend holds for a phone's member id. Calls to QUERY are counted to show exactly how often the
 * list is fetched.
 */
package com.renlerix.rentalmall.view.consumercard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MyCardListDTO;
import com.renlerix.rentalmall.view.mine.activity.AddConsumerCardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My YOU cards (G2): the list, delete after the confirm popup, a card picked; adding a card (G3). */
public class MyCardListTest extends AppTest {

    private static final String QUERY = "consumption/getConsumerCardQuery";

    private static MyCardListActivity openList() {
        return launch(MyCardListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCardListActivity.class));
    }

    /** The card numbers the list shows, once no refresh is running. */
    private static List<String> cards(MyCardListActivity screen) {
        SmartRefreshLayout refresh = screen.findViewById(R.id.smart_refresh);
        waitFor("the list", () -> !refresh.isRefreshing());
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_my_card)).getAdapter()).getData();
        return rows.stream().map(r -> ((MyCardListDTO.DataBean.ListBean) r).getCardNo()).collect(Collectors.toList());
    }

    private static List<Object> backendCards(String phone) {
        // Cards are linked to members by the member's id, not by phone.
        String member = (String) backend.user(phone).get("id");
        return backend.table("cards").stream().filter(c -> member.equals(c.get("userId")))
                .map(c -> c.get("cardNo")).collect(Collectors.toList());
    }

    @Test
    public void listLoadsOncePagesOnDeletesAfterConfirmAndAPickedCardGoesBack() throws Exception {
        logIn("13900139000", "abc123");
        // A copy of the first card is moved to the member of 13900139000 and added with 21 numbers
        // ending 10 to 30; even endings get type 1 and odd endings type 2.
        Map<String, Object> card = new HashMap<>(backend.table("cards").get(0));
        card.put("userId", backend.user("13900139000").get("id"));
        for (int i = 10; i < 31; i++) {
            card.put("cardNo", "90001234000123456" + i);
            card.put("cardType", i % 2 == 0 ? "1" : "2");
            backend.add("cards", card);
        }
        // The 21 cards make 20 for page 1 and one for page 2.
        List<Object> kept = backendCards("13900139000");
        int asked = backend.calls(QUERY);
        MyCardListActivity screen = openList();
        waitFor("page 1", () -> cards(screen).size() == 20);
        // Opening the screen fetches the list exactly once.
        assertEquals(asked + 1, backend.calls(QUERY));
        ((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh)).autoLoadMore();
        waitFor("page 2", () -> cards(screen).size() == 21);
        assertEquals(kept, cards(screen));

        clickRow(root(screen), R.id.rv_my_card, 0, R.id.right);
        confirm("确认要删除该YOU卡吗?");
        waitForToast("删除成功");
        // Three fetches in all: page 1, page 2, then the reload after the delete.
        waitFor("the list again", () -> backend.calls(QUERY) == asked + 3);
        kept.remove(0);
        assertEquals(kept, backendCards("13900139000"));
        // The reload starts again from page 1, so only the first 20 remaining cards are shown.
        assertEquals(kept.subList(0, 20), cards(screen));

        clickRow(root(screen), R.id.rv_my_card, 1, R.id.rl_content);
        // Clicking a row's rl_content finishes the screen with that card as its result.
        assertTrue(screen.isFinishing());
        Intent picked = shadowOf(screen).getResultIntent();
        Map<String, Object> second = backend.table("cards").stream().filter(c -> kept.get(1).equals(c.get("cardNo"))).findFirst().get();
        assertEquals(second.get("id"), picked.getStringExtra("id"));
        // The first card, ending 10, was deleted, so the second row now holds the card ending 12,
        // which has an even ending and so type 1.
        assertEquals("9000123400012345612", picked.getStringExtra("card_no"));
        assertEquals("1", picked.getStringExtra("card_type"));
    }

    @Test
    public void addedCardIsKeptAndListedAndEachWrongFieldGetsItsToast() throws Exception {
        logIn("13800138000", "abc123");
        ActivityController<MyCardListActivity> controller = Robolectric.buildActivity(MyCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCardListActivity.class)).setup();
        MyCardListActivity list = controller.get();
        // Waits for the first load so the add button is clicked on a settled list.
        cards(list);
        click(root(list), R.id.iv_rightimg);
        AddConsumerCardActivity add = next(AddConsumerCardActivity.class);
        View form = root(add);
        // Each row gives main number, confirmation and phone, then the expected toast; the rows
        // fail one check after another, ending with no card type picked.
        String[][] steps = {
                {"", "", "", "请输入油卡主卡号"},
                {"1000113300087654321", "", "", "请输入确认油卡主卡号"},
                {"1000113300087654321", "1000113300087654321", "", "请输入充值到账的通知手机号"},
                {"1000113300087654321", "1000113300087654320", "13800138000", "请确认油卡主卡号"},
                {"1000113300087654321", "1000113300087654321", "13800138000", "请选择加油卡类型"}};
        for (String[] step : steps) {
            type(form, R.id.edt_oil_card, step[0]);
            type(form, R.id.edt_oil_card_again, step[1]);
            type(form, R.id.edt_phone, step[2]);
            click(form, R.id.btn_submit);
            assertEquals(step[3], toast());
        }
        // rb_pd_two picks card type 2, which the stored card later shows.
        form.findViewById(R.id.rb_pd_two).performClick();
        type(form, R.id.edt_oil_card, "1000113300012345678");
        type(form, R.id.edt_oil_card_again, "1000113300012345678");
        click(form, R.id.btn_submit);
        // This number is refused as already added, and the form stays open.
        waitForToast("该油卡已添加");
        assertFalse(add.isFinishing());

        type(form, R.id.edt_oil_card, "1000113300087654321");
        type(form, R.id.edt_oil_card_again, "1000113300087654321");
        click(form, R.id.btn_submit);
        waitForToast("新增YOU卡成功");
        assertTrue(add.isFinishing());
        // The new card must be the last row of the table.
        Map<String, Object> kept = backend.table("cards").get(backend.table("cards").size() - 1);
        assertEquals("1000113300087654321", kept.get("cardNo"));
        assertEquals("2", kept.get("cardType"));
        assertEquals("13800138000", kept.get("mobile"));

        // Stopping and restarting the screen must reload the list on return.
        controller.pause().stop().restart().start().resume();
        waitFor("the new card listed on return", () -> cards(list).contains("1000113300087654321"));
        assertEquals(backendCards("13800138000"), cards(list));
    }

    @Test
    public void aListThatFailedToLoadEndsItsRefreshAndLoadsOnReturn() throws Exception {
        logIn("13800138000", "abc123");
        ActivityController<MyCardListActivity> controller = Robolectric.buildActivity(MyCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCardListActivity.class));
        // the first load fails
        withBackendOutOfReach(() -> {
            // setup runs create and the first load while the backend is unreachable, and settle
            // lets the failure finish before access returns.
            controller.setup();
            settle();
        });
        MyCardListActivity list = controller.get();
        // cards() returns only once the refresh has ended, so reaching this check also shows that
        // the failed load stopped refreshing.
        assertEquals(0, cards(list).size());
        controller.pause().stop().restart().start().resume();
        waitFor("the cards on return", () -> cards(list).equals(backendCards("13800138000")));
    }
}
