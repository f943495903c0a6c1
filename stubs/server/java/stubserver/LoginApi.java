// Part of the stand-in server: the login module's endpoints, on stubs/server/seed/login.json.
// Staff log in with the md5 of their password, drivers with an SMS code; either way a sign is issued,
// and the sign buys a token (with its expiry in ms) that the other endpoints check. The SMS codes are
// printed to the log instead of being texted; lastCode(mobile) reads the last one.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Keeps pending verification codes in a static map keyed by kind and mobile, and every access goes
 * through a synchronized method, so a new code replaces the old one and a code that passes the
 * check is removed. Staff and driver logins each trade their credentials for a sign from the
 * shared sessions, and the get-token routes verify that sign before withToken strips the Bearer
 * prefix from the new token. Password changes write the new value straight onto the seed's staff
 * record, so later logins compare against it.
 */
public final class LoginApi {
    private LoginApi() {}

    private static final Map<String, String> CODES = new HashMap<>();     // "driver:"/"staff:" + mobile -> code
    private static final Random RANDOM = new Random();

    /** The pending SMS code the server "sent" to a mobile, or null. */
    public static synchronized String lastCode(String mobile) { return CODES.getOrDefault("staff:" + mobile, CODES.get("driver:" + mobile)); }

    static void register(StubServer s) {
        s.route("POST", "/api/SaleManage/app-staff-login", req -> {
            JsonObject staff = Seed.find(s.seed.array("login", "staff"), "username", req.param("username", ""));
            if (staff == null || !staff.get("password").getAsString().equalsIgnoreCase(req.param("password", ""))) {
                throw new StubServer.Fail("用户名或密码错误");
            }
            JsonObject out = publicCopy(staff);
            out.addProperty("sign", s.sessions.newSign("staff", staff.get("id").getAsString()));
            return out;
        });
        s.route("POST", "/api/SaleManage/app-staff-get-token", req -> {
            String id = req.param("staff_id", "");
            JsonObject staff = Seed.find(s.seed.array("login", "staff"), "id", id);
            if (staff == null || !s.sessions.checkSign(req.param("sign"), "staff", id)) throw new StubServer.Fail("登录已失效，请重新登录");
            return withToken(s, publicCopy(staff), "staff", id);
        });
        s.route("POST", "/api/DeliveryStaff/send-verification-code", req ->
                sendCode("driver", Seed.find(s.seed.array("login", "drivers"), "mobile", req.param("mobile", "")), req.param("mobile")));
        s.route("POST", "/api/DeliveryStaff/delivery_app_login", req -> {
            String mobile = req.param("mobile", "");
            JsonObject driver = Seed.find(s.seed.array("login", "drivers"), "mobile", mobile);
            if (driver == null) throw new StubServer.Fail("该手机号未注册");
            checkCode("driver", mobile, req.param("code"));
            JsonObject out = new JsonObject();
            out.add("delivery_staff", driver.deepCopy());
            out.addProperty("sign", s.sessions.newSign("driver", driver.get("gid").getAsString()));
            return out;
        });
        s.route("POST", "/api/DeliveryStaff/delivery_get_token", req -> {
            String gid = req.param("delivery_staff_id", "");
            JsonObject driver = Seed.find(s.seed.array("login", "drivers"), "gid", gid);
            if (driver == null || !s.sessions.checkSign(req.param("sign"), "driver", gid)) throw new StubServer.Fail("登录已失效，请重新登录");
            return withToken(s, driver.deepCopy(), "driver", gid);
        });
        s.route("POST", "/api/SaleManage/send-verification-code", req ->
                sendCode("staff", Seed.find(s.seed.array("login", "staff"), "mobile", req.param("mobile", "")), req.param("mobile")));
        s.route("POST", "/api/SaleManage/modify-password-by-verification-code", req -> {
            String mobile = req.param("mobile", "");
            JsonObject staff = Seed.find(s.seed.array("login", "staff"), "mobile", mobile);
            if (staff == null) throw new StubServer.Fail("该手机号未注册");
            checkCode("staff", mobile, req.param("verification_code"));
            return setPassword(staff, req.param("password"));
        });
        s.route("POST", "/api/SaleManage/modify-password-by-old-password", req -> {
            Sessions.Principal p = req.auth();
            String id = req.param("staff_id", "");
            JsonObject staff = Seed.find(s.seed.array("login", "staff"), "id", id);
            if (p.isDriver() || !p.id.equals(id) || staff == null) throw new StubServer.Fail("无权修改该用户的密码");
            if (!staff.get("password").getAsString().equalsIgnoreCase(req.param("old_password", ""))) throw new StubServer.Fail("原密码错误");
            return setPassword(staff, req.param("password"));
        });
    }

    /** The staff record as the app sees it: everything but the password. */
    private static JsonObject publicCopy(JsonObject staff) {
        JsonObject o = staff.deepCopy();
        o.remove("password");
        return o;
    }

    private static JsonObject withToken(StubServer s, JsonObject out, String role, String id) {
        Object[] t = s.sessions.newToken(role, id);
        out.addProperty("token", ((String) t[0]).substring("Bearer ".length()));   // the app adds the prefix
        out.addProperty("expired_time", (Long) t[1]);
        return out;
    }

    private static synchronized Object sendCode(String kind, JsonObject who, String mobile) {
        if (who == null) throw new StubServer.Fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(kind + ":" + mobile, code);
        System.out.println("[sms] " + mobile + " 验证码 " + code);
        return StubServer.ok(new JsonObject(), "验证码已发送");
    }

    /** A code is good once, for its mobile and purpose. */
    private static synchronized void checkCode(String kind, String mobile, String code) {
        if (!code.equals(CODES.get(kind + ":" + mobile))) throw new StubServer.Fail("验证码错误");
        CODES.remove(kind + ":" + mobile);
    }

    private static Object setPassword(JsonObject staff, String md5) {
        staff.addProperty("password", md5);
        return StubServer.ok(new JsonObject(), "密码修改成功");
    }
}
