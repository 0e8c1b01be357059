// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import com.renlerix.rentalmall.backend.Backend.Call;
import com.renlerix.rentalmall.backend.Backend.Refused;
import com.renlerix.rentalmall.backend.Backend.Row;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in of the app's backend: the account calls. Users have id, mobile, password, tokenId, inviteCode (their
 * mobile) and inviter (the id of the user whose invite code they registered with). A picture captcha is a kept
 * 4-character code; an SMS code is a kept 6-digit code per (mobile, type), valid 5 minutes, printed to stdout (the
 * stand-in's "SMS") and used up once accepted.
 */
final class Accounts {

    private static final long SMS_VALID_MILLIS = 5 * 60 * 1000;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Backend b;
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> captchas = new HashMap<>();
    /** "mobile/type" to {code, expiry millis}. */
    private final Map<String, Object[]> smsCodes = new HashMap<>();
    String lastCaptchaId;

    Accounts(Backend b) {
        this.b = b;
    }

    String smsCode(String mobile, String type) {
        Object[] sms = smsCodes.get(mobile + "/" + type);
        return sms == null ? null : (String) sms[0];
    }

    Object generateCaptcha(Call c) {
        String id = UUID.randomUUID().toString().replace("-", "");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        captchas.put(id, code.toString());
        lastCaptchaId = id;
        return id;
    }

    /** The picture itself is GET user/verify/captcha/{id}; this call only says whether the captcha is there. */
    Object captcha(Call c) {
        if (!captchas.containsKey(c.p("captchaId"))) throw new Refused("图形验证码已失效，请刷新");
        return null;
    }

    Object getMobileCode(Call c) {
        String mobile = c.p("mobile"), type = c.p("type"), verify = c.p("verifyCode");
        if (!mobile.matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
        int colon = verify.indexOf(':');
        String captchaId = colon < 0 ? "" : verify.substring(0, colon);
        String code = captchas.get(captchaId);
        if (code == null) throw new Refused("图形验证码已失效，请刷新");
        if (!code.equalsIgnoreCase(verify.substring(colon + 1).trim())) throw new Refused("图形验证码错误");
        captchas.remove(captchaId);
        boolean registered = b.find("users", "mobile", mobile) != null;
        switch (type) {
            case "0":
                if (registered) throw new Refused("该手机号已注册");
                break;
            case "1":
            case "2":
                if (!registered) throw new Refused("该手机号未注册");
                break;
            default:
                throw new Refused("验证码类型错误");
        }
        String sms = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, new Object[]{sms, b.millis() + SMS_VALID_MILLIS});
        System.out.println("[SMS " + mobile + "] 您的验证码是" + sms + "，5分钟内有效。");
        return null;
    }

    /** Accepts the SMS code of (mobile, type) once; refuses a wrong, expired or missing one. */
    private void checkSms(String mobile, String type, String code) {
        Object[] sms = smsCodes.get(mobile + "/" + type);
        if (sms == null) throw new Refused("请先获取验证码");
        if (b.millis() > (Long) sms[1]) {
            smsCodes.remove(mobile + "/" + type);
            throw new Refused("验证码已过期，请重新获取");
        }
        if (!sms[0].equals(code)) throw new Refused("验证码错误");
        smsCodes.remove(mobile + "/" + type);
    }

    private Row registered(String mobile) {
        Row user = b.find("users", "mobile", mobile);
        if (user == null) throw new Refused("该手机号未注册");
        return user;
    }

    /** Gives the user a new token and returns {tokenId, mobile, id}. */
    private Row logIn(Row user, Call c) {
        user.with("tokenId", UUID.randomUUID().toString().replace("-", ""), "registrationId", c.p("registrationId"));
        return Backend.pick(user, "tokenId", "mobile", "id");
    }

    Object regist(Call c) {
        String mobile = c.p("mobile"), invite = c.p("inviteCode");
        if (b.find("users", "mobile", mobile) != null) throw new Refused("该手机号已注册");
        Row inviter = invite.isEmpty() ? null : b.find("users", "inviteCode", invite);
        if (!invite.isEmpty() && inviter == null) throw new Refused("邀请码不存在");
        if (c.p("password").isEmpty()) throw new Refused("请设置密码");
        checkSms(mobile, "0", c.p("code"));
        Row user = b.insert("users", new Row().with("mobile", mobile, "password", c.p("password"),
                "inviteCode", mobile, "inviter", inviter == null ? "" : inviter.s("id"),
                "nickName", "用户" + mobile.substring(7), "avatar", b.baseUrl() + "img/avatar.png", "vipLevel", "1",
                "integral", "0", "sumIntegral", "0", "balance", "0.00", "invitationValue", "0", "riskValue", "0.00",
                "attestati", "0", "frequency", "2", "createTime", b.now()));
        if (inviter != null) {
            inviter.put("invitationValue", String.valueOf(inviter.n("invitationValue") + 10));
            b.insert("inviteLogs", new Row().with("userId", inviter.s("id"), "fromUserId", user.s("id"),
                    "typeStr", "邀请好友注册", "value", "10", "createTime", b.now()));
        }
        return logIn(user, c);
    }

    Object login(Call c) {
        Row user = registered(c.p("mobile"));
        if (!user.s("password").equals(c.p("password"))) throw new Refused("密码错误");
        return logIn(user, c);
    }

    Object codeLogin(Call c) {
        Row user = registered(c.p("mobile"));
        checkSms(c.p("mobile"), "2", c.p("code"));
        return logIn(user, c);
    }

    Object forgetPwd(Call c) {
        Row user = registered(c.p("mobile"));
        if (c.p("password").isEmpty()) throw new Refused("请输入新密码");
        checkSms(c.p("mobile"), "1", c.p("code"));
        user.put("password", c.p("password"));
        return null;
    }

    Object updatePwd(Call c) {
        if (!c.user.s("password").equals(c.p("oldPassword"))) throw new Refused("原密码错误");
        if (c.p("password").isEmpty()) throw new Refused("请输入新密码");
        c.user.put("password", c.p("password"));
        return null;
    }

    Object getUserInfo(Call c) {
        Row u = c.user;
        return new Row().with("user", Backend.pick(u, "id", "mobile", "nickName", "avatar", "vipLevel"),
                "collectionCoun", String.valueOf(b.where("collections", r -> r.s("userId").equals(u.s("id"))).size()),
                "integral", u.s("integral"), "balance", u.s("balance"),
                "couponCount", String.valueOf(b.where("coupons", r -> r.s("userId").equals(u.s("id"))
                        && r.s("status").equals("1")).size()));
    }
}
