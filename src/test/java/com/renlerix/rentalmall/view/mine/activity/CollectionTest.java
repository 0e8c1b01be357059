/*
 * Tests the favourites list. It checks pages of twenty, a load-more that fails while the backend
 * is out of reach and is then retried, row recycling between points and cash products, the type
 * and mallType each kind of favourite passes to the product detail, and removal through a confirm
 * popup. Rows are seeded by copying the backend's first collection row. The static pull-down check
 * here is shared with BalanceTest and InviteTest: it swaps the stored token to get a refused
 * reload and then cuts the backend off, and both times the pull must end.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The favourites list (C10): paged, a row removed after the confirm popup, each opened in the detail of its kind. */
public class CollectionTest extends AppTest {

    /**
     * Counts the adapter's data list rather than getItemCount, so any extra views a
     * BaseQuickAdapter adds, such as its load-more footer, are not counted.
     */
    private static int rows(CollectionActivity list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_collection)).getAdapter()).getData().size();
    }

    @Test
    public void favouritesArePagedRemovedAfterConfirmAndOpenTheirOwnKindOfDetail() throws Exception {
        logIn("13800138000", "abc123");
        Map<String, Object> seed = backend.table("collections").get(0);
        // Sixteen copies, ids 300 to 315, all pointing at product 302.
        for (int i = 0; i < 16; i++) {
            backend.addCopy("collections", seed, "id", String.valueOf(300 + i), "productId", "302");
        }
        // newest first: the flash sale (6), YOU card (5), invite-standard (4), rental (3), points (2) products
        String[][] kinds = {{"201", "2"}, {"501", "3"}, {"401", "4"}, {"61", "5"}, {"601", "6"}};
        // Ids become "4" plus the productId, so 201 gives 4201 and 61 gives 461.
        for (String[] kind : kinds) {
            backend.addCopy("collections", seed, "id", "4" + kind[0], "productId", kind[0], "type", kind[1]);
        }
        CollectionActivity list = launch(CollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        // The list ends at 22 rows after 21 were added, so the backend held one row already; 20 of
        // the 22 fill the first page.
        waitFor("the first page", () -> rows(list) == 20);
        SmartRefreshLayout more = list.findViewById(R.id.smart_refresh);
        // A load-more while the backend is unreachable must end without adding rows or moving past
        // page two.
        withBackendOutOfReach(() -> {
            more.autoLoadMore();
            settle();
        });
        assertEquals(20, rows(list));
        more.autoLoadMore();
        // 20 plus the 2 left gives 22, which shows the failed page was asked for again rather than
        // skipped.
        waitFor("the last page, asked for again", () -> rows(list) == 22);
        // a row scrolled from the points product onto a cash one shows no points logo
        RecyclerView rows = list.findViewById(R.id.rv_collection);
        // Row 4 is product 201 of type 2, the points product, and row 5 is the first cash row.
        // Binding the same holder to row 4 and then to row 5 checks that the logo is hidden again.
        RecyclerView.ViewHolder recycled = rows.getAdapter().onCreateViewHolder(rows, rows.getAdapter().getItemViewType(4));
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(recycled, 4);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.iv_integral_logo).getVisibility());
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(recycled, 5);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.iv_integral_logo).getVisibility());

        // For row i, the detail must get the id of kinds[4 - i] and the type and mallType listed
        // here. For example, row 0 is product 601 with collection type 6 and opens with type 1 and
        // mallType 6, so mallType repeats the collection type while type does not.
        String[][] opens = {{"1", "6"}, {"3", "5"}, {"2", "4"}, {"4", "3"}, {"5", "2"}};
        for (int row = 0; row < opens.length; row++) {
            clickRow(root(list), R.id.rv_collection, row, R.id.ll_content);
            Intent detail = started(ShopDetailActivity.class);
            assertEquals(kinds[kinds.length - 1 - row][0], detail.getStringExtra("id"));
            assertEquals(opens[row][0], detail.getStringExtra("type"));
            assertEquals(opens[row][1], detail.getStringExtra("mallType"));
        }

        // The right view of row 0 starts removing product 601; the removal only happens after the
        // popup's confirm.
        clickRow(root(list), R.id.rv_collection, 0, R.id.right);
        click(app().getLatestPopupWindow().getContentView(), R.id.tv_confirm);
        waitForToast("取消收藏成功");
        // After the removal the list reloads from page one, so it holds 20 rows again and the
        // refresh has ended.
        waitFor("the list without it", () -> rows(list) == 20 && !more.isRefreshing());
        assertTrue(backend.table("collections").stream().noneMatch(c -> "601".equals(c.get("productId"))));
        // 22 rows less the one removed leaves 21.
        assertEquals(21, backend.table("collections").size());
    }

    /** A pull down on this list ends when the backend refuses the reload (a login it no longer knows), and when it cannot be reached. */
    static void aPullDownEndsWhenRefusedOrUnreachable(SmartRefreshLayout pull) {
        // Keeps the real token so it can be put back before the unreachable case.
        String token = SPUtils.getInstance().getString("token");
        // A token the backend does not know makes it refuse the reload as an expired login.
        SPUtils.getInstance().put("token", "stale");
        pull.autoRefresh();
        settle();
        assertTrue(toasted("登录信息已失效，请重新登录"));
        assertFalse("the refused reload ended", pull.isRefreshing());
        // Restores the login so the second case fails only because the backend is unreachable.
        SPUtils.getInstance().put("token", token);
        withBackendOutOfReach(() -> {
            pull.autoRefresh();
            settle();
            assertFalse("the failed reload ended", pull.isRefreshing());
        });
    }

    @Test
    public void aPullDownOnTheFavouritesEndsWhenRefusedOrUnreachable() throws Exception {
        logIn("13800138000", "abc123");
        CollectionActivity list = launch(CollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        aPullDownEndsWhenRefusedOrUnreachable(list.findViewById(R.id.smart_refresh));
    }
}
