/*
 * Wraps the inflated settings layout, a ScrollView holding an inner LinearLayout, and exposes four
 * id-registered views as public fields. Instances come from the static inflate and bind methods;
 * the constructor maps the views and requests a first rebind. A MineViewModel can be set under
 * variable id 8, though executeBindings only clears the dirty bits and changes no view.
 */
package com.teldatra.alias1.binding;

import android.databinding.ViewDataBinding;

import com.teldatra.alias1.R;

public class ActivitySettingBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are filled by id; slots 0 and 1, the ScrollView and the inner LinearLayout,
        // are found without one. Slot 3, from R.id.messageCheck, becomes the ImageView
        // messageIcon.
        sViewsWithIds.put(R.id.musicCheck, 2);
        sViewsWithIds.put(R.id.messageCheck, 3);
        sViewsWithIds.put(R.id.aboutUsLayout, 4);
        sViewsWithIds.put(R.id.shareLayout, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout aboutUsLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView messageIcon;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox musicCheck;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout shareLayout;
    // variables
    @android.support.annotation.Nullable
    private com.teldatra.alias1.business.mine.MineViewModel mMine;
    @android.support.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The inner LinearLayout at slot 1, used only to clear its tag in the constructor.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Pending bits guarded by synchronized(this); the value is 0x2 after the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the two containers at 0 and 1, and the four views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.aboutUsLayout = (android.widget.LinearLayout) bindings[4];
        this.messageIcon = (android.widget.ImageView) bindings[3];
        this.musicCheck = (android.widget.CheckBox) bindings[2];
        this.shareLayout = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both containers have their tags cleared; setRootTag then attaches this binding to the
        // root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit; requestRebind schedules executeBindings to consume
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only accepted variable; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (8 == variableId) {
            setMine((com.teldatra.alias1.business.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMine(@android.support.annotation.Nullable com.teldatra.alias1.business.mine.MineViewModel Mine) {
        // Stores the reference only; no dirty bit or rebind is raised, and executeBindings does
        // not read it.
        this.mMine = Mine;
    }
    @android.support.annotation.Nullable
    public com.teldatra.alias1.business.mine.MineViewModel getMine() {
        return mMine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since super was given 0 fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the bits under the lock is the whole pass; afterwards hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_setting and returns its binding.
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_setting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the activity_setting layout tag is rejected with RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mine
        flag 1 (0x2L): null
        flag mapping end*/
}
