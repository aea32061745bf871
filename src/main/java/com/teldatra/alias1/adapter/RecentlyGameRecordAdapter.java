/*
 * Rows for a room's recent catches, built on BoundListAdapter. Each row shows the catcher's round
 * avatar, name and catch time from one RecentlyRecordEntity.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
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
public class RecentlyGameRecordAdapter extends BoundListAdapter<RecentlyRecordEntity, ItemRecentlyRecordBinding> {

    public RecentlyGameRecordAdapter(Context context) {
        super(context);
    }

    public void setData(ArrayList<RecentlyRecordEntity> data) {
        replace(data);
    }

    @Override
    protected ItemRecentlyRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemRecentlyRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(final Holder<ItemRecentlyRecordBinding> holder, RecentlyRecordEntity item) {
        // A record without a user, or a user without a picture, sends a null URL to the loader.
        ImageLoaderUtils.loadRoundImage(context, item.getUser() == null || item.getUser().getAvatar_picture() == null ? null
                : item.getUser().getAvatar_picture().getUrl(), holder.binding.avatar);
        // With no user object the record's own name is shown; otherwise the user's nickname is
        // shown.
        holder.binding.name.setText(item.getUser() == null ? item.getName() : item.getUser().getNickname());
        holder.binding.time.setText(DateUtils.formatTime(item.getCreateTime(), null));
    }
}
