// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import static com.renlerix.rentalmall.backend.Backend.money;
import static com.renlerix.rentalmall.backend.Backend.page;
import static com.renlerix.rentalmall.backend.Backend.pick;
import static com.renlerix.rentalmall.backend.Backend.pickAll;
import static com.renlerix.rentalmall.backend.Shop.list;

import com.google.gson.Gson;
import com.renlerix.rentalmall.backend.Backend.Call;
import com.renlerix.rentalmall.backend.Backend.Refused;
import com.renlerix.rentalmall.backend.Backend.Row;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in of the app's backend: things paid over months. Lease orders with their rent schedule, deposit modes,
 * buyout, return, repair and renewal; the real-person check and credit line; YOU-card fuel cards and package
 * orders with their monthly top-ups. A real-person check passes only when test code calls
 * {@link Backend#markVerified}; an Alipay pre-authorisation succeeds only when test code marks it paid.
 */
final class Lease {

    private final Backend b;

    Lease(Backend b) {
        this.b = b;
    }

    private LocalDate today() {
        return LocalDate.from(b.clock());
    }

    private Row order(Call c) {
        Row o = b.own("leaseOrders", c.p("orderId"), c, "订单不存在");
        if (o.s("deleted").equals("1")) throw new Refused("订单不存在");
        return o;
    }

    private static void require(Row o, String message, String... statuses) {
        if (!Arrays.asList(statuses).contains(o.s("status"))) throw new Refused(message);
    }

    /** Schedule rows: one per month, rent each; the first due today. */
    private void schedule(String table, Row order, String userId, int periods, double rent, int firstPeriod) {
        for (int i = 0; i < periods; i++) {
            b.insert(table, new Row().with("orderId", order.s("id"), "userId", userId,
                    "currentPeriod", String.valueOf(firstPeriod + i), "rentCreation", String.valueOf(firstPeriod - 1 + periods),
                    "repaymentDate", today().plusMonths(i).toString(), "rent", money(rent), "status", "1"));
        }
    }

    // ---- lease orders: statuses 1 待付款 2 待发货 3 待收货 4 待评论 5 已取消 6 已退款 7 已换货 8 租赁中 9 已申请退款
    // 10 租赁完成 11 可续租 12 已申请还机; rent logs 1 未还款 2 已还款 3 已逾期 4 待还款

    Object getLeaseOrderAdd(Call c) {
        Row p = b.find("leaseProducts", "id", c.p("productId"));
        if (p == null) throw new Refused("商品不存在");
        Row sku = Shop.sku(p, c.p("skuId"));
        if ((sku == null ? p : sku).n(sku == null ? "stock" : "amount") < 1) throw new Refused("库存不足");
        boolean termOffered = false;
        for (Row t : list(p, "leaseTermList")) termOffered |= t.s("month").equals(c.p("rentCreation"));
        if (!termOffered) throw new Refused("请选择租期");
        Row address = b.own("addresses", c.p("addressId"), c, "请选择收货地址");
        Row price = sku == null ? p : sku;
        int months = Integer.parseInt(c.p("rentCreation"));
        double rent = price.d("sellingPrice") / months, first = rent;
        if (!c.p("couponId").isEmpty()) {
            Row coupon = b.own("coupons", c.p("couponId"), c, "优惠券不存在");
            if (!b.shop.usable(coupon) || coupon.s("couponType").equals("2") || rent < coupon.d("fullReduction")) throw new Refused("该优惠券不可用");
            first = Math.max(0, rent - coupon.d("availableDiscount"));
            coupon.put("status", "2");
        }
        if (sku != null) sku.put("amount", String.valueOf(sku.n("amount") - 1));
        p.put("stock", String.valueOf(p.n("stock") - 1));
        Row o = b.insert("leaseOrders", new Row().with("userId", c.uid(), "orderNo", b.orderNo("L"), "productId", p.s("id"),
                "skuId", c.p("skuId"), "productName", p.s("productName"), "imgUrl", p.s("imgUrl"),
                "skuName", sku == null ? "" : sku.s("specText"), "introduce", sku == null ? p.s("introduce") : sku.s("specText"),
                "rent", money(rent), "rentCreation", c.p("rentCreation"), "deposit", price.s("deposit"),
                "buyout", price.s("buyout"), "firstRent", money(first), "couponId", c.p("couponId"), "depositType", "",
                "status", "1", "paidAmount", "0.00", "createTime", b.now(), "logistics", new ArrayList<>(),
                "addressJson", new Gson().toJson(pick(address, "acceptName", "mobile", "regions", "address"))));
        schedule("leaseLogs", o, c.uid(), months, rent, 1);
        b.where("leaseLogs", l -> l.s("orderId").equals(o.s("id")) && l.s("currentPeriod").equals("1")).get(0).put("rent", money(first));
        b.shop.payable(c, "lease", o.s("id"), o.s("orderNo"), first + price.d("deposit"), "1");
        return new Row().with("orderId", o.s("id"), "orderNos", o.s("orderNo"), "rentCreation", c.p("rentCreation"),
                "deposit", o.s("deposit"), "rent", o.s("rent"));
    }

    /** depositType "1" cash deposit, "2" Alipay pre-authorisation, "3" credit (needs the real-person check and credit). */
    Object updatIsDeposit(Call c) {
        Row o = order(c);
        require(o, "订单状态已变更", "1");
        String type = c.p("depositType");
        if (type.equals("2")) {
            Row auth = b.find("payables", "orderNo", o.s("preauthNo"));
            if (auth == null || !auth.s("paid").equals("1")) throw new Refused("支付宝预授权未完成");
        } else if (type.equals("3")) {
            if (!c.user.s("attestati").equals("1")) throw new Refused("请先完成实人认证");
            if (available(c) < o.d("deposit")) throw new Refused("信用额度不足");
        } else if (!type.equals("1")) {
            throw new Refused("请选择押金方式");
        }
        o.put("depositType", type);
        double amount = o.d("firstRent") + (type.equals("1") ? o.d("deposit") : 0);
        b.shop.payable(c, "lease", o.s("id"), o.s("orderNo"), amount, "1");
        return new Row().with("rent", money(amount));
    }

    Object gateway(Call c) {
        Row o = order(c);
        require(o, "订单状态已变更", "1");
        if (o.s("preauthNo").isEmpty()) o.put("preauthNo", b.orderNo("P"));
        // The string returned here has a fixed app_id and the literal "unsigned" as its sign. An
        // Alipay app order string for alipay.fund.auth.order.app.freeze normally carries an RSA
        // signature made with the merchant's private key, so the app cannot use this one for a
        // real freeze. The pre-authorisation only counts as done once test code marks its payable
        // paid, which getPreLicensing and updatIsDeposit then check.
        Row auth = b.shop.payable(c, "preauth", o.s("id"), o.s("preauthNo"), o.d("deposit"), "");
        return "app_id=stand-in&method=alipay.fund.auth.order.app.freeze&out_order_no=" + auth.s("orderNo")
                + "&amount=" + auth.s("amount") + "&sign=unsigned";
    }

    /** "SUCCESS" once the pre-authorisation was marked paid, else "WAIT". */
    Object getPreLicensing(Call c) {
        Row auth = b.find("payables", "orderNo", order(c).s("preauthNo"));
        if (auth == null) throw new Refused("未发起预授权");
        return auth.s("paid").equals("1") ? "SUCCESS" : "WAIT";
    }

    Object getLeaseOrderQuery(Call c) {
        List<String> finished = Arrays.asList("5", "6", "10");
        List<Row> rows = b.where("leaseOrders", o -> o.s("userId").equals(c.uid()) && !o.s("deleted").equals("1")
                && finished.contains(o.s("status")) == c.p("status").equals("2"));
        Collections.reverse(rows);
        return page(pickAll(rows, "id", "imgUrl", "productName", "introduce", "rent", "status"), c.i("page"), c.i("pageSize"));
    }

    /** Cancelled, refunded, refund requested or completed: no rent is due or overdue any more. */
    private static boolean over(Row o) {
        return Arrays.asList("5", "6", "9", "10").contains(o.s("status"));
    }

    private List<Row> unpaid(Row o) {
        return b.where("leaseLogs", l -> l.s("orderId").equals(o.s("id")) && !l.s("status").equals("2"));
    }

    Object getLeaseOrderDetail(Call c) {
        Row o = order(c);
        List<Row> unpaid = over(o) ? new ArrayList<>() : unpaid(o);
        Row next = unpaid.isEmpty() ? null : unpaid.get(0);
        boolean overdue = next != null && overdue(next);
        return pick(o, "productName", "rent", "skuName", "rentCreation", "imgUrl", "status").with(
                "surplus", unpaid.size() + "期", "waitingDate", next == null ? "" : next.s("repaymentDate"),
                "isExpect", overdue ? "3" : "1", "logId", next == null ? "" : next.s("id"));
    }

    private boolean overdue(Row log) {
        return !log.s("status").equals("2") && log.s("repaymentDate").compareTo(today().toString()) < 0;
    }

    /** The order's rent schedule; an unpaid period past its date is reported as "3" (已逾期) while the lease runs. */
    Object getLeaseOrderLogQuery(Call c) {
        Row o = order(c);
        List<Row> list = new ArrayList<>();
        for (Row l : b.where("leaseLogs", l -> l.s("orderId").equals(o.s("id")))) {
            list.add(pick(l, "id", "repaymentDate", "currentPeriod", "rentCreation", "rent").with("status", overdue(l) && !over(o) ? "3" : l.s("status")));
        }
        return new Row().with("list", list);
    }

    Object reminderShipment(Call c) {
        Row o = order(c);
        require(o, "该订单不能提醒发货", "2");
        o.put("remindTime", b.now());
        return null;
    }

    Object confirmReceipt(Call c) {
        Row o = order(c);
        require(o, "该订单不能确认收货", "3");
        o.put("status", "8");
        return null;
    }

    Object deleteOrder(Call c) {
        Row o = order(c);
        require(o, "该订单不能删除", "5", "6", "10");
        o.put("deleted", "1");
        return null;
    }

    /** A lease whose rent is all paid (11 可续租) runs on for another term. */
    Object renewal(Call c) {
        Row o = order(c);
        require(o, "该订单暂不能续租", "11");
        schedule("leaseLogs", o, c.uid(), o.n("rentCreation"), o.d("rent"), o.n("rentCreation") + 1);
        o.with("rentCreation", String.valueOf(o.n("rentCreation") * 2), "status", "8");
        return null;
    }

    Object repairOrder(Call c) {
        Row o = order(c);
        require(o, "该订单不能申请维修", "8", "11");
        if (c.p("question").trim().isEmpty()) throw new Refused("请描述设备问题");
        b.own("addresses", c.p("addressId"), c, "请选择收货地址");
        b.insert("repairs", new Row().with("userId", c.uid(), "orderId", o.s("id"), "addressId", c.p("addressId"),
                "imgUrl", c.p("imgUrl"), "imgUrl1", c.p("imgUrl1"), "imgUrl2", c.p("imgUrl2"),
                "question", c.p("question"), "createTime", b.now()));
        return null;
    }

    /** Nothing left to pay: 12 已申请还机 at once; else a payable for the rent still due. */
    Object returnMachine(Call c) {
        Row o = order(c);
        require(o, "该订单不能申请还机", "8", "11");
        b.own("addresses", c.p("addressId"), c, "请选择收货地址");
        if (c.p("returnTime").trim().isEmpty()) throw new Refused("请选择还机时间");
        o.put("returnTime", c.p("returnTime"));
        double due = 0;
        for (Row l : unpaid(o)) due += l.d("rent");
        if (due == 0) {
            o.put("status", "12");
            return new Row().with("surplusAmount", "0", "stillOrderNo", "");
        }
        Row p = b.shop.payable(c, "lease", o.s("id"), b.orderNo("R"), due, "3");
        return new Row().with("surplusAmount", p.s("amount"), "stillOrderNo", p.s("orderNo"));
    }

    Object getBuyoutAmount(Call c) {
        Row o = order(c);
        require(o, "该订单不能买断", "8", "11");
        Row p = b.shop.payable(c, "lease", o.s("id"), b.orderNo("B"), o.d("buyout"), "2");
        return new Row().with("id", o.s("id"), "buyout", p.s("amount"), "orderNo", p.s("orderNo"));
    }

    Object getRepaymentAmount(Call c) {
        Row log = b.own("leaseLogs", c.p("logId"), c, "账单不存在");
        if (over(b.find("leaseOrders", "id", log.s("orderId")))) throw new Refused("账单不存在");
        if (log.s("status").equals("2")) throw new Refused("该期租金已支付");
        Row p = b.shop.payable(c, "lease", log.s("orderId"), b.orderNo("R"), log.d("rent"), "1");
        p.put("logId", log.s("id"));
        return new Row().with("rent", p.s("amount"), "orderNo", p.s("orderNo"));
    }

    /** Applies a paid lease or YOU-card payable (called once, from the payment-result query). */
    void paid(Row p) {
        if (p.s("kind").equals("you")) {
            Row o = b.find("consumptionOrders", "id", p.s("orderId"));
            o.with("paidAmount", money(o.d("paidAmount") + p.d("amount")),
                    "status", o.s("status").equals("1") && o.s("isDeposit").equals("1") ? "2" : "3");
            if (o.s("status").equals("3") && o.n("returnSeveralIssues") == 0) {
                b.where("consumptionLogs", l -> l.s("orderId").equals(o.s("id")) && l.s("currentPeriod").equals("1")).get(0).put("status", "2");
                o.put("returnSeveralIssues", "1");
            }
            return;
        }
        Row o = b.find("leaseOrders", "id", p.s("orderId"));
        o.put("paidAmount", money(o.d("paidAmount") + p.d("amount")));
        List<Row> unpaid = unpaid(o);
        switch (p.s("payTypes")) {
            case "2":
                o.put("status", "10");
                break;
            case "3":
                for (Row l : unpaid) l.put("status", "2");
                o.put("status", "12");
                break;
            default:
                String logId = p.containsKey("logId") ? p.s("logId") : unpaid.get(0).s("id");
                b.find("leaseLogs", "id", logId).put("status", "2");
                if (o.s("status").equals("1")) o.put("status", "2");
                else if (unpaid(o).isEmpty()) o.put("status", "11");
        }
    }

    // ---- real-person check and credit: the credit line riskValue, less deposits waived on running leases

    private double available(Call c) {
        double used = 0;
        for (Row o : creditOrders(c)) used += o.d("deposit");
        return c.user.d("riskValue") - used;
    }

    private List<Row> creditOrders(Call c) {
        return b.where("leaseOrders", o -> o.s("userId").equals(c.uid()) && o.s("depositType").equals("3")
                && !Arrays.asList("5", "6", "10").contains(o.s("status")));
    }

    Object authentication(Call c) {
        Row check = b.insert("verifications", new Row().with("userId", c.uid(), "bizId", b.orderNo("BIZ"),
                "verifyToken", UUID.randomUUID().toString().replace("-", ""), "passed", "0", "createTime", b.now()));
        return pick(check, "verifyToken", "bizId");
    }

    Object authenticationResult(Call c) {
        Row check = b.find("verifications", "bizId", c.p("bizId"));
        if (check == null || !check.s("userId").equals(c.uid()) || !check.s("verifyToken").equals(c.p("verifyToken"))) {
            throw new Refused("认证信息不存在");
        }
        if (!check.s("passed").equals("1")) throw new Refused("实人认证未通过");
        c.user.with("attestati", "1", "verifiedTime", b.now());
        if (c.user.d("riskValue") == 0) c.user.put("riskValue", "5000.00");
        return new Row().with("riskValue", money(available(c)));
    }

    Object getIsAttestati(Call c) {
        return new Row().with("attestati", c.user.s("attestati").equals("1") ? "1" : "0", "riskValue", money(available(c)));
    }

    Object getChannel(Call c) {
        return new Row().with("riskValue", money(available(c)), "sumRiskValue", money(c.user.d("riskValue")),
                "leaseOrderList", pickAll(creditOrders(c), "id", "imgUrl", "productName", "introduce", "rent", "status"));
    }

    Object getAssessment(Call c) {
        if (!c.user.s("attestati").equals("1")) throw new Refused("请先完成实人认证");
        c.user.put("assessTime", b.now());
        return null;
    }

    /** A new check is due when the user has none, or the last one is 30 days old. */
    Object isAssessment(Call c) {
        String last = c.user.s("verifiedTime");
        return last.isEmpty() || last.compareTo(b.clock().minusDays(30).format(Backend.TIME)) < 0;
    }

    // ---- YOU cards: fuel cards (cardType 1/2) and package orders; statuses 1 待付款 2 待守约 3 使用中 4 申请退款
    // 5 已完成 6 已退款 7 已取消; top-up logs 1 未充值 2 已充值 3 已逾期

    private List<Row> cards(Call c) {
        return b.where("cards", r -> r.s("userId").equals(c.uid()));
    }

    Object getConsumerCardQuery(Call c) {
        return page(pickAll(cards(c), "id", "cardNo", "cardType"), c.i("page"), c.i("pageSize"));
    }

    Object getConsumerCardAdd(Call c) {
        if (!c.p("cardNo").matches("\\d{16,19}")) throw new Refused("请输入正确的油卡卡号");
        if (!c.p("mobile").matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
        if (!c.p("cardType").equals("1") && !c.p("cardType").equals("2")) throw new Refused("请选择油卡类型");
        for (Row r : cards(c)) if (r.s("cardNo").equals(c.p("cardNo"))) throw new Refused("该油卡已添加");
        boolean isDefault = cards(c).isEmpty() || c.p("isDefault").equals("1");
        if (isDefault) for (Row r : cards(c)) r.put("isDefault", "0");
        b.insert("cards", new Row().with("userId", c.uid(), "cardNo", c.p("cardNo"), "cardType", c.p("cardType"),
                "mobile", c.p("mobile"), "isDefault", isDefault ? "1" : "0"));
        return null;
    }

    Object getConsumerCardDef(Call c) {
        Row def = null;
        for (Row r : cards(c)) if (def == null || r.s("isDefault").equals("1")) def = r;
        return def == null ? null : pick(def, "id", "cardNo", "cardType");
    }

    Object getDelConsumer(Call c) {
        b.rows("cards").remove(b.own("cards", c.p("id"), c, "油卡不存在"));
        return null;
    }

    /** How many more packages the user may buy in deposit mode (会员先享). */
    Object getFrequency(Call c) {
        return c.user.n("frequency");
    }

    /** isDeposit "1": pay two months of the face value now (uses one deposit-mode chance), the rest later. */
    Object getConsumptionOrderAdd(Call c) {
        Row p = b.find("consumptionProducts", "id", c.p("productId"));
        if (p == null) throw new Refused("商品不存在");
        if (p.n("stock") < 1) throw new Refused("库存不足");
        Row card = b.own("cards", c.p("cardId"), c, "请添加YOU卡");
        boolean termOffered = false;
        for (Row t : list(p, "leaseTermList")) termOffered |= t.s("month").equals(c.p("severalIssues"));
        if (!termOffered) throw new Refused("请选择返还期数");
        boolean deposit = c.p("isDeposit").equals("1");
        if (deposit && c.user.n("frequency") < 1) throw new Refused("会员先享次数已用完");
        int months = Integer.parseInt(c.p("severalIssues"));
        double monthly = p.d("sumRent") / months;
        if (deposit) c.user.put("frequency", String.valueOf(c.user.n("frequency") - 1));
        p.put("stock", String.valueOf(p.n("stock") - 1));
        Row o = b.insert("consumptionOrders", new Row().with("userId", c.uid(), "orderNo", b.orderNo("Y"),
                "productId", p.s("id"), "productName", p.s("productName"), "imgUrl", p.s("imgUrl"), "introduce", p.s("introduce"),
                "price", p.s("price"), "marketAmount", p.s("sumRent"), "severalIssues", c.p("severalIssues"),
                "returnSeveralIssues", "0", "isDeposit", deposit ? "1" : "0", "status", "1", "remark", c.p("remark"),
                "cardJson", new Gson().toJson(pick(card, "cardNo", "cardType")), "paidAmount", "0.00",
                "oneAmount", money(deposit ? monthly * 2 : p.d("price")), "createTime", b.now()));
        schedule("consumptionLogs", o, c.uid(), months, monthly, 1);
        return new Row().with("id", o.s("id"), "oneAmount", o.s("oneAmount"));
    }

    private Row youOrder(Call c) {
        Row o = b.own("consumptionOrders", c.p("orderId"), c, "订单不存在");
        if (o.s("deleted").equals("1")) throw new Refused("订单不存在");
        return o;
    }

    /** The payable of a YOU-card order: its first payment (status 1) or, in deposit mode (2), the rest. */
    Row youPayable(Call c) {
        Row o = youOrder(c);
        require(o, "订单状态已变更，无需支付", "1", "2");
        boolean first = o.s("status").equals("1");
        return b.shop.payable(c, "you", o.s("id"), o.s("orderNo") + (first ? "" : "-2"),
                first ? o.d("oneAmount") : o.d("price") - o.d("paidAmount"), "");
    }

    Object getConsumptionOrderQuery(Call c) {
        List<Row> rows = b.where("consumptionOrders", o -> o.s("userId").equals(c.uid()) && !o.s("deleted").equals("1")
                && (c.p("status").equals("0") || c.p("status").isEmpty() || o.s("status").equals(c.p("status"))));
        Collections.reverse(rows);
        return page(pickAll(rows, "id", "productName", "introduce", "marketAmount", "returnSeveralIssues", "severalIssues",
                "imgUrl", "status"), c.i("page"), c.i("pageSize"));
    }

    Object getConsumptionOrderDetail(Call c) {
        return pick(youOrder(c), "id", "cardJson", "imgUrl", "productName", "price", "severalIssues", "marketAmount",
                "isDeposit", "status");
    }

    Object getConsumptionOrderlogQuery(Call c) {
        Row o = youOrder(c);
        return page(pickAll(b.where("consumptionLogs", l -> l.s("orderId").equals(o.s("id"))), "repaymentDate",
                "currentPeriod", "rentCreation", "rent", "status"), c.i("page"), c.i("pageSize"));
    }

    Object getConsumptionDeactivate(Call c) {
        Row o = youOrder(c);
        require(o, "该订单不能申请退款", "2");
        o.put("status", "4");
        return null;
    }

    Object getConsumptionContinue(Call c) {
        Row o = youOrder(c);
        require(o, "该订单无需补缴", "2");
        return money(o.d("price") - o.d("paidAmount"));
    }

    Object getConsumptionDel(Call c) {
        Row o = youOrder(c);
        require(o, "该订单不能删除", "5", "6", "7");
        o.put("deleted", "1");
        return null;
    }

    Object getConsumptionCancel(Call c) {
        Row o = youOrder(c);
        require(o, "该订单不能取消", "1");
        o.put("status", "7");
        if (o.s("isDeposit").equals("1")) c.user.put("frequency", String.valueOf(c.user.n("frequency") + 1));
        Row p = b.find("consumptionProducts", "id", o.s("productId"));
        p.put("stock", String.valueOf(p.n("stock") + 1));
        return null;
    }
}
