/*
 * Binds each AddressEntity to an AddressItemBinding row and routes the row's default checkbox,
 * edit button and delete button to one OnItemClickListener, passing the row's position.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.binding.AddressItemBinding;
import com.teldatra.api.bean.AddressEntity;
import java.util.ArrayList;

/**
 * The user's addresses; the first is the default. Each row can be made the default, edited or deleted.
 */
public class AddressAdapter extends BoundListAdapter<AddressEntity, AddressItemBinding> {
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(Context context) {
        super(context);
    }

    public ArrayList<AddressEntity> getData() {
        return data;
    }

    public void setData(ArrayList<AddressEntity> data) {
        replace(data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSetDefault(int position);

        void delete(int position);

        void onEdit(int position);
    }

    @Override
    protected AddressItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return AddressItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(final Holder<AddressItemBinding> holder, AddressEntity item) {
        holder.binding.setAddress(item);
        // Applies the new address to the views now rather than on a later frame, so a recycled row
        // does not briefly show the address it held before.
        holder.binding.executePendingBindings();
        // The comparison is by reference, so only the very object at index 0 counts as the
        // default; an equal copy elsewhere does not.
        holder.binding.defaultCheckBox.setChecked(item == data.get(0));
        // Listeners are set again on every bind, replacing those of the item this recycled row
        // showed before. The position is read at click time, not captured here, so it follows rows
        // that have moved since binding.
        holder.binding.defaultCheckBox.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onSetDefault(holder.getAdapterPosition());
        });
        holder.binding.editButton.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onEdit(holder.getAdapterPosition());
        });
        holder.binding.deleteButton.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.delete(holder.getAdapterPosition());
        });
    }
}
