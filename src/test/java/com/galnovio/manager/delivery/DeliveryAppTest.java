package com.galnovio.manager.delivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.view.module.delivery.DeliveryCompleteFragment;
import com.galnovio.manager.view.module.delivery.DeliveryDetailsActivity;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;
import com.galnovio.manager.view.module.delivery.DeliveryWaitFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Seed;

import static org.robolectric.Shadows.shadowOf;

/** The delivery module's tests: driver 1 logged in, on a fresh copy of delivery.json. */
abstract class DeliveryAppTest extends AppTest {

    @Before
    public void driverSession() throws IOException {
        JsonObject seed = server.seed.module("delivery");
        for (String k : new ArrayList<>(seed.keySet())) seed.remove(k);
        new JsonParser().parse(new FileReader("stubs/server/seed/delivery.json")).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
        DatabaseUtils.getInstance().save(Driver.class, new Gson().fromJson(Seed.find(server.seed.array("login", "drivers"), "gid", 1), Driver.class), true);
        Object[] token = server.sessions.newToken("driver", "1");
        AppConfig.setDriverToken((String) token[0]);
        AppConfig.setUserToken("");
        AppConfig.setTokenExpiredTime((Long) token[1]);
    }

    /** A stop of the seed (as the server now holds it). */
    static JsonObject stop(int routeId, int addressId) {
        JsonObject route = Seed.find(server.seed.array("delivery", "routes"), "stock_out_route_id", routeId);
        return Seed.find(route.getAsJsonArray("stops"), "customer_address_id", addressId);
    }

    static DeliveryListActivity startList() {
        DeliveryListActivity a = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.viewPager) != null && ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        return a;
    }

    /** The details of waiting row i, opened from the list. */
    static DeliveryDetailsActivity openWaiting(int i) {
        DeliveryListActivity a = startList();
        row(fragment(a, DeliveryWaitFragment.class), i).performClick();
        return next(a, DeliveryDetailsActivity.class);
    }

    /** The list on its completed tab, reloaded as a swipe does. */
    static DeliveryCompleteFragment completedTab(DeliveryListActivity a) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> !latestDialog().isShowing());
        return fragment(a, DeliveryCompleteFragment.class);
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from, Class<A> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !c.getName().equals(i.getComponent().getClassName())) throw new AssertionError("not started: " + c + " but " + i);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return c.cast(found[0]);
    }

    static <B extends ViewDataBinding> B binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Row i of a list fragment (view_list), once laid out. */
    static View row(Fragment f, int i) {
        RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        waitFor(() -> rv.getLayoutManager().findViewByPosition(i) != null);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The bound content of the latest dialog, found from one of its views. */
    static <B extends ViewDataBinding> B dialogBinding(int viewId) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(viewId));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static LocationManager grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    /** The device's location fix (location granted first), given again and again until the condition holds. */
    static void locateUntil(double lat, double lng, java.util.function.BooleanSupplier condition) {
        LocationManager lm = grantLocation();
        waitFor(() -> {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }
}
