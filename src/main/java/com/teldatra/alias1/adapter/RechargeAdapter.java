package com.teldatra.alias1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.MyApplication;
import com.teldatra.alias1.binding.ItemRechargeBinding;
import com.teldatra.api.bean.RechargeEntity;
import java.util.ArrayList;

/**
 * The coin packages, each with its name and its price in yuan (prices are in cents).
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.Holder> {
    private final Context context;
    private ArrayList<RechargeEntity> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RechargeAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<RechargeEntity> getData() {
        return data;
    }

    public void setData(ArrayList<RechargeEntity> data) {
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
        return new Holder(ItemRechargeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        RechargeEntity item = data.get(position);
        holder.binding.coins.setText(item.getMessage());
        holder.binding.moneyBtn.setText("￥" + MyApplication.getInstance().divide2(item.getPrice(), 100));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemRechargeBinding binding;

        Holder(ItemRechargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
