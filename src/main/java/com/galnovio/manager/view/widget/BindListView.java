/*
 * A ListView whose rows are data-binding layouts, each chosen by its item. The listAdapter binding
 * adapter builds a fresh BindAdapter on every call around the given list and installs it. getView
 * inflates the item's layout or reuses a recycled row's binding, sets the item into the binding
 * variable getBrId, and then passes the binding and position to the ItemEventProvider if one is
 * set.
 */
package com.galnovio.manager.view.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.galnovio.manager.R;

import java.util.LinkedList;
import java.util.List;

public class BindListView extends ListView {

    public  interface  ItemEventProvider<T extends ViewDataBinding> {
        void bindItemEvent(T bind, int position);
    }

    private ItemEventProvider itemEventProvider;

    private BindAdapter bindAdapter;

    public BindListView(Context context) {
        super(context);
    }

    public BindListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemEventProvider(ItemEventProvider itemEventProvider) {
        this.itemEventProvider = itemEventProvider;
    }

    @BindingAdapter(value = {"listAdapter"})
    public static void listAdapter(BindListView listView, List<BaseHRecyclerItem> list) {
        // An inner-class instance, so getView reads itemEventProvider when each row is built; a
        // provider set after this call still applies to rows built later.
        listView.bindAdapter = listView.new BindAdapter(list);
        listView.setAdapter(listView.bindAdapter);
    }
    public class BindAdapter extends  BaseAdapter {

        /**
         * Stays empty when null is passed. A non-null list is kept by reference rather than
         * copied, so getCount reflects the caller's list as it is now.
         */
        private List<BaseHRecyclerItem> data = new LinkedList<>();

        public BindAdapter(List<BaseHRecyclerItem> list) {
            if (list != null) {
                data = list;
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids follow the list order and are not tied to the
            // items.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final BaseHRecyclerItem item = data.get(position);
            ViewDataBinding bind;
            // A recycled row reuses the binding stored in its tag instead of inflating again, when it
            // was inflated from the item's layout (tagged under the layout's id).
            if (convertView == null || convertView.getTag(item.getResId()) == null) {
                bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), item.getResId(), null,
                        false);
                convertView = bind.getRoot();
                // Two tags are set. The bind_list_item key is where the binding is fetched from on
                // reuse, and the layout-id key records which layout the row came from. For
                // example, a row built from layout A has no tag under B's id, so an item using
                // layout B inflates a new row.
                convertView.setTag(R.id.bind_list_item, bind);
                convertView.setTag(item.getResId(), bind);
            } else {
                bind = (ViewDataBinding) convertView.getTag(R.id.bind_list_item);
            }
            // The binding variable id comes from the item, so each item type picks which variable
            // in its layout receives it.
            bind.setVariable(item.getBrId(), item);
            if (itemEventProvider != null) {
                itemEventProvider.bindItemEvent(bind, position);
            }
            return convertView;
        }
    }

}
