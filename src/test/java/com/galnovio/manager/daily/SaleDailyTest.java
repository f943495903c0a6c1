/*
 * Tests the site sales report, which is shown in a WebView. Opening it through right "1" loads a
 * server URL carrying the day in seconds and the default department ids. The fetched HTML holds a
 * row for each site and a total row. The filter screen changes the day and the departments and
 * enforces its checkbox rules.
 */
package com.galnovio.manager.daily;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivitySaleDailyBinding;
import com.galnovio.manager.databinding.ActivitySaleDailyFilterBinding;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.view.module.daily.SaleDailyActivity;
import com.galnovio.manager.view.module.daily.SaleDailyFilterActivity;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaleDailyTest extends DailyAppTest {

    private static String url(SaleDailyActivity a) {
        return shadowOf(((ActivitySaleDailyBinding) binding(a)).webView).getLastLoadedUrl();
    }

    private static SaleDailyActivity open() {
        SaleDailyActivity a = startRight("1", SaleDailyActivity.class);
        // The report counts as open once the WebView has been asked to load a URL.
        until(() -> url(a) != null);
        return a;
    }

    private static SaleDailyFilterActivity openFilter(SaleDailyActivity a) {
        // The request is peeked, not taken, so it stays queued for the receiveResult call in the
        // filter test.
        shadowOf(a).clickMenuItem(R.id.menu_return);
        return Robolectric.buildActivity(SaleDailyFilterActivity.class, shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void siteReportShowsTheDayOfEveryThirdLevelDepartment() throws Exception {
        SaleDailyActivity a = open();
        assertEquals(DateUtils.format("yyyy-MM-dd", System.currentTimeMillis()) + "-站点销售日报",
                ((ActivitySaleDailyBinding) binding(a)).getDate().get());
        // dateTs is ten digits, a Unix time in seconds, and department_ids lists the four default
        // departments.
        assertTrue(url(a), url(a).matches(Pattern.quote(server.url() + "/api/dailySaleBI?dateTs=") + "\\d{10}&department_ids=4,5,6,7"));
        // The page is fetched directly over HTTP, because the WebView shadow neither loads nor
        // renders it.
        String page = get(url(a));
        assertTrue(page.contains("<td>朝阳站</td><td>1</td><td>3</td><td>4</td><td>151</td><td>381.00</td>"));
        // The total row agrees with the staff report: 6 orders, 271 items and 705.00.
        assertTrue(page.contains("<td>合计</td><td></td><td>5</td><td>6</td><td>271</td><td>705.00</td>"));
    }

    @Test
    public void filterReloadsThePickedDayAndDepartments() {
        SaleDailyActivity a = open();
        SaleDailyFilterActivity f = openFilter(a);
        ActivitySaleDailyFilterBinding fb = binding(f);
        Calendar day = pickDay(fb.layout1, 1);
        // Clicking 5, 6 and 7 unchecks them and leaves department 4 alone.
        for (String id : new String[]{"5", "6", "7"}) fb.layoutCheckbox.findViewWithTag(id).performClick();
        fb.btnSubmit.performClick();
        assertTrue(f.isFinishing());
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        until(() -> url(a).endsWith("&department_ids=4"));
        String yesterday = DateUtils.format("yyyy-MM-dd", day.getTimeInMillis());
        assertEquals(yesterday + "-站点销售日报", ((ActivitySaleDailyBinding) binding(a)).getDate().get());
        String ts = url(a).replaceAll(".*dateTs=(\\d+)&.*", "$1");
        // dateTs is in seconds, so it is multiplied by 1000 before being formatted back into the
        // picked day.
        assertEquals(yesterday, DateUtils.format("yyyy-MM-dd", Long.parseLong(ts) * 1000));
    }

    @Test
    public void filterNeedsOneDepartmentAndAllChecksEvery() {
        SaleDailyFilterActivity f = openFilter(open());
        ActivitySaleDailyFilterBinding fb = binding(f);
        FlexboxLayout boxes = fb.layoutCheckbox;
        // There are five boxes: the all box tagged -1 plus departments 4 to 7.
        assertEquals(5, boxes.getChildCount());
        // All four departments start checked, so these clicks clear every one; the submit is then
        // refused with a toast and the screen does not finish.
        for (String id : new String[]{"4", "5", "6", "7"}) boxes.findViewWithTag(id).performClick();
        fb.btnSubmit.performClick();
        assertEquals("至少选中一个分公司", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        boxes.findViewWithTag("-1").performClick();
        // The all box checks every box, itself included; unchecking any single department then
        // clears the all box.
        for (int k = 0; k < 5; k++) assertTrue(((CheckBox) boxes.getChildAt(k)).isChecked());
        boxes.findViewWithTag("6").performClick();
        assertFalse(((CheckBox) boxes.findViewWithTag("-1")).isChecked());
    }
}
