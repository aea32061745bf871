/*
 * Binds each MyDollEntity to an item_my_package cell with its picture and a price label.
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

public class MyPackageAdapter extends BaseQuickAdapter<MyDollEntity, BaseViewHolder> {
    public MyPackageAdapter(@Nullable List<MyDollEntity> data) {
        super(R.layout.item_my_package, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDollEntity item) {
        ImageView dollPic = helper.getView(R.id.doll_pic);
        ImageLoaderUtils.loadImage(mContext, item.getPicture().getUrl(), dollPic);
        // The label is the goods price divided by 10 followed by the coin character, so the stored
        // price is ten times the displayed coin amount.
        helper.setText(R.id.doll_price, item.getGoods().getPrice() / 10 + "币");
    }
}
