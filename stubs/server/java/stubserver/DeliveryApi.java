// Part of the stand-in server: the delivery module's endpoints, on stubs/server/seed/delivery.json.
// Routes carry stops (a store of store.json, status 1 waiting / 2 completed) and each stop its sale orders
// and their lines. Completing a stop stores its rejections on the lines, which then show in the returns list
// and the rejected quantities and lower what the stop owes; a payment is checked against what the chosen
// stops owe and booked on them. Photos: an upload token, Qiniu's form upload (token, key, file) and the
// stored images under /images/<key>.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DeliveryApi {
    private DeliveryApi() {}

    static void register(StubServer s) {
        Map<String, byte[]> images = new HashMap<>();
        s.route("POST", "/api/DeliveryStaff/store-delivery-info", req -> {
            int gid = driver(req, req.intParam("delivery_staff_id", 0));
            int status = req.intParam("type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject[] rs : stops(s, gid)) if (rs[1].get("status").getAsInt() == status) out.add(item(s, rs[0], rs[1]));
            return StubServer.list(out, out.size());
        });
        s.route("POST", "/api/DeliveryStaff/get-delivery-details", req -> {
            req.auth();
            JsonObject[] rs = stop(s, req.intParam("stock_out_route_id", 0), req.intParam("customer_address_id", 0));
            return details(s, rs[0], rs[1]);
        });
        s.route("POST", "/api/DeliveryStaff/delivery-complete", req -> {
            Sessions.Principal p = req.auth();
            JsonObject[] rs = stop(s, req.intParam("stock_out_route_id", 0), req.intParam("customer_address_id", 0));
            if (!p.isDriver() || !p.id.equals(rs[0].get("delivery_staff_id").getAsString())) throw new StubServer.Fail("不是您的送货单");
            if (req.param("lng", "").isEmpty() || req.param("lag", "").isEmpty()) throw new StubServer.Fail("缺少定位信息");
            JsonArray returns = new JsonParser().parse(req.param("return_order", "[]")).getAsJsonArray();
            for (JsonElement e : returns) reject(rs[1], e.getAsJsonObject());
            rs[1].addProperty("status", 2);
            rs[1].addProperty("store_distance", Double.parseDouble(req.param("store_distance", "0")));
            return null;
        });
        s.route("POST", "/api/DeliveryStaff/get-store-reject-qty-std", req -> {
            req.auth();
            int qty = 0;
            for (JsonObject[] rs : chosen(s, req.intParam("stock_out_route_id", 0), req.param("customer_address_ids", ""), req.param("sales_order_ids", "")))
                for (JsonObject line : lines(rs[1])) qty += line.get("return_qty_std").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("reject_qty_std", qty);
            return out;
        });
        s.route("POST", "/api/DeliveryStaff/get-reject-and-not-stock-in-product-list", req -> {
            int gid = driver(req, req.intParam("delivery_staff_id", 0));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject[] rs : stops(s, gid))
                if (rs[1].get("status").getAsInt() == 2) for (JsonObject order : each(rs[1].getAsJsonArray("orders")))
                    for (JsonObject line : each(order.getAsJsonArray("lines"))) {
                        JsonObject ro = line.has("return_order") ? line.getAsJsonObject("return_order") : null;
                        boolean std = line.get("is_std").getAsInt() == 1;
                        double qty = line.get("return_qty").getAsDouble();
                        if (ro != null && ro.get("is_stock_in").getAsInt() == 1 || line.get("return_qty_std").getAsInt() == 0 && qty == 0) continue;
                        groups.computeIfAbsent(address(s, rs[1]).get("store_name").getAsString(), k -> new JsonArray())
                                .add(returnLine(1, order.get("sale_order_sn").getAsString(), line.get("product_name").getAsString(),
                                        line.get("return_qty_std").getAsInt() + "件" + (std ? "" : num(qty) + line.get("settlement_uom").getAsString()),
                                        num(line.get("price_real").getAsDouble()) + "元/" + (std ? "件" : line.get("settlement_uom").getAsString()),
                                        line.get("return_qty_std").getAsInt(), qty, rejectAmount(line)));
                    }
            for (JsonObject r : each(s.seed.array("delivery", "returns"))) {
                if (r.get("delivery_staff_id").getAsInt() != gid || r.get("is_stock_in").getAsInt() == 1) continue;
                JsonObject a = Seed.find(s.seed.array("store", "addresses"), "address_id", r.get("customer_address_id").getAsInt());
                int qty = r.get("qty_std").getAsInt();
                groups.computeIfAbsent(a.get("store_name").getAsString(), k -> new JsonArray())
                        .add(returnLine(2, r.get("sn").getAsString(), r.get("product_name").getAsString(), qty + "件",
                                num(r.get("price").getAsDouble()) + "元/件", qty, qty, money(r.get("price").getAsDouble() * qty)));
            }
            List<JsonObject> out = new ArrayList<>();
            groups.forEach((sn, lines) -> {
                JsonObject g = new JsonObject();
                g.addProperty("sn", sn);
                g.add("lines", lines);
                out.add(g);
            });
            return StubServer.list(out, out.size());
        });
        s.route("GET", "/api/ReturnType/type-option", req -> {
            req.auth();
            return s.seed.array("delivery", "return_types");
        });
        s.route("POST", "/api/Swiftpass/driver-pay", req -> pay(s, req));
        s.route("GET", "/api/Qiniu/token", req -> {
            req.auth();
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", qiniu(s, "bucket"));
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String data = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
            return qiniu(s, "access_key") + ":" + sign(s, data) + ":" + data;
        });
        // Qiniu's form upload, as the SDK sends it to the zone's up host.
        s.route("POST", "/", req -> {
            Map<String, byte[]> form = multipart(req);
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
            String[] t = token.split(":");
            JsonObject policy = t.length == 3 && t[0].equals(qiniu(s, "access_key")) && t[1].equals(sign(s, t[2]))
                    ? new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject() : null;
            if (policy == null || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return qiniuError(401, "bad token");
            byte[] file = form.get("file");
            if (file == null || file.length == 0) return qiniuError(400, "file is empty");
            String hash = etag(file);
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
            // Storing with put replaces any earlier file under the same key, while Qiniu, for a
            // token whose scope names only the bucket as this one does, refuses to overwrite a key
            // that already holds different content.
            images.put(key, file);
            JsonObject out = new JsonObject();
            out.addProperty("key", key);
            out.addProperty("hash", hash);
            return new StubServer.Raw(200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.route("GET", "/images/*", req -> {
            // Every stored file is served as image/jpeg whatever its bytes are, while Qiniu serves
            // a file with the MIME type it recorded at upload.
            byte[] img = images.get(req.path.substring("/images/".length()));
            return img == null ? new StubServer.Raw(404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8))
                    : new StubServer.Raw(200, "image/jpeg", img);
        });
    }

    /** The logged-in driver's gid; a driver may only ask for his own routes. */
    private static int driver(StubServer.Req req, int gid) {
        Sessions.Principal p = req.auth();
        if (!p.isDriver() || !p.id.equals(String.valueOf(gid))) throw new StubServer.Fail("无权查看该司机的送货单");
        return gid;
    }

    /** Every {route, stop} of a driver (gid 0 = every driver). */
    private static List<JsonObject[]> stops(StubServer s, int gid) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject route : each(s.seed.array("delivery", "routes")))
            if (gid == 0 || route.get("delivery_staff_id").getAsInt() == gid)
                for (JsonObject stop : each(route.getAsJsonArray("stops"))) out.add(new JsonObject[]{route, stop});
        return out;
    }

    private static JsonObject[] stop(StubServer s, int routeId, int addressId) {
        for (JsonObject[] rs : stops(s, 0))
            if (rs[0].get("stock_out_route_id").getAsInt() == routeId && rs[1].get("customer_address_id").getAsInt() == addressId) return rs;
        throw new StubServer.Fail("送货单不存在");
    }

    /** The stops a payment or a reject count names: by route and addresses, or (route 0) by sale orders. */
    private static List<JsonObject[]> chosen(StubServer s, int routeId, String addressIds, String saleOrderIds) {
        List<String> addresses = ids(addressIds), orders = ids(saleOrderIds);
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject[] rs : stops(s, 0)) {
            if (!addresses.contains(rs[1].get("customer_address_id").getAsString())) continue;
            if (routeId > 0 ? rs[0].get("stock_out_route_id").getAsInt() == routeId
                    : routeId == 0 && !orders.isEmpty() && orders.containsAll(ids(saleOrderIds(rs[1])))) out.add(rs);
        }
        return out;
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : joined.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    private static List<JsonObject> lines(JsonObject stop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : each(stop.getAsJsonArray("orders"))) out.addAll(each(order.getAsJsonArray("lines")));
        return out;
    }

    private static String saleOrderIds(JsonObject stop) {
        StringBuilder b = new StringBuilder();
        for (JsonObject order : each(stop.getAsJsonArray("orders"))) b.append(b.length() == 0 ? "" : ",").append(order.get("sale_order_id").getAsInt());
        return b.toString();
    }

    private static JsonObject address(StubServer s, JsonObject stop) {
        return Seed.find(s.seed.array("store", "addresses"), "address_id", stop.get("customer_address_id").getAsInt());
    }

    /** A row of the delivery lists (DeliveryResult.Item). */
    private static JsonObject item(StubServer s, JsonObject route, JsonObject stop) {
        JsonObject a = address(s, stop), manager = Seed.find(s.seed.array("login", "staff"), "id", a.get("manager_id").getAsString());
        JsonObject customer = Seed.find(s.seed.array("store", "customers"), "customer_id", a.get("customer_id").getAsInt());
        int qtyStd = 0;
        for (JsonObject line : lines(stop)) qtyStd += line.get("stock_qty_std").getAsInt();
        double[] sums = sums(stop);
        JsonObject o = new JsonObject();
        o.addProperty("stock_out_route_id", route.get("stock_out_route_id").getAsInt());
        o.addProperty("customer_address_id", a.get("address_id").getAsInt());
        o.addProperty("delivery_date", LocalDate.now().minusDays(route.get("days_ago").getAsInt()).toString());
        o.addProperty("qty_std", String.valueOf(qtyStd));
        o.addProperty("customer_name", customer == null ? a.get("receiver").getAsString() : customer.get("customer_name").getAsString());
        o.addProperty("store_name", a.get("store_name").getAsString());
        o.addProperty("receive_address", a.get("city_name").getAsString() + a.get("district_name").getAsString() + a.get("address").getAsString());
        o.addProperty("coordinate", a.get("lng").getAsString() + "," + a.get("lat").getAsString());
        o.addProperty("icon_url", "");
        o.addProperty("rank", stop.get("rank").getAsString());
        o.addProperty("rank_name", stop.get("rank_name").getAsString());
        o.addProperty("sale_order_ids", saleOrderIds(stop));
        o.addProperty("residue_amount", sums[6]);
        o.addProperty("mobile", a.get("mobile").getAsString());
        o.addProperty("pay_amount", money(sums[6] + sums[5]));
        o.addProperty("lng", a.get("lng").getAsDouble());
        o.addProperty("lat", a.get("lat").getAsDouble());
        o.addProperty("manager_name", manager == null ? "" : manager.get("name").getAsString());
        o.addProperty("manager_mobile", manager == null ? "" : manager.get("mobile").getAsString());
        o.addProperty("area_abbr", route.get("area_abbr").getAsString());
        return o;
    }

    /**
     * A stop's money as the app recomputes it (DeliveryDetailsLogic.updateDeliveryDetails): total, returned,
     * receivable, points (as money, /10), coupons used, claimed, residue.
     */
    private static double[] sums(JsonObject stop) {
        double total = 0, returned = 0, points = 0, coupons = 0;
        for (JsonObject line : lines(stop)) {
            double stockQty = line.get("stock_qty").getAsDouble(), point = line.get("point").getAsDouble();
            double coupon = line.get("stock_coupon_paid").getAsDouble(), returnQty = line.get("return_qty").getAsDouble();
            total += subtotal(line);
            returned += rejectAmount(line);
            if (stockQty != 0) {
                points += point - div(point, stockQty) * returnQty;
                coupons += coupon - div(coupon, stockQty) * returnQty;
            } else coupons += coupon;
        }
        points = div(points, 10);
        double claimed = stop.get("claimed_amount").getAsDouble();
        return new double[]{money(total), money(returned), money(total - returned), money(points), money(coupons), money(claimed),
                money(total - returned - points - coupons - claimed)};
    }

    private static double subtotal(JsonObject line) {
        return money(line.get("price_real").getAsDouble()
                * (line.get("is_std").getAsInt() == 1 ? line.get("stock_qty_std").getAsInt() : line.get("stock_qty").getAsDouble()));
    }

    private static double rejectAmount(JsonObject line) {
        return money(line.get("price_real").getAsDouble()
                * (line.get("is_std").getAsInt() == 1 ? line.get("return_qty_std").getAsInt() : line.get("return_qty").getAsDouble()));
    }

    /** A stop's details (DeliveryDetails): the store, the sums and the lines grouped by sale order sn. */
    private static JsonObject details(StubServer s, JsonObject route, JsonObject stop) {
        JsonObject item = item(s, route, stop), a = address(s, stop);
        double[] sums = sums(stop);
        JsonObject o = new JsonObject();
        o.addProperty("FK_customer_id", a.get("customer_id").getAsInt());
        o.addProperty("store_name", a.get("store_name").getAsString());
        o.addProperty("receiver", a.get("receiver").getAsString());
        o.addProperty("mobile", a.get("mobile").getAsString());
        o.addProperty("address", item.get("receive_address").getAsString());
        o.addProperty("coordinate", item.get("coordinate").getAsString());
        o.addProperty("store_level", a.get("store_level").getAsInt());
        for (String k : new String[]{"manager_name", "manager_mobile", "icon_url", "rank", "rank_name"}) o.add(k, item.get(k));
        String[] names = {"total_amount", "return_amount", "receive_amount", "total_point", "coupon_paid", "claimed_amount", "residue_amount"};
        for (int i = 0; i < names.length; i++) o.addProperty(names[i], sums[i]);
        JsonArray groups = new JsonArray();
        for (JsonObject order : each(stop.getAsJsonArray("orders"))) {
            JsonArray data = new JsonArray();
            for (JsonObject line : each(order.getAsJsonArray("lines"))) {
                JsonObject d = line.deepCopy();
                for (String k : new String[]{"sale_order_id", "sale_order_sn", "stock_out_id", "stock_out_sn"}) d.add(k, order.get(k));
                d.addProperty("subtotal", subtotal(line));
                d.addProperty("subtotal_real", money(subtotal(line) - rejectAmount(line)));
                if (!d.has("return_order")) d.add("return_order", null);
                data.add(d);
            }
            JsonObject g = new JsonObject();
            g.addProperty("sn", order.get("sale_order_sn").getAsString());
            g.add("data", data);
            groups.add(g);
        }
        o.add("lines", groups);
        return o;
    }

    /** Stores one line's rejection from delivery-complete's return_order (quantities are totals, admin's part included). */
    private static void reject(JsonObject stop, JsonObject r) {
        JsonObject line = null;
        for (JsonObject l : lines(stop)) if (l.get("sale_order_line_id").getAsInt() == r.get("sale_order_line_id").getAsInt()) line = l;
        if (line == null) throw new StubServer.Fail("拒收的商品不在该送货单中");
        JsonObject old = line.has("return_order") ? line.getAsJsonObject("return_order") : null;
        int qtyStd = r.get("return_qty_std").getAsInt();
        double qty = r.get("return_qty").getAsDouble();
        if (old != null && old.get("is_stock_in").getAsInt() == 1) throw new StubServer.Fail("已入库,拒收数量不能改");
        if (qtyStd < line.get("admin_return_qty_std").getAsInt() || qtyStd > line.get("stock_qty_std").getAsInt()
                || qty < 0 || qty > line.get("stock_qty").getAsDouble()) throw new StubServer.Fail("拒收数量不能大于出库数量");
        if (r.get("image") == null || r.get("image").isJsonNull() || r.get("image").getAsString().isEmpty()) throw new StubServer.Fail("请拍摄照片");
        line.addProperty("return_qty_std", qtyStd);
        line.addProperty("return_qty", qty);
        JsonObject ro = new JsonObject();
        ro.addProperty("is_stock_in", 0);
        ro.addProperty("return_qty_std", qtyStd - line.get("admin_return_qty_std").getAsInt());
        for (String k : new String[]{"return_reason", "return_reason_sub", "responsible_department", "image"}) ro.add(k, r.get(k));
        line.add("return_order", ro);
    }

    /** The wallet of the payment code (auth_code): WeChat's 18 digits or Alipay's; a Fail for any other form. */
    static String payType(StubServer.Req req) {
        String code = req.param("auth_code", "");
        String type = code.matches("1[0-5]\\d{16}") ? "微信" : code.matches("(2[5-9]|30)\\d{14,22}") ? "支付宝" : null;
        if (type == null) throw new StubServer.Fail("付款码无效，请重新扫描");
        return type;
    }

    /** Swiftpass/driver-pay: checks the pay code's form and the amount against what the stops owe, then books it. */
    private static Object pay(StubServer s, StubServer.Req req) {
        Sessions.Principal p = req.auth();
        Object receipt = ReceiptApi.pay(s, req);
        if (receipt != null) return receipt;
        String type = payType(req);
        String outTradeNo = req.param("out_trade_no", "");
        if (outTradeNo.isEmpty() || Seed.find(s.seed.array("delivery", "payments"), "out_trade_no", outTradeNo) != null) throw new StubServer.Fail("商户订单号重复");
        List<JsonObject[]> chosen = chosen(s, req.intParam("stock_out_route_id", 0), req.param("customer_address_ids", ""), req.param("sale_order_ids", ""));
        if (chosen.isEmpty()) throw new StubServer.Fail("未找到要收款的门店");
        long owed = 0;
        for (JsonObject[] rs : chosen) {
            if (p.isDriver() && !p.id.equals(rs[0].get("delivery_staff_id").getAsString())) throw new StubServer.Fail("不是您的送货单");
            if (rs[1].get("status").getAsInt() != 2) throw new StubServer.Fail(address(s, rs[1]).get("store_name").getAsString() + "尚未送达");
            owed += Math.round(sums(rs[1])[6] * 100);
        }
        int amount = req.intParam("total_amount", 0);
        if (amount <= 0 || amount > owed) throw new StubServer.Fail("支付金额" + num(amount / 100.0) + "元与欠款" + num(owed / 100.0) + "元不符");
        long left = amount;
        for (JsonObject[] rs : chosen) {
            long part = Math.min(left, Math.max(0, Math.round(sums(rs[1])[6] * 100)));
            rs[1].addProperty("claimed_amount", money(rs[1].get("claimed_amount").getAsDouble() + part / 100.0));
            left -= part;
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("out_trade_no", outTradeNo);
        payment.addProperty("pay_type", type);
        payment.addProperty("total_amount", amount);
        for (String k : new String[]{"auth_code", "subject", "device_id", "stock_out_route_id", "delivery_staff_id", "customer_address_ids", "sale_order_ids", "staff_id"})
            payment.addProperty(k, req.param(k, ""));
        s.seed.array("delivery", "payments").add(payment);
        JsonObject out = new JsonObject();
        out.addProperty("out_trade_no", outTradeNo);
        out.addProperty("pay_type", type);
        out.addProperty("total_amount", amount);
        return StubServer.ok(out, "支付成功");
    }

    private static JsonObject returnLine(int type, String sn, String name, String uom, String price, int qtyStd, double qty, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("sn", sn);
        o.addProperty("product_name", name);
        o.addProperty("uom", uom);
        o.addProperty("return_price", price);
        o.addProperty("return_qty_std", qtyStd);
        o.addProperty("return_qty", qty);
        o.addProperty("return_amount", amount);
        return o;
    }

    private static String qiniu(StubServer s, String name) {
        return s.seed.module("delivery").getAsJsonObject("qiniu").get(name).getAsString();
    }

    private static String sign(StubServer s, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(qiniu(s, "secret_key").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** Qiniu's etag of a file under 4 MB: 0x16 then the SHA-1, url-safe base64. */
    private static String etag(byte[] data) throws Exception {
        // The single SHA-1 with a 0x16 prefix is used for files of any size here; Qiniu hashes
        // files over 4 MB block by block with a 0x96 prefix, so for such files this hash differs
        // from Qiniu's.
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(data), out = new byte[21];
        out[0] = 0x16;
        System.arraycopy(sha, 0, out, 1, 20);
        return b64(out);
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    private static StubServer.Raw qiniuError(int code, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return new StubServer.Raw(code, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The fields of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(StubServer.Req req) {
        Map<String, byte[]> out = new HashMap<>();
        int b = req.contentType.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + req.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            out.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }

    private static List<JsonObject> each(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null) for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    private static double div(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 3, RoundingMode.HALF_UP).doubleValue();
    }

    private static double money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    private static String num(double v) { return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString(); }

}
