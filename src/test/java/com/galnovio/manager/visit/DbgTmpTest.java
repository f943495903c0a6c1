package com.galnovio.manager.visit;
import com.galnovio.manager.view.module.visit.VisitActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.lang.reflect.Field;
public class DbgTmpTest extends VisitAppTest {
    static Object get(Object o, String n) throws Exception { Field f = VisitActivity.class.getDeclaredField(n); f.setAccessible(true); return f.get(o); }
    @Test public void dbg() throws Exception {
        grantLocation();
        VisitActivity a = Robolectric.buildActivity(VisitActivity.class).setup().get();
        fix(a.mLocationListener);
        long end = System.currentTimeMillis() + 5000;
        try { waitFor(() -> System.currentTimeMillis() > end); } catch (AssertionError e) {}
        System.out.println("DBG lat=" + get(a, "mLat") + " datas=" + ((java.util.List) get(a, "mDatas")).size()
            + " markers=" + ((java.util.List) get(a, "mMarkers")).size() + " screen=" + markers(a).size() + " front=" + get(a, "isFront") + " w=" + bind(a).mapView.getWidth());
    }
}
