/*
 * Chat lines as a BaseQuickAdapter list: each row inflates item_danmu_layout, and convert puts the
 * line's text into its danmuTv.
 */
package com.teldatra.alias1.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatra.alias1.R;

import java.util.List;

public class DanmuTextAdapter extends BaseQuickAdapter<CharSequence, BaseViewHolder> {
    public DanmuTextAdapter(@Nullable List<CharSequence> data) {
        super(R.layout.item_danmu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharSequence item) {
        // Items are CharSequence, so styled spans in the text reach the TextView unchanged.
        helper.setText(R.id.danmuTv, item);
    }
}
