package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlerix.rentalmall.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Refund or exchange with photos (E4), the submitted screen (E5) and the refund detail (E6). */
public class RefundTest extends OrderScreensTest {

    /** The detail of an order opened from the all-orders tab, as a user opens it. */
    private static OrderDetailActivity detail(String orderNo, String label) {
        // Launched without "select", the screen opens on page 0, which tab then selects.
        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        MyOrderTest.tap(MyOrderTest.tab(orders, "0"), orderNo, R.id.ll_main);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("the detail of " + orderNo, () -> shown(root(detail), label) != null);
        return detail;
    }

    /** The detail's row of the item with this name. */
    private static View item(OrderDetailActivity detail, String name) {
        // Product rows are direct children of this LinearLayout, so every row exists and can be
        // searched without scrolling.
        LinearLayout items = detail.findViewById(R.id.ll_order_detail_shop);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (shown(items.getChildAt(i), name) != null) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** Turns the after-sale type picker to this entry and presses 确定. */
    private static void pickType(RefundActivity refund, int entry) {
        click(root(refund), R.id.tv_feed_type);
        // The picker is the latest dialog shown, and its wheel is found by type in the dialog's
        // view tree.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(entry);
        // NumberPicker.setValue does not notify listeners, so the screen's listener is called by
        // hand with old value 0 and the chosen entry.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, entry);
        assertTrue(shown(picker.getWindow().getDecorView(), "确定").performClick());
    }

    /**
     * Depth-first search that returns the first view of this type, starting with the view itself;
     * it returns null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check sits in the loop condition, so a view that is not a ViewGroup ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks one photo in the gallery (the PictureSelector stand-in), as the add cell asks for it. */
    private static void pickPhoto(RefundActivity refund, byte[] content) throws Exception {
        // Idling first lets the grid lay out its newest items, so the holder at the last position
        // exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = refund.findViewById(R.id.photoRv);
        // The add cell is the last item: with one photo picked the grid holds 2 items, and add is
        // 1.
        int add = grid.getAdapter().getItemCount() - 1;
        grid.findViewHolderForAdapterPosition(add).itemView.performClick();
        // The add cell must ask for request code 188 with one photo at a time, and the result is
        // handed back under that same code.
        assertEquals(188, PictureSelector.getLastRequest().getRequestCode());
        assertEquals(1, PictureSelector.getLastRequest().getMaxSelectNum());
        // The path and the compress path both point at the temp file holding content, so whichever
        // one the screen uploads, the stored bytes match.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), content);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setPictureType("image/png");
        refund.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
    }

    /**
     * Returns the first refund in the backend's table for this order id, or null when there is
     * none.
     */
    private static Map<String, Object> refundOf(String orderId) {
        for (Map<String, Object> r : backend.table("refunds")) {
            if (orderId.equals(r.get("orderId"))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void anItemsRefundWithTwoPhotosIsSubmittedAndTheResultScreenOpens() throws Exception {
        // Order 9003 awaits shipment; asking from one of its items passes that item's orderLogId,
        // 9105.
        OrderDetailActivity detail = detail("C202405130003", "待发货");
        click(item(detail, "真空保温杯"), R.id.tv_tuikuan);
        RefundActivity refund = next(RefundActivity.class);
        assertEquals("9105", extra(refund.getIntent(), "orderLogId"));
        for (String text : new String[] {"真空保温杯", "¥59.00", "x1"}) {
            assertNotNull(text, shown(root(refund), text));
        }

        // Submitting before a type is picked is refused with a toast.
        click(root(refund), R.id.btn_submit);
        assertEquals("请选择售后方式", toast());
        // Entry 0 is refund, stored as refundType "1".
        pickType(refund, 0);
        assertNotNull(shown(root(refund), "退款"));
        type(root(refund), R.id.edt_refund_question, "尺寸不合适");
        type(root(refund), R.id.edt_feed_detail, "盖子有划痕");
        byte[][] photos = {"first photo".getBytes(StandardCharsets.UTF_8), "second photo".getBytes(StandardCharsets.UTF_8)};
        for (byte[] photo : photos) {
            pickPhoto(refund, photo);
        }
        // imgList grows as uploads finish, so two entries mean both photos are uploaded; the grid
        // then shows them plus the add cell, 3 items.
        waitFor("both uploads", () -> refund.imgList.size() == 2);
        assertEquals(3, ((RecyclerView) refund.findViewById(R.id.photoRv)).getAdapter().getItemCount());
        click(root(refund), R.id.btn_submit);
        waitForToast("申请成功");
        assertTrue(refund.isFinishing());

        RefundResultActivity result = next(RefundResultActivity.class);
        assertNotNull(shown(root(result), "申请成功"));
        assertNotNull(shown(root(result), "申请已提交"));
        click(root(result), R.id.btn_submit);
        assertTrue(result.isFinishing());

        // The stored request carries the item's 59.00 as its amount, and images is a JSON array
        // string; each imgUrl is opened and its bytes are compared with the photo picked at the
        // same index.
        Map<String, Object> saved = refundOf("9003");
        assertEquals("9105", saved.get("orderLogId"));
        assertEquals("1", saved.get("refundType"));
        assertEquals("尺寸不合适", saved.get("reason"));
        assertEquals("盖子有划痕", saved.get("explain"));
        assertEquals("59.00", saved.get("refundAmount"));
        JsonArray images = new JsonParser().parse((String) saved.get("images")).getAsJsonArray();
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(images.get(i).getAsJsonObject().get("imgUrl").getAsString()).openStream()) {
                assertArrayEquals(photos[i], readAll(in));
            }
        }
        // The request leaves the order itself at status "2".
        assertEquals("2", record("orders", "9003").get("status"));

        // Reopened, the refunded item shows its after-sale detail link and no request button,
        // while the other item keeps its request button.
        OrderDetailActivity again = detail("C202405130003", "待发货");
        assertEquals(View.VISIBLE, item(again, "真空保温杯").findViewById(R.id.tv_shxq).getVisibility());
        assertNull(shown(item(again, "真空保温杯"), "申请售后"));
        assertEquals(View.VISIBLE, item(again, "降噪蓝牙耳机").findViewById(R.id.tv_tuikuan).getVisibility());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // A positive count means bytes were read; read on a non-empty buffer returns -1 at end of
        // stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void anExchangeOfAWholeOrderTurnsItToExchangingAndItsDetailTellsSo() {
        // Asking from an item of 9001 passes an empty orderLogId, so the request covers the whole
        // order. Entry 1 makes it an exchange, and the order moves to status "10".
        OrderDetailActivity detail = detail("C202405120001", "待收货");
        click(item(detail, "降噪蓝牙耳机"), R.id.tv_tuikuan);
        RefundActivity refund = next(RefundActivity.class);
        assertEquals("", extra(refund.getIntent(), "orderLogId"));
        pickType(refund, 1);
        assertNotNull(shown(root(refund), "换货"));
        click(root(refund), R.id.btn_submit);
        waitForToast("申请成功");
        assertEquals("10", record("orders", "9001").get("status"));

        // The reopened detail is awaited by the product name, because its status text has changed.
        OrderDetailActivity again = detail("C202405120001", "降噪蓝牙耳机");
        click(item(again, "降噪蓝牙耳机"), R.id.tv_shxq);
        RefundDetailActivity after = next(RefundDetailActivity.class);
        waitFor("the exchange", () -> shown(root(after), "售后类型：换货") != null);
        assertNotNull(shown(root(after), "待处理"));
        assertNotNull(shown(root(after), "共计：¥199.00"));
    }

    @Test
    public void refundDetailShowsTheRequestCopiesItsNumberAndOpensTheChat() {
        // C202405030006 is seeded with a refund under way; its detail must show the request's
        // type, reasons, time, amount and number.
        OrderDetailActivity detail = detail("C202405030006", "退款");
        click(item(detail, "智能运动手环"), R.id.tv_shxq);
        RefundDetailActivity after = next(RefundDetailActivity.class);
        waitFor("the refund", () -> shown(root(after), "TK202405040001") != null);
        for (String text : new String[] {"售后类型：退款", "售后原因：不想要了", "原因说明：尺寸不合适", "申请时间：2024-05-04 09:00:00",
                "共计：¥149.00", "退款中", "智能运动手环", "x1"}) {
            assertNotNull(text, shown(root(after), text));
        }
        click(root(after), R.id.tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) after.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TK202405040001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(root(after), R.id.btn_submit);
        waitFor("the chat", () -> app().peekNextStartedActivity() != null);
        assertTrue(extra(app().getNextStartedActivity(), "url").endsWith("html/chat.html?serviceType=1&userId=1001"));

        // With the token made invalid, opening the refund detail again is refused with the login
        // toast. Copy then shows no toast of its own, so the latest toast is still the login one.
        SPUtils.getInstance().put("token", "expired");
        click(item(detail, "智能运动手环"), R.id.tv_shxq);
        RefundDetailActivity refused = next(RefundDetailActivity.class);
        waitForToast("登录信息已失效，请重新登录");
        click(root(refused), R.id.tv_copy);
        assertEquals("nothing copied", "登录信息已失效，请重新登录", toast());
    }
}
