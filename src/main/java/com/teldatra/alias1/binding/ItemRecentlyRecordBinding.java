/*
 * Connects an item_recently_record row to an object that exposes its avatar ImageView and its name
 * and time TextViews. Whether it comes from inflate or bind, the constructor locates the three
 * views by id, keeps the root LinearLayout, and requests a binding pass. The layout has no
 * variables, so the callers that hold this object fill the views themselves, and the dirty flag
 * only marks the pending first pass that executeBindings clears.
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
import android.widget.TextView;

import com.teldatra.alias1.R;

public class ItemRecentlyRecordBinding extends ViewDataBinding {

    /**
     * Null because the row includes no other layouts.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the avatar, name and time ids to slots 1, 2 and 3. Slot 0 belongs to the root, so
        // four slots are needed in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_recently_record_avatar, 1);
        sViewsWithIds.put(R.id.item_recently_record_name, 2);
        sViewsWithIds.put(R.id.item_recently_record_time, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final ImageView avatar;
    @android.support.annotation.NonNull
    public final TextView name;
    @android.support.annotation.NonNull
    public final TextView time;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ItemRecentlyRecordBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot indices match sViewsWithIds: 1 is the avatar, 2 the name, 3 the time, and 0 the
        // LinearLayout root. Reordering the ids in that map would break these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.time = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root that mapping has already read, so setRootTag can store this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the 0x1 bit from invalidateAll remains set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist for this row, so clearing the flags completes the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemRecentlyRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRecentlyRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for R.layout.item_recently_record, and adds the row
        // to root when attachToRoot is true.
        return (ItemRecentlyRecordBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_recently_record, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemRecentlyRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRecentlyRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the row's root layout_ attributes are not turned into
        // LayoutParams. The view still passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_recently_record, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemRecentlyRecordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRecentlyRecordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root tag. A null or different tag
        // throws before any cast.
        if (!"layout/item_recently_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecentlyRecordBinding(bindingComponent, view);
    }
}
