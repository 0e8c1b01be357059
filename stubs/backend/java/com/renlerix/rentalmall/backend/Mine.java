// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import static com.renlerix.rentalmall.backend.Backend.money;
import static com.renlerix.rentalmall.backend.Backend.page;
import static com.renlerix.rentalmall.backend.Backend.pick;
import static com.renlerix.rentalmall.backend.Backend.pickAll;

import com.renlerix.rentalmall.backend.Backend.Call;
import com.renlerix.rentalmall.backend.Backend.Refused;
import com.renlerix.rentalmall.backend.Backend.Row;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in of the app's backend: the user's messages, points, sign-in and member level, account logs, withdrawals,
 * invitations (invite points, leaderboard, invitees) and distribution downline.
 */
final class Mine {

    private final Backend b;

    Mine(Backend b) {
        this.b = b;
    }

    private List<Row> newest(String table, String userId) {
        List<Row> rows = b.where(table, r -> r.s("userId").equals(userId));
        rows.sort(Comparator.comparing((Row r) -> r.s(table.equals("withdrawals") ? "applyTime" : "createTime")).reversed());
        return rows;
    }

    // ---- messages: hasRead "1" unread, "2" read

    Object getMsgList(Call c) {
        return page(pickAll(newest("messages", c.uid()), "id", "typeName", "createTime", "content", "hasRead"),
                c.i("page"), c.i("pageSize"));
    }

    Object getMsgDetail(Call c) {
        Row m = b.own("messages", c.p("id"), c, "消息不存在");
        m.put("hasRead", "2");
        return pick(m, "content", "type", "type2", "type3", "orderId", "orderType", "productId", "productType");
    }

    Object getUnread(Call c) {
        return new Row().with("totalCount", b.where("messages", r -> r.s("userId").equals(c.uid()) && r.s("hasRead").equals("1")).size());
    }

    // ---- points, level, account logs (accountType 1 balance, 2 points)

    Object getIntegral(Call c) {
        return new Row().with("integral", c.user.s("integral"));
    }

    Object getRankLevel(Call c) {
        Row level = b.find("levels", "vipLevel", c.user.s("vipLevel"));
        Row next = b.find("levels", "vipLevel", String.valueOf(c.user.n("vipLevel") + 1));
        Row user = pick(c.user, "nickName", "avatar", "vipLevel", "sumIntegral");
        user.with("basics", c.user.s("sumIntegral"), "surplusIntegral", (next == null ? level : next).s("basics"));
        return new Row().with("user", user, "explainList", pickAll(b.rows("explains"), "name", "imgUrl"));
    }

    Object getAccountListLog(Call c) {
        List<Row> rows = new ArrayList<>();
        for (Row r : newest("accountLogs", c.uid())) {
            if (r.s("accountType").equals(c.p("accountType")) && (c.p("associationType").isEmpty()
                    || r.s("associationType").equals(c.p("associationType")))
                    && (c.p("inOrOut").isEmpty() || r.s("inOrOut").equals(c.p("inOrOut")))) rows.add(r);
        }
        return page(pickAll(rows, "associationType", "associationTypeStr", "createTime", "inOrOut", "amount"),
                c.i("page"), c.i("pageSize"));
    }

    // ---- sign-in: once a day for SIGN_POINTS points; the strip is the week around today (number "4")

    private static final int SIGN_POINTS = 10;

    private boolean signed(Call c, LocalDate day) {
        return !b.where("signs", r -> r.s("userId").equals(c.uid()) && r.s("date").equals(day.toString())).isEmpty();
    }

    Object getSignQuery(Call c) {
        LocalDate today = LocalDate.from(b.clock());
        List<Row> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            LocalDate day = today.plusDays(i - 4);
            days.add(new Row().with("number", String.valueOf(i), "monthDay", day.format(DateTimeFormatter.ofPattern("MM.dd")),
                    "isSign", signed(c, day), "integral", String.valueOf(SIGN_POINTS)));
        }
        return days;
    }

    Object getSignIn(Call c) {
        LocalDate today = LocalDate.from(b.clock());
        if (signed(c, today)) throw new Refused("今日已签到");
        b.insert("signs", new Row().with("userId", c.uid(), "date", today.toString()));
        c.user.put("integral", String.valueOf(c.user.n("integral") + SIGN_POINTS));
        c.user.put("sumIntegral", String.valueOf(c.user.n("sumIntegral") + SIGN_POINTS));
        b.insert("accountLogs", new Row().with("userId", c.uid(), "accountType", "2", "associationType", "5",
                "associationTypeStr", "签到奖励", "inOrOut", "2", "amount", String.valueOf(SIGN_POINTS), "createTime", b.now()));
        return null;
    }

    // ---- withdrawals: status 1 等待处理 2 成功 3 失败 4 已取消

    Object getCashApplyQuery(Call c) {
        return page(pickAll(newest("withdrawals", c.uid()), "id", "realityAmount", "applyAmount", "fee", "applyTime",
                "applyName", "status"), c.i("page"), c.i("pageSize"));
    }

    Object getCashApplyCancel(Call c) {
        Row w = b.own("withdrawals", c.p("id"), c, "提现申请不存在");
        if (!w.s("status").equals("1")) throw new Refused("该申请不能取消");
        w.put("status", "4");
        c.user.put("balance", money(c.user.d("balance") + w.d("applyAmount")));
        b.insert("accountLogs", new Row().with("userId", c.uid(), "accountType", "1", "associationType", "14",
                "associationTypeStr", "取消提现", "inOrOut", "2", "amount", w.s("applyAmount"), "createTime", b.now()));
        return null;
    }

    // ---- invitations: a user's inviter is the id of the user whose invite code they registered with

    private List<Row> invitees(String userId) {
        return b.where("users", u -> u.s("inviter").equals(userId));
    }

    Object getRecommendedValues(Call c) {
        List<Row> rows = newest("inviteLogs", c.uid());
        return page(pickAll(rows, "typeStr", "createTime", "value"), c.i("page"), c.i("pageSize"));
    }

    Object getSumRecommendedValues(Call c) {
        int today = 0;
        for (Row r : b.where("inviteLogs", r -> r.s("userId").equals(c.uid()) && r.s("createTime").startsWith(LocalDate.from(b.clock()).toString()))) {
            today += r.n("value");
        }
        return new Row().with("sumInvitationValue", c.user.s("invitationValue"), "dayInvitationValue", String.valueOf(today));
    }

    Object getInvitation(Call c) {
        List<Row> list = new ArrayList<>();
        int today = 0;
        for (Row u : invitees(c.uid())) {
            int value = 0;
            for (Row r : b.where("inviteLogs", r -> r.s("userId").equals(c.uid()) && r.s("fromUserId").equals(u.s("id")))) value += r.n("value");
            list.add(new Row().with("nickName", u.s("nickName"), "createTime", u.s("createTime"), "value", String.valueOf(value), "avatar", u.s("avatar")));
            if (u.s("createTime").startsWith(LocalDate.from(b.clock()).toString())) today++;
        }
        Collections.reverse(list);
        return new Row().with("user", new Row().with("invitationValue", c.user.s("invitationValue"), "sum", String.valueOf(today)),
                "list", list);
    }

    Object getDaren(Call c) {
        List<Row> board = new ArrayList<>();
        for (Row u : b.rows("users")) board.add(pick(u, "id", "nickName", "avatar").with("number", String.valueOf(invitees(u.s("id")).size())));
        board.sort(Comparator.comparing((Row r) -> r.n("number")).reversed());
        int rank = 0;
        while (!board.get(rank).s("id").equals(c.uid())) rank++;
        Row me = board.get(rank);
        return new Row().with("userEn", new Row().with("avatar", me.s("avatar"), "nickName", me.s("nickName"),
                "ranking", String.valueOf(rank + 1), "invitationSum", me.s("number"), "invitationValue", c.user.s("invitationValue")),
                "list", pickAll(board.subList(0, Math.min(20, board.size())), "nickName", "number", "avatar"));
    }

    /** level "1" the user's invitees, "2" theirs; commission 5% / 2% of their paid shop orders. */
    Object getDistribution(Call c) {
        List<Row> members = invitees(c.uid());
        if (c.p("level").equals("2")) {
            List<Row> second = new ArrayList<>();
            for (Row u : members) second.addAll(invitees(u.s("id")));
            members = second;
        }
        double rate = c.p("level").equals("2") ? 0.02 : 0.05;
        List<Row> list = new ArrayList<>();
        for (Row u : members) {
            double spent = 0;
            String last = "";
            for (Row o : b.where("orders", o -> o.s("userId").equals(u.s("id")) && !o.s("payTime").isEmpty())) {
                spent += o.d("orderAmount");
                if (o.s("payTime").compareTo(last) > 0) last = o.s("payTime");
            }
            list.add(new Row().with("avatar", u.s("avatar"), "createTime", u.s("createTime"), "sumConsumption", money(spent),
                    "sumReturn", money(spent * rate), "finalReturnDate", last));
        }
        return page(list, c.i("page"), c.i("pageSize"));
    }
}
