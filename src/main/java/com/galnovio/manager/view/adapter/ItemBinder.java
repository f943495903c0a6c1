package com.galnovio.manager.view.adapter;

/**
 * item binder (inject layout res and databinding variable)
 */

public interface ItemBinder<T> {
    /**
     * Both are chosen per item, so items in one list may use different layouts.
     */
    int getLayoutRes(T item);

    int getBindingVariable(T item);
}
