// Part of the stand-in server: signs issued at login, and tokens (with their expiry) issued for a sign.
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Sessions {
    /** Who a token or sign belongs to: a staff member ("staff", id) or a driver ("driver", gid). */
    public static class Principal {
        public final String role;
        public final String id;
        long expires;
        Principal(String role, String id) { this.role = role; this.id = id; }
        public boolean isDriver() { return "driver".equals(role); }
    }

    /** How long a token lasts, in milliseconds: the system property stub.token.lifetime (seconds), else 2 hours. */
    public static long tokenLifetime = Long.getLong("stub.token.lifetime", 2 * 60 * 60) * 1000L;

    private final Map<String, Principal> signs = new HashMap<>();
    private final Map<String, Principal> tokens = new HashMap<>();

    public synchronized String newSign(String role, String id) {
        String sign = UUID.randomUUID().toString().replace("-", "");
        signs.put(sign, new Principal(role, id));
        return sign;
    }

    /** True when the sign was issued to that principal. */
    public synchronized boolean checkSign(String sign, String role, String id) {
        Principal p = sign == null ? null : signs.get(sign);
        return p != null && p.role.equals(role) && p.id.equals(id);
    }

    /** Issues a token; returns {token, expiry in ms}. The token goes back with the "Bearer " prefix, as the app stores it. */
    public synchronized Object[] newToken(String role, String id) {
        Principal p = new Principal(role, id);
        p.expires = System.currentTimeMillis() + tokenLifetime;
        String token = "Bearer " + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, p);
        return new Object[]{token, p.expires};
    }

    public synchronized Principal check(String authorization) {
        Principal p = authorization == null ? null : tokens.get(authorization);
        return p == null || p.expires < System.currentTimeMillis() ? null : p;
    }
}
