/*
 * Robolectric tests for the repair and return request screen, reached the way a user reaches it
 * from a lease detail. apply opens the lease, waits for it to load, taps a button and builds
 * ApplyLeaseActivity from the intent the lease queued. It returns the controller so that address
 * picks can be fed back to the screen. The tests then check the address and photo steps, the
 * submit, and the backend repairs and leaseOrders rows. A return on a lease that still owes rent
 * starts payment instead of finishing.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Repair or return (F7), opened from the lease detail: address, photos, the request; rent still owed goes to payment. */
public class ApplyLeaseTest extends AppTest {

    /**
     * Every test here acts as the same logged-in member, so the login runs before each one.
     */
    @Before
    public void logInTheDemoUser() throws Exception {
        logIn("13800138000", "abc123");
    }

    /** Opens the lease and taps its repair (tv_repair) or stop-lease button, as the user does. */
    private static ActivityController<ApplyLeaseActivity> apply(String orderId, int button) {
        MyLeaseActivity lease = launch(MyLeaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLeaseActivity.class).putExtra("id", orderId));
        waitFor("the lease", () -> !text(lease, R.id.tv_total_time).isEmpty());
        click(root(lease), button);
        // getNextStartedActivity removes the intent from the queue, so it is read once and used to
        // build the screen.
        Intent intent = app().getNextStartedActivity();
        assertEquals(ApplyLeaseActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ApplyLeaseActivity> controller = Robolectric.buildActivity(ApplyLeaseActivity.class, intent).setup();
        waitFor("the lease's product", () -> !text(controller.get(), R.id.tv_shop_title).isEmpty());
        return controller;
    }

    @Test
    public void repairWithAPickedAddressAndAnUploadedPhotoIsSent() throws Exception {
        // With address 81 not the default, the screen opens without an address and shows the
        // choose prompt.
        record("addresses", "81").put("isDefault", "0");
        ActivityController<ApplyLeaseActivity> controller = apply("7008", R.id.tv_repair);
        ApplyLeaseActivity screen = controller.get();
        assertEquals("申请维修 微单相机 ¥259.00/月", text(screen, R.id.tv_title) + " " + text(screen, R.id.tv_shop_title) + " " + text(screen, R.id.tv_money));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_choose_address).getVisibility());
        type(root(screen), R.id.edt_question, "屏幕不亮");
        click(root(screen), R.id.btn_submit);
        // Submitting without an address is refused even when a question is typed.
        waitForToast("请选择收货地址");

        click(root(screen), R.id.ll_choose_address);
        // Picks the first address of the book and returns it to the controller's screen.
        pickAddress(controller, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_address_detail).getVisibility());
        assertEquals("浙江省宁波市鄞州区天童南路100号", text(screen, R.id.tv_address_detail));

        clickRow(root(screen), R.id.photoRv, 0, 0);
        // 188 is the request code the photo grid uses, and the result below must be delivered with
        // the same code.
        assertEquals(188, PictureSelector.getLastRequest().getRequestCode());
        File photo = File.createTempFile("screen", ".png");
        // The file needs only to exist with image bytes; its path serves as both the original and
        // the compressed path.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setPictureType("image/png");
        screen.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        // The upload runs after the result arrives, so the test waits until the screen's image
        // list holds the returned URL.
        waitFor("the upload", () -> screen.imgList.size() == 1);
        click(root(screen), R.id.btn_submit);
        waitForToast("申请维修已提交");
        assertTrue(screen.isFinishing());
        List<? extends Map<String, Object>> repairs = backend.table("repairs");
        Map<String, Object> repair = repairs.get(repairs.size() - 1);
        // The newest repairs row must carry the order, the picked address and the question.
        assertEquals("7008 81 屏幕不亮", repair.get("orderId") + " " + repair.get("addressId") + " " + repair.get("question"));
        assertTrue(repair.get("imgUrl").toString().startsWith(backend.baseUrl() + "upload/"));
    }

    private static void chooseReturnDate(ApplyLeaseActivity screen) {
        click(root(screen), R.id.tv_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 0 is January and the field shows 2027-01-15.
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date callback before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2027-01-15", text(screen, R.id.tv_time));
    }

    @Test
    public void returnWithRentOwedOpensPaymentAndWithoutIsApplied() {
        // Making address 81 the default lets the return screen fill it in without a pick.
        record("addresses", "81").put("isDefault", "1");
        ApplyLeaseActivity owing = apply("7008", R.id.tv_stop_lease).get();
        assertEquals("申请还机", text(owing, R.id.tv_title));
        waitFor("the default address", () -> text(owing, R.id.tv_address_detail).equals("浙江省宁波市鄞州区天童南路100号"));
        click(root(owing), R.id.btn_submit);
        waitForToast("请选择还机时间");
        chooseReturnDate(owing);
        click(root(owing), R.id.btn_submit);
        waitFor("the payment screen", () -> app().peekNextStartedActivity() != null);
        Intent pay = app().getNextStartedActivity();
        // Lease 7008 still owes rent, so the submit starts payment with the amount owed and pay
        // type 3 instead of finishing.
        assertEquals("7008 1036.00 3", pay.getStringExtra("orderId") + " " + pay.getStringExtra("money") + " " + pay.getStringExtra("payTypes"));
        // The return date and status 8 are already saved on the order before payment.
        assertEquals("8 2027-01-15", record("leaseOrders", "7008").get("status") + " " + record("leaseOrders", "7008").get("returnTime"));

        ApplyLeaseActivity paidUp = apply("7011", R.id.tv_stop_lease).get();
        waitFor("the default address", () -> !text(paidUp, R.id.tv_address_detail).isEmpty());
        chooseReturnDate(paidUp);
        click(root(paidUp), R.id.btn_submit);
        waitForToast("申请还机已提交");
        assertTrue(paidUp.isFinishing());
        // Lease 7011 owes nothing, so the same submit applies the return directly and sets status
        // 12.
        assertEquals("12", record("leaseOrders", "7011").get("status"));
    }
}
