// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import static com.renlerix.rentalmall.backend.Backend.money;
import static com.renlerix.rentalmall.backend.Backend.page;
import static com.renlerix.rentalmall.backend.Backend.pick;
import static com.renlerix.rentalmall.backend.Backend.pickAll;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlerix.rentalmall.backend.Backend.Call;
import com.renlerix.rentalmall.backend.Backend.Refused;
import com.renlerix.rentalmall.backend.Backend.Row;
import com.renlerix.rentalmall.backend.Backend.TopLevel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend: addresses, cart, shop orders (cash, points, flash-sale, invite-standard),
 * payments, after-sales, coupons and favourites of the logged-in user. A payment never succeeds by itself: a
 * payable is paid only when test code calls {@link Backend#markPaid}; until then every result query answers "1"
 * (unpaid).
 */
final class Shop {

    private static final String[] ORDER_ITEM_FIELDS = {"id", "orderId", "productId", "productName", "specText", "imgUrl",
            "quantity", "sellPrice", "rushPrice", "point", "status", "mall_type"};

    private final Backend b;

    Shop(Backend b) {
        this.b = b;
    }

    private List<Row> mine(String table, Call c) {
        return b.where(table, r -> r.s("userId").equals(c.uid()) && !r.s("deleted").equals("1"));
    }

    private static List<Row> newestFirst(List<Row> rows) {
        rows.sort(Comparator.comparing((Row r) -> r.s("createTime")).thenComparing(r -> Long.parseLong(r.s("id"))).reversed());
        return rows;
    }

    // ---- addresses

    private String regions(String districtId) {
        StringBuilder text = new StringBuilder();
        String last = "";
        for (String id : new String[]{districtId.length() == 6 ? districtId.substring(0, 2) + "0000" : "",
                districtId.length() == 6 ? districtId.substring(0, 4) + "00" : "", districtId}) {
            Row d = b.find("districts", "id", id);
            if (d != null && !d.s("name").equals(last)) text.append(last = d.s("name"));
        }
        return text.toString();
    }

    private Row saveAddress(Row address, Call c) {
        if (c.p("acceptName").trim().isEmpty()) throw new Refused("请输入收货人姓名");
        if (!c.p("mobile").matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
        if (c.p("districtId").isEmpty()) throw new Refused("请选择所在地区");
        if (c.p("address").trim().isEmpty()) throw new Refused("请输入详细地址");
        boolean first = mine("addresses", c).isEmpty();
        address.with("userId", c.uid(), "acceptName", c.p("acceptName"), "mobile", c.p("mobile"), "districtId",
                c.p("districtId"), "regions", regions(c.p("districtId")), "address", c.p("address"), "isDefault",
                first || "1".equals(c.p("isDefault")) ? "1" : "0");
        if (address.s("isDefault").equals("1")) makeDefault(address, c);
        return address;
    }

    private void makeDefault(Row address, Call c) {
        for (Row r : mine("addresses", c)) r.put("isDefault", r == address ? "1" : "0");
    }

    Object getAddressManager(Call c) {
        List<Row> list = mine("addresses", c);
        list.sort(Comparator.comparing((Row r) -> r.s("isDefault")).reversed());
        return page(pickAll(list, "id", "acceptName", "mobile", "regions", "address", "isDefault", "districtId"),
                c.i("page"), c.i("pageSize"));
    }

    Object getAddressAdd(Call c) {
        b.rows("addresses").add(saveAddress(new Row().with("id", b.newId()), c));
        return null;
    }

    Object getAddressUpdate(Call c) {
        saveAddress(b.own("addresses", c.p("id"), c, "地址不存在"), c);
        return null;
    }

    Object getAddressDelect(Call c) {
        b.rows("addresses").remove(b.own("addresses", c.p("id"), c, "地址不存在"));
        return null;
    }

    Object getAddressDef(Call c) {
        makeDefault(b.own("addresses", c.p("id"), c, "地址不存在"), c);
        return null;
    }

    Object getUserAddressDef(Call c) {
        for (Row r : mine("addresses", c)) {
            if (r.s("isDefault").equals("1")) return pick(r, "id", "acceptName", "mobile", "regions", "address");
        }
        return null;
    }

    private String addressJson(String addressId, Call c) {
        return new Gson().toJson(pick(b.own("addresses", addressId, c, "请选择收货地址"), "acceptName", "mobile", "regions", "address"));
    }

    // ---- products, SKUs and stock

    @SuppressWarnings("unchecked")
    static List<Row> list(Row r, String key) {
        List<Row> rows = new ArrayList<>();
        Object v = r.get(key);
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                Row row = o instanceof Row ? (Row) o : new Row();
                if (row != o) row.putAll((Map<String, Object>) o);
                rows.add(row);
            }
            r.put(key, rows);
        }
        return rows;
    }

    /** The SKU of product (null for a product without specs); refused when the product has specs and none fits. */
    static Row sku(Row product, String skuId) {
        List<Row> skus = list(product, "skuList");
        if (skus.isEmpty()) return null;
        for (Row s : skus) if (s.s("id").equals(skuId)) return s;
        throw new Refused("请选择商品规格");
    }

    private Row product(String id, String productType) {
        Row p = b.find("products", "id", id);
        if (p == null || !p.s("productType").equals(productType)) throw new Refused("商品不存在");
        return p;
    }

    private void takeStock(List<Row> lines) {
        for (Row l : lines) {
            Row p = b.find("products", "id", l.s("productId"));
            take(p, sku(p, l.s("skuId")), l.n("quantity"));
        }
    }

    /** Takes quantity off the stock of the SKU (or product); negative quantity puts it back. */
    private static void take(Row product, Row sku, int quantity) {
        Row stock = sku == null ? product : sku;
        if (quantity > stock.n("amount")) throw new Refused("库存不足");
        stock.put("amount", String.valueOf(stock.n("amount") - quantity));
        if (sku != null) product.put("amount", String.valueOf(product.n("amount") - quantity));
    }

    // ---- cart (cash-mall products)

    Object getShoppingCartQuery(Call c) {
        List<Row> list = new ArrayList<>();
        for (Row row : mine("cart", c)) {
            Row p = b.find("products", "id", row.s("productId"));
            Row sku = sku(p, row.s("skuId"));
            list.add(new Row().with("id", row.s("id"), "productId", p.s("id"), "skuId", row.s("skuId"),
                    "productName", p.s("productName"), "specText", sku == null ? "" : sku.s("specText"),
                    "imgUrl", sku == null ? p.s("imgUrl") : sku.s("imgUrl"),
                    "sellPrice", (sku == null ? p : sku).s("sellPrice"), "quantity", row.s("quantity"), "type", p.s("type")));
        }
        return new Row().with("list", list);
    }

    private int cartQuantity(Row product, String skuId, int quantity) {
        Row sku = sku(product, skuId);
        if (quantity < 1 || quantity > 99) throw new Refused("数量超出范围");
        if (quantity > (sku == null ? product : sku).n("amount")) throw new Refused("库存不足");
        return quantity;
    }

    Object getShopCartAdd(Call c) {
        Row p = b.find("products", "id", c.p("productId"));
        if (p == null || !p.s("productType").equals("1")) throw new Refused("该商品不能加入购物车");
        for (Row row : mine("cart", c)) {
            if (row.s("productId").equals(p.s("id")) && row.s("skuId").equals(c.p("skuId"))) {
                row.put("quantity", String.valueOf(cartQuantity(p, c.p("skuId"), Math.min(99, row.n("quantity") + c.i("quantity")))));
                return null;
            }
        }
        cartQuantity(p, c.p("skuId"), c.i("quantity"));
        b.insert("cart", new Row().with("userId", c.uid(), "productId", p.s("id"), "skuId", c.p("skuId"),
                "quantity", c.p("quantity"), "createTime", b.now()));
        return null;
    }

    Object shoppingCartUpdate(Call c) {
        Row row = b.own("cart", c.p("id"), c, "购物车商品不存在");
        row.put("quantity", String.valueOf(cartQuantity(b.find("products", "id", row.s("productId")), row.s("skuId"), c.i("quantity"))));
        return null;
    }

    Object shoppingCartDelect(Call c) {
        b.rows("cart").remove(b.own("cart", c.p("id"), c, "购物车商品不存在"));
        return null;
    }

    // ---- shop orders: mall_type 1 cash, 2 points, 3 flash sale, 4 invite-standard
    // statuses 1 待支付 2 待发货 3 待收货 4 待评价 5 已取消 6 已退款 7 同意换货 8 已完成 9 已申请退款 10 已申请退货

    private static List<Row> items(Call c) {
        List<Row> items = new Gson().fromJson(c.p("items"), new TypeToken<List<Row>>() { }.getType());
        if (items == null || items.isEmpty()) throw new Refused("请选择商品");
        for (Row i : items) if (i.n("quantity") < 1) throw new Refused("商品数量错误");
        return items;
    }

    private Row newOrder(Call c, String mallType, List<Row> lines, double amount, String addressId) {
        int quantity = 0;
        Row order = b.insert("orders", new Row());
        for (Row line : lines) {
            quantity += line.n("quantity");
            line.with("id", b.newId(), "orderId", order.s("id"), "status", "1", "mall_type", mallType);
        }
        return order.with("userId", c.uid(), "orderNo", b.orderNo("C"), "mall_type", mallType, "status", "1",
                "orderAmount", money(amount), "quantity", String.valueOf(quantity), "point", "0", "couponId", "",
                "payType", "", "createTime", b.now(), "payTime", "", "addressJson", addressJson(addressId, c),
                "itemList", lines, "logistics", new ArrayList<>());
    }

    private static Row line(Row product, Row sku, int quantity) {
        Row from = sku == null ? product : sku;
        return new Row().with("productId", product.s("id"), "skuId", sku == null ? "" : sku.s("id"),
                "productName", product.s("productName"), "specText", sku == null ? "" : sku.s("specText"),
                "imgUrl", from.s("imgUrl").isEmpty() ? product.s("imgUrl") : from.s("imgUrl"), "quantity", String.valueOf(quantity),
                "sellPrice", from.s("sellPrice"), "rushPrice", "", "point", "");
    }

    Object getCashAddOrder(Call c) {
        String mallType = c.p("mallType");
        if (!mallType.equals("1") && !mallType.equals("4")) throw new Refused("订单类型错误");
        addressJson(c.p("addressId"), c);
        List<Row> lines = new ArrayList<>();
        double total = 0;
        for (Row i : items(c)) {
            Row p = product(i.s("productId"), mallType);
            Row sku = sku(p, i.s("skuId"));
            if (p.s("type").equals("2") && c.p("idCard").trim().isEmpty()) throw new Refused("请填写身份证号");
            if (mallType.equals("4") && c.user.d("invitationValue") < p.d("satisfy")) throw new Refused("邀请分不足，暂不能购买");
            if (i.n("quantity") > (sku == null ? p : sku).n("amount")) throw new Refused("库存不足");
            lines.add(line(p, sku, i.n("quantity")));
            total += (sku == null ? p : sku).d("sellPrice") * i.n("quantity");
        }
        double discount = 0;
        Row coupon = null;
        if (!c.p("couponId").isEmpty()) {
            coupon = b.own("coupons", c.p("couponId"), c, "优惠券不存在");
            if (!usable(coupon) || !Arrays.asList("0", "2").contains(coupon.s("couponType"))
                    || total < coupon.d("fullReduction")) throw new Refused("该优惠券不可用");
            discount = Math.min(total, coupon.d("availableDiscount"));
            coupon.put("status", "2");
        }
        takeStock(lines);
        Row order = newOrder(c, mallType, lines, total - discount, c.p("addressId"));
        order.with("couponId", c.p("couponId"), "idCard", c.p("idCard"));
        for (Row i : items(c)) {
            Row cart = b.find("cart", "id", i.s("cardId"));
            if (cart != null && cart.s("userId").equals(c.uid())) b.rows("cart").remove(cart);
        }
        return new Row().with("id", order.s("id"), "realAmount", order.s("orderAmount"));
    }

    Object getLimitAddOrder(Call c) {
        addressJson(c.p("addressId"), c);
        List<Row> lines = new ArrayList<>();
        double total = 0;
        for (Row i : items(c)) {
            Row item = b.catalog.limitedItem(i.s("productId"));
            if (item == null) throw new Refused("商品不存在");
            if (!item.s("isCurrent").equals("2")) throw new Refused(item.s("isCurrent").equals("3") ? "抢购尚未开始" : "抢购已结束");
            int bought = 0;
            for (Row o : b.where("orders", o -> o.s("userId").equals(c.uid()) && o.s("mall_type").equals("3") && !o.s("status").equals("5"))) {
                for (Row l : list(o, "itemList")) if (l.s("productId").equals(item.s("id"))) bought += l.n("quantity");
            }
            if (bought + i.n("quantity") > item.n("quota")) throw new Refused("超出限购数量");
            if (item.n("hasSold") + i.n("quantity") > item.n("amount")) throw new Refused("已抢光");
            Row line = line(item, null, i.n("quantity"));
            line.put("rushPrice", item.s("rushPrice"));
            lines.add(line);
            total += item.d("rushPrice") * i.n("quantity");
        }
        for (Row l : lines) {
            Row seed = b.find("limitedItems", "id", l.s("productId"));
            seed.put("hasSold", String.valueOf(seed.n("hasSold") + l.n("quantity")));
        }
        Row order = newOrder(c, "3", lines, total, c.p("addressId"));
        return new Row().with("id", order.s("id"), "orderAmount", order.s("orderAmount"));
    }

    Object getIntegralAddOrder(Call c) {
        addressJson(c.p("addressId"), c);
        List<Row> lines = new ArrayList<>();
        int points = 0;
        for (Row i : items(c)) {
            Row p = product(i.s("productId"), "2");
            Row sku = sku(p, i.s("skuId"));
            if (i.n("quantity") > (sku == null ? p : sku).n("amount")) throw new Refused("库存不足");
            Row line = line(p, sku, i.n("quantity"));
            line.put("point", p.s("point"));
            lines.add(line);
            points += p.n("point") * i.n("quantity");
        }
        if (points > c.user.n("integral")) throw new Refused("积分不足");
        takeStock(lines);
        c.user.put("integral", String.valueOf(c.user.n("integral") - points));
        b.insert("accountLogs", new Row().with("userId", c.uid(), "accountType", "2", "associationType", "1",
                "associationTypeStr", "积分兑换", "inOrOut", "1", "amount", String.valueOf(points), "createTime", b.now()));
        Row order = newOrder(c, "2", lines, 0, c.p("addressId"));
        order.with("status", "2", "point", String.valueOf(points), "payTime", b.now());
        for (Row l : lines) l.put("status", "2");
        return new Row().with("id", order.s("id"), "realAmount", "0.00");
    }

    private static Row orderView(Row o) {
        Row r = pick(o, "id", "orderNo", "status", "quantity", "orderAmount", "point", "mall_type", "createTime",
                "payTime", "payType", "addressJson");
        r.put("itemList", pickAll(list(o, "itemList"), ORDER_ITEM_FIELDS));
        return r;
    }

    private Object orders(Call c, boolean afterSales) {
        List<Row> found = newestFirst(b.where("orders", o -> o.s("userId").equals(c.uid()) && !o.s("deleted").equals("1")
                && (c.p("orderType").isEmpty() || o.s("mall_type").equals(c.p("orderType")))
                && (afterSales ? inAfterSales(o) : c.p("status").isEmpty() || c.p("status").equals("0") || o.s("status").equals(c.p("status")))));
        List<Row> views = new ArrayList<>();
        for (Row o : found) views.add(orderView(o));
        return page(views, c.i("page"), c.i("pageSize"));
    }

    private static boolean inAfterSales(Row o) {
        if (Arrays.asList("6", "7", "9", "10").contains(o.s("status"))) return true;
        for (Row l : list(o, "itemList")) if (Arrays.asList("6", "7", "9", "10").contains(l.s("status"))) return true;
        return false;
    }

    Object getCashOrderQuery(Call c) {
        return orders(c, false);
    }

    Object getCashOrderRefundQuery(Call c) {
        return orders(c, true);
    }

    private Row order(Call c) {
        Row o = b.own("orders", c.p("orderId"), c, "订单不存在");
        if (o.s("deleted").equals("1")) throw new Refused("订单不存在");
        return o;
    }

    Object getOrderDetail(Call c) {
        return orderView(order(c));
    }

    private static void setStatus(Row order, String status) {
        order.put("status", status);
        for (Row l : list(order, "itemList")) l.put("status", status);
    }

    Object getOrderCancel(Call c) {
        Row o = order(c);
        if (!o.s("status").equals("1")) throw new Refused("该订单不能取消");
        setStatus(o, "5");
        for (Row l : list(o, "itemList")) {
            Row p = b.find("products", "id", l.s("productId"));
            if (p != null) take(p, sku(p, l.s("skuId")), -l.n("quantity"));
            Row limited = b.find("limitedItems", "id", l.s("productId"));
            if (limited != null) limited.put("hasSold", String.valueOf(limited.n("hasSold") - l.n("quantity")));
        }
        Row coupon = b.find("coupons", "id", o.s("couponId"));
        if (coupon != null) coupon.put("status", "1");
        return null;
    }

    Object getOrderDel(Call c) {
        Row o = order(c);
        if (!Arrays.asList("5", "6", "8", "9", "10").contains(o.s("status"))) throw new Refused("该订单不能删除");
        o.put("deleted", "1");
        return null;
    }

    Object getOrderConfirm(Call c) {
        Row o = order(c);
        if (!o.s("status").equals("3")) throw new Refused("该订单不能确认收货");
        setStatus(o, "4");
        return null;
    }

    Object getCashOrderRemind(Call c) {
        Row o = order(c);
        if (!o.s("status").equals("2")) throw new Refused("该订单不能提醒发货");
        o.put("remindTime", b.now());
        return null;
    }

    /** orderType "1" shop order, "2" lease order: its tracking steps, oldest first. */
    Object getInquiryLogistics(Call c) {
        Row o = b.own(c.p("orderType").equals("2") ? "leaseOrders" : "orders", c.p("orderId"), c, "订单不存在");
        return pickAll(list(o, "logistics"), "acceptTime", "acceptAddress", "remark");
    }

    Object getOrderNumber(Call c) {
        int[] n = new int[5];
        for (Row o : mine("orders", c)) {
            String s = o.s("status");
            if (s.equals("1")) n[0]++;
            else if (s.equals("2")) n[1]++;
            else if (s.equals("3")) n[2]++;
            else if (s.equals("4") || s.equals("8")) n[3]++;
            else if (inAfterSales(o)) n[4]++;
        }
        return new Row().with("pendingPayment", n[0], "deliverGood", n[1], "receivingGoods", n[2], "complete", n[3],
                "returnRefund", n[4]);
    }

    // ---- payments: a payable (orderNo, kind shop/you/lease/preauth, refId, amount, paid) per thing to pay

    /** The payable of kind for refId with this order number, made (or its amount updated) now. */
    Row payable(Call c, String kind, String refId, String orderNo, double amount, String payTypes) {
        Row p = b.find("payables", "orderNo", orderNo);
        if (p == null) {
            p = b.insert("payables", new Row().with("orderNo", orderNo, "userId", c.uid(), "kind", kind, "orderId",
                    refId, "paid", "0", "applied", "0", "payTypes", payTypes));
        }
        return p.with("amount", money(amount));
    }

    /** Pay parameters for Alipay (payWay "1") or WeChat ("2"); they cannot complete a payment here. */
    private static Row payParams(Row payable, String payWay) {
        String nonce = Integer.toHexString(payable.s("orderNo").hashCode());
        if (payWay.equals("1")) {
            return new Row().with("param", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no="
                    + payable.s("orderNo") + "&total_amount=" + payable.s("amount") + "&sign=unsigned");
        }
        return new Row().with("partnerid", "stand-in", "prepayid", "wx" + payable.s("orderNo"), "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned");
    }

    Object getOrderPayInfo(Call c) {
        Row o = order(c);
        if (!o.s("status").equals("1")) throw new Refused("订单状态已变更，无需支付");
        return payParams(payable(c, "shop", o.s("id"), o.s("orderNo"), o.d("orderAmount"), ""), c.p("payWay"));
    }

    Object getConsumptiOnorderPay(Call c) {
        return payParams(b.lease.youPayable(c), c.p("payWay"));
    }

    Object getLeaseOrderPayInfo(Call c) {
        Row p = b.find("payables", "orderNo", c.p("orderNo"));
        if (p == null || !p.s("userId").equals(c.uid())) throw new Refused("支付单不存在");
        if (p.s("applied").equals("1")) throw new Refused("该笔款项已支付");
        return payParams(p, c.p("payWay"));
    }

    /** "2" once the payable was marked paid (its effects applied once), else "1" unpaid. */
    Object getPayResults(Call c) {
        Row p = c.p("orderNo").isEmpty() ? null : b.find("payables", "orderNo", c.p("orderNo"));
        if (p == null) {
            String kind = c.p("orderType").equals("3") ? "you" : "shop";
            for (Row r : b.rows("payables")) {
                if (r.s("orderId").equals(c.p("orderId")) && r.s("kind").equals(kind)) p = r;
            }
        }
        if (p == null || !p.s("userId").equals(c.uid())) throw new Refused("支付信息不存在");
        if (!p.s("paid").equals("1")) return "1";
        if (p.s("applied").equals("0")) {
            p.put("applied", "1");
            if (p.s("kind").equals("shop")) {
                Row o = b.find("orders", "id", p.s("orderId"));
                setStatus(o, "2");
                o.with("payTime", b.now(), "payType", c.p("payWay"));
            } else {
                b.lease.paid(p);
            }
        }
        return "2";
    }

    // ---- after-sales

    Object getFiles(Call c) {
        String name = b.newId() + ".png";
        b.uploads.put(name, c.file);
        TopLevel reply = new TopLevel();
        reply.put("url", b.baseUrl() + "upload/" + name);
        return reply;
    }

    /** orderType "1" shop order (one line by orderLogId, or the whole order), "2" lease order. */
    Object getExchangeReturnGoods(Call c) {
        String refundType = c.p("refundType");
        if (!refundType.equals("1") && !refundType.equals("2")) throw new Refused("请选择售后类型");
        double amount;
        if (c.p("orderType").equals("2")) {
            Row o = b.own("leaseOrders", c.p("orderId"), c, "订单不存在");
            if (!Arrays.asList("2", "3").contains(o.s("status"))) throw new Refused("该订单不能申请售后");
            o.put("status", "9");
            amount = o.d("paidAmount");
        } else {
            Row o = order(c);
            List<Row> lines = new ArrayList<>();
            for (Row l : list(o, "itemList")) {
                if (c.p("orderLogId").isEmpty() || l.s("id").equals(c.p("orderLogId"))) lines.add(l);
            }
            if (lines.isEmpty()) throw new Refused("订单商品不存在");
            String status = refundType.equals("1") ? "9" : "10";
            amount = 0;
            for (Row l : lines) {
                if (!Arrays.asList("2", "3", "4", "8").contains(l.s("status"))) throw new Refused("该商品不能申请售后");
                l.put("status", status);
                amount += (l.s("rushPrice").isEmpty() ? l.d("sellPrice") : l.d("rushPrice")) * l.n("quantity");
            }
            if (lines.size() == list(o, "itemList").size()) o.put("status", status);
        }
        b.insert("refunds", new Row().with("userId", c.uid(), "orderId", c.p("orderId"), "orderType", c.p("orderType"),
                "orderLogId", c.p("orderLogId"), "refundType", refundType, "reason", c.p("reason"), "explain",
                c.p("explain"), "images", c.p("images"), "createTime", b.now(), "refundNo", b.orderNo("TK"),
                "refundAmount", money(amount), "status", "1"));
        return null;
    }

    Object getRefundDetail(Call c) {
        Row found = null;
        for (Row r : mine("refunds", c)) {
            if (r.s("orderId").equals(c.p("orderId")) && (c.p("orderLogId").isEmpty() || r.s("orderLogId").equals(c.p("orderLogId")))) found = r;
        }
        if (found == null) throw new Refused("售后申请不存在");
        return pick(found, "refundType", "reason", "explain", "createTime", "refundNo", "refundAmount", "status");
    }

    // ---- coupons: couponType 0 通用 1 首期租金 2 现金商城; status 1 可用 2 已使用 3 已过期

    boolean usable(Row coupon) {
        return coupon.s("status").equals("1") && coupon.s("invalidTime").compareTo(LocalDate.from(b.clock()).toString()) >= 0;
    }

    private Row couponView(Row coupon) {
        Row r = pick(coupon, "id", "couponType", "availableDiscount", "fullReduction", "invalidTime", "status");
        if (coupon.s("status").equals("1") && !usable(coupon)) r.put("status", "3");
        return r;
    }

    Object getCouponQuery(Call c) {
        boolean wantUsable = c.p("status").equals("1");
        List<Row> list = new ArrayList<>();
        for (Row r : mine("coupons", c)) if (usable(r) == wantUsable) list.add(couponView(r));
        return page(list, c.i("page"), c.i("pageSize"));
    }

    /** The user's usable coupons for an order of couponType (or general ones) whose threshold the amount meets. */
    private List<Row> orderCoupons(Call c) {
        double amount = c.p("amount").isEmpty() ? 0 : Double.parseDouble(c.p("amount"));
        List<Row> list = new ArrayList<>();
        for (Row r : mine("coupons", c)) {
            if (usable(r) && (r.s("couponType").equals("0") || r.s("couponType").equals(c.p("couponType")))
                    && (!c.p("forOrder").equals("1") || r.d("fullReduction") <= amount)) list.add(couponView(r));
        }
        return list;
    }

    Object getOrderCouponQuery(Call c) {
        return new Row().with("list", orderCoupons(c));
    }

    Object getCouponCount(Call c) {
        return orderCoupons(c).size();
    }

    // ---- favourites: type = the detail screen's mallType (1 cash, 2 points, 3 lease, 4 invite, 5 YOU card, 6 flash sale)

    private Row collection(Call c) {
        for (Row r : mine("collections", c)) {
            if (r.s("productId").equals(c.p("productId")) && r.s("type").equals(c.p("type"))) return r;
        }
        return null;
    }

    Object getIsCollection(Call c) {
        return collection(c) != null;
    }

    Object getAddCollection(Call c) {
        if (b.catalog.product(c.p("productId")) == null) throw new Refused("商品不存在");
        if (collection(c) == null) {
            b.insert("collections", new Row().with("userId", c.uid(), "productId", c.p("productId"), "type", c.p("type")));
        }
        return null;
    }

    Object getCancelCollection(Call c) {
        Row r = collection(c);
        if (r == null) throw new Refused("未收藏该商品");
        b.rows("collections").remove(r);
        return null;
    }

    Object getCollectionQuery(Call c) {
        List<Row> list = new ArrayList<>();
        List<Row> mine = mine("collections", c);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Row r = mine.get(i);
            Row p = b.catalog.product(r.s("productId"));
            if (p == null) continue;
            String price = p.s(p.containsKey("rushPrice") ? "rushPrice" : p.containsKey("rent") ? "rent"
                    : p.containsKey("price") ? "price" : "sellPrice");
            list.add(new Row().with("productId", r.s("productId"), "type", r.s("type"), "imgUrl", p.s("imgUrl"),
                    "productName", p.s("productName"), "sellPrice", price, "point", p.s("point")));
        }
        return page(list, c.i("page"), c.i("pageSize"));
    }
}
