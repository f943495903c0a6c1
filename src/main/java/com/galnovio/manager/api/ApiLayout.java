/*
 * Lets a host view switch among five display states and set the image and text its empty and error
 * states show; getActivity returns the host activity.
 */
package com.galnovio.manager.api;

import android.app.Activity;
import android.support.annotation.DrawableRes;

public interface ApiLayout {

    void setEmptyImageRes(@DrawableRes int emptyImageRes);

    void setEmptyText(CharSequence emptyText);

    void setErrorImageRes(@DrawableRes int errorImageRes);

    void setErrorText(CharSequence errorText);

    Activity getActivity();

    void setViewVisibility(ViewVisibility viewVisibility);

    enum ViewVisibility {
        CONTENT, EMPTY, ERROR, LOADING, NETWORK_ERROR
    }

}
