package com.teldatra.alias1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.teldatra.alias1.MyApplication;
import com.teldatra.alias1.binding.ItemGameRecordBinding;
import com.teldatra.alias1.util.DateUtils;
import com.teldatra.alias1.util.ImageLoaderUtils;
import com.teldatra.api.bean.GameRecordEntity;
import java.util.ArrayList;

/**
 * The user's rounds: the doll, when, what it cost and whether it was caught.
 */
public class GameRecordlAdapter extends RecyclerView.Adapter<GameRecordlAdapter.Holder> {
    private final Context context;
    private ArrayList<GameRecordEntity> data = new ArrayList<>();

    public GameRecordlAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<GameRecordEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemGameRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        GameRecordEntity item = data.get(position);
        ImageLoaderUtils.loadImage(context, item.getmGoods() == null ? null : item.getmGoods().getPicture().getUrl(), holder.binding.dollImage);
        holder.binding.titleText.setText(item.getmGoods() == null ? "" : item.getmGoods().getDoll_name());
        holder.binding.timeText.setText(DateUtils.formatTime(item.getCreateTime(), null));
        holder.binding.priceText.setText(MyApplication.getInstance().divideByTen(item.getCosts()) + "币");
        holder.binding.isSuccessText.setText(item.isSuccess() ? "抓取成功" : "抓取失败");
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemGameRecordBinding binding;

        Holder(ItemGameRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
