// Stand-in for the app's REST backend, which can't be had here: a small working server on 127.0.0.1
// (JDK HttpServer + Gson) answering the endpoints of ApiService with the envelope ApiResult reads
// (result, msg, data, count), on the seed data in stubs/server/seed/. Each module's endpoints live in
// its own *Api class. Run: java stubserver.StubServer [port] (default 18080).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What a handler does with a request; it returns the envelope's data, an {@link Envelope} or a {@link Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A business failure: answered with HTTP 200 and result "false". */
    public static class Fail extends RuntimeException {
        public Fail(String msg) { super(msg); }
    }

    /** An HTTP error status (401 for a missing or wrong token). */
    public static class Status extends RuntimeException {
        final int code;
        public Status(int code, String msg) { super(msg); this.code = code; }
    }

    /** The envelope ApiResult reads. */
    public static class Envelope {
        public final String result;
        public final String msg;
        public final Object data;
        public final int count;
        public Envelope(boolean ok, String msg, Object data, int count) {
            this.result = String.valueOf(ok); this.msg = msg; this.data = data; this.count = count;
        }
    }

    /** A non-JSON answer: an HTML page or an image. */
    public static class Raw {
        final int code; final String type; final byte[] body;
        public Raw(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
        public static Raw html(String html) { return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    public static Envelope ok(Object data) { return new Envelope(true, "成功", data, 0); }
    public static Envelope ok(Object data, String msg) { return new Envelope(true, msg, data, 0); }
    public static Envelope list(Object data, int count) { return new Envelope(true, "成功", data, count); }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Sessions sessions = new Sessions();
    public final Seed seed;

    public StubServer(int port, File seedDir) throws IOException {
        seed = new Seed(seedDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        LoginApi.register(this);
        DailyApi.register(this);
        DeliveryApi.register(this);
        ReceiptApi.register(this);
        StoreApi.register(this);
        VisitApi.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) over the seed files in stubs/server/seed. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, new File(System.getProperty("stub.seed", "stubs/server/seed")));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    public void route(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    private void serve(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req req = new Req(ex);
            Handler h = routes.get(req.method + " " + req.path);
            if (h == null) h = routes.get(req.method + " " + prefixOf(req.path));
            if (h == null) {
                out = new Raw(404, "text/plain", ("no route " + req.method + " " + req.path).getBytes(StandardCharsets.UTF_8));
            } else {
                Object r;
                try {
                    synchronized (this) { r = h.handle(req); }
                } catch (Fail f) {
                    r = new Envelope(false, f.getMessage(), null, 0);
                }
                if (r instanceof Raw) out = (Raw) r;
                else {
                    Envelope e = r instanceof Envelope ? (Envelope) r : ok(r);
                    out = new Raw(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Status s) {
            out = new Raw(s.code, "text/plain", String.valueOf(s.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().add("Content-Type", out.type);
        ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
    }

    /** "/images/abc.jpg" is also served by a route registered as "/images/*". */
    private static String prefixOf(String path) {
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(0, i + 1) + "*";
    }

    /** One request: its query, form fields, JSON body and headers. */
    public class Req {
        public final String method;
        public final String path;
        public final byte[] body;
        public final String contentType;
        private final HttpExchange ex;
        private final Map<String, String> params = new LinkedHashMap<>();
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            parse(ex.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        /** A query or form field, or null. */
        public String param(String name) { return params.get(name); }

        public String param(String name, String def) { String v = params.get(name); return v == null ? def : v; }

        public int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        /** The JSON body (an empty object when there is none). */
        public JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                json = s.startsWith("{") ? new JsonParser().parse(s).getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The principal of the Authorization header ("Bearer <token>"); 401 when missing, unknown or expired. */
        public Sessions.Principal auth() {
            Sessions.Principal p = sessions.check(header("Authorization"));
            if (p == null) throw new Status(401, "unauthorized");
            return p;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on " + s.url());
    }
}
