/*
 * Wraps the inflated recharge layout and exposes its seven id-registered views as public fields
 * for the calling code to fill in itself. Instances come from the static inflate and bind methods,
 * which find the views through mapBindings and mark everything dirty. A RechargeViewModel can be
 * set under variable id 8, but executeBindings only consumes the dirty bits and updates no view,
 * so this class never changes the views after construction.
 */
package com.teldatra.alias1.binding;

import android.databinding.ViewDataBinding;

import com.teldatra.alias1.R;

public class ActivityRechargeBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are filled by id; slot 0, the root, is the only view found without one.
        // Slot 1 from R.id.userBalance becomes userBalanceText, slot 2 from userLevel becomes
        // userLevelIcon, and slot 4 from giftRecharge becomes giftIcon.
        sViewsWithIds.put(R.id.userBalance, 1);
        sViewsWithIds.put(R.id.userLevel, 2);
        sViewsWithIds.put(R.id.vipLayout, 3);
        sViewsWithIds.put(R.id.giftRecharge, 4);
        sViewsWithIds.put(R.id.weekCard, 5);
        sViewsWithIds.put(R.id.monthCard, 6);
        sViewsWithIds.put(R.id.rechargeRv, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView giftIcon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView monthCardIcon;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rechargeList;
    @android.support.annotation.NonNull
    public final android.widget.ImageView userLevelIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView userBalanceText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout vipLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView weekCardIcon;
    // variables
    @android.support.annotation.Nullable
    private com.teldatra.alias1.business.recharge.RechargeViewModel mRecharge;
    /**
     * The root LinearLayout at slot 0, used only so the constructor can clear its tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Pending-work bits guarded by synchronized(this); the value is -1 until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven views in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.giftIcon = (android.widget.ImageView) bindings[4];
        this.monthCardIcon = (android.widget.ImageView) bindings[6];
        this.rechargeList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.userLevelIcon = (android.widget.ImageView) bindings[2];
        this.userBalanceText = (android.widget.TextView) bindings[1];
        this.vipLayout = (android.widget.LinearLayout) bindings[3];
        this.weekCardIcon = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, after which setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, which lasts from invalidateAll until the next
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only accepted variable; other ids return false. A value that is not a
        // RechargeViewModel throws ClassCastException.
        if (8 == variableId) {
            setRecharge((com.teldatra.alias1.business.recharge.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecharge(@android.support.annotation.Nullable com.teldatra.alias1.business.recharge.RechargeViewModel Recharge) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings does not read it.
        this.mRecharge = Recharge;
    }
    @android.support.annotation.Nullable
    public com.teldatra.alias1.business.recharge.RechargeViewModel getRecharge() {
        return mRecharge;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered with super, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock is all this pass does; afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_recharge and builds the binding.
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_recharge, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for activity_recharge with RuntimeException before any view
        // is mapped.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): recharge
        flag 1 (0x2L): null
        flag mapping end*/
}
