// Stands in for the app's server (http://203.0.113.1:8080/msa/... and http://203.0.113.10:8080/msa/..., one data store
// behind both): a small working server on 127.0.0.1. Its catalogue comes from stubs/server/seed.txt, its pictures from
// stubs/server/pictures/. Start: java stubs/server/com/bradarel/pangao/stub/StubServer.java [port]  (default 8080),
// then run the app with -Dpangao.server=http://127.0.0.1:<port>. Tests: StubServer.start(0), url(), stop().
package com.bradarel.pangao.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {

    private static final long DAY = 24L * 3600 * 1000;
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final Store store;
    private final File dir;
    private final HttpServer http;
    private final Random random = new Random();

    private StubServer(File dir, int port) throws IOException {
        this.dir = dir;
        store = new Store(new File(dir, "seed.txt"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/msa/", this);
        http.start();
    }

    /** Starts a server with a fresh store on port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        String dir = System.getProperty("stub.dir");
        String source = System.getProperty("jdk.launcher.sourcefile");
        if (dir == null && source != null) {
            File f = new File(source).getAbsoluteFile();
            for (int i = 0; i < 5; i++) {
                f = f.getParentFile();
            }
            dir = f.getPath();
        }
        return new StubServer(new File(dir == null ? "stubs/server" : dir), port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url() + "/msa/ (seed " + server.dir.getAbsolutePath()
                + "); run the app with -Dpangao.server=" + server.url());
    }

    /** "http://127.0.0.1:port", the value of the app's pangao.server property. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sendNoteCode.do handed out for phone, or null. */
    public String code(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Everything the server keeps; records are maps with the field names of the protocol. */
    public static class Store {
        /** Registered users by accountNumber: loginPwd and the profile fields finUser.do returns. */
        public final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
        /** Last SMS code by phone. */
        public final Map<String, String> codes = new HashMap<String, String>();
        public final Set<String> shareUids = new LinkedHashSet<String>();
        public final List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
        /** Cart lines: accountNumber, giId, bgNum. */
        public final List<Map<String, Object>> cart = new ArrayList<Map<String, Object>>();
        /** Orders: the addOrderDetail.do form plus moId, orderState, favorable, orderDate. */
        public final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
        public final List<Map<String, Object>> addresses = new ArrayList<Map<String, Object>>();
        /** Reviews: giId, loginId, starNum, evaluateContent, pictureName (list), evaluateDate. */
        public final List<Map<String, Object>> reviews = new ArrayList<Map<String, Object>>();
        /** Invoice settings by accountNumber ("" when none is sent, which is always). */
        public final Map<String, Map<String, Object>> invoices = new HashMap<String, Map<String, Object>>();
        /** Uploaded files by picture name (served at /msa/pictures/name). */
        public final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
        /** Catalogue sections of seed.txt: goods, goodsPictures, posters, carousels, news, devices. */
        public final Map<String, List<Map<String, Object>>> seed = new HashMap<String, List<Map<String, Object>>>();
        /** What rebate.do answers (10 = no discount). */
        public double rebate = 10;
        private int ids;

        Store(File seedFile) throws IOException {
            List<Map<String, Object>> rows = null;
            String[] keys = null;
            for (String line : Files.readAllLines(seedFile.toPath(), StandardCharsets.UTF_8)) {
                if (line.startsWith("## ")) {
                    String[] head = line.substring(3).split(" ", 2);
                    keys = head[1].split("\\|");
                    rows = new ArrayList<Map<String, Object>>();
                    seed.put(head[0], rows);
                } else if (!line.startsWith("#") && line.trim().length() > 0) {
                    String[] values = line.split("\\|", -1);
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    for (int i = 0; i < keys.length; i++) {
                        row.put(keys[i], values[i]);
                    }
                    rows.add(row);
                }
            }
        }

        public List<Map<String, Object>> rows(String section) {
            List<Map<String, Object>> rows = seed.get(section);
            return rows == null ? new ArrayList<Map<String, Object>>() : rows;
        }

        public Map<String, Object> goods(String giId) {
            return first(rows("goods"), "giId", giId);
        }

        String upload(String fileName, byte[] content) {
            int dot = fileName.lastIndexOf('.');
            String name = "up" + (++ids) + (dot < 0 ? ".png" : fileName.substring(dot));
            uploads.put(name, content);
            return "pictures/" + name;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/msa/".length());
        byte[] body = readAll(ex.getRequestBody());
        int status = 200;
        Object answer;
        synchronized (store) {
            if (path.startsWith("pictures/")) {
                String name = path.substring("pictures/".length());
                byte[] picture = store.uploads.get(name);
                File file = new File(dir, "pictures/" + name);
                if (picture == null && !name.contains("/") && file.isFile()) {
                    picture = readAll(new FileInputStream(file));
                }
                if (picture != null) {
                    ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
                    send(ex, 200, picture);
                    return;
                }
            }
            try {
                Map<String, String> p = new HashMap<String, String>();
                List<String> files = new ArrayList<String>();
                parse(ex.getRequestHeaders().getFirst("Content-Type"), body, p, files);
                answer = answer(path, p, files);
                if (answer == null) {
                    status = 404;
                    answer = obj("statusCode", "1404", "msg", "no such path: /msa/" + path);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = obj("statusCode", "1500", "msg", String.valueOf(e));
            }
        }
        StringBuilder json = new StringBuilder();
        json(json, answer, "http://" + ex.getRequestHeaders().getFirst("Host") + "/msa/");
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, status, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> answer(String path, Map<String, String> p, List<String> files) {
        String acc = p.get("accountNumber");
        Map<String, Object> user = acc == null ? null : store.users.get(acc);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        switch (path) {
            // ---- userInfo
            case "userInfo/sendNoteCode.do": {
                String code = String.valueOf(100000 + random.nextInt(900000));
                store.codes.put(acc, code);
                return obj("statusCode", "1001", "msg", "验证码已发送", "code", code);
            }
            case "userInfo/register.do":
                if (user != null) {
                    return obj("statusCode", "1012", "msg", "该手机号已注册");
                }
                if (!store.codes.containsKey(acc)) {
                    return obj("statusCode", "1013", "msg", "请先获取验证码");
                }
                store.users.put(acc, obj("accountNumber", acc, "loginPwd", p.get("loginPwd"), "nickname", "",
                        "headPortrait", "", "sex", "", "birthday", time("yyyy-MM-dd", "1990-01-01"), "height", "",
                        "weight", "", "userArea", ""));
                return obj("statusCode", "1011", "msg", "注册成功");
            case "userInfo/login.do":
                if (user != null && user.get("loginPwd").equals(p.get("loginPwd"))) {
                    return obj("statusCode", "1001", "msg", "登录成功");
                }
                return obj("statusCode", "1002", "msg", "账号或密码错误");
            case "userInfo/update.do":
                if (user == null) {
                    return obj("statusCode", "1015", "msg", "该手机号未注册");
                }
                if (!store.codes.containsKey(acc)) {
                    return obj("statusCode", "1013", "msg", "请先获取验证码");
                }
                user.put("loginPwd", p.get("newPwd"));
                return obj("statusCode", "1014", "msg", "密码修改成功");
            case "userInfo/shareLogin.do":
                store.shareUids.add(p.get("shareUid"));
                return obj("statusCode", "1001", "msg", "登录成功");
            case "userInfo/finUser.do": {
                if (user == null) {
                    return obj("statusCode", 1002, "msg", "用户不存在");
                }
                Map<String, Object> profile = new LinkedHashMap<String, Object>(user);
                profile.remove("loginPwd");
                return obj("statusCode", 1001, "msg", "查询成功", "data", profile);
            }
            case "userInfo/upload.do":
                if (user == null) {
                    return obj("statusCode", 1002, "msg", "用户不存在");
                }
                for (String key : new String[]{"nickname", "sex", "height", "weight", "userArea"}) {
                    if (p.containsKey(key)) {
                        user.put(key, p.get(key));
                    }
                }
                if (p.containsKey("birthday")) {
                    user.put("birthday", time("yyyy-MM-dd", p.get("birthday")));
                }
                if (!files.isEmpty()) {
                    user.put("headPortrait", files.get(0));
                }
                return obj("statusCode", 1032, "msg", "修改成功");

            // ---- deviceInfo (no user is sent: the results are shared)
            case "deviceInfo/listDevice.do":
                return obj("statusCode", "1001", "msg", "查询成功", "data", store.rows("devices"));
            case "deviceInfo/saveResult.do": {
                Map<String, Object> result = obj("mrId", String.valueOf(++store.ids),
                        "mrDate", String.valueOf(time("yyyy-MM-dd HH:mm:ss", p.get("mrDate"))));
                for (String key : new String[]{"deviceModel", "heartRate", "highPressure", "lowTension", "mrUrl",
                        "pulseWave", "standard", "state4"}) {
                    result.put(key, p.get(key));
                }
                store.results.add(result);
                return obj("statusCode", "1021", "msg", "保存成功");
            }
            case "deviceInfo/listTable.do": {
                List<Map<String, Object>> rows = newestFirst(store.results);
                int from = Math.min(8 * (Math.max(1, Integer.parseInt(p.get("indexPage"))) - 1), rows.size());
                return obj("statusCode", "1001", "msg", "查询成功", "countPage", String.valueOf((rows.size() + 7) / 8),
                        "data", rows.subList(from, Math.min(from + 8, rows.size())));
            }
            case "deviceInfo/countResult.do": {
                int type = Integer.parseInt(p.get("countType"));
                long since = now - new long[]{0, 0, 7 * DAY, 30 * DAY, 365 * DAY}[type];
                for (Map<String, Object> result : newestFirst(store.results)) {
                    if (type == 1 ? data.size() < 7 : Long.parseLong((String) result.get("mrDate")) >= since) {
                        data.add(0, result);
                    }
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", data);
            }
            case "deviceInfo/removeResult.do":
                store.results.remove(first(store.results, "mrId", p.get("mrId")));
                return obj("statusCode", "1034", "msg", "删除成功");

            // ---- catalogue
            case "posterPicture/list.do":
                return obj("statusCode", "1001", "msg", "查询成功",
                        "data", where(store.rows("posters"), "pictureType", p.get("pictureType")));
            case "information/listCarousel.do":
                return obj("statusCode", "1001", "msg", "查询成功", "countPage", "1",
                        "data", where(store.rows("carousels"), "infomationType", p.get("infomationType")));
            case "information/listInformation.do":
                for (Map<String, Object> news : where(store.rows("news"), "infomationType", p.get("infomationType"))) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>(news);
                    item.put("informationCarousels", new ArrayList<Object>());
                    data.add(item);
                }
                return obj("statusCode", "1001", "msg", "查询成功", "countPage", "1", "data", data);
            case "goodsInfo/list.do":
                return obj("statusCode", "1001", "msg", "查询成功",
                        "data", where(store.rows("goods"), "giType", p.get("giType")));
            case "goodsInfo/seekGood.do":
                for (Map<String, Object> goods : store.rows("goods")) {
                    if (((String) goods.get("giName")).contains(p.get("giName"))) {
                        data.add(goods);
                    }
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", data);
            case "goodsInfo/listPicDet.do":
                return obj("statusCode", "1001", "msg", "查询成功",
                        "data", where(store.rows("goodsPictures"), "giId", p.get("giId")));
            case "goodsInfo/findGodDet.do": {
                Map<String, Object> goods = store.goods(p.get("giId"));
                if (goods == null) {
                    return obj("statusCode", "1002", "msg", "商品不存在");
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", goods);
            }

            // ---- reviews
            case "goodsInfo/saveEval.do":
                store.reviews.add(obj("giId", p.get("giId"), "loginId", p.get("loginId"),
                        "starNum", Integer.parseInt(p.get("starNum")), "evaluateContent",
                        p.containsKey("evaluateContent") ? p.get("evaluateContent") : "", "pictureName", files,
                        "evaluateDate", now));
                return obj("statusCode", 1021, "msg", "评价成功");
            case "goodsInfo/listEvalu.do":
                for (Map<String, Object> review : where(store.reviews, "giId", p.get("giId"))) {
                    String login = (String) review.get("loginId");
                    Map<String, Object> reviewer = store.users.get(login);
                    Object buyDate = review.get("evaluateDate");
                    for (Map<String, Object> order : where(store.orders, "accountNumber", login)) {
                        for (String[] line : lines(order)) {
                            if (line[0].equals(review.get("giId"))) {
                                buyDate = order.get("orderDate");
                            }
                        }
                    }
                    String name = reviewer == null ? "" : (String) reviewer.get("nickname");
                    data.add(0, obj("starNum", review.get("starNum"), "evaluateName", name.isEmpty() ? login : name,
                            "evaluateContent", review.get("evaluateContent"), "pictureName", review.get("pictureName"),
                            "buyDate", buyDate, "evaluateDate", review.get("evaluateDate"),
                            "evaluatePortrait", reviewer == null ? "" : reviewer.get("headPortrait")));
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", data);

            // ---- cart
            case "orderForm/addBuyGoods.do": {
                Map<String, Object> line = cartLine(acc, p.get("giId"));
                int n = Integer.parseInt(p.get("bgNum"));
                if (line == null) {
                    store.cart.add(obj("accountNumber", acc, "giId", p.get("giId"), "bgNum", n));
                } else {
                    line.put("bgNum", (Integer) line.get("bgNum") + n);
                }
                return obj("statusCode", "1021", "msg", "加入购物车成功");
            }
            case "orderForm/listBuyGood.do":
                for (Map<String, Object> line : where(store.cart, "accountNumber", acc)) {
                    Map<String, Object> goods = store.goods((String) line.get("giId"));
                    data.add(obj("bgNum", line.get("bgNum"), "giUrl", goods.get("giUrl"), "giId", line.get("giId"),
                            "giPrice", Double.valueOf((String) goods.get("giPrice")), "giName", goods.get("giName")));
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", data);
            case "orderForm/removeBuyGoods.do":
                store.cart.remove(cartLine(acc, p.get("giId")));
                return obj("statusCode", "1034", "msg", "删除成功");

            // ---- orders
            case "orderForm/rebate.do":
                return obj("statusCode", "1001", "msg", "查询成功", "data", store.rebate);
            case "orderForm/createOrder.do":
                return obj("statusCode", "1001", "msg", "创建成功",
                        "orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++store.ids));
            case "orderForm/addOrderDetail.do": {
                Map<String, Object> order = new LinkedHashMap<String, Object>(p);
                double sum = 0;
                for (String[] line : lines(order)) {
                    sum += Integer.parseInt(line[1]) * Double.parseDouble((String) store.goods(line[0]).get("giPrice"));
                }
                double rebate = p.containsKey("rebateCount") ? Double.parseDouble(p.get("rebateCount")) : 10;
                order.put("moId", String.valueOf(++store.ids));
                order.put("orderState", 1);
                order.put("favorable", String.valueOf(sum * (10 - rebate) / 10));
                order.put("orderDate", now);
                store.orders.add(order);
                return obj("statusCode", "1021", "msg", "下单成功");
            }
            case "orderForm/listOrderDetail.do":
                for (Map<String, Object> order : where(store.orders, "accountNumber", acc)) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>(order);
                    List<Object> views = new ArrayList<Object>();
                    for (String[] line : lines(order)) {
                        Map<String, Object> goods = store.goods(line[0]);
                        views.add(obj("bgNum", line[1], "giId", line[0], "giName", goods.get("giName"),
                                "giPrice", Double.valueOf((String) goods.get("giPrice")), "giUrl", goods.get("giUrl")));
                    }
                    item.put("goodViews", views);
                    data.add(0, item);
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", data);
            case "orderForm/updateState.do": {
                Map<String, Object> order = first(store.orders, "orderNumber", p.get("orderNumber"));
                if (order == null) {
                    return obj("statusCode", 1035, "msg", "订单不存在");
                }
                order.put("orderState", Integer.parseInt(p.get("orderState")));
                for (String key : new String[]{"rgGround", "isEvaluate"}) {
                    if (p.containsKey(key)) {
                        order.put(key, p.get(key));
                    }
                }
                return obj("statusCode", 1032, "msg", "修改成功");
            }
            case "orderForm/removeOrderDetail.do":
                if (!store.orders.remove(first(store.orders, "orderNumber", p.get("orderNumber")))) {
                    return obj("statusCode", 1035, "msg", "订单不存在");
                }
                return obj("statusCode", 1034, "msg", "删除成功");

            // ---- consignee addresses (state3 "0" = the account's one default, "1" = not default)
            case "orderForm/addConsig.do": {
                Map<String, Object> address = obj("consigneeId", ++store.ids, "accountNumber", acc);
                store.addresses.add(address);
                setAddress(address, p);
                return obj("statusCode", 1021, "msg", "添加成功");
            }
            case "orderForm/updateConsig.do": {
                Map<String, Object> address = first(store.addresses, "consigneeId", p.get("consigneeId"));
                if (address == null) {
                    return obj("statusCode", 1033, "msg", "该地址已删除");
                }
                setAddress(address, p);
                return obj("statusCode", 1032, "msg", "修改成功");
            }
            case "orderForm/listConsig.do":
                data = where(store.addresses, "accountNumber", acc);
                if (data.isEmpty()) {
                    return obj("statusCode", "1034", "msg", "该用户没有地址", "data", data);
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", data);
            case "orderForm/findConsig.do": {
                Map<String, Object> address = first(store.addresses, "consigneeId", p.get("consigneeId"));
                if (address == null) {
                    return obj("statusCode", 1033, "msg", "该地址已删除");
                }
                return obj("statusCode", 1001, "msg", "查询成功", "data", address);
            }
            case "orderForm/removeConsig.do":
                store.addresses.remove(first(store.addresses, "consigneeId", p.get("consigneeId")));
                return obj("statusCode", 1034, "msg", "删除成功");

            // ---- invoices
            case "orderForm/findInvo.do": {
                Map<String, Object> invoice = store.invoices.get(acc == null ? "" : acc);
                if (invoice == null) {
                    return obj("statusCode", "1002", "msg", "暂无发票信息");
                }
                return obj("statusCode", "1001", "msg", "查询成功", "data", invoice);
            }
            case "orderForm/addInvo.do":
                store.invoices.put(acc == null ? "" : acc, obj("accountNumber", acc == null ? "" : acc,
                        "companyName", p.get("companyName"), "invoiceContent", p.get("invoiceContent"),
                        "invoiceId", ++store.ids, "invoiceRise", p.get("invoiceRise"),
                        "invoiceState", Integer.parseInt(p.get("invoiceState")), "invoiceType", p.get("invoiceType")));
                return obj("statusCode", "1021", "msg", "保存成功");
            case "orderForm/updateInvo.do": {
                Map<String, Object> invoice = store.invoices.get(acc == null ? "" : acc);
                if (invoice == null) {
                    return obj("statusCode", "1002", "msg", "暂无发票信息");
                }
                invoice.put("invoiceRise", p.get("invoiceRise"));
                invoice.put("companyName", p.get("companyName"));
                invoice.put("invoiceState", Integer.parseInt(p.get("invoiceState")));
                return obj("statusCode", "1032", "msg", "修改成功");
            }
            default:
                return null;
        }
    }

    private void setAddress(Map<String, Object> address, Map<String, String> p) {
        for (String key : new String[]{"consigneeName", "consigneePhone", "region", "fullAddress", "state3"}) {
            address.put(key, p.get(key));
        }
        if ("0".equals(address.get("state3"))) {
            for (Map<String, Object> other : where(store.addresses, "accountNumber", (String) address.get("accountNumber"))) {
                if (other != address) {
                    other.put("state3", "1");
                }
            }
        }
    }

    private Map<String, Object> cartLine(String acc, String giId) {
        for (Map<String, Object> line : where(store.cart, "accountNumber", acc)) {
            if (line.get("giId").equals(giId)) {
                return line;
            }
        }
        return null;
    }

    /** The "giId,bgNum" pairs of an order's goodsFormat ("12,2-15,1"). */
    private static List<String[]> lines(Map<String, Object> order) {
        List<String[]> lines = new ArrayList<String[]>();
        for (String line : String.valueOf(order.get("goodsFormat")).split("-")) {
            if (line.contains(",")) {
                lines.add(line.split(","));
            }
        }
        return lines;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> results) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(results);
        Collections.reverse(rows);
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(Long.parseLong((String) b.get("mrDate")), Long.parseLong((String) a.get("mrDate")));
            }
        });
        return rows;
    }

    /** Rows whose key equals value (all rows when value is null). */
    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            if (value == null || value.equals(String.valueOf(row.get(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> found = where(rows, key, value == null ? "" : value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Epoch milliseconds of text in format (phone's zone = this JVM's), now when absent or unreadable. */
    private static long time(String format, String text) {
        Date date = text == null ? null : new SimpleDateFormat(format).parse(text, new ParsePosition(0));
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Form (urlencoded, UTF-8) or multipart body into p; multipart file parts are stored as uploads, names into files. */
    private void parse(String type, byte[] body, Map<String, String> p, List<String> files) {
        if (type != null && type.startsWith("multipart/")) {
            byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0 && body[at + delimiter.length] != '-') {
                int head = at + delimiter.length + 2;
                int content = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), head) + 4;
                int next = indexOf(body, delimiter, content);
                String headers = new String(body, head, content - head, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(body, content, next - 2);
                Matcher name = NAME.matcher(headers);
                Matcher fileName = FILENAME.matcher(headers);
                if (fileName.find()) {
                    files.add(store.upload(fileName.group(1), value));
                } else if (name.find()) {
                    p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
                at = next;
            }
            return;
        }
        try {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    /** Writes v as JSON; text starting with "pictures/" becomes a full URL under base. */
    private static void json(StringBuilder out, Object v, String base) {
        if (v instanceof Map) {
            out.append('{');
            String comma = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.append(comma);
                json(out, String.valueOf(e.getKey()), "");
                out.append(':');
                json(out, e.getValue(), base);
                comma = ",";
            }
            out.append('}');
        } else if (v instanceof List) {
            out.append('[');
            String comma = "";
            for (Object item : (List<?>) v) {
                out.append(comma);
                json(out, item, base);
                comma = ",";
            }
            out.append(']');
        } else if (v == null || v instanceof Number || v instanceof Boolean) {
            out.append(v);
        } else {
            String s = v.toString();
            if (!base.isEmpty() && s.startsWith("pictures/")) {
                s = base + s;
            }
            out.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
