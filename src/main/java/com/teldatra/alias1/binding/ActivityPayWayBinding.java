/*
 * Wraps the inflated pay-way layout and connects three click targets to a PayWayViewModel held in
 * mRecharge. The static inflate and bind methods build an instance. The constructor finds the
 * views through mapBindings and marks everything dirty. setRecharge raises a dirty bit and
 * requests a rebind. executeBindings later takes the bits under the object lock and installs
 * cached listener objects on submitButton, aliLayout and wxLayout, which forward clicks to
 * confirmPay, aliPayClick and wxPayClick. mDirtyFlags is the shared state: bit 0x1 means a new
 * view model and bit 0x2 means a full refresh.
 */
package com.teldatra.alias1.binding;

import android.databinding.ViewDataBinding;

import com.teldatra.alias1.R;

public class ActivityPayWayBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array that mapBindings returns. Slots 4 to 6 are filled
        // by id, and slots 0 to 3 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4, found by R.id.coin, becomes coinText in the constructor. Likewise, recharge_ali
        // gives aliIcon at slot 5 and recharge_wx gives wxIcon at slot 6.
        sViewsWithIds.put(R.id.coin, 4);
        sViewsWithIds.put(R.id.recharge_ali, 5);
        sViewsWithIds.put(R.id.recharge_wx, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView aliIcon;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout aliLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView coinText;
    @android.support.annotation.NonNull
    public final android.widget.Button submitButton;
    @android.support.annotation.NonNull
    public final android.widget.ImageView wxIcon;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout wxLayout;
    // variables
    @android.support.annotation.Nullable
    private com.teldatra.alias1.business.recharge.PayWayViewModel mRecharge;
    /**
     * The root LinearLayout from slot 0, used only by the constructor to clear its tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener objects are created lazily in executeBindings and reused on each later pass; only
     * their view-model reference is replaced.
     */
    private com.teldatra.alias1.binding.ActivityPayWayBinding.RechargeModelConfirmPayAndroidViewViewOnClickListener mRechargeModelConfirmPayAndroidViewViewOnClickListener;
    private com.teldatra.alias1.binding.ActivityPayWayBinding.RechargeModelSelectAliPayAndroidViewViewOnClickListener mRechargeModelSelectAliPayAndroidViewViewOnClickListener;
    private com.teldatra.alias1.binding.ActivityPayWayBinding.RechargeModelSelectWxPayAndroidViewViewOnClickListener mRechargeModelSelectWxPayAndroidViewViewOnClickListener;
    /**
     * Bit set of pending work, read and written only under synchronized(this): 0x1 is a new view
     * model and 0x2 a full refresh. It starts at -1 (all bits set) until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayWayBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 3 for the root and the three clickable views, and 4 to 6 for the views
        // registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aliIcon = (android.widget.ImageView) bindings[5];
        this.aliLayout = (android.widget.RelativeLayout) bindings[1];
        // The tags on slots 0 to 3 are cleared; setRootTag below then attaches this binding to the
        // root view.
        this.aliLayout.setTag(null);
        this.coinText = (android.widget.TextView) bindings[4];
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        this.wxIcon = (android.widget.ImageView) bindings[6];
        this.wxLayout = (android.widget.RelativeLayout) bindings[2];
        this.wxLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run and set the three click listeners, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
        // executeBindings tests both bits alike with mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views are not updated synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id this binding accepts; any other id returns false and leaves
        // state untouched. A value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setRecharge((com.teldatra.alias1.business.recharge.PayWayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecharge(@android.support.annotation.Nullable com.teldatra.alias1.business.recharge.PayWayViewModel Recharge) {
        // The model is stored before the dirty bit is raised under the lock. executeBindings reads
        // the flags under that same lock and only then reads mRecharge, so it picks up this value.
        this.mRecharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that variable 8 changed; the views themselves
        // change only in the requested rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.teldatra.alias1.business.recharge.PayWayViewModel getRecharge() {
        return mRecharge;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: super was given 0 observed fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setRecharge(model), the flags hold 0x1. The snapshot keeps 0x1 and resets
        // the field to 0, so a setRecharge made during this pass raises a fresh bit for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatra.alias1.binding.ActivityPayWayBinding.RechargeModelConfirmPayAndroidViewViewOnClickListener rechargeConfirmPayListener = null;
        com.teldatra.alias1.business.recharge.PayWayViewModel recharge = mRecharge;
        com.teldatra.alias1.binding.ActivityPayWayBinding.RechargeModelSelectAliPayAndroidViewViewOnClickListener rechargeSelectAliPayListener;
        com.teldatra.alias1.binding.ActivityPayWayBinding.RechargeModelSelectWxPayAndroidViewViewOnClickListener rechargeSelectWxPayListener;

        // When a dirty bit is set but the model is null, control goes to the else branch. Every
        // listener stays null, so the clicks are removed from all three views.
        if ((dirtyFlags & 0x3L) != 0 && recharge != null) {
            // cached listeners are reused and bound to the current view model
            rechargeSelectAliPayListener = (((mRechargeModelSelectAliPayAndroidViewViewOnClickListener == null) ? (mRechargeModelSelectAliPayAndroidViewViewOnClickListener = new RechargeModelSelectAliPayAndroidViewViewOnClickListener()) : mRechargeModelSelectAliPayAndroidViewViewOnClickListener).setValue(recharge));
            rechargeSelectWxPayListener = (((mRechargeModelSelectWxPayAndroidViewViewOnClickListener == null) ? (mRechargeModelSelectWxPayAndroidViewViewOnClickListener = new RechargeModelSelectWxPayAndroidViewViewOnClickListener()) : mRechargeModelSelectWxPayAndroidViewViewOnClickListener).setValue(recharge));
            rechargeConfirmPayListener = (((mRechargeModelConfirmPayAndroidViewViewOnClickListener == null) ? (mRechargeModelConfirmPayAndroidViewViewOnClickListener = new RechargeModelConfirmPayAndroidViewViewOnClickListener()) : mRechargeModelConfirmPayAndroidViewViewOnClickListener).setValue(recharge));
        }
        else {
            // rechargeConfirmPayListener needs no assignment here because it was initialised to
            // null.
            rechargeSelectWxPayListener = null;
            rechargeSelectAliPayListener = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(rechargeConfirmPayListener);
            this.aliLayout.setOnClickListener(rechargeSelectAliPayListener);
            this.wxLayout.setOnClickListener(rechargeSelectWxPayListener);
        }
    }
    // Listener Stub Implementations
    public static class RechargeModelConfirmPayAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.recharge.PayWayViewModel value;
        /**
         * Stores the model and returns this, or null for a null model, so the result can go
         * straight into setOnClickListener and clear the click when no model is bound.
         */
        public RechargeModelConfirmPayAndroidViewViewOnClickListener setValue(com.teldatra.alias1.business.recharge.PayWayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, because executeBindings only
            // installs it after setValue with a non-null model.
            this.value.confirmPay(arg0);
        }
    }
    /**
     * Forwards clicks on aliLayout to aliPayClick of the bound model, with the same null-return
     * rule in setValue as the confirm listener.
     */
    public static class RechargeModelSelectAliPayAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.recharge.PayWayViewModel value;
        public RechargeModelSelectAliPayAndroidViewViewOnClickListener setValue(com.teldatra.alias1.business.recharge.PayWayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.aliPayClick(arg0);
        }
    }
    /**
     * Forwards clicks on wxLayout to wxPayClick; setValue follows the same null-return rule.
     */
    public static class RechargeModelSelectWxPayAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.recharge.PayWayViewModel value;
        public RechargeModelSelectWxPayAndroidViewViewOnClickListener setValue(com.teldatra.alias1.business.recharge.PayWayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxPayClick(arg0);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityPayWayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPayWayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_pay_way under root and returns the binding for it.
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_pay_way, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPayWayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPayWayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind, which checks the root
        // tag.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_pay_way, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPayWayBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPayWayBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_pay_way. A view from another layout, or
        // one without that tag, fails here with RuntimeException before any view is cast.
        if (!"layout/activity_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayWayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): recharge
        flag 1 (0x2L): null
        flag mapping end*/
}
