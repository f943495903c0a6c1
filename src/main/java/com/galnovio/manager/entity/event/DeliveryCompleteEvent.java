package com.galnovio.manager.entity.event;

import android.app.Activity;

/**
 * Posted when a delivery was completed or paid; the delivery list reloads on it. Carries the
 * screen that posted it.
 */
public class DeliveryCompleteEvent {
    private Activity activity;

    public DeliveryCompleteEvent(Activity activity) {
        this.activity = activity;
    }
}
