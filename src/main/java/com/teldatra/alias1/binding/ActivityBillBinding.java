/*
 * Connects the activity_bill layout to an object that exposes its RecyclerView as billRv. Callers
 * get an instance through inflate or bind, and both run the constructor, which maps the view tree
 * once and keeps the RecyclerView and the root LinearLayout. The layout has no variables, so the
 * dirty flag only records that a first binding pass is pending, and executeBindings just clears
 * it.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teldatra.alias1.R;

public class ActivityBillBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts billRv's view id at slot 1 of the array that mapBindings fills. Slot 0 is always
        // the root, so the array needs two entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billRv, 1);
    }

    // views
    @android.support.annotation.NonNull
    public final RecyclerView billRv;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ActivityBillBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 is one past the highest slot listed in sViewsWithIds. Slot 0 comes back as
        // the root LinearLayout that is cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.billRv = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // By this point mapping has read the root's tag. Clearing it lets setRootTag then store
        // this binding on the root view, where DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // Any set bit means executeBindings has not run since the last invalidateAll.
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
        // There are no values to push into views, so the pass only resets the flags, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityBillBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityBillBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding class from the layout id. When attachToRoot is true,
        // it also adds the inflated tree to root.
        return (ActivityBillBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_bill, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityBillBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityBillBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout_ attributes on the layout's root get no parent
        // LayoutParams. The bare view then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_bill, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityBillBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityBillBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_bill carries this tag. Any other view, including one
        // with a null tag, throws here, before the constructor would cast the wrong views.
        if (!"layout/activity_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillBinding(bindingComponent, view);
    }
}
