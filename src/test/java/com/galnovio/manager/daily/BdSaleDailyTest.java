/*
 * Drives the staff sales report screen against the seeded server. It opens the report through
 * right "2" and reads the totals and per-staff rows through data binding. It then flips the two
 * sort headers, follows a row's phone and detail actions, and refreshes with simulated pulls on
 * the spring view. The filter screen is run by hand, and its result is handed back to the report.
 * Helpers here only read views, so the seed data decides every expected value.
 */
package com.galnovio.manager.daily;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityBdSaleDailyBinding;
import com.galnovio.manager.databinding.ActivityBdSaleDailyFilterBinding;
import com.galnovio.manager.databinding.ItemBdSaleDailyListBinding;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.view.module.daily.BdSaleDailyActivity;
import com.galnovio.manager.view.module.daily.BdSaleDailyFilterActivity;
import com.galnovio.manager.view.module.daily.UserSaleDailyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BdSaleDailyTest extends DailyAppTest {

    /**
     * Waits for two rows because the list fills asynchronously; every test below starts from the
     * same two staff names.
     */
    static BdSaleDailyActivity open() {
        BdSaleDailyActivity a = startRight("2", BdSaleDailyActivity.class);
        until(() -> names(a).size() == 2);
        return a;
    }

    /**
     * Reads the binding of the k-th laid-out child, so k counts attached rows, not adapter
     * positions.
     */
    static ItemBdSaleDailyListBinding row(BdSaleDailyActivity a, int k) {
        return DataBindingUtil.getBinding(((ActivityBdSaleDailyBinding) binding(a)).recyclerView.getChildAt(k));
    }

    static List<String> names(BdSaleDailyActivity a) {
        List<String> out = new ArrayList<>();
        for (int k = 0; k < ((ActivityBdSaleDailyBinding) binding(a)).recyclerView.getChildCount(); k++) out.add(row(a, k).tvStaffName.getText().toString());
        return out;
    }

    static String total(BdSaleDailyActivity a) {
        return ((ActivityBdSaleDailyBinding) binding(a)).tvTotalOrderAmount.getText().toString();
    }

    /**
     * Sends down, two moves and up at x 50, one millisecond apart. The y values are 150, 150+dy/2,
     * 150+dy and 150+dy, because Math.min caps the factor at 2. With dy 400 the drag ends at y
     * 550, a pull down; with -400 it ends at -250, a pull up.
     */
    private static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 4; k++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + k, actions[k], 50, 150 + dy * Math.min(k, 2) / 2, 0));
    }

    @Test
    public void bdReportTotalsSortingAndRowActions() {
        BdSaleDailyActivity a = open();
        ActivityBdSaleDailyBinding b = binding(a);
        // The totals follow the seed: 705.00 over 6 orders is 117.5, which the screen shows as
        // 118.
        assertEquals(Arrays.asList("705.00元", "6单", "271件", "客单价：118元"), Arrays.asList(total(a), b.tvTotalOrderCount.getText().toString(),
                b.tvTotalOrderQtyStd.getText().toString(), b.tvTotalUnitPrice.getText().toString()));
        assertEquals(Arrays.asList("张伟", "李娜"), names(a));
        ItemBdSaleDailyListBinding first = row(a, 0);
        // The first row's unit price is its amount over its order count: 381.00 / 4 = 95.25.
        assertEquals(Arrays.asList("1单 - 3次 - 3小时", "4单", "北京分公司  朝阳站", "客单价：95.25 元", "381.00 ", "排名：1"),
                Arrays.asList(first.tvInfo.getText().toString(), first.tvNum.getText().toString(), first.tvDepartment.getText().toString(),
                        first.tvUnitPrice.getText().toString(), first.tvAmount.getText().toString(), first.tvRank.getText().toString()));
        // Each header click re-sorts the rows and swaps that header's arrow; the arrow is checked
        // by the resource id Robolectric records for the drawable.
        b.layoutOrderCount.performClick();
        until(() -> names(a).equals(Arrays.asList("李娜", "张伟")));
        assertEquals(R.drawable.sort_up, shadowOf(b.imgSale.getBackground()).getCreatedFromResId());
        b.layoutOrderAmount.performClick();
        until(() -> names(a).equals(Arrays.asList("张伟", "李娜")));
        assertEquals(R.drawable.sort_bottom, shadowOf(b.imgSaleChange.getBackground()).getCreatedFromResId());

        row(a, 1).ivPhone.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call below sees only
        // the screen started by the row click.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000003", dial.getAction() + " " + dial.getData());
        row(a, 1).layout.performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(UserSaleDailyActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("3", report.getStringExtra(UserSaleDailyActivity.STAFF_ID));
        // No filter day was chosen, so the sale date extra is the start of today in milliseconds,
        // as a string.
        assertEquals(String.valueOf(DateUtils.getStartTimeOfDay(System.currentTimeMillis())), report.getStringExtra(UserSaleDailyActivity.SALE_DATE));
    }

    @Test
    public void pullDownRefreshesAndPullUpKeepsTheLoadedRows() {
        BdSaleDailyActivity a = open();
        // The server answers from the object Seed.find returns, so marking it changes the next
        // response. The total falling from 705.00 to 621.00 shows this order was worth 84.00.
        JsonObject cancelled = Seed.find(server.seed.array("daily", "orders"), "id", "5006");
        cancelled.addProperty("state", "cancelled");
        pull(((ActivityBdSaleDailyBinding) binding(a)).springView, 400);
        until(() -> total(a).equals("621.00元"));
        // Undoing the mark puts the seed back as the other tests expect, since the server lives
        // for the whole class.
        cancelled.remove("state");
        pull(((ActivityBdSaleDailyBinding) binding(a)).springView, -400);
        // until(() -> true) still idles the looper once, so any load started by the pull up lands
        // before the rows are read.
        until(() -> true);
        assertEquals(Arrays.asList("张伟", "李娜"), names(a));
    }

    @Test
    public void filterByCityAndDayThenByDepartment() {
        BdSaleDailyActivity a = open();
        BdSaleDailyFilterActivity f = openFilter(a);
        ActivityBdSaleDailyFilterBinding fb = binding(f);
        // The three city boxes must exist before one is clicked by tag; choosing city 3 then fills
        // three department views with no wait.
        until(() -> fb.layoutCheckbox.getChildCount() == 3);
        fb.layoutCheckbox.findViewWithTag("3").performClick();
        assertEquals(3, fb.layoutDepartment.getChildCount());
        pickDay(fb.layout1, 1);
        submit(a, f);
        // For that city and yesterday, one staff row and 240.00 remain.
        until(() -> names(a).equals(Collections.singletonList("李娜")) && total(a).equals("240.00元"));

        BdSaleDailyFilterActivity again = openFilter(a);
        ActivityBdSaleDailyFilterBinding gb = binding(again);
        until(() -> gb.layoutDepartment.getChildCount() == 3);
        // A fresh filter screen is opened; after department 7 is clicked, no sales match, so the
        // list empties and the total shows 0.00元.
        gb.layoutDepartment.findViewWithTag("7").performClick();
        submit(a, again);
        until(() -> names(a).isEmpty() && total(a).equals("0.00元"));
    }

    /**
     * clickMenuItem starts the filter for a result; peeking leaves that request queued so that
     * submit can take it.
     */
    private static BdSaleDailyFilterActivity openFilter(BdSaleDailyActivity a) {
        shadowOf(a).clickMenuItem(R.id.menu_return);
        return Robolectric.buildActivity(BdSaleDailyFilterActivity.class, shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
    }

    private static void submit(BdSaleDailyActivity a, BdSaleDailyFilterActivity f) {
        ((ActivityBdSaleDailyFilterBinding) binding(f)).btnSubmit.performClick();
        // Robolectric does not pass results between activities, so the filter's result intent is
        // delivered by hand with RESULT_OK against the request that started it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(f).getResultIntent());
    }
}
