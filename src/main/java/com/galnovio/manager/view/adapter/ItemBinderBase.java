/*
 * Both getters ignore the item and return the constructor values. BaseBindingRecyclerViewAdapter
 * therefore gives every row one view type and binds each item to the same variable.
 */
package com.galnovio.manager.view.adapter;

/**
 * One layout and one binding variable for every item.
 */
public class ItemBinderBase<T> implements ItemBinder<T> {
    protected final int bindingVariable;
    protected final int layoutId;

    public ItemBinderBase(int bindingVariable, int layoutId) {
        this.bindingVariable = bindingVariable;
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutRes(T item) {
        return layoutId;
    }

    @Override
    public int getBindingVariable(T item) {
        return bindingVariable;
    }
}
