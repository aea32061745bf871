/*
 * Connects the activity_delivery layout to a binding that exposes one RecyclerView field and keeps
 * a DeliveryViewModel. bind checks the root's tag, and the constructor then maps the tree into a
 * two-slot array. Slot 0 is the root LinearLayout and slot 1 is deliveryRv. Pending state lives in
 * dirtyFlags under the instance lock: invalidateAll sets it and executeBindings clears it without
 * touching any view.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teldatra.alias1.R;
import com.teldatra.alias1.business.delivery.DeliveryViewModel;

public class ActivityDeliveryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Has one entry: R.id.deliveryRv maps to slot 1, the slot the constructor casts to
     * RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView deliveryRv;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private DeliveryViewModel viewModel;
    /**
     * Stays nonzero from construction until the first executeBindings run sets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityDeliveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers the root at slot 0 and deliveryRv at slot 1; raising a slot in the
        // table needs a larger count here.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.deliveryRv = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root layout, after bind has used it to confirm the
        // layout.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 makes hasPendingBindings return true until the scheduled rebind clears
            // it.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value for id 8 is cast to DeliveryViewModel, so an object of another type throws
        // ClassCastException instead of being ignored.
        if (8 == variableId) {
            this.setViewModel((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference; no rebind is requested and no flag changes.
     */
    public void setViewModel(@Nullable DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public DeliveryViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * No observable fields are tracked, so this always reports that nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDeliveryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_delivery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the overload with a parent, this one never attaches the view; it builds the binding
     * through the tag-checked bind.
     */
    @NonNull
    public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_delivery, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeliveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passing a view from any other layout, or one with no tag, ends in a RuntimeException
        // that names the tag it found.
        if (!"layout/activity_delivery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityDeliveryBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deliveryRv, 1);
    }
}
