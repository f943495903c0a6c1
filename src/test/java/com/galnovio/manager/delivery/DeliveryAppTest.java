package com.galnovio.manager.delivery;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.R;
import com.galnovio.manager.view.module.delivery.DeliveryCompleteFragment;
import com.galnovio.manager.view.module.delivery.DeliveryDetailsActivity;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;
import com.galnovio.manager.view.module.delivery.DeliveryWaitFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;

import stubserver.Seed;

/** The delivery module's tests: driver 1 logged in, on a fresh copy of delivery.json. */
abstract class DeliveryAppTest extends AppTest {

    @Before
    public void session() throws IOException {
        resetSeed("delivery");
        driverSession(1);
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
        waitFor(() -> !dialog().isShowing());
        return fragment(a, DeliveryCompleteFragment.class);
    }

    /** The bound content of the latest dialog, found from one of its views. */
    static <B extends ViewDataBinding> B dialogBinding(int viewId) {
        waitFor(() -> dialog() != null && dialog().findViewById(viewId) != null);
        return DataBindingUtil.findBinding(dialog().findViewById(viewId));
    }

    /** Row i of a list fragment (view_list), once laid out. */
    static View row(Fragment f, int i) {
        RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        waitFor(() -> rv.getLayoutManager().findViewByPosition(i) != null);
        return rv.getLayoutManager().findViewByPosition(i);
    }
}
