// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import static com.renlerix.rentalmall.backend.Backend.page;
import static com.renlerix.rentalmall.backend.Backend.pick;
import static com.renlerix.rentalmall.backend.Backend.pickAll;

import com.renlerix.rentalmall.backend.Backend.Call;
import com.renlerix.rentalmall.backend.Backend.Refused;
import com.renlerix.rentalmall.backend.Backend.Row;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in of the app's backend: the public catalogue (home pages, banners, product lists and details of the cash,
 * points, invite-standard, lease, YOU-card and flash-sale malls, categories, brands, help pages).
 */
final class Catalog {

    private static final String[] LIST_FIELDS = {"id", "imgUrl", "productName", "productType", "sellPrice", "costPrice", "point",
            "rent", "satisfy", "hasSold", "amount", "sellingPrice"};
    private static final String[] BANNER_FIELDS = {"id", "imgUrl", "jumpType", "url", "productId"};

    private final Backend b;

    Catalog(Backend b) {
        this.b = b;
    }

    // ---- flash sales: sessions of the seed are times of day, today ("day" 0) and tomorrow (1)

    private String sessionTime(Row session, String which) {
        return LocalDate.from(b.clock()).plusDays(session.n("day")) + " " + session.s(which);
    }

    /** "1" not started, "2" running, "3" ended. */
    private String sessionStatus(Row session) {
        String now = b.now();
        if (now.compareTo(sessionTime(session, "start")) < 0) return "1";
        return now.compareTo(sessionTime(session, "end")) <= 0 ? "2" : "3";
    }

    /** A flash-sale item with its session's times and state (isCurrent: "1" ended, "2" running, "3" not started). */
    Row limitedItem(String id) {
        Row item = b.find("limitedItems", "id", id);
        if (item == null) return null;
        Row session = b.find("limitedSessions", "id", item.s("sessionId"));
        String status = sessionStatus(session);
        Row r = new Row();
        r.putAll(item);
        return r.with("startTime", sessionTime(session, "start"), "endTime", sessionTime(session, "end"),
                "isCurrent", status.equals("2") ? "2" : status.equals("1") ? "3" : "1", "skuSpecs", new ArrayList<>(),
                "skuList", new ArrayList<>());
    }

    Object getLimitedTimeQuery(Call c) {
        List<Row> list = new ArrayList<>();
        for (Row s : b.rows("limitedSessions")) {
            list.add(new Row().with("startTime", sessionTime(s, "start"), "endTime", sessionTime(s, "end"),
                    "status", sessionStatus(s)));
        }
        return new Row().with("list", list);
    }

    Object getLimitedMallQuery(Call c) {
        List<Row> items = new ArrayList<>();
        for (Row i : b.rows("limitedItems")) {
            Row item = limitedItem(i.s("id"));
            if (item.s("startTime").equals(c.p("startTime")) && item.s("endTime").equals(c.p("endTime"))) {
                items.add(pick(item, "id", "productName", "imgUrl", "rushPrice", "sellPrice", "amount", "hasSold",
                        "isCardVip"));
            }
        }
        return page(items, c.i("page"), c.i("pageSize"));
    }

    Object getLimitShopDetail(Call c) {
        Row item = limitedItem(c.p("id"));
        if (item == null) throw new Refused("商品不存在");
        return item;
    }

    // ---- home pages

    private List<Row> banners(String position) {
        return pickAll(b.where("banners", r -> r.s("position").equals(position)), BANNER_FIELDS);
    }

    Object getBannerQuery(Call c) {
        return banners(c.p("position"));
    }

    Object getHome(Call c) {
        List<Row> running = new ArrayList<>();
        for (Row i : b.rows("limitedItems")) {
            Row item = limitedItem(i.s("id"));
            if (item.s("isCurrent").equals("2")) running.add(item);
        }
        return new Row().with("bannerList", banners("1"),
                "noticeList", pickAll(b.rows("notices"), "id", "theme"),
                "couponProductList", pickAll(running, "id", "imgUrl", "productName", "rushPrice", "sellPrice", "hasSold", "amount"),
                "cashProductList", pickAll(b.where("products", r -> r.s("productType").equals("4")),
                        "id", "imgUrl", "productName", "sellPrice", "costPrice", "hasSold", "amount", "satisfy"),
                "consumptionProductList", pickAll(b.rows("consumptionProducts"), "id", "imgUrl", "productName", "price", "introduce"));
    }

    /** The points (mallType "2") or cash mall's page: banners, top classes, the user's points, its products. */
    Object getCashHome(Call c) {
        String mallType = c.p("mallType");
        Row user = b.find("users", "id", c.p("userId"));
        return new Row().with("bannerList", banners("mall" + mallType),
                "classList", pickAll(categories(mallType.equals("2") ? "points" : "cash", "0"), "id", "className", "imgUrl"),
                "money", user == null ? "0" : user.s("integral"),
                "cashList", pickAll(b.where("products", r -> r.s("productType").equals(mallType)), "id", "productName", "imgUrl"));
    }

    Object getLeaseHome(Call c) {
        return new Row().with("bannerList", banners("3"),
                "classList", pickAll(categories("lease", "0"), "id", "className", "imgUrl"),
                "leaseList", pickAll(b.where("leaseProducts", r -> r.s("isSell").equals("1")), "id", "productName", "rent", "imgUrl"),
                "newGameList", pickAll(b.rows("newGames"), "id", "title", "describe", "imgUrl"));
    }

    // ---- lists

    private List<Row> categories(String mall, String parentId) {
        return b.where("categories", r -> r.s("mall").equals(mall) && r.s("parentId").equals(parentId));
    }

    /** mallType "2" = the lease mall's categories (as the rental tab opens them), else the cash mall's. */
    Object getCategoryParent(Call c) {
        String parent = c.p("parentId").isEmpty() ? "0" : c.p("parentId");
        return page(pickAll(categories(c.p("mallType").equals("2") ? "lease" : "cash", parent), "id", "className",
                "imgUrl"), c.i("page"), c.i("pageSize"));
    }

    Object getBrandQuery(Call c) {
        return page(pickAll(b.rows("brands"), "id", "brandName"), c.i("page"), c.i("pageSize"));
    }

    /** Filters on keyword, price range of priceField, brand, class, parent class; sorts by ",field asc|desc". */
    private Row search(String table, Predicate<Row> base, Call c, String priceField) {
        String keyword = c.p("keyword").trim(), low = c.p("lowPrice"), high = c.p("highPrice");
        List<Row> found = b.where(table, r -> base.test(r)
                && r.s("productName").toLowerCase().contains(keyword.toLowerCase())
                && (low.isEmpty() || r.d(priceField) >= Double.parseDouble(low))
                && (high.isEmpty() || r.d(priceField) <= Double.parseDouble(high))
                && matches(r, "brandId", c.p("brandId")) && matches(r, "classId", c.p("classId"))
                && matches(r, "parentClassId", c.p("parentClassId")));
        String[] order = c.p("orders").replace(",", " ").trim().split("\\s+");
        if (order.length == 2) {
            Comparator<Row> by = Comparator.comparingDouble(r -> r.d(order[0]));
            found.sort(order[1].equals("desc") ? by.reversed() : by);
        }
        return page(pickAll(found, LIST_FIELDS), c.i("page"), c.i("pageSize"));
    }

    private static boolean matches(Row r, String field, String wanted) {
        return wanted.isEmpty() || r.s(field).equals(wanted);
    }

    Object getProductQuery(Call c) {
        String type = c.p("productType");
        return search("products", r -> r.s("productType").equals(type), c, type.equals("2") ? "point" : "sellPrice");
    }

    Object getLeaseProductQuery(Call c) {
        return search("leaseProducts", r -> matches(r, "isRec", c.p("isRec")) && matches(r, "isSell", c.p("isSell")),
                c, "sellingPrice");
    }

    Object getHomeProductQuery(Call c) {
        List<Row> found = b.where("products", r -> r.s("productType").equals(c.p("productType"))
                && matches(r, "isHot", c.p("isHot")) && matches(r, "isRec", c.p("isRec")));
        return page(pickAll(found, LIST_FIELDS), c.i("page"), c.i("pageSize"));
    }

    Object getConsumptionProductQuery(Call c) {
        return page(pickAll(b.rows("consumptionProducts"), "id", "imgUrl", "productName", "price", "introduce"),
                c.i("page"), c.i("pageSize"));
    }

    // ---- details

    private static Row detail(Row product) {
        if (product == null) throw new Refused("商品不存在");
        Row r = new Row();
        r.putAll(product);
        r.putIfAbsent("skuSpecs", new ArrayList<>());
        r.putIfAbsent("skuList", new ArrayList<>());
        return r;
    }

    Object getProductDetail(Call c) {
        return detail(b.find("products", "id", c.p("id")));
    }

    Object getLeaseProductDetail(Call c) {
        Row r = detail(b.find("leaseProducts", "id", c.p("id")));
        r.putAll(b.rows("leaseInfo").get(0));
        return r;
    }

    Object getConsumptionProductDetail(Call c) {
        return detail(b.find("consumptionProducts", "id", c.p("id")));
    }

    // ---- help and service

    Object getAgreementQuery(Call c) {
        return new Row().with("list", pickAll(b.where("agreements", r -> r.s("category").equals(c.p("category"))), "id", "theme"));
    }

    Object getQuestionQuery(Call c) {
        return new Row().with("list", pickAll(b.rows("questions"), "name", "answer"));
    }

    /** The customer-service page of a service line ("1" mall, "2" lease, "3" YOU card). */
    Object getReportPrepared(Call c) {
        return b.baseUrl() + "html/chat.html?serviceType=" + c.p("serviceType") + "&userId=" + c.uid();
    }

    /** Any product of any mall by id (products, lease, YOU card, flash sale), or null. */
    Row product(String id) {
        for (String table : new String[]{"products", "leaseProducts", "consumptionProducts"}) {
            Row r = b.find(table, "id", id);
            if (r != null) return r;
        }
        return limitedItem(id);
    }
}
