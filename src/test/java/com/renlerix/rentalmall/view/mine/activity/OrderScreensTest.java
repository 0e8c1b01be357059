package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * Support of the orders, after-sales and messages tests (E1-E8): each test starts on a freshly seeded backend with
 * the demo user logged in, whose seed holds orders in every state, refunds and messages of each kind. The screen is
 * a tall phone's, so a detail shows whole without scrolling.
 */
@Config(qualifiers = "w360dp-h1200dp")
public abstract class OrderScreensTest extends AppTest {

    @Before
    public void freshBackendAndLogIn() throws Exception {
        stopBackend();
        startBackend();
        logIn("13800138000", "abc123");
    }

    /** MainActivity on its Mine tab, filled for the logged-in user; its controller pauses and resumes it. */
    static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        assertTrue(((View) shown(root(main.get()), "我的").getParent()).performClick());
        waitFor("the Mine tab", () -> shown(root(main.get()), "小租") != null);
        return main;
    }

    /** The row of the list showing this text (scrolled to), or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shown(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    static String extra(Intent intent, String name) {
        assertNotNull(intent);
        return intent.getStringExtra(name);
    }
}
