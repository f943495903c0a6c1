/*
 * Robolectric tests of the main screen a logged-in staff member lands on. The tests cover the home
 * grid of functions, logging out from the personal centre, and opening customer-service chat with
 * the user's identity. startMain opens a session for a seeded staff id before building
 * UserMainActivity, because the screen reads the session during setup. Each test then steps
 * through tabs, menu items or list rows, and inspects the next started intent.
 */
package com.galnovio.manager.login;

import android.support.v7.widget.RecyclerView;
import android.databinding.DataBindingUtil;

import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityUserMainBinding;
import com.galnovio.manager.databinding.FragmentManagerListBinding;
import com.galnovio.manager.databinding.FragmentPersonalCenterBinding;
import com.galnovio.manager.databinding.ItemUserMainAnalyseBinding;
import com.galnovio.manager.view.module.daily.SaleDailyActivity;
import com.galnovio.manager.view.module.login.LoginActivity;
import com.galnovio.manager.view.module.user.ManagerListFragment;
import com.galnovio.manager.view.module.user.PersonalCenterFragment;
import com.galnovio.manager.view.module.user.UserMainActivity;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserMainTest extends LoginAppTest {

    private static UserMainActivity startMain(String staffId) {
        // The session must exist before setup, since the activity uses it as it is created.
        staffSession(staffId);
        return Robolectric.buildActivity(UserMainActivity.class).setup().get();
    }

    @Test
    public void homeTabShowsTheUsersFunctionsAndOpensThem() {
        UserMainActivity main = startMain("1");
        // The version label is read from the activity binding straight after setup, before any
        // fragment content has loaded.
        assertEquals("当前版本：2.4.3", ((ActivityUserMainBinding) binding(main)).tvLevel.getText().toString());
        RecyclerView grid = ((FragmentManagerListBinding) binding(fragment(main, ManagerListFragment.class))).recyclerView;
        // Staff 1 sees six function tiles, loaded asynchronously into the grid of
        // ManagerListFragment. Each name is read through the item's data binding, in on-screen
        // order.
        waitFor(() -> grid.getChildCount() == 6);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < 6; k++) names.add(((ItemUserMainAnalyseBinding) DataBindingUtil.getBinding(grid.getChildAt(k))).tvMainFunctionName.getText().toString());
        assertEquals(Arrays.asList("站点销售日报", "BD销售日报", "客户销售日报", "门店管理", "拜访打卡", "客户收款"), names);
        // The first tile, the site sales report, starts SaleDailyActivity.
        grid.getChildAt(0).performClick();
        assertEquals(SaleDailyActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void logoutFromPersonalCentreReturnsToLogin() {
        UserMainActivity main = startMain("2");
        ((ActivityUserMainBinding) binding(main)).layoutTab.findViewById(R.id.action_user).performClick();
        ((FragmentPersonalCenterBinding) binding(fragment(main, PersonalCenterFragment.class))).btnLogout.performClick();
        // Logout asks for confirmation first, and nothing happens until the dialog is confirmed.
        confirm();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Logging out empties the stored token, which is what the following check relies on.
        assertEquals("", AppConfig.getUserToken());
        LoginActivity login = LoginTest.start();
        // A wait that holds at once gives the new login screen a pass through waitFor before
        // checking that it started no other screen. With an empty token it must stay on login
        // rather than forward to the main screen.
        waitFor(() -> true);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void customerServiceMenuOpensChatAsTheUser() {
        UserMainActivity main = startMain("2");
        // The customer-service menu item starts the chat activity with an Information extra filled
        // from the logged-in staff member: name 张伟 and manager_id "2" for staff 2, plus a fixed
        // source of "2".
        shadowOf(main).clickMenuItem(R.id.menu_customer_service);
        Information info = (Information) shadowOf(main).getNextStartedActivity().getSerializableExtra(SobotChatActivity.EXTRA_INFO);
        assertEquals("张伟", info.getUname());
        assertEquals("2", info.getCustomInfo().get("manager_id"));
        assertEquals("2", info.getCustomInfo().get("source"));
    }
}
