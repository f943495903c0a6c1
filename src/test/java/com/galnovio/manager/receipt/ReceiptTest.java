package com.galnovio.manager.receipt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityDeliveryDetailsBinding;
import com.galnovio.manager.databinding.ActivityOrderReceiptFilterBinding;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.view.module.common.QrScanActivity;
import com.galnovio.manager.view.module.delivery.DeliveryDetailsActivity;
import com.galnovio.manager.view.module.user.OrderReceiptActivity;
import com.galnovio.manager.view.module.user.OrderReceiptFilterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 客户收款 (right "6"): the receipt list, its filter, a store's orders and payment by sale orders. */
public class ReceiptTest extends AppTest {

    @Before
    public void session() throws Exception {
        JsonObject seed = server.seed.module("receipt");
        for (String k : new ArrayList<>(seed.keySet())) seed.remove(k);
        new JsonParser().parse(new FileReader("stubs/server/seed/receipt.json")).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
        login("1");
    }

    static void login(String id) {
        UserInfo u = new Gson().fromJson(Seed.find(server.seed.array("login", "staff"), "id", id), UserInfo.class);
        DatabaseUtils.getInstance().save(UserInfo.class, u, true);
        Object[] token = server.sessions.newToken("staff", id);
        AppConfig.setUserToken((String) token[0]);
        AppConfig.setTokenExpiredTime((Long) token[1]);
        RightsLogic.getRights().reload(u.getApp_rights());
    }

    static OrderReceiptActivity open(int rows) {
        Intent i = RightsLogic.getRights().getIntentWithValue(RuntimeEnvironment.getApplication(), "6");
        OrderReceiptActivity a = Robolectric.buildActivity(OrderReceiptActivity.class, i).setup().get();
        waitFor(() -> stores(a).size() == rows);
        return a;
    }

    static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.layout_content).findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv;
    }

    /** Row k of the list, laid out and bound. */
    static View row(Activity a, int k) {
        View v = list(a).getLayoutManager().findViewByPosition(k);
        DataBindingUtil.getBinding(v).executePendingBindings();
        return v;
    }

    /** Each row's "store arrears" text, in list order. */
    static List<String> stores(Activity a) {
        List<String> out = new ArrayList<>();
        for (int k = 0; k < list(a).getAdapter().getItemCount(); k++) out.add(text(row(a, k), R.id.tv_store_name) + " " + text(row(a, k), R.id.tv_arrears));
        return out;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static <A extends Activity> A next(Activity from, Class<A> c) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens the filter from the menu; returns it. */
    static OrderReceiptFilterActivity filter(OrderReceiptActivity a) {
        shadowOf(a).clickMenuItem(R.id.menu_query);
        return next(a, OrderReceiptFilterActivity.class);
    }

    /** The filter's query, handed back to the list as the system would. */
    static void query(OrderReceiptActivity a, OrderReceiptFilterActivity f) {
        binding(f).btnQuery.performClick();
        assertEquals(true, f.isFinishing());
        shadowOf(a).receiveResult(f.getIntent(), shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    static ActivityOrderReceiptFilterBinding binding(Activity f) {
        return DataBindingUtil.getBinding(((ViewGroup) f.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the picker (again while its options load), then the popup row with this text. */
    static void choose(View picker, String text) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before) picker.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_select_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        for (int k = 0; k < rv.getChildCount(); k++) {
            View row = rv.getChildAt(k);
            if (((TextView) (row instanceof TextView ? row : row.findViewById(R.id.text))).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static void pickDate(View field, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        field.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.stub_picker_date)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Types the pay code into the scanner stand-in the screen opened. */
    static void scan(Activity from, String code) {
        QrScanActivity scanner = next(from, QrScanActivity.class);
        ((EditText) scanner.findViewById(R.id.stub_capture_code)).setText(code);
        scanner.findViewById(R.id.stub_capture_confirm).performClick();
    }

    static JsonObject lastPayment() {
        return server.seed.array("receipt", "payments").get(server.seed.array("receipt", "payments").size() - 1).getAsJsonObject();
    }

    @Test
    public void listsEachStoresUnpaidOrdersOfADayNewestFirst() {
        OrderReceiptActivity a = open(6);
        assertEquals(Arrays.asList("明记便利店 欠款340.0元", "强哥烟酒行 欠款1200.0元", "丽人小卖部 欠款200.0元", "芳芳超市 欠款182.0元",
                "静心茶行 欠款590.0元", "明记便利店(二店) 欠款144.0元"), stores(a));
    }

    @Test
    public void aBdSeesOnlyTheStoresHeManages() {
        login("2");
        assertEquals(Arrays.asList("明记便利店 欠款340.0元", "芳芳超市 欠款182.0元", "静心茶行 欠款590.0元", "明记便利店(二店) 欠款144.0元"), stores(open(4)));
    }

    @Test
    public void filterByDepartmentAndManager() {
        OrderReceiptActivity a = open(6);
        OrderReceiptFilterActivity f = filter(a);
        choose(binding(f).etDepartment, "浦东站");
        waitFor(() -> binding(f).etDepartment.getText().toString().equals("浦东站"));
        choose(binding(f).etManager, "李娜");
        query(a, f);
        waitFor(() -> stores(a).equals(Arrays.asList("强哥烟酒行 欠款1200.0元", "丽人小卖部 欠款200.0元")));
    }

    @Test
    public void filterByStoreNameAndDeliveryDays() {
        OrderReceiptActivity a = open(6);
        OrderReceiptFilterActivity f = filter(a);
        binding(f).etStoreName.setText("明记");
        pickDate(binding(f).etStart, 5);
        pickDate(binding(f).etEnd, 6);
        binding(f).btnQuery.performClick();
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        pickDate(binding(f).etEnd, 0);
        query(a, f);
        waitFor(() -> stores(a).equals(Arrays.asList("明记便利店 欠款340.0元")));

        OrderReceiptFilterActivity again = filter(a);
        assertEquals("明记", binding(again).etStoreName.getText().toString());
        binding(again).btnReset.performClick();
        waitFor(() -> binding(again).etStart.getText().toString().isEmpty());
        query(a, again);
        waitFor(() -> stores(a).size() == 6);
    }

    @Test
    public void aStoresOrdersOfTheDayInDetails() {
        OrderReceiptActivity a = open(6);
        row(a, 0).performClick();
        DeliveryDetailsActivity d = next(a, DeliveryDetailsActivity.class);
        ActivityDeliveryDetailsBinding b = DataBindingUtil.getBinding(((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> b.productLayout.getChildCount() == 2);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(b.layoutManager.getVisibility(), b.btnPay.getVisibility()));
        assertEquals("SO20190701001", text(b.productLayout.getChildAt(0), R.id.tv_sn));
    }

    @Test
    public void payForCheckedStoresBySaleOrders() {
        OrderReceiptActivity a = open(6);
        ((android.widget.CheckBox) row(a, 0).findViewById(R.id.checkbox)).setChecked(true);
        ((android.widget.CheckBox) row(a, 3).findViewById(R.id.checkbox)).setChecked(true);
        shadowOf(a).clickMenuItem(R.id.menu_pay);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        scan(a, "134567890123456789");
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
        waitFor(() -> d.findViewById(R.id.productLayout) != null && ((ViewGroup) d.findViewById(R.id.productLayout)).getChildCount() == 1);
        d.findViewById(R.id.btn_pay).performClick();
        scan(d, "284567890123456789");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> stores(a).size() == 5);
        assertEquals(Arrays.asList("59000", "9004", "支付宝"), Arrays.asList(lastPayment().get("total_amount").getAsString(),
                lastPayment().get("sale_order_ids").getAsString(), lastPayment().get("pay_type").getAsString()));
    }
}
