/*
 * Checks shared code that belongs to no single module: the stored driver record, money rounding,
 * the API callback and interceptor, the tree popup, the pay code dialog, the bound list adapter,
 * and event bus registration for the base fragment and dialog. Each test builds only the pieces it
 * needs, such as a bare activity, a plain OkHttp client or a raw server socket, and checks one
 * rule on them.
 */
package com.galnovio.manager.infra;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiCallback;
import com.galnovio.manager.api.ApiConstants.ApiState;
import com.galnovio.manager.api.ApiInterceptor;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.databinding.ItemQrTextBinding;
import com.galnovio.manager.entity.bean.ReturnProduct;
import com.galnovio.manager.entity.bean.TreeViewBean;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.utils.MathUtils;
import com.galnovio.manager.utils.PopupWindowUtils;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.module.common.QrDialogFragment;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;
import com.galnovio.manager.view.widget.BindListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The stored driver (a driver login keeps only the latest), money rounding, and the shared api, widget and base code. */
public class InfraTest extends AppTest {

    @Test
    public void savingADriverReplacesTheStoredOne() {
        // Two drivers are saved in turn, the last with gid 9. Only one row remains and it is the
        // current driver, so a save of this kind replaces the stored driver rather than adding
        // one.
        for (int gid : new int[]{7, 9}) {
            Driver driver = new Driver();
            driver.setGid(gid);
            DatabaseUtils.getInstance().save(Driver.class, driver, true);
        }
        assertEquals(1, DatabaseUtils.getInstance().findListAll(Driver.class).size());
        assertEquals(9, Driver.getCurDriverId());
    }

    @Test
    public void dollarsRoundHalfUpToPennies() {
        // 12.345 times 100 is 1234.5, which rounds half up to 1235; cutting off the fraction would
        // give 1234.
        assertEquals(1235, MathUtils.dollar2penny(12.345));
    }

    /** A reply without its result flag is an API error, an empty reply a failure; either way the call completes. */
    @Test
    public void replyWithoutResultOrBodyEndsTheCall() {
        // An empty ApiResult, with no result flag set, and a null body both arrive as HTTP
        // success. The first must end as API_ERROR and the second as THROWABLE.
        for (ApiResult<Object> body : Arrays.asList(new ApiResult<>(), null)) {
            int[] completed = {0};
            ApiCallback<Object> callback = new ApiCallback<Object>() {
                public void onSuccess(ApiResult<Object> api, Object data) {}
                public void onApiError(ApiResult<Object> api, Object data) {}
                public void onHttpError(Response<ApiResult<Object>> response) {}
                public void onThrowable(Throwable t) {}
                public void onComplete() {
                    completed[0]++;
                }
            };
            // onResponse is given a successful response directly, with no call object. In both
            // cases onComplete must still run exactly once.
            callback.onResponse(null, Response.success(body));
            assertEquals(body == null ? ApiState.THROWABLE : ApiState.API_ERROR, callback.apiState);
            assertEquals(1, completed[0]);
        }
    }

    /** A submission that times out is not sent again: the server may have applied it. */
    @Test
    public void timedOutPostIsSentOnce() throws IOException {
        // Port 0 binds a free port. The socket never accepts during the call, but the operating
        // system's backlog completes the connection, so the request is sent and the 300 ms read
        // times out with no reply.
        try (ServerSocket socket = new ServerSocket(0)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiInterceptor()).readTimeout(300, TimeUnit.MILLISECONDS).build();
            Request post = new Request.Builder().url("http://127.0.0.1:" + socket.getLocalPort() + "/api/x").post(RequestBody.create(null, "{}")).build();
            try {
                client.newCall(post).execute();
                fail();
            } catch (SocketTimeoutException expected) {
            }
            // The first accept takes the connection the client made, which has been waiting in the
            // backlog. A second accept within 300 ms would mean a retry opened a new connection,
            // so that accept must time out.
            socket.setSoTimeout(300);
            socket.accept();
            try {
                socket.accept();
                fail("sent again");
            } catch (SocketTimeoutException expected) {
            }
        }
    }

    /** The tree popup drops by its offset in dp and reports its dismissal. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void treePopupOffsetIsInDpAndItsDismissalIsReported() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(a);
        a.setContentView(anchor);
        int[] dismissed = {0};
        int[] y = new int[2];
        for (int k = 0; k < 2; k++) {
            // The popup is shown twice, with offset 0 and then 10 dp. At xxhdpi one dp is 3 px, so
            // the window's y must differ by 30. Each dismiss must call onDismiss once, 2 calls in
            // total.
            PopupWindowUtils.showTreePopupWindow(a, anchor, 100, 150, new ArrayList<TreeViewBean>(), 10 * k, new PopupWindowUtils.TreeWindowsListener() {
                public void onClick(PopupWindow popupWindow, int value, String key) {}
                public void onDismiss() {
                    dismissed[0]++;
                }
            });
            // The popup is taken from Robolectric's application shadow. The window layout params
            // on its content's root view hold the y at which it was placed.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            y[k] = ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).y;
            popup.dismiss();
        }
        assertEquals(30, y[1] - y[0]);
        assertEquals(2, dismissed[0]);
    }

    /** The pay code field takes a code longer than its 18 cells. */
    @Test
    public void payCodePastEighteenCharactersCanBeTyped() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QrDialogFragment qr = new QrDialogFragment();
        qr.show(a.getSupportFragmentManager(), "Qr");
        waitFor(() -> qr.mBind != null);
        // 19 characters, one more than the 18 cells, must still be accepted and must enable
        // submit.
        qr.mBind.edit.setText("1234567890123456789");
        assertTrue(qr.mBind.btnSubmit.isEnabled());
    }

    /** A list row inflated for one layout is not reused for an item of another. */
    @Test
    public void listRowOfAnotherLayoutIsNotReused() {
        BindListView list = new BindListView(Robolectric.buildActivity(Activity.class).setup().get());
        BindListView.listAdapter(list, Arrays.<BaseHRecyclerItem>asList(new ReturnProduct.LinesBean(), new QrDialogFragment().new Qr("7")));
        // Row 0's view, inflated for a returned line, is passed as the convertView for row 1, a QR
        // text item. The row returned must carry a QR text binding, which shows the adapter
        // inflated a new row instead of binding into the wrong layout.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertTrue(row.getTag(R.id.bind_list_item) instanceof ItemQrTextBinding);
    }

    public static class SubscribingFragment extends BaseFragment<ViewDataBinding> {
        @Subscribe
        public void onEvent(Object event) {}
    }

    public static class SubscribingDialog extends BaseSweetAlertDialog {
        public SubscribingDialog(Context context) {
            super(context);
        }

        @Subscribe
        public void onEvent(Object event) {}
    }

    /** A subscribing fragment whose view is made again stays registered until it goes; a dialog leaves the bus while dismissed. */
    @Test
    public void subscribersLeaveTheBusWithTheirScreen() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = a.getSupportFragmentManager();
        SubscribingFragment f = new SubscribingFragment();
        // Detaching and attaching rebuilds the fragment's view. The fragment must stay registered
        // through that and leave the bus only when it is removed.
        fm.beginTransaction().add(f, "f").commitNow();
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(f));
        fm.beginTransaction().remove(f).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(f));

        // The dialog registers on show and unregisters on dismiss, every time. The final dismiss
        // leaves the process-wide default bus without this dialog.
        SubscribingDialog d = new SubscribingDialog(a);
        d.show();
        d.dismiss();
        assertFalse(EventBus.getDefault().isRegistered(d));
        d.show();
        assertTrue(EventBus.getDefault().isRegistered(d));
        d.dismiss();
    }
}
