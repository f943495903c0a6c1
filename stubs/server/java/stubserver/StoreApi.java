// Part of the stand-in server: the store module's endpoints, on stubs/server/seed/store.json (customers,
// addresses, store details, sales per day back from today, the region tree, sales groups, options) and
// login.json's staff and departments. A BD (销售员) sees only the stores he manages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class StoreApi {
    private StoreApi() {}

    /** The list's sort fields (sort_type "0" ascending, otherwise descending). */
    static final String[] SORT_FIELDS = {"sale_count", "sale_count_increase", "compensate_amount", "reject_amount"};

    static void register(StubServer s) {
        s.route("POST", "/api/SaleManage/get-customer-store-list", req -> storeList(s, req, staff(s, req)));
        s.route("POST", "/api/SaleManage/get-third-department-options", req -> {
            req.auth();
            return departmentTree(s, 0);
        });
        s.route("POST", "/api/SaleManage/get-manager-options", req -> {
            req.auth();
            JsonArray out = new JsonArray();
            String dep = req.param("department_id", "");
            for (JsonElement e : s.seed.array("login", "staff")) {
                JsonObject st = e.getAsJsonObject();
                if (dep.isEmpty() || inDepartment(s, st.get("department_id").getAsInt(), Integer.parseInt(dep))) {
                    out.add(obj("id", st.get("id").getAsString(), "name", st.get("name").getAsString()));
                }
            }
            return out;
        });
        s.route("POST", "/api/SaleGroup/get-options-by-manager-id", req -> {
            req.auth();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.array("store", "groups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("manager_id").getAsString().equals(req.param("manager_id", ""))) {
                    out.add(obj("value", g.get("value").getAsString(), "name", g.get("name").getAsString()));
                }
            }
            return out;
        });
        s.route("POST", "/api/Region/get-tree", req -> {
            req.auth();
            String staffId = req.param("staff_id", "");
            if (!staffId.isEmpty() && Seed.find(s.seed.array("login", "staff"), "id", staffId) == null) throw new StubServer.Fail("员工不存在");
            return s.seed.array("store", "regions");
        });
        s.route("POST", "/api/SaleManage/app-get-address-info", req -> {
            req.auth();
            return addressInfo(s, address(s, req.param("address_id", "")));
        });
        s.route("POST", "/api/SaleManage/app-add-address-info", req -> {
            staff(s, req);
            JsonObject b = req.json();
            checkBasis(b);
            if (Seed.find(s.seed.array("store", "customers"), "customer_mobile", str(b, "customer_mobile")) != null) {
                return new StubServer.Envelope(false, "add_address", new JsonObject(), 0);
            }
            JsonArray customers = s.seed.array("store", "customers");
            JsonObject c = obj("customer_id", Seed.nextId(customers, "customer_id"), "in_service", 2);   // 未审核
            customers.add(c);
            editCustomer(c, b);
            return newAddress(s, c, b);
        });
        s.route("POST", "/api/SaleManage/app-add-another-address", req -> {
            staff(s, req);
            JsonObject b = req.json();
            checkBasis(b);
            JsonObject c = Seed.find(s.seed.array("store", "customers"), "customer_mobile", str(b, "customer_mobile"));
            if (c == null) throw new StubServer.Fail("客户不存在");
            b.addProperty("in_service", "1");   // another address of a known customer is 有效 (the app shows it so)
            return newAddress(s, c, b);
        });
        s.route("POST", "/api/SaleManage/app-edit-address-info", req -> {
            staff(s, req);
            JsonObject b = req.json();
            checkBasis(b);
            JsonObject a = address(s, str(b, "address_id"));
            if (!a.get("customer_id").getAsString().equals(str(b, "customer_id"))) throw new StubServer.Fail("地址不属于该客户");
            JsonObject c = Seed.find(s.seed.array("store", "customers"), "customer_id", a.get("customer_id").getAsString());
            JsonObject other = Seed.find(s.seed.array("store", "customers"), "customer_mobile", str(b, "customer_mobile"));
            if (other != null && other != c) throw new StubServer.Fail("该手机号已是其他客户");
            if (c.get("in_service").getAsInt() != 1) editCustomer(c, b);   // a verified customer's name and mobile stay
            editAddress(s, a, b);
            return new JsonObject();
        });
        s.route("POST", "/api/SaleManage/app-get-customer-store", req -> {
            req.auth();
            JsonObject a = address(s, req.param("address_id", ""));
            if (!a.get("customer_id").getAsString().equals(req.param("customer_id", ""))) throw new StubServer.Fail("地址不属于该客户");
            JsonObject d = Seed.find(s.seed.array("store", "store_details"), "customer_address_id", a.get("address_id").getAsString());
            JsonObject out = d == null ? obj("customer_address_id", a.get("address_id").getAsString(), "customer_id", a.get("customer_id").getAsString()) : d.deepCopy();
            out.add("options", s.seed.module("store").get("store_options"));
            return out;
        });
        s.route("GET", "/api/SaleManage/app-store-option", req -> {
            req.auth();
            return s.seed.module("store").get("store_options");
        });
        s.route("POST", "/api/SaleManage/app-save-customer-store", req -> {
            staff(s, req);
            JsonObject b = req.json();
            JsonObject a = address(s, str(b, "customer_address_id"));
            if (!a.get("customer_id").getAsString().equals(str(b, "customer_id"))) throw new StubServer.Fail("地址不属于该客户");
            JsonArray details = s.seed.array("store", "store_details");
            JsonObject d = Seed.find(details, "customer_address_id", a.get("address_id").getAsString());
            if (d == null) {
                d = obj("id", String.valueOf(Seed.nextId(details, "id")), "customer_address_id", a.get("address_id").getAsString(),
                        "customer_id", a.get("customer_id").getAsString(), "created_at", now());
                details.add(d);
            }
            for (String k : new String[]{"type", "owner_age", "section", "approval", "area", "chain", "clear", "daily_sales",
                    "product_count", "main_goods", "goods_display", "attitude"}) {
                d.addProperty(k, str(b, k));
            }
            // the app sends the ticked values as "[1, 3]" (String.valueOf(List)); kept as "1,3"
            d.addProperty("stocking_channel", str(b, "stocking_channel").replaceAll("[\\[\\]\\s]", ""));
            d.addProperty("updated_at", now());
            return d;
        });
    }

    // ---------------------------------------------------------------- the store list

    static Object storeList(StubServer s, StubServer.Req req, JsonObject me) {
        int days = req.intParam("search_days", 30);
        String dep = req.param("department_id", ""), manager = req.param("manager_id", ""), group = req.param("sale_group_id", "");
        String inService = req.param("in_service", "3"), status = req.param("customer_status", "4");
        boolean bd = "销售员".equals(str(me, "role_name"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed.array("store", "addresses")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject c = Seed.find(s.seed.array("store", "customers"), "customer_id", a.get("customer_id").getAsString());
            if (bd && !str(a, "manager_id").equals(me.get("id").getAsString())) continue;
            if (!dep.isEmpty() && !inDepartment(s, a.get("department_id").getAsInt(), Integer.parseInt(dep))) continue;
            if (!manager.isEmpty() && !manager.equals(str(a, "manager_id"))) continue;
            if (!group.isEmpty() && !group.equals(str(a, "sale_group_id"))) continue;
            if (!contains(str(a, "store_name"), req.param("store_name")) || !contains(str(a, "receiver"), req.param("receive_name"))
                    || !contains(str(a, "mobile"), req.param("receive_mobile"))) continue;
            if (!matchId(a, "province_id", req.param("province_id")) || !matchId(a, "city_id", req.param("city_id"))
                    || !matchId(a, "district_id", req.param("district_id"))) continue;
            if (("1".equals(inService) || "2".equals(inService)) && a.get("in_service").getAsInt() != Integer.parseInt(inService)) continue;
            String cs = c.get("in_service").getAsString();   // customer: 1 正常, 2 未审核, 3 失效
            if (("1".equals(status) || "2".equals(status) || "3".equals(status)) && !cs.equals(status)) continue;
            JsonObject row = sales(s, a, days);
            int count = row.get("sale_count").getAsInt();
            if (count < req.intParam("min_sale_count", Integer.MIN_VALUE) || count > req.intParam("max_sale_count", Integer.MAX_VALUE)) continue;
            rows.add(row);
        }
        String field = req.param("sort_field", "");
        if (!field.isEmpty()) {
            if (!java.util.Arrays.asList(SORT_FIELDS).contains(field)) throw new StubServer.Fail("无效的排序字段");
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.get(field).getAsDouble());
            rows.sort("0".equals(req.param("sort_type")) ? by : by.reversed());
        }
        double total = 0, count = 0, increase = 0, reject = 0, compensate = 0;
        for (JsonObject r : rows) {
            total += r.get("amount").getAsDouble();
            count += r.get("sale_count").getAsInt();
            increase += r.get("sale_count_increase").getAsInt();
            reject += r.get("reject_amount").getAsDouble();
            compensate += r.get("compensate_amount").getAsDouble();
        }
        int n = Math.max(rows.size(), 1);
        String[] pages = req.param("pages", "1:20").split(":");
        int page = Integer.parseInt(pages[0]), size = Integer.parseInt(pages[1]);
        JsonArray lines = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) lines.add(rows.get(i));
        JsonObject out = obj("store_num", String.valueOf(rows.size()), "total_amount", money(total), "avg_amount", money(total / n),
                "avg_sale_count", money(count / n), "avg_sale_count_increase", money(increase / n),
                "avg_reject_amount", money(reject / n), "avg_reject_rate", rate(reject, total),
                "avg_compensate_amount", money(compensate / n), "avg_compensate_rate", rate(compensate, total));
        out.add("lines", lines);
        return StubServer.list(out, rows.size());
    }

    /** One list row: the store's sales in the last `days` days, and the count's change against the days before. */
    static JsonObject sales(StubServer s, JsonObject a, int days) {
        double amount = 0, reject = 0, compensate = 0;
        int count = 0, before = 0, products = 0;
        for (JsonElement e : s.seed.array("store", "sales")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("address_id").getAsInt() != a.get("address_id").getAsInt()) continue;
            int ago = d.get("days_ago").getAsInt();
            if (ago >= days) {
                if (ago < 2 * days) before += d.get("sale_count").getAsInt();
                continue;
            }
            amount += d.get("amount").getAsDouble();
            count += d.get("sale_count").getAsInt();
            reject += d.get("reject_amount").getAsDouble();
            compensate += d.get("compensate_amount").getAsDouble();
            products += d.get("compensate_product_amount").getAsInt();
        }
        return obj("customer_address_id", a.get("address_id").getAsInt(), "customer_id", a.get("customer_id").getAsInt(),
                "store_name", str(a, "store_name"), "receiver", str(a, "receiver"), "mobile", str(a, "mobile"),
                "amount", money(amount), "sale_count", count, "sale_count_increase", count - before,
                "reject_amount", money(reject), "reject_rate", rate(reject, amount),
                "compensate_amount", money(compensate), "compensate_rate", rate(compensate, amount), "compensate_product_amount", products);
    }

    // ---------------------------------------------------------------- customers and addresses

    /** The address as StoreBasisInfoBean reads it. */
    static JsonObject addressInfo(StubServer s, JsonObject a) {
        JsonObject c = Seed.find(s.seed.array("store", "customers"), "customer_id", a.get("customer_id").getAsString());
        JsonObject dep = Seed.find(s.seed.array("login", "departments"), "id", a.get("department_id").getAsString());
        JsonObject mgr = Seed.find(s.seed.array("login", "staff"), "id", str(a, "manager_id"));
        JsonObject grp = Seed.find(s.seed.array("store", "groups"), "value", str(a, "sale_group_id"));
        JsonObject out = obj("address_id", a.get("address_id").getAsInt(), "customer_id", c.get("customer_id").getAsInt(),
                "customer_in_service", c.get("in_service").getAsInt(), "customer_mobile", str(c, "customer_mobile"),
                "customer_name", str(c, "customer_name"), "in_service", a.get("in_service").getAsInt(), "is_open", a.get("is_open").getAsInt(),
                "store_name", str(a, "store_name"), "receiver", str(a, "receiver"), "address_mobile", str(a, "mobile"), "address", str(a, "address"),
                "latitude", str(a, "lat"), "longitude", str(a, "lng"), "coordinate", str(a, "lng") + "," + str(a, "lat"),
                "FK_province_id", a.get("province_id").getAsInt(), "FK_city_id", a.get("city_id").getAsInt(), "FK_district_id", a.get("district_id").getAsInt(),
                "department_id", a.get("department_id").getAsInt(), "department_name", dep == null ? "" : str(dep, "name"),
                "manager_id", mgr == null ? -1 : mgr.get("id").getAsInt(), "manager_name", mgr == null ? "" : str(mgr, "name"),
                "sale_group_id", str(a, "sale_group_id"), "sale_group_name", grp == null ? "" : str(grp, "name"), "group_id", "",
                "store_level", a.get("store_level").getAsInt());
        out.add("images", a.get("images").deepCopy());
        JsonObject options = new JsonObject();
        options.add("address_level", s.seed.module("store").get("address_level"));
        out.add("options", options);
        return out;
    }

    static JsonObject newAddress(StubServer s, JsonObject c, JsonObject b) {
        JsonArray addresses = s.seed.array("store", "addresses");
        JsonObject a = obj("address_id", Seed.nextId(addresses, "address_id"), "customer_id", c.get("customer_id").getAsInt(),
                "store_level", 0, "device_id", str(b, "device_id"), "mac", str(b, "mac"));
        addresses.add(a);
        editAddress(s, a, b);
        return obj("id", a.get("address_id").getAsString(), "FK_customer_id", c.get("customer_id").getAsString(), "address", str(a, "address"));
    }

    static void editCustomer(JsonObject c, JsonObject b) {
        c.addProperty("customer_mobile", str(b, "customer_mobile"));
        c.addProperty("customer_name", str(b, "customer_name"));
    }

    /** Copies the basis fields of an add or edit body into the address (region names from the tree). */
    static void editAddress(StubServer s, JsonObject a, JsonObject b) {
        JsonObject province = child(s.seed.array("store", "regions"), str(b, "FK_province_id"));
        JsonObject city = province == null ? null : child(province.getAsJsonArray("children"), str(b, "FK_city_id"));
        JsonObject district = city == null ? null : child(city.getAsJsonArray("children"), str(b, "FK_district_id"));
        if (district == null) throw new StubServer.Fail("请选择正确的省市区");
        a.addProperty("province_id", province.get("id").getAsInt());
        a.addProperty("province_name", str(province, "name"));
        a.addProperty("city_id", city.get("id").getAsInt());
        a.addProperty("city_name", str(city, "name"));
        a.addProperty("district_id", district.get("id").getAsInt());
        a.addProperty("district_name", str(district, "name"));
        for (String[] k : new String[][]{{"store_name", "store_name"}, {"receiver", "receiver"}, {"mobile", "address_mobile"},
                {"address", "address"}, {"manager_id", "manager_id"}}) {
            a.addProperty(k[0], str(b, k[1]));
        }
        if (b.has("sale_group_id")) a.addProperty("sale_group_id", str(b, "sale_group_id"));
        if (b.has("store_level")) a.addProperty("store_level", Integer.parseInt(str(b, "store_level")));
        a.addProperty("department_id", Integer.parseInt(str(b, "department_id")));
        a.addProperty("in_service", Integer.parseInt(str(b, "in_service")));
        a.addProperty("is_open", Integer.parseInt(str(b, "is_open")));
        if (!str(b, "latitude").isEmpty()) a.addProperty("lat", Double.parseDouble(str(b, "latitude")));
        if (!str(b, "longitude").isEmpty()) a.addProperty("lng", Double.parseDouble(str(b, "longitude")));
        JsonArray images = new JsonArray();
        String[] keys = str(b, "images").split(",", -1);
        for (int i = 0; i < 6; i++) images.add(i < keys.length ? keys[i] : "");
        a.add("images", images);
    }

    static void checkBasis(JsonObject b) {
        if (!str(b, "customer_mobile").matches("1\\d{10}")) throw new StubServer.Fail("客户手机号格式不正确");
        for (String k : new String[]{"customer_name", "store_name", "receiver", "address", "manager_id", "department_id"}) {
            if (str(b, k).isEmpty()) throw new StubServer.Fail("缺少" + k);
        }
    }

    static JsonObject address(StubServer s, String id) {
        JsonObject a = Seed.find(s.seed.array("store", "addresses"), "address_id", id);
        if (a == null) throw new StubServer.Fail("地址不存在");
        return a;
    }

    // ---------------------------------------------------------------- staff and departments

    /** The logged-in staff member (401 without a token; drivers are refused). */
    static JsonObject staff(StubServer s, StubServer.Req req) {
        Sessions.Principal p = req.auth();
        JsonObject st = p.isDriver() ? null : Seed.find(s.seed.array("login", "staff"), "id", p.id);
        if (st == null) throw new StubServer.Fail("无权访问");
        return st;
    }

    /** The departments under a parent, each with its children ([] for a leaf). */
    static JsonArray departmentTree(StubServer s, int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.array("login", "departments")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("parent_id").getAsInt() != parent) continue;
            JsonObject o = obj("id", d.get("id").getAsInt(), "name", str(d, "name"), "pid", parent);
            o.add("children", departmentTree(s, d.get("id").getAsInt()));
            out.add(o);
        }
        return out;
    }

    /** True when the department is the ancestor or one of its descendants. */
    static boolean inDepartment(StubServer s, int department, int ancestor) {
        for (int d = department; d != 0; ) {
            if (d == ancestor) return true;
            JsonObject o = Seed.find(s.seed.array("login", "departments"), "id", d);
            d = o == null ? 0 : o.get("parent_id").getAsInt();
        }
        return false;
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject child(JsonArray arr, String id) {
        return id.isEmpty() ? null : Seed.find(arr, "id", id);
    }

    static boolean contains(String value, String part) {
        return part == null || part.isEmpty() || value.contains(part);
    }

    static boolean matchId(JsonObject a, String field, String id) {
        return id == null || id.isEmpty() || "-1".equals(id) || a.get(field).getAsString().equals(id);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String rate(double part, double whole) {
        return whole == 0 ? "0.00" : String.format("%.2f", part * 100 / whole);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }
}
