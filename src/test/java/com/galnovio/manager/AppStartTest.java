/*
 * Checks app start-up under Robolectric. The running Application is ManagerApplication and is
 * registered in AppLike, and the debug flag is off. The package's launch intent opens
 * LoginActivity, whose pager has two titled tabs backed by the user and driver login fragments.
 */
package com.galnovio.manager;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.app.AppLike;
import com.galnovio.manager.app.ManagerApplication;
import com.galnovio.manager.view.module.login.DriverLoginFragment;
import com.galnovio.manager.view.module.login.LoginActivity;
import com.galnovio.manager.view.module.login.UserLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    /** The manifest's Application runs AppLike's setup, and the launcher opens the login screen with both tabs. */
    @Test
    public void startsAtTheLoginScreenThroughTheApplication() {
        // Robolectric builds the Application named in the manifest, so checking its class checks
        // which one the manifest declares.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ManagerApplication);
        // assertSame compares identity, so the static field must hold this very instance.
        assertSame(app, AppLike.application);
        assertFalse("the CHANNEL meta-data clears the debug switch", AppConfig.IS_DEBUG);

        // The launcher entry is resolved through the package manager instead of naming
        // LoginActivity, so the manifest's launcher declaration is what gets tested.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start and resume and makes the window visible; passing the launch
        // intent gives the activity the same action and category as a real launch.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Fragments may be added after setup returns, so this waits until at least two are listed
        // before indexes 0 and 1 are read.
        waitFor(() -> login.getSupportFragmentManager().getFragments().size() >= 2);

        ViewPager pager = login.findViewById(R.id.view_pager);
        assertEquals("用户登录", pager.getAdapter().getPageTitle(0));
        assertEquals("司机登录", pager.getAdapter().getPageTitle(1));
        assertEquals(0, pager.getCurrentItem());
        // Indexes 0 and 1 of the manager's list are checked against the page titles above, which
        // ties each title to its fragment class.
        assertTrue(login.getSupportFragmentManager().getFragments().get(0) instanceof UserLoginFragment);
        assertTrue(login.getSupportFragmentManager().getFragments().get(1) instanceof DriverLoginFragment);
    }
}
