/*
 * Connects an item_rank row to a RankEntity.ListBean held in the item variable, and exposes the
 * row's other views for callers to fill directly. Changes reach the views in two steps: setItem or
 * invalidateAll first sets a bit in dirtyFlags under the object's lock and requests a rebind, and
 * the later executeBindings pass takes and clears those bits, then writes the item's nickname into
 * the nickname TextView. Bit 0x1 stands for a new item and bit 0x2 for a full refresh, and either
 * one makes the pass update the text.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.api.bean.RankEntity;

public class ItemRankBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 12 are found by view id. Slot 1, the nickname view, is not in this map;
        // mapBindings places it from the layout's own binding tags, since it is the only view
        // bound to an expression.
        sViewsWithIds.put(R.id.other_layout, 2);
        sViewsWithIds.put(R.id.rank_num_tv, 3);
        sViewsWithIds.put(R.id.rank_num_iv, 4);
        sViewsWithIds.put(R.id.rank_ava, 5);
        sViewsWithIds.put(R.id.rank_detail, 6);
        sViewsWithIds.put(R.id.one_layout, 7);
        sViewsWithIds.put(R.id.rank_one, 8);
        sViewsWithIds.put(R.id.rank_one_ava, 9);
        sViewsWithIds.put(R.id.rank_one_name, 10);
        sViewsWithIds.put(R.id.rank_one_detail, 11);
        sViewsWithIds.put(R.id.line, 12);
    }

    // views
    @android.support.annotation.NonNull
    public final View line;
    @android.support.annotation.NonNull
    public final RelativeLayout oneLayout;
    @android.support.annotation.NonNull
    public final LinearLayout otherLayout;
    @android.support.annotation.NonNull
    public final ImageView rankAva;
    @android.support.annotation.NonNull
    public final TextView rankDetail;
    @android.support.annotation.NonNull
    public final TextView nickname;
    // variables
    @android.support.annotation.Nullable
    private RankEntity.ListBean item;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final ImageView rankNumIv;
    @android.support.annotation.NonNull
    public final TextView rankNumTv;
    @android.support.annotation.NonNull
    public final ImageView rankOne;
    @android.support.annotation.NonNull
    public final ImageView rankOneAva;
    @android.support.annotation.NonNull
    public final TextView rankOneDetail;
    @android.support.annotation.NonNull
    public final TextView rankOneName;
    // runtime
    private long dirtyFlags = -1;

    public ItemRankBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 covers slots 0 to 12. The casts below must match the slot numbers in
        // sViewsWithIds, and slot 1 is the nickname TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.line = (View) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oneLayout = (RelativeLayout) bindings[7];
        this.otherLayout = (LinearLayout) bindings[2];
        this.rankAva = (ImageView) bindings[5];
        this.rankDetail = (TextView) bindings[6];
        this.nickname = (TextView) bindings[1];
        // Clears the tag on the bound nickname view once mapping has read it.
        this.nickname.setTag(null);
        this.rankNumIv = (ImageView) bindings[4];
        this.rankNumTv = (TextView) bindings[3];
        this.rankOne = (ImageView) bindings[8];
        this.rankOneAva = (ImageView) bindings[9];
        this.rankOneDetail = (TextView) bindings[11];
        this.rankOneName = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 here, which is separate from the 0x1 that setItem uses. Both fall
            // inside the 0x3 mask in executeBindings, so a full refresh also rewrites the
            // nickname.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        boolean variableSet = true;
        // Accepts only variable id 2. Any other id leaves item unchanged and returns false.
        if (2 == variableId) {
            setItem((RankEntity.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@android.support.annotation.Nullable RankEntity.ListBean item) {
        // The field is written outside the lock, and only the flag update below is synchronized.
        this.item = item;
        synchronized (this) {
            // An OR keeps any 0x2 full-refresh bit that is already pending.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of property id 2 about the change, then schedules the pass that will
        // read the new item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public RankEntity.ListBean getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags inside one lock means a setItem that runs during this
            // pass sets 0x1 again and triggers another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String item_getNickname = null;
        // A local copy means the whole pass reads one item, even if setItem replaces the field
        // meanwhile.
        com.teldatra.api.bean.RankEntity.ListBean item = this.item;

        // After setItem(x) the flags are 0x1, and 0x1 & 0x3 = 1, so getNickname runs. After
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so it also runs. A null item skips
        // the call, and the nickname stays null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            item_getNickname = item.getNickname();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the nickname, or null for a null item. TextViewBindingAdapter skips the
            // update when the text matches what the view already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, item_getNickname);
        }
    }

    @android.support.annotation.NonNull
    public static ItemRankBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRankBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for R.layout.item_rank, and attaches the
        // row to root when attachToRoot is true.
        return (ItemRankBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_rank, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemRankBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRankBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent. Callers that need the row's layout_ attributes applied inside a
        // list should use the overload that takes root.
        return bind(inflater.inflate(R.layout.item_rank, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemRankBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRankBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries the item_rank root tag, so a foreign or untagged view
        // never reaches the constructor's casts.
        if (!"layout/item_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRankBinding(bindingComponent, view);
    }
}
