/*
 * Lists the user's dolls with name, formatted creation time and picture, and has a select mode in
 * which each row shows a checkbox. The checked state lives on each MyDollEntity, not in the
 * adapter. selectAll, unselectAll and getCheckedDolls therefore all work from the entity flags,
 * while selectMode only controls whether checkboxes are visible.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatra.alias1.R;
import com.teldatra.alias1.util.DateUtils;
import com.teldatra.alias1.util.ImageLoaderUtils;
import com.teldatra.api.bean.MyDollEntity;

import java.util.ArrayList;
import java.util.List;

public class MyDollAdapter extends BaseQuickAdapter<MyDollEntity, BaseViewHolder> {
    /**
     * convert reads this flag on every bind, so callers must refresh the adapter after changing it
     * for the visible rows to update.
     */
    public boolean selectMode = false; // 启用选择模式

    public MyDollAdapter(Context context) {
        super(R.layout.item_my_doll, new ArrayList<MyDollEntity>());
    }

    /**
     * Both this method and setSelectAll read or write selectMode, the checkbox-visibility flag,
     * and leave each item's checked state untouched.
     */
    public boolean isSelectAll() {
        return selectMode;
    }

    public void setSelectAll(boolean selectAll) {
        selectMode = selectAll;
    }

    public List<MyDollEntity> getDolls() {
        return getData();
    }

    public void setDolls(ArrayList<MyDollEntity> dolls) {
        setNewData(dolls);
    }

    /**
     * A tap on a row, by its position.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // This adapts the library's three-argument click callback to this class's interface, which
        // receives only the position.
        super.setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDollEntity item) {
        helper.setText(R.id.my_doll_name, item.getName()).setText(R.id.my_doll_time, DateUtils.formatTime(item.getCreateTime(), null));
        ImageView dollPic = helper.getView(R.id.my_doll_pic);
        ImageLoaderUtils.loadImage(mContext, item.getPicture().getUrl(), dollPic);

        final CheckBox checkBox = helper.getView(R.id.my_doll_chk);
        checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        //      滚动item时，不赋值被选中item可能会停留其他item上
        checkBox.setChecked(item.isChecked());
    }

    /**
     * Returns a new list of the checked entities in data order, which is empty when none are
     * checked.
     */
    public ArrayList<MyDollEntity> getCheckedDolls() {
        ArrayList<MyDollEntity> checkedItems = new ArrayList<>();
        for (MyDollEntity entity : mData) {
            if (entity.isChecked()) {
                checkedItems.add(entity);
            }
        }
        return checkedItems;
    }

    /**
     * Marks every entity and then redraws all rows, since the checkboxes only pick up the flag in
     * convert.
     */
    public void selectAll() {
        for (MyDollEntity item: getData()) {
            item.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public void unselectAll() {
        for (MyDollEntity item: getData()) {
            item.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
