/*
 * Binds the go-recharge dialog layout and routes clicks on three of its views to the
 * GoRechargeDialog set as data: the image goes to invite, closeButton to close and rechargeButton
 * to goRecharge. setData stores the dialog, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. On either bit, executeBindings refreshes one reused listener object
 * per callback and installs all three together. When no dialog is set, it installs null on all
 * three views instead.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.dialog.GoRechargeDialog;

public class DialogGoRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only slot 4 is resolved by view ID; slots 0 to 3 are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recharge, 4);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView closeButton;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final FrameLayout rechargeButton;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private GoRechargeDialog data;

    // listeners
    private CloseClickListener closeListener;
    /**
     * Each of these listener fields is created on the first pass that has data and is reused
     * afterwards, with only its dialog swapped.
     */
    private GoRechargeClickListener goRechargeListener;
    private InviteClickListener inviteListener;

    // determines if the binding instance is dirty and pending execution
    private long mDirtyFlags = -1L;

    public DialogGoRechargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array; each cast below relies on its slot holding the view type the
        // layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.closeButton = (TextView) bindings[2];
        this.closeButton.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rechargeButton = (FrameLayout) bindings[3];
        this.rechargeButton.setTag(null);
        // title came from the ID table rather than a layout tag, so unlike the other views it gets
        // no setTag call.
        this.title = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass, which sets the three click listeners, or null ones while no
        // data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; executeBindings tests it together with setData's bit
            // 0x1 using mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean executeBindings still has work to do; the read is locked in the
            // same way as the writes.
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
            // The cast throws ClassCastException for any other type; a null dialog is allowed and
            // removes all three click listeners on the next pass.
            setData((GoRechargeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable GoRechargeDialog data) {
        this.data = data;
        synchronized (this) {
            // ORing keeps any pending 0x2 bit, so invalidateAll followed by setData leaves 0x3
            // rather than dropping the full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for variable 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public GoRechargeDialog getData() {
        return data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setData arriving during this pass
            // sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three stay null unless a dialog is set, and null clears each view's click listener.
        CloseClickListener dataCloseAndroidViewViewOnClickListener = null;
        GoRechargeClickListener dataGoRechargeAndroidViewViewOnClickListener = null;
        InviteClickListener dataInviteAndroidViewViewOnClickListener = null;
        GoRechargeDialog data = this.data;

        // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 = 1, so all three
        // listeners are refreshed; with flags of 0 the views keep what they have.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data::close
                if (closeListener == null) {
                    closeListener = new CloseClickListener();
                }
                // updateData points the reused listener at the current dialog and returns it;
                // goRecharge and invite are handled the same way below.
                dataCloseAndroidViewViewOnClickListener = closeListener.updateData(data);

                if (goRechargeListener == null) {
                    goRechargeListener = new GoRechargeClickListener();
                }
                dataGoRechargeAndroidViewViewOnClickListener = goRechargeListener.updateData(data);

                if (inviteListener == null) {
                    inviteListener = new InviteClickListener();
                }
                dataInviteAndroidViewViewOnClickListener = inviteListener.updateData(data);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is wired to invite, not to close; closeButton gets close and
            // rechargeButton gets goRecharge.
            this.image.setOnClickListener(dataInviteAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(dataCloseAndroidViewViewOnClickListener);
            this.rechargeButton.setOnClickListener(dataGoRechargeAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static DialogGoRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds this binding and adds the view to root only when
        // attachToRoot is true.
        return DataBindingUtil.<DialogGoRechargeBinding>inflate(inflater, R.layout.dialog_go_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind().
        return bind(inflater.inflate(R.layout.dialog_go_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGoRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoRechargeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's root tag causes a RuntimeException that names the
        // tag found.
        if (!"layout/dialog_go_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGoRechargeBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to the dialog's close method; the binding reuses one instance across
     * passes.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener {
        private GoRechargeDialog handler;

        /**
         * Returns itself for a non-null dialog and null otherwise, so no listener is installed
         * without a dialog.
         */
        public CloseClickListener updateData(GoRechargeDialog dialog) {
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

    public static class GoRechargeClickListener implements android.view.View.OnClickListener {
        private GoRechargeDialog handler;

        public GoRechargeClickListener updateData(GoRechargeDialog dialog) {
            handler = dialog;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Within this binding only rechargeButton gets this listener, so the view passed on is
            // that button.
            handler.goRecharge(view);
        }
    }

    public static class InviteClickListener implements android.view.View.OnClickListener {
        private GoRechargeDialog handler;

        /**
         * Same contract as the other two listeners: keeps the dialog and returns itself, or
         * returns null when the dialog is null.
         */
        public InviteClickListener updateData(GoRechargeDialog dialog) {
            handler = dialog;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            handler.invite(view);
        }
    }
}
