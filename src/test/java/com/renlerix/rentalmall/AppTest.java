package com.renlerix.rentalmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlerix.rentalmall.backend.Backend;
import com.renlerix.rentalmall.view.mine.activity.AddressManagerActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared support of the app's tests: the backend stand-in on a free port, the app pointed at it,
 * and helpers that drive screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void clearStore() {
        SPUtils.getInstance().clear();
    }

    /** Logs in as the app does (the backend's token, phone and user id stored), without going through the screen. */
    protected static void logIn(String phone, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "user/login").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("mobile=" + phone + "&password=" + password + "&clientType=4&registrationId=")
                .getBytes(StandardCharsets.UTF_8));
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
        SPUtils.getInstance().put("islogin", true);
        SPUtils.getInstance().put("token", data.get("tokenId").getAsString());
        SPUtils.getInstance().put("phone", data.get("mobile").getAsString());
        SPUtils.getInstance().put("user_id", data.get("id").getAsString());
    }

    /** The backend's record of a state table with this id, or null. */
    protected static Map<String, Object> row(String table, String id) {
        for (Map<String, Object> r : backend.table(table)) if (id.equals(r.get("id"))) return r;
        return null;
    }

    /** Idles the main looper until the condition holds: replies arrive from a background thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the app started last, opened with the intent the app gave it. */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent intent = app().getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /** The text the screen's view id shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the list's row at this adapter position, scrolled into view. */
    protected static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view id (0: the row itself) of the list's row at this adapter position. */
    protected static void clickRow(RecyclerView list, int position, int id) {
        View row = rowView(list, position);
        assertTrue((id == 0 ? row : row.findViewById(id)).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the address list the screen opened for a result, picks this row; the screen gets it back as after a real pick. */
    protected static void pickAddress(ActivityController<? extends Activity> screen, int row) {
        Intent request = app().getNextStartedActivity();
        AddressManagerActivity manager = launch(AddressManagerActivity.class, request);
        RecyclerView list = manager.findViewById(R.id.rv_address);
        waitFor("the addresses", () -> list.getAdapter().getItemCount() > row);
        clickRow(list, row, R.id.ll_content);
        screen.pause();
        shadowOf(screen.get()).receiveResult(request, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        screen.resume();
    }

    /**
     * Starts a face check (start: the user's click) that passes: the identity stand-in answers AUDIT_PASS and, before
     * that answer is handled, the backend marks the new check passed. Main-looper tasks run one at a time till then.
     */
    protected static void passFaceCheck(Runnable start) throws InterruptedException {
        String before = CloudRealIdentityTrigger.getLastVerifyToken();
        CloudRealIdentityTrigger.setNextResult(ALRealIdentityResult.AUDIT_PASS);
        start.run();
        long end = System.currentTimeMillis() + 10000;
        while (Objects.equals(before, CloudRealIdentityTrigger.getLastVerifyToken())) {
            assertTrue("timed out waiting for the face check", System.currentTimeMillis() < end);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            else Thread.sleep(20);
        }
        for (Map<String, Object> check : backend.table("verifications")) {
            if (check.get("verifyToken").equals(CloudRealIdentityTrigger.getLastVerifyToken())) backend.markVerified((String) check.get("bizId"));
        }
    }

    /** The on-screen view showing exactly this text, or null. */
    protected static TextView shown(View view, String text) {
        if (!view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The text of the latest toast, whether the app made it plain or with a view of its own. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        return findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }
}
