/*
 * Rows for rooms, built on BoundListAdapter. The row layout reads its values from the bound
 * SkuEntity, and taps go by position to an optional listener.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.binding.ItemSkuRoomBinding;
import com.teldatra.api.bean.SkuEntity;
import java.util.ArrayList;

/**
 * The rooms (claw machines) of a category or a search, each with its doll, picture and price.
 */
public class SkuRoomAdapter extends BoundListAdapter<SkuEntity, ItemSkuRoomBinding> {
    private OnItemClickListener onItemClickListener;

    public SkuRoomAdapter(Context context) {
        super(context);
    }

    /**
     * The live list, for looking up the tapped room by position.
     */
    public ArrayList<SkuEntity> getData() {
        return data;
    }

    public void setData(ArrayList<SkuEntity> data) {
        replace(data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected ItemSkuRoomBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemSkuRoomBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(final Holder<ItemSkuRoomBinding> holder, SkuEntity item) {
        holder.binding.setSku(item);
        // Applies the binding now rather than on the next frame, so a reused row never shows its
        // previous room.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read when the row is tapped, so it matches the current list.
            // The listener may be set or changed after rows are bound.
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }
}
