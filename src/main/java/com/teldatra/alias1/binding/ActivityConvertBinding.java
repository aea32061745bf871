/*
 * Binds the views of the activity_convert layout to typed fields and holds a ConvertPresenter as
 * its only variable. The bind methods first check the root view's tag. The constructor then has
 * mapBindings fill a seven-slot array, using the id-to-slot table built in the static block, and
 * casts each slot to its field. Dirty flags, read and written under the instance lock, mark
 * pending work. executeBindings only clears those flags, so nothing from the presenter is written
 * into the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.business.convert.ConvertPresenter;

public class ActivityConvertBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot in the array from mapBindings, starting at 1 because slot 0
     * holds the root layout. For example, R.id.convert_Rv maps to slot 3, which the constructor
     * casts to RecyclerView as convertRv.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView convertConfirm;
    @NonNull
    public final TextView convertNum;
    @NonNull
    public final RecyclerView convertRv;
    @NonNull
    public final ImageView left;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView myDollRv;
    @NonNull
    public final ImageView right;
    @Nullable
    private ConvertPresenter viewModel;
    /**
     * Starts as -1 with every bit set, then the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ActivityConvertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 must be larger than the highest slot in sViewsWithIds, which is 6. A slot
        // whose cast below does not match the real view type throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.convertConfirm = (TextView) bindings[5];
        this.convertNum = (TextView) bindings[1];
        this.convertRv = (RecyclerView) bindings[3];
        this.left = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the slot-0 view before setRootTag records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.myDollRv = (RecyclerView) bindings[6];
        this.right = (ImageView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets flag 2 under the lock and asks the library to schedule executeBindings; the constructor
     * calls it, so a new binding starts with work pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 8 is taken, and its value is cast to ConvertPresenter. Any other id
        // returns false to report that it was not handled.
        if (8 == variableId) {
            this.setViewModel((ConvertPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the presenter without setting dirtyFlags or requesting a rebind.
     */
    public void setViewModel(@Nullable ConvertPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public ConvertPresenter getViewModel() {
        return this.viewModel;
    }

    /**
     * The constructor passes 0 observed fields, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The local copy is never read; the effect is only to end the pending state.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConvertBinding) DataBindingUtil.inflate(inflater, R.layout.activity_convert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and passes the view to bind, so the tag check runs.
     */
    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_convert, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConvertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails here, because equals is called on the literal; the message then
        // ends in "null".
        if (!"layout/activity_convert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityConvertBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.convertNum, 1);
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.convert_Rv, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.convert_confirm, 5);
        sViewsWithIds.put(R.id.myDollRv, 6);
    }
}
