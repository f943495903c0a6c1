/*
 * Base fragment that inflates a data-binding layout named by a ContentViewResId annotation on the
 * concrete class, and registers with EventBus when that class declares onEvent(Object).
 * Registration made in onCreateView lasts while the view is re-created and ends in onDestroy.
 */
package com.galnovio.manager.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment<BIND extends ViewDataBinding> extends Fragment {

    protected BIND mBind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the annotation mBind stays null and the superclass view is returned instead.
        int resId = getContentViewResId();
        if (resId != -1) {
            mBind = DataBindingUtil.inflate(inflater, getContentViewResId(), container, false);
        }
        // Registers only when the concrete class itself declares onEvent(Object).
        // getDeclaredMethod ignores methods inherited from a parent class. A view created again
        // (back from the back stack) finds the fragment still registered until onDestroy.
        if (isSubscriberEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return resId != -1 ? mBind.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private Boolean isSubscriberEventBus() {
        // getDeclaredMethod throws NoSuchMethodException rather than returning null when the
        // method is absent, and the catch turns that into false.
        try {
            Method method = getClass().getDeclaredMethod("onEvent", Object.class);
            if (method != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    private int getContentViewResId() {
        // Only the runtime class's own annotation counts, since ContentViewResId is not
        // @Inherited; a missing annotation or its default both give -1.
        ContentViewResId ann = getClass().getAnnotation(ContentViewResId.class);
        return ann != null ? ann.value() : -1;
    }
}
