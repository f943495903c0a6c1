// Part of the stand-in server: the visit module's endpoints, on stubs/server/seed/visit.json.
// Stores (addresses, coordinates, names, service state) are read from store.json, staff from login.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VisitApi {
    private VisitApi() {}

    static void register(StubServer s) {
        s.route("POST", "/api/SaleManage/get-near-store-list", req -> {
            req.auth();
            double lng = num(req.param("lng"), "经纬度不正确"), lat = num(req.param("lat"), "经纬度不正确");
            double max = s.seed.module("visit").get("near_distance").getAsDouble();
            List<Object[]> near = new ArrayList<>();
            for (JsonElement e : s.seed.array("store", "addresses")) {
                JsonObject a = e.getAsJsonObject();
                double d = distance(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble());
                if (d <= max) near.add(new Object[]{d, store(s, a)});
            }
            near.sort((x, y) -> Double.compare((Double) x[0], (Double) y[0]));
            List<Object> out = new ArrayList<>();
            for (Object[] n : near) out.add(n[1]);
            return StubServer.list(out, out.size());
        });

        s.route("POST", "/api/SaleManage/get-near-store-detail", req -> {
            req.auth();
            JsonObject a = Seed.find(s.seed.array("store", "addresses"), "address_id", req.param("customer_address_id", ""));
            if (a == null) throw new StubServer.Fail("门店不存在");
            Map<String, Object> info = store(s, a);
            JsonObject f = figures(s, a);
            for (String k : new String[]{"compensate_ratio", "compensate_qty_std", "return_ratio", "return_qty_std"}) {
                info.put(k, f == null ? "0" : f.get(k).getAsString());
            }
            List<Object> history = new ArrayList<>();
            for (JsonElement e : s.seed.array("visit", "visits")) {
                JsonObject v = e.getAsJsonObject();
                if (!v.get("address_id").getAsString().equals(a.get("address_id").getAsString())) continue;
                JsonObject staff = Seed.find(s.seed.array("login", "staff"), "id", v.get("staff_id").getAsString());
                String memo = v.get("memo").getAsString();
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("staff_name", staff == null ? "" : staff.get("name").getAsString());
                h.put("visit_time", v.get("visit_time").getAsString());
                h.put("memo", v.get("visit_type").getAsString() + (memo.isEmpty() ? "" : "：" + memo));
                history.add(0, h);
            }
            info.put("visit_count", String.valueOf(history.size()));
            info.put("near_visit_time", history.isEmpty() ? "" : ((Map<?, ?>) history.get(0)).get("visit_time"));
            info.put("history_visit", history);
            return info;
        });

        s.route("POST", "/api/SaleManage/app-get-category-spec", req -> {
            req.auth();
            String customer = req.param("customer_id", "");
            List<String> ids = new ArrayList<>();
            boolean known = false;
            for (JsonElement e : s.seed.array("store", "addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("customer_id").getAsString().equals(customer)) continue;
                known = true;
                JsonObject f = figures(s, a);
                if (f != null) for (JsonElement c : f.getAsJsonArray("category_ids")) ids.add(c.getAsString());
            }
            if (!known) throw new StubServer.Fail("客户不存在");
            JsonArray out = new JsonArray();
            for (JsonElement c : s.seed.array("visit", "categories")) {
                if (ids.contains(c.getAsJsonObject().get("category_id").getAsString())) out.add(c);
            }
            return StubServer.list(out, out.size());
        });

        s.route("POST", "/api/VisitAnalysis/app-new", req -> {
            Sessions.Principal p = req.auth();
            if (p.isDriver()) throw new StubServer.Fail("无拜访权限");
            JsonObject b = req.json();
            JsonObject a = Seed.find(s.seed.array("store", "addresses"), "address_id", text(b, "customer_address_id"));
            if (a == null) throw new StubServer.Fail("门店不存在");
            if (text(b, "visit_type").isEmpty()) throw new StubServer.Fail("请选择拜访类型");
            if (text(b, "lng").isEmpty() || text(b, "lat").isEmpty()) throw new StubServer.Fail("未获取到定位");
            JsonArray products = b.getAsJsonArray("products");
            for (JsonElement e : products) {
                JsonObject pr = e.getAsJsonObject();
                if (text(pr, "category_id").isEmpty() || text(pr, "spec_id").isEmpty()) throw new StubServer.Fail("请选择产品品类和规格");
                if (!(num(text(pr, "price"), "请输入正确的价格") > 0)) throw new StubServer.Fail("请输入正确的价格");
            }
            JsonArray visits = s.seed.array("visit", "visits");
            JsonObject v = new JsonObject();
            v.addProperty("id", Seed.nextId(visits, "id"));
            v.addProperty("address_id", a.get("address_id").getAsInt());
            v.addProperty("staff_id", p.id);
            v.addProperty("visit_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            v.addProperty("visit_type", text(b, "visit_type"));
            v.addProperty("memo", text(b, "memo"));
            v.addProperty("lng", text(b, "lng"));
            v.addProperty("lat", text(b, "lat"));
            v.add("products", products);
            visits.add(v);
            return StubServer.ok(v.get("id").getAsLong(), "拜访成功");
        });
    }

    /** A store as RoundStoreBean reads it: store.json's address with this module's sale count. */
    private static Map<String, Object> store(StubServer s, JsonObject a) {
        JsonObject f = figures(s, a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer_address_id", a.get("address_id").getAsString());
        m.put("FK_customer_id", a.get("customer_id").getAsString());
        m.put("FK_province_id", a.get("province_id").getAsString());
        m.put("FK_city_id", a.get("city_id").getAsString());
        m.put("FK_district_id", a.get("district_id").getAsString());
        m.put("store_name", a.get("store_name").getAsString());
        m.put("receiver", a.get("receiver").getAsString());
        m.put("mobile", a.get("mobile").getAsString());
        m.put("address", a.get("address").getAsString());
        m.put("lng", a.get("lng").getAsString());
        m.put("lat", a.get("lat").getAsString());
        m.put("coordinate", a.get("lng").getAsString() + "," + a.get("lat").getAsString());
        m.put("in_service", a.get("in_service").getAsInt());
        m.put("sale_count", f == null ? "0" : f.get("sale_count").getAsString());
        return m;
    }

    private static JsonObject figures(StubServer s, JsonObject a) {
        return Seed.find(s.seed.array("visit", "stores"), "address_id", a.get("address_id").getAsString());
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    private static double num(String v, String msg) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            throw new StubServer.Fail(msg);
        }
    }

    /** Great-circle (haversine) distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
