/*
 * Robolectric tests of the store locate screen. The store info form starts it for a result. It
 * opens on the store's saved point or, without one, on the device's fix. Its confirm button
 * returns the map centre as the LOCATION_LAT and LOCATION_LNG extras. Inherited helpers set up the
 * staff session, the location permission and the device's fix.
 */
package com.galnovio.manager.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityStoreLocateBinding;
import com.galnovio.manager.databinding.FragmentStoreInfoBasisBinding;
import com.galnovio.manager.view.module.store.StoreInfoActivity;
import com.galnovio.manager.view.module.store.StoreLocateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoreLocateTest extends StoreAppTest {

    /**
     * Clicks the confirm button (button2) and requires RESULT_OK, so each caller gets the result
     * intent that carries the chosen coordinates.
     */
    private static Intent confirm(StoreLocateActivity m) {
        ((ActivityStoreLocateBinding) binding(m)).button2.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        return shadowOf(m).getResultIntent();
    }

    @Test
    public void mapOpensOnTheStoresPointAndConfirmReturnsTheCentre() {
        staffSession("1");
        grantLocation();
        StoreInfoActivity a = StoreInfoTest.open("1", "1");
        FragmentStoreInfoBasisBinding b = StoreInfoTest.basis(a, "明记便利店", "张伟", "天河一组");
        b.btnLocate.performClick();
        // Robolectric only records the request, so the test builds the locate activity from that
        // same intent, with the store's point the form put in it.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(StoreLocateActivity.class.getName(), request.getComponent().getClassName());
        StoreLocateActivity m = Robolectric.buildActivity(StoreLocateActivity.class, request).setup().get();
        Intent result = confirm(m);
        // the 2D map keeps its centre only to about 1e-5 degrees
        assertEquals(23.121, result.getDoubleExtra("LOCATION_LAT", 0), 1e-5);
        assertEquals(113.3005, result.getDoubleExtra("LOCATION_LNG", 0), 1e-5);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("定位成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPointTheMapCentresOnTheDeviceFix() {
        grantLocation();
        StoreLocateActivity m = Robolectric.buildActivity(StoreLocateActivity.class).setup().get();
        // No point is in the intent, so the screen waits for a fix. locateUntil keeps supplying
        // the device's position until the address label leaves its in-progress text.
        locateUntil(23.12, 113.30, () -> !text(m.findViewById(R.id.tv_address)).equals("正在定位..."));
        Intent result = confirm(m);
        assertEquals(23.12, result.getDoubleExtra("LOCATION_LAT", 0), 0.01);
        assertEquals(113.30, result.getDoubleExtra("LOCATION_LNG", 0), 0.01);
    }

    @Test
    public void afterAFailedFixAMovedMapPicksThePoint() {
        // Location is not granted, so the fix fails and the address label takes its failure
        // prefix.
        StoreLocateActivity m = Robolectric.buildActivity(StoreLocateActivity.class).setup().get();   // location not granted
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return text(m.findViewById(R.id.tv_address)).startsWith("定位失败");
        });
        ((ActivityStoreLocateBinding) binding(m)).mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(23.13, 113.31)));
        Intent result = confirm(m);
        assertEquals(23.13, result.getDoubleExtra("LOCATION_LAT", 0), 1e-4);
        assertEquals(113.31, result.getDoubleExtra("LOCATION_LNG", 0), 1e-4);
    }
}
