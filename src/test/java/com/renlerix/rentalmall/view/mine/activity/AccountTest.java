/*
 * Robolectric tests for registering, logging in by password or SMS code, and resetting a password,
 * all run against the backend tables. Screens are reached by clicks and taken with next, and
 * fields are filled with type. Outcomes are read from toasts, finishing activities, backend user
 * rows and the session values kept in SPUtils. sendSmsCode reproduces the two-step code request:
 * the send button opens a picture-captcha popup whose answer is read from the backend, and only
 * after that is the SMS sent.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The account jobs: register (B1), log in (B2), reset a forgotten password (B3). */
public class AccountTest extends AppTest {

    /**
     * The existing member used to log in and reset, and also the inviter of the new user.
     */
    private static final String MEMBER = "13800138000";
    private static final String MEMBER_PASSWORD = "abc123";

    private static LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Asks for an SMS code as a user does: the send button, then the picture captcha popup. */
    private static void sendSmsCode(Activity screen) {
        // Must be called after the phone field is filled, because the send button checks the phone
        // length first.
        click(root(screen), R.id.btn_send_sms);
        PopupWindow popup = app().getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View captcha = popup.getContentView();
        ImageView picture = captcha.findViewById(R.id.iv_pic_code);
        // The captcha id read below is the last one the backend issued, so the picture must be
        // requested and shown before the answer is read.
        waitFor("the captcha picture", () -> picture.getDrawable() != null);
        type(captcha, R.id.edt_pic_code, backend.captchaCode(backend.lastCaptchaId()));
        click(captcha, R.id.btn_submit);
        // A correct answer closes the popup at once, while the toast and the disabled button come
        // once the SMS request returns.
        assertFalse(popup.isShowing());
        waitForToast("验证码发送成功");
        assertFalse("the countdown holds the send button", root(screen).findViewById(R.id.btn_send_sms).isEnabled());
    }

    /**
     * Compares the four session keys with the backend row: the login flag, the token against the
     * user's tokenId, the phone and the user id.
     */
    private static void assertLoggedInAs(String phone) {
        Map<String, Object> user = backend.user(phone);
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
        assertEquals(user.get("tokenId"), SPUtils.getInstance().getString("token"));
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        assertEquals(user.get("id"), SPUtils.getInstance().getString("user_id"));
    }

    @Test
    public void registerWithCaptchaSmsCodeAndPasswordLogsTheNewUserIn() {
        String phone = "13500135000";
        LoginActivity login = openLogin();
        click(root(login), R.id.ll_regist);
        RegistActivity regist = next(RegistActivity.class);
        type(root(regist), R.id.edt_phone, phone);
        sendSmsCode(regist);
        // Purpose 0 fetches the registration code; the same helper is called with 2 for SMS login
        // and 1 for the reset.
        type(root(regist), R.id.edt_code, backend.smsCode(phone, "0"));
        // Using the existing member's phone as invite code makes that member's id the new user's
        // inviter, which is checked below.
        type(root(regist), R.id.edt_invite_code, MEMBER);
        click(root(regist), R.id.btn_submit);

        RegistSetPwdActivity setPwd = next(RegistSetPwdActivity.class);
        type(root(setPwd), R.id.edt_pwd, "abc1234");
        click(root(setPwd), R.id.check_box);
        click(root(setPwd), R.id.btn_submit);
        waitForToast("注册成功");

        assertEquals("abc1234", backend.user(phone).get("password"));
        assertEquals(backend.user(MEMBER).get("id"), backend.user(phone).get("inviter"));
        assertLoggedInAs(phone);
        // A finished registration closes all three screens, the login screen included.
        assertTrue(setPwd.isFinishing() && regist.isFinishing() && login.isFinishing());
    }

    @Test
    public void registrationMistakesGetTheirMessages() {
        RegistActivity regist = launch(RegistActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class));
        // Ten digits fail the local length check before any request is made, so the toast can be
        // read at once without waiting.
        type(root(regist), R.id.edt_phone, "1380013800");
        click(root(regist), R.id.btn_send_sms);
        assertEquals("手机号长度不正确!", toast());
        type(root(regist), R.id.edt_phone, MEMBER);
        click(root(regist), R.id.btn_submit);
        assertEquals("请输入验证码!", toast());

        click(root(regist), R.id.btn_send_sms);
        View captcha = app().getLatestPopupWindow().getContentView();
        waitFor("the captcha picture", () -> ((ImageView) captcha.findViewById(R.id.iv_pic_code)).getDrawable() != null);
        type(captcha, R.id.edt_pic_code, backend.captchaCode(backend.lastCaptchaId()));
        click(captcha, R.id.btn_submit);
        // The server rejects an already-registered phone after the captcha, and the send button
        // stays enabled because no countdown started.
        waitForToast("该手机号已注册");
        assertTrue(root(regist).findViewById(R.id.btn_send_sms).isEnabled());

        // Opening the password step directly, with code 000000, means no SMS was requested for
        // this phone, so the final submit is refused by the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistSetPwdActivity.class)
                .putExtra("mobile", "13500135001").putExtra("code", "000000").putExtra("invite_code", "");
        RegistSetPwdActivity setPwd = launch(RegistSetPwdActivity.class, intent);
        // Letters only, digits only, 9 characters and 5 characters all break the rule of 6 to 8
        // characters mixing letters and digits.
        for (String weak : new String[] {"abcdef", "123456", "abc12345x", "abc12"}) {
            type(root(setPwd), R.id.edt_pwd, weak);
            click(root(setPwd), R.id.btn_submit);
            assertEquals(weak, "请输入6-8位字母和数字组合密码!", toast());
        }
        type(root(setPwd), R.id.edt_pwd, "abc123");
        click(root(setPwd), R.id.btn_submit);
        // The agreement box is checked after the password rule, so an unticked box is only
        // reported once the password passes.
        assertEquals("已阅读并同意《服务协议》和《隐私政策》!", toast());
        click(root(setPwd), R.id.check_box);
        click(root(setPwd), R.id.btn_submit);
        waitForToast("请先获取验证码");
        assertFalse(setPwd.isFinishing());
        // The refused registration must create no user row.
        assertEquals(null, backend.user("13500135001"));
    }

    @Test
    public void agreementLinkShowsTheBackendsAgreement() throws Exception {
        RegistSetPwdActivity setPwd = launch(RegistSetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistSetPwdActivity.class));
        click(root(setPwd), R.id.tv_protocol_one);
        WebviewActivity page = next(WebviewActivity.class);
        assertEquals("用户注册协议", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl()));
        // Fetches the page itself; the \A delimiter makes Scanner return the whole stream as one
        // token.
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("用户注册协议"));
        }
    }

    @Test
    public void passwordLoginStoresTheSessionAndClosesTheScreen() {
        LoginActivity login = openLogin();
        type(root(login), R.id.edt_phone, MEMBER);
        type(root(login), R.id.edt_code, MEMBER_PASSWORD);
        click(root(login), R.id.btn_login);
        // Login finishes asynchronously, so the test waits for the screen to close before reading
        // the session.
        waitFor("the login screen to close", login::isFinishing);
        assertLoggedInAs(MEMBER);
    }

    @Test
    public void smsCodeLoginStoresTheSession() {
        LoginActivity login = openLogin();
        // Switches to SMS-code mode, which shows the send button; the same edt_code field then
        // takes the code instead of the password.
        click(root(login), R.id.tv_login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_send_sms).getVisibility());
        type(root(login), R.id.edt_phone, MEMBER);
        sendSmsCode(login);
        type(root(login), R.id.edt_code, backend.smsCode(MEMBER, "2"));
        click(root(login), R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        assertLoggedInAs(MEMBER);
    }

    @Test
    public void leavingTheScreenBeforeTheCaptchaPictureArrivesIsNoCrash() {
        // Built with a controller so the test can pause, stop and destroy the screen while the
        // captcha request is still pending.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        settle();
        LoginActivity login = controller.get();
        click(root(login), R.id.tv_login_type);
        type(root(login), R.id.edt_phone, MEMBER);
        assertTrue(login.findViewById(R.id.btn_send_sms).performClick()); // the captcha popup asks for its picture
        controller.pause().stop().destroy(); // the user leaves before the reply
        // Running the pending work after destroy is where a late captcha reply would crash.
        settle();
        assertTrue(login.isDestroyed());
    }

    @Test
    public void loginMistakesGetTheirMessagesAndStoreNothing() {
        LoginActivity login = openLogin();
        type(root(login), R.id.edt_phone, "1380013800");
        type(root(login), R.id.edt_code, MEMBER_PASSWORD);
        click(root(login), R.id.btn_login);
        assertEquals("手机号长度不正确!", toast());
        type(root(login), R.id.edt_phone, MEMBER);
        type(root(login), R.id.edt_code, "abc999");
        click(root(login), R.id.btn_login);
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // A refused password leaves the login flag false.
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        LoginActivity login = openLogin();
        click(root(login), R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(root(forget), R.id.edt_phone, MEMBER);
        sendSmsCode(forget);
        type(root(forget), R.id.edt_code, backend.smsCode(MEMBER, "1"));
        type(root(forget), R.id.edt_pwd, "xyz789");
        // A mismatched confirmation is caught locally, so toast() can be read without waiting.
        type(root(forget), R.id.edt_pwd_again, "xyz788");
        click(root(forget), R.id.btn_submit);
        assertEquals("两次输入的密码不一致!", toast());
        type(root(forget), R.id.edt_pwd_again, "xyz789");
        click(root(forget), R.id.btn_submit);
        waitForToast("密码修改成功!");
        assertTrue(forget.isFinishing());

        // The login screen is still open under the finished reset screen, so the same instance is
        // used again.
        type(root(login), R.id.edt_phone, MEMBER);
        type(root(login), R.id.edt_code, MEMBER_PASSWORD);
        click(root(login), R.id.btn_login);
        // The old password must now be refused.
        waitForToast("密码错误");
        type(root(login), R.id.edt_code, "xyz789");
        click(root(login), R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        assertLoggedInAs(MEMBER);
    }
}
