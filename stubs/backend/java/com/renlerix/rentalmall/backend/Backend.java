// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in of the app's backend: a small HTTP server (JDK HttpServer + Gson) under {@code /zulin/api/v1/}. It
 * answers every request listed in {@link Endpoints} with the envelope {"status":"0","error":"","data":...} (a refused
 * call: status "1" and a Chinese message; a call that needs login without a known token: status "401"), over
 * in-memory state seeded from the classpath resource seed.json. GET serves the pictures the app loads: the captcha
 * ({@code user/verify/captcha/{id}}), the QR code of the user's invite link ({@code user/verify/appGetQrCode?userId=}), uploads and
 * the seed's placeholder images ({@code img/...}), and the H5 pages ({@code html/...}).
 */
public class Backend {

    static final String ROOT = "/zulin/api/v1/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A refused call: status "1" and this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** A reply whose fields go to the top level of the envelope instead of under data. */
    static final class TopLevel extends Row {
    }

    /** One record of the state: names to JSON values (strings, lists, objects). */
    static class Row extends LinkedHashMap<String, Object> {
        String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        double d(String key) {
            String v = s(key);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        int n(String key) {
            return (int) d(key);
        }

        Row with(Object... namesAndValues) {
            for (int i = 0; i < namesAndValues.length; i += 2) put((String) namesAndValues[i], namesAndValues[i + 1]);
            return this;
        }
    }

    /** One request: its form arguments (every name of its Endpoint is present), the user, an uploaded file. */
    static final class Call {
        final Map<String, String> form;
        final Row user;
        final byte[] file;

        Call(Map<String, String> form, Row user, byte[] file) {
            this.form = form;
            this.user = user;
            this.file = file;
        }

        String p(String name) {
            return form.get(name);
        }

        int i(String name) {
            return p(name).isEmpty() ? 0 : Integer.parseInt(p(name).trim());
        }

        String uid() {
            return user == null ? "" : user.s("id");
        }
    }

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    private final Map<String, Endpoints.Endpoint> routes = new HashMap<>();
    private final Map<String, Object[]> handlers = new HashMap<>();
    final Map<String, List<Row>> db;
    final Accounts accounts = new Accounts(this);
    final Catalog catalog = new Catalog(this);
    final Shop shop = new Shop(this);
    final Lease lease = new Lease(this);
    final Map<String, byte[]> uploads = new HashMap<>();
    private long clockOffset;
    private final Map<String, Integer> calls = new HashMap<>();
    private int nextId = 10000;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (Endpoints.Endpoint e : Endpoints.ALL) routes.put(e.path, e);
        for (Object h : Arrays.asList(accounts, catalog, shop, lease, new Mine(this))) {
            for (Method m : h.getClass().getDeclaredMethods()) {
                if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Call.class) {
                    m.setAccessible(true);
                    handlers.put(m.getName(), new Object[]{h, m});
                }
            }
        }
        server.createContext(ROOT, this::serve);
        String seed;
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            seed = new String(readAll(in), StandardCharsets.UTF_8);
        }
        db = gson.fromJson(seed.replace("{base}", baseUrlOf(server.getAddress().getPort())),
                new TypeToken<Map<String, List<Row>>>() { }.getType());
    }

    /** Starts a backend on port (0 = a free port). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return baseUrlOf(server.getAddress().getPort());
    }

    private static String baseUrlOf(int port) {
        return "http://localhost:" + port + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in at " + backend.baseUrl());
    }

    // ---- test accessors

    /** The SMS code waiting for (mobile, type), or null. */
    public synchronized String smsCode(String mobile, String type) {
        return accounts.smsCode(mobile, type);
    }

    /** The code of a captcha not yet used up, or null. */
    public synchronized String captchaCode(String captchaId) {
        return accounts.captchas.get(captchaId);
    }

    public synchronized String lastCaptchaId() {
        return accounts.lastCaptchaId;
    }

    /** The user record (id, mobile, password, tokenId, inviteCode, inviter, integral, balance ...), or null. */
    public synchronized Map<String, Object> user(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** Every record of a state table (users, orders, cart, addresses, leaseOrders ...), live. */
    public synchronized List<? extends Map<String, Object>> table(String name) {
        return rows(name);
    }

    /** Adds a copy of a record of a table with these fields changed (more data for a test), and returns it. */
    public synchronized Map<String, Object> addCopy(String table, Map<String, Object> record, Object... namesAndValues) {
        Row copy = new Row();
        copy.putAll(record);
        rows(table).add(copy.with(namesAndValues));
        return copy;
    }

    /** Adds copies of the record of table with this id under fresh ids: test data beyond the seed (a second page). */
    public synchronized void copy(String table, String id, int times) {
        for (int i = 0; i < times; i++) {
            add(table, find(table, "id", id));
        }
    }

    /** How many requests came to this path (as "consumption/getConsumerCardQuery") so far. */
    public synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /** Adds a record to a state table with a new id (test code fills a list past one page with it), live. */
    public synchronized Map<String, Object> add(String table, Map<String, Object> fields) {
        Row row = gson.fromJson(gson.toJson(fields), Row.class);
        row.remove("id");
        return insert(table, row);
    }

    /** Moves the backend's clock (SMS code expiry, flash-sale sessions) forward. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /**
     * The only way a payment succeeds here: marks the payable with this order number (or the order with this id)
     * paid; the next payment-result query reports it and applies its effects.
     */
    public synchronized void markPaid(String orderNoOrId) {
        Row payable = find("payables", "orderNo", orderNoOrId);
        if (payable == null) payable = find("payables", "orderId", orderNoOrId);
        if (payable == null) throw new IllegalArgumentException("no payable " + orderNoOrId);
        payable.put("paid", "1");
    }

    /** The only way a real-person check passes here: marks the verification with this bizId passed. */
    public synchronized void markVerified(String bizId) {
        Row check = find("verifications", "bizId", bizId);
        if (check == null) throw new IllegalArgumentException("no verification " + bizId);
        check.put("passed", "1");
    }

    // ---- state helpers for the handlers

    List<Row> rows(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Row find(String table, String field, String value) {
        for (Row r : rows(table)) if (r.s(field).equals(value)) return r;
        return null;
    }

    List<Row> where(String table, Predicate<Row> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The row of table with this id that belongs to the caller, else refused with message. */
    Row own(String table, String id, Call c, String message) {
        Row r = find(table, "id", id);
        if (r == null || !r.s("userId").equals(c.uid())) throw new Refused(message);
        return r;
    }

    Row insert(String table, Row row) {
        if (!row.containsKey("id")) row.put("id", newId());
        rows(table).add(row);
        return row;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A fresh order number: prefix, time, a serial. */
    String orderNo(String prefix) {
        return prefix + now().replaceAll("\\D", "") + newId();
    }

    long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    LocalDateTime clock() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis()), ZoneId.systemDefault());
    }

    String now() {
        return clock().format(TIME);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static Row pick(Row from, String... fields) {
        Row r = new Row();
        for (String f : fields) r.put(f, from.containsKey(f) ? from.get(f) : "");
        return r;
    }

    static List<Row> pickAll(List<Row> from, String... fields) {
        return from.stream().map(r -> pick(r, fields)).collect(Collectors.toList());
    }

    /** One page (1-based; page or pageSize 0 = all) with the total under the three names the entities read. */
    static Row page(List<?> all, int page, int pageSize) {
        List<?> list = all;
        if (page > 0 && pageSize > 0) {
            int from = Math.min((page - 1) * pageSize, all.size());
            list = all.subList(from, Math.min(from + pageSize, all.size()));
        }
        return new Row().with("list", new ArrayList<>(list), "totalCount", all.size(), "count", all.size(),
                "counts", all.size());
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path, query(ex.getRequestURI().getRawQuery()));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = new HashMap<>();
            byte[] file = null;
            if (type.startsWith("multipart/form-data")) {
                file = multipart(body, type.substring(type.indexOf("boundary=") + 9), form);
            } else {
                form = query(new String(body, StandardCharsets.UTF_8));
            }
            String reply = answer(path, form, file, ex.getRequestHeaders().getFirst("token"));
            send(ex, reply == null ? 404 : 200, "application/json; charset=UTF-8",
                    reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON reply to a POST of path, or null when there is no such path. */
    private synchronized String answer(String path, Map<String, String> form, byte[] file, String token) {
        Endpoints.Endpoint e = routes.get(path);
        if (e == null) return null;
        calls.merge(path, 1, Integer::sum);
        Row user = token == null || token.isEmpty() ? null : find("users", "tokenId", token);
        Row reply = new Row().with("status", "0", "error", "");
        try {
            if (!e.open && user == null) throw new Refused("401");
            for (String arg : e.args) {
                if (arg.equals("file") ? file == null : !form.containsKey(arg)) throw new Refused("缺少参数" + arg);
            }
            Object[] h = handlers.get(e.handler());
            if (h == null) throw new Refused("未实现");
            Object data = ((Method) h[1]).invoke(h[0], new Call(form, user, file));
            if (data instanceof TopLevel) reply.putAll((TopLevel) data);
            else reply.put("data", data);
        } catch (InvocationTargetException ite) {
            if (!(ite.getCause() instanceof Refused)) throw new IllegalStateException(path, ite.getCause());
            refuse(reply, ite.getCause().getMessage());
        } catch (Refused r) {
            refuse(reply, r.getMessage());
        } catch (IllegalAccessException iae) {
            throw new IllegalStateException(iae);
        }
        return gson.toJson(reply);
    }

    private static void refuse(Row reply, String message) {
        boolean relogin = message.equals("401");
        reply.with("status", relogin ? "401" : "1", "error", relogin ? "登录信息已失效，请重新登录" : message);
    }

    private void serveGet(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        byte[] png = null;
        String html = null;
        synchronized (this) {
            if (path.startsWith("user/verify/captcha/")) {
                String code = accounts.captchas.get(path.substring("user/verify/captcha/".length()));
                if (code != null) png = picture(code, 100, 40, new Color(0xF5F5F5));
            } else if (path.equals("user/verify/appGetQrCode")) {
                Row u = find("users", "id", String.valueOf(query.get("userId")));
                if (u != null) png = qrCode(baseUrl() + "html/register.html?inviteCode=" + u.s("inviteCode"), 300);
            } else if (path.startsWith("upload/")) {
                png = uploads.get(path.substring("upload/".length()));
            } else if (path.startsWith("img/")) {
                png = picture(path.substring(4).replaceAll("\\..*", ""), 200, 200,
                        Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
            } else if (path.startsWith("html/")) {
                html = Pages.page(this, path.substring(5), query);
            }
        }
        if (png != null) send(ex, 200, "image/png", png);
        else if (html != null) send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        else send(ex, 404, "text/plain", new byte[0]);
    }

    /** A PNG showing text on a plain background (captcha, invite picture, placeholder images). */
    static byte[] picture(String text, int width, int height, Color background) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(height * 2 / 3, width * 3 / 2 / Math.max(text.length(), 1))));
        g.drawString(text, 8, height / 2 + g.getFontMetrics().getAscent() / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A PNG of the QR code of this text. */
    static byte[] qrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) img.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** Reads the parts of a multipart body: text parts into form; returns the bytes of part "file". */
    static byte[] multipart(byte[] body, String boundary, Map<String, String> form) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = "--" + boundary;
        byte[] file = null;
        for (int at = text.indexOf(mark); at >= 0; ) {
            int next = text.indexOf("\r\n" + mark, at + mark.length());
            if (next < 0) break;
            String part = text.substring(at + mark.length() + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String value = part.substring(split + 4);
            if (name.equals("file")) file = value.getBytes(StandardCharsets.ISO_8859_1);
            else form.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            at = next + 2;
        }
        return file;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
