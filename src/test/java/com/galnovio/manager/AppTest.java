package com.galnovio.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.view.module.common.QrScanActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.Seed;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh stand-in server per test class, which the app's api.url setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the app's network answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a module's seed data back as its file has it (the server keeps edits for its life). */
    public static void resetSeed(String module) throws IOException {
        JsonObject seed = server.seed.module(module);
        for (String k : new ArrayList<>(seed.keySet())) seed.remove(k);
        new JsonParser().parse(new FileReader("stubs/server/seed/" + module + ".json")).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
    }

    /** Stores the seed staff member, a sign, a live token and the rights, as after a staff login. */
    public static UserInfo staffSession(String id) {
        UserInfo u = new Gson().fromJson(Seed.find(server.seed.array("login", "staff"), "id", id), UserInfo.class);
        DatabaseUtils.getInstance().save(UserInfo.class, u, true);
        AppConfig.setSign(server.sessions.newSign("staff", id));
        Object[] token = server.sessions.newToken("staff", id);
        AppConfig.setUserToken((String) token[0]);
        AppConfig.setTokenExpiredTime((Long) token[1]);
        RightsLogic.getRights().reload(u.getApp_rights());
        return u;
    }

    /** Stores the seed driver, a sign and a live driver token (no staff token), as after a driver login. */
    public static void driverSession(int gid) {
        DatabaseUtils.getInstance().save(Driver.class, new Gson().fromJson(Seed.find(server.seed.array("login", "drivers"), "gid", gid), Driver.class), true);
        AppConfig.setSign(server.sessions.newSign("driver", String.valueOf(gid)));
        Object[] token = server.sessions.newToken("driver", String.valueOf(gid));
        AppConfig.setDriverToken((String) token[0]);
        AppConfig.setUserToken("");
        AppConfig.setTokenExpiredTime((Long) token[1]);
    }

    /** The screen of a right on the home grid, started as the grid starts it. */
    public static <A extends Activity> A startRight(String right, Class<A> c) {
        Intent i = RightsLogic.getRights().getIntentWithValue(RuntimeEnvironment.getApplication(), right);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The intent of the activity the given one started last (waiting for it). */
    public static Intent next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity the given one started last, as the system would. */
    public static <A extends Activity> A next(Activity from, Class<A> c) {
        Intent i = next(from);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The data binding of a screen's content view. */
    public static <B extends ViewDataBinding> B binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static <B extends ViewDataBinding> B binding(Fragment f) {
        return DataBindingUtil.getBinding(f.getView());
    }

    /** The screen's fragment of this class, once its view exists. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return c.cast(found[0]);
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Measures and lays out a view 1000 px wide, as tall as its content (a list shows all its rows). */
    public static <V extends View> V layOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, v.getMeasuredHeight());
        return v;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the latest dialog if it is one of the app's SweetAlertDialogs, else null. */
    public static String dialogText() {
        return dialog() instanceof SweetAlertDialog ? ((SweetAlertDialog) dialog()).getContentText() : null;
    }

    /** Taps the confirm button of the latest SweetAlertDialog. */
    public static void confirm() {
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Taps the picker (again while its options are still loading) and then the popup row with this text (null: the first row). */
    public static void choose(View picker, String text) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before) picker.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        RecyclerView rv = layOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_select_list));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text == null || text(row instanceof TextView ? row : row.findViewById(R.id.text)).equals(text)) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens a date picker by its row and picks the day so many days ago; returns that day. */
    public static Calendar pickDay(View row, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        row.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.stub_picker_date)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
        return day;
    }

    /** Types the pay code into the scanner stand-in the screen opened and confirms it. */
    public static QrScanActivity scan(Activity from, String code) {
        QrScanActivity scanner = next(from, QrScanActivity.class);
        ((EditText) scanner.findViewById(R.id.stub_capture_code)).setText(code);
        scanner.findViewById(R.id.stub_capture_confirm).performClick();
        return scanner;
    }

    /** Camera and storage granted, as taking a photo needs. */
    public static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Location granted and GPS on. */
    public static LocationManager grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    /** The device's GPS fix (location granted first), given again and again until the condition holds: AMap's SDK reads it from there. */
    public static void locateUntil(double lat, double lng, BooleanSupplier condition) {
        LocationManager lm = grantLocation();
        waitFor(() -> {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }
}
