/*
 * Binds each MyDollEntity to an item_convert_dolls row that shows its name, its picture and the
 * text describing what it takes to exchange for it.
 */
package com.teldatra.alias1.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatra.alias1.R;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.ImageLoaderUtils;
import com.teldatra.api.bean.MyDollEntity;

import java.util.List;

public class ConvertDollAdapter extends BaseQuickAdapter<MyDollEntity, BaseViewHolder> {
    public ConvertDollAdapter(@Nullable List<MyDollEntity> data) {
        super(R.layout.item_convert_dolls, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDollEntity item) {
        helper.setText(R.id.doll_name, item.getDoll_name());
        // The doll whose id equals the configured collect-set id gets a fixed collect-all message.
        // Every other doll shows its change_number followed by a fixed suffix, so a change_number
        // of 3 gives a text starting with 3.
        if (item.getId() == AppConfig.UserKeys.getCollectSetDollId()) {
            helper.setText(R.id.convert_num, "集齐五种即可兑换");
        } else {
            helper.setText(R.id.convert_num, item.getChange_number() + "个19币及以上的娃娃兑换");
        }
        ImageLoaderUtils.loadImage(mContext, item.getPicture().getUrl(), (ImageView) helper.getView(R.id.doll_pic));
    }
}
