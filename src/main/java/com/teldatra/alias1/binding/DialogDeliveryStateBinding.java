/*
 * Binds the delivery-state dialog layout to typed fields and forwards clicks on its action button
 * and icon to the DeliveryStateDialog set as data. setData, or setVariable with id 4, stores the
 * dialog, sets dirty bit 0x1 and requests a rebind. executeBindings then points a reused
 * DeliveryStateClickListener at the dialog and installs it on both views. Bit 0x2 is the
 * full-invalidate flag from invalidateAll, and either bit makes the listeners get reattached.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.dialog.DeliveryStateDialog;

public class DialogDeliveryStateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only normal (slot 3) and deliveryState (slot 4) are found by view ID; slots 0 to 2 come
        // from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal, 3);
        sViewsWithIds.put(R.id.delivery_state, 4);
    }

    @NonNull
    public final TextView deliveryState;
    @NonNull
    private final Button actionButton;
    @NonNull
    public final LinearLayout normal;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView icon;
    // variables
    @Nullable
    private DeliveryStateDialog data;

    // listeners
    private DeliveryStateClickListener listener;

    // determines if the binding instance is dirty and pending execution
    private long mDirtyFlags = -1L;

    public DialogDeliveryStateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array; each cast below depends on its slot holding the view type the
        // layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deliveryState = (TextView) bindings[4];
        this.actionButton = (Button) bindings[1];
        // Views located by their layout tags have those tags cleared here; normal and
        // deliveryState were found by ID and get no setTag call.
        this.actionButton.setTag(null);
        this.normal = (LinearLayout) bindings[3];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the click listeners are set even before any data exists;
        // with no data they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale, bit 0x1 belongs to setData, and executeBindings
            // checks both with mask 0x3.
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
        // 4 is the binding variable id of data
        if (4 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and
            // detaches the click listeners on the next pass.
            setData((DeliveryStateDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable DeliveryStateDialog data) {
        this.data = data;
        synchronized (this) {
            // ORs rather than assigns, so a pending full invalidate is kept: invalidateAll
            // followed by setData leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public DeliveryStateDialog getData() {
        return data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false for every id and never causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when data is null, which clears both click listeners below.
        DeliveryStateClickListener dataListener = null;
        DeliveryStateDialog data = this.data;

        // Example: flags of 0x1 after setData give 0x1 & 0x3 = 1, so the listener is refreshed;
        // flags of 0 mean nothing changed, and both views keep their current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data::back
                if (listener == null) {
                    // Created lazily and kept in the binding, so later passes only swap the dialog
                    // inside it instead of allocating a new listener.
                    listener = new DeliveryStateClickListener();
                }
                dataListener = listener.updateData(data);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so a click on either one calls back into the same
            // dialog.
            this.actionButton.setOnClickListener(dataListener);
            this.icon.setOnClickListener(dataListener);
        }
    }

    @NonNull
    public static DialogDeliveryStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeliveryStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for this layout and adds the view to root
        // only when attachToRoot is true.
        return DataBindingUtil.<DialogDeliveryStateBinding>inflate(inflater, R.layout.dialog_delivery_state, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogDeliveryStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeliveryStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_delivery_state, null, false), bindingComponent);
    }

    @NonNull
    public static DialogDeliveryStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeliveryStateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException
        // that names the tag found.
        if (!"layout/dialog_delivery_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDeliveryStateBinding(bindingComponent, view);
    }

    /**
     * Adapts a DeliveryStateDialog to a View.OnClickListener; the binding reuses one instance
     * across passes and replaces only its handler.
     */
    public static class DeliveryStateClickListener implements android.view.View.OnClickListener {
        private DeliveryStateDialog handler;

        /**
         * Returning null for a null dialog means no listener gets installed, so onClick only runs
         * with a handler set through this method.
         */
        public DeliveryStateClickListener updateData(DeliveryStateDialog dialog) {
            handler = dialog;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes along the clicked view, which within this binding is either the action button
            // or the icon.
            handler.back(view);
        }
    }
}
