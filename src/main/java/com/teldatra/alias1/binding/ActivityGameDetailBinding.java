/*
 * Binds the activity_game_detail layout to three views: two TextViews and a ViewPager inside a
 * LinearLayout root. It declares no variables. bind checks the root tag, and the constructor maps
 * the tree into a four-slot array. invalidateAll and executeBindings only set and clear a single
 * dirty flag under the instance lock, and no view values are written.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;

public class ActivityGameDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.detail to slot 1, R.id.record to slot 2 and R.id.detailVp to slot 3; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView detail;
    @NonNull
    public final ViewPager detailVp;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView record;
    /**
     * Begins as -1 and becomes 1 once the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityGameDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 allows slots 0 to 3, and each cast below must fit the view type at that
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detail = (TextView) bindings[1];
        this.detailVp = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after bind has accepted it, and setRootTag then
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.record = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses flag value 1 where the bindings with a view model use 2. Any nonzero value
            // counts as pending.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true only until the next executeBindings call zeroes the flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, because this binding has no variable to
        // store it in.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the flags under the lock; the copied value goes unused because there are no
            // bound expressions.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGameDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_game_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil and builds the binding through bind, so a view without the
        // expected tag is rejected.
        return bind(inflater.inflate(R.layout.activity_game_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_game_detail_0" is accepted. Otherwise a
        // RuntimeException reports the tag, or null when there is none.
        if (!"layout/activity_game_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGameDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail, 1);
        sViewsWithIds.put(R.id.record, 2);
        sViewsWithIds.put(R.id.detailVp, 3);
    }
}
