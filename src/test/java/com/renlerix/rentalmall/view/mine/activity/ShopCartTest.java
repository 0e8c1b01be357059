/*
 * Tests the cart screen after filling it through the real add-to-cart flow. cartWith adds each
 * product from its detail screen, then builds the cart from the intent that the last detail's cart
 * button starts, returning the controller so tests can pause and resume it. list and row read the
 * ListView, total reads the footer price, and cartQuantity reads the backend cart table. The tests
 * cover selection and totals, quantity limits, deletion, and checkout carrying only the selected
 * rows and removing them from the cart.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.CashConfirmOrderActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailCartTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/** D2: the cart: select, select all, quantity, delete, check out. */
public class ShopCartTest extends AppTest {

    /**
     * Puts cash products into the cart from their details ("301:黑色" chooses a spec first) and opens the cart from
     * the last one.
     */
    private static ActivityController<ShopCartActivity> cartWith(String... products) {
        ShopDetailActivity detail = null;
        for (String product : products) {
            // "301:黑色" splits into an id and a spec; a plain id gives one part, so no spec is
            // tapped.
            String[] idAndSpec = product.split(":");
            detail = ShopDetailCartTest.openDetail("6", "1", idAndSpec[0]);
            click(root(detail), R.id.btn_add_shopcart);
            if (idAndSpec.length > 1) {
                ShopDetailCartTest.tap(root(detail), idAndSpec[1]);
            }
            click(root(detail), R.id.btn_sure);
            waitForToast("添加成功");
        }
        // Clearing earlier started screens ensures the next started intent is the one the cart
        // button starts.
        app().clearNextStartedActivities();
        click(root(detail), R.id.ll_shopcart);
        ActivityController<ShopCartActivity> controller = Robolectric.buildActivity(ShopCartActivity.class,
                app().getNextStartedActivity()).setup();
        // Waits for one list row per argument passed in.
        waitFor("the cart rows", () -> list(controller.get()).getChildCount() == products.length);
        return controller;
    }

    private static ListView list(ShopCartActivity cart) {
        ListView list = cart.findViewById(R.id.lv_shopcart);
        row(list, 0);
        return list;
    }

    private static View row(ShopCartActivity cart, int position) {
        return row((ListView) cart.findViewById(R.id.lv_shopcart), position);
    }

    private static String total(ShopCartActivity cart) {
        return ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString();
    }

    /**
     * Returns the stored quantity as a String, or null when that user has no row for that product;
     * the ids are compared with equals, so they must be given as strings.
     */
    private static String cartQuantity(String userId, String productId) {
        for (Map<String, Object> row : backend.table("cart")) {
            if (row.get("userId").equals(userId) && row.get("productId").equals(productId)) return (String) row.get("quantity");
        }
        return null;
    }

    @Test
    public void selectedRowsWithTheirQuantitiesGoToCheckout() throws Exception {
        logIn("13800138000", "abc123");
        ShopCartActivity cart = cartWith("302", "303").get();
        // Nothing is selected yet, so checkout is refused.
        click(root(cart), R.id.tv_go_to_pay);
        assertEquals("请选择要付款的商品~", toast());

        // Reducing below quantity 1 is refused locally with a toast.
        click(row(cart, 0), R.id.tv_reduce);
        assertEquals("受不了了，宝贝不能再减少了哦~", toast());
        // Setting product 302's stock to 1 makes the server refuse the increase, and the row then
        // shows the quantity the server kept, 1.
        Map<String, Object> band = record("products", "302");
        band.put("amount", "1");
        click(row(cart, 0), R.id.tv_add);
        waitForToast("库存不足");
        waitFor("the quantity the server kept", () -> "1".equals(text(row(cart, 0), R.id.tv_num)));
        // With the stock restored to 100, product 303 rises to 2 in the backend for user 1001, the
        // logged-in user.
        band.put("amount", "100");
        click(row(cart, 1), R.id.tv_add);
        waitFor("the new quantity", () -> "2".equals(cartQuantity("1001", "303")));
        click(row(cart, 1), R.id.check_box);
        // 303 at quantity 2 totals 118.00, that is 59.00 each; select-all adds 302 for 267.00, so
        // 302 costs 149.00; unticking 302 returns to 118.00 and clears select-all.
        assertEquals("￥ 118.00", total(cart));
        click(root(cart), R.id.all_chekbox);
        assertEquals("￥ 267.00", total(cart));
        click(row(cart, 0), R.id.check_box);
        assertEquals("￥ 118.00", total(cart));
        assertFalse(((CheckBox) cart.findViewById(R.id.all_chekbox)).isChecked());

        // Checking out with only 303 selected closes the cart and passes one entry in selectList,
        // totalling ¥118.00.
        click(root(cart), R.id.tv_go_to_pay);
        assertTrue(cart.isFinishing());
        CashConfirmOrderActivity confirm = next(CashConfirmOrderActivity.class);
        List<String> selected = (ArrayList<String>) confirm.getIntent().getSerializableExtra("selectList");
        assertEquals(1, selected.size());
        assertEquals("¥118.00", ((TextView) confirm.findViewById(R.id.tv_sum_price)).getText().toString());
        waitFor("the default address", () -> confirm.findViewById(R.id.tv_address_detail).getVisibility() == View.VISIBLE);
        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        click(root(confirm), R.id.btn_submit);
        // After submitting, pay receives the amount as a string, and the backend drops the ordered
        // row 303 while keeping 302 at quantity 1.
        assertEquals("118.00", started(PayActivity.class).getStringExtra("money"));
        assertEquals("the ordered row left the cart", null, cartQuantity("1001", "303"));
        assertEquals("1", cartQuantity("1001", "302"));
    }

    @Test
    public void deletingRowsOrComingBackStartsTheSelectionAndTotalsOver() throws Exception {
        logIn("13900139000", "abc123");
        // The rows come in the order added: 302, 301 in black, and 303.
        ActivityController<ShopCartActivity> controller = cartWith("302", "301:黑色", "303");
        ShopCartActivity cart = controller.get();
        // Row 0 is selected, then row 1 (301) is deleted through its right-hand action; the cart
        // is refetched with two rows.
        click(row(cart, 0), R.id.check_box);
        click(row(cart, 1), R.id.right);
        waitFor("the refetched cart", () -> list(cart).getChildCount() == 2);
        // Deleting the selected row 0 (302) leaves only 303; the total falls to 0.00 because no
        // selected row remains, and the backend holds only 303 for user 1002.
        click(row(cart, 0), R.id.right);
        waitFor("the refetched cart", () -> list(cart).getChildCount() == 1);
        assertEquals("￥ 0.00", total(cart));
        assertEquals("真空保温杯", ((TextView) row(cart, 0).findViewById(R.id.tv_shop_cart_title)).getText().toString());
        assertEquals(Arrays.asList("303"), backend.table("cart").stream().filter(r -> r.get("userId").equals("1002"))
                .map(r -> r.get("productId")).collect(Collectors.toList()));

        // The remaining row is ticked, then its content opens the product detail.
        click(row(cart, 0), R.id.check_box);
        click(row(cart, 0), R.id.rl_content);
        assertEquals(ShopDetailActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        // On resume the cart is refetched and the selection is cleared, so the total is back to
        // 0.00 and checkout is refused again.
        controller.pause().resume();
        waitFor("the refetched cart", () -> !((CheckBox) row(cart, 0).findViewById(R.id.check_box)).isChecked());
        assertEquals("￥ 0.00", total(cart));
        click(root(cart), R.id.tv_go_to_pay);
        assertEquals("请选择要付款的商品~", toast());
    }
}
