package com.galnovio.manager.store;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.DatabaseUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Seed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The store module's tests (on a tall screen, so a list shows every store): a staff session as the login leaves it, and the screens' pickers. */
@Config(qualifiers = "h1600dp")
abstract class StoreAppTest extends AppTest {

    static void staffSession(String id) {
        UserInfo u = new Gson().fromJson(Seed.find(server.seed.array("login", "staff"), "id", id), UserInfo.class);
        DatabaseUtils.getInstance().save(UserInfo.class, u, true);
        Object[] token = server.sessions.newToken("staff", id);
        AppConfig.setUserToken((String) token[0]);
        AppConfig.setTokenExpiredTime((Long) token[1]);
        RightsLogic.getRights().reload(u.getApp_rights());
    }

    static JsonObject address(int id) {
        return Seed.find(server.seed.array("store", "addresses"), "address_id", id);
    }

    static <B extends ViewDataBinding> B binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return c.cast(found[0]);
    }

    static <B extends ViewDataBinding> B binding(Fragment f) {
        return DataBindingUtil.getBinding(f.getView());
    }

    /** The intent the screen started last (waiting for it). */
    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps the picker (again while its options are still loading) and then the row with this text (null: the first row). */
    static void choose(View picker, String text) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before) picker.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = w.getContentView().findViewById(R.id.rv_select_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text == null || text(row instanceof TextView ? row : row.findViewById(R.id.text)).equals(text)) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
        }
        fail("no row " + text);
    }

    /** Location permission granted and GPS on, as the visit and locate buttons need. */
    static LocationManager grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
