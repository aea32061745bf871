package com.teldatra.alias1.adapter;

import android.support.annotation.ae;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatra.alias1.R;
import com.teldatra.api.bean.SkuEntity;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<SkuEntity, BaseViewHolder> {
    /**
     * -1 means no gift is selected. Layout positions are never negative, so no row matches.
     */
    public int selectedPosition = -1;

    public GiftAdapter(@ae List<SkuEntity> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuEntity entity) {
        helper.setText(R.id.doll_name, entity.getDoll_name());
        ImageView dollPic = helper.getView(R.id.my_doll_pic);

        // 圆角效果
        b.a.a.a.j changer = new b.a.a.a.j(mContext, 36, 0, b.a.a.a.j.a_2.ALL);
        com.a.a.l.c(mContext).a(entity.getPicture().getUrl()).a(changer).f().a(dollPic);
        // Both branches set the flag so a recycled row never keeps another row's selection.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.b(R.id.checkbox, true);
        } else {
            helper.b(R.id.checkbox, false);
        }
    }
}
