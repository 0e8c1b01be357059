/*
 * Exercises the settings screen, the screens it opens, and the user centre reached from the Mine
 * header, with logIn seeding the session and the backend holding the user records. openChangePwd
 * always reaches the password screen through settings, and changePwd fills its three fields and
 * submits. logInOnScreen drives the real login screen and waits either for it to close or for a
 * given toast. Each test checks both what the screens show and what the backend or the SPUtils
 * preferences end up holding.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;
import com.renlerix.rentalmall.view.mine.fragment.MineTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings (B5) and what it opens: change password (B4), about (B6); the user centre from the Mine header (B7). */
public class SettingsTest extends AppTest {

    /**
     * logInOnScreen always types this number, so the password-change test must use the same user.
     */
    private static final String PHONE = "13900139000";

    private static SettingActivity openSettings() {
        return launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    private static ChangePwdActivity openChangePwd() {
        click(root(openSettings()), R.id.ll_change_pwd);
        return next(ChangePwdActivity.class);
    }

    private static void changePwd(ChangePwdActivity screen, String old, String pwd, String again) {
        type(root(screen), R.id.edt_old_pwd, old);
        type(root(screen), R.id.edt_pwd, pwd);
        type(root(screen), R.id.edt_pwd_again, again);
        click(root(screen), R.id.btn_submit);
    }

    /**
     * result is either the word "login", meaning wait for the login screen to finish, or the toast
     * text expected on failure; the password goes into the edt_code field.
     */
    private static void logInOnScreen(String password, String result) {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(root(login), R.id.edt_phone, PHONE);
        type(root(login), R.id.edt_code, password);
        click(root(login), R.id.btn_login);
        waitFor(result, () -> "login".equals(result) ? login.isFinishing() : result.equals(toast()));
    }

    @Test
    public void changePasswordFromSettingsAfterwardsOnlyTheNewOneLogsIn() throws Exception {
        logIn(PHONE, "abc123");
        ChangePwdActivity screen = openChangePwd();
        changePwd(screen, "abc123", "xyz789", "xyz789");
        // On success the screen closes and the backend stores the new password.
        waitForToast("密码修改成功!");
        assertTrue(screen.isFinishing());
        assertEquals("xyz789", backend.user(PHONE).get("password"));

        // Clearing the preferences drops the stored session, so the login screen is tried from
        // scratch.
        SPUtils.getInstance().clear();
        // The old password is now refused with a toast, and islogin stays false; only the new one
        // logs in and stores the phone.
        logInOnScreen("abc123", "密码错误");
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        logInOnScreen("xyz789", "login");
        assertEquals(PHONE, SPUtils.getInstance().getString("phone"));
    }

    @Test
    public void changePasswordMistakesGetTheirMessagesAndKeepThePassword() throws Exception {
        logIn("13700137000", "abc123");
        ChangePwdActivity screen = openChangePwd();
        // The first three mistakes are asserted without waiting, so they are caught locally before
        // any request: an empty old password, "xyzabc" with no digits, and a repeat that differs.
        changePwd(screen, "", "xyz789", "xyz789");
        assertEquals("请输入原密码!", toast());
        changePwd(screen, "abc123", "xyzabc", "xyzabc");
        assertEquals("请输入6-8位字母和数字组合密码!", toast());
        changePwd(screen, "abc123", "xyz789", "xyz788");
        assertEquals("两次输入的密码不一致!", toast());
        // A wrong old password can only be judged by the server, hence the wait; the screen stays
        // open and the stored password is unchanged.
        changePwd(screen, "abc124", "xyz789", "xyz789");
        waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
        assertEquals("abc123", backend.user("13700137000").get("password"));
    }

    @Test
    public void settingsOpenThePrivacyPageAndAboutAndLogOutLeavesTheMineTabLoggedOut() throws Exception {
        logIn("13800138000", "abc123");
        // The controller is kept so the main screen can be paused and resumed later, which reloads
        // the Mine header after logout.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        View mine = MineTabTest.openMineTab(main.get());
        // Waiting for the level ensures the header has loaded in its logged-in state before
        // settings is opened.
        waitFor("the user's level", () -> shown(mine, "黄金会员") != null);
        click(mine, R.id.iv_setting);
        SettingActivity settings = next(SettingActivity.class);

        click(root(settings), R.id.ll_protocol);
        WebviewActivity privacy = next(WebviewActivity.class);
        assertEquals("隐私政策", text(root(privacy), R.id.tv_title));
        String page = shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL must start at the backend's base URL and end with 35; the URL itself is the
        // failure message.
        assertTrue(page, page.startsWith(backend.baseUrl()) && page.endsWith("35"));

        click(root(settings), R.id.ll_about);
        AboutActivity about = next(AboutActivity.class);
        assertNotNull(shown(root(about), "版本号：1.0.0(1)"));
        click(root(about), R.id.tv_phone);
        // Without CALL_PHONE the about screen only opens the dialler; after the grant it places
        // the call directly, with the same tel: URI both times.
        Intent dial = app().getNextStartedActivity();
        assertEquals("without the call permission", Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0000-00000000"), dial.getData());
        app().grantPermissions(Manifest.permission.CALL_PHONE);
        click(root(about), R.id.tv_phone);
        Intent call = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:0000-00000000"), call.getData());

        // btn_submit on settings logs out: the screen finishes, islogin becomes false and the
        // token is emptied.
        click(root(settings), R.id.btn_submit);
        assertTrue(settings.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        // Resuming the main screen makes the Mine tab redraw its header, which now offers
        // login/register.
        main.pause().resume();
        waitFor("the logged-out header", () -> shown(mine, "登录/注册") != null);
    }

    @Test
    public void theUserCentreFromTheMineHeaderShowsTheProfileTheBackendHolds() throws Exception {
        logIn("13700137000", "abc123");
        // The nickname is changed in the backend before launch, so seeing it proves both screens
        // read the profile from the backend.
        backend.user("13700137000").put("nickName", "租租");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View mine = MineTabTest.openMineTab(main);
        waitFor("the user's name", () -> shown(mine, "租租") != null);
        click(mine, R.id.civ_head);
        UserCenterActivity centre = next(UserCenterActivity.class);
        // The user centre loads the profile itself, so it needs its own wait.
        waitFor("the profile", () -> shown(root(centre), "租租") != null);
        assertNotNull(shown(root(centre), "13700137000"));
        assertNotNull(shown(root(centre), "个人中心"));
    }
}
