/*
 * Drives a RecyclerView from an ObservableList using data binding. The view type of each row is
 * the layout resource the ItemBinder picks for its item, so onCreateViewHolder can inflate that id
 * directly. onBindViewHolder then sets the item on the binding variable the binder names. A list
 * callback registered in the constructor turns each list change into a notify call. Taps go to an
 * optional ClickHandler with the row's current position.
 */
package com.galnovio.manager.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * Binds each item to its row layout through the item binder's variable. The rows follow the
 * ObservableList they are given: later adds, removes and changes show without a notify call.
 */
public class BaseBindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseBindingRecyclerViewAdapter.ViewHolder> {

    public interface ClickHandler<T> {
        void onClick(T item, int position);
    }

    private final ItemBinder<T> itemBinder;
    private final ObservableList<T> items;
    private ClickHandler<T> clickHandler;

    /**
     * Inserts, removes and range changes use ranged notify calls, so only those rows are rebound.
     * Moves and whole-list changes redraw every row.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> onListChangedCallback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            };

    /**
     * An ObservableList is followed as it is; any other collection is copied once.
     */
    public BaseBindingRecyclerViewAdapter(ItemBinder<T> itemBinder, Collection<T> items) {
        this.itemBinder = itemBinder;
        if (items instanceof ObservableList) {
            this.items = (ObservableList<T>) items;
        } else {
            // Any other collection, or null, becomes a fresh ObservableArrayList, so a null
            // argument gives an empty adapter.
            this.items = new ObservableArrayList<>();
            if (items != null) {
                this.items.addAll(items);
            }
        }
        this.items.addOnListChangedCallback(onListChangedCallback);
    }

    public void setClickHandler(ClickHandler<T> clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type means rows with different layouts never share a
        // ViewHolder. onCreateViewHolder receives that id as the layout to inflate.
        return itemBinder.getLayoutRes(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final T item = items.get(position);
        holder.binding.setVariable(itemBinder.getBindingVariable(item), item);
        // Pending bindings run at once rather than on the next frame, so the row shows its item
        // before it is laid out.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, because rows can
                // shift after binding. NO_POSITION means the row has no current place in the
                // adapter, and the tap is then ignored.
                int pos = holder.getAdapterPosition();
                if (clickHandler != null && pos != RecyclerView.NO_POSITION) {
                    clickHandler.onClick(items.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
