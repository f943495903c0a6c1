/*
 * Robolectric tests of the visit map screen. They cover the store markers loaded around the
 * device's fix, reloading, and keeping the last place after a failed fix. They also cover the GPS
 * and permission prompts and the marker icon chosen from a store's orders and service state. The
 * icon checks compare each marker's bitmap with the decoded mipmap resource.
 */
package com.galnovio.manager.visit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.graphics.BitmapFactory;

import com.amap.api.location.AMapLocation;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityVisitBinding;
import com.galnovio.manager.view.module.visit.VisitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitMapTest extends VisitAppTest {

    @Test
    public void fixLoadsTheNearbyStoresAsMarkersAndReloadLocatesAgain() {
        VisitActivity a = openMap().get();
        // Eight markers are expected around the fix at zoom 12. A marker's object holds the
        // store's address id.
        assertEquals(8, markers(a).size());
        assertEquals("1", marker(a, "明记便利店").getObject());
        ((ActivityVisitBinding) binding(a)).imgReload.performClick();
        assertEquals(0, markers(a).size());
        fix(a);
        waitFor(() -> markers(a).size() == 8);
    }

    @Test
    public void aFailedFixKeepsThePlaceTheMapReloadsAroundOnReturn() throws Exception {
        ActivityController<VisitActivity> c = openMap();
        VisitActivity a = c.get();
        AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER);
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        // A fix with a permission error must not replace the position the map loaded around.
        a.mLocationListener.onLocationChanged(failed);
        // Setting in_service to 2 for address 1 makes a later reload show up as a grey icon. The
        // finally block restores the store seed even if the wait fails.
        Seed.find(server.seed.array("store", "addresses"), "address_id", 1).addProperty("in_service", 2);
        try {
            c.pause().resume();
            waitFor(() -> marker(a, "明记便利店").getIcons().get(0).getBitmap()
                    .sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.mipmap.ic_location_gray)));
        } finally {
            resetSeed("store");
        }
    }

    @Test
    public void withoutGpsAndPermissionItPromptsThenOffersTheSettings() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        VisitActivity a = Robolectric.buildActivity(VisitActivity.class).setup().get();
        assertEquals("请打开 GPS 定位服务", title());
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        // Denying the coarse location request (request code 102) switches the prompt to the one
        // that sends the user to the settings.
        a.onRequestPermissionsResult(102, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请手动打开定位服务", title());
    }

    private static String title() {
        return text(dialog().findViewById(cn.pedant.SweetAlert.R.id.title_text));
    }

    @Test
    public void markerColourFollowsSalesAndServiceState() {
        VisitActivity a = openMap().get();
        assertIcon(a, "明记便利店", R.mipmap.ic_red_location);       // 4 orders
        assertIcon(a, "明记便利店(二店)", R.mipmap.ic_location_yel); // 8
        assertIcon(a, "芳芳超市", R.mipmap.ic_location_green);      // 15
        assertIcon(a, "静心茶行", R.mipmap.ic_location_gray);       // 9, but out of service
    }

    private static void assertIcon(VisitActivity a, String store, int icon) {
        // The store name is the assertion message, so a failure names the store.
        assertTrue(store, marker(a, store).getIcons().get(0).getBitmap()
                .sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), icon)));
    }
}
