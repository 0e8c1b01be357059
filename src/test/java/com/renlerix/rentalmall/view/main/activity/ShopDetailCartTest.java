package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D1: choose a spec and a quantity in the spec popup of a cash product and add it to the cart. */
public class ShopDetailCartTest extends AppTest {

    /** A product's detail as the cash mall's lists open it. */
    public static ShopDetailActivity openDetail(String type, String mallType, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("type", type).putExtra("id", id).putExtra("mallType", mallType);
        ShopDetailActivity detail = launch(ShopDetailActivity.class, intent);
        waitFor("the product", () -> ((TextView) detail.findViewById(R.id.tv_shop_title)).length() > 0);
        return detail;
    }

    /**
     * Taps the shown view with this text (a spec chip: Robolectric measures text as nearly nothing, so the chips of a
     * wrapping grid have no visible area for {@code shown}).
     */
    public static void tap(View view, String text) {
        View found = find(view, text);
        assertNotNull(text + " is not shown", found);
        assertTrue(found.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chosenSpecAndQuantityGoIntoTheCart() throws Exception {
        logIn("13800138000", "abc123");
        ShopDetailActivity detail = openDetail("6", "1", "301");
        View root = root(detail);
        click(root, R.id.btn_add_shopcart);
        click(root, R.id.btn_sure);
        waitForToast("添加成功");
        List<? extends Map<String, Object>> cart = backend.table("cart");
        assertEquals("the chips shown chosen are the SKU added", "801", cart.get(0).get("skuId"));
        assertEquals("1", cart.get(0).get("quantity"));

        click(root, R.id.btn_add_shopcart);
        tap(root, "黑色");
        assertEquals("¥209.00", ((TextView) root.findViewById(R.id.sell_price2)).getText().toString());
        click(root, R.id.tv_plus);
        click(root, R.id.tv_plus);
        click(root, R.id.btn_sure);
        waitFor("the second row of the cart", () -> cart.size() == 2);
        assertEquals("802", cart.get(1).get("skuId"));
        assertEquals("3", cart.get(1).get("quantity"));
        assertEquals(View.GONE, root.findViewById(R.id.rv_spec).getVisibility());
    }
}
