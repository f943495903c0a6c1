// The host's part of running the app here, in place of a phone: starts the stand-in server, then the app under
// Robolectric at its launcher activity, and reads commands from standard input (touch, keys, screen, GPS fix,
// a web page's JavaScript call). Started by ./run; commands: see HELP.
package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

public class Console {
    static final String HELP = "commands: screen | tap <id|text> | type <id|hint> <text> | menu <id|title> | back"
            + " | wait [ms] | fix <lat> <lng> | pan <lat> <lng> [zoom] | marker <title> | js <method> <argument> | quit";

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.setProperty("api.url", server.url());
        System.out.println("stand-in server on " + server.url());
        Result r = JUnitCore.runClasses(Session.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launch, null);
            waitMs(1500);
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                String[] w = line.split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "quit": return;
                        case "screen": break;
                        case "tap": tap(line.substring(4).trim()); break;
                        case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "menu": menu(line.substring(5).trim()); break;
                        case "back": back(); break;
                        case "wait": waitMs(w.length > 1 ? Long.parseLong(w[1]) : 1500); break;
                        case "fix": fix(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                        case "marker": marker(line.substring(7).trim()); break;
                        case "pan": pan(line.substring(4).trim().split("\\s+")); break;
                        case "js": js(w[1], w.length > 2 ? w[2] : ""); break;
                        default: System.out.println(HELP); continue;
                    }
                    waitMs(300);
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                print();
            }
        }

        private Activity top() { return stack.get(stack.size() - 1).get(); }

        private void open(Intent intent, Activity from) {
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(cls, intent).setup());
            } catch (ClassNotFoundException e) {
                System.out.println("! no activity " + intent.getComponent());
            }
        }

        /** Lets the main looper, its timers and the network answers run for a while; follows started and finished activities. */
        private void waitMs(long ms) throws InterruptedException {
            long end = System.currentTimeMillis() + ms;
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                follow();
                Thread.sleep(25);
            } while (System.currentTimeMillis() < end);
        }

        private void follow() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null && next.getComponent() != null) open(next, a);
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("(the app closed)");
                    System.exit(0);
                }
                Activity prev = top();
                if (shadowOf(done.get()).getResultIntent() != null || shadowOf(done.get()).getResultCode() != Activity.RESULT_CANCELED) {
                    shadowOf(prev).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().resume();
            }
        }

        /** The views a person would see now: the popup, else the top dialog, else the top activity. */
        private View front() {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (p != null && p.isShowing()) return p.getContentView();
            Dialog d = topDialog();
            return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        }

        private Dialog topDialog() {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
            return null;
        }

        private void print() {
            Activity a = top();
            System.out.println("== " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                System.out.println("-- dialog " + d.getClass().getSimpleName());
                dump(d.getWindow().getDecorView(), "  ");
            }
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (p != null && p.isShowing()) {
                System.out.println("-- popup");
                dump(p.getContentView(), "  ");
            }
            if (topDialog() == null) dump(a.getWindow().getDecorView(), "  ");
        }

        private void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
            if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) text = "(" + ((EditText) v).getHint() + ")";
            if (id != null || (text != null && !text.isEmpty()) || v instanceof MapView || v instanceof WebView) {
                StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
                if (id != null) sb.append(" #").append(id);
                if (text != null) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
                if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" [checked]");
                if (!v.isEnabled()) sb.append(" [disabled]");
                if (v instanceof MapView) for (Marker m : ((MapView) v).getMap().getMapScreenMarkers()) sb.append(" [marker \"").append(m.getTitle()).append("\"]");
                if (v instanceof WebView) sb.append(" ").append(((WebView) v).getUrl());
                System.out.println(sb);
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) if (onScreen(g, g.getChildAt(i))) dump(g.getChildAt(i), indent + " ");
            }
        }

        /** A pager shows only its current page. */
        private static boolean onScreen(ViewGroup parent, View child) {
            return !(parent instanceof ViewPager) || parent.getWidth() == 0
                    || child.getLeft() == ((ViewPager) parent).getCurrentItem() * parent.getWidth();
        }

        private static String idName(View v) {
            if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                return null;
            }
        }

        /** The visible view with that id name, text or hint. */
        private View find(View v, String key) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (key.equals(idName(v))) return v;
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                if (key.equals(t.getText().toString()) || (t.getHint() != null && key.equals(t.getHint().toString()))) return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (!onScreen(g, g.getChildAt(i))) continue;
                    View f = find(g.getChildAt(i), key);
                    if (f != null) return f;
                }
            }
            return null;
        }

        private View need(String key) {
            View v = find(front(), key);
            if (v == null) throw new IllegalArgumentException("no view \"" + key + "\"");
            return v;
        }

        private void tap(String key) {
            View v = need(key);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }

        private void type(String key, String text) {
            TextView v = (TextView) need(key);
            v.requestFocus();
            v.setText(text);
        }

        private void menu(String key) {
            Activity a = top();
            int id = a.getResources().getIdentifier(key, "id", a.getPackageName());
            if (id == 0) {
                android.view.Menu m = shadowOf(a).getOptionsMenu();
                for (int i = 0; m != null && i < m.size(); i++) if (key.contentEquals(m.getItem(i).getTitle())) id = m.getItem(i).getItemId();
            }
            if (!shadowOf(a).clickMenuItem(id)) System.out.println("! no menu item \"" + key + "\"");
        }

        private void back() {
            Dialog d = topDialog();
            if (d != null) d.onBackPressed();
            else top().onBackPressed();
        }

        /** A location fix from the device's GPS: permissions granted, the provider on, the fix fed for a while. */
        private void fix(double lat, double lng) throws InterruptedException {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            for (int i = 0; i < 40; i++) {
                Location l = new Location(LocationManager.GPS_PROVIDER);
                l.setLatitude(lat);
                l.setLongitude(lng);
                l.setAccuracy(5);
                l.setTime(System.currentTimeMillis());
                l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(lm).simulateLocation(l);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                follow();
                Thread.sleep(100);
            }
            // AMap's SDK hands no fix offline to a continuous client (the visit map's): give it to the screen's listener.
            for (Field f : top().getClass().getDeclaredFields()) {
                if (!AMapLocationListener.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                AMapLocation l = new AMapLocation(LocationManager.GPS_PROVIDER);
                l.setLatitude(lat);
                l.setLongitude(lng);
                try {
                    AMapLocationListener listener = (AMapLocationListener) f.get(top());
                    if (listener != null) listener.onLocationChanged(l);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** A tap on a map marker: the marker click listener the screen gave the map. */
        private void marker(String title) throws Exception {
            MapView mv = map();
            for (Marker m : mv.getMap().getMapScreenMarkers()) {
                if (title.equals(m.getTitle())) {
                    AMap.OnMarkerClickListener l = (AMap.OnMarkerClickListener) findField(mv.getMap(), AMap.OnMarkerClickListener.class, 3);
                    if (l == null) throw new IllegalStateException("the map has no marker click listener");
                    l.onMarkerClick(m);
                    return;
                }
            }
            throw new IllegalArgumentException("no marker \"" + title + "\"");
        }

        /** The user moves and zooms the map (the screen lists only the markers in view). */
        private void pan(String[] a) {
            LatLng to = new LatLng(Double.parseDouble(a[0]), Double.parseDouble(a[1]));
            map().getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(to, a.length > 2 ? Float.parseFloat(a[2]) : 12));
        }

        private MapView map() {
            MapView mv = (MapView) findType(top().getWindow().getDecorView(), MapView.class);
            if (mv == null) throw new IllegalArgumentException("no map");
            return mv;
        }

        /** A web page's call of a JavaScript interface the app added under the name "msg". */
        private void js(String method, String arg) throws Exception {
            WebView w = (WebView) findType(top().getWindow().getDecorView(), WebView.class);
            if (w == null) throw new IllegalArgumentException("no web page");
            Object msg = shadowOf(w).getJavascriptInterface("msg");
            if (msg == null) throw new IllegalStateException("the page has no interface \"msg\"");
            Method m = msg.getClass().getMethod(method, String.class);
            m.setAccessible(true);
            m.invoke(msg, arg);
        }

        private static View findType(View v, Class<?> type) {
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View f = findType(g.getChildAt(i), type);
                    if (f != null) return f;
                }
            }
            return null;
        }

        private static Object findField(Object o, Class<?> type, int depth) throws IllegalAccessException {
            if (o == null || depth < 0) return null;
            for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType().isPrimitive() || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    Object v = f.get(o);
                    if (type.isInstance(v)) return v;
                    if (v != null && v.getClass().getName().startsWith("com.amap")) {
                        Object r = findField(v, type, depth - 1);
                        if (r != null) return r;
                    }
                }
            }
            return null;
        }
    }
}
