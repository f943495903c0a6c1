package com.galnovio.manager.visit;

import android.location.LocationManager;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.galnovio.manager.AppTest;
import com.galnovio.manager.databinding.ActivityVisitBinding;
import com.galnovio.manager.view.module.visit.VisitActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.fail;

/** The visit module's tests: BD 张伟 (staff 2) logged in, the device at lng 113.30 lat 23.12. */
abstract class VisitAppTest extends AppTest {

    @Before
    public void session() {
        staffSession("2");
    }

    /** The device's fix handed to the map screen's listener: its continuous AMap client gets none offline (once-mode ones do: locateUntil). */
    static void fix(VisitActivity a) {
        AMapLocation l = new AMapLocation(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.12);
        l.setLongitude(113.30);
        a.mLocationListener.onLocationChanged(l);
    }

    /** The map screen as the personal centre opens it, once its markers are drawn. */
    static ActivityController<VisitActivity> openMap() {
        grantLocation();
        ActivityController<VisitActivity> c = Robolectric.buildActivity(VisitActivity.class).setup();
        fix(c.get());
        waitFor(() -> markers(c.get()).size() > 0);
        return c;
    }

    /** The markers on screen once the user has moved the map over the neighbourhood. */
    static List<Marker> markers(VisitActivity a) {
        AMap map = ((ActivityVisitBinding) binding(a)).mapView.getMap();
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
        ActivityVisitBinding b = binding(a);
        AMap map = b.mapView.getMap();
        Field f = AMap.class.getDeclaredField("a");
        f.setAccessible(true);
        Object core = f.get(map);
        for (Field l : core.getClass().getDeclaredFields()) {
            if (l.getType() == AMap.OnMarkerClickListener.class) {
                l.setAccessible(true);
                ((AMap.OnMarkerClickListener) l.get(core)).onMarkerClick(marker(a, title));
            }
        }
        waitFor(() -> b.layoutInfo.getVisibility() == View.VISIBLE && title.equals(b.tvStoreName.getText().toString()));
        return b;
    }
}
