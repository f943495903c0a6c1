/*
 * Robolectric tests of the receipt screens, reached from the main grid entry "6". A list shows
 * each store's arrears for a day, and a filter screen returns a query through an activity result.
 * Tapping a row opens the store's orders in DeliveryDetailsActivity, and payment is done from the
 * list's checked rows or from the details screen. Helpers read the list through row bindings,
 * route filter results back by hand, and read the newest payment from the receipt seed. Every test
 * starts from a freshly reset receipt seed as staff 1, because payments append to the seed and
 * shrink the list.
 */
package com.galnovio.manager.receipt;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityDeliveryDetailsBinding;
import com.galnovio.manager.databinding.ActivityOrderReceiptFilterBinding;
import com.galnovio.manager.view.module.delivery.DeliveryDetailsActivity;
import com.galnovio.manager.view.module.user.OrderReceiptActivity;
import com.galnovio.manager.view.module.user.OrderReceiptFilterActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 客户收款 (right "6"): the receipt list, its filter, a store's orders and payment by sale orders. */
public class ReceiptTest extends AppTest {

    @Before
    public void session() throws Exception {
        // Payments made by one test would otherwise remove stores from the next test's list.
        resetSeed("receipt");
        staffSession("1");
    }

    static OrderReceiptActivity open(int rows) {
        // The list loads asynchronously, so callers get the screen only once it shows the expected
        // number of rows.
        OrderReceiptActivity a = startRight("6", OrderReceiptActivity.class);
        waitFor(() -> stores(a).size() == rows);
        return a;
    }

    static RecyclerView list(Activity a) {
        // The recycler view is looked up inside layout_content and laid out first, because
        // findViewByPosition returns nothing for an unlaid list.
        return layOut(a.findViewById(R.id.layout_content).findViewById(R.id.recycler_view));
    }

    /** Row k of the list, laid out and bound. */
    static View row(Activity a, int k) {
        // Executing pending bindings makes the row's text views show the bound data now, not on a
        // later frame.
        View v = list(a).getLayoutManager().findViewByPosition(k);
        DataBindingUtil.getBinding(v).executePendingBindings();
        return v;
    }

    /** Each row's "store arrears" text, in list order. */
    static List<String> stores(Activity a) {
        List<String> out = new ArrayList<>();
        // Each entry joins store name and arrears with one space, for example "芳芳超市 欠款182.0元",
        // which lets a whole list be compared in one assertion.
        for (int k = 0; k < list(a).getAdapter().getItemCount(); k++) out.add(text(row(a, k).findViewById(R.id.tv_store_name)) + " " + text(row(a, k).findViewById(R.id.tv_arrears)));
        return out;
    }

    /** Opens the filter from the menu; returns it. */
    static OrderReceiptFilterActivity filter(OrderReceiptActivity a) {
        // The query menu item starts the filter screen as the next activity.
        shadowOf(a).clickMenuItem(R.id.menu_query);
        return next(a, OrderReceiptFilterActivity.class);
    }

    /** The filter's query, handed back to the list as the system would. */
    static void query(OrderReceiptActivity a, OrderReceiptFilterActivity f) {
        ((ActivityOrderReceiptFilterBinding) binding(f)).btnQuery.performClick();
        // Robolectric does not deliver results between activities, so the finished filter's result
        // code and intent are handed to the list's onActivityResult by hand.
        assertEquals(true, f.isFinishing());
        shadowOf(a).receiveResult(f.getIntent(), shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    static JsonObject lastPayment() {
        // Payments are appended to the seed's payments array, so its last element is the one the
        // test just made.
        return server.seed.array("receipt", "payments").get(server.seed.array("receipt", "payments").size() - 1).getAsJsonObject();
    }

    @Test
    public void listsEachStoresUnpaidOrdersOfADayNewestFirst() {
        // Six stores with unpaid orders, newest first; the first store also appears again further
        // down as its second branch.
        OrderReceiptActivity a = open(6);
        assertEquals(Arrays.asList("明记便利店 欠款340.0元", "强哥烟酒行 欠款1200.0元", "丽人小卖部 欠款200.0元", "芳芳超市 欠款182.0元",
                "静心茶行 欠款590.0元", "明记便利店(二店) 欠款144.0元"), stores(a));
    }

    @Test
    public void filterByDepartmentAndManager() {
        OrderReceiptActivity a = open(6);
        OrderReceiptFilterActivity f = filter(a);
        ActivityOrderReceiptFilterBinding b = binding(f);
        choose(b.etDepartment, "浦东站");
        // The manager is chosen only after the department field shows 浦东站, so the manager pick is
        // made for that department.
        waitFor(() -> text(b.etDepartment).equals("浦东站"));
        choose(b.etManager, "李娜");
        query(a, f);
        waitFor(() -> stores(a).equals(Arrays.asList("强哥烟酒行 欠款1200.0元", "丽人小卖部 欠款200.0元")));
    }

    @Test
    public void filterByStoreNameAndDeliveryDays() {
        OrderReceiptActivity a = open(6);
        OrderReceiptFilterActivity f = filter(a);
        ActivityOrderReceiptFilterBinding b = binding(f);
        b.etStoreName.setText("明记");
        pickDay(b.etStart, 5);
        pickDay(b.etEnd, 0);
        // A name fragment plus a delivery-day range narrows the list to the one matching store.
        query(a, f);
        waitFor(() -> stores(a).equals(Arrays.asList("明记便利店 欠款340.0元")));

        OrderReceiptFilterActivity again = filter(a);
        ActivityOrderReceiptFilterBinding c = binding(again);
        // Reopening the filter shows the previous query, so the screen carries its choices
        // forward; reset clears them, and an empty query brings back all six stores.
        assertEquals("明记", text(c.etStoreName));
        c.btnReset.performClick();
        waitFor(() -> text(c.etStart).isEmpty());
        query(a, again);
        waitFor(() -> stores(a).size() == 6);
    }

    @Test
    public void aStoresOrdersOfTheDayInDetails() {
        OrderReceiptActivity a = open(6);
        row(a, 0).performClick();
        DeliveryDetailsActivity d = next(a, DeliveryDetailsActivity.class);
        ActivityDeliveryDetailsBinding b = binding(d);
        // Row 0's store has two orders that day. The manager block is hidden and the pay button
        // shown, and the orders list newest first.
        waitFor(() -> b.productLayout.getChildCount() == 2);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(b.layoutManager.getVisibility(), b.btnPay.getVisibility()));
        assertEquals("SO20190701001", text(b.productLayout.getChildAt(0).findViewById(R.id.tv_sn)));
    }

    @Test
    public void payForCheckedStoresBySaleOrders() {
        OrderReceiptActivity a = open(6);
        ((android.widget.CheckBox) row(a, 0).findViewById(R.id.checkbox)).setChecked(true);
        ((android.widget.CheckBox) row(a, 3).findViewById(R.id.checkbox)).setChecked(true);
        // Payment covers the checked rows, 0 and 3, and asks for confirmation in a dialog before
        // scanning the payment code.
        shadowOf(a).clickMenuItem(R.id.menu_pay);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.btn_submit) != null);
        dialog().findViewById(R.id.btn_submit).performClick();
        scan(a, "134567890123456789");
        // Both paid stores drop out, 6 to 4. The recorded total 52200 equals (340.0 + 182.0) ×
        // 100, and the ids joined by commas cover every order of both stores.
        waitFor(() -> stores(a).size() == 4);
        JsonObject p = lastPayment();
        assertEquals(Arrays.asList("52200", "9001,9002,9003", "1,3", "1"), Arrays.asList(p.get("total_amount").getAsString(),
                p.get("sale_order_ids").getAsString(), p.get("customer_address_ids").getAsString(), p.get("staff_id").getAsString()));
    }

    @Test
    public void payAStoresDayFromItsDetailsThenTheListReloads() {
        OrderReceiptActivity a = open(6);
        row(a, 4).performClick();
        DeliveryDetailsActivity d = next(a, DeliveryDetailsActivity.class);
        // Row 4's store has one order that day; the layout is polled because the details load
        // asynchronously.
        waitFor(() -> d.findViewById(R.id.productLayout) != null && ((ViewGroup) d.findViewById(R.id.productLayout)).getChildCount() == 1);
        d.findViewById(R.id.btn_pay).performClick();
        scan(d, "284567890123456789");
        // After the scan a confirmation AlertDialog follows, and confirming it reloads the list
        // behind, from 6 to 5 stores. The total is 59000, which is 590.0 × 100.
        waitFor(() -> dialog() instanceof android.support.v7.app.AlertDialog);
        dialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> stores(a).size() == 5);
        assertEquals(Arrays.asList("59000", "9004", "支付宝"), Arrays.asList(lastPayment().get("total_amount").getAsString(),
                lastPayment().get("sale_order_ids").getAsString(), lastPayment().get("pay_type").getAsString()));
    }
}
