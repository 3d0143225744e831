/*
 * Stand-in for the shop back end's data: members, tokens, verify codes, catalogue, carts, orders,
 * notices, uploads and chat history, all in memory, seeded from seed.json. ShopServer (HTTP) and
 * ChatServer (TCP) share it; every public method locks on this class.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

public class ShopState {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    static Map<String, List<String>> system;
    static final Map<String, String> tokens = new HashMap<>();   // token -> memberCode (newest login only)
    static final Map<String, String> codes = new HashMap<>();    // phone -> verify code
    static final Map<String, byte[]> files = new HashMap<>();    // uploads by file name
    static final Set<String> reads = new HashSet<>();            // "noticeId/memberCode" read flags
    static long seq;

    static {
        reset();
    }

    /** Back to the seed catalogue: all members, orders, carts, chats and uploads made since are gone. */
    public static synchronized void reset() {
        String text;
        try (InputStream in = ShopState.class.getResourceAsStream("seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/server/standin/seed.json")), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
        Map<String, Object> seed = GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
        db.clear(); tokens.clear(); codes.clear(); files.clear(); reads.clear();
        seq = 1000;
        system = (Map) seed.remove("system");
        for (Map.Entry<String, Object> e : seed.entrySet()) db.put(e.getKey(), (List) e.getValue());
    }

    /** Test hook: moves an order (by orderNumber or id) to "0".."3", doing what payment/shipping/receipt does. */
    public static synchronized void setOrderState(String orderCode, String state) {
        Map<String, Object> o = find("orders", "orderNumber", orderCode);
        if (o == null) o = find("orders", "id", orderCode);
        if (o == null) throw new IllegalArgumentException("no order " + orderCode);
        String now = now();
        if ("1".equals(state)) {
            o.put("paymentDt", now);
            Map<String, Object> m = find("members", "memberCode", s(o, "buyerCode"));
            if (m != null) m.put("burseMoney", money(num(s(m, "burseMoney")) - num(s(o, "packetPrice"))));
            Map<String, Object> p = find("products", "productCode", s(o, "productCode"));
            Map<String, Object> sp = find("specs", "productSpecCode", s(o, "productSpecCode"));
            int n = (int) num(s(o, "totalNum"));
            if (p != null) p.put("saleCount", String.valueOf((int) num(s(p, "saleCount")) + n));
            if (sp != null) sp.put("stock", String.valueOf((int) num(s(sp, "stock")) - n));
            notice(o, "订单已支付", "您的订单" + o.get("orderNumber") + "已支付成功，实付￥" + o.get("realPrice"));
        } else if ("2".equals(state)) {
            o.put("deliveryDt", now);
            o.put("logisticsCode", "SF" + next());
            notice(o, "订单已发货", "您的订单" + o.get("orderNumber") + "已发货，物流单号" + o.get("logisticsCode"));
        } else if ("3".equals(state)) {
            o.put("dealDt", now);
        }
        o.put("orderStatus", state);
    }

    /** For the chat stand-in: the sender profile of a member, or null if unknown. */
    public static synchronized Map<String, Object> memberProfile(String memberCode) {
        Map<String, Object> m = find("members", "memberCode", memberCode);
        return m == null ? null : pick(m, "memberCode", "memberName", "memberLogo", "role", "id");
    }

    /** For the chat stand-in: one chat message, read back by /information/queryMessageList. */
    public static synchronized void recordChat(String fromCode, String toCode, String messageType, String data,
                                               String transactionID, long timeMillis) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", transactionID);
        c.put("type", messageType);
        c.put("memberCode", fromCode);
        c.put("addressee", toCode);
        c.put("message", data);
        c.put("createDt", String.valueOf(timeMillis));
        table("chats").add(c);
    }

    static void notice(Map<String, Object> order, String title, String content) {
        table("orderNotices").add(row("id", next(), "memberCode", s(order, "buyerCode"), "title", title,
                "content", content, "createDt", now(), "logo", order.get("productLogo"), "status", "0"));
    }

    /** The verify code last "texted" to a phone, or null. */
    public static synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    // ---- small helpers shared with ShopServer (table and find also with the tests) ----

    public static synchronized List<Map<String, Object>> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public static synchronized Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> r : table(table)) if (value != null && value.equals(r.get(key))) return r;
        return null;
    }

    static List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (value != null && value.equals(r.get(key))) out.add(r);
        return out;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) if (from.get(k) != null) r.put(k, from.get(k));
        return r;
    }

    static String s(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? null : v instanceof Double && (Double) v == Math.rint((Double) v)
                ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    static double num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String next() {
        return String.valueOf(++seq);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }
}
