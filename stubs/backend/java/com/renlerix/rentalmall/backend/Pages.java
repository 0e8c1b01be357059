// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import com.renlerix.rentalmall.backend.Backend.Row;

import java.util.Map;

/**
 * Stand-in of the app's backend: the H5 pages the app opens in its web views (banner, notice, agreement, product,
 * game and register pages, the customer-service page), drawn from the state.
 */
final class Pages {

    private Pages() {
    }

    /** The page html/{name} for the query, or null when there is none. */
    static String page(Backend b, String name, Map<String, String> query) {
        String id = String.valueOf(query.get("id"));
        Row r;
        switch (name) {
            case "banner-details.html":
                r = b.find("banners", "id", id);
                return r == null ? null : html(r.s("title"), r.s("content"));
            case "notice-details.html":
                r = b.find("notices", "id", id);
                return r == null ? null : html(r.s("theme"), r.s("content"));
            case "agreement-details.html":
                r = b.find("agreements", "id", id);
                return r == null ? null : html(r.s("theme"), r.s("content"));
            case "game-details.html":
                r = b.find("newGames", "id", id);
                return r == null ? null : html(r.s("title"), r.s("content"));
            case "product-details.html":
                r = b.catalog.product(id);
                return r == null ? null : html(r.s("productName"), r.s(r.containsKey("intro") ? "intro" : "introduce"));
            case "register.html":
                return html("注册领好礼", "邀请码：" + query.get("inviteCode") + "，下载APP注册即可绑定邀请关系。");
            case "chat.html":
                return html("在线客服", "您好，请问有什么可以帮您？");
            default:
                return null;
        }
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3><p>" + escape(text) + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
