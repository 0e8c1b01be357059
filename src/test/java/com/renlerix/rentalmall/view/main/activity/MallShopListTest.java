/*
 * Tests the product list screen. start builds it with the same extras each time, varying only
 * kind, keyword and class id, and keeps the controller for lifecycle steps. names reads product
 * names from the adapter's data rather than from laid-out rows. sortsAs taps a sort tab and waits
 * for an exact order. The tests cover sort toggling, the brand and price popup, opening a detail,
 * the crossed-out old price, and paging with a reload on return.
 */
package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MallShopListDTO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The product list (C6): by kind, keyword or class; sorts; brand and price filter; paging; a tap opens the detail. */
public class MallShopListTest extends AppTest {

    /**
     * The kind goes in as both "type" and "productType", and the parent class id is always empty.
     * setup() runs the lifecycle through resume, so the first list request is already sent.
     */
    static ActivityController<MallShopListActivity> start(String type, String keyword, String classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallShopListActivity.class).putExtra("type", type)
                .putExtra("title", "商品列表").putExtra("productType", type).putExtra("keyword", keyword)
                .putExtra("classId", classId).putExtra("parentClassId", "");
        return Robolectric.buildActivity(MallShopListActivity.class, intent).setup();
    }

    static MallShopListActivity open(String type, String keyword, String classId) {
        return start(type, keyword, classId).get();
    }

    @SuppressWarnings("unchecked")
    static List<String> names(MallShopListActivity list) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.rv_shop);
        // The cast is unchecked because the adapter is only known as a RecyclerView adapter.
        // Reading getData counts every loaded item, including rows RecyclerView has not laid out.
        for (MallShopListDTO.DataBean.ListBean row : ((BaseQuickAdapter<MallShopListDTO.DataBean.ListBean, ?>) rows.getAdapter()).getData()) {
            names.add(row.getProductName());
        }
        return names;
    }

    private static void sortsAs(MallShopListActivity list, int tab, String... names) {
        click(root(list), tab);
        // The whole list is compared, so the wait keeps going while the previous order is still
        // shown.
        waitFor("the sorted list " + Arrays.toString(names), () -> names(list).equals(Arrays.asList(names)));
    }

    @Test
    public void theCashListSortsFiltersByBrandAndPriceAndOpensTheDetail() {
        MallShopListActivity list = open("1", "", "");
        waitFor("the cash products", () -> names(list).size() == 3);
        sortsAs(list, R.id.tv_sale, "智能运动手环", "降噪蓝牙耳机", "真空保温杯");
        // A second tap on the same tab must give exactly the reverse order. The price tab below
        // behaves the same way.
        sortsAs(list, R.id.tv_sale, "真空保温杯", "降噪蓝牙耳机", "智能运动手环");
        sortsAs(list, R.id.tv_price, "降噪蓝牙耳机", "智能运动手环", "真空保温杯");
        sortsAs(list, R.id.tv_price, "真空保温杯", "智能运动手环", "降噪蓝牙耳机");
        sortsAs(list, R.id.tv_pop, "智能运动手环", "降噪蓝牙耳机", "真空保温杯");

        click(root(list), R.id.iv_rightimg);
        PopupWindow filter = app().getLatestPopupWindow();
        View popup = filter.getContentView();
        ((ViewGroup) popup.findViewById(R.id.mcl_brand)).getChildAt(2).performClick();
        type(popup, R.id.edt_low, "100");
        click(popup, R.id.btn_submit);
        waitFor("brand 小米 from 100 yuan", () -> names(list).equals(Arrays.asList("降噪蓝牙耳机")));
        click(root(list), R.id.iv_rightimg);
        // Clearing the popup must bring back all three products, so the row tapped next is the
        // unfiltered first one.
        click(app().getLatestPopupWindow().getContentView(), R.id.btn_clear);
        waitFor("the filter cleared", () -> names(list).size() == 3);

        clickRow(root(list), R.id.rv_shop, 0, 0);
        Intent detail = started(ShopDetailActivity.class);
        // The detail is opened with type 6 and mallType 1 even though the list was opened with
        // kind 1.
        assertEquals("6", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("mallType"));
        assertEquals("302", detail.getStringExtra("id"));

        MallShopListActivity byClass = open("1", "", "221");
        waitFor("the class 杯壶", () -> names(byClass).equals(Arrays.asList("真空保温杯")));
    }

    @Test
    public void theInviteStandardListStrikesThroughThePriceBefore() {
        MallShopListActivity list = open("4", "", "");
        waitFor("the invite-standard products", () -> names(list).size() == 2);
        // The row is found by its name's index because this test does not fix the order.
        View row = row(root(list), R.id.rv_shop, names(list).indexOf("经典丝绒口红"));
        assertEquals("¥9.90 ¥320.00", text(row, R.id.tv_now_price) + " " + text(row, R.id.tv_old_price));
    }

    @Test
    public void aKeywordListLoadsPageByPageToTheLastOne() {
        // This adds 25 copies of the second product whose names contain the keyword. Together with
        // the one original match that makes 26 results: a first page of 20 and a last page of 6.
        for (int i = 0; i < 25; i++) {
            backend.addCopy("products", backend.table("products").get(1), "id", String.valueOf(900 + i), "productName", "手环" + i);
        }
        try {
            ActivityController<MallShopListActivity> screen = start("1", "手环", "");
            MallShopListActivity list = screen.get();
            waitFor("the first page", () -> names(list).size() == 20);
            SmartRefreshLayout more = list.findViewById(R.id.smartRefresh);
            more.autoLoadMore();
            waitFor("the last page", () -> names(list).size() == 26);
            // A load past the last page must stop loading without adding rows.
            more.autoLoadMore();
            waitFor("the end of the list", () -> !more.isLoading());
            assertEquals(26, names(list).size());

            // Leaving and coming back reloads from the first page, so the list drops to 20 rather
            // than growing to 46.
            screen.pause().stop().restart().start().resume();
            waitFor("page 1 again on return", () -> names(list).size() == 20);
            // Running all pending main-looper work shows that no later page gets appended after
            // the reload.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("not appended again", 20, names(list).size());
        } finally {
            // The copies are removed by name pattern in finally, so they go even when an assertion
            // fails.
            backend.table("products").removeIf(p -> ((String) p.get("productName")).matches("手环\\d+"));
        }
    }
}
