/*
 * Robolectric tests of the store list reached from main grid entry "4", and of its filter screen,
 * which returns a StoreStoringType query through an activity result. openFilter opens the filter
 * from the list menu and builds it from the intent the list asked to start. It hands back that
 * intent and the screen through one-element arrays, so the test can later deliver the result to
 * the list with receiveResult. Rows are read through their item bindings once the list and adapter
 * both show the expected count. The tall screen of StoreAppTest keeps all of them laid out.
 */
package com.galnovio.manager.store;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityStoreManagerListBinding;
import com.galnovio.manager.databinding.ActivityStoreManagerQueryBinding;
import com.galnovio.manager.databinding.ItemStoreManagerListBinding;
import com.galnovio.manager.entity.bean.StoreStoringType;
import com.galnovio.manager.view.module.store.StoreInfoActivity;
import com.galnovio.manager.view.module.store.StoreManagerListActivity;
import com.galnovio.manager.view.module.store.StoreManagerQueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreListTest extends StoreAppTest {

    private static StoreManagerListActivity openList() {
        staffSession("1");
        // All list tests run as staff 1, whose scope holds the six seeded stores.
        return startRight("4", StoreManagerListActivity.class);
    }

    private static List<ItemStoreManagerListBinding> rows(Activity a, int count) {
        RecyclerView rv = ((ActivityStoreManagerListBinding) binding(a)).recyclerView;
        // Both counts must match: the adapter count shows the data has arrived, and the child
        // count shows each row has a laid-out view to bind.
        waitFor(() -> rv.getChildCount() == count && rv.getAdapter().getItemCount() == count);
        List<ItemStoreManagerListBinding> out = new ArrayList<>();
        for (int i = 0; i < count; i++) out.add(DataBindingUtil.getBinding(rv.getChildAt(i)));
        return out;
    }

    private static List<Integer> saleCounts(Activity a) {
        List<Integer> out = new ArrayList<>();
        // Each row's repeat-purchase text is parsed after stripping its label prefix, for example
        // "复购：3" gives 3.
        for (ItemStoreManagerListBinding r : rows(a, 6)) out.add(Integer.parseInt(text(r.tvAgain).replace("复购：", "")));
        return out;
    }

    /** The filter screen as the list's menu opens it, once its options have loaded. */
    private static ActivityStoreManagerQueryBinding openFilter(StoreManagerListActivity list, Intent[] request, Activity[] screen) {
        // The menu only records a start-for-result request, so the filter activity is built from
        // that intent for its result to match the request.
        shadowOf(list).clickMenuItem(R.id.menu_return);
        request[0] = shadowOf(list).getNextStartedActivityForResult().intent;
        screen[0] = Robolectric.buildActivity(StoreManagerQueryActivity.class, request[0]).setup().get();
        // The filter loads its options behind a progress dialog, and the screen is usable only
        // once that dialog has closed.
        waitFor(() -> !dialog().isShowing());
        return binding(screen[0]);
    }

    @Test
    public void listShowsSummarySortsBothWaysAndOpensOrDialsAStore() {
        StoreManagerListActivity a = openList();
        ActivityStoreManagerListBinding b = binding(a);
        List<Integer> counts = saleCounts(a);
        assertEquals("门店数：6", text(b.tv1));
        List<Integer> desc = new ArrayList<>(counts);
        // The list opens sorted by repeat count, highest first. Tapping the sale header flips it
        // to lowest first, so the copy is reversed in place and compared again.
        desc.sort(Collections.reverseOrder());
        assertEquals(desc, counts);
        b.layoutSale.performClick();
        Collections.reverse(desc);
        waitFor(() -> saleCounts(a).equals(desc));

        ItemStoreManagerListBinding first = rows(a, 6).get(0);
        first.getRoot().performClick();
        Intent open = next(a);
        assertEquals(StoreInfoActivity.class.getName(), open.getComponent().getClassName());
        String id = open.getStringExtra(StoreInfoActivity.CUSTOMER_ADDRESS_ID);
        // The tapped row opens the store screen with an address id whose seed name matches the
        // row.
        assertEquals(text(first.tvStoreName), address(Integer.parseInt(id)).get("store_name").getAsString());
        first.ivPhone.performClick();
        // The phone icon starts a dial intent for the row's number.
        assertEquals("tel:" + text(first.tvPhone), next(a).getData().toString());
    }

    @Test
    public void filterNarrowsTheListAndReopensWithItsChoices() {
        StoreManagerListActivity list = openList();
        rows(list, 6);
        Intent[] request = new Intent[1];
        Activity[] screen = new Activity[1];
        ActivityStoreManagerQueryBinding q = openFilter(list, request, screen);
        choose(q.etManager, "李娜");
        choose(q.etCustomerService, "全部");
        q.btnQuery.performClick();
        assertTrue(screen[0].isFinishing());
        // The query result is delivered to the list by hand. The returned rows are sorted by name
        // so the check does not depend on list order.
        shadowOf(list).receiveResult(request[0], Activity.RESULT_OK, shadowOf(screen[0]).getResultIntent());
        List<String> names = new ArrayList<>();
        for (ItemStoreManagerListBinding r : rows(list, 2)) names.add(text(r.tvStoreName));
        names.sort(null);
        assertEquals(Arrays.asList("强哥烟酒行", "洋洋百货"), names);

        ActivityStoreManagerQueryBinding again = openFilter(list, request, screen);
        // A reopened filter restores the previous choices once its options load. Reset returns the
        // fields to the 请选择 placeholder.
        waitFor(() -> text(again.etManager).equals("李娜"));
        assertEquals("全部", text(again.etCustomerService));
        again.btnReset.performClick();
        waitFor(() -> text(again.etManager).equals("请选择"));
    }

    @Test
    public void pickingADepartmentOrManagerDropsTheChoicesUnderIt() {
        StoreManagerListActivity list = openList();
        rows(list, 6);
        Intent[] request = new Intent[1];
        Activity[] screen = new Activity[1];
        ActivityStoreManagerQueryBinding q = openFilter(list, request, screen);
        choose(q.etManager, "李娜");
        choose(q.etGroup, "越秀组");
        // Each level clears the choices below it. A department clears the manager and group, and a
        // manager clears the group even when the same manager is picked again.
        choose(q.etDepartment, "朝阳站");
        assertEquals("请选择", text(q.etManager));
        assertEquals("请选择", text(q.etGroup));
        choose(q.etManager, "张伟");
        choose(q.etGroup, "天河一组");
        choose(q.etManager, "张伟");
        assertEquals("请选择", text(q.etGroup));
        // With an unrecognised token the manager load fails, so the query carries only the
        // department id, with empty manager and group ids, giving "6||".
        AppConfig.setUserToken("expired");
        choose(q.etDepartment, "浦东站");
        waitFor(() -> "客户经理加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        q.btnQuery.performClick();
        StoreStoringType type = shadowOf(screen[0]).getResultIntent().getParcelableExtra("QUERY_STORE_TYPE");
        assertEquals("6||", type.getDepartment_id() + "|" + type.getManager_id() + "|" + type.getSale_group_id());
    }

    @Test
    public void departmentTreeAndTextFieldsFilterTogether() {
        StoreManagerListActivity list = openList();
        rows(list, 6);
        Intent[] request = new Intent[1];
        Activity[] screen = new Activity[1];
        ActivityStoreManagerQueryBinding q = openFilter(list, request, screen);
        choose(q.etDepartment, "朝阳站");
        // The department field shows the full path of the tree node chosen. The query combines it
        // with the store-name fragment "便利", leaving three stores.
        assertEquals("果蔬供应链公司-北京分公司-朝阳站", text(q.etDepartment));
        q.etStoreName.setText("便利");
        q.btnQuery.performClick();
        shadowOf(list).receiveResult(request[0], Activity.RESULT_OK, shadowOf(screen[0]).getResultIntent());
        List<String> names = new ArrayList<>();
        for (ItemStoreManagerListBinding r : rows(list, 3)) names.add(text(r.tvStoreName));
        names.sort(null);
        assertEquals(Arrays.asList("明记便利店", "明记便利店(二店)", "杰士便利"), names);
    }
}
