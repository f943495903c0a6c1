/*
 * Checks the driver's chat badge on the delivery list. An unread count broadcast before the list
 * opens shows on the badge window, and tapping the badge opens the chat as the logged-in driver
 * and clears the count.
 */
package com.galnovio.manager.login;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.galnovio.manager.R;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;
import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The driver's side of the account jobs, on the delivery list: the chat badge (logout: DeliveryTest). */
public class DriverTest extends LoginAppTest {

    @Before
    public void session() {
        driverSession(1);
    }

    @Test
    public void badgeFollowsUnreadCountAndOpensChatAsTheDriver() {
        // The count is broadcast before any list exists, so the badge must show a count that
        // arrived while no list was open.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("sobot_unreadCountBrocast").putExtra("noReadCount", 2));
        waitFor(() -> true);
        DeliveryListActivity list = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        View badge = null;
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (v.findViewById(R.id.tv_count) != null) badge = v;
        TextView count = badge.findViewById(R.id.tv_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
        badge.performClick();
        // The chat's Information extra carries the driver's name and, under deliveryman_id, the id
        // 1 of the session set up in session(). The count hides once the chat is opened.
        Information info = (Information) shadowOf(list).getNextStartedActivity().getSerializableExtra(SobotChatActivity.EXTRA_INFO);
        assertEquals("王师傅", info.getUname());
        assertEquals("1", info.getCustomInfo().get("deliveryman_id"));
        assertEquals(View.GONE, count.getVisibility());
    }
}
