/*
 * Robolectric tests of the store screen, a pager of basis, detail and, for existing stores,
 * business tabs. It opens from the store list with an address and customer id, or empty as an add
 * form. open builds the intent, and basis and detail wait for each tab's asynchronous load.
 * newStore fills and saves the add form. find polls the store seed until a saved record appears
 * and returns that record itself, so callers can keep waiting on its fields. Several tests hold
 * the server object's monitor to delay responses, and any test that edits seed records in place
 * resets the store seed afterwards.
 */
package com.galnovio.manager.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityStoreInfoBinding;
import com.galnovio.manager.databinding.FragmentStoreInfoBasisBinding;
import com.galnovio.manager.databinding.FragmentStoreInfoDetailBinding;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;
import com.galnovio.manager.view.module.common.BigImageActivity;
import com.galnovio.manager.view.module.store.StoreInfoActivity;
import com.galnovio.manager.view.module.store.StoreInfoBasisFragment;
import com.galnovio.manager.view.module.store.StoreInfoBusinessFragment;
import com.galnovio.manager.view.module.store.StoreInfoDetailFragment;
import com.galnovio.manager.view.module.visit.VisitInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreInfoTest extends StoreAppTest {

    /** The store screen as the list opens it (both ids) or as the visit map's menu opens it (none). */
    static StoreInfoActivity open(String addressId, String customerId) {
        // Without extras the activity starts in add mode; the two ids always travel together.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class);
        if (addressId != null) {
            i.putExtra(StoreInfoActivity.CUSTOMER_ADDRESS_ID, addressId).putExtra(StoreInfoActivity.CUSTOMER_CUSTOMER_ID, customerId);
        }
        return Robolectric.buildActivity(StoreInfoActivity.class, i).setup().get();
    }

    /** The first tab once its store, manager and group have loaded. */
    static FragmentStoreInfoBasisBinding basis(StoreInfoActivity a, String storeName, String manager, String group) {
        // Waiting on all three names confirms that the store, its manager and its group, each
        // loaded separately, have arrived. In add mode the store and group are expected empty.
        FragmentStoreInfoBasisBinding b = binding(fragment(a, StoreInfoBasisFragment.class));
        waitFor(() -> text(b.etStoreName).equals(storeName) && text(b.etManagerName).equals(manager) && text(b.etGroup).equals(group));
        return b;
    }

    static FragmentStoreInfoDetailBinding detail(StoreInfoActivity a) {
        FragmentStoreInfoDetailBinding d = binding(fragment(a, StoreInfoDetailFragment.class));
        // Four channel checkboxes appear only once the detail options have loaded, which makes
        // that count the readiness signal.
        waitFor(() -> d.layoutCheckbox.getChildCount() == 4);
        return d;
    }

    static JsonObject find(String array, String field, Object value) {
        // A one-element array lets the lambda hand out the record it found, as lambdas cannot
        // assign a local.
        JsonObject[] found = new JsonObject[1];
        waitFor(() -> (found[0] = Seed.find(server.seed.array("store", array), field, value)) != null);
        return found[0];
    }

    /** Fills the add form of a staff-2 session and saves it. */
    static StoreInfoActivity newStore(String mobile, String storeName) {
        // Staff 2 belongs to 朝阳站, which the add form fills in as the department. The service state
        // cannot be set on a new store, so its field is disabled.
        staffSession("2");
        grantLocation();
        StoreInfoActivity a = open(null, null);
        FragmentStoreInfoBasisBinding b = basis(a, "", "张伟", "");
        assertEquals("朝阳站", text(b.etDepartmentName));
        assertFalse(b.etInService.isEnabled());
        b.etCustomerMobile.setText(mobile);
        // Typing the customer mobile also fills the address mobile; the wait makes sure that copy
        // has happened before continuing.
        waitFor(() -> text(b.etAddressMobile).equals(mobile));
        b.etCustomerName.setText("新客户");
        b.etStoreName.setText(storeName);
        b.etReceiver.setText("收货人");
        b.etAddress.setText("天河北路1号");
        choose(b.etCity, "广州市");
        choose(b.etDistrict, "天河区");
        choose(b.etGroup, "天河二组");
        b.btnLocate.performClick();
        // The locate button starts a map screen for a result. Its latitude and longitude are fed
        // back as the activity result under the two extra keys.
        Intent locate = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(locate, Activity.RESULT_OK, new Intent().putExtra("LOCATION_LAT", 23.13).putExtra("LOCATION_LNG", 113.33));
        FragmentStoreInfoDetailBinding d = detail(a);
        for (View v : new View[]{d.etType, d.etSection, d.etClear, d.etGoodsDisplay, d.etProductCount, d.etMainGoods,
                d.etOwnerAge, d.etApproval, d.etChain, d.etDailySales, d.etAttitude}) {
            // Every detail picker needs a value before a save is accepted.
            choose(v, null);
        }
        ((CheckBox) d.layoutCheckbox.getChildAt(1)).setChecked(true);
        shadowOf(a).clickMenuItem(R.id.menu_save);
        return a;
    }

    @Test
    public void editSavesBasisThenDetailAndAddsTheBusinessTab() {
        staffSession("1");
        StoreInfoActivity a = open("1", "1");
        FragmentStoreInfoBasisBinding b = basis(a, "明记便利店", "张伟", "天河一组");
        assertFalse(b.etCustomerName.isEnabled());
        ActivityStoreInfoBinding ab = binding(a);
        // Only an existing store gets the third, business tab, which shows an empty-state text
        // when the store has no items.
        waitFor(() -> ab.viewPager.getAdapter().getCount() == 3);
        assertEquals("暂无业务资讯", text(((android.view.ViewGroup) fragment(a, StoreInfoBusinessFragment.class).getView()).getChildAt(0)));
        FragmentStoreInfoDetailBinding d = detail(a);
        assertTrue(((CheckBox) d.layoutCheckbox.getChildAt(2)).isChecked());
        choose(b.etIsOpen, "关闭");
        choose(b.etStoreLevel, "C级");
        choose(d.etType, "超市");
        shadowOf(a).clickMenuItem(R.id.menu_save);
        // The detail record already exists, so find returns at once. The wait is on its type field
        // changing to "2" (超市), which shows the detail save, made after the basis, has finished.
        JsonObject stored = find("store_details", "customer_address_id", "1");
        waitFor(() -> "2".equals(stored.get("type").getAsString()));
        assertEquals("1,3", stored.get("stocking_channel").getAsString());
        // 关闭 is stored as is_open 2 and C级 as store_level 3 on the address record.
        assertEquals(2, address(1).get("is_open").getAsInt());
        assertEquals(3, address(1).get("store_level").getAsInt());
    }

    @Test
    public void pickerRulesGuardServiceStateAndTheArea() {
        staffSession("1");
        FragmentStoreInfoBasisBinding b = basis(open("1", "1"), "明记便利店", "张伟", "天河一组");
        // For an approved store, picking 失效 is refused with a toast and the field keeps 有效.
        choose(b.etInService, "失效");
        assertEquals("已审核通过的门店,可将其失效修改为有效,但不能将有效改为失效", ShadowToast.getTextOfLatestToast());
        assertEquals("有效", text(b.etInService));

        // Store 5 is pending review, so its group can be edited, but even opening the
        // service-state picker is refused.
        StoreInfoActivity pending = open("5", "4");
        b = basis(pending, "丽人小卖部", "李娜", "越秀组");
        assertTrue(b.etGroup.isEnabled());
        b.etInService.performClick();
        assertEquals("待审核时，不能修改失效状态", ShadowToast.getTextOfLatestToast());
        // Changing the province clears the city and district, and a save then stops at the missing
        // city.
        choose(b.etProvince, "湖南省");
        assertEquals("", text(b.etCity) + text(b.etDistrict));
        shadowOf(pending).clickMenuItem(R.id.menu_save);
        assertEquals("请选中市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newStoreCreatesTheCustomerTheAddressAndItsDetail() {
        newStore("13712345678", "新门店");
        JsonObject address = find("addresses", "store_name", "新门店");
        JsonObject customer = find("customers", "customer_id", address.get("customer_id").getAsString());
        assertEquals("13712345678", customer.get("customer_mobile").getAsString());
        // A new customer's address starts with in_service 2, and the group 天河二组 is stored as
        // sale_group_id "2".
        assertEquals(2, address.get("in_service").getAsInt());
        assertEquals("2", address.get("sale_group_id").getAsString());
        assertEquals("2", find("store_details", "customer_address_id", address.get("address_id").getAsString()).get("stocking_channel").getAsString());
    }

    @Test
    public void anExistingCustomerGetsAnotherAddressOnConfirm() {
        newStore("13700000002", "芳芳超市二店");
        // A mobile that already belongs to customer 2 makes the save ask whether to add another
        // address. Confirming attaches the new address to that customer with in_service 1.
        waitFor(() -> "客户已存在，是否增加一个地址？".equals(dialogText()));
        confirm();
        JsonObject address = find("addresses", "store_name", "芳芳超市二店");
        assertEquals(2, address.get("customer_id").getAsInt());
        assertEquals(1, address.get("in_service").getAsInt());
        // The find waits for the detail record, which proves the detail was saved for the added
        // address too.
        find("store_details", "customer_address_id", address.get("address_id").getAsString());
    }

    @Test
    public void photoIsUploadedShownOpenedRemovedAndSavedWithTheStore() {
        staffSession("1");
        grantCamera();
        StoreInfoActivity a = open("1", "1");
        FragmentStoreInfoBasisBinding b = basis(a, "明记便利店", "张伟", "天河一组");
        detail(a);
        // Tapping an empty photo slot takes and uploads a picture. Tapping a filled slot opens it
        // full size from the server's images URL instead.
        b.layoutImage2.performClick();
        waitFor(() -> b.imageView2.getVisibility() == View.VISIBLE && b.ivClose2.getVisibility() == View.VISIBLE);
        b.layoutImage2.performClick();
        Intent big = next(a);
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringArrayExtra("KEY_IMAGE_LIST")[0].startsWith(server.url() + "/images/"));
        b.ivClose2.performClick();
        assertEquals(View.GONE, b.imageView2.getVisibility());
        b.layoutImage3.performClick();
        waitFor(() -> b.imageView3.getVisibility() == View.VISIBLE);
        shadowOf(a).clickMenuItem(R.id.menu_save);
        // Slots 2 and 3 map to images indexes 1 and 2: removing photo 2 saves "" at index 1, and
        // the new photo 3 fills index 2.
        waitFor(() -> !address(1).getAsJsonArray("images").get(2).getAsString().isEmpty());
        assertEquals("", address(1).getAsJsonArray("images").get(1).getAsString());
    }

    @Test
    public void anUploadEndingAfterTheScreenClosedIsDropped() {
        staffSession("1");
        grantCamera();
        // A controller is kept so the activity can be paused, stopped and destroyed while the
        // upload is held.
        ActivityController<StoreInfoActivity> c = Robolectric.buildActivity(StoreInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class)
                .putExtra(StoreInfoActivity.CUSTOMER_ADDRESS_ID, "1").putExtra(StoreInfoActivity.CUSTOMER_CUSTOMER_ID, "1")).setup();
        FragmentStoreInfoBasisBinding b = basis(c.get(), "明记便利店", "张伟", "天河一组");
        detail(c.get());
        synchronized (server) {     // the upload waits for the stand-in server until the screen is gone
            b.layoutImage2.performClick();
            // Idling the main looper lets the click start the upload and show its progress dialog
            // before the screen goes away.
            shadowOf(Looper.getMainLooper()).idle();
            c.pause().stop().destroy();
        }
        // Once the lock is released the upload finishes against a destroyed screen, and the test
        // requires the progress dialog to end up closed.
        waitFor(() -> !dialog().isShowing());
    }

    @Test
    public void visitButtonNeedsLocationThenOpensTheVisitWithTheStore() {
        staffSession("1");
        StoreInfoActivity a = open("1", "1");
        ActivityStoreInfoBinding ab = binding(a);
        // The visit button appears only after the store has loaded.
        waitFor(() -> ab.btnSubmit.getVisibility() == View.VISIBLE);
        ab.btnSubmit.performClick();
        // Without the location permission the button only shows a toast. Once granted, it starts
        // VisitInfoActivity with the store, including its seeded latitude, as a parcelable extra.
        assertEquals("请先开启app获取手机定位的权限", ShadowToast.getTextOfLatestToast());
        grantLocation();
        ab.btnSubmit.performClick();
        Intent visit = next(a);
        assertEquals(VisitInfoActivity.class.getName(), visit.getComponent().getClassName());
        RoundStoreInfoBean store = visit.getParcelableExtra("VisitInfoActivity.STORE_INFO");
        assertEquals("明记便利店", store.getStore_name());
        assertEquals("23.121", store.getLat());
    }

    @Test
    public void detailPickersTappedBeforeTheLoadWaitForIt() {
        staffSession("1");
        StoreInfoActivity a;
        FragmentStoreInfoDetailBinding early = null;
        synchronized (server) {     // the stand-in server answers nothing while its lock is held
            a = open("1", "1");
            // detail() cannot be used here because it waits for options that cannot arrive while
            // the lock is held, so the fragment is picked from the fragment manager directly.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof StoreInfoDetailFragment) early = binding(f);
            early.etType.performClick();
            early.etAttitude.performClick();
            // Pickers tapped before the options load show a load-error toast. After release, the
            // same early binding shows the later choice, proving the fragment and its pickers were
            // kept.
            assertEquals("数据加载错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        }
        choose(detail(a).etType, "超市");
        assertEquals("超市", text(early.etType));
    }

    @Test
    public void aStoredAreaMissingFromTheRegionsLeavesItUnchosen() throws IOException {
        staffSession("1");
        // These edits change the shared seed records in place, which is why the finally block
        // resets the store seed for later tests.
        address(1).addProperty("city_id", 999);
        address(2).addProperty("province_id", 999);
        try {
            FragmentStoreInfoBasisBinding b = basis(open("1", "1"), "明记便利店", "张伟", "天河一组");
            // A city id missing from the regions leaves the province chosen and the city and
            // district blank. A missing province leaves all three blank.
            assertEquals("广东省", text(b.etProvince));
            assertEquals("", text(b.etCity) + text(b.etDistrict));
            b = basis(open("2", "1"), "明记便利店(二店)", "张伟", "天河一组");
            assertEquals("", text(b.etProvince) + text(b.etCity) + text(b.etDistrict));
        } finally {
            resetSeed("store");
        }
    }

    @Test
    public void aFailedManagerOrGroupLoadDropsTheStaleChoice() {
        staffSession("1");
        StoreInfoActivity a = open("5", "4");
        FragmentStoreInfoBasisBinding b = basis(a, "丽人小卖部", "李娜", "越秀组");
        // An unrecognised token makes the next load fail. A failed manager load clears both the
        // manager and the group chosen under the old department.
        AppConfig.setUserToken("expired");
        choose(b.etDepartmentName, "朝阳站");
        waitFor(() -> "客户经理加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(b.etManagerName) + text(b.etGroup));
        // The valid session is restored before the next choice, so only the deliberate step fails.
        staffSession("1");
        choose(b.etDepartmentName, "果蔬供应链公司");
        waitFor(() -> text(b.etManagerName).equals("李娜") && text(b.etGroup).equals("越秀组"));
        AppConfig.setUserToken("expired");
        // A failed group load after a manager change clears only the group, and the save then
        // demands one.
        choose(b.etManagerName, "张伟");
        waitFor(() -> "销售分组加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(b.etGroup));
        staffSession("1");
        shadowOf(a).clickMenuItem(R.id.menu_save);
        assertEquals("请选择销售分组", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownStoreEndsTheLoadWithAnError() {
        staffSession("1");
        // Address 99 is not in the seed.
        open("99", "1");
        // the request's own dialog shows the server's message; the screen's progress dialog under it turns into this
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog
                && "加载数据失败,请退出重试".equals(((SweetAlertDialog) d).getContentText())));
    }
}
