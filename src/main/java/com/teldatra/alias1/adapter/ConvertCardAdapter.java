/*
 * Binds each MyDollEntity to an item_convert_card cell that shows only a picture, where entries
 * with id 0 serve as empty slots.
 */
package com.teldatra.alias1.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatra.alias1.R;
import com.teldatra.alias1.util.ImageLoaderUtils;
import com.teldatra.api.bean.MyDollEntity;

import java.util.List;

public class ConvertCardAdapter extends BaseQuickAdapter<MyDollEntity, BaseViewHolder> {
    public ConvertCardAdapter(@Nullable List<MyDollEntity> data) {
        super(R.layout.item_convert_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDollEntity item) {
        // An id of 0 marks an empty slot, and clearing the drawable there stops a recycled cell
        // from keeping the previous doll's image.
        if (item.getId() != 0) {
            ImageLoaderUtils.loadImage(mContext, item.getPicture().getUrl(), (ImageView) helper.getView(R.id.doll_pic));
        } else {
            ((ImageView) helper.getView(R.id.doll_pic)).setImageDrawable(null);
        }
    }
}
