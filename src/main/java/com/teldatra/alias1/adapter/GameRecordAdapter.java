/*
 * Rows for the user's past rounds, built on BoundListAdapter. Each row is filled from one
 * GameRecordEntity with the doll's picture and name, the time, the cost and the result.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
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
public class GameRecordAdapter extends BoundListAdapter<GameRecordEntity, ItemGameRecordBinding> {

    public GameRecordAdapter(Context context) {
        super(context);
    }

    public void setData(ArrayList<GameRecordEntity> data) {
        replace(data);
    }

    @Override
    protected ItemGameRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemGameRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(final Holder<ItemGameRecordBinding> holder, GameRecordEntity item) {
        // When a record has no goods, the picture URL is null and the title on the next line is
        // empty.
        ImageLoaderUtils.loadImage(context, item.getmGoods() == null ? null : item.getmGoods().getPicture().getUrl(), holder.binding.dollImage);
        holder.binding.titleText.setText(item.getmGoods() == null ? "" : item.getmGoods().getDoll_name());
        holder.binding.timeText.setText(DateUtils.formatTime(item.getCreateTime(), null));
        // The cost goes through divideByTen before the 币 (coins) suffix is added.
        holder.binding.priceText.setText(MyApplication.getInstance().divideByTen(item.getCosts()) + "币");
        // isSuccess picks one of two fixed labels: caught or not caught.
        holder.binding.isSuccessText.setText(item.isSuccess() ? "抓取成功" : "抓取失败");
    }
}
