// Stand-in for the app's remote servers (api.service-host.example, app-server.example,
// api.fantasy-store.example, shop-backend.example, api.sample-service.example, ... and the image hosts),
// none of which can be reached here. A plain local server: it answers the app's API paths from the
// routes and records in data.json, keeps what the app writes (members, tokens, SMS codes, addresses,
// posts, orders, check-ins, messages) in memory, and answers image paths with a generated PNG.
// Payments stay unpaid; only a test's own call to /stub/pay?orderId=.. marks an order paid.
// Usage: java -cp <classes> StubServer <data.json> <keystore.p12> [httpsPort [httpPort]]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public class StubServer {

    static final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    static final Map<String, Object> routes = new HashMap<>();
    static Map<String, Object> objects, ids, perMember;
    static final Map<String, Object> tokens = new HashMap<>();  // token -> member id
    static final Map<String, String> smsCodes = new HashMap<>(); // mobile -> last code sent
    static final SecureRandom rnd = new SecureRandom();
    static long seq = 100000;
    static byte[] png;

    /** A failed call: answered as {"ret": code, "retString": text}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its params, the signed-in member, the current and referenced rows. */
    static class Ctx {
        Map<String, String> p = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        String token;
        Map<String, Object> m, r, g;
        long nid;
        int total = -1;
    }

    public static void main(String[] a) throws Exception {
        Map<String, Object> db = (Map<String, Object>) Json.parse(
                new String(Files.readAllBytes(Paths.get(a[0])), StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> e : ((Map<String, Object>) db.get("routes")).entrySet()) {
            for (String k : e.getKey().split(",")) routes.put(key(k.trim()), e.getValue());
        }
        objects = (Map<String, Object>) db.get("objects");
        ids = (Map<String, Object>) db.get("ids");
        perMember = (Map<String, Object>) db.get("perMember");
        for (Map.Entry<String, Object> e : ((Map<String, Object>) db.get("tables")).entrySet()) {
            tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
        for (Map<String, Object> m : new ArrayList<>(table("members"))) {
            setPassword(m, (String) m.remove("_password"));
            seedMember(m);
        }
        png = makePng(48, 48, 0x9fb8d8);

        int httpsPort = a.length > 2 ? Integer.parseInt(a[2]) : 443;
        int httpPort = a.length > 3 ? Integer.parseInt(a[3]) : 80;
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(a[1])) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        log("stub server up: https " + httpsPort + ", http " + httpPort + ", " + routes.size() + " routes");
    }

    /** Logs to stdout and, when -Dstub.log=<file> is given, to that file as well. */
    static synchronized void log(String s) {
        String line = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + s;
        System.out.println(line);
        System.out.flush();
        String file = System.getProperty("stub.log");
        if (file == null) return;
        try (java.io.Writer w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            w.write(line + "\n");
        } catch (IOException e) {
            System.out.println("cannot write " + file + ": " + e);
        }
    }

    /** Route key: lower-case path without repeated slashes; Retrofit paths from their "v1/" on. */
    static String key(String path) {
        String k = path.toLowerCase().replaceAll("/+", "/");
        int v = k.indexOf("/v1/");
        if (v >= 0) k = k.substring(v);
        return k.replaceAll("^/|/$", "");
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String where = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path;
        try {
            String low = path.toLowerCase();
            if (low.matches(".*\\.(png|jpe?g|gif|webp|bmp|ico)$")) {
                send(ex, 200, "image/png", png);
                return;
            }
            Ctx c = new Ctx();
            readParams(ex, c);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            c.token = first(c.p.get("token"), c.p.get("loginToken"),
                    auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
            String k = key(path);
            Map<String, Object> r = (Map<String, Object>) routes.get(k);
            if (k.equals("stub/pay")) r = new HashMap<>(Collections.singletonMap("do", "paid"));
            if (r == null) {
                if (low.contains("api.php/") || k.startsWith("v1/")) {
                    log("NO ROUTE " + where + " " + c.p);
                    send(ex, 404, "application/json;charset=utf-8",
                            ("{\"ret\":404,\"retString\":\"stub: no route " + k + "\"}").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                            + path.replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String body;
            // "out": "text" answers the plain text of "res" (failures stay JSON)
            boolean text;
            synchronized (StubServer.class) {
                Map<String, Object> a = answer(r, c);
                text = "text".equals(r.get("out")) && a.containsKey("text");
                body = text ? str(a.get("text")) : Json.write(a);
            }
            log(where + " " + c.p + (c.files.isEmpty() ? "" : " files" + c.files) + " -> "
                    + (body.length() > 400 ? body.substring(0, 400) + "..." : body));
            send(ex, 200, text ? "text/plain;charset=utf-8" : "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            java.io.StringWriter trace = new java.io.StringWriter();
            t.printStackTrace(new java.io.PrintWriter(trace));
            log("ERROR " + where + ": " + trace);
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** Query string, url-encoded form and multipart text parts all become params; file parts are noted. */
    static void readParams(HttpExchange ex, Ctx c) throws IOException {
        form(ex.getRequestURI().getRawQuery(), c.p);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(bo);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(bo.toByteArray(), StandardCharsets.ISO_8859_1);
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && bm.find()) {
            for (String part : body.split("--" + Pattern.quote(bm.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!nm.find()) continue;
                if (head.contains("filename=")) {
                    c.files.add(nm.group(1));
                } else {
                    String v = part.substring(h + 4).replaceAll("\r\n$", "");
                    c.p.put(nm.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (!body.isEmpty()) {
            form(new String(bo.toByteArray(), StandardCharsets.UTF_8), c.p);
        }
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e <= 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- the generic route runner -------------------------------------------------------------

    static Map<String, Object> answer(Map<String, Object> r, Ctx c) {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Object mid = c.token == null ? null : tokens.get(c.token);
            c.m = mid == null ? null : findBy(table("members"), "id", mid);
            if (c.m == null && truthy(r.get("auth"))) throw new Fail(401, "请先登录");
            for (Object n : list(r.get("need"))) {
                if (blank(c.p.get((String) n))) throw new Fail(1, "缺少参数: " + n);
            }
            for (Object n : list(r.get("decode"))) {
                c.p.computeIfPresent((String) n, (k, v) -> URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            if (truthy(r.get("sms"))) checkSms(first(c.p.get("mobile"), c.m == null ? null : str(c.m.get("mobile"))),
                    first(c.p.get("sms_code"), c.p.get("smsAuthCode"), c.p.get("code")));
            if (r.get("ref") != null) {
                Map<String, Object> ref = (Map<String, Object>) r.get("ref");
                c.g = findRow(ref, c);
                if (c.g == null) throw new Fail(404, str(ref.getOrDefault("missing", "记录不存在")));
            }
            // "m+" / "g+" add amounts to fields of the member / the referenced row, none may go below 0
            List<Object[]> bumps = new ArrayList<>();
            for (String b : new String[]{"m+", "g+"}) {
                if (r.get(b) == null) continue;
                Map<String, Object> target = b.equals("m+") ? c.m : c.g;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) r.get(b)).entrySet()) {
                    double v = num(target.get(e.getKey())) + num(eval(e.getValue(), c));
                    if (v < 0) throw new Fail(2, str(r.getOrDefault("short", "余额不足")));
                    bumps.add(new Object[]{target, e.getKey(), number(v)});
                }
            }
            Object v = run(str(r.get("do")), r, c);
            for (Object[] b : bumps) ((Map<String, Object>) b[0]).put((String) b[1], b[2]);
            // "then": further rows changed after the call, when the param that picks them is given
            for (Object then : list(r.get("then"))) {
                Map<String, Object> t = (Map<String, Object>) then;
                String param = str(t.get("key")).split("=")[0];
                if (blank(c.p.get(param)) || c.p.get(param).equals("0")) continue;
                Map<String, Object> keep = c.r;
                for (Map<String, Object> row : findRows(t, c)) {
                    c.r = row;
                    row.putAll((Map<String, Object>) eval(t.get("set"), c));
                }
                c.r = keep;
            }
            for (Object extra : list(r.get("also"))) {
                Map<String, Object> x = (Map<String, Object>) extra;
                long keep = c.nid;
                c.nid = ++seq;
                Map<String, Object> row = (Map<String, Object>) eval(x.get("row"), c);
                if (c.m != null) row.put("_member", c.m.get("id"));
                row.putIfAbsent(idField(str(x.get("from"))), c.nid);
                table(str(x.get("from"))).add(row);
                c.nid = keep;
            }
            if (r.get("item") != null && v instanceof Map) v = item(r, c, (Map<String, Object>) v);
            if (r.containsKey("res")) v = eval(r.get("res"), c);
            String o = r.containsKey("out") ? str(r.get("out")) : "data";
            if (o.equals("top")) {
                if (v instanceof Map) out.putAll((Map<String, Object>) v);
            } else {
                out.put(o, v);
                if (c.total >= 0 && o.equals("data")) out.put("totalSize", c.total);
            }
            if (r.get("with") != null) out.putAll((Map<String, Object>) eval(r.get("with"), c));
            out.put("ret", 0);
            out.put("retString", r.getOrDefault("msg", "ok"));
        } catch (Fail f) {
            out.clear();
            out.put("ret", f.code);
            out.put("retString", f.getMessage());
        }
        return out;
    }

    static Object run(String op, Map<String, Object> r, Ctx c) {
        switch (op) {
            case "obj":
                return null;
            case "list": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String t : str(r.get("from")).split(",")) {
                    for (Map<String, Object> row : table(t)) if (matches(row, r, c)) rows.add(row);
                }
                if (r.get("near") != null) rows = near(rows, str(r.get("near")).split(","), c);
                if (r.get("sort") != null) {
                    String f = str(r.get("sort")).replace("-", "");
                    rows.sort(Comparator.comparingDouble(x -> num(x.get(f))));
                    if (str(r.get("sort")).startsWith("-")) Collections.reverse(rows);
                }
                c.total = rows.size();
                String page = c.p.get("page");
                if (!blank(page) && !truthy(r.get("all"))) {
                    int size = (int) num(first(c.p.get("size"), c.p.get("num"), "20"));
                    int from = Math.max(0, ((int) num(page) - 1) * size);
                    rows = rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
                }
                List<Object> res = new ArrayList<>();
                for (Map<String, Object> row : rows) res.add(r.get("item") == null ? row : item(r, c, row));
                return res;
            }
            case "get":
            case "set":
            case "del": {
                // "multi": the param holds comma-separated values and every matching row is changed
                List<Map<String, Object>> found = findRows(r, c);
                if (found.isEmpty()) {
                    throw new Fail((int) num(r.getOrDefault("missCode", 404)), str(r.getOrDefault("missing", "记录不存在")));
                }
                for (Map<String, Object> row : op.equals("get") ? found.subList(0, 1) : found) {
                    c.r = row;
                    if (op.equals("set")) row.putAll((Map<String, Object>) eval(r.get("set"), c));
                    if (op.equals("del")) {
                        for (String t : str(r.get("from")).split(",")) table(t).remove(row);
                    }
                }
                c.r = found.get(0);
                return c.r;
            }
            case "add": {
                String t = str(r.get("from"));
                c.nid = ++seq;
                Map<String, Object> row = (Map<String, Object>) eval(r.get("row"), c);
                if (c.m != null) row.put("_member", c.m.get("id"));
                row.putIfAbsent(idField(t), c.nid);
                for (Map<String, Object> old : table(t)) {
                    boolean same = r.get("uniq") != null && eq(old.get("_member"), row.get("_member"));
                    for (Object f : list(r.get("uniq"))) same &= eq(old.get((String) f), row.get((String) f));
                    if (same && truthy(r.get("dupOk"))) return c.r = old;
                    if (same) throw new Fail(1, str(r.getOrDefault("dup", "已存在")));
                }
                table(t).add(row);
                c.r = row;
                return row;
            }
            case "paid": {
                int n = 0;
                String id = first(c.p.get("orderId"), c.p.get("order_no"), "-");
                for (List<Map<String, Object>> t : tables.values()) {
                    for (Map<String, Object> row : t) {
                        if (row.containsKey("isPay") && (eq(row.get("orderId"), id) || eq(row.get("orderNo"), id))) {
                            row.putAll((Map<String, Object>) eval(objects.get("paid"), c));
                            n++;
                        }
                    }
                }
                log("PAID " + id + ": " + n + " order(s)");
                return n;
            }
            case "sms": {
                String mobile = c.p.get("mobile");
                if (blank(mobile)) throw new Fail(1, "请输入手机号");
                String code = String.format("%06d", rnd.nextInt(1000000));
                smsCodes.put(mobile, code);
                log("SMS code for " + mobile + " (" + first(c.p.get("type"), "auth") + "): " + code);
                return null;
            }
            case "login": {
                Map<String, Object> m = findBy(table("members"), "mobile", first(c.p.get("mobile"), c.p.get("account")));
                if (m == null || !eq(m.get("_pw"), hash(str(m.get("_salt")), c.p.get("password")))) {
                    throw new Fail(1, "手机号或密码错误");
                }
                return signIn(m, c);
            }
            case "smsLogin": {
                String mobile = c.p.get("mobile");
                checkSms(mobile, c.p.get("sms_code"));
                Map<String, Object> m = findBy(table("members"), "mobile", mobile);
                return signIn(m == null ? newMember(mobile, null) : m, c);
            }
            case "register": {
                String mobile = c.p.get("mobile");
                checkSms(mobile, c.p.get("smsAuthCode"));
                if (findBy(table("members"), "mobile", mobile) != null) throw new Fail(1, "该手机号已注册");
                return signIn(newMember(mobile, c.p.get("password")), c);
            }
            case "forget": {
                String mobile = first(c.p.get("mobile"), c.p.get("account"));
                checkSms(mobile, first(c.p.get("sms_code"), c.p.get("smsAuthCode")));
                Map<String, Object> m = findBy(table("members"), "mobile", mobile);
                if (m == null) throw new Fail(1, "该手机号未注册");
                setPassword(m, c.p.get("password"));
                return null;
            }
            case "password": {
                if (!eq(c.m.get("_pw"), hash(str(c.m.get("_salt")), c.p.get("oldPassword")))) {
                    throw new Fail(1, "原密码错误");
                }
                setPassword(c.m, c.p.get("newPassword"));
                return null;
            }
            case "mobile": {
                String mobile = first(c.p.get("newMobile"), c.p.get("mobile"));
                checkSms(str(c.m.get("mobile")), first(c.p.get("oldSmsAuthCode"), c.p.get("old_sms_code")));
                checkSms(mobile, first(c.p.get("newSmsAuthCode"), c.p.get("sms_code")));
                Map<String, Object> other = findBy(table("members"), "mobile", mobile);
                if (other != null && other != c.m) throw new Fail(1, "该手机号已被使用");
                c.m.put("mobile", mobile);
                return signIn(c.m, c);
            }
            case "signOut": {
                tokens.values().removeIf(id -> eq(id, c.m.get("id")));
                table("members").remove(c.m);
                return null;
            }
            default:
                throw new IllegalStateException("unknown op " + op);
        }
    }

    static Map<String, Object> signIn(Map<String, Object> m, Ctx c) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(t, m.get("id"));
        c.m = m;
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("token", t);
        res.put("user", m);
        return res;
    }

    static void checkSms(String mobile, String code) {
        if (blank(code) || !code.equals(smsCodes.get(mobile))) throw new Fail(3, "验证码错误");
    }

    static Map<String, Object> newMember(String mobile, String password) {
        Ctx c = new Ctx();
        c.nid = ++seq;
        c.p.put("mobile", mobile);
        Map<String, Object> m = (Map<String, Object>) eval(objects.get("newMember"), c);
        m.put("id", c.nid);
        m.put("mobile", mobile);
        setPassword(m, password);
        table("members").add(m);
        seedMember(m);
        log("MEMBER " + mobile + " id " + c.nid);
        return m;
    }

    /** Gives a member its own copies of the perMember rows (welcome messages, starter tickets, ...). */
    static void seedMember(Map<String, Object> m) {
        for (Map.Entry<String, Object> e : perMember.entrySet()) {
            for (Object row : list(e.getValue())) {
                Ctx c = new Ctx();
                c.m = m;
                c.nid = ++seq;
                Map<String, Object> copy = (Map<String, Object>) eval(row, c);
                copy.put("_member", m.get("id"));
                copy.putIfAbsent(idField(e.getKey()), c.nid);
                table(e.getKey()).add(copy);
            }
        }
    }

    static void setPassword(Map<String, Object> m, String received) {
        String salt = Long.toHexString(rnd.nextLong());
        m.put("_salt", salt);
        m.put("_pw", received == null ? null : hash(salt, received));
    }

    static String hash(String salt, String received) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            byte[] h = d.digest((salt + String.valueOf(received).toLowerCase()).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- rows --------------------------------------------------------------------------------

    static List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static String idField(String t) {
        return ids != null && ids.get(t) != null ? str(ids.get(t)) : "id";
    }

    static Map<String, Object> findBy(List<Map<String, Object>> t, String field, Object v) {
        if (v == null) return null;
        for (Map<String, Object> row : t) if (eq(row.get(field), v)) return row;
        return null;
    }

    static Map<String, Object> findRow(Map<String, Object> r, Ctx c) {
        List<Map<String, Object>> found = findRows(r, c);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * "key": "param=field" (param may be "a|b" for the first one given, or an expression such as
     * "$m.id"), or "me" for the member itself; "mine" keeps to the member's own rows.
     */
    static List<Map<String, Object>> findRows(Map<String, Object> r, Ctx c) {
        String k = str(r.get("key"));
        List<Map<String, Object>> found = new ArrayList<>();
        if (k.equals("me")) {
            found.add(c.m);
            return found;
        }
        String[] pf = k.split("=");
        String v = null;
        if (pf[0].startsWith("$")) v = str(expr(pf[0], c));
        else for (String param : pf[0].split("\\|")) v = first(v, c.p.get(param));
        if (blank(v)) throw new Fail(1, "缺少参数: " + pf[0]);
        List<String> vs = truthy(r.get("multi")) ? java.util.Arrays.asList(v.split(",")) : Collections.singletonList(v);
        for (String t : fill(str(r.get("from")), c).split(",")) {
            for (Map<String, Object> row : table(t)) {
                boolean hit = false;
                for (String one : vs) {
                    for (String f : pf[1].split("\\|")) hit |= eq(row.get(f), one.trim());
                }
                if (hit && (!truthy(r.get("mine")) || eq(row.get("_member"), c.m.get("id")))) found.add(row);
            }
        }
        return found;
    }

    // "near": "latParam,lngParam": copies with distance = metres from the caller (0 when no position sent)
    static List<Map<String, Object>> near(List<Map<String, Object>> rows, String[] k, Ctx c) {
        double la = Math.toRadians(num(c.p.get(k[0]))), lo = Math.toRadians(num(c.p.get(k[1])));
        List<Map<String, Object>> res = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            double rla = Math.toRadians(num(row.get("latitude"))), rlo = Math.toRadians(num(row.get("longitude")));
            double h = Math.pow(Math.sin((rla - la) / 2), 2) + Math.cos(la) * Math.cos(rla) * Math.pow(Math.sin((rlo - lo) / 2), 2);
            Map<String, Object> x = new LinkedHashMap<>(row);
            x.put("distance", la == 0 && lo == 0 ? 0 : Math.round(12742000 * Math.asin(Math.sqrt(h))));
            res.add(x);
        }
        return res;
    }

    /** A copy of the row with the route's "item" template (evaluated for that row) laid over it. */
    static Map<String, Object> item(Map<String, Object> r, Ctx c, Map<String, Object> row) {
        Map<String, Object> keep = c.r;
        c.r = row;
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.putAll((Map<String, Object>) eval(r.get("item"), c));
        c.r = keep;
        return copy;
    }

    /**
     * "mine", "where" {param: field} (skipped when the param is absent, empty or 0), "like", "filter",
     * "in" {param: field} (the field is one of the param's comma-separated values), "min" {field: expr}.
     */
    static boolean matches(Map<String, Object> row, Map<String, Object> r, Ctx c) {
        if (truthy(r.get("mine")) && (c.m == null || !eq(row.get("_member"), c.m.get("id")))) return false;
        if (r.get("where") != null) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) r.get("where")).entrySet()) {
                String v = c.p.get(e.getKey());
                if (!blank(v) && !v.equals("0") && !eq(row.get(str(e.getValue())), v)) return false;
            }
        }
        if (r.get("like") != null) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) r.get("like")).entrySet()) {
                String v = c.p.get(e.getKey());
                if (blank(v)) continue;
                boolean any = false;
                for (String f : str(e.getValue()).split(",")) {
                    any |= str(row.get(f)).toLowerCase().contains(v.toLowerCase());
                }
                if (!any) return false;
            }
        }
        if (r.get("filter") != null) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) r.get("filter")).entrySet()) {
                if (!eq(row.get(e.getKey()), eval(e.getValue(), c))) return false;
            }
        }
        if (r.get("in") != null) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) r.get("in")).entrySet()) {
                String v = c.p.get(e.getKey());
                if (!blank(v) && !Arrays.asList(v.replace(" ", "").split(",")).contains(str(row.get(str(e.getValue()))))) return false;
            }
        }
        if (r.get("min") != null) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) r.get("min")).entrySet()) {
                if (num(row.get(e.getKey())) < num(eval(e.getValue(), c))) return false;
            }
        }
        return true;
    }

    // ---- templates ---------------------------------------------------------------------------

    /**
     * Evaluates a template: maps and lists member-wise; strings starting with $, @ or # are
     * expressions, and "{$...}" inside strings is replaced by the expression's text first.
     */
    static Object eval(Object t, Ctx c) {
        if (t instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) t).entrySet()) {
                Object v = eval(e.getValue(), c);
                if (e.getKey().equals("...")) {
                    if (v instanceof Map) m.putAll((Map<String, Object>) v);
                } else {
                    m.put(e.getKey(), v);
                }
            }
            return m;
        }
        if (t instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) t) l.add(eval(o, c));
            return l;
        }
        if (t instanceof String) {
            String s = (String) t;
            if (s.startsWith("$") || s.startsWith("@") || s.startsWith("#")) return expr(fill(s, c), c);
            return fill(s, c);
        }
        return t;
    }

    /**
     * Replaces each "{$expr}" in the text by the expression's value, innermost first (in an
     * expression too: "$g.payMethod{$p.payMethod}", "{$o.goodsType{$p.goods_type}}").
     */
    static String fill(String s, Ctx c) {
        Pattern inner = Pattern.compile("\\{(\\$[^{}]+)}");
        for (Matcher mt = inner.matcher(s); mt.find(); mt = inner.matcher(s)) {
            StringBuffer b = new StringBuffer();
            do {
                mt.appendReplacement(b, Matcher.quoteReplacement(str(expr(mt.group(1), c))));
            } while (mt.find());
            mt.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    static Object expr(String s, Ctx c) {
        int bar = s.indexOf('|');
        if (bar > 0) {
            Object v = expr(s.substring(0, bar), c);
            return v == null || blank(str(v)) ? literal(s.substring(bar + 1), c) : v;
        }
        for (String op : new String[]{"+", "*"}) {
            int at = s.indexOf(op);
            if (at > 0) {
                double x = num(literal(s.substring(0, at), c)), y = num(literal(s.substring(at + 1), c));
                return number(op.equals("+") ? x + y : x * y);
            }
        }
        if (s.startsWith("@") || s.startsWith("#")) {
            // @table?f=v&g~v : matching rows (~ is "contains", g1,g2~v in any of them); #table?.. : their count;
            // @@table?..>field : the first match, or one field of it
            boolean one = s.startsWith("@@");
            String[] tq = s.substring(one ? 2 : 1).split("\\?", 2);
            String pick = null;
            if (one && tq.length > 1 && tq[1].contains(">")) {
                pick = tq[1].substring(tq[1].indexOf('>') + 1);
                tq[1] = tq[1].substring(0, tq[1].indexOf('>'));
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : table(tq[0])) {
                boolean ok = true;
                if (tq.length > 1) {
                    for (String cond : tq[1].split("&")) {
                        boolean like = !cond.contains("=");
                        String[] fv = cond.split(like ? "~" : "=", 2);
                        String want = str(literal(fv[1], c));
                        ok &= like ? want.isEmpty() || Arrays.stream(fv[0].split(",")).anyMatch(f -> str(row.get(f)).toLowerCase().contains(want.toLowerCase()))
                                : eq(row.get(fv[0]), want);
                    }
                }
                if (ok) rows.add(row);
            }
            if (one) {
                Map<String, Object> row = rows.isEmpty() ? null : (Map<String, Object>) rows.get(0);
                return pick == null || row == null ? row : row.get(pick);
            }
            return s.startsWith("@") ? rows : (Object) (long) rows.size();
        }
        switch (s) {
            case "$now": return System.currentTimeMillis();
            case "$sec": return System.currentTimeMillis() / 1000;
            case "$time": return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            case "$date": return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            case "$month": return new SimpleDateFormat("yyyy-MM").format(new Date());
            case "$id": return c.nid;
            case "$code": return String.format("%06d", rnd.nextInt(1000000));
            case "$discount": return discount(c);
            case "$files":
            case "$file": {
                List<Object> urls = new ArrayList<>();
                for (int k = 0; k < c.files.size(); k++) urls.add("https://img.app-host.example/upload/" + (++seq) + ".jpg");
                return s.equals("$files") ? urls : urls.isEmpty() ? null : urls.get(0);
            }
            case "$m": return c.m;
            case "$r": return c.r;
            case "$g": return c.g;
            case "$p": return c.p;
        }
        String[] path = s.substring(1).split("\\.");
        Object v;
        switch (path[0]) {
            case "p": return c.p.get(path[1]);
            case "m": v = c.m; break;
            case "r": v = c.r; break;
            case "g": v = c.g; break;
            case "o": return eval(objects.get(path[1]), c);
            default: throw new IllegalStateException("bad expression " + s);
        }
        for (int k = 1; k < path.length && v != null; k++) {
            v = v instanceof Map ? ((Map<String, Object>) v).get(path[k])
                    : v instanceof List && ((List<Object>) v).size() > Integer.parseInt(path[k]) ? ((List<Object>) v).get(Integer.parseInt(path[k])) : null;
        }
        return v;
    }

    /**
     * What the member's ticket (param ticket_code) takes off the referenced goods' price (cents):
     * type 2 is cash off (value in cents), type 1 a discount (value 85 = 8.5 tenths, capped by
     * maxPrice); nothing below the ticket's usePrice.
     */
    static Object discount(Ctx c) {
        Map<String, Object> t = c.m == null ? null : findBy(table("memberTickets"), "ticketCode", c.p.get("ticket_code"));
        if (t == null || c.g == null || !eq(t.get("_member"), c.m.get("id")) || num(t.get("state")) != 1) return 0L;
        double price = num(c.g.get("price"));
        if (price < num(t.get("usePrice"))) return 0L;
        double off = 0;
        if (num(t.get("type")) == 2) off = num(t.get("value"));
        if (num(t.get("type")) == 1) off = Math.round(price * (100 - num(t.get("value"))) / 100);
        if (num(t.get("type")) == 1 && num(t.get("maxPrice")) > 0) off = Math.min(off, num(t.get("maxPrice")));
        return number(Math.min(off, price));
    }

    /** An expression if it starts with $, @ or #, else a number if it reads as one, else the text. */
    static Object literal(String s, Ctx c) {
        if (s.startsWith("$") || s.startsWith("@") || s.startsWith("#")) return expr(s, c);
        try {
            return s.matches("-?\\d+") ? (Object) Long.valueOf(s) : (Object) Double.valueOf(s);
        } catch (NumberFormatException e) {
            return s;
        }
    }

    // ---- small helpers -----------------------------------------------------------------------

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < 1e15) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : o.toString();
    }

    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Object number(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && str(a).equals(str(b));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean truthy(Object o) {
        return o != null && !Boolean.FALSE.equals(o) && !str(o).equals("0") && !str(o).isEmpty();
    }

    static String first(String... v) {
        for (String s : v) if (!blank(s)) return s;
        return null;
    }

    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : Collections.emptyList();
    }

    /** A solid-colour PNG, built by hand (signature, IHDR, one zlib IDAT, IEND). */
    static byte[] makePng(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 255);
                raw.write(rgb & 255);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[65536];
        int n = d.deflate(buf);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(o, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        o.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
