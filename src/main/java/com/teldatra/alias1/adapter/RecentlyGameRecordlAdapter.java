package com.teldatra.alias1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.binding.ItemRecentlyRecordBinding;
import com.teldatra.alias1.util.DateUtils;
import com.teldatra.alias1.util.ImageLoaderUtils;
import com.teldatra.api.bean.RecentlyRecordEntity;
import java.util.ArrayList;

/**
 * A room's recent catches: who caught the doll and when.
 */
public class RecentlyGameRecordlAdapter extends RecyclerView.Adapter<RecentlyGameRecordlAdapter.Holder> {
    private final Context context;
    private ArrayList<RecentlyRecordEntity> data = new ArrayList<>();

    public RecentlyGameRecordlAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<RecentlyRecordEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemRecentlyRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        RecentlyRecordEntity item = data.get(position);
        ImageLoaderUtils.loadRoundImage(context, item.getUser() == null || item.getUser().getAvatar_picture() == null ? null
                : item.getUser().getAvatar_picture().getUrl(), holder.binding.avatar);
        holder.binding.name.setText(item.getUser() == null ? item.getName() : item.getUser().getNickname());
        holder.binding.time.setText(DateUtils.formatTime(item.getCreateTime(), null));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemRecentlyRecordBinding binding;

        Holder(ItemRecentlyRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
