/*
 * Rows for the coin packages, built on BoundListAdapter. Each row shows the package text and its
 * price button, and taps are reported by position to an optional listener.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.MyApplication;
import com.teldatra.alias1.binding.ItemRechargeBinding;
import com.teldatra.api.bean.RechargeEntity;
import java.util.ArrayList;

/**
 * The coin packages, each with its name and its price in yuan (prices are in cents).
 */
public class RechargeAdapter extends BoundListAdapter<RechargeEntity, ItemRechargeBinding> {
    private OnItemClickListener onItemClickListener;

    public RechargeAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the live list, so a caller can look up the tapped package by the reported position.
     */
    public ArrayList<RechargeEntity> getData() {
        return data;
    }

    public void setData(ArrayList<RechargeEntity> data) {
        replace(data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected ItemRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemRechargeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(final Holder<ItemRechargeBinding> holder, RechargeEntity item) {
        holder.binding.coins.setText(item.getMessage());
        // The price is passed with 100 to divideToTwoDecimals, and ￥ goes before the result.
        holder.binding.moneyBtn.setText("￥" + MyApplication.getInstance().divideToTwoDecimals(item.getPrice(), 100));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so it stays current after inserts.
            // RecyclerView gives NO_POSITION (-1) while the row is being removed. With no listener
            // set, a tap does nothing.
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }
}
