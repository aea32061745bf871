/*
 * Binds the doll-list screen layout. The constructor captures a tab bar, a RecyclerView, a
 * select-all CheckBox and its label, a tips TextView, an order Button and a user-level
 * LinearLayout. executeBindings shows or hides that LinearLayout according to the model's
 * deliveryPage ObservableField<Boolean>. setDollViewModel marks the model dirty and requests a
 * rebind, and the pass then registers an observer on deliveryPage in slot 0. Later changes to that
 * field come back through onFieldChange and onChangeDollFlag, which set bit 0x1 and trigger
 * another pass. setAddressEntity only stores its value, and no binding reads it.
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

public class ActivityMyDollBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.CheckBox rbAll;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.support.design.widget.TabLayout dollStateTb;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout userLevelLayout;
    @NonNull
    public final android.widget.Button myDollOrderBtn;
    @NonNull
    public final RecyclerView myDollRv;
    @NonNull
    public final android.widget.TextView userLevelTips;
    @Nullable
    private com.teldatra.alias1.business.mydoll.MyDollViewModel dollViewModel;
    @Nullable
    private com.teldatra.api.bean.AddressEntity addressEntity;
    /**
     * Bit 0x1 is the deliveryPage value, 0x2 addressEntity, 0x4 the model and 0x8 a full rebind.
     * The field starts with all bits set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are looked up by id in slots 2 to 7. Slots 0 and 1, the root and the
        // user-level layout, are found by their tags.
        sViewsWithIds.put(R.id.dollStateTb, 2);
        sViewsWithIds.put(R.id.my_doll_rv, 3);
        sViewsWithIds.put(R.id.Rb_all, 4);
        sViewsWithIds.put(R.id.Tv_all, 5);
        sViewsWithIds.put(R.id.userLevelTips, 6);
        sViewsWithIds.put(R.id.my_doll_order_btn, 7);
    }

    public ActivityMyDollBinding(@NonNull
                                 android.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for
        // deliveryPage.
        super(bindingComponent, root, 1);
        // Eight slots, 0 to 7, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rbAll = (android.widget.CheckBox) bindings[4];
        this.tvAll = (android.widget.TextView) bindings[5];
        this.dollStateTb = (android.support.design.widget.TabLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userLevelLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the lookup tag once the reference is held; only views found by tag get this step.
        this.userLevelLayout.setTag(null);
        this.myDollOrderBtn = (android.widget.Button) bindings[7];
        this.myDollRv = (RecyclerView) bindings[3];
        this.userLevelTips = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xd mask, so a full rebind re-reads deliveryPage and re-applies
            // the visibility.
            mDirtyFlags = 0x8L;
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
        // Variable id 1 goes to setAddressEntity and id 8 to setDollViewModel. Any other id
        // returns false without changing state.
        if (1 == variableId) {
            setAddressEntity((com.teldatra.api.bean.AddressEntity) variable);
        } else if (8 == variableId) {
            setDollViewModel((com.teldatra.alias1.business.mydoll.MyDollViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddressEntity(@Nullable com.teldatra.api.bean.AddressEntity addressEntity) {
        // Only stores the entity: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.addressEntity = addressEntity;
    }

    @Nullable
    public com.teldatra.api.bean.AddressEntity getAddressEntity() {
        return this.addressEntity;
    }

    public void setDollViewModel(@Nullable com.teldatra.alias1.business.mydoll.MyDollViewModel dollViewModel) {
        this.dollViewModel = dollViewModel;
        synchronized (this) {
            // Set under the lock that executeBindings uses to snapshot and clear the flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public com.teldatra.alias1.business.mydoll.MyDollViewModel getDollViewModel() {
        return this.dollViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, deliveryPage, is the only registered observable, so changes reported for any
        // other slot return false.
        switch (localFieldId) {
            case 0:
                return onChangeDollFlag((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDollFlag(android.databinding.ObservableField<Boolean> DollFlag, int fieldId) {
        // Only fieldId 0 marks deliveryPage dirty. Returning true tells the base class to schedule
        // a rebind; false leaves the view as it is.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a change arriving mid-pass sets a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.teldatra.alias1.business.mydoll.MyDollViewModel dollViewModel = this.dollViewModel;
        int dollViewModelDeliveryPageGetViewVISIBLEViewINVISIBLE = 0;
        // 0xd is 0x1 | 0x4 | 0x8, meaning a deliveryPage change, a model change or a full rebind.
        // A change to addressEntity alone (0x2) skips the whole block.
        if ((dirtyFlags & 0xdL) != 0) {
            // read dollViewModel.deliveryPage
            final android.databinding.ObservableField<Boolean> dollViewModelDeliveryPage = (dollViewModel != null) ? dollViewModel.getDeliveryPage() : null;
            // Re-registering on each qualifying pass moves the observer to the current model's
            // field. A null model or field also unboxes to false just below.
            updateRegistration(0, dollViewModelDeliveryPage);
            // read dollViewModel.deliveryPage.get()
            final boolean dollViewModelDeliveryPageGet = android.databinding.DynamicUtil.safeUnbox(dollViewModelDeliveryPage != null ? dollViewModelDeliveryPage.get() : null);


            // The inner test repeats the outer mask, so it always holds here. It records the
            // branch taken in the local flags: 0x20 for VISIBLE, 0x10 for INVISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {
                // Example: a model whose deliveryPage holds null unboxes to false, which selects
                // INVISIBLE, so the layout keeps its space rather than collapsing.
                if (dollViewModelDeliveryPageGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read dollViewModel.deliveryPage.get() ? View.VISIBLE : View.INVISIBLE
            dollViewModelDeliveryPageGetViewVISIBLEViewINVISIBLE = ((dollViewModelDeliveryPageGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The layout shows only while deliveryPage holds true. Only the mask bits 0x1, 0x4 and
            // 0x8 reach this call.
            this.userLevelLayout.setVisibility(dollViewModelDeliveryPageGetViewVISIBLEViewINVISIBLE);
        }
    }

    @NonNull
    public static ActivityMyDollBinding inflate(@NonNull
                                                LayoutInflater inflater, @Nullable
                                                        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDollBinding inflate(@NonNull

                                                        LayoutInflater inflater, @Nullable

                                                        ViewGroup root, boolean attachToRoot, @Nullable

                                                        android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyDollBinding>inflate(inflater, R.layout.activity_my_doll, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyDollBinding inflate(@NonNull
                                                LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDollBinding inflate(@NonNull
                                                LayoutInflater inflater, @Nullable
                                                        android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, without going through
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_my_doll, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyDollBinding bind(@NonNull
                                             View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityMyDollBinding bind(@NonNull
                                             View view, @Nullable
                                                     android.databinding.DataBindingComponent bindingComponent) {

        // The root must carry this layout tag. Any other view throws here instead of being cast
        // into the wrong fields.
        if (!"layout/activity_my_doll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDollBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dollViewModel.deliveryPage
        flag 1 (0x2L): addressEntity
        flag 2 (0x4L): dollViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): dollViewModel.deliveryPage.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): dollViewModel.deliveryPage.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/

}
