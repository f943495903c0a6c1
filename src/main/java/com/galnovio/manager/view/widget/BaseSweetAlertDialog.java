/*
 * Extends SweetAlertDialog by adding a 16dp top margin to the content text and tying EventBus
 * registration to showing and hiding. Only the one-argument constructor registers the dialog and
 * sets subscriber. onStart registers those dialogs again, and onStop unregisters any registered
 * dialog. cancel and dismiss catch Throwables thrown by the base class, and dismiss reaches the
 * base only while activityDestroy is false.
 */
package com.galnovio.manager.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galnovio.manager.R;
import com.galnovio.manager.utils.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

public class BaseSweetAlertDialog  extends SweetAlertDialog {
    /**
     * dismiss calls the base implementation only while this is false.
     */
    private boolean activityDestroy = false;
    /**
     * Set only by the one-argument constructor. It tells onStart whether to register with the bus
     * again after an earlier stop.
     */
    private boolean subscriber = false;

    public BaseSweetAlertDialog(Context context) {
        super(context);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        subscriber = true;

    }
    public BaseSweetAlertDialog(Context context, int alertType) {
        super(context, alertType);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView contentTextView = (TextView) findViewById(R.id.content_text);
        // Replaces the content text's layout params with wrap_content sizes, so any margins or
        // weights it had before are dropped in favour of the 16dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DeviceUtils.dip2px(getContext(), 16), 0, 0);
        contentTextView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown again after a dismissal: registered again.
        if (subscriber && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed: the bus no longer keeps the dialog and its context.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void cancel() {
        try{
            super.cancel();
        }catch (Throwable t){

        }
    }

    @Override
    public void dismiss() {
        try{
            if(!activityDestroy)
                super.dismiss();
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }
}
