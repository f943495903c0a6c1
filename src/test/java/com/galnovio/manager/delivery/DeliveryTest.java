/*
 * Walks through the delivery jobs end to end on a seeded stub server: the list's two tabs and
 * logout, a waiting stop's details, the map of stops, the chat badge window, the returns list,
 * rejecting a line with a photo, completing a stop with a location fix, and paying checked stops
 * with a scanned code. Tests drive the screens through bindings, menus and clicks and follow each
 * started activity with next. They check results both in the views and in the server's seed, which
 * the base class resets before every test.
 */
package com.galnovio.manager.delivery;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityDeliveryDetailsBinding;
import com.galnovio.manager.databinding.ActivityDeliveryListBinding;
import com.galnovio.manager.databinding.ActivityStoreDistributedBinding;
import com.galnovio.manager.databinding.DialogConfirmPayBinding;
import com.galnovio.manager.databinding.DialogDeliveryCompleteBinding;
import com.galnovio.manager.databinding.DialogDeliveryDetailsReturnBinding;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.view.module.common.QrScanActivity;
import com.galnovio.manager.view.module.delivery.DeliveryCompleteFragment;
import com.galnovio.manager.view.module.delivery.DeliveryDetailsActivity;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;
import com.galnovio.manager.view.module.delivery.DeliveryWaitFragment;
import com.galnovio.manager.view.module.delivery.ReturnProductActivity;
import com.galnovio.manager.view.module.delivery.StoreDistributedActivity;
import com.galnovio.manager.view.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryTest extends DeliveryAppTest {

    /** J1: both tabs counted from store-delivery-info; the home button logs the driver out. */
    @Test
    public void homeShowsWaitingAndCompletedTabsAndLogsOut() {
        DeliveryListActivity a = startList();
        ActivityDeliveryListBinding b = binding(a);
        // The tab titles carry the counts of waiting and completed stops, 4 and 6 in this seed.
        assertEquals("待送货(4)", b.viewPager.getAdapter().getPageTitle(0));
        assertEquals("已完成(6)", b.viewPager.getAdapter().getPageTitle(1));
        assertEquals("明记便利店", text(row(fragment(a, DeliveryWaitFragment.class), 0).findViewById(R.id.tv_store_name)));
        // The current dialog is kept before each switch. A different one after setCurrentItem
        // shows that the page was reloaded, not reused. Waiting for it to close keeps the next
        // round from comparing against a load still running.
        for (int page : new int[]{1, 0, 1, 0}) {   // each switch of tab reloads ("正在获取送货单")
            Dialog shown = dialog();
            b.viewPager.setCurrentItem(page);
            assertNotSame(shown, dialog());
            waitFor(() -> !dialog().isShowing());
        }

        // The toolbar's home item asks for confirmation. After it, the driver token is cleared,
        // the login screen is started and the list finishes.
        shadowOf(a).clickMenuItem(android.R.id.home);
        confirm();
        assertEquals("", AppConfig.getDriverToken());
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** J2: a waiting row opens its details: the lines of get-delivery-details, the complete button, dialling the store. */
    @Test
    public void waitingRowOpensTheStopsDetails() {
        DeliveryDetailsActivity d = openWaiting(2);
        ActivityDeliveryDetailsBinding b = binding(d);
        waitFor(() -> b.productLayout.getChildCount() == 2);
        assertEquals("芳芳超市", text(d.findViewById(R.id.tv_store_name)));
        assertEquals("9件", b.tvQty.getText().toString());
        // A waiting stop offers complete and hides pay; the pay tests open pay from completed
        // stops.
        assertEquals(View.VISIBLE, b.btnComplete.getVisibility());
        assertEquals(View.GONE, b.btnPay.getVisibility());

        // The phone icon opens the dialer with the store's number as a tel: URI. ACTION_DIAL only
        // fills in the number; it does not place the call.
        b.ivPhone.performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getDataString());
    }

    /** J5: the map of waiting stops shows the first stop's card and sends the driver to its details. */
    @Test
    public void storesMapShowsAStopAndOpensItsDetails() {
        DeliveryListActivity a = startList();
        // The map screen shows the first waiting stop's card. Its send button starts the details
        // with that stop as a serializable KEY_ITEM extra, here with address id 1.
        shadowOf(a).clickMenuItem(R.id.menu_map);
        StoreDistributedActivity m = next(a, StoreDistributedActivity.class);
        ActivityStoreDistributedBinding b = binding(m);
        waitFor(() -> "明记便利店".contentEquals(b.tvStoreName.getText()));
        assertEquals("12件", b.tvQty.getText().toString());

        b.btnSend.performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(1, ((DeliveryResult.Item) i.getSerializableExtra("KEY_ITEM")).getCustomer_address_id());
    }

    /** J1: the list's floating chat badge leaves the window with the list. */
    @Test
    public void listTakesItsBadgeWindowAlong() {
        ActivityController<DeliveryListActivity> c = Robolectric.buildActivity(DeliveryListActivity.class).setup();
        View badge = null;
        // The badge is a separate window, not part of the activity's layout. It is found among all
        // window views as the one holding a tv_count; if several match, the last one is kept.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (v.findViewById(R.id.tv_count) != null) badge = v;
        assertTrue(badge.isAttachedToWindow());
        // Destroying the list must remove that window too, so the badge is no longer among the
        // window views.
        c.pause().stop().destroy();
        waitFor(() -> true);
        assertFalse(WindowManagerGlobal.getInstance().getWindowViews().contains(badge));
    }

    /** J6: the returns list groups the rejected, not yet stocked-in lines by store. */
    @Test
    public void returnsListShowsRejectedLinesByStore() {
        DeliveryListActivity a = startList();
        shadowOf(a).clickMenuItem(R.id.menu_return);
        ReturnProductActivity r = next(a, ReturnProductActivity.class);
        RecyclerView rv = r.findViewById(R.id.recycler_view);
        // The two rows are a store's group header and one returned line under it, which carries
        // the return's number.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("明记便利店", text(rv.getChildAt(0).findViewById(R.id.tv_group_sn)));
        assertEquals("TH20190530001", text(rv.getChildAt(1).findViewById(R.id.tv_sn)));
    }

    /** J3: a line's reject sheet: reasons, quantity, a photo taken, uploaded and served; leaving then warns. */
    @Test
    public void rejectingALineWithAPhotoRecomputesTheStopAndWarnsOnLeaving() throws Exception {
        grantCamera();
        DeliveryDetailsActivity d = openWaiting(0);
        ActivityDeliveryDetailsBinding b = binding(d);
        waitFor(() -> b.productLayout.getChildCount() == 2);
        b.productLayout.getChildAt(0).performClick();
        DialogDeliveryDetailsReturnBinding r = dialogBinding(R.id.sp_father);
        // The reason spinner starts on its first reason. The quantity is set to 2, and the first
        // image slot, tapped while empty, produces a photo that is shown once the progress dialog
        // closes.
        assertEquals("质量问题", r.spFather.getSelectedItem().toString());
        r.etReturnQtyStd.setText("2");
        r.layoutImage1.performClick();
        waitFor(() -> r.imageView1.getVisibility() == View.VISIBLE && !dialog().isShowing());

        // Tapped again with a picture in it, the slot starts a viewer whose KEY_IMAGE_LIST holds
        // the photo's URL on the stub server. Fetching that URL shows the server serves the upload
        // as JPEG.
        r.layoutImage1.performClick();
        String url = shadowOf(d).getNextStartedActivity().getStringArrayExtra("KEY_IMAGE_LIST")[0];
        assertTrue(url.startsWith(server.url() + "/images/1"));
        assertEquals("image/jpeg", new URL(url).openConnection().getContentType());

        // Submitting marks the line as rejected by 2 and recomputes the stop's amount. Pressing
        // back then shows a warning dialog instead of leaving, because the stop has not been
        // completed yet.
        r.btnSubmit.performClick();
        waitFor(() -> "拒收2件".equals(text(b.productLayout.getChildAt(0).findViewById(R.id.tv_return))));
        assertEquals("552.4元", text(d.findViewById(R.id.tv_amount_13)));
        d.onBackPressed();
        assertTrue(dialogText().startsWith("尚未点击“送货完成”"));
        assertFalse(d.isFinishing());
    }

    /** J4: completing a stop sends the device's fix and its distance; the stop moves to the completed tab. */
    @Test
    public void completingAStopSendsTheFixAndMovesIt() {
        grantLocation();
        DeliveryDetailsActivity d = openWaiting(3);
        ActivityDeliveryDetailsBinding b = binding(d);
        waitFor(() -> b.productLayout.getChildCount() == 1);
        b.btnComplete.performClick();
        DialogDeliveryCompleteBinding c = dialogBinding(R.id.check_is_pay);
        c.checkIsPay.performClick();
        c.btnSubmit.performClick();
        // locateUntil supplies the fix 23.119, 113.325 while it waits for the server's stop 8 of
        // route 101 to reach status 2. The distance the server stored from that fix must be under
        // 2000.
        locateUntil(23.119, 113.325, () -> stop(101, 8).get("status").getAsInt() == 2);
        assertTrue(stop(101, 8).get("store_distance").getAsDouble() < 2000);
        waitFor(d::isFinishing);
    }

    /** J7: two completed stops of one route paid with the scanner's code; the server books it and the balance drops. */
    @Test
    public void payingCheckedStopsWithTheScannedCode() {
        DeliveryListActivity a = startList();
        DeliveryCompleteFragment f = completedTab(a);
        // Rows 0 and 1 can be checked together; in the rules test, row 1 stays pickable once row 0
        // is checked. The pay menu then shows a confirmation that totals their stores and rejected
        // pieces.
        row(f, 0).findViewById(R.id.checkbox).performClick();
        row(f, 1).findViewById(R.id.checkbox).performClick();
        shadowOf(a).clickMenuItem(R.id.menu_pay);
        DialogConfirmPayBinding c = dialogBinding(R.id.btn_submit);
        waitFor(() -> "总拒收件数: 1".equals(text(dialog().findViewById(R.id.tv_total_size))));
        assertEquals("门店数: 2", text(dialog().findViewById(R.id.tv_size)));
        c.btnSubmit.performClick();

        // Scanning an 18-character code submits the payment. The server books one payment of
        // 39600, which is the two stops' claimed amounts in pennies: (288 + 108) × 100.
        QrScanActivity q = scan(a, "134567890123456789");
        waitFor(() -> server.seed.array("delivery", "payments").size() == 1);
        assertEquals(39600, server.seed.array("delivery", "payments").get(0).getAsJsonObject().get("total_amount").getAsInt());
        assertEquals(288, stop(102, 7).get("claimed_amount").getAsDouble(), 0);
        assertEquals(108, stop(102, 1).get("claimed_amount").getAsDouble(), 0);
        assertTrue(q.isFinishing());
    }
}
