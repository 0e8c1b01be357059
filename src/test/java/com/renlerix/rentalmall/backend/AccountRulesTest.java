/*
 * Drives the account endpoints of an in-process Backend over real HTTP, with a new backend started
 * before each test and stopped after it. The tests read captcha and SMS codes straight from the
 * backend's accessors. That lets them send right, wrong, reused and expired codes and check the
 * exact error text of each refusal. The private helpers build a url-encoded form, post it with a
 * token header, and parse the JSON reply, whose "status" is "0" on success.
 */
package com.renlerix.rentalmall.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The account rules the backend stand-in enforces: captcha, SMS code, duplicate phone, token. */
public class AccountRulesTest {

    private static final String PHONE = "13600136000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps users, codes and its clock from one test out of the next.
        backend = Backend.start(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void captchaAndSmsCodeAreCheckedAndUsedOnce() throws Exception {
        post("user/generateCaptcha", "");
        // A captcha answer is "<id>:<code>"; the lowercased code passes here, while requestSmsFor
        // sends it unchanged, so the check accepts either case.
        String captcha = backend.lastCaptchaId() + ":" + backend.captchaCode(backend.lastCaptchaId()).toLowerCase();
        assertRefused("图形验证码错误", post("user/getMobileCode", "", "mobile", PHONE, "verifyCode", backend.lastCaptchaId() + ":0000", "type", "0"));
        assertEquals("0", status(post("user/getMobileCode", "", "mobile", PHONE, "verifyCode", captcha, "type", "0")));
        // The same correct answer is refused the second time, so a captcha is spent by its first
        // successful use.
        assertRefused("图形验证码已失效，请刷新", post("user/getMobileCode", "", "mobile", PHONE, "verifyCode", captcha, "type", "0"));

        String code = backend.smsCode(PHONE, "0");
        // Picks a code sure to differ from the real one: if the SMS code happens to be 000000,
        // 111111 is sent instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertRefused("验证码错误", regist(wrong));
        // Moves the backend clock 5 minutes 1 second ahead, just past a five-minute lifetime, so
        // even the right code is refused as expired.
        backend.advanceClock(5 * 60 * 1000 + 1000);
        assertRefused("验证码已过期，请重新获取", regist(code));

        // The expired code is useless, so a new captcha and a new type 0 code are requested before
        // registering.
        requestSms("0");
        JsonObject ok = regist(backend.smsCode(PHONE, "0"));
        assertEquals("0", status(ok));
        String token = ok.getAsJsonObject("data").get("tokenId").getAsString();
        assertEquals(backend.user(PHONE).get("tokenId"), token);
        // The inviteCode sent is the phone 13800138000, yet the stored inviter is 1001.
        assertEquals("1001", backend.user(PHONE).get("inviter"));
        assertRefused("该手机号已注册", regist("123456"));
        // Once the phone is registered, a type 0 SMS request for it is refused as well.
        assertRefused("该手机号已注册", requestSms("0"));

        // An empty token gets status 401 in the JSON body; the token from registration is
        // accepted.
        assertEquals("401", status(post("user/getUserInfo", "")));
        assertEquals("0", status(post("user/getUserInfo", token)));
    }

    @Test
    public void passwordRulesForLoginAndReset() throws Exception {
        String phone = "13800138000";
        // 13800138000 is already registered with a password other than wrong1, so this is refused
        // as a wrong password, not an unknown phone.
        assertRefused("密码错误", login(phone, "wrong1"));
        // Type 1 codes are only sent to registered phones, and PHONE is not registered in this
        // test.
        assertRefused("该手机号未注册", requestSms("1"));

        requestSmsFor(phone, "1");
        String reset = backend.smsCode(phone, "1");
        // A type 1 code is not accepted by codeLogin, which answers as if no code had been
        // requested.
        assertRefused("请先获取验证码", post("user/codeLogin", "", "mobile", phone, "code", reset, "clientType", "4", "registrationId", ""));
        assertEquals("0", status(post("user/forgetPwd", "", "mobile", phone, "code", reset, "password", "new123", "clientType", "4", "registrationId", "")));
        // The same code fails after the successful reset, so forgetPwd spent it.
        assertRefused("请先获取验证码", post("user/forgetPwd", "", "mobile", phone, "code", reset, "password", "x12345", "clientType", "4", "registrationId", ""));
        assertRefused("密码错误", login(phone, "abc123"));
        assertEquals("0", status(login(phone, "new123")));
    }

    private JsonObject login(String phone, String password) throws Exception {
        return post("user/login", "", "mobile", phone, "password", password, "clientType", "4", "registrationId", "");
    }

    private JsonObject regist(String code) throws Exception {
        return post("user/regist", "", "mobile", PHONE, "code", code, "password", "abc123", "clientType", "4", "inviteCode", "13800138000", "registrationId", "");
    }

    private JsonObject requestSms(String type) throws Exception {
        return requestSmsFor(PHONE, type);
    }

    private JsonObject requestSmsFor(String mobile, String type) throws Exception {
        post("user/generateCaptcha", "");
        String id = backend.lastCaptchaId();
        return post("user/getMobileCode", "", "mobile", mobile, "verifyCode", id + ":" + backend.captchaCode(id), "type", type);
    }

    private static String status(JsonObject reply) {
        return reply.get("status").getAsString();
    }

    /**
     * Only requires a status other than "0"; the exact failing status is not checked.
     */
    private static void assertRefused(String error, JsonObject reply) {
        assertNotEquals("0", status(reply));
        assertEquals(error, reply.get("error").getAsString());
    }

    /**
     * namesAndValues must alternate name and value; an odd count makes namesAndValues[i + 1]
     * throw. Only values are URL-encoded.
     */
    private JsonObject post(String path, String token, String... namesAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("token", token);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on HTTP error codes, so every reply checked here, refusals and
        // "401" included, arrives as a JSON body.
        try (InputStream in = conn.getInputStream()) {
            return JsonParser.parseString(new String(Backend.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
