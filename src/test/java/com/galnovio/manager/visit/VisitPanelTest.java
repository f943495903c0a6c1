/*
 * Robolectric tests of the store panel the visit map shows when a marker is tapped. They cover the
 * order count and last visit, the visit history, dialling the store, opening its info screen, the
 * add menu, and the red styling of return and compensate figures past their limits. bg reads the
 * resource a view's background was created from, so styles compare as resource ids rather than
 * pixels.
 */
package com.galnovio.manager.visit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityVisitBinding;
import com.galnovio.manager.view.module.store.StoreInfoActivity;
import com.galnovio.manager.view.module.visit.VisitActivity;

import org.junit.Test;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VisitPanelTest extends VisitAppTest {

    @Test
    public void markerTapShowsTheStoreItsHistoryDialsAndOpensIt() throws Exception {
        VisitActivity a = openMap().get();
        ActivityVisitBinding b = tap(a, "明记便利店");
        assertEquals("近30天下单 4 次", b.tvCount.getText().toString());
        assertEquals("最近拜访 2019-05-20 15:40:00", b.tvVisitTime.getText().toString());
        b.btnHistory.performClick();
        // History loads only on the button. Of its two rows, the first is the newest.
        waitFor(() -> b.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("客诉处理：鲜奶临期，已安排换货", row(b.recyclerView, 0, R.id.tv_text));
        b.tvMobile.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry the mobile the seed holds for address 1, read back from the
        // seed rather than written into the test.
        assertEquals("tel:" + Seed.find(server.seed.array("store", "addresses"), "address_id", 1).get("mobile").getAsString(), dial.getDataString());
        b.tvStoreName.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra(StoreInfoActivity.CUSTOMER_ADDRESS_ID));
        assertEquals("1", store.getStringExtra(StoreInfoActivity.CUSTOMER_CUSTOMER_ID));
        b.imgDown.performClick();
        assertEquals(View.GONE, b.layoutInfo.getVisibility());
    }

    @Test
    public void returnAndCompensateTurnRedPastTheirLimits() throws Exception {
        VisitActivity a = openMap().get();
        ActivityVisitBinding b = tap(a, "明记便利店");     // compensate 32.5 %, return 5 % and 1
        assertEquals(R.drawable.style_bg_red, bg(b.tvCompensate));
        assertEquals(R.color.whiteFont, bg(b.tvReturn));
        // Tapping another store reuses the same panel binding, so b now shows that store's styles.
        tap(a, "芳芳超市");                                // return 6 units, compensate 10 % and 1
        assertEquals(R.color.whiteFont, bg(b.tvCompensate));
        assertEquals(R.drawable.style_bg_red, bg(b.tvReturn));
    }

    @Test
    public void aMissingFigureLeavesItsLabelPlainNotThePreviousStoresStyle() throws Exception {
        VisitActivity a = openMap().get();
        // Blanking the compensate ratio for address id 3 checks that the label returns to plain
        // instead of keeping the previous store's red. The finally block restores the visit seed.
        Seed.find(server.seed.array("visit", "stores"), "address_id", 3).addProperty("compensate_ratio", "");
        try {
            ActivityVisitBinding b = tap(a, "明记便利店");
            assertEquals(R.drawable.style_bg_red, bg(b.tvCompensate));
            tap(a, "芳芳超市");
            assertEquals(R.color.whiteFont, bg(b.tvCompensate));
            assertEquals(R.drawable.style_bg_red, bg(b.tvReturn));
        } finally {
            resetSeed("visit");
        }
    }

    @Test
    public void menuOpensTheStoreScreenInAddMode() {
        VisitActivity a = openMap().get();
        shadowOf(a).clickMenuItem(R.id.menu_new);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        // Add mode is signalled by an intent with no extras at all, unlike the store-name link,
        // which passes both ids.
        assertEquals(null, store.getExtras());
    }

    private static int bg(View v) {
        Drawable d = v.getBackground();
        // getCreatedFromResId gives the id the drawable was loaded from, which the tests compare
        // with drawable and colour ids.
        return shadowOf(d).getCreatedFromResId();
    }

    private static String row(RecyclerView rv, int i, int id) {
        // layOut runs a layout pass so the RecyclerView has child views for its rows.
        return text(layOut(rv).getChildAt(i).findViewById(id));
    }
}
