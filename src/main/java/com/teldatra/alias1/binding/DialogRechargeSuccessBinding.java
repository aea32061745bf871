/*
 * Binds the recharge-success dialog layout and makes a click on either its image or its message
 * call close on the RechargeSuccessDialog set as data. All three views are found by layout tags,
 * since there is no ID table. setData stores the dialog, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings reinstalls one shared listener whenever either
 * bit is set.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.dialog.RechargeSuccessDialog;

public class DialogRechargeSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by ID; mapBindings finds every slot through layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageView image;
    @NonNull
    private final TextView message;
    @NonNull
    public final FrameLayout root;
    // variables
    @Nullable
    private RechargeSuccessDialog data;

    // listeners
    private RechargeSuccessClickListener listener;

    // determines if the binding instance is dirty and pending execution
    private long mDirtyFlags = -1L;

    public DialogRechargeSuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 3-slot array with root in slot 0, image in 1 and message in 2; the casts depend
        // on those types.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        // Each tag used for lookup is cleared once its view is stored in a field.
        this.image.setTag(null);
        this.message = (TextView) bindings[2];
        this.message.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Requests the first pass; until data is set it installs null listeners, so no close
        // callback runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag; setData owns bit 0x1, and executeBindings checks
            // both with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit means a pass is still due; the lock matches the writers.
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
            // Throws ClassCastException for a value of another type; null is accepted and removes
            // the listeners on the next pass.
            setData((RechargeSuccessDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable RechargeSuccessDialog data) {
        this.data = data;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so the flags become 0x3 if the invalidateAll pass has
            // not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for variable 4, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public RechargeSuccessDialog getData() {
        return data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so every call returns false.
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
            // Copying and zeroing under the lock means changes made during this pass set new bits,
            // which the next pass picks up.
            mDirtyFlags = 0;
        }
        // Remains null when no dialog is set, which clears both views' click listeners.
        RechargeSuccessClickListener dataCloseAndroidViewViewOnClickListener = null;
        RechargeSuccessDialog data = this.data;

        // Example: flags of 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the listener is
        // reinstalled even though data did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data::close
                if (listener == null) {
                    // Created once and kept; later passes only change the dialog it points to.
                    listener = new RechargeSuccessClickListener();
                }
                dataCloseAndroidViewViewOnClickListener = listener.updateData(data);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves both views, so tapping the image or the message has the same
            // effect.
            this.image.setOnClickListener(dataCloseAndroidViewViewOnClickListener);
            this.message.setOnClickListener(dataCloseAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout and attaches the view to
        // root only if attachToRoot is true.
        return DataBindingUtil.<DialogRechargeSuccessBinding>inflate(inflater, R.layout.dialog_recharge_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds through bind() so the root tag is checked.
        return bind(inflater.inflate(R.layout.dialog_recharge_success, null, false), bindingComponent);
    }

    @NonNull
    public static DialogRechargeSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeSuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag causes a RuntimeException that includes the tag
        // found.
        if (!"layout/dialog_recharge_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRechargeSuccessBinding(bindingComponent, view);
    }

    /**
     * Wraps a RechargeSuccessDialog as a View.OnClickListener whose click calls close.
     */
    public static class RechargeSuccessClickListener implements android.view.View.OnClickListener {
        private RechargeSuccessDialog handler;

        /**
         * Stores the dialog and returns itself, or returns null when the dialog is null so that no
         * listener is installed.
         */
        public RechargeSuccessClickListener updateData(RechargeSuccessDialog dialog) {
            handler = dialog;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            handler.close(view);
        }
    }
}
