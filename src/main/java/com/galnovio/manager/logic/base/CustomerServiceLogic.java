/*
 * Opens the Sobot customer-service chat for the current manager or delivery driver, and passes the
 * SDK's unread-message broadcasts on to the app as sticky EventBus events. init must run first
 * with the Application: it initialises the SDK, sets the chat title colour and registers the
 * broadcast receiver. start attaches the identity and a source tag to the chat request, then posts
 * an event with a count of zero. The receiver posts each count the SDK later broadcasts. Because
 * all of these events are sticky, the newest one is what subscribers that register later receive.
 */
package com.galnovio.manager.logic.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galnovio.manager.R;
import com.galnovio.manager.entity.event.CustomerServiceEvent;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.utils.ToastUtils;
import com.sobot.chat.SobotApi;
import com.sobot.chat.SobotUIConfig;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 客服联系
 */
public class CustomerServiceLogic {

    public static void startWithUser(Context context) {
        start(context, "2");
    }

    public static void startWithDelivery(Context context) {
        start(context, "3");
    }

    /**
     * source picks which identity is attached: "2" reads the current user, and any other value
     * (startWithDelivery passes "3") reads the current driver. If that lookup returns null, a
     * toast is shown and the method returns before opening the chat or posting any event.
     */
    public static void start(Context context, String source) {
        Information information = new Information();
        information.setShowSatisfaction(false);
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        Map<String, String> map = new HashMap<>();
        if (source.equals("2")) {
            UserInfo userInfo = UserInfo.getCurUserInfo();
            if (userInfo != null) {
                map.put("manager_id", String.valueOf(userInfo.getId()));
                information.setUname(userInfo.getName());
            } else {
                ToastUtils.showLong("获取用户信息失败，请重试");
                return;
            }
        } else {
            Driver driver = Driver.getCurrentDriver();
            if (driver != null) {
                map.put("deliveryman_id", String.valueOf(driver.getGid()));
                information.setUname(driver.getName());
            } else {
                ToastUtils.showLong("获取用户信息失败，请重试");
                return;
            }
        }
        // The tag and the id go to the chat together as custom info, e.g. a user with id 7 gives
        // {manager_id=7, source=2}.
        map.put("source", source);
        information.setCustomInfo(map);
        // Posted sticky, so it replaces the last sticky unread count from the receiver for
        // subscribers that register later.
        SobotApi.startSobotChat(context, information);
        CustomerServiceEvent event = new CustomerServiceEvent();
        event.setNum(0);
        event.setContent("暂无未读消息");
        EventBus.getDefault().postSticky(event);
    }

    public static void init(Application context) {
        SobotApi.initSobotSDK(context, "YOUR_SOBOT_APP_KEY", "");
        SobotUIConfig.sobot_titleBgColor = R.color.colorPrimary;
        register(context);
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("sobot_unreadCountBrocast");
        context.registerReceiver(new CustomerServiceReceiver(), filter);
    }

    public static void unregister(Context context) {
        SobotApi.exitSobotChat(context);
    }

    public static class CustomerServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the count extra counts as zero unread; content stays null when
            // that extra is absent.
            int num = intent.getIntExtra("noReadCount", 0);
            String content = intent.getStringExtra("content");
            CustomerServiceEvent event = new CustomerServiceEvent();
            event.setNum(num);
            event.setContent(content);
            EventBus.getDefault().postSticky(event);
        }

    }
}
