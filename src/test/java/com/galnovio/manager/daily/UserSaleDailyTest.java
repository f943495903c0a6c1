/*
 * Tests the per-customer sales pages. The staff's customer report is a WebView whose JavaScript
 * bridge is called by reflection, with arguments scraped from the served HTML. The customer's day
 * screen has a products tab and an orders tab. Line edits, deletions and order cancellations are
 * made in the orders list and checked against dialogs and toasts. They reach the server's seed
 * only after the save menu item, and the tests read them back through Seed.find.
 */
package com.galnovio.manager.daily;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityUserSaleDailyBinding;
import com.galnovio.manager.databinding.ItemUserSaleDailyOrderBinding;
import com.galnovio.manager.databinding.ItemUserSaleDailyProductBinding;
import com.galnovio.manager.databinding.ItemUserSaleProductBinding;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.view.module.daily.UserSaleDailyActivity;
import com.galnovio.manager.view.module.daily.UserSaleDailyInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that both orders of a customer's day are laid out. */
@Config(qualifiers = "h1200dp")
public class UserSaleDailyTest extends DailyAppTest {

    /**
     * Formatted the same way as the SALE_DATE extra the report passes on, so the two can be
     * compared directly.
     */
    private static final String TODAY = DateUtils.format("yyyy-MM-dd", System.currentTimeMillis());

    /**
     * Looks up the bridge method by name with one String parameter and invokes it as the page's
     * script would; setAccessible lets the call through even when the bridge class itself is not
     * public.
     */
    private static void call(Object bridge, String method, String arg) throws Exception {
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
    }

    /**
     * Returns the controller instead of the activity so that a test can recreate it.
     */
    private static ActivityController<UserSaleDailyInfoActivity> day(String addressId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserSaleDailyInfoActivity.class)
                .putExtra(UserSaleDailyInfoActivity.ADDRESS_ID, addressId).putExtra(UserSaleDailyInfoActivity.SALE_DATE, TODAY);
        return Robolectric.buildActivity(UserSaleDailyInfoActivity.class, i).setup();
    }

    private static UserSaleDailyInfoActivity openDay(String addressId) {
        return day(addressId).get();
    }

    /** The list of a tab (0 products, 1 orders) once it shows count rows. */
    private static RecyclerView tab(UserSaleDailyInfoActivity a, int type, int count) {
        // A one-slot array lets the lambda hand back the list it found.
        RecyclerView[] rv = new RecyclerView[1];
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // A tab fragment's view is the list itself; if several fragments have the
                // requested type, the last one in the manager's list wins.
                if (f.getArguments().getInt(UserSaleDailyInfoActivity.DetailFragment.TYPE_PARAM) == type) rv[0] = (RecyclerView) f.getView();
            }
            // The wait is on the child count, so count must equal the number of rows laid out; the
            // tall-screen qualifier lets every row be laid out.
            return rv[0] != null && rv[0].getChildCount() == count;
        });
        return rv[0];
    }

    private static ItemUserSaleDailyOrderBinding order(RecyclerView orders, int k) {
        return DataBindingUtil.getBinding(orders.getChildAt(k));
    }

    /**
     * A line is a row of the nested product list inside order k.
     */
    private static ItemUserSaleProductBinding line(RecyclerView orders, int k, int l) {
        return DataBindingUtil.getBinding(order(orders, k).rvProducts.getChildAt(l));
    }

    private static JsonObject seedOrder(String id) {
        return Seed.find(server.seed.array("daily", "orders"), "id", id);
    }

    @Test
    public void customerReportOfTheUserCallsBackIntoTheApp() throws Exception {
        staffSession("2");
        UserSaleDailyActivity u = startRight("3", UserSaleDailyActivity.class);
        View web = ((ActivityUserSaleDailyBinding) binding(u)).webView;
        String url = shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
        assertEquals(server.url() + "/api/appCustomerSaleReport?staff_id=2", url);
        String page = get(url);
        Object msg = shadowOf((android.webkit.WebView) web).getJavascriptInterface("msg");
        Matcher phone = Pattern.compile("msg\\.appCallPhone\\('([^']*)'\\)").matcher(page);
        assertTrue(phone.find());
        // The number scraped from the page is passed back, so the dial intent must carry exactly
        // that number.
        call(msg, "appCallPhone", phone.group(1));
        assertEquals("tel:" + phone.group(1), shadowOf(u).getNextStartedActivity().getData().toString());
        // Picks the call whose argument ends in ",1"; the app must turn it into address id 1 and
        // today's date.
        Matcher row = Pattern.compile("msg\\.appGetCustomerAddressId\\('([^']*,1)'\\)").matcher(page);
        assertTrue(row.find());
        call(msg, "appGetCustomerAddressId", row.group(1));
        Intent day = shadowOf(u).getNextStartedActivity();
        assertEquals(UserSaleDailyInfoActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("1", day.getStringExtra(UserSaleDailyInfoActivity.ADDRESS_ID));
        assertEquals(TODAY, day.getStringExtra(UserSaleDailyInfoActivity.SALE_DATE));
    }

    @Test
    public void customersDayEditsLinesAndSavesThem() {
        UserSaleDailyInfoActivity a = openDay("1");
        // Row 1 shows 20 units at 2.8 each, a subtotal of 56.0.
        ItemUserSaleDailyProductBinding product = DataBindingUtil.getBinding(tab(a, 0, 5).getChildAt(1));
        assertEquals("纯牛奶250ml 2.8元 *20件 小计：￥56.0", product.tvName.getText() + " " + product.tvNum.getText() + " " + product.tvTotal.getText());
        RecyclerView orders = tab(a, 1, 2);
        until(() -> order(orders, 0).rvProducts.getChildCount() == 3);
        // One add takes the line from 20 to 21 and the subtotal to 2.8 × 21 = 58.8.
        line(orders, 0, 1).btnAdd.performClick();
        until(() -> line(orders, 0, 1).tvSale.getText().toString().equals("21"));
        assertEquals("￥58.8", line(orders, 0, 1).tvTotal.getText().toString());
        // A long click on the first line asks to delete it along with a gift line; after
        // confirming, the three lines drop to one.
        line(orders, 0, 0).layoutContainer.performLongClick();
        assertEquals("将同时删除赠品抽纸，是否确定？", dialogText());
        confirm();
        until(() -> order(orders, 0).rvProducts.getChildCount() == 1);
        // The remaining line is the one raised to 21, so one more add makes it 22.
        line(orders, 0, 0).btnAdd.performClick();
        until(() -> line(orders, 0, 0).tvSale.getText().toString().equals("22"));

        shadowOf(a).clickMenuItem(R.id.menu_save);
        until(() -> ((SweetAlertDialog) dialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
        confirm();
        until(a::isFinishing);
        assertEquals("[{\"id\":\"1002\",\"product_id\":\"102\",\"pre_sale_qty_std\":24,\"sale_qty_std\":22}]", seedOrder("5001").get("lines").toString());
    }

    @Test
    public void addStopsAtTheOrderedQuantityAndRefusalsAreNoEdits() {
        UserSaleDailyInfoActivity a = openDay("1");
        RecyclerView orders = tab(a, 1, 2);
        until(() -> order(orders, 1).rvProducts.getChildCount() == 2);
        ItemUserSaleProductBinding full = line(orders, 1, 1);
        // performClick runs the listener even on a disabled view, so the refusal toast still
        // appears and the count stays at 24.
        assertFalse(full.btnAdd.isEnabled());
        full.btnAdd.performClick();
        assertEquals("不能超过订货数量", ShadowToast.getTextOfLatestToast());
        assertEquals("24", full.tvSale.getText().toString());
        line(orders, 1, 0).layoutContainer.performLongClick();
        assertEquals("该商品不能删除", ShadowToast.getTextOfLatestToast());
        order(orders, 1).relativeLayout.performLongClick();
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
        // No edits were made, so back finishes at once without the unsaved-changes warning.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelledOrderHidesAndLeavingWarnsUnsaved() {
        UserSaleDailyInfoActivity a = openDay("3");
        RecyclerView orders = tab(a, 1, 1);
        order(orders, 0).relativeLayout.performLongClick();
        assertEquals("取消订单后不可恢复，是否确定？", dialogText());
        confirm();
        // The cancelled order stays in the list but is hidden.
        until(() -> order(orders, 0).relativeLayout.getVisibility() == View.GONE);
        a.onBackPressed();
        assertEquals("您对订单操作了修改尚未保存，是否确定返回？", dialogText());
        // Cancel in the warning keeps the screen open; the second back plus confirm leaves without
        // saving, so the seed order gets no state.
        dialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        confirm();
        assertTrue(a.isFinishing());
        assertFalse(seedOrder("5003").has("state"));
    }

    /** After a recreation (a rotation) the pager's restored order tab is the one that warns and saves. */
    @Test
    public void recreatedDayStillWarnsAndSavesItsOrders() {
        // setup() followed by recreate() rebuilds the activity the way a rotation would, so its
        // fragments are restored.
        UserSaleDailyInfoActivity a = day("3").recreate().get();
        RecyclerView orders = tab(a, 1, 1);
        order(orders, 0).relativeLayout.performLongClick();
        confirm();
        a.onBackPressed();
        assertEquals("您对订单操作了修改尚未保存，是否确定返回？", dialogText());
        assertFalse(a.isFinishing());
        shadowOf(a).clickMenuItem(R.id.menu_save);
        // The saved state is read back from the seed; the has() check covers the polls that run
        // before the save lands.
        until(() -> "cancelled".equals(seedOrder("5003").has("state") ? seedOrder("5003").get("state").getAsString() : null));
    }

    @Test
    public void minusAtOneDeletesTheLastLineAndCancelsTheOrder() {
        // Address 7 has one order with a single line.
        UserSaleDailyInfoActivity a = openDay("7");
        RecyclerView orders = tab(a, 1, 1);
        until(() -> order(orders, 0).rvProducts.getChildCount() == 1);
        // Minus on the only line asks to delete that product; once no line is left the order is
        // cancelled and hidden.
        line(orders, 0, 0).btnMinus.performClick();
        assertEquals("是否确定删除汽水330ml", dialogText());
        confirm();
        until(() -> order(orders, 0).relativeLayout.getVisibility() == View.GONE);
        shadowOf(a).clickMenuItem(R.id.menu_save);
        until(() -> ((SweetAlertDialog) dialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("cancelled", seedOrder("5004").get("state").getAsString());
    }
}
