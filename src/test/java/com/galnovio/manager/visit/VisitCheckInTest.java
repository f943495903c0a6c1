/*
 * Robolectric tests of the visit check-in form, reached from the visit map by tapping a store's
 * marker and then its add button. The first test fills the form end to end: a visit type, one
 * product with category, spec, price and two photos, and a memo. It saves once a fix arrives, then
 * checks the saved record in the server's seed data and the store's history back on the map. The
 * other tests check the order in which the form refuses missing input, and that the form closes
 * when no store is given. open, product and choose build the form and drive its add-product
 * dialog.
 */
package com.galnovio.manager.visit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Menu;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityVisitBinding;
import com.galnovio.manager.databinding.ActivityVisitInfoBinding;
import com.galnovio.manager.databinding.ViewVisitProductBinding;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;
import com.galnovio.manager.view.module.visit.VisitActivity;
import com.galnovio.manager.view.module.visit.VisitInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitCheckInTest extends VisitAppTest {

    @Test
    public void checkInIsSavedAndShowsInTheStoresHistory() throws Exception {
        ActivityController<VisitActivity> map = openMap();
        ActivityVisitBinding mb = tap(map.get(), "明记便利店");
        mb.btnAdd.performClick();
        // The map is paused as it is while the form covers it. Resuming it later is what lets it
        // show the new visit count.
        map.pause();
        VisitInfoActivity a = next(map.get(), VisitInfoActivity.class);
        ActivityVisitInfoBinding b = binding(a);
        assertEquals("明记便利店", b.tvStoreName.getText().toString());
        b.layoutType.getChildAt(0).performClick();
        ViewVisitProductBinding p = product(b);
        // Category 0, spec 0 and a price of 3.5 make a product that is accepted once two photos
        // are taken.
        choose(p, 0, 0, "3.5");
        p.layoutImage1.performClick();
        // A photo slot shows its close icon only once a picture is in it, so the test waits for
        // the icon before tapping the next slot.
        waitFor(() -> p.ivClose1.getVisibility() == View.VISIBLE);
        p.layoutImage2.performClick();
        waitFor(() -> p.ivClose2.getVisibility() == View.VISIBLE);
        p.btnSubmit.performClick();
        // One submitted product gives one row in the right-hand list.
        assertEquals(1, b.rvRight.getAdapter().getItemCount());
        b.etMemo.setText("补货");
        // the form's one fix comes through AMap's once-mode client: save is tapped until it no longer waits for the fix
        locateUntil(23.12, 113.30, () -> {
            ShadowToast.reset();
            shadowOf(a).clickMenuItem(Menu.FIRST);
            return !"正在定位，请稍后再提交".equals(ShadowToast.getTextOfLatestToast());
        });
        waitFor(a::isFinishing);
        // The newest visit is the last element of the seed's visits array. It must carry staff 2
        // (the session's), the product's spec name and both images.
        JsonArray visits = server.seed.array("visit", "visits");
        JsonObject v = visits.get(visits.size() - 1).getAsJsonObject();
        assertEquals("2", v.get("staff_id").getAsString());
        JsonObject product = v.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("250ml", product.get("spec_name").getAsString());
        assertEquals(2, product.getAsJsonArray("images").size());
        map.resume();
        // The store had two visits before this one, so the label's count must reach three once the
        // resumed map reloads.
        waitFor(() -> "拜访 3 次".equals(mb.tvInfo.getText().toString()));
        mb.btnHistory.performClick();
        waitFor(() -> mb.recyclerView.getAdapter().getItemCount() == 3);
        layOut(mb.getRoot());   // the rows are laid out newest first, scrolling within the history's cap
        assertEquals("日常拜访：补货", text(mb.recyclerView.getChildAt(0).findViewById(R.id.tv_text)));
        assertTrue(mb.recyclerView.canScrollVertically(1));
    }

    @Test
    public void formRefusesWhatIsMissing() {
        VisitInfoActivity a = open();
        ActivityVisitInfoBinding b = binding(a);
        // Saving with nothing filled in fails at the type check first. The later toasts show the
        // order of the checks: category and spec, then price, then two photos.
        shadowOf(a).clickMenuItem(Menu.FIRST);
        assertEquals("请选择拜访类型", ShadowToast.getTextOfLatestToast());
        ViewVisitProductBinding p = product(b);
        p.btnSubmit.performClick();
        assertEquals("请选择品类和规格", ShadowToast.getTextOfLatestToast());
        // A price of 0 gets past the category and spec check but is refused by the price check.
        choose(p, 0, 0, "0");
        p.btnSubmit.performClick();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        p.etPrice.setText("3");
        p.btnSubmit.performClick();
        assertEquals("请拍摄两张照片", ShadowToast.getTextOfLatestToast());
        p.layoutCategory.getChildAt(1).performClick();  // another category drops the chosen spec
        // The second category offers three specs.
        assertEquals(3, p.layoutSpec.getChildCount());
        p.btnSubmit.performClick();
        assertEquals("请选择品类和规格", ShadowToast.getTextOfLatestToast());
        assertEquals(0, b.rvLeft.getAdapter().getItemCount());
    }

    @Test
    public void withoutAStoreTheFormCloses() {
        // The intent has no store extra, so the form finishes during setup and shows a toast.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VisitInfoActivity.class);
        VisitInfoActivity a = Robolectric.buildActivity(VisitInfoActivity.class, i).setup().get();
        assertTrue(a.isFinishing());
        assertEquals("请先选择门店", ShadowToast.getTextOfLatestToast());
    }

    /** The form as the store screen opens it (store 1 of customer 1). */
    private static VisitInfoActivity open() {
        RoundStoreInfoBean store = new RoundStoreInfoBean();
        store.setCustomer_address_id("1");
        store.setFK_customer_id("1");
        store.setStore_name("明记便利店");
        // The store goes in under the extra key the form reads, with the address id, customer id
        // and name the form shows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VisitInfoActivity.class).putExtra("VisitInfoActivity.STORE_INFO", store);
        return Robolectric.buildActivity(VisitInfoActivity.class, i).setup().get();
    }

    /** The add-product dialog, once the customer's categories have loaded. */
    private static ViewVisitProductBinding product(ActivityVisitInfoBinding b) {
        grantCamera();
        // The dialog opens only after the customer's categories load, so each poll clicks the add
        // link again until a showing dialog holds the category row.
        waitFor(() -> {
            b.textView2.performClick();
            return dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.layout_category) != null;
        });
        // The dialog's data binding is found from its category row view.
        return DataBindingUtil.findBinding(dialog().findViewById(R.id.layout_category));
    }

    private static void choose(ViewVisitProductBinding p, int category, int spec, String price) {
        p.layoutCategory.getChildAt(category).performClick();
        p.layoutSpec.getChildAt(spec).performClick();
        p.etPrice.setText(price);
    }
}
