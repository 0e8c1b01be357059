/*
 * Opens every activity listed in the app's manifest while logged in, each with its entry from
 * EXTRAS, and checks that its window is shown after a short wait. A key with a space is an extra
 * opening of the class named before the space, so ShopDetailActivity opens six times with
 * different type, mallType and id values. Failures are collected instead of thrown, and one
 * assertion at the end compares them to an empty list, so a single run reports every screen that
 * failed together with its exception.
 */
package com.renlerix.rentalmall.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.renlerix.rentalmall.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Every screen of the manifest opens, logged in, with the extras its callers give it, and handles its replies. */
public class ScreensTest extends AppTest {

    /**
     * One cart row as a JSON string, the form the confirm screens receive in selectList.
     */
    private static final String CART_ROW = "{\"imgUrl\":\"x\",\"productName\":\"降噪蓝牙耳机\",\"specText\":\"黑色\",\"skuId\":\"1\","
            + "\"sellPrice\":\"199.00\",\"id\":\"301\",\"productId\":\"301\",\"quantity\":\"1\",\"type\":\"1\"}";

    /**
     * The extras its callers pass, by screen (a label after the name opens it once more): name, value pairs;
     * an ArrayList for selectList, an int for rentCreations.
     */
    private static final Map<String, Object[]> EXTRAS = new HashMap<>();

    static {
        // The three confirm screens share one list. Arrays.asList is wrapped in an ArrayList
        // because the extras loop passes a value as a list extra only when it is an ArrayList.
        ArrayList<String> selected = new ArrayList<>(Arrays.asList(CART_ROW));
        EXTRAS.put("CashConfirmOrderActivity", new Object[] {"mall_status", "1", "selectList", selected});
        EXTRAS.put("IntegralConfirmOrderActivity", new Object[] {"selectList", selected});
        EXTRAS.put("OilConfrimOrderActivity", new Object[] {"is_switch", "0", "selectList", selected});
        // rentCreations is an Integer, so it goes in as an int extra; every other value here is a
        // String.
        EXTRAS.put("LeaseConfirmOrderActivity", new Object[] {"type", "1", "productId", "501", "skuId", "1", "imgUrl", "x",
                "productName", "iPhone 11", "specText", "黑色", "accident", "99.00", "deposit", "2000.00",
                "month_rental", "¥299.00", "sellPrice", "299.00", "sellingPrice", "3588.00", "rentCreations", 12});
        EXTRAS.put("MallShopListActivity", new Object[] {"type", "1", "title", "商品列表", "productType", "1", "keyword", "",
                "classId", "", "parentClassId", ""});
        EXTRAS.put("PayResultActivity", new Object[] {"payresult", "success", "money", "199.00", "orderId", "9001", "mall_type", "1"});
        EXTRAS.put("ApplyLeaseActivity", new Object[] {"status", "1", "title", "申请维修", "orderId", "1"});
        EXTRAS.put("EditAddressActivity", new Object[] {"status", "1"});
        EXTRAS.put("OrderDetailActivity", new Object[] {"id", "9001", "orderId", "9001", "mall_type", "1"});
        EXTRAS.put("WebviewActivity", new Object[] {"title", "隐私政策", "id", "35"});
        EXTRAS.put("ShopDetailActivity", new Object[] {"type", "6", "mallType", "1", "id", "301"});
        EXTRAS.put("ShopDetailActivity flash sale", new Object[] {"type", "1", "mallType", "6", "id", "601"});
        EXTRAS.put("ShopDetailActivity invite-standard", new Object[] {"type", "2", "mallType", "4", "id", "401"});
        EXTRAS.put("ShopDetailActivity YOU card", new Object[] {"type", "3", "mallType", "5", "id", "61"});
        EXTRAS.put("ShopDetailActivity rental", new Object[] {"type", "4", "mallType", "3", "id", "501"});
        EXTRAS.put("ShopDetailActivity points", new Object[] {"type", "5", "mallType", "2", "id", "201"});
    }

    @Test
    public void everyScreenOpensAndHandlesItsReplies() throws Exception {
        logIn("13800138000", "abc123");
        Map<String, String> classes = new HashMap<>();
        List<String> openings = new ArrayList<>();
        for (ActivityInfo screen : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The simple name is the text after the last dot of the manifest name. Two activities
            // with the same simple name in different packages would share one key in classes.
            String simple = screen.name.substring(screen.name.lastIndexOf('.') + 1);
            classes.put(simple, screen.name);
            openings.add(simple);
        }
        // Labelled openings are added after the manifest entries. If the class part of a label is
        // not in the manifest, classes.get returns null and Class.forName throws before the try,
        // which ends the whole test.
        for (String opening : EXTRAS.keySet()) {
            if (opening.contains(" ")) {
                openings.add(opening);
            }
        }
        List<String> failed = new ArrayList<>();
        for (String opening : openings) {
            Class<? extends Activity> type = Class.forName(classes.get(opening.split(" ")[0])).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            // A screen without an entry opens with no extras.
            Object[] extras = EXTRAS.getOrDefault(opening, new Object[0]);
            // Values are read in pairs, so every array needs an even length. The runtime type of
            // each value picks the putExtra overload.
            for (int i = 0; i < extras.length; i += 2) {
                if (extras[i + 1] instanceof ArrayList) {
                    intent.putExtra((String) extras[i], (ArrayList<?>) extras[i + 1]);
                } else if (extras[i + 1] instanceof Integer) {
                    intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
                } else {
                    intent.putExtra((String) extras[i], (String) extras[i + 1]);
                }
            }
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                // The condition turns true only after 400 ms of wall-clock time, which gives the
                // screen's requests time to be answered before the window is checked.
                long end = System.currentTimeMillis() + 400;
                waitFor("replies to " + opening, () -> System.currentTimeMillis() > end);
                assertTrue(controller.get().getWindow().getDecorView().isShown());
            } catch (Throwable e) {
                failed.add(opening + ": " + e);
            }
        }
        // Comparing with an empty list makes the failure message list every failed opening.
        assertEquals(new ArrayList<String>(), failed);
    }
}
