/*
 * Shows gift SKUs as cells with a rounded picture, a name and a checkbox. Only the cell at
 * selectedPosition appears checked.
 */
package com.teldatra.alias1.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatra.alias1.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.teldatra.api.bean.SkuEntity;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<SkuEntity, BaseViewHolder> {
    /**
     * This is the layout position of the checked cell, and -1 matches no position, so nothing is
     * checked. Callers change it and then refresh the adapter so the checkboxes follow.
     */
    public int selectedPosition = -1;

    public GiftAdapter(@Nullable List<SkuEntity> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuEntity entity) {
        helper.setText(R.id.doll_name, entity.getDoll_name());
        ImageView dollPic = helper.getView(R.id.my_doll_pic);

        // 圆角效果
        RoundedCornersTransformation changer = new RoundedCornersTransformation(mContext, 36, 0, RoundedCornersTransformation.CornerType.ALL);
        // Glide applies a corner radius of 36 with margin 0 on all corners as a bitmap transform,
        // then cross-fades the image in.
        com.bumptech.glide.Glide.with(mContext).load(entity.getPicture().getUrl()).bitmapTransform(changer).crossFade().into(dollPic);
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setChecked(R.id.checkbox, true);
        } else {
            helper.setChecked(R.id.checkbox, false);
        }
    }
}
