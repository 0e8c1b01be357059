package com.renlerix.rentalmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlerix.rentalmall.backend.Backend;
import com.renlerix.rentalmall.conpoment.utils.ButtonUtil;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.AddressManagerActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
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
import org.robolectric.util.ReflectionHelpers;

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
        SPUtils.getInstance().put("agreement", "1"); // agreed at an earlier start (A6's test takes it back)
        // a fresh process: its first tap counts whatever an earlier test tapped (each test's clock starts at 100 ms)
        ReflectionHelpers.setStaticField(ButtonUtil.class, "lastClickTime", -500L);
        // Glide outlives each test's app: a picture load whose result the last test's looper dropped on ending would
        // hold every later load of the same picture, so the new process starts without it
        ((Map<?, ?>) ReflectionHelpers.getField(ReflectionHelpers.getField(Glide.get(RuntimeEnvironment.getApplication()), "engine"), "jobs")).clear();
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

    /** The text the backend stand-in serves at this address (an H5 page the app opens). */
    protected static String page(String url) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return new java.util.Scanner(in).useDelimiter("\\A").next();
        }
    }

    /** The backend's record of a state table with this id (live). */
    protected static Map<String, Object> record(String table, String id) {
        for (Map<String, Object> r : backend.table(table)) {
            if (id.equals(r.get("id"))) {
                return r;
            }
        }
        throw new AssertionError("no " + table + " " + id);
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

    /**
     * Sends a request through the app's Api from test code and returns its reply's JSON once handled. Api sends one
     * request at a time, in order, so the replies to every request sent before it have been handled too.
     */
    protected static String reply(Consumer<Api> request) {
        String[] reply = {null};
        request.accept(new Api(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = String.valueOf(msg.obj);
            }
        }, RuntimeEnvironment.getApplication()));
        waitFor("the reply", () -> reply[0] != null);
        return reply[0];
    }

    protected static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Lets the requests sent so far be answered and their replies handled, and the requests those replies send
     * (Api sends one at a time, in order, on one thread). After a test, no reply is left to reach the next one.
     */
    @After
    public void settleRequests() {
        settle();
    }

    protected static void settle() {
        ExecutorService requests = ReflectionHelpers.getStaticField(Api.class, "EXECUTOR");
        for (int i = 0; i < 3; i++) {
            try {
                requests.submit(() -> { }).get(10, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the steps with the backend out of reach (no server on the port the app is pointed at), then points the app back at it. */
    protected static void withBackendOutOfReach(Runnable steps) {
        System.setProperty("api.base.url", "http://localhost:1/");
        try {
            steps.run();
        } finally {
            System.setProperty("api.base.url", backend.baseUrl());
        }
    }

    /**
     * Lets the requests sent so far be answered (their replies wait on the main looper), runs the steps while Api's
     * request thread is held, so that the requests they send are answered only after them, then lets those replies be
     * handled.
     */
    protected static void withRequestsHeld(Runnable steps) throws Exception {
        ExecutorService requests = ReflectionHelpers.getStaticField(Api.class, "EXECUTOR");
        requests.submit(() -> { }).get(10, TimeUnit.SECONDS);
        CountDownLatch held = new CountDownLatch(1);
        requests.submit(() -> { held.await(); return null; });
        try {
            steps.run();
        } finally {
            held.countDown();
        }
        settle();
    }

    /** The screen the app started last, opened with the intent the app gave it. */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent intent = app().getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /** The intent of the screen the app starts next, waited for (it may start it on a reply). */
    protected static Intent started(Class<? extends Activity> screen) {
        waitFor(screen.getSimpleName() + " to start", () -> app().peekNextStartedActivity() != null);
        Intent intent = app().getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a row of a list (adapter position, a header counting), or the view childId of that row. */
    protected static void clickRow(View list, int id, int position, int childId) {
        RecyclerView rows = list.findViewById(id);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        assertTrue((childId == 0 ? row : row.findViewById(childId)).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the page at position of the Banner in root (its ViewPager holds one page per picture). */
    protected static void clickBanner(View root, int position) {
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(position, false);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if ((int) org.robolectric.util.ReflectionHelpers.getField(pages.getChildAt(i).getLayoutParams(), "position") == position) {
                assertTrue(pages.getChildAt(i).performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /** The text the screen's view id shows. */
    protected static String text(Activity screen, int id) {
        return text(root(screen), id);
    }

    /** In the address list the screen opened for a result, picks this row; the screen gets it back as after a real pick. */
    protected static void pickAddress(ActivityController<? extends Activity> screen, int row) {
        Intent request = app().getNextStartedActivity();
        AddressManagerActivity manager = launch(AddressManagerActivity.class, request);
        waitFor("the addresses", () -> ((RecyclerView) manager.findViewById(R.id.rv_address)).getAdapter().getItemCount() > row);
        clickRow(root(manager), R.id.rv_address, row, R.id.ll_content);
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

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        settle();
    }

    /** Confirms the ConfirmDialog the screen just opened, a moment after the last tap (it refuses fast double taps). */
    protected static void confirm() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(app().getLatestPopupWindow().getContentView(), R.id.tv_confirm);
    }

    /** Confirms the ConfirmDialog showing this message. */
    protected static void confirm(String message) {
        assertNotNull(message, shown(app().getLatestPopupWindow().getContentView(), message));
        confirm();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** The texts of the TextViews directly inside the group with this id (tags, notice lines). */
    protected static java.util.List<String> texts(View root, int id) {
        ViewGroup group = root.findViewById(id);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The row at this adapter position of the list with this id, laid out on screen. */
    protected static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The row at position of a list (ListView or RecyclerView), the list laid out on a phone-sized area first. */
    protected static View row(ViewGroup list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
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

    /** Whether any toast so far showed this text (a later one may have covered it). */
    protected static boolean toasted(String text) {
        for (Toast shown : app().getShownToasts()) {
            if (text.equals(findText(shown.getView()))) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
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
