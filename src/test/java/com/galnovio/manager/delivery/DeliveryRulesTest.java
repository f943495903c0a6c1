/*
 * Checks the delivery screens' rules against the stub server: which completed rows can be checked
 * together, how long a typed pay code must be, pay held back while a stop's details are missing,
 * the completed tab's menu after its view is rebuilt, and the reject sheet's quantity and photo
 * checks. Each test starts from the list or from a stop's details, acts through views and menus,
 * then reads toasts, dialogs or the server's seed.
 */
package com.galnovio.manager.delivery;

import android.os.Looper;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityDeliveryDetailsBinding;
import com.galnovio.manager.databinding.DialogDeliveryDetailsReturnBinding;
import com.galnovio.manager.view.module.common.QrDialogFragment;
import com.galnovio.manager.view.module.common.QrScanActivity;
import com.galnovio.manager.view.module.delivery.DeliveryCompleteFragment;
import com.galnovio.manager.view.module.delivery.DeliveryDetailsActivity;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryRulesTest extends DeliveryAppTest {

    /**
     * Returns the visibility of row i's checkbox. A row that may not join the current selection
     * has its box made INVISIBLE rather than GONE, and the assertions compare against that value.
     */
    private static int box(DeliveryCompleteFragment f, int i) {
        return row(f, i).findViewById(R.id.checkbox).getVisibility();
    }

    /** Completed rows: one route at a time, nothing owed is not payable, and the checked total stays under 20000. */
    @Test
    public void completedRowsArePickedFromOneRouteUnderTheCap() {
        DeliveryCompleteFragment f = completedTab(startList());
        row(f, 0).findViewById(R.id.checkbox).performClick();
        // Checking row 0 hides the boxes of the rows that may not be picked with it. Waiting on
        // row 3 gives the list time to redraw before rows 1 and 2 are read.
        waitFor(() -> box(f, 3) == View.INVISIBLE);
        assertEquals(View.VISIBLE, box(f, 1));
        assertEquals(View.INVISIBLE, box(f, 2));

        // Unchecking row 0 clears the selection, so row 3 becomes pickable again. Checking row 3
        // then starts a selection of its own, under which row 0 is one of the rows hidden.
        row(f, 0).findViewById(R.id.checkbox).performClick();
        waitFor(() -> box(f, 3) == View.VISIBLE);
        row(f, 3).findViewById(R.id.checkbox).performClick();
        waitFor(() -> box(f, 4) == View.INVISIBLE);
        assertEquals(View.VISIBLE, box(f, 5));
        assertEquals(View.INVISIBLE, box(f, 0));
    }

    /** Paying from a stop's details with the code typed in: submit needs 18 characters; the stop's balance is paid. */
    @Test
    public void typedPayCodeNeedsEighteenCharactersAndPaysTheStop() {
        DeliveryCompleteFragment f = completedTab(startList());
        row(f, 0).performClick();
        DeliveryDetailsActivity d = next(f.getActivity(), DeliveryDetailsActivity.class);
        ActivityDeliveryDetailsBinding b = binding(d);
        waitFor(() -> b.productLayout.getChildCount() == 1);
        b.btnPay.performClick();
        QrScanActivity q = next(d, QrScanActivity.class);
        // The scanner's menu leads to the typed-code dialog. Idling the main looper for 600 ms
        // lets work posted by the menu run before the lookup. The dialog is then found on the
        // details activity's fragment manager under the tag "Qr".
        shadowOf(q).clickMenuItem(R.id.menu_scan);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        QrDialogFragment qr = (QrDialogFragment) d.getSupportFragmentManager().findFragmentByTag("Qr");
        // 17 characters keep submit disabled. Appending one more makes 18, the length at which the
        // code can be submitted.
        qr.mBind.edit.setText("13456789012345678");
        assertFalse(qr.mBind.btnSubmit.isEnabled());
        qr.mBind.edit.append("9");
        qr.mBind.btnSubmit.performClick();

        // The payment is read back from the server's copy, where stop 7 of route 102 shows 288
        // claimed. The result dialog's confirm then closes the details.
        waitFor(() -> stop(102, 7).get("claimed_amount").getAsDouble() == 288);
        waitFor(() -> dialog().findViewById(R.id.tv_amount) != null);
        dialog().findViewById(R.id.btn_submit).performClick();
        waitFor(d::isFinishing);
    }

    /** A completed stop whose details failed to load: pay waits for them instead of scanning into a crash. */
    @Test
    public void payWaitsForTheStopsDetails() {
        DeliveryCompleteFragment f = completedTab(startList());
        stop(102, 7).addProperty("customer_address_id", 99);   // its details request now fails
        row(f, 0).performClick();
        DeliveryDetailsActivity d = next(f.getActivity(), DeliveryDetailsActivity.class);
        // The server's error message shows in a dialog. Until the details arrive, pay only shows a
        // toast and starts no activity, the scanner included.
        waitFor(() -> "送货单不存在".equals(dialogText()));
        ((ActivityDeliveryDetailsBinding) binding(d)).btnPay.performClick();
        assertEquals("数据加载中，请稍等", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** The completed tab's view built again (detached and attached) still answers the pay menu. */
    @Test
    public void completedTabRebuiltStillAnswersPay() {
        DeliveryListActivity a = startList();
        DeliveryCompleteFragment f = completedTab(a);
        // Detaching and attaching destroys and recreates the fragment's view while the fragment
        // itself stays. With no row checked, the pay menu must still reach the fragment and answer
        // with its prompt toast.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        shadowOf(a).clickMenuItem(R.id.menu_pay);
        assertEquals("请先选中线路单", ShadowToast.getTextOfLatestToast());
    }

    /** A rejection may not pass the loaded quantity (admin's part included) and needs a photo. */
    @Test
    public void rejectionIsLimitedToTheLoadedQuantityAndNeedsAPhoto() {
        DeliveryDetailsActivity d = openWaiting(2);
        ActivityDeliveryDetailsBinding b = binding(d);
        waitFor(() -> b.productLayout.getChildCount() == 2);
        b.productLayout.getChildAt(1).performClick();
        DialogDeliveryDetailsReturnBinding r = dialogBinding(R.id.sp_father);
        // Three is more than this line's loaded quantity and is refused by a toast. Two passes
        // that check and then stops at the photo rule, because no picture was taken.
        r.etReturnQtyStd.setText("3");
        r.btnSubmit.performClick();
        assertEquals("拒收数量不能大于出库数量", ShadowToast.getTextOfLatestToast());
        r.etReturnQtyStd.setText("2");
        r.btnSubmit.performClick();
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
    }
}
