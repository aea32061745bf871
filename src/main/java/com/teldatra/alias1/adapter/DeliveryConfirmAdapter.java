package com.teldatra.alias1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.binding.ItemDeliveryConfirmBinding;
import com.teldatra.alias1.util.DateUtils;
import com.teldatra.alias1.util.ImageLoaderUtils;
import com.teldatra.api.bean.MyDollEntity;
import java.util.ArrayList;

/**
 * The dolls about to be shipped, one per row.
 */
public class DeliveryConfirmAdapter extends RecyclerView.Adapter<DeliveryConfirmAdapter.Holder> {
    private final Context context;
    private ArrayList<MyDollEntity> data = new ArrayList<>();

    public DeliveryConfirmAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<MyDollEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemDeliveryConfirmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        MyDollEntity item = data.get(position);
        ImageLoaderUtils.loadImage(context, item.getPicture() == null ? null : item.getPicture().getUrl(), holder.binding.dollImage);
        holder.binding.dollName.setText(item.getName());
        holder.binding.dollSize.setText("x1");
        holder.binding.time.setText(DateUtils.formatTime(item.getCreateTime(), null));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemDeliveryConfirmBinding binding;

        Holder(ItemDeliveryConfirmBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
