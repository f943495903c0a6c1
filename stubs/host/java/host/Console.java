// The host's part of running the app here, in place of a phone: starts the stand-in server, then the app under
// Robolectric at its launcher activity, and reads commands from standard input (touch, keys, screen, GPS fix,
// a web page's JavaScript call). Started by ./run; commands: see HELP.
package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

public class Console {
    static final String HELP = "commands: screen | tap <id|text>[#n] | press <id|text>[#n] | type <id|hint>[#n] <text>"
            + " | menu <id|title> | back | scroll [id|text] [up] | pull [id|text] | more [id|text] | wait [ms] | fix <lat> <lng>"
            + " | pan <lat> <lng> [zoom] | marker <title|n> | js <method> <argument> | restart | quit";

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
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")   // a phone's screen
    public static class Session {
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private final Set<Object> answered = new HashSet<>();        // permission requests answered
        private final Map<View, String> loaded = new HashMap<>();    // web views' finished pages
        private int toasts;                                          // toasts printed so far
        private Location pos;                                        // the device's GPS position, from `fix` on

        @Test
        public void run() throws Exception {
            SystemClock.setCurrentTimeMillis(now());   // the phone's clock is the wall clock, as the server's
            ShadowView.setUseRealViewAnimations(true);   // they run on the frames drawn (see draw)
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
                        case "press": press(line.substring(6).trim()); break;
                        case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "menu": menu(line.substring(5).trim()); break;
                        case "back": back(); break;
                        case "scroll": scroll(line.substring(6).trim()); break;
                        case "pull": drag(line.substring(4).trim(), 1); break;
                        case "more": drag(line.substring(4).trim(), -1); break;
                        case "restart": restart(launch); break;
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

        /**
         * Lets the main looper, its timers and the network answers run for a while, the clock keeping step with the wall
         * clock; the device keeps its GPS position; follows started and finished activities.
         */
        private void waitMs(long ms) throws Exception {
            long end = now() + ms;
            do {
                if (pos != null) locate();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now() - SystemClock.uptimeMillis())));
                follow();
                Thread.sleep(25);
            } while (now() < end);
        }

        private static long now() { return Instant.now().toEpochMilli(); }

        /**
         * Opens started activities (another app's screen is printed: "-> dial tel:..."), answers permission requests as a
         * person tapping "allow", finishes web page loads, and closes finished activities.
         */
        private void follow() throws Exception {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null && next.getComponent() != null) open(next, a);
                else if (next != null && !String.valueOf(next.getAction()).endsWith("REQUEST_PERMISSIONS"))
                    System.out.println("-> " + String.valueOf(next.getAction()).replaceAll(".*\\.", "").toLowerCase() + " " + next.getDataString());
                ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
                if (r != null && answered.add(r)) allow(a, r);
            }
            draw();
            WebView w = stack.isEmpty() ? null : (WebView) findType(top().getWindow().getDecorView(), WebView.class);
            if (w != null && w.getUrl() != null && !w.getUrl().equals(loaded.put(w, w.getUrl())) && shadowOf(w).getWebViewClient() != null)
                shadowOf(w).getWebViewClient().onPageFinished(w, w.getUrl());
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

        /** A frame of each window that changed is drawn, as a phone's screen does (view animations and the map run on frames). */
        private static void draw() throws Exception {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews"), info = View.class.getDeclaredField("mAttachInfo");
            views.setAccessible(true);
            info.setAccessible(true);
            for (View v : new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()))) {
                if (!v.isDirty() || info.get(v) == null) continue;
                Field time = info.get(v).getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(info.get(v), SystemClock.uptimeMillis());
                v.draw(new Canvas());
            }
        }

        /** Grants the permissions and hands the result back to the asking screen (its fragment's request goes through it). */
        private void allow(Activity a, ShadowActivity.PermissionsRequest r) throws Exception {
            shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
            Field f = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            f.setAccessible(true);
            f.setBoolean(a, false);
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
            System.out.println("-- allowed " + String.join(", ", r.requestedPermissions).replace("android.permission.", ""));
        }

        /** Closes the app (every screen) and starts it again from its launcher; its stored data stays. */
        private void restart(Intent launch) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
            open(launch, null);
        }

        /** The views a person would see now: a focusable popup, else the top dialog, else the top activity. */
        private View front() {
            PopupWindow p = popup();
            if (p != null && p.isFocusable()) return p.getContentView();
            Dialog d = topDialog();
            return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        }

        /** The showing popup of the screen on top, or null. */
        private PopupWindow popup() {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && owner(p.getContentView().getContext()) == top() ? p : null;
        }

        private Dialog topDialog() {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) if (mine(shown.get(i))) return shown.get(i);
            return null;
        }

        /** A showing dialog of the screen on top. */
        private boolean mine(Dialog d) { return d.isShowing() && owner(d.getContext()) == top(); }

        private static Context owner(Context c) {
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            return c;
        }

        private void print() throws Exception {
            Activity a = top();
            System.out.println("== " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            for (; toasts < shown.size(); toasts++) System.out.println("-- toast \"" + text.get(Shadow.extract(shown.get(toasts))) + "\"");
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!mine(d)) continue;
                System.out.println("-- dialog " + d.getClass().getSimpleName());
                dump(d.getWindow().getDecorView(), "  ");
            }
            PopupWindow p = popup();
            if (p != null) {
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
                List<Marker> ms = v instanceof MapView ? ((MapView) v).getMap().getMapScreenMarkers() : new ArrayList<>();
                for (int i = 0; i < ms.size(); i++) sb.append(" [marker ").append(i + 1).append(ms.get(i).getTitle() == null ? "" : " \"" + ms.get(i).getTitle() + "\"").append(']');
                if (v instanceof WebView) sb.append(" ").append(((WebView) v).getUrl());
                System.out.println(sb);
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) if (onScreen(g, g.getChildAt(i))) dump(g.getChildAt(i), indent + " ");
            }
        }

        /** A pager shows only its current page (the page a child holds is in its layout params). */
        private static boolean onScreen(ViewGroup parent, View child) {
            if (!(parent instanceof ViewPager)) return true;
            try {
                Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                return lp.isDecor || position.getInt(lp) == ((ViewPager) parent).getCurrentItem();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String idName(View v) {
            if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                return null;
            }
        }

        /** The visible views with that id name, text or hint, in the order printed. */
        private void find(View v, String key, List<View> found) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (key.equals(idName(v))) { found.add(v); return; }
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                if (key.equals(t.getText().toString()) || (t.getHint() != null && key.equals(t.getHint().toString()))) { found.add(v); return; }
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) if (onScreen(g, g.getChildAt(i))) find(g.getChildAt(i), key, found);
            }
        }

        /** The view "<id|text>" names, or with "#n" its n-th. */
        private View need(String key) {
            boolean nth = key.matches(".+#\\d+");
            int n = nth ? Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)) : 1;
            List<View> found = new ArrayList<>();
            find(front(), nth ? key.substring(0, key.lastIndexOf('#')) : key, found);
            if (found.size() < n) throw new IllegalArgumentException("no view \"" + key + "\"");
            return found.get(n - 1);
        }

        /** A tap: on the view or its clickable ancestor, or a list's row; not on a disabled view. */
        private void tap(String key) {
            View v = need(key), c = v;
            while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AbsListView)) c = (View) c.getParent();
            if (!v.isEnabled() || !c.isEnabled()) System.out.println("! \"" + key + "\" is disabled");
            else if (c.isClickable() || !(c.getParent() instanceof AbsListView)) c.performClick();
            else {
                AbsListView l = (AbsListView) c.getParent();
                int i = l.getPositionForView(c);
                l.performItemClick(c, i, l.getItemIdAtPosition(i));
            }
        }

        /** A long press on the view or its long-clickable ancestor. */
        private void press(String key) {
            View v = need(key);
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (!v.isEnabled()) System.out.println("! \"" + key + "\" is disabled");
            else v.performLongClick();
        }

        /** Scrolls a list (the one named or holding the named view, else the first on screen) a screenful down, or up. */
        private void scroll(String arg) {
            int dir = arg.matches("(.* )?up") ? -1 : 1;
            String key = arg.replaceAll("(^| )(up|down)$", "");
            View v = key.isEmpty() ? scrollable(front(), dir) : need(key);
            while (v != null && !v.canScrollVertically(dir)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v == null) throw new IllegalArgumentException("nothing to scroll " + (dir > 0 ? "down" : "up"));
            scrollBy(v, dir * v.getHeight());
        }

        private static void scrollBy(View v, int dy) {
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(dy);
            else v.scrollBy(0, dy);
        }

        /** The first view on screen that can scroll that way (1: down, -1: up). */
        private static View scrollable(View v, int dir) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v.canScrollVertically(dir)) return v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                View f = onScreen((ViewGroup) v, ((ViewGroup) v).getChildAt(i)) ? scrollable(((ViewGroup) v).getChildAt(i), dir) : null;
                if (f != null) return f;
            }
            return null;
        }

        /**
         * A finger's drag on a pull-to-refresh list (the one named or holding the named view, else the first on screen):
         * down (dir 1) from the list's top refreshes, up (dir -1) at its end loads more; the list is scrolled there first.
         */
        private void drag(String key, int dir) {
            View v = key.isEmpty() ? front() : need(key), puller = null;
            for (View p = v; p != null && puller == null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                if (p instanceof SpringView || p instanceof SwipeRefreshLayout) puller = p;
            if (puller == null) puller = findType(v, SpringView.class);
            if (puller == null) puller = findType(v, SwipeRefreshLayout.class);
            if (puller == null) throw new IllegalArgumentException("no list to pull");
            View list = scrollable(puller, -dir);
            for (int i = 0; list != null && i < 100 && list.canScrollVertically(-dir); i++) scrollBy(list, -dir * list.getHeight());
            float x = puller.getWidth() / 2f, y = puller.getHeight() / 2f, d = dir * 300 * puller.getResources().getDisplayMetrics().density;
            long t = SystemClock.uptimeMillis();
            puller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) puller.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + d * i / 10, 0));
            puller.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + d, 0));
        }

        private void type(String key, String text) {
            TextView v = (TextView) need(key);
            v.requestFocus();
            v.setText(text);
        }

        /** An action-bar item by id name or title (the home button: "home"); the screen may handle it or not. */
        private void menu(String key) {
            Activity a = top();
            View bar = findType(a.getWindow().getDecorView(), android.support.v7.widget.Toolbar.class);
            Menu m = bar != null ? ((android.support.v7.widget.Toolbar) bar).getMenu() : shadowOf(a).getOptionsMenu();
            for (int i = 0; m != null && i < m.size(); i++) {
                MenuItem it = m.getItem(i);
                if (it.isVisible() && (it.getItemId() == a.getResources().getIdentifier(key, "id", a.getPackageName()) || key.contentEquals(it.getTitle()))) {
                    m.performIdentifierAction(it.getItemId(), 0);
                    return;
                }
            }
            if (!key.equals("home") || !shadowOf(a).clickMenuItem(android.R.id.home)) System.out.println("! no menu item \"" + key + "\"");
        }

        private void back() {
            PopupWindow p = popup();
            Dialog d = topDialog();
            if (p != null && p.isFocusable()) p.dismiss();
            else if (d != null) d.onBackPressed();
            else top().onBackPressed();
        }

        /** A location fix from the device's GPS: permissions granted, the provider on; the device keeps it (see waitMs). */
        private void fix(double lat, double lng) throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            pos = new Location(LocationManager.GPS_PROVIDER);
            pos.setLatitude(lat);
            pos.setLongitude(lng);
            pos.setAccuracy(5);
            waitMs(4000);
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

        /** The device's GPS reports its position. */
        private void locate() {
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            pos.setTime(now());
            pos.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(new Location(pos));
        }

        /** A tap on a map marker (by title or number): the marker click listener the screen gave the map. */
        private void marker(String title) throws Exception {
            MapView mv = map();
            List<Marker> ms = mv.getMap().getMapScreenMarkers();
            for (Marker m : ms) {
                if (title.equals(m.getTitle()) || title.equals(String.valueOf(ms.indexOf(m) + 1))) {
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

        /** The first visible view of that type. */
        private static View findType(View v, Class<?> type) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View f = onScreen(g, g.getChildAt(i)) ? findType(g.getChildAt(i), type) : null;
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
