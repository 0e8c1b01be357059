/*
 * Robolectric tests for the address book list and the address editor, checking both the rows shown
 * and the addresses table. The book is built through an ActivityController so that
 * pause().resume() makes it reload after the editor closes. bookRow waits for the adapter to reach
 * an expected size before returning a row. fill types the three fields and, when asked, drives the
 * region picker dialog by setting its district wheel and firing that wheel's listener before
 * confirming.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.ShopDetailCartTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** D6 the address book and D7 adding or editing an address with the province/city/district picker. */
public class AddressTest extends AppTest {

    private static List<Map<String, Object>> addresses(String userId) {
        // Reads the table directly, so the count includes rows the screen may not show yet.
        return backend.table("addresses").stream().filter(a -> a.get("userId").equals(userId)).collect(Collectors.toList());
    }

    /** The address book row at position, once the book shows rows rows. */
    private static View bookRow(AddressManagerActivity book, int rows, int position) {
        RecyclerView list = book.findViewById(R.id.rv_address);
        // Waiting on the size first avoids reading a row from the old list, e.g. rows=2 right
        // after a second address is added.
        waitFor("the address book", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        return row(list, position);
    }

    /** Fills the editor; district &ge; 0 picks that district of the picker's first city (0 东城区, 1 西城区). */
    private static void fill(EditAddressActivity editor, String name, String phone, String detail, int district) {
        View root = root(editor);
        type(root, R.id.edt_name, name);
        type(root, R.id.edt_phone, phone);
        type(root, R.id.edt_detail_address, detail);
        if (district >= 0) {
            click(root, R.id.tv_area);
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The district wheel is taken as the dialog content's first child, then that child's
            // third child, then its third child.
            NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content))
                    .getChildAt(0)).getChildAt(2)).getChildAt(2);
            wheel.setValue(district);
            // setValue does not call the change listener, so the listener is invoked by hand so
            // that the dialog records the district.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, district);
            ShopDetailCartTest.tap(picker, "确定");
        }
    }

    private static void submitted(EditAddressActivity editor, String message) {
        // Reset so that waitForToast waits for this submit's message and not for the same text
        // left by an earlier submit.
        ShadowToast.reset();
        click(root(editor), R.id.btn_submit);
        waitForToast(message);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void addressesAreAddedMadeDefaultEditedAndDeleted() throws Exception {
        logIn("13900139000", "abc123");
        ActivityController<AddressManagerActivity> controller = Robolectric.buildActivity(AddressManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class)).setup();
        AddressManagerActivity book = controller.get();
        click(root(book), R.id.btn_submit);
        EditAddressActivity editor = next(EditAddressActivity.class);
        fill(editor, "李四", "13900139000", "长安街1号", 1);
        // Picking district 1 joins province, city and district with no separator.
        assertEquals("北京市北京市西城区", text(root(editor), R.id.tv_area));
        submitted(editor, "新增地址成功!");
        // Pausing and resuming the book makes it reload, so the new address appears.
        controller.pause().resume();
        assertEquals("北京市西城区长安街1号", text(bookRow(book, 1, 0), R.id.tv_address_detail));
        // The first address saved is marked default without the user choosing it.
        assertTrue("the first address is the default", ((CheckBox) bookRow(book, 1, 0).findViewById(R.id.check_box)).isChecked());

        click(root(book), R.id.btn_submit);
        editor = next(EditAddressActivity.class);
        fill(editor, "王五", "13700137000", "长安街2号", 0);
        submitted(editor, "新增地址成功!");
        controller.pause().resume();
        // Ticking the second row's box makes that address the default, and the list then puts the
        // default first, so the wait checks position 0.
        click(bookRow(book, 2, 1), R.id.check_box);
        waitFor("the new default first", () -> text(bookRow(book, 2, 0), R.id.tv_name).equals("王五"));
        // Exactly one address of user 1002 stays default after the switch.
        assertEquals("one default", 1, addresses("1002").stream().filter(a -> a.get("isDefault").equals("1")).count());

        // After the reorder the older address sits at position 1, so the editor opens with its
        // saved values.
        click(bookRow(book, 2, 1), R.id.ll_address_edit);
        editor = next(EditAddressActivity.class);
        assertEquals("李四", text(root(editor), R.id.edt_name));
        type(root(editor), R.id.edt_detail_address, "长安街9号");
        submitted(editor, "修改地址成功!");
        controller.pause().resume();
        waitFor("the changed address", () -> text(bookRow(book, 2, 1), R.id.tv_address_detail).equals("北京市西城区长安街9号"));

        // Deleting asks for confirmation, and the dialog's positive button confirms it.
        click(bookRow(book, 2, 0), R.id.ll_address_delect);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        assertEquals("李四", text(bookRow(book, 1, 0), R.id.tv_name));
        assertEquals(1, addresses("1002").size());
    }

    @Test
    public void theBookPagesOnToTheLastAddressAndAFailedReloadEndsThePull() throws Exception {
        logIn("13800138000", "abc123");
        // Adds 24 copies of address 81, 25 in all, so the first page holds 20 and one load-more
        // fetches the last 5.
        backend.copy("addresses", "81", 24);
        AddressManagerActivity book = launch(AddressManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class));
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) book.findViewById(R.id.rv_address)).getAdapter()).getData();
        SmartRefreshLayout pull = book.findViewById(R.id.smart_refresh);
        waitFor("the first page", () -> rows.size() == 20 && !pull.isRefreshing());
        pull.autoLoadMore();
        waitFor("the last page", () -> rows.size() == 25 && !pull.isLoading());

        // An unknown token makes the next request fail with the session-expired message, and the
        // pull must still stop refreshing.
        SPUtils.getInstance().put("token", "expired");
        pull.autoRefresh();
        waitForToast("登录信息已失效，请重新登录");
        waitFor("the pull to end", () -> !pull.isRefreshing());
    }

    @Test
    public void eachWrongFieldGetsItsToastAndNothingIsSaved() throws Exception {
        logIn("13700137000", "abc123");
        EditAddressActivity editor = launch(EditAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("status", "1"));
        // Each row corrects one more field than the row before, so the editor's checks are met in
        // this order: empty name, empty phone, length, format, empty detail, overlong detail, then
        // no area.
        String[][] mistakes = {
            {"", "13700137000", "长安街2号", "请输入收货人名字!"},
            {"王五", "", "长安街2号", "请输入收货人联系电话!"},
            {"王五", "1370013700", "长安街2号", "手机号长度不正确!"},
            {"王五", "12345678901", "长安街2号", "请输入正确的手机号!"},
            {"王五", "13700137000", "", "请输入详细收货地址!"},
            {"王五", "13700137000", "长安街二号楼一单元一零一室长安街二号楼一单元一零一室长安街二号", "收货地址过长"},
            {"王五", "13700137000", "长安街2号", "请选择所在地区!"},
        };
        for (String[] mistake : mistakes) {
            // District -1 leaves the area unpicked, which is what triggers the last row's message.
            fill(editor, mistake[0], mistake[1], mistake[2], -1);
            click(root(editor), R.id.btn_submit);
            assertEquals(mistake[3], toast());
        }
        // No address was saved for the user.
        assertEquals(0, addresses("1003").size());
    }
}
