/*
 * Maps the main screen's layout into public view fields: a ViewPager, two LinearLayout containers
 * and three icons, all found by id, plus the root. Nothing is bound to data: setViewModel only
 * stores a reference, executeBindings only clears the pending bits, and there are no listeners.
 * Callers therefore work with these views directly through the public fields. Static inflate and
 * bind overloads build instances, with bind checking the root's tag first.
 */
package com.teldatra.alias1.binding;

import android.view.View;

import com.teldatra.alias1.R;

public class MainBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view ids map to slots 1 to 6 of the binding array; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.messageTab, 2);
        sViewsWithIds.put(R.id.messageIcon, 3);
        sViewsWithIds.put(R.id.homeIcon, 4);
        sViewsWithIds.put(R.id.homeTab, 5);
        sViewsWithIds.put(R.id.profileIcon, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView homeIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView messageIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout messageTab;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout homeTab;
    @android.support.annotation.NonNull
    public final android.widget.ImageView profileIcon;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @android.support.annotation.Nullable
    private com.teldatra.alias1.business.home.MainViewModel viewModel;
    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public MainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above. Only the root's tag is cleared here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are assigned out of slot order, but each index matches the id map, e.g. homeIcon
        // is slot 4 and viewPager slot 1.
        this.homeIcon = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageIcon = (android.widget.ImageView) bindings[3];
        this.messageTab = (android.widget.LinearLayout) bindings[2];
        this.homeTab = (android.widget.LinearLayout) bindings[5];
        this.profileIcon = (android.widget.ImageView) bindings[6];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        // Leaves bit 1 set, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    /**
     * Sets bit 1 only; executeBindings() reads no bits here, so this just marks a pass as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass even though that pass updates no view.
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the bits. setViewModel never sets a bit,
     * so this stays false afterwards unless invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 6, casting to MainViewModel; any other id returns false, and a wrong type
     * for id 6 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.teldatra.alias1.business.home.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and executeBindings() never reads it, so a change updates
     * no view.
     */
    public void setViewModel(@android.support.annotation.Nullable com.teldatra.alias1.business.home.MainViewModel viewModel) {
        this.viewModel = viewModel;
    }
    /**
     * Returns the last reference stored by setViewModel, or null if none was set.
     */
    @android.support.annotation.Nullable
    public com.teldatra.alias1.business.home.MainViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Always false, because no observed fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending bits and binds nothing; hasPendingBindings() turns false after this.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the bits under the lock; the copy taken is not used for anything.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
        /**
         * Uses the default binding component; root and attachToRoot have their LayoutInflater
         * meaning.
         */
        @android.support.annotation.NonNull
    public static MainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static MainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main and returns the binding for that layout.
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
        @android.support.annotation.NonNull
    public static MainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static MainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the new root.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_main, null, false), bindingComponent);
    }
        @android.support.annotation.NonNull
    public static MainBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static MainBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag string, null included, causes a
        // RuntimeException before construction.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }
}
