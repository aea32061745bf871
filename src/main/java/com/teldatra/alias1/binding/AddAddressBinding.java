/*
 * Binds the add-address layout's views to typed fields and wires one AddressViewModel into it. A
 * static map gives each view with an id its slot in the array from mapBindings; the constructor
 * casts those slots to fields, then invalidateAll marks everything dirty and schedules a rebind.
 * setAddress sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and, when either bit is set, attaches or clears the click listener on the
 * default container. The static inflate and bind methods are the entry points, and all of them end
 * in the constructor.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.business.address.AddressViewModel;

public class AddAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.personal_address_name, 2);
        sViewsWithIds.put(R.id.personal_address_phone, 3);
        sViewsWithIds.put(R.id.personal_address_city_tv, 4);
        sViewsWithIds.put(R.id.personal_address_detail, 5);
        sViewsWithIds.put(R.id.add_address_default_ll, 6);
        sViewsWithIds.put(R.id.add_address_default_switch, 7);
    }

    @NonNull
    public final LinearLayout defaultContainer;
    @NonNull
    public final LinearLayout defaultLayout;
    @NonNull
    public final Switch defaultSwitch;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final EditText detailEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    /**
     * Created lazily, and stays null until an address is first bound.
     */
    private AddressClickListener clickListener;
    @Nullable
    private AddressViewModel address;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means the address changed and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1;

    public AddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root, the default container, and the six ids listed in
        // sViewsWithIds at slots 2 to 7.
        final Object[] values = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.defaultLayout = (LinearLayout) values[6];
        this.defaultSwitch = (Switch) values[7];
        this.rootLayout = (LinearLayout) values[0];
        this.rootLayout.setTag(null);
        this.defaultContainer = (LinearLayout) values[1];
        this.defaultContainer.setTag(null);
        this.cityText = (TextView) values[4];
        this.detailEdit = (EditText) values[5];
        this.nameEdit = (EditText) values[2];
        this.phoneEdit = (EditText) values[3];
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings runs the listener step even before
        // any address is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 from setAddress is replaced; the 0x3
            // mask in executeBindings still treats 0x2 as dirty.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setAddress or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable this binding accepts; any other id returns false and leaves
        // the binding unchanged. A value for id 8 that is not an AddressViewModel fails the cast
        // with ClassCastException.
        if (8 == variableId) {
            setAddress((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(@Nullable AddressViewModel Address) {
        this.address = Address;
        synchronized (this) {
            // Worked case: flags are 0 after a bind, setAddress makes them 0x1, so
            // hasPendingBindings turns true and the next executeBindings rebinds the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public AddressViewModel getAddress() {
        return address;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen under the lock, so a setAddress arriving while bindings run
            // sets fresh bits for the next pass instead of having them cleared here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressClickListener addressShowCityAndroidViewViewOnClickListener = null;
        AddressViewModel address = this.address;

        // Mask 0x3 covers both the address bit and the invalidation bit; with flags at 0 nothing
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            if (address != null) {
                // the listener is reused and only rebound to the current address
                if (clickListener == null) {
                    clickListener = new AddressClickListener();
                }
                addressShowCityAndroidViewViewOnClickListener = clickListener.withAddress(address);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null address the local stays null, so the container's click listener is
            // removed; otherwise clicks call showCity on the current address.
            this.defaultContainer.setOnClickListener(addressShowCityAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static AddAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this class for the layout; the overloads without a root inflate
        // detached and go through bind.
        return (AddAddressBinding) DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_add_address, null, false), bindingComponent);
    }

    @NonNull
    public static AddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker; a view from another layout, or one with no
        // tag, throws here before any cast.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAddressBinding(bindingComponent, view);
    }
    /**
     * Forwards the click callback to AddressViewModel.showCity; one instance is reused by
     * retargeting it with withAddress.
     */
    public static class AddressClickListener implements android.view.View.OnClickListener{
        private AddressViewModel address;

        public AddressClickListener withAddress(AddressViewModel address) {
            this.address = address;
            // Returning null for a null address lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return address == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to showCity of the address set last by withAddress.
            this.address.showCity(view);
        }
    }
}
