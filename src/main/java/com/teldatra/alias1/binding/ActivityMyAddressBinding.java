/*
 * Binds the address-list screen layout to a MyAddressViewModel. The constructor captures a root
 * LinearLayout, a RecyclerView and a Button from the view tree, and executeBindings points the
 * button's click at the model's openAddAddressActivity. Callers pass the model through setAddress
 * or setVariable, which raise a dirty bit and request a rebind; the base class later calls
 * executeBindings, which reads and clears mDirtyFlags under the instance lock. Every static
 * inflate and bind factory ends in the constructor, and bind first checks the root view's tag.
 */
package com.teldatra.alias1.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldatra.alias1.R;

public class ActivityMyAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    public final RecyclerView deliverAddressRv;
    @NonNull
    private final android.widget.Button addressButton;
    /**
     * Kept across rebinds, so a new model only changes the listener's target instead of allocating
     * another listener.
     */
    private ActivityMyAddressBinding.AddressClickListener addressClickListener;
    @Nullable
    private com.teldatra.alias1.business.address.MyAddressViewModel address;
    /**
     * Bit 0x1 marks a model change and 0x2 a full rebind. It starts with every bit set, so
     * hasPendingBindings is true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the RecyclerView is looked up by id; 2 is its slot in the array mapBindings
        // returns. The root and the button are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deliver_address_rv, 2);
    }

    public ActivityMyAddressBinding(@NonNull
                                    android.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, matching the casts below: 0 is the root, 1 the button and 2 the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deliverAddressRv = (RecyclerView) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.addressButton = (android.widget.Button) bindings[1];
        // Clears the tag mapBindings used to find the button, now that the reference is held in
        // the field.
        this.addressButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the button's listener state is applied once even before any
        // model is set; a null model gives no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, because a full rebind covers any pending
            // model bit; 0x2 & 0x3 is nonzero, so the listener is re-evaluated.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id leaves state untouched and returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (8 == variableId) {
            setAddress((com.teldatra.alias1.business.address.MyAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(@Nullable com.teldatra.alias1.business.address.MyAddressViewModel address) {
        this.address = address;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between those two steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public com.teldatra.alias1.business.address.MyAddressViewModel getAddress() {
        return this.address;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together, so a change that arrives during the pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityMyAddressBinding.AddressClickListener addressAndroidBindingAddressAddressClickListener = null;
        com.teldatra.alias1.business.address.MyAddressViewModel address = this.address;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the local listener stays null, and the assignment below then
            // removes the button's click handler.
            if (address != null) {
                // read address::openAddAddressActivity
                addressAndroidBindingAddressAddressClickListener = (((addressClickListener == null) ? (addressClickListener = new ActivityMyAddressBinding.AddressClickListener()) : addressClickListener).setAddress(address));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null clears any listener that an earlier model installed.
            this.addressButton.setOnClickListener(addressAndroidBindingAddressAddressClickListener);
        }
    }

    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull
                                                   LayoutInflater inflater, @Nullable
                                                           ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull

                                                           LayoutInflater inflater, @Nullable

                                                           ViewGroup root, boolean attachToRoot, @Nullable

                                                           android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyAddressBinding>inflate(inflater, R.layout.activity_my_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull
                                                   LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyAddressBinding inflate(@NonNull
                                                   LayoutInflater inflater, @Nullable
                                                           android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, without going through
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_my_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyAddressBinding bind(@NonNull
                                                View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityMyAddressBinding bind(@NonNull
                                                View view, @Nullable
                                                        android.databinding.DataBindingComponent bindingComponent) {

        // The root must carry this layout tag. A view from another layout throws here rather than
        // being cast into the wrong fields.
        if (!"layout/activity_my_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
    public static class AddressClickListener implements android.view.View.OnClickListener {
        private com.teldatra.alias1.business.address.MyAddressViewModel address;

        public ActivityMyAddressBinding.AddressClickListener setAddress(com.teldatra.alias1.business.address.MyAddressViewModel address) {
            this.address = address;
            // Returns null for a null model, so the binding never installs a listener whose
            // onClick would call through a null reference.
            return (address == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.address.openAddAddressActivity(arg0);
        }
    }
}
