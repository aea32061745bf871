/*
 * Binds one address row: it finds the row's views, holds an AddressEntity, and copies the entity's
 * name and detail address into two text views. Calling setAddress, or setVariable with id 2, marks
 * a dirty bit and requests a rebind. The data binding library then runs executeBindings, which
 * takes and clears the flags under the object's lock and writes the texts. Every static inflate
 * and bind path ends in the constructor, and only a root view tagged for this layout is accepted.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.api.bean.AddressEntity;

public class AddressItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =new SparseIntArray();
    @Nullable
    private AddressEntity address;
    @NonNull
    public final TextView detailAddressText;
    @NonNull
    public final CheckBox defaultCheckBox;
    @NonNull
    public final TextView defaultCheckText;
    @NonNull
    public final LinearLayout defaultLayout;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button editButton;
    @NonNull
    public final TextView defaultText;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0 means a new address and bit 1 means a full refresh. The all-ones start value is
     * replaced with 2 by the constructor's invalidateAll.
     */
    private long dirtyFlags=-1L;
    static {
        sViewsWithIds.put(R.id.address_detail_text,3);
        sViewsWithIds.put(R.id.delivery_address_default,4);
        sViewsWithIds.put(R.id.delivery_address_chk,5);
        sViewsWithIds.put(R.id.delivery_address_chk_text,6);
        sViewsWithIds.put(R.id.delivery_address_edit,7);
        sViewsWithIds.put(R.id.delivery_address_delete,8);
    }
    public AddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Walks the view tree into 9 slots. Each index here must match the layout's tags and
        // sViewsWithIds, or the casts below fail or pick the wrong view.
        final Object[] os=mapBindings(bindingComponent,view,9,sIncludes,sViewsWithIds);
        this.detailAddressText=(TextView)os[2];
        this.detailAddressText.setTag(null);
        this.defaultCheckBox=(CheckBox)os[5];
        this.defaultCheckText=(TextView)os[6];
        this.defaultLayout=(LinearLayout)os[4];
        this.deleteButton=(Button)os[8];
        this.editButton=(Button)os[7];
        this.defaultText=(TextView)os[3];
        this.nameText=(TextView)os[1];
        this.nameText.setTag(null);
        this.rootLayout=(LinearLayout)os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules a first pass, so the texts are written even if no address is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 2 is the only variable this binding takes; any other id returns false so the
            // caller knows nothing was applied.
            if (2 == variableId) {
                setAddress((AddressEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setAddress(@Nullable AddressEntity Address) {
        this.address = Address;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public AddressEntity getAddress() {
        return address;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags=0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock, so a setAddress that arrives during
            // this pass sets a bit again and gets its own pass instead of being lost.
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0;
        }
        String addressname=null;
        java.lang.String addressdetailAddress=null;
        AddressEntity address=this.address;
        // Example: right after construction the flags are 2, and 2 & 3 is non-zero, so the texts
        // are written; after setAddress they are 3, with the same result. When the flags are 0,
        // nothing is touched. A null address leaves both strings null, and that null is what the
        // text views receive.
        if ((dirtyFlags & 0x3L) != 0) {
                if (address != null) {
                    addressdetailAddress=address.getDetailAddress();
                    addressname=address.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    TextViewBindingAdapter.setText(this.detailAddressText,addressdetailAddress);
                    TextViewBindingAdapter.setText(this.nameText,addressname);
        }
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddressItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and passed to bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_address, null, false), bindingComponent);
    }
    @NonNull
    public static AddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag is missing or names another layout; a null tag
        // also fails, because equals is called on the constant.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemBinding(bindingComponent, view);
    }
}
