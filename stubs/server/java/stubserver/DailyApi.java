// Part of the stand-in server: the daily module's endpoints, on stubs/server/seed/daily.json (orders with their
// lines, dated days back from today; products; BD visit hours), login.json's staff and departments, and
// store.json's addresses (store names and phones). Every report is computed from the orders of the day, so an
// order edit saved through appCustomerOrderModify shows in every later report.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers the daily module's routes and answers each one from the seed arrays on every call, so
 * no report is cached. The orders helper picks a day's non-cancelled orders, optionally for one
 * staff member or one address, sorted by time, and every report totals them with orderAmount and
 * orderQty, which price each line from the products array. Department scoping walks parent_id
 * links upward in under. modify checks every edit before it runs the queued changes, so a refused
 * batch leaves the seed as it was. Seed text shown in the HTML pages goes through esc.
 */
final class DailyApi {
    private DailyApi() {}

    static final String BD_ROLE = "销售员";

    static void register(StubServer s) {
        s.route("POST", "/api/SaleManage/get-third-level-department", req -> {
            int root = staffDepartment(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject d : departments(s)) {
                if (level(d) == 3 && under(s, id(d), root)) out.add(obj("id", String.valueOf(id(d)), "name", str(d, "name")));
            }
            return out;
        });
        s.route("POST", "/api/SaleManage/app-sale-department", req -> {
            int root = staffDepartment(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject city : departments(s)) {
                if (level(city) != 2 || !(under(s, id(city), root) || under(s, root, id(city)))) continue;
                JsonArray sub = new JsonArray();
                for (JsonObject d : departments(s)) {
                    if (level(d) == 3 && d.get("parent_id").getAsInt() == id(city) && under(s, id(d), root)) {
                        sub.add(obj("id", String.valueOf(id(d)), "name", str(d, "name")));
                    }
                }
                JsonObject c = obj("id", String.valueOf(id(city)), "name", str(city, "name"));
                c.add("sub", sub);
                out.add(c);
            }
            return out;
        });
        s.route("POST", "/api/SaleManage/app-bd-sale-report", req -> {
            req.auth();
            return bdReport(s, req.json());
        });
        s.route("POST", "/api/appCustomerSaleDetail", req -> {
            req.auth();
            return productSummary(s, day(req.param("sale_date")), req.param("customer_address_id", ""));
        });
        s.route("POST", "/api/appCustomerOrderLines", req -> {
            req.auth();
            JsonArray out = new JsonArray();
            for (JsonObject o : orders(s, day(req.param("sale_date")), null, req.param("customer_address_id", ""))) {
                out.add(orderOut(s, o));
            }
            return out;
        });
        s.route("POST", "/api/appCustomerOrderModify", req -> {
            req.auth();
            String info = req.param("orderInfo");
            if (info == null || info.isEmpty() || req.param("source_type") == null) throw new StubServer.Fail("参数错误");
            modify(s, new JsonParser().parse(info).getAsJsonArray());
            return StubServer.ok(null, "保存成功");
        });
        // The two pages the app's web view loads: no Authorization header comes with them.
        s.route("GET", "/api/dailySaleBI", req -> StubServer.Raw.html(sitePage(s, day(req.param("dateTs")), req.param("department_ids", ""))));
        s.route("GET", "/api/appCustomerSaleReport", req -> StubServer.Raw.html(customerPage(s, req.param("staff_id", ""), day(req.param("sale_date")))));
    }

    // ---- the BD report: one row per BD of the department (or city), sorted and paged

    static JsonObject bdReport(StubServer s, JsonObject b) {
        LocalDate day = day(str(b, "sale_date"));
        String dep = str(b, "department_id");
        List<JsonObject> rows = new ArrayList<>();
        double amount = 0;
        int count = 0, qty = 0;
        for (JsonElement e : s.seed.array("login", "staff")) {
            JsonObject st = e.getAsJsonObject();
            int depId = st.get("department_id").getAsInt();
            if (!BD_ROLE.equals(str(st, "role_name")) || (!dep.isEmpty() && !under(s, depId, Integer.parseInt(dep)))) continue;
            String staffId = str(st, "id");
            List<JsonObject> mine = orders(s, day, staffId, null);
            double a = 0;
            int q = 0;
            for (JsonObject o : mine) { a += orderAmount(s, o); q += orderQty(o); }
            int week = 0;
            for (int i = 0; i < 7; i++) week += orders(s, day.minusDays(i), staffId, null).size();
            double hours = 0;
            int visits = 0;
            for (JsonElement v : s.seed.array("daily", "visits")) {
                JsonObject vo = v.getAsJsonObject();
                if (staffId.equals(str(vo, "staff_id")) && dateOf(vo).equals(day)) { visits++; hours += vo.get("hours").getAsDouble(); }
            }
            JsonObject department = department(s, depId);
            JsonObject city = department == null ? null : department(s, department.get("parent_id").getAsInt());
            JsonObject r = obj("id", Integer.parseInt(staffId), "name", str(st, "name"), "mobile", str(st, "mobile"),
                    "city", city == null ? "" : str(city, "name"), "department_name", str(st, "department_name"),
                    "department_id", depId, "sale_count", mine.size(), "order_amount", money(a), "order_count", mine.size(),
                    "order_qty_std", String.valueOf(q), "unit_price", mine.isEmpty() ? 0 : Math.round(a / mine.size() * 100) / 100.0,
                    "visit_duration", (int) Math.round(hours), "visit_count", visits, "avg_sale_count", (int) Math.round(week / 7.0));
            rows.add(r);
            amount += a;
            count += mine.size();
            qty += q;
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("order_amount").getAsDouble()));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("ranking", i + 1);
        Comparator<JsonObject> c = Comparator.comparingDouble(r -> r.get(str(b, "orderBy")).getAsDouble());
        rows.sort("0".equals(str(b, "orderType")) ? c : c.reversed());
        String[] pages = str(b, "pages").split(":");
        int page = Integer.parseInt(pages[0]), size = Integer.parseInt(pages[1]);
        JsonArray query = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) query.add(rows.get(i));
        JsonObject out = obj("order_amount", money(amount), "order_count", String.valueOf(count), "order_qty_std", String.valueOf(qty),
                "unit_price", count == 0 ? 0 : (int) Math.round(amount / count));
        out.add("query", query);
        return out;
    }

    // ---- one customer's day: products summed over its orders, and the orders with their lines

    static JsonArray productSummary(StubServer s, LocalDate day, String addressId) {
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject o : orders(s, day, null, addressId)) {
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject p = product(s, str(l, "product_id"));
                JsonObject row = byProduct.get(str(p, "id"));
                if (row == null) {
                    row = obj("sn", str(p, "id"), "product_name", str(p, "name"), "product_barcode", str(p, "barcode"),
                            "spec_box", str(p, "spec_box"), "is_std", 1, "sale_price", p.get("price").getAsDouble(), "sale_qty_std", 0);
                    byProduct.put(str(p, "id"), row);
                }
                row.addProperty("sale_qty_std", row.get("sale_qty_std").getAsInt() + l.get("sale_qty_std").getAsInt());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : byProduct.values()) {
            int q = row.get("sale_qty_std").getAsInt();
            if (q == 0) continue;
            JsonObject p = product(s, str(row, "sn"));
            row.addProperty("amount", Math.round(q * row.get("sale_price").getAsDouble() * 100) / 100.0);
            row.addProperty("sale_qty", String.valueOf(Math.round(q * 100.0 / p.get("box").getAsInt()) / 100.0));
            out.add(row);
        }
        return out;
    }

    static JsonObject orderOut(StubServer s, JsonObject o) {
        JsonObject out = obj("update_type", 0, "cancel_able", o.get("cancel_able").getAsBoolean(), "id", str(o, "id"),
                "order_time", dateOf(o) + " " + str(o, "time"), "sn", sn(o));
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("lines")) lines.add(lineOut(s, o, e.getAsJsonObject()));
        out.add("lines", lines);
        return out;
    }

    static JsonObject lineOut(StubServer s, JsonObject o, JsonObject l) {
        JsonObject p = product(s, str(l, "product_id"));
        boolean gift = l.has("gift_of");
        int q = l.get("sale_qty_std").getAsInt();
        double price = p.get("price").getAsDouble();
        String amount = money(q * price);
        JsonObject out = obj("id", str(l, "id"), "pre_sale_qty_std", l.get("pre_sale_qty_std").getAsInt(), "product_name", str(p, "name"),
                "sale_price", price, "is_std", 1, "sale_uom", str(p, "sale_uom"), "sale_qty", Math.round(q * 100.0 / p.get("box").getAsInt()) / 100.0,
                "sale_qty_std", q, "product_barcode", str(p, "barcode"), "amount", Double.parseDouble(amount),
                "add_able", q < l.get("pre_sale_qty_std").getAsInt(), "show_price", money(price), "product_id", str(p, "id"),
                "amount_real", amount, "spec_box", str(p, "spec_box"), "promotion_type", gift ? "赠品" : "",
                "delete_able", !gift && (!l.has("delete_able") || l.get("delete_able").getAsBoolean()), "sub_able", !gift,
                "coupon_paid", "0.00", "promotion_discount", "0.00", "price", money(price));
        JsonArray gifts = new JsonArray();
        String giftName = null;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject g = e.getAsJsonObject();
            if (str(l, "id").equals(str(g, "gift_of"))) { gifts.add(str(g, "id")); giftName = str(product(s, str(g, "product_id")), "name"); }
        }
        if (gifts.size() > 0) { out.add("gift_sale_order_line_ids", gifts); out.addProperty("gift_product_name", giftName); }
        return out;
    }

    /** Applies the app's edits: update_type 1 cancels an order, 2 sets its lines' quantities and drops the missing lines. */
    static void modify(StubServer s, JsonArray edits) {
        // Everything is checked first, so a refused edit changes nothing.
        List<Runnable> apply = new ArrayList<>();
        for (JsonElement e : edits) {
            JsonObject edit = e.getAsJsonObject();
            int type = edit.has("update_type") ? edit.get("update_type").getAsInt() : 0;
            if (type == 0) continue;
            JsonObject o = Seed.find(s.seed.array("daily", "orders"), "id", str(edit, "id"));
            if (o == null || "cancelled".equals(str(o, "state"))) throw new StubServer.Fail("订单不存在或已取消");
            JsonArray sent = edit.has("lines") && edit.get("lines").isJsonArray() ? edit.getAsJsonArray("lines") : new JsonArray();
            if (type == 1 || sent.size() == 0) {
                if (!o.get("cancel_able").getAsBoolean()) throw new StubServer.Fail("订单" + sn(o) + "不能取消");
                apply.add(() -> o.addProperty("state", "cancelled"));
                continue;
            }
            Map<String, Integer> qty = new HashMap<>();
            for (JsonElement le : sent) qty.put(str(le.getAsJsonObject(), "id"), le.getAsJsonObject().get("sale_qty_std").getAsInt());
            JsonArray kept = new JsonArray();
            for (JsonElement le : o.getAsJsonArray("lines")) {
                JsonObject l = le.getAsJsonObject();
                Integer q = qty.remove(str(l, "id"));
                if (q == null) {
                    // A line may go when it is deletable, or when it is the gift of a line that goes too.
                    boolean giftGoes = l.has("gift_of") && !containsLine(sent, str(l, "gift_of"));
                    if (!giftGoes && (l.has("gift_of") || (l.has("delete_able") && !l.get("delete_able").getAsBoolean()))) {
                        throw new StubServer.Fail(str(product(s, str(l, "product_id")), "name") + "不能删除");
                    }
                    continue;
                }
                if (q < 0 || q > l.get("pre_sale_qty_std").getAsInt()) throw new StubServer.Fail("数量不能超过订货数量");
                kept.add(l);
                apply.add(() -> l.addProperty("sale_qty_std", q));
            }
            if (!qty.isEmpty()) throw new StubServer.Fail("订单行不存在");
            apply.add(() -> o.add("lines", kept));
        }
        for (Runnable r : apply) r.run();
    }

    static boolean containsLine(JsonArray lines, String id) {
        for (JsonElement e : lines) if (id.equals(str(e.getAsJsonObject(), "id"))) return true;
        return false;
    }

    // ---- the two pages

    static String sitePage(StubServer s, LocalDate day, String ids) {
        StringBuilder h = page(day + " 站点销售日报");
        h.append("<table><tr><th>站点</th><th>BD人数</th><th>下单客户</th><th>订单数</th><th>销量(件)</th><th>销售额(元)</th><th>客单价(元)</th></tr>");
        int customers = 0, count = 0, qty = 0;
        double amount = 0;
        for (String id : ids.split(",")) {
            JsonObject d = id.trim().isEmpty() ? null : department(s, Integer.parseInt(id.trim()));
            if (d == null) continue;
            int bds = 0, q = 0, n = 0;
            double a = 0;
            List<String> addresses = new ArrayList<>();
            for (JsonElement e : s.seed.array("login", "staff")) {
                JsonObject st = e.getAsJsonObject();
                if (!BD_ROLE.equals(str(st, "role_name")) || st.get("department_id").getAsInt() != id(d)) continue;
                bds++;
                for (JsonObject o : orders(s, day, str(st, "id"), null)) {
                    n++;
                    q += orderQty(o);
                    a += orderAmount(s, o);
                    if (!addresses.contains(str(o, "address_id"))) addresses.add(str(o, "address_id"));
                }
            }
            row(h, esc(str(d, "name")), bds, addresses.size(), n, q, money(a), money(n == 0 ? 0 : a / n));
            customers += addresses.size();
            count += n;
            qty += q;
            amount += a;
        }
        row(h, "合计", "", customers, count, qty, money(amount), money(count == 0 ? 0 : amount / count));
        return h.append("</table></body></html>").toString();
    }

    static String customerPage(StubServer s, String staffId, LocalDate day) {
        JsonObject st = Seed.find(s.seed.array("login", "staff"), "id", staffId);
        StringBuilder h = page(day + " 客户销售日报" + (st == null ? "" : " - " + esc(str(st, "name"))));
        h.append("<table><tr><th>客户</th><th>电话</th><th>订单数</th><th>销量(件)</th><th>销售额(元)</th></tr>");
        Map<String, List<JsonObject>> byAddress = new LinkedHashMap<>();
        for (JsonObject o : orders(s, day, staffId, null)) byAddress.computeIfAbsent(str(o, "address_id"), k -> new ArrayList<>()).add(o);
        for (Map.Entry<String, List<JsonObject>> en : byAddress.entrySet()) {
            JsonObject a = Seed.find(s.seed.array("store", "addresses"), "address_id", en.getKey());
            String mobile = str(a, "mobile");
            int q = 0;
            double amount = 0;
            for (JsonObject o : en.getValue()) { q += orderQty(o); amount += orderAmount(s, o); }
            h.append("<tr onclick=\"msg.appGetCustomerAddressId('").append(day).append(',').append(en.getKey()).append("')\"><td>")
                    .append(esc(str(a, "store_name"))).append("</td><td>");
            if (!mobile.isEmpty()) {
                h.append("<a href=\"#\" onclick=\"event.stopPropagation();msg.appCallPhone('").append(esc(mobile)).append("');return false;\">")
                        .append(esc(mobile)).append("</a>");
            }
            h.append("</td><td>").append(en.getValue().size()).append("</td><td>").append(q).append("</td><td>").append(money(amount)).append("</td></tr>");
        }
        if (byAddress.isEmpty()) h.append("<tr><td colspan=\"5\">当日无销售</td></tr>");
        return h.append("</table></body></html>").toString();
    }

    static StringBuilder page(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>").append(title).append("</title><style>table{width:100%;border-collapse:collapse;font-size:13px}")
                .append("td,th{border:1px solid #ddd;padding:6px;text-align:center}th{background:#f2f2f2}</style></head><body><h3>")
                .append(title).append("</h3>");
    }

    static void row(StringBuilder h, Object... cells) {
        h.append("<tr>");
        for (Object c : cells) h.append("<td>").append(c).append("</td>");
        h.append("</tr>");
    }

    // ---- seed helpers

    /** The orders of a day that are not cancelled, optionally of one BD and/or one address, by time. */
    static List<JsonObject> orders(StubServer s, LocalDate day, String staffId, String addressId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.array("daily", "orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("cancelled".equals(str(o, "state")) || !dateOf(o).equals(day)) continue;
            if (staffId != null && !staffId.equals(str(o, "staff_id"))) continue;
            if (addressId != null && !addressId.equals(str(o, "address_id"))) continue;
            out.add(o);
        }
        out.sort(Comparator.comparing(o -> str(o, "time")));
        return out;
    }

    /** A seed record's day: today minus its days_ago. */
    static LocalDate dateOf(JsonObject o) {
        return LocalDate.now().minusDays(o.has("days_ago") ? o.get("days_ago").getAsInt() : 0);
    }

    static String sn(JsonObject o) {
        return "XS" + dateOf(o).format(DateTimeFormatter.BASIC_ISO_DATE) + str(o, "id");
    }

    static double orderAmount(StubServer s, JsonObject o) {
        double a = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            a += l.get("sale_qty_std").getAsInt() * product(s, str(l, "product_id")).get("price").getAsDouble();
        }
        return a;
    }

    static int orderQty(JsonObject o) {
        int q = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) q += e.getAsJsonObject().get("sale_qty_std").getAsInt();
        return q;
    }

    static JsonObject product(StubServer s, String id) {
        JsonObject p = Seed.find(s.seed.array("daily", "products"), "id", id);
        if (p == null) throw new IllegalStateException("no product " + id);
        return p;
    }

    /** A day given as yyyy-MM-dd, unix seconds or milliseconds; today when absent. */
    static LocalDate day(String v) {
        if (v == null || v.trim().isEmpty()) return LocalDate.now();
        v = v.trim();
        if (v.contains("-")) return LocalDate.parse(v);
        long n = Long.parseLong(v);
        return Instant.ofEpochMilli(n > 100000000000L ? n : n * 1000).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static int staffDepartment(StubServer s, StubServer.Req req) {
        Sessions.Principal p = req.auth();
        JsonObject st = p.isDriver() ? null : Seed.find(s.seed.array("login", "staff"), "id", p.id);
        if (st == null) throw new StubServer.Fail("无权查看");
        return st.get("department_id").getAsInt();
    }

    static List<JsonObject> departments(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.array("login", "departments")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject department(StubServer s, int id) {
        return Seed.find(s.seed.array("login", "departments"), "id", id);
    }

    /** True when department id is root or lies below it. */
    static boolean under(StubServer s, int id, int root) {
        for (JsonObject d = department(s, id); d != null; d = department(s, d.get("parent_id").getAsInt())) {
            if (id(d) == root) return true;
        }
        return false;
    }

    static int id(JsonObject d) { return d.get("id").getAsInt(); }

    static int level(JsonObject d) { return d.get("level").getAsInt(); }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }
}
