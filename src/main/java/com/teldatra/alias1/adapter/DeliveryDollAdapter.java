/*
 * Binds each MyDollEntity to an item_delivery_dolls_detail row, setting the name text and loading
 * the picture URL into doll_Im through ImageLoaderUtils.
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

public class DeliveryDollAdapter extends BaseQuickAdapter<MyDollEntity, BaseViewHolder> {
    public DeliveryDollAdapter(@Nullable List<MyDollEntity> data) {
        super(R.layout.item_delivery_dolls_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDollEntity item) {
        helper.setText(R.id.doll_name, item.getName());
        // getView returns the child cached in the holder, so repeated binds of a recycled row
        // reuse the same ImageView.
        ImageView dollPic = helper.getView(R.id.doll_Im);
        ImageLoaderUtils.loadImage(mContext, item.getPicture().getUrl(), dollPic);
    }
}
