/*
 * Rows for the dolls a shipment will send, built on BoundListAdapter. Each row gets a fresh
 * ItemDeliveryConfirmBinding and shows the doll's picture, name, count and time.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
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
public class DeliveryConfirmAdapter extends BoundListAdapter<MyDollEntity, ItemDeliveryConfirmBinding> {

    public DeliveryConfirmAdapter(Context context) {
        super(context);
    }

    public void setList(ArrayList<MyDollEntity> data) {
        replace(data);
    }

    @Override
    protected ItemDeliveryConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemDeliveryConfirmBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(final Holder<ItemDeliveryConfirmBinding> holder, MyDollEntity item) {
        // With no picture, a null URL goes to the loader rather than getUrl being called on null.
        ImageLoaderUtils.loadImage(context, item.getPicture() == null ? null : item.getPicture().getUrl(), holder.binding.dollImage);
        holder.binding.dollName.setText(item.getName());
        // Every row stands for one doll, so the count is always x1.
        holder.binding.dollSize.setText("x1");
        holder.binding.time.setText(DateUtils.formatTime(item.getCreateTime(), null));
    }
}
