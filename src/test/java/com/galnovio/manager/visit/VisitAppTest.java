package com.galnovio.manager.visit;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.galnovio.manager.AppTest;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityVisitBinding;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.view.module.visit.VisitActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.Seed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The visit module's tests: BD 张伟 (staff 2) logged in, the device at lng 113.30 lat 23.12. */
abstract class VisitAppTest extends AppTest {

    @Before
    public void staffSession() {
        UserInfo u = new Gson().fromJson(Seed.find(server.seed.array("login", "staff"), "id", "2"), UserInfo.class);
        DatabaseUtils.getInstance().save(UserInfo.class, u, true);
        Object[] token = server.sessions.newToken("staff", "2");
        AppConfig.setUserToken((String) token[0]);
        AppConfig.setTokenExpiredTime((Long) token[1]);
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device's fix as AMap's location SDK hands it to a screen's listener (the SDK gets none offline here). */
    static void fix(AMapLocationListener listener) {
        AMapLocation l = new AMapLocation(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.12);
        l.setLongitude(113.30);
        listener.onLocationChanged(l);
    }

    /** The map screen as the personal centre opens it, once its markers are drawn. */
    static ActivityController<VisitActivity> openMap() {
        grantLocation();
        ActivityController<VisitActivity> c = Robolectric.buildActivity(VisitActivity.class).setup();
        fix(c.get().mLocationListener);
        waitFor(() -> markers(c.get()).size() > 0);
        return c;
    }

    static ActivityVisitBinding bind(VisitActivity a) {
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The markers on screen once the user has moved the map over the neighbourhood. */
    static List<Marker> markers(VisitActivity a) {
        AMap map = bind(a).mapView.getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.12, 113.30), 12));
        return map.getMapScreenMarkers();
    }

    static Marker marker(VisitActivity a, String title) {
        for (Marker m : markers(a)) if (title.equals(m.getTitle())) return m;
        fail("no marker " + title);
        return null;
    }

    /** Taps a store's marker: the map hands it to the click listener the screen set, then the panel shows the store. */
    static ActivityVisitBinding tap(VisitActivity a, String title) throws Exception {
        AMap map = bind(a).mapView.getMap();
        Field f = AMap.class.getDeclaredField("a");
        f.setAccessible(true);
        Object core = f.get(map);
        for (Field l : core.getClass().getDeclaredFields()) {
            if (l.getType() == AMap.OnMarkerClickListener.class) {
                l.setAccessible(true);
                ((AMap.OnMarkerClickListener) l.get(core)).onMarkerClick(marker(a, title));
            }
        }
        ActivityVisitBinding b = bind(a);
        waitFor(() -> b.layoutInfo.getVisibility() == View.VISIBLE && title.equals(b.tvStoreName.getText().toString()));
        return b;
    }
}
