// Part of the stand-in server: the receipt module's endpoints, on stubs/server/seed/receipt.json.
// Customers' sale orders (no delivery route) name a store.json address; one receipt row per store and delivery
// day sums what its unpaid orders owe. A BD (销售员) sees only the stores he manages, other staff the stores of
// their department tree. A payment by sale_order_ids is booked on those orders (see pay).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists and collects payment for receipt orders, recomputing each order's debt through sums and
 * owed on every call, so an order whose claimed_amount a payment raises to the full debt leaves
 * the list. The list route filters orders by visibility and the request's fields, groups them by
 * delivery day and address, and builds one row per group with item, newest day first and then by
 * address id. pay works in cents and rejects the whole request before booking anything. It then
 * spreads the amount over the orders from the largest days_ago, never giving an order more than it
 * owes.
 */
final class ReceiptApi {
    private ReceiptApi() {}

    static void register(StubServer s) {
        s.route("POST", "/api/SaleManage/get-receipt-list-by-store", req -> {
            JsonObject me = StoreApi.staff(s, req), f = req.json();
            LocalDate from = day(f, "delivery_start_ts"), to = day(f, "delivery_end_ts");
            Map<String, List<JsonObject>> rows = new LinkedHashMap<>();
            for (JsonObject o : orders(s)) {
                JsonObject a = address(s, o);
                LocalDate date = date(o);
                if (owed(o) <= 0 || !visible(s, me, a) || (from != null && date.isBefore(from)) || (to != null && date.isAfter(to))
                        || !StoreApi.matchId(a, "manager_id", text(f, "manager_id")) || !StoreApi.contains(a.get("store_name").getAsString(), text(f, "store_name"))
                        || !StoreApi.contains(a.get("receiver").getAsString(), text(f, "receiver")) || !StoreApi.contains(a.get("mobile").getAsString(), text(f, "mobile"))
                        || (!text(f, "department_id").isEmpty() && !StoreApi.inDepartment(s, a.get("department_id").getAsInt(), Integer.parseInt(text(f, "department_id")))))
                    continue;
                rows.computeIfAbsent(date + "/" + a.get("address_id").getAsString(), k -> new ArrayList<>()).add(o);
            }
            List<JsonObject> out = new ArrayList<>();
            for (List<JsonObject> group : rows.values()) out.add(item(s, group));
            out.sort((x, y) -> y.get("delivery_date").getAsString().compareTo(x.get("delivery_date").getAsString()) != 0
                    ? y.get("delivery_date").getAsString().compareTo(x.get("delivery_date").getAsString())
                    : x.get("customer_address_id").getAsInt() - y.get("customer_address_id").getAsInt());
            return StubServer.list(out, out.size());
        });
        s.route("POST", "/api/SaleManage/sale-app-get-delivery-details", req -> {
            JsonObject me = StoreApi.staff(s, req);
            String addressId = req.param("customer_address_id", ""), date = req.param("delivery_date", "");
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject o : orders(s))
                if (o.get("customer_address_id").getAsString().equals(addressId) && date(o).toString().equals(date)) group.add(o);
            if (req.intParam("stock_out_route_id", 0) > 0 || group.isEmpty()) throw new StubServer.Fail("送货单不存在");
            if (!visible(s, me, address(s, group.get(0)))) throw new StubServer.Fail("不是您的客户");
            return details(s, group);
        });
    }

    /**
     * Swiftpass/driver-pay when its sale_order_ids name receipt orders (null otherwise, so the delivery
     * module's driver payment goes on): checks the pay code's form, the staff, the stores and the amount
     * against what the orders owe, books the amount on them (oldest first) and records the payment.
     */
    static Object pay(StubServer s, StubServer.Req req) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : req.param("sale_order_ids", "").split(",")) {
            JsonObject o = Seed.find(s.seed.array("receipt", "orders"), "sale_order_id", id.trim());
            if (o != null) chosen.add(o);
        }
        if (chosen.isEmpty()) return null;
        JsonObject me = StoreApi.staff(s, req);
        String type = DeliveryApi.payType(req);
        if (!me.get("id").getAsString().equals(req.param("staff_id", ""))) throw new StubServer.Fail("收款人与登录用户不符");
        String outTradeNo = req.param("out_trade_no", "");
        if (outTradeNo.isEmpty() || Seed.find(s.seed.array("receipt", "payments"), "out_trade_no", outTradeNo) != null) throw new StubServer.Fail("商户订单号重复");
        List<String> addresses = Arrays.asList(req.param("customer_address_ids", "").split(","));
        long owed = 0;
        for (JsonObject o : chosen) {
            if (!visible(s, me, address(s, o))) throw new StubServer.Fail("不是您的客户");
            if (!addresses.contains(o.get("customer_address_id").getAsString())) throw new StubServer.Fail("收款门店与订单不符");
            owed += Math.round(owed(o) * 100);
        }
        int amount = req.intParam("total_amount", 0);
        if (owed <= 0) throw new StubServer.Fail("订单已结清");
        if (amount <= 0 || amount > owed) throw new StubServer.Fail("支付金额" + num(amount / 100.0) + "元与欠款" + num(owed / 100.0) + "元不符");
        chosen.sort((x, y) -> y.get("days_ago").getAsInt() - x.get("days_ago").getAsInt());
        long left = amount;
        for (JsonObject o : chosen) {
            long part = Math.min(left, Math.max(0, Math.round(owed(o) * 100)));
            o.addProperty("claimed_amount", money(o.get("claimed_amount").getAsDouble() + part / 100.0));
            left -= part;
        }
        JsonObject payment = new JsonObject();
        for (String k : new String[]{"out_trade_no", "auth_code", "subject", "device_id", "customer_address_ids", "sale_order_ids", "staff_id"})
            payment.addProperty(k, req.param(k, ""));
        payment.addProperty("pay_type", type);
        payment.addProperty("total_amount", amount);
        s.seed.array("receipt", "payments").add(payment);
        JsonObject out = new JsonObject();
        out.addProperty("out_trade_no", outTradeNo);
        out.addProperty("pay_type", type);
        out.addProperty("total_amount", amount);
        return StubServer.ok(out, "支付成功");
    }

    private static List<JsonObject> orders(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.array("receipt", "orders")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject address(StubServer s, JsonObject order) {
        return StoreApi.address(s, order.get("customer_address_id").getAsString());
    }

    /** A BD sees the stores he manages; other staff the stores in their department tree. */
    private static boolean visible(StubServer s, JsonObject me, JsonObject a) {
        if ("销售员".equals(StoreApi.str(me, "role_name"))) return me.get("id").getAsString().equals(a.get("manager_id").getAsString());
        return StoreApi.inDepartment(s, a.get("department_id").getAsInt(), me.get("department_id").getAsInt());
    }

    private static LocalDate date(JsonObject order) {
        return LocalDate.now().minusDays(order.get("days_ago").getAsInt());
    }

    /** A filter time (seconds; 0 or absent = open) as its day. */
    private static LocalDate day(JsonObject f, String k) {
        long sec = f.has(k) && !f.get(k).isJsonNull() ? f.get(k).getAsLong() : 0;
        return sec <= 0 ? null : Instant.ofEpochSecond(sec).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String text(JsonObject f, String k) {
        return f.has(k) && !f.get(k).isJsonNull() ? f.get(k).getAsString().trim() : "";
    }

    /** An order's money as DeliveryDetailsLogic.updateDeliveryDetails computes it: total, returned, points (/10), coupons, claimed. */
    private static double[] sums(JsonObject order) {
        double total = 0, returned = 0, points = 0, coupons = 0;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            double qty = l.get("stock_qty").getAsDouble(), returnQty = l.get("return_qty").getAsDouble();
            total += amount(l, "stock_qty_std", "stock_qty");
            returned += amount(l, "return_qty_std", "return_qty");
            if (qty != 0) points += l.get("point").getAsDouble() * (1 - returnQty / qty);
            coupons += l.get("stock_coupon_paid").getAsDouble() * (qty != 0 ? 1 - returnQty / qty : 1);
        }
        return new double[]{money(total), money(returned), money(points / 10), money(coupons), order.get("claimed_amount").getAsDouble()};
    }

    private static double owed(JsonObject order) {
        double[] m = sums(order);
        return money(m[0] - m[1] - m[2] - m[3] - m[4]);
    }

    /** A line's amount: price times pieces (is_std 1) or times the quantity. */
    private static double amount(JsonObject l, String std, String qty) {
        return money(l.get("price_real").getAsDouble() * (l.get("is_std").getAsInt() == 1 ? l.get(std).getAsInt() : l.get(qty).getAsDouble()));
    }

    /** A receipt row (DeliveryResult.Item): one store's unpaid orders of one day. */
    private static JsonObject item(StubServer s, List<JsonObject> group) {
        JsonObject first = group.get(0), a = address(s, first);
        JsonObject manager = Seed.find(s.seed.array("login", "staff"), "id", a.get("manager_id").getAsString());
        JsonObject customer = Seed.find(s.seed.array("store", "customers"), "customer_id", a.get("customer_id").getAsInt());
        double owed = 0, claimed = 0;
        int qtyStd = 0;
        StringBuilder ids = new StringBuilder();
        for (JsonObject o : group) {
            owed += owed(o);
            claimed += o.get("claimed_amount").getAsDouble();
            ids.append(ids.length() == 0 ? "" : ",").append(o.get("sale_order_id").getAsInt());
            for (JsonElement l : o.getAsJsonArray("lines")) qtyStd += l.getAsJsonObject().get("stock_qty_std").getAsInt();
        }
        JsonObject i = new JsonObject();
        i.addProperty("stock_out_route_id", 0);
        i.addProperty("customer_address_id", a.get("address_id").getAsInt());
        i.addProperty("delivery_date", date(first).toString());
        i.addProperty("qty_std", String.valueOf(qtyStd));
        i.addProperty("customer_name", customer == null ? a.get("receiver").getAsString() : customer.get("customer_name").getAsString());
        i.addProperty("store_name", a.get("store_name").getAsString());
        i.addProperty("receive_address", a.get("city_name").getAsString() + a.get("district_name").getAsString() + a.get("address").getAsString());
        i.addProperty("coordinate", a.get("lng").getAsString() + "," + a.get("lat").getAsString());
        i.addProperty("icon_url", "");
        i.addProperty("sale_order_ids", ids.toString());
        i.addProperty("residue_amount", money(owed));
        i.addProperty("pay_amount", money(owed + claimed));
        i.addProperty("mobile", a.get("mobile").getAsString());
        i.addProperty("lng", a.get("lng").getAsDouble());
        i.addProperty("lat", a.get("lat").getAsDouble());
        i.addProperty("manager_name", manager == null ? "" : manager.get("name").getAsString());
        i.addProperty("manager_mobile", manager == null ? "" : manager.get("mobile").getAsString());
        i.addProperty("area_abbr", first.get("area_abbr").getAsString());
        return i;
    }

    /** The orders' details (DeliveryDetails): the store, the summed money and the lines grouped by sale order sn. */
    private static JsonObject details(StubServer s, List<JsonObject> group) {
        JsonObject item = item(s, group), a = address(s, group.get(0));
        double[] sum = new double[5];
        JsonArray lines = new JsonArray();
        for (JsonObject o : group) {
            double[] m = sums(o);
            for (int k = 0; k < 5; k++) sum[k] += m[k];
            JsonArray data = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"sale_order_id", "sale_order_sn", "stock_out_id", "stock_out_sn"}) d.add(k, o.get(k));
                d.addProperty("subtotal", amount(d, "stock_qty_std", "stock_qty"));
                d.addProperty("subtotal_real", money(amount(d, "stock_qty_std", "stock_qty") - amount(d, "return_qty_std", "return_qty")));
                d.add("return_order", null);
                data.add(d);
            }
            JsonObject g = new JsonObject();
            g.addProperty("sn", o.get("sale_order_sn").getAsString());
            g.add("data", data);
            lines.add(g);
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"store_name", "receiver", "mobile"}) d.add(k, a.get(k));
        d.add("address", item.get("receive_address"));
        for (String k : new String[]{"manager_name", "manager_mobile", "icon_url"}) d.add(k, item.get(k));
        d.addProperty("total_amount", money(sum[0]));
        d.addProperty("return_amount", money(sum[1]));
        d.addProperty("receive_amount", money(sum[0] - sum[1]));
        d.addProperty("total_point", money(sum[2]));
        d.addProperty("coupon_paid", money(sum[3]));
        d.addProperty("claimed_amount", money(sum[4]));
        d.addProperty("residue_amount", money(sum[0] - sum[1] - sum[2] - sum[3] - sum[4]));
        d.add("lines", lines);
        return d;
    }

    private static double money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    private static String num(double v) { return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString(); }
}
