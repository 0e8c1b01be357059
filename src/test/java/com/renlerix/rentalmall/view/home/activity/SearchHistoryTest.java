/*
 * Tests the search screen and its local history of keywords. Each search opens a fresh
 * SearchHistoryActivity, submits a keyword from the keyboard action, and checks that the screen
 * finishes and opens MallShopListActivity with the trimmed keyword. The history is read back as
 * the text of the record tags, newest first. The tests cover de-duplication, searching again from
 * a tag, single handling of a hardware Enter, deleting one or all records through a confirm
 * dialog, and the toast shown for a blank keyword.
 */
package com.renlerix.rentalmall.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Search with its local history (C5). */
public class SearchHistoryTest extends AppTest {

    private static SearchHistoryActivity open() {
        // productType "1" is passed on unchanged to the list screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHistoryActivity.class).putExtra("productType", "1");
        return launch(SearchHistoryActivity.class, intent);
    }

    private static List<String> history(SearchHistoryActivity search) {
        // The texts of the history tags, in their displayed order.
        return texts(root(search), R.id.fl_search_records);
    }

    /** Searches from the keyboard and returns the list it opens. */
    private static Intent search(String keyword) {
        SearchHistoryActivity search = open();
        EditText query = search.findViewById(R.id.edit_query);
        query.setText(keyword);
        // Simulates the keyboard's search action.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        Intent list = started(MallShopListActivity.class);
        // The keyword is trimmed, so " 手环 " is sent as "手环".
        assertEquals(keyword.trim(), list.getStringExtra("keyword"));
        return list;
    }

    /**
     * Presses the positive button of the most recent dialog, which confirms a delete.
     */
    private static void confirmAlertDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aSearchIsKeptNewestFirstWithoutRepeatsAndItsTagSearchesAgain() {
        Intent list = search("耳机");
        // The list screen gets type "1", the caller's productType, and the keyword as its title.
        assertEquals("1", list.getStringExtra("type"));
        assertEquals("1", list.getStringExtra("productType"));
        assertEquals("耳机", list.getStringExtra("title"));
        search(" 手环 ");
        // Searching "耳机" again moves it to the front instead of adding a second copy, so the
        // history reads 耳机, 手环.
        search("耳机");

        SearchHistoryActivity search = open();
        waitFor("the history", () -> history(search).size() == 2);
        assertEquals(Arrays.asList("耳机", "手环"), history(search));
        ((ViewGroup) search.findViewById(R.id.fl_search_records)).getChildAt(1).performClick();
        // Tapping the second tag ("手环") runs that search again.
        assertEquals("手环", started(MallShopListActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void aHardwareEnterSearchesOnce() {
        SearchHistoryActivity search = open();
        EditText query = search.findViewById(R.id.edit_query);
        query.setText("耳机");
        // Down and up of Enter are both sent; only one list may open.
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("耳机", started(MallShopListActivity.class).getStringExtra("keyword"));
        // getNextStartedActivity returns null when no second start is queued.
        assertNull("one list opened", app().getNextStartedActivity());
    }

    @Test
    public void longPressDeletesOneTheBinClearsAllAndAnEmptyKeywordToasts() {
        search("耳机");
        search("手环");
        // History after three searches, newest first: 杯, 手环, 耳机.
        search("杯");
        SearchHistoryActivity search = open();
        waitFor("the history", () -> history(search).size() == 3);
        ((ViewGroup) search.findViewById(R.id.fl_search_records)).getChildAt(1).performLongClick();
        // Long-pressing the middle tag ("手环") asks for confirmation; confirming leaves 杯, 耳机.
        confirmAlertDialog();
        waitFor("one record deleted", () -> history(search).equals(Arrays.asList("杯", "耳机")));

        // The bin asks for confirmation too, then hides the history block.
        click(root(search), R.id.clear_all_records);
        confirmAlertDialog();
        waitFor("the history cleared", () -> search.findViewById(R.id.ll_history_content).getVisibility() == View.GONE);
        assertEquals(0, history(search).size());

        EditText query = search.findViewById(R.id.edit_query);
        // A keyword of only spaces counts as empty.
        query.setText("  ");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        // Clears the recorded toasts so the next check sees only the button's toast.
        org.robolectric.shadows.ShadowToast.reset();
        click(root(search), R.id.tv_search);
        assertEquals("请输入搜索内容", toast());
        // Neither blank search opened a screen.
        assertEquals(null, app().getNextStartedActivity());
    }
}
