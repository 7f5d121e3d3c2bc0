// Stand-in for the outside servers the app talks to: the shop backend (BaseUrl.base_url, .../shop/medical_war), kuaidi100,
// Aliyun OSS and the image host (BaseUrl.IMAGE_URL). One JDK HttpServer, state in memory, seeded from shop-data.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ShopServer {
    /** Path part of BaseUrl.base_url. */
    public static final String BASE = "/shop/medical_war";
    private static final List<String> ADD = Arrays.asList("add", "1", "+");

    private interface Api {
        Object run(Map<String, String> p) throws Exception;
    }

    private final Map<String, Api> mApi = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Set<String> mSeedImages = new HashSet<>();
    private final Map<Integer, Integer> mTypeParent = new HashMap<>();
    private JSONObject mDb;
    private HttpServer mServer;
    private int mNextId = 1000;
    private final Map<String, Map<String, String>> mLastParams = new HashMap<>();

    /** Starts on the port (0 = a free one); data from system property shop.data, else stubs/server/shop-data.json, else the classpath. */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer();
            File f = new File(System.getProperty("shop.data", "stubs/server/shop-data.json"));
            String text = new String(read(f.exists() ? new FileInputStream(f) : ShopServer.class.getResourceAsStream("shop-data.json")), "UTF-8");
            s.load(text);
            s.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.mServer.createContext("/", s::handle);
            s.mServer.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ShopServer running: " + s.baseUrl());
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Parameters of the last call to the API path (e.g. "customer/goods/indexList"), for tests. */
    public synchronized Map<String, String> last(String api) {
        return mLastParams.get(api);
    }

    private void load(String text) throws IOException {
        mDb = JSON.parseObject(text);
        Matcher m = Pattern.compile("[\\w-]+\\.(png|jpg)").matcher(text);
        while (m.find()) mSeedImages.add(m.group());
        indexParents(arr("types"), null);
        for (Object o : arr("orders")) fill((JSONObject) o);
        mFiles.put("/apk/" + mDb.getJSONObject("version").getString("apk"), apk());
        routes();
    }

    private void indexParents(JSONArray types, Integer parent) {
        if (types == null) return;
        for (Object o : types) {
            JSONObject t = (JSONObject) o;
            mTypeParent.put(t.getInteger("id"), parent);
            indexParents(t.getJSONArray("chidlrenType"), t.getInteger("id"));
        }
    }

    // ---------------------------------------------------------------- transport

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = uri.getPath(), contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(ex.getRequestBody());
            Map<String, String> p = params(uri.getRawQuery());
            if (contentType != null && contentType.contains("urlencoded")) p.putAll(params(new String(body, "UTF-8")));
            if (host.contains("kuaidi100")) {
                send(ex, 200, "application/json;charset=UTF-8", json(path.contains("autonumber") ? autoNumber(p) : trace(p)));
            } else if ("PUT".equals(ex.getRequestMethod())) {
                // Stores any PUT body without checking the Authorization signature that OSS
                // verifies; the leading /fruittree/ segment is dropped so a later GET of the
                // object path finds it.
                mFiles.put(path.replaceFirst("^/fruittree/", "/"), body);
                ex.getResponseHeaders().add("ETag", "\"" + md5(body).toUpperCase() + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", "" + id());
                send(ex, 200, null, null);
            } else if (path.startsWith(BASE + "/")) {
                Api api = mApi.get(path.substring(BASE.length() + 1));
                mLastParams.put(path.substring(BASE.length() + 1), p);
                Object result;
                try {
                    result = api == null ? reply(false, "接口不存在", null) : api.run(p);
                } catch (IllegalArgumentException e) {
                    result = reply(false, e.getMessage(), null);
                }
                send(ex, api == null ? 404 : 200, "application/json;charset=UTF-8", json(result));
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] b = mFiles.containsKey(path) ? mFiles.get(path) : mSeedImages.contains(name) ? png(name) : null;
                // Serves every stored file as image/png unless the path ends in .apk, whereas OSS
                // returns the Content-Type given at upload.
                send(ex, b == null ? 404 : 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", b);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", json(reply(false, "服务器异常: " + e, null)));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b == null ? -1 : b.length);
        if (b != null) ex.getResponseBody().write(b);
        ex.close();
    }

    private static byte[] json(Object o) {
        return JSON.toJSONBytes(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static Map<String, String> params(String q) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return b.toByteArray();
    }

    /** A 16x16 PNG in a colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        // The image host serves the real picture; here every seed image name gives a plain square,
        // so goods and banner images show as flat colours.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, name.hashCode() & 0xffffff);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    /** A small APK: a zip holding only a manifest entry. */
    private static byte[] apk() throws IOException {
        // The manifest is plain text and there is no dex or signature, so Android's package
        // installer will not install this file.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write("<manifest package=\"com.melverex.kanglishop\" />".getBytes("UTF-8"));
        }
        return b.toByteArray();
    }

    private static String md5(byte[] b) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject reply(boolean ok, String msg, Object data) {
        return o("success", ok, "msg", msg, "data", data);
    }

    private static JSONObject ok(Object data) {
        return reply(true, "操作成功", data);
    }

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new IllegalArgumentException(msg);
    }

    private static double num(Object o) {
        return o == null || o.toString().trim().isEmpty() ? 0 : Double.parseDouble(o.toString().trim());
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static String str(Map<String, String> p, String k, String def) {
        String v = p.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private int id() {
        return ++mNextId;
    }

    private JSONArray arr(String k) {
        JSONArray a = mDb.getJSONArray(k);
        if (a == null) mDb.put(k, a = new JSONArray());
        return a;
    }

    /** Records of table k whose fields equal the given values (compared as text). */
    private List<JSONObject> where(String k, Object... kv) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : arr(k)) {
            JSONObject j = (JSONObject) o;
            boolean m = true;
            for (int i = 0; i < kv.length; i += 2) m &= kv[i + 1] != null && String.valueOf(kv[i + 1]).equals(String.valueOf(j.get(kv[i])));
            if (m) r.add(j);
        }
        return r;
    }

    private JSONObject one(String k, Object... kv) {
        List<JSONObject> r = where(k, kv);
        return r.isEmpty() ? null : r.get(0);
    }

    private JSONObject need(String msg, String k, Object... kv) {
        JSONObject j = one(k, kv);
        check(j != null, msg);
        return j;
    }

    private static <T> List<T> rev(List<T> l) {
        Collections.reverse(l);
        return l;
    }

    private static String cid(Map<String, String> p) {
        return str(p, "customerId", str(p, "user_id", p.get("id")));
    }

    private JSONObject cust(Map<String, String> p) {
        return need("用户不存在", "customers", "id", cid(p));
    }

    private JSONObject del(String k, Object... kv) {
        List<JSONObject> r = where(k, kv);
        check(!r.isEmpty(), "记录不存在");
        arr(k).removeAll(r);
        return reply(true, "删除成功", null);
    }

    private JSONObject page(List<?> l, Map<String, String> p) {
        int n = Math.max(1, (int) num(str(p, "pageNumber", str(p, "pageNum", "1")))), s = (int) num(str(p, "pageSize", "10"));
        int from = Math.min(l.size(), (n - 1) * s), to = Math.min(l.size(), from + s);
        return o("list", new JSONArray(new ArrayList<Object>(l.subList(from, to))), "pageNumber", n, "pageSize", s,
                "total", l.size(), "firstPage", n == 1, "lastPage", to >= l.size());
    }

    private JSONObject custView(JSONObject c) {
        JSONObject v = c.clone();
        v.remove("password");
        v.put("balance", money(c.getDoubleValue("balance")));
        v.put("vip_status", c.getString("vip_status"));
        v.put("isVip", c.getIntValue("vip_status") == 2);
        return v;
    }

    private static String firstImg(JSONObject g) {
        return g.getString("img").split(",")[0];
    }

    /** Unit price by quantity tier: up to small_section, up to big_section, above. */
    private static double tier(JSONObject g, int n, boolean vip) {
        String t = n <= g.getIntValue("small_section") ? "small" : n <= g.getIntValue("big_section") ? "midlle" : "big";
        return g.getDoubleValue(t + (vip ? "_vip_price" : "_ural_price"));
    }

    private JSONObject goods(JSONObject g, Object customerId) {
        JSONObject v = g.clone();
        v.put("smallPrice", g.getDoubleValue("big_vip_price"));
        v.put("bigPrice", g.getDoubleValue("small_ural_price"));
        v.put("isCollect", one("collects", "customerId", customerId, "goodsId", g.get("id")) != null);
        v.put("activitys", arr("activitys"));
        return v;
    }

    private JSONArray goodsList(Predicate<JSONObject> f, Map<String, String> p) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : arr("goods")) if (f.test((JSONObject) o)) l.add((JSONObject) o);
        Comparator<JSONObject> bySale = Comparator.comparingInt(g -> g.getIntValue("sale_count"));
        if ("true".equals(p.get("XL")) || p.containsKey("XLDESC")) l.sort(bySale.reversed());
        else if (p.containsKey("XLASC")) l.sort(bySale);
        JSONArray a = new JSONArray();
        for (JSONObject g : l) a.add(goods(g, p.get("customerId")));
        return a;
    }

    private boolean under(Integer type, String q) {
        for (Integer t = type; t != null; t = mTypeParent.get(t)) if (String.valueOf(t).equals(q)) return true;
        return false;
    }

    /** Collections / visits: the goods with the entry's id, goodsId and time. */
    private JSONArray entries(String k, Object customerId) {
        JSONArray a = new JSONArray();
        for (JSONObject e : rev(where(k, "customerId", customerId))) {
            JSONObject g = one("goods", "id", e.get("goodsId"));
            if (g == null) continue;
            JSONObject v = goods(g, customerId);
            v.put("id", e.get("id"));
            v.put("goodsId", e.getString("goodsId"));
            v.put("createTime", e.get("createTime"));
            a.add(v);
        }
        return a;
    }

    private JSONObject carView(JSONObject l) {
        JSONObject v = goods(one("goods", "id", l.get("goodsId")), l.get("customerId"));
        v.put("carId", l.getString("carId"));
        v.put("id", l.getString("goodsId"));
        v.put("count", l.getString("count"));
        v.put("cp_norms", l.get("cp_norms"));
        v.put("img", firstImg(v));
        return v;
    }

    private JSONObject saveShip(Map<String, String> p, JSONObject s) {
        String[][] f = {{"shipName", "ship_name"}, {"shipPhone", "ship_phone"}, {"shipAddress", "ship_address"}, {"pcaAddress", "pca_address"}};
        for (String[] x : f) if (p.get(x[0]) != null) s.put(x[1], p.get(x[0]));
        check(!s.getString("ship_name").isEmpty() && !s.getString("ship_phone").isEmpty() && !s.getString("ship_address").isEmpty(), "请填写完整的收货信息");
        List<JSONObject> mine = where("ships", "customerId", s.get("customerId"));
        if ("1".equals(p.get("isDefault")) || mine.isEmpty()) {
            for (JSONObject x : mine) x.put("is_default", 0);
            s.put("is_default", 1);
        } else if ("0".equals(p.get("isDefault")) || !s.containsKey("is_default")) s.put("is_default", 0);
        if (!mine.contains(s)) arr("ships").add(s);
        return reply(true, "保存成功", s);
    }

    private JSONArray myCoupons(Object customerId, boolean usable) {
        JSONArray a = new JSONArray();
        for (JSONObject m : where("myCoupons", "customerId", customerId)) {
            if (usable && m.getIntValue("status") != 0) continue;
            JSONObject v = one("coupons", "id", m.get("discountId")).clone();
            v.put("status", m.get("status"));
            a.add(v);
        }
        return a;
    }

    /** Completes an order: line names/images/prices, address and delivery snapshot, number and total. */
    private void fill(JSONObject order) {
        JSONObject c = one("customers", "id", order.get("customer_id")), s = one("ships", "id", order.get("ship_id")), d = one("sends", "send_id", order.get("send_id"));
        double sum = 0;
        for (Object x : order.getJSONArray("orderDetailList")) {
            JSONObject l = (JSONObject) x, g = one("goods", "id", l.get("goodsId"));
            l.putIfAbsent("id", l.get("goodsId"));
            l.putIfAbsent("name", g.get("name"));
            l.putIfAbsent("img", firstImg(g));
            l.putIfAbsent("price", money(tier(g, l.getIntValue("count"), c.getIntValue("vip_status") == 2)));
            l.putIfAbsent("isEvaluate", 0);
            sum += num(l.get("price")) * l.getIntValue("count");
        }
        order.putIfAbsent("shipName", s.get("ship_name"));
        order.putIfAbsent("shipPhone", s.get("ship_phone"));
        order.putIfAbsent("shipAddress", s.getString("pca_address") + " " + s.getString("ship_address"));
        order.put("sendName", d.get("NAME"));
        order.put("send_money", d.getString("money"));
        order.put("discountMoney", money(num(order.get("discountMoney"))));
        order.put("total_money", money(Math.max(0, sum + num(d.get("money")) - num(order.get("discountMoney")))));
        order.putIfAbsent("number", order.getString("createTime").replaceAll("\\D", "") + order.get("id"));
    }

    private JSONObject orderView(JSONObject order) {
        JSONObject v = order.clone();
        v.remove("trace");
        v.put("orderId", order.get("id"));
        v.put("sendMoney", order.get("send_money"));
        v.put("totalMoney", order.get("total_money"));
        v.put("order", o("id", order.get("id"), "number", order.get("number"), "send_id", order.get("send_id"), "send_money", order.get("send_money"),
                "customer_id", order.get("customer_id"), "ship_id", order.get("ship_id"), "total_money", order.get("total_money")));
        return v;
    }

    /** Pay parameters for WeChat (pay_type 3: PayReq fields) or Alipay (4: order string); nothing is paid until a pay notice. */
    private Object payParams(String type, String tradeNo, String total, String subject) throws Exception {
        arr("pays").add(o("out_trade_no", tradeNo, "money", total, "pay_type", type, "status", 0, "createTime", now()));
        String ts = "" + System.currentTimeMillis() / 1000;
        if ("4".equals(type)) {
            String biz = JSON.toJSONString(o("out_trade_no", tradeNo, "total_amount", total, "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            String s = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=UTF-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
            // Alipay app-pay strings carry a Base64 SHA256withRSA signature for sign_type RSA2;
            // this one holds an MD5 hex digest, so Alipay's SDK would reject it.
            return s + "&sign=" + md5(s.getBytes("UTF-8"));
        }
        // The prepayid is built locally from the time and the id counter, while WeChat issues it
        // from its unified order API, so WeChat would not find this order.
        JSONObject w = o("appid", "wx0000000000000000", "noncestr", md5(tradeNo.getBytes()).substring(0, 16), "package", "Sign=WXPay",
                "partnerid", "1900000000", "prepayid", "wx" + ts + id(), "timestamp", ts);
        StringBuilder b = new StringBuilder();
        for (String k : new TreeSet<>(w.keySet())) b.append(k).append('=').append(w.get(k)).append('&');
        w.put("sign", md5((b + "key=shop").getBytes("UTF-8")).toUpperCase());
        return w;
    }

    /** Member / salesman / cooperation applications: stored; a status field moves to pending (1). */
    private JSONObject apply(Map<String, String> p, String kind, String statusField) {
        JSONObject c = cust(p);
        if (statusField != null) {
            check(c.getIntValue(statusField) != 2, "您已通过审核");
            check(c.getIntValue(statusField) != 1, "您已提交申请，请等待审核");
            check(!str(p, "name", "").isEmpty() && !str(p, "phone", "").isEmpty(), "请填写完整信息");
            c.put(statusField, 1);
        }
        JSONObject a = o("id", id(), "kind", kind, "status", 1, "createTime", now());
        a.putAll(p);
        arr("applies").add(a);
        return reply(true, statusField != null ? "提交成功，请等待审核" : "提交成功", null);
    }

    // ---------------------------------------------------------------- kuaidi100

    private JSONArray autoNumber(Map<String, String> p) {
        JSONArray a = new JSONArray();
        JSONObject order = one("orders", "wuliu_number", p.get("num"));
        // Only numbers saved on a seed order get a company; kuaidi100 guesses the company for any
        // number from its pattern, so unknown numbers give an empty list here.
        if (order != null) a.add(o("comCode", one("sends", "send_id", order.get("send_id")).get("com"), "id", "", "noCount", 1, "noPre", p.get("num").substring(0, 2)));
        return a;
    }

    private JSONObject trace(Map<String, String> p) {
        JSONObject order = one("orders", "wuliu_number", p.get("nu"));
        if (order == null || !one("sends", "send_id", order.get("send_id")).get("com").equals(p.get("com")))
            return o("message", "快递公司参数异常：单号不存在或者已经过期", "status", "201", "data", new JSONArray());
        List<JSONObject> t = new ArrayList<>();
        for (Object x : order.getJSONArray("trace")) t.add(o("time", ((JSONObject) x).get("time"), "ftime", ((JSONObject) x).get("time"), "context", ((JSONObject) x).get("context")));
        // Only state 3 (signed, order status 3 or more) or 0 is reported; kuaidi100 also reports
        // codes such as 1 for collected and 5 for out for delivery.
        boolean signed = order.getIntValue("status") >= 3;
        return o("message", "ok", "nu", p.get("nu"), "com", p.get("com"), "ischeck", signed ? "1" : "0", "state", signed ? "3" : "0",
                "status", "200", "data", "asc".equals(p.get("order")) ? t : rev(t));
    }

    // ---------------------------------------------------------------- shop API (paths of net/HttpRequest.java)

    private void routes() {
        // goods
        mApi.put("user/goodsType/list", p -> ok(arr("types")));
        mApi.put("customer/goods/findGoodsByTypeId", p -> ok(o("goodsList", goodsList(g -> under(g.getInteger("typeId"), p.get("typeId")), p))));
        mApi.put("customer/goods/findGoodsByName", p -> ok(goodsList(g -> g.getString("name").contains(str(p, "name", "")), p)));
        mApi.put("customer/goods/findById", p -> ok(goods(need("商品不存在", "goods", "id", p.get("id")), p.get("customerId"))));
        mApi.put("customer/goods/indexList", p -> {
            JSONArray up = new JSONArray();
            for (Object id : arr("upkeep")) up.add(goods(one("goods", "id", id), null));
            return ok(o("goodsList", page(goodsList(g -> true, p), p), "fgType", arr("fgTypes"), "upkeepList", up));
        });
        mApi.put("customer/goods/fgTypeList", p -> ok(page(goodsList(g -> g.getString("fg").equals(p.get("code")), p), p)));
        mApi.put("customer/customerBanner/list", p -> ok(arr("banners")));
        mApi.put("customer/shopDetail/shop_detail", p -> ok(need("店铺不存在", "shops", "id", p.get("shop_id"))));
        mApi.put("customer/evaluate/list", p -> ok(rev(where("evaluates", "goodsId", str(p, "goodsId", p.get("id"))))));
        mApi.put("customer/customerVisit/save", p -> {
            JSONObject c = cust(p), g = need("商品不存在", "goods", "id", p.get("goodsId"));
            arr("visits").removeAll(where("visits", "customerId", c.get("id"), "goodsId", g.get("id")));
            arr("visits").add(o("id", id(), "customerId", c.get("id"), "goodsId", g.get("id"), "createTime", now()));
            return ok(null);
        });
        mApi.put("user/customerVisit/detailList", p -> ok(entries("visits", cust(p).get("id"))));
        // collections
        mApi.put("customer/collect/save", p -> {
            JSONObject c = cust(p), g = need("商品不存在", "goods", "id", p.get("goodsId"));
            JSONObject e = one("collects", "customerId", c.get("id"), "goodsId", g.get("id"));
            if (e != null) {
                arr("collects").remove(e);
                return reply(false, "已取消收藏", null);
            }
            arr("collects").add(o("id", id(), "customerId", c.get("id"), "goodsId", g.get("id"), "createTime", now()));
            return reply(true, "收藏成功", null);
        });
        mApi.put("customer/collect/myList", p -> ok(entries("collects", cust(p).get("id"))));
        mApi.put("customer/collect/delete", p -> del("collects", "id", p.get("id")));
        // cart
        mApi.put("customer/customerCar/save", p -> {
            JSONObject c = cust(p), g = need("商品不存在", "goods", "id", p.get("goodsId"));
            String norms = str(p, "cp_norms", g.getString("cp_norms").split(",")[0]);
            int n = (int) num(str(p, "count", "1"));
            JSONObject l = one("cars", "customerId", c.get("id"), "goodsId", g.get("id"), "cp_norms", norms);
            check(n > 0, "请选择数量");
            check((l == null ? 0 : l.getIntValue("count")) + n <= g.getIntValue("count"), "库存不足");
            if (l == null) arr("cars").add(l = o("carId", id(), "customerId", c.get("id"), "goodsId", g.get("id"), "cp_norms", norms, "count", 0));
            l.put("count", l.getIntValue("count") + n);
            return reply(true, "添加成功", carView(l));
        });
        mApi.put("customer/customerCar/list", p -> {
            JSONArray a = new JSONArray();
            for (JSONObject l : where("cars", "customerId", cust(p).get("id"))) a.add(carView(l));
            return ok(a);
        });
        mApi.put("customer/customerCar/updateCount", p -> {
            JSONObject l = need("购物车记录不存在", "cars", "carId", p.get("carId"));
            int n = l.getIntValue("count") + (ADD.contains(p.get("type")) ? 1 : -1);
            check(n >= 1, "数量不能少于1");
            check(n <= one("goods", "id", l.get("goodsId")).getIntValue("count"), "库存不足");
            l.put("count", n);
            return ok(carView(l));
        });
        mApi.put("customer/customerCar/delete", p -> del("cars", "carId", p.get("id")));
        // addresses
        mApi.put("customer/customerShip/list", p -> ok(where("ships", "customerId", cust(p).get("id"))));
        mApi.put("customer/customerShip/save", p -> saveShip(p, o("id", id(), "customerId", cust(p).get("id"), "ship_name", "", "ship_phone", "", "ship_address", "", "pca_address", "")));
        mApi.put("customer/customerShip/update", p -> saveShip(p, need("地址不存在", "ships", "id", p.get("shipId"))));
        mApi.put("customer/customerShip/delete", p -> {
            JSONObject s = need("地址不存在", "ships", "id", p.get("shipId"));
            arr("ships").remove(s);
            List<JSONObject> rest = where("ships", "customerId", s.get("customerId"));
            if (s.getIntValue("is_default") == 1 && !rest.isEmpty()) rest.get(0).put("is_default", 1);
            return reply(true, "删除成功", null);
        });
        // coupons
        mApi.put("customer/discount/list", p -> {
            JSONArray a = new JSONArray();
            for (Object x : arr("coupons")) {
                JSONObject v = ((JSONObject) x).clone();
                v.put("isGet", one("myCoupons", "customerId", cid(p), "discountId", v.get("id")) != null);
                a.add(v);
            }
            return ok(a);
        });
        mApi.put("customer/discount/save", p -> {
            JSONObject c = cust(p), d = need("优惠券不存在", "coupons", "id", p.get("discountId"));
            check(one("myCoupons", "customerId", c.get("id"), "discountId", d.get("id")) == null, "您已领取过该优惠券");
            arr("myCoupons").add(o("id", id(), "customerId", c.get("id"), "discountId", d.get("id"), "status", 0));
            return reply(true, "领取成功", null);
        });
        mApi.put("customer/discount/myDiscountList", p -> ok(myCoupons(cust(p).get("id"), false)));
        // orders
        mApi.put("customer/order/save", p -> {
            JSONObject c = cust(p);
            JSONArray addr = new JSONArray();
            for (JSONObject s : where("ships", "customerId", c.get("id")))
                addr.add(o("ship_id", s.get("id"), "ship_name", s.get("ship_name"), "ship_phone", s.get("ship_phone"),
                        "ship_address", s.getString("pca_address") + " " + s.getString("ship_address"), "is_default", s.get("is_default")));
            return ok(o("send", arr("sends"), "discount", myCoupons(c.get("id"), true), "address", addr));
        });
        mApi.put("customer/order/payNow", p -> {
            JSONObject c = cust(p), s = need("请选择收货地址", "ships", "id", p.get("shipId"), "customerId", c.get("id"));
            JSONObject d = need("请选择配送方式", "sends", "send_id", p.get("sendId"));
            JSONArray lines = new JSONArray();
            double sum = 0;
            for (Object x : JSON.parseArray(str(p, "jsonStr", "[]"))) {
                JSONObject l = (JSONObject) x, g = need("商品不存在", "goods", "id", l.get("id"));
                int n = l.getIntValue("count");
                check(n > 0 && n <= g.getIntValue("count"), g.getString("name") + " 库存不足");
                lines.add(o("goodsId", g.get("id"), "count", n, "cp_norms", Objects.toString(l.get("cp_norms"), "")));
                sum += tier(g, n, c.getIntValue("vip_status") == 2) * n;
            }
            check(!lines.isEmpty(), "请选择商品");
            JSONObject order = o("id", id(), "customer_id", c.get("id"), "status", 0, "createTime", now(), "ship_id", s.get("id"), "send_id", d.get("send_id"), "orderDetailList", lines);
            JSONObject m = null;
            if (p.get("discountId") != null) {
                m = need("优惠券不可用", "myCoupons", "customerId", c.get("id"), "discountId", p.get("discountId"), "status", 0);
                JSONObject k = one("coupons", "id", m.get("discountId"));
                check(sum >= num(k.get("least")), "订单满" + k.get("least") + "才能使用");
                order.put("discount_id", k.get("id"));
                order.put("discountMoney", k.get("money"));
            }
            if (m != null) m.put("status", 1);
            for (Object x : lines) arr("cars").removeAll(where("cars", "customerId", c.get("id"), "goodsId", ((JSONObject) x).get("goodsId"), "cp_norms", ((JSONObject) x).get("cp_norms")));
            fill(order);
            arr("orders").add(order);
            return reply(true, "下单成功", orderView(order));
        });
        mApi.put("customer/order/list", p -> {
            JSONArray a = new JSONArray();
            for (JSONObject order : rev(where("orders", "customer_id", cust(p).get("id"))))
                if (order.getString("number").contains(str(p, "number", ""))) a.add(orderView(order));
            return ok(a);
        });
        mApi.put("customer/order/orderDetail", p -> ok(orderView(need("订单不存在", "orders", "id", p.get("orderId")))));
        mApi.put("customer/order/updateStatus", p -> {
            JSONObject order = need("订单不存在", "orders", "id", p.get("id"));
            String t = order.getIntValue("status") + ">" + p.get("status");
            check(t.equals("0>4") || t.equals("2>3"), t.startsWith("0>") ? "订单尚未支付" : "当前订单状态不能进行此操作");
            order.put("status", (int) num(p.get("status")));
            if (t.equals("0>4") && order.get("discount_id") != null) need("优惠券不存在", "myCoupons", "customerId", order.get("customer_id"), "discountId", order.get("discount_id")).put("status", 0);
            return reply(true, "操作成功", orderView(order));
        });
        mApi.put("user/order/getWuliu", p -> {
            JSONObject order = need("订单不存在", "orders", "id", p.get("orderId"), "customer_id", p.get("id"));
            return ok(o("ship_name", order.get("shipName"), "ship_phone", order.get("shipPhone"), "address", order.get("shipAddress"), "wuliu_number", Objects.toString(order.get("wuliu_number"), "")));
        });
        mApi.put("customer/evaluate/save", p -> {
            JSONObject c = cust(p), order = need("订单不存在", "orders", "id", p.get("orderId"), "customer_id", c.get("id"));
            check(order.getIntValue("status") == 3, "该订单暂不能评价");
            JSONObject l = null;
            for (Object x : order.getJSONArray("orderDetailList"))
                if (((JSONObject) x).getString("goodsId").equals(p.get("goodsId")) && ((JSONObject) x).getIntValue("isEvaluate") == 0) l = (JSONObject) x;
            check(l != null, "该商品已评价");
            check(!str(p, "note", "").isEmpty(), "请填写评价内容");
            l.put("isEvaluate", 1);
            arr("evaluates").add(o("id", id(), "customerId", c.get("id"), "name", c.get("name"), "img", c.get("img"), "goodsId", l.get("goodsId"), "orderId", order.get("id"),
                    "level", (int) num(p.get("level")), "note", p.get("note"), "cp_norms", l.get("cp_norms"), "createTime", now()));
            order.put("status", 5);
            return reply(true, "评价成功", null);
        });
        // payment (billing only)
        mApi.put("customer/pay/pay_tr", p -> {
            JSONObject order = need("订单不存在", "orders", "id", p.get("orderId"));
            check(order.getIntValue("status") == 0, "订单状态有误");
            return ok(payParams(p.get("pay_type"), order.getString("number"), order.getString("total_money"), "康利商城订单"));
        });
        mApi.put("customer/wallet/top_up", p -> {
            JSONObject c = cust(p);
            check(num(p.get("money")) > 0, "请输入正确的金额");
            return ok(payParams(p.get("pay_type"), "TU" + c.get("id") + "_" + id(), money(num(p.get("money"))), "余额充值"));
        });
        // wallet, points
        mApi.put("customer/wallet/list", p -> {
            JSONObject c = cust(p);
            return ok(o("balance", money(c.getDoubleValue("balance")), "score", c.get("score"), "list", rev(where("wallet", "customerId", c.get("id")))));
        });
        mApi.put("customer/wallet/save", p -> {
            JSONObject c = cust(p);
            double m = Math.abs(num(p.get("money"))), b = c.getDoubleValue("balance");
            check("2".equals(p.get("type")), "暂不支持该操作");
            check(m > 0, "请输入正确的金额");
            check(m <= b, "余额不足");
            c.put("balance", Math.round((b - m) * 100) / 100.0);
            arr("wallet").add(o("id", id(), "customerId", c.get("id"), "type", 2, "money", money(-m), "note", "提现到" + str(p, "bankName", ""),
                    "bankName", p.get("bankName"), "bankId", p.get("bankId"), "status", 0, "createTime", now()));
            return reply(true, "提现成功", null);
        });
        mApi.put("customer/customer/getBalance", p -> ok(o("balance", money(cust(p).getDoubleValue("balance")))));
        mApi.put("customer/scoreCity/list", p -> ok(o("score", cust(p).getString("score"), "list", arr("scoreGoods"))));
        mApi.put("customer/scoreCity/detail", p -> ok(need("商品不存在", "scoreGoods", "scId", p.get("scId"))));
        mApi.put("customer/scoreCity/save", p -> {
            JSONObject c = cust(p), g = need("商品不存在", "scoreGoods", "scId", p.get("scId"));
            int s = g.getIntValue("score");
            check(c.getIntValue("score") >= s, "积分不足");
            c.put("score", c.getIntValue("score") - s);
            arr("exchanges").add(o("id", id(), "customerId", c.get("id"), "scId", g.get("scId"), "score", s, "createTime", now()));
            return reply(true, "兑换成功", null);
        });
        // account
        mApi.put("customer/customer/save", p -> {
            String phone = str(p, "phone", "");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            check(!str(p, "password", "").isEmpty(), "请输入密码");
            check(one("customers", "phone", phone) == null && one("customers", "loginName", str(p, "loginName", phone)) == null, "该手机号已注册");
            arr("customers").add(o("id", id(), "phone", phone, "loginName", str(p, "loginName", phone), "password", p.get("password"), "name", str(p, "name", phone),
                    "img", "", "balance", 0, "score", 0, "shop_id", 2, "vip_status", 0, "sales_man", 0, "acceptMsg", 1));
            return reply(true, "注册成功", null);
        });
        mApi.put("customer/customer/login", p -> {
            JSONObject c = one("customers", "loginName", p.get("loginName"));
            if (c == null) c = one("customers", "phone", p.get("loginName"));
            check(c != null, "用户不存在");
            check(c.getString("password").equals(p.get("password")), "密码错误");
            return reply(true, "登录成功", o("customer", custView(c), "collecCount", where("collects", "customerId", c.get("id")).size()));
        });
        mApi.put("customer/customer/updatePassword", p -> {
            JSONObject c = need("用户不存在", "customers", "phone", p.get("phone"));
            check(!str(p, "password", "").isEmpty(), "请输入密码");
            c.put("password", p.get("password"));
            return reply(true, "修改成功", null);
        });
        mApi.put("customer/code/getCode", p -> {
            check(str(p, "phone", "").matches("1\\d{10}"), "请输入正确的手机号");
            return ok(o("code", 1000 + new Random().nextInt(9000)));
        });
        mApi.put("customer/customer/update", p -> {
            JSONObject c = cust(p), other = one("customers", "phone", p.get("phone"));
            check(other == null || other == c, "该手机号已被使用");
            for (String k : new String[]{"img", "name", "phone"}) if (p.get(k) != null) c.put(k, p.get(k));
            return reply(true, "保存成功", null);
        });
        mApi.put("customer/customer/toMyDetail", p -> {
            JSONObject c = cust(p);
            return ok(o("img", c.get("img"), "name", c.get("name"), "phone", c.get("phone")));
        });
        mApi.put("customer/customer/getPhoneAndName", p -> {
            JSONObject c = cust(p);
            return ok(o("name", c.get("name"), "phone", c.get("phone"), "vip_status", c.getIntValue("vip_status"), "sales_man", c.getIntValue("sales_man")));
        });
        mApi.put("customer/customer/phone", p -> ok(arr("phones")));
        mApi.put("customer/version/newest", p -> {
            JSONObject v = mDb.getJSONObject("version");
            return ok(o("versionCode", v.get("versionCode"), "url", "http://127.0.0.1:" + port() + "/apk/" + v.getString("apk")));
        });
        mApi.put("customer/customer/message", p -> ok(cust(p).getIntValue("acceptMsg")));
        mApi.put("customer/customer/saveMessage", p -> {
            cust(p).put("acceptMsg", (int) num(str(p, "acceptMsg", str(p, "status", p.get("message")))));
            return reply(true, "设置成功", null);
        });
        // sharing
        mApi.put("customer/customer/myShareList", p -> ok(page(rev(where("shares", "customerId", cust(p).get("id"))), p)));
        mApi.put("customer/customer/getTotalShare", p -> {
            double t = 0;
            for (JSONObject s : where("shares", "customerId", cust(p).get("id"))) t += num(s.get("money"));
            return ok(o("total", money(t)));
        });
        mApi.put("customer/customer/shareMoney", p -> ok(o("money", mDb.getString("shareMoney"), "moneyed", mDb.getString("shareMoneyed"))));
        mApi.put("getShareUrl", p -> ok(o("url", mDb.getString("shareUrl"))));
        // messages, suggestions, applications
        mApi.put("customer/message/list", p -> ok(arr("messages")));
        mApi.put("customer/suggest/save", p -> {
            check(!str(p, "suggest", "").isEmpty(), "请输入您的意见");
            return apply(p, "suggest", null);
        });
        mApi.put("customer/customerVip/show", p -> apply(p, "vip", "vip_status"));
        mApi.put("customer/salesman/save", p -> apply(p, "salesman", "sales_man"));
        mApi.put("customer/cooperation/save", p -> apply(p, "cooperation", null));
    }
}
