/*
 * Stand-in for the shop's HTTP back end (Api.baseUrl): every POST path of network/callback/Request
 * with a JSON body, answered as {"code":"200"|error code,"msg","data"} from ShopState; "401" when the
 * token header is not the member's newest login. Uploaded files are served back by GET /files/NAME.
 * Payment is a billing service: the pay paths create unpaid orders and return what the payment SDKs
 * take; only ShopState.setOrderState marks an order paid.
 */
package standin;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static standin.ShopState.*;

public class ShopServer {

    private static HttpServer server;
    private static final Random RND = new Random();
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "/member/getcode", "/member/register", "/member/login", "/member/retrievePwd"));

    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", ShopServer::handle);
        server.start();
    }

    static class Defeat extends RuntimeException {
        final String code;

        Defeat(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Defeat no(String msg) {
        return new Defeat("500", msg);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        if ("GET".equals(ex.getRequestMethod())) {
            String name = path.startsWith("/files/") ? path.substring(7) : "";
            synchronized (ShopState.class) {
                out = files.get(name);
            }
            if (out == null && name.matches("seed-[\\w-]+\\.png")) out = picture(name);
            if (out == null) {
                status = 404;
                out = new byte[0];
            } else {
                type = URLConnection.guessContentTypeFromName(name);
            }
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> p = null;
            try {
                p = GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException ignored) {
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Map<String, Object> res = new LinkedHashMap<>();
            String json;
            synchronized (ShopState.class) {
                try {
                    String me = token == null || token.isEmpty() ? null : tokens.get(token);
                    if (me == null && token != null && !token.isEmpty() && !OPEN.contains(path)) {
                        throw new Defeat("401", "该账号已在其他设备中登录");
                    }
                    Object data = answer(path, p == null ? new HashMap<>() : p, me);
                    res.put("code", "200");
                    res.put("msg", "成功");
                    res.put("data", data);
                } catch (Defeat d) {
                    res.put("code", d.code);
                    res.put("msg", d.getMessage());
                }
                json = GSON.toJson(res);
            }
            out = json.replace("\"/files/", "\"" + base + "/files/").replace(",/files/", "," + base + "/files/")
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A plain coloured square for the seed catalogue's pictures. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
        g.fillRect(0, 0, 160, 160);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    /** The data of a call from member me (null: no login); callers hold the ShopState lock. */
    public static Object answer(String path, Map<String, Object> p, String me) {
        String mc = s(p, "memberCode") != null ? s(p, "memberCode") : me;
        Map<String, Object> m, o = null, address;
        List<Map<String, Object>> list = new ArrayList<>();
        switch (path) {
            // ---- member and login ----
            case "/member/getcode": {
                String code = String.format("%06d", RND.nextInt(1000000));
                codes.put(need(p, "phone", "请输入手机号"), code);
                return row("message", "验证码已发送", "code", code);
            }
            case "/member/register": {
                String phone = need(p, "phone", "请输入手机号");
                if (find("members", "phone", phone) != null) throw no("该手机号已注册");
                checkCode(phone, s(p, "preauthcode"));
                String code = next();
                table("members").add(row("id", code, "memberCode", code, "userId", String.valueOf(table("members").size() + 1),
                        "phone", phone, "pwd", need(p, "pwd", "请输入密码"), "memberName", "匿名用户", "memberLogo", "",
                        "burseMoney", "0", "totalMoney", "0", "payUrl", "", "status", "1", "createDt", now(), "role", "member"));
                return null;
            }
            case "/member/login":
                m = find("members", "phone", s(p, "phone"));
                if (m == null || !Objects.equals(m.get("pwd"), s(p, "pwd"))) throw no("手机号或密码错误");
                tokens.remove(s(m, "token"));
                String token = UUID.randomUUID().toString().replace("-", "");
                m.put("token", token);
                tokens.put(token, s(m, "memberCode"));
                return m;
            case "/member/retrievePwd":
                m = find("members", "phone", s(p, "phone"));
                if (m == null) throw no("该手机号未注册");
                checkCode(s(p, "phone"), s(p, "preauthcode"));
                m.put("pwd", need(p, "pwd", "请输入密码"));
                return null;
            case "/member/queryOne":
                return member(mc);
            case "/member/updatePwd":
                m = member(mc);
                if (!Objects.equals(m.get("pwd"), s(p, "pwd"))) throw no("原密码错误");
                m.put("pwd", need(p, "newPwd", "请输入新密码"));
                return null;
            case "/member/updatePersonal":
                member(mc).putAll(pick(p, "memberName", "memberLogo"));
                return null;

            // ---- system config, banners, notices ----
            case "/systemConfig/getSystem":
            case "/systemConfig/getSystemApp": {
                List<String> v = system.get(path.endsWith("App") ? "app" : String.valueOf(s(p, "systemId")));
                if (v != null && path.endsWith("App")) return row("propertyValue", v.get(0), "content", v.get(1), "url", v.get(2));
                return row("propertyValue", v == null ? null : v.get(0));
            }
            case "/systemConfig/getSystemBySystemId":
                for (String v : system.getOrDefault(String.valueOf(s(p, "systemId")), Collections.emptyList())) list.add(row("propertyValue", v));
                return list;
            case "/systemConfig/getDeduction":
                return num(s(member(mc), "burseMoney"));
            case "/banner/queryList":
                return table("banners");
            case "/banner/queryOne":
                return find("banners", "id", s(p, "id"));
            case "/systemNotice/readNews":
                return newest(table("systemNotices")).stream().map(n -> sysNotice(n, mc)).findFirst().orElse(null);
            case "/systemNotice/queryList": {
                String who = s(p, "propertyKey") != null ? s(p, "propertyKey") : mc;
                for (Map<String, Object> n : newest(table("systemNotices"))) list.add(sysNotice(n, who));
                return list;
            }
            case "/systemNotice/read":
                o = find("systemNotices", "id", s(p, "id"));
                if (o == null) throw no("通知不存在");
                if (me != null) reads.add(o.get("id") + "/" + me);
                return sysNotice(o, me);
            case "/systemNotice/queryCount":
                return table("systemNotices").stream().filter(n -> !reads.contains(n.get("id") + "/" + mc)).count();
            case "/orderNotice/queryList":
                return newest(where("orderNotices", "memberCode", mc));
            case "/orderNotice/read":
                o = find("orderNotices", "id", s(p, "id"));
                if (o == null) throw no("通知不存在");
                o.put("status", "1");
                return o;
            case "/memberOrder/queryCount":
                return where("orderNotices", "memberCode", mc).stream().filter(n -> "0".equals(n.get("status"))).count();

            // ---- catalogue, stores, search ----
            case "/merchantType/queryList":
                return s(p, "parentCode") != null ? where("categories", "parentCode", s(p, "parentCode"))
                        : where("categories", "level", s(p, "level") != null ? s(p, "level") : "1");
            case "/merchantProduct/queryListByLonditude": {
                List<Map<String, Object>> stores = new ArrayList<>(table("stores"));
                if (s(p, "longitude") != null && s(p, "latitude") != null) {
                    double lo = num(s(p, "longitude")), la = num(s(p, "latitude"));
                    stores.sort(Comparator.comparingDouble(st -> Math.pow(num(s(st, "longitude")) - lo, 2)
                            + Math.pow(num(s(st, "latitude")) - la, 2)));
                }
                for (Map<String, Object> st : stores) for (Map<String, Object> pr : where("products", "merchantCode", s(st, "merchantCode"))) list.add(prod(pr));
                Map<String, Object> out = page(p, list, "products");
                if (!stores.isEmpty()) out.putAll(pick(stores.get(0), "merchantCode", "merchantName", "merchantLogo",
                        "mainProjects", "merchantType", "merchantAddress", "latitude", "longitude"));
                return out;
            }
            case "/merchantProduct/queryListByType": {
                String cat = s(p, "categoryCode"), sec = s(p, "merchantTypeSecond"), name = s(p, "merchantType");
                if ("".equals(sec)) sec = null; // refresh / load more send "" for "no sub-category chosen"
                for (Map<String, Object> pr : table("products")) {
                    if (cat != null && !cat.equals(pr.get("categoryCode"))) continue;
                    if (sec != null && !sec.equals(pr.get("merchantTypeSecond")) && !sec.equals(pr.get("categoryCode"))) continue;
                    if (name != null && !name.contains(typeName(pr.get("categoryCode"))) && !name.contains(typeName(pr.get("merchantTypeSecond")))) continue;
                    list.add(prod(pr));
                }
                return page(p, list, "data");
            }
            case "/merchantProduct/queryListByPage": {
                String kw = history(mc, s(p, "productName"));
                for (Map<String, Object> pr : table("products")) if (s(pr, "productName").contains(kw)) list.add(prod(pr));
                return page(p, list, "data");
            }
            case "/merchant/queryListByPage": {
                String kw = history(mc, s(p, "merchantName"));
                for (Map<String, Object> st : table("stores")) if (s(st, "merchantName").contains(kw)) list.add(st);
                return page(p, list, "data");
            }
            case "/searchHistory/queryList":
                return newest(where("history", "memberCode", mc));
            case "/merchant/queryOne": {
                o = new LinkedHashMap<>(store(s(p, "merchantCode")));
                for (Map<String, Object> pr : where("products", "merchantCode", s(p, "merchantCode"))) list.add(prod(pr));
                String tab = String.valueOf(s(p, "serch"));
                if (tab.equals("1")) list.sort(Comparator.comparingDouble(x -> -num(s(x, "saleCount"))));
                if (tab.equals("2")) list.sort(Comparator.comparingDouble(x -> -num(s(x, "createDt"))));
                if (tab.equals("3")) list.sort(Comparator.comparingDouble(x -> num(s(x, "salePrice"))));
                o.put("products", list);
                return o;
            }
            case "/merchantProduct/queryOne": {
                Map<String, Object> pr = find("products", "id", s(p, "id"));
                if (pr == null) throw no("商品不存在");
                o = prod(pr);
                Map<String, Object> sp = find("specs", "productSpecCode", s(p, "productSpecCode"));
                if (sp == null || !pr.get("productCode").equals(sp.get("productCode"))) sp = find("specs", "productCode", s(pr, "productCode"));
                o.put("salePriceSpec", sp != null ? sp.get("salePrice") : pr.get("salePrice"));
                o.put("merchant", owner(pr));
                return o;
            }
            case "/merchantProductSpec/queryList":
                for (Map<String, Object> sp : where("specs", "productCode", s(p, "productCode"))) {
                    Map<String, Object> v = new LinkedHashMap<>(sp);
                    v.put("productName", s(find("products", "productCode", s(sp, "productCode")), "productName"));
                    list.add(v);
                }
                return list;
            case "/merchant/getMemberByProduct": {
                Map<String, Object> pr = find("products", "productCode", s(p, "productCode"));
                if (pr == null) throw no("商品不存在");
                return owner(pr);
            }
            case "/merchantProductComment/queryList":
                return newest(where("comments", "productCode", s(p, "productCode")));
            case "/merchantProductComment/addProductComment": {
                m = member(mc);
                String pc = need(p, "productCode", "商品不存在");
                o = s(p, "orderNumber") != null ? find("orders", "orderNumber", s(p, "orderNumber")) : null;
                for (Map<String, Object> x : where("orders", "buyerCode", mc)) {
                    if (o == null && pc.equals(x.get("productCode")) && "3".equals(x.get("orderStatus")) && "0".equals(x.get("commentStatus"))) o = x;
                }
                if (o == null || !mc.equals(o.get("buyerCode")) || !"3".equals(o.get("orderStatus")) || !"0".equals(o.get("commentStatus"))) {
                    throw no("没有可评价的订单");
                }
                o.put("commentStatus", "1");
                List<String> imgs = new ArrayList<>();
                for (String u : String.valueOf(s(p, "commentUrl")).split(",")) if (!u.isEmpty() && !u.equals("null")) imgs.add(u);
                Map<String, Object> c = row("id", next(), "productCode", pc, "orderNumber", o.get("orderNumber"), "memberCode", mc,
                        "memberName", m.get("memberName"), "memberLogo", m.get("memberLogo"), "detail", s(p, "detail"), "imgList", imgs, "createDt", now());
                table("comments").add(c);
                return c;
            }
            case "/merchant/apply":
                member(mc);
                need(p, "merchantName", "请输入店铺名称");
                for (Map<String, Object> x : where("applies", "memberCode", mc)) if ("0".equals(x.get("status"))) throw no("已提交申请，请等待审核");
                o = new LinkedHashMap<>(p);
                o.putAll(row("id", next(), "memberCode", mc, "status", "0", "createDt", now()));
                table("applies").add(o);
                return o;

            // ---- cart, payment, orders ----
            case "/memberShopCart/addToCart": {
                int n = (int) num(s(p, "num"));
                if (s(p, "id") != null) {
                    o = find("carts", "id", s(p, "id"));
                    if (o == null) throw no("购物车商品不存在");
                    if (n <= 0) table("carts").remove(o);
                    else o.put("num", String.valueOf(n));
                    return null;
                }
                member(mc);
                Map<String, Object> sp = find("specs", "productSpecCode", s(p, "productSpecCode"));
                if (sp == null || !sp.get("productCode").equals(s(p, "productCode"))) throw no("请选择商品规格");
                if (n <= 0) throw no("数量不正确");
                for (Map<String, Object> c : where("carts", "memberCode", mc)) if (c.get("productSpecCode").equals(sp.get("productSpecCode"))) o = c;
                if (o != null) o.put("num", String.valueOf((int) num(s(o, "num")) + n));
                else table("carts").add(row("id", next(), "memberCode", mc, "productCode", sp.get("productCode"),
                        "productSpecCode", sp.get("productSpecCode"), "num", String.valueOf(n)));
                return null;
            }
            case "/memberShopCart/queryList": {
                Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
                for (Map<String, Object> c : where("carts", "memberCode", mc)) {
                    Map<String, Object> pr = find("products", "productCode", s(c, "productCode"));
                    Map<String, Object> sp = find("specs", "productSpecCode", s(c, "productSpecCode"));
                    Map<String, Object> st = store(s(pr, "merchantCode"));
                    Map<String, Object> v = new LinkedHashMap<>(c);
                    v.putAll(pick(pr, "productName", "productLogo", "describes"));
                    v.putAll(pick(sp, "productSpecName", "salePrice"));
                    v.putAll(pick(st, "merchantCode", "merchantName"));
                    v.put("status", "0");
                    ((List<Object>) groups.computeIfAbsent(st.get("merchantCode"), k -> row("merchantCode", k,
                            "merchantName", st.get("merchantName"), "status", "0", "products", new ArrayList<>())).get("products")).add(v);
                }
                return new ArrayList<>(groups.values());
            }
            case "/memberShopCart/delToCarts":
                List<?> ids = (List<?>) p.get("ids");
                if (ids != null) table("carts").removeIf(c -> ids.contains(c.get("id")));
                return null;
            case "/memberShopCart/memberShopCartCount":
                return where("carts", "memberCode", mc).stream().mapToInt(c -> (int) num(s(c, "num"))).sum();
            case "/aliPay/pay":
            case "/WXPay/payWX": {
                need(p, "receiveName", "请选择收货地址");
                List<?> cart = (List<?>) p.get("ids");
                if (cart != null) {
                    for (Object id : cart) {
                        Map<String, Object> c = find("carts", "id", String.valueOf(id));
                        if (c == null) continue;
                        list.add(order(p, s(c, "memberCode"), s(c, "productCode"), s(c, "productSpecCode"), (int) num(s(c, "num")), 0));
                        table("carts").remove(c);
                    }
                } else {
                    Map<String, Object> pr = find("products", "id", s(p, "productId"));
                    if (pr == null) throw no("商品不存在");
                    list.add(order(p, mc, s(pr, "productCode"), s(p, "productSpecCode"), (int) num(s(p, "totalNum")), num(s(p, "packetPrice"))));
                }
                if (list.isEmpty()) throw no("请选择商品");
                table("orders").addAll(list);
                return pay(path, list);
            }
            case "/aliPay/payOrder":
            case "/WXPay/payOrder":
                o = find("orders", "id", s(p, "id"));
                if (o == null) throw no("订单不存在");
                if (!"0".equals(o.get("orderStatus"))) throw no("订单已支付");
                o.putAll(pick(p, "distribution", "receiveName", "receivePhone", "provinceCode", "provinceName",
                        "cityCode", "cityName", "areaCode", "areaName", "location"));
                return pay(path, Collections.singletonList(o));
            case "/memberOrder/queryList": {
                String st = s(p, "orderStatus");
                for (Map<String, Object> x : newest(where("orders", "buyerCode", mc))) {
                    if (st == null || st.isEmpty() || st.equals(x.get("orderStatus"))) list.add(x);
                }
                return list;
            }
            case "/memberOrder/queryOne":
                o = find("orders", "id", s(p, "id"));
                if (o == null) throw no("订单不存在");
                return o;
            case "/memberOrder/deleteOrder":
                o = find("orders", "id", s(p, "id"));
                if (o == null) throw no("订单不存在");
                if (!"0".equals(o.get("orderStatus")) && !"3".equals(o.get("orderStatus"))) throw no("该订单不能删除");
                table("orders").remove(o);
                return null;
            case "/memberOrder/updateOrder":
                o = find("orders", "id", s(p, "id"));
                if (o == null) throw no("订单不存在");
                if (!"3".equals(s(p, "orderStatus")) || !"2".equals(o.get("orderStatus"))) throw no("订单状态已变更");
                setOrderState(s(o, "orderNumber"), "3");
                return o;
            case "/memberPacketApply/addMemberPacketApply":
                member(mc);
                need(p, "todayUrl", "请上传截图");
                need(p, "yesterDayUrl", "请上传截图");
                if (s(p, "orderNumber") != null && find("packets", "orderNumber", s(p, "orderNumber")) != null) throw no("该订单已申请过");
                table("packets").add(row("id", next(), "memberCode", mc, "orderNumber", s(p, "orderNumber"),
                        "todayUrl", s(p, "todayUrl"), "yesterDayUrl", s(p, "yesterDayUrl"), "status", "0", "createDt", now()));
                return null;
            case "/feedback/addFeedback":
                table("feedback").add(row("id", next(), "memberCode", mc, "detail", need(p, "detail", "请输入反馈内容"),
                        "feedbackImgs", s(p, "feedbackImgs"), "createDt", now()));
                return null;

            // ---- addresses, uploads, chat history ----
            case "/memberLocation/queryList":
                list.addAll(where("addresses", "memberCode", mc));
                list.sort(Comparator.comparing(x -> !"1".equals(x.get("status"))));
                return list;
            case "/memberLocation/updateMemberLocation":
                address = find("addresses", "id", s(p, "id"));
                if ("1".equals(s(p, "del_flag"))) {
                    table("addresses").remove(address);
                    return null;
                }
                if (address == null) {
                    if (s(p, "id") != null) throw no("地址不存在");
                    member(mc);
                    need(p, "receiveName", "请填写收货人");
                    need(p, "receivePhone", "请填写手机号");
                    address = row("id", next(), "memberCode", mc, "status", "0");
                    table("addresses").add(address);
                }
                address.putAll(pick(p, "receiveName", "receivePhone", "provinceCode", "provinceName", "cityCode", "cityName",
                        "areaCode", "areaName", "location", "status"));
                if ("1".equals(address.get("status"))) {
                    for (Map<String, Object> x : where("addresses", "memberCode", s(address, "memberCode"))) if (x != address) x.put("status", "0");
                }
                return null;
            case "/upload/saveImage":
                return save(decode(p, "Base64"), "jpg");
            case "/upload/sendFile":
                return row("obj", save(decode(p, "Base64"), s(p, "fileName")));
            case "/uploadLarger/chunk": {
                String name = "c" + next();
                files.put(name, decode(p, "data"));
                return row("fileName", name);
            }
            case "/uploadLarger/merge": {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (Object n : (List<?>) Objects.requireNonNullElse(p.get("fileNames"), list)) {
                    byte[] chunk = files.remove(String.valueOf(n));
                    if (chunk == null) throw no("分片不存在");
                    all.writeBytes(chunk);
                }
                return row("url", save(all.toByteArray(), s(p, "fileNameAtr")));
            }
            case "/information/queryMessageList": {
                String other = s(p, "addressee");
                double since = num(s(p, "createDtS"));
                List<Map<String, Object>> sent = new ArrayList<>();
                for (Map<String, Object> c : table("chats")) {
                    if (num(s(c, "createDt")) <= since) continue;
                    if (Objects.equals(mc, c.get("memberCode")) && Objects.equals(other, c.get("addressee"))) sent.add(c);
                    if (Objects.equals(other, c.get("memberCode")) && Objects.equals(mc, c.get("addressee"))) list.add(c);
                }
                return row("sendPerson", sent, "receivePerson", list);
            }
            case "/information/queryList": {
                Map<Object, Map<String, Object>> last = new LinkedHashMap<>();
                for (Map<String, Object> c : newest(table("chats"))) {
                    Object other = mc != null && mc.equals(c.get("memberCode")) ? c.get("addressee")
                            : mc != null && mc.equals(c.get("addressee")) ? c.get("memberCode") : null;
                    if (other == null || last.containsKey(other)) continue;
                    Map<String, Object> v = new LinkedHashMap<>(Objects.requireNonNullElse(memberProfile((String) other), row()));
                    v.putAll(c);
                    v.put("memberCode", other);
                    last.put(other, v);
                }
                return new ArrayList<>(last.values());
            }
            default:
                throw new Defeat("404", "没有该接口：" + path);
        }
    }

    // ---- helpers ----

    static String need(Map<String, Object> p, String key, String msg) {
        String v = s(p, key);
        if (v == null || v.isEmpty()) throw no(msg);
        return v;
    }

    static void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw no("验证码错误");
        codes.remove(phone);
    }

    static Map<String, Object> member(String memberCode) {
        Map<String, Object> m = find("members", "memberCode", memberCode);
        if (m == null) throw no("用户不存在");
        return m;
    }

    static Map<String, Object> store(String merchantCode) {
        Map<String, Object> st = find("stores", "merchantCode", merchantCode);
        if (st == null) throw no("店铺不存在");
        return st;
    }

    /** A product row as lists show it: with its store's name. */
    static Map<String, Object> prod(Map<String, Object> pr) {
        Map<String, Object> v = new LinkedHashMap<>(pr);
        v.put("merchantName", store(s(pr, "merchantCode")).get("merchantName"));
        return v;
    }

    /** The store owner of a product: the chat partner and the order's merchant. */
    static Map<String, Object> owner(Map<String, Object> pr) {
        Map<String, Object> st = store(s(pr, "merchantCode"));
        Map<String, Object> m = member(s(st, "memberCode"));
        return row("memberCode", m.get("memberCode"), "memberName", m.get("memberName"), "memberLogo", m.get("memberLogo"),
                "merchantLogo", st.get("merchantLogo"), "merchantName", st.get("merchantName"), "merchantCode", st.get("merchantCode"));
    }

    static String typeName(Object id) {
        Map<String, Object> c = find("categories", "id", (String) id);
        return c == null ? "\u0000" : s(c, "merchantType");
    }

    static Map<String, Object> sysNotice(Map<String, Object> n, String memberCode) {
        Map<String, Object> v = new LinkedHashMap<>(n);
        v.put("status", reads.contains(n.get("id") + "/" + memberCode) ? "1" : "0");
        return v;
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> r = new ArrayList<>(rows);
        Collections.reverse(r);
        return r;
    }

    /** Saves a non-empty search keyword for the member; returns the keyword ("" = everything). */
    static String history(String memberCode, String kw) {
        if (kw == null || kw.isEmpty()) return "";
        if (memberCode != null) {
            table("history").removeIf(h -> memberCode.equals(h.get("memberCode")) && kw.equals(h.get("keyWord")));
            table("history").add(row("memberCode", memberCode, "keyWord", kw, "createDt", now()));
        }
        return kw;
    }

    static Map<String, Object> page(Map<String, Object> p, List<Map<String, Object>> rows, String key) {
        int size = Math.max(1, (int) num(s(p, "size") != null ? s(p, "size") : "10"));
        int page = Math.max(1, (int) num(s(p, "page") != null ? s(p, "page") : "1"));
        int from = Math.min(rows.size(), (page - 1) * size);
        return row(key, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))),
                "currPage", page, "pageCount", Math.max(1, (rows.size() + size - 1) / size));
    }

    /** A new unpaid order of one product spec; the prices are the server's, the wallet deduction is capped. */
    static Map<String, Object> order(Map<String, Object> p, String buyer, String productCode, String specCode, int n, double packet) {
        Map<String, Object> pr = find("products", "productCode", productCode);
        Map<String, Object> sp = find("specs", "productSpecCode", specCode);
        if (pr == null || sp == null || !productCode.equals(sp.get("productCode"))) throw no("请选择商品规格");
        if (n <= 0) throw no("数量不正确");
        if (n > num(s(sp, "stock"))) throw no("库存不足");
        Map<String, Object> b = member(buyer);
        double total = num(s(sp, "salePrice")) * n;
        packet = Math.max(0, Math.min(packet, Math.min(num(s(b, "burseMoney")), total)));
        Map<String, Object> own = owner(pr);
        String id = next();
        Map<String, Object> o = row("id", id, "orderNumber", "NO" + now() + id, "buyerCode", buyer,
                "memberCode", own.get("memberCode"), "merchantCode", own.get("merchantCode"), "merchantName", own.get("merchantName"),
                "productId", pr.get("id"), "productCode", productCode, "productName", pr.get("productName"), "productLogo", pr.get("productLogo"),
                "productSpecCode", specCode, "productSpecName", sp.get("productSpecName"), "totalNum", String.valueOf(n),
                "unitPrice", sp.get("salePrice"), "totalPrice", money(total), "packetPrice", money(packet),
                "realPrice", money(total - packet), "remark", "", "distribution", s(p, "distribution") != null ? s(p, "distribution") : "0",
                "orderStatus", "0", "commentStatus", "0", "createDt", now());
        o.putAll(pick(p, "receiveName", "receivePhone", "provinceCode", "provinceName", "cityCode", "cityName",
                "areaCode", "areaName", "location"));
        return o;
    }

    /** What the app hands to the payment SDK for these orders; the orders stay unpaid. */
    static Object pay(String path, List<Map<String, Object>> orders) {
        String payType = path.startsWith("/WX") ? "1" : "0";
        double sum = 0;
        StringJoiner nos = new StringJoiner(",");
        for (Map<String, Object> o : orders) {
            o.put("payType", payType);
            sum += num(s(o, "realPrice"));
            nos.add(s(o, "orderNumber"));
        }
        if (payType.equals("0")) {
            String biz = GSON.toJson(row("out_trade_no", nos.toString(), "total_amount", money(sum), "subject", orders.get(0).get("productName")));
            return row("orderStr", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8));
        }
        Map<String, Object> d = row("appId", "standin", "partnerId", "standin", "prepayId", "wx" + nos.toString().replace(",", "_"),
                "packageMsg", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("sign", Integer.toHexString(new TreeMap<>(d).toString().hashCode()).toUpperCase(Locale.ROOT));
        return row("data", d);
    }

    static byte[] decode(Map<String, Object> p, String key) {
        try {
            return Base64.getMimeDecoder().decode(need(p, key, "文件为空"));
        } catch (IllegalArgumentException e) {
            throw no("文件格式错误");
        }
    }

    /** Stores an upload and returns its URL path (made absolute when the answer is written). */
    static String save(byte[] bytes, String ext) {
        String suffix = ext == null ? "" : ext.replaceAll("[^A-Za-z0-9]", "");
        String name = "u" + next() + (suffix.isEmpty() ? "" : "." + suffix);
        files.put(name, bytes);
        return "/files/" + name;
    }
}
