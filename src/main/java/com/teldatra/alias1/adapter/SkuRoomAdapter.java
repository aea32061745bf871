package com.teldatra.alias1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.binding.ItemSkuRoomBinding;
import com.teldatra.api.bean.SkuEntity;
import java.util.ArrayList;

/**
 * The rooms (claw machines) of a category or a search, each with its doll, picture and price.
 */
public class SkuRoomAdapter extends RecyclerView.Adapter<SkuRoomAdapter.Holder> {
    private final Context context;
    private ArrayList<SkuEntity> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SkuRoomAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<SkuEntity> getData() {
        return data;
    }

    public void setData(ArrayList<SkuEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemSkuRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SkuEntity item = data.get(position);
        holder.binding.setSku(item);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSkuRoomBinding binding;

        Holder(ItemSkuRoomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
