package com.teldatra.alias1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.binding.AddressItemBinding;
import com.teldatra.api.bean.AddressEntity;
import java.util.ArrayList;

/**
 * The user's addresses; the first is the default. Each row can be made the default, edited or deleted.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {
    private final Context context;
    private ArrayList<AddressEntity> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<AddressEntity> getData() {
        return data;
    }

    public void setData(ArrayList<AddressEntity> data) {
        this.data = data;
        notifyDataSetChanged();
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
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(AddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        AddressEntity item = data.get(position);
        holder.binding.setAddress(item);
        holder.binding.executePendingBindings();
        holder.binding.defaultCheckBox.setChecked(position == 0);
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

    static class Holder extends RecyclerView.ViewHolder {
        final AddressItemBinding binding;

        Holder(AddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
