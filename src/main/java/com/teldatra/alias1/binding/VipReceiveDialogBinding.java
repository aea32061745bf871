/*
 * Binds the dialog_vip_receive layout to a VipDialog presenter: a click on the image calls close
 * and a click on the title text calls receive. Instances come from the inflate and bind factories,
 * whose constructor locates the root, image and title and schedules a first binding pass.
 * setPresenter and invalidateAll set dirty bits under the instance lock. executeBindings later
 * consumes those bits, builds or reuses two cached listeners tied to the current presenter, and
 * installs them, or clears both when there is no presenter.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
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
import com.teldatra.alias1.dialog.VipDialog;

public class VipReceiveDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id map is used; the root, image and title are all found through binding tags.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 follows presenter changes and bit 0x2 invalidation; starting at -1 forces the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    private VipDialog presenter;

    /**
     * Two listener caches, one per clickable view, each kept across rebinds so only its presenter
     * changes.
     */
    private VipReceiveCancelListener listenerACache;
    private VipReceiveConfirmListener listenerBCache;

    private final ImageView imageView;

    private final TextView titleText;

    public final FrameLayout rootLayout;

    public VipReceiveDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Three slots: 0 the root FrameLayout, 1 the image, 2 the title; the count must match the
        // tagged views in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,sIncludes, sViewsWithIds);
        imageView = (ImageView) bindings[1];
        // Dropping the binding tag once the view is found leaves the view's tag free for other
        // uses.
        this.imageView.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Queues the first executeBindings so the views get their listeners (or none) without
        // waiting for setPresenter.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment replaces any pending 0x1 bit, which is fine because 0x2 alone
                // satisfies the 0x3 check.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one handled, and its value must be a VipDialog or null; any
        // other id returns false.
        if (4 == variableId) {
            setPresenter((VipDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable VipDialog Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // OR leaves an invalidation bit in place; notifying id 4 and requesting a rebind
            // follow after the lock is released.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public VipDialog getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset atomically, so a presenter set during the pass leaves
            // new bits for the next one.
            mDirtyFlags = 0;
        }

        VipDialog presenterComputed2 = presenter;
        VipReceiveCancelListener presenterOnCancelReceiveVipAndroidViewViewOnClickListenerComputed0 = null;
        VipReceiveConfirmListener presenterOnConfirmReceiveVipAndroidViewViewOnClickListenerComputed1 = null;


        // Runs when either bit is set, e.g. 0x3 on the first pass; flags of 0 skip computing and
        // assigning.
        if ((dirtyFlags & 0x3L) != 0) {
            // When the presenter is null both locals stay null, and the assignments below remove
            // both listeners.
            if (presenterComputed2 != null) {
                // read presenter::onCancelReceiveVip
                if (listenerACache == null) {
                    listenerACache = new VipReceiveCancelListener();
                }
                presenterOnCancelReceiveVipAndroidViewViewOnClickListenerComputed0 = listenerACache.withPresenter(presenterComputed2);
                // read presenter::onConfirmReceiveVip
               if (listenerBCache == null) {
                    listenerBCache = new VipReceiveConfirmListener();
                }
                presenterOnConfirmReceiveVipAndroidViewViewOnClickListenerComputed1 = listenerBCache.withPresenter(presenterComputed2);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is wired to close and the title text to receive, as the two listener
            // classes below show.
            this.imageView.setOnClickListener(presenterOnCancelReceiveVipAndroidViewViewOnClickListenerComputed0);
            this.titleText.setOnClickListener(presenterOnConfirmReceiveVipAndroidViewViewOnClickListenerComputed1);
        }
    }

    @NonNull
    public static VipReceiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipReceiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VipReceiveDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_vip_receive, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VipReceiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipReceiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_vip_receive, null, false), bindingComponent);
    }
    @NonNull
    public static VipReceiveDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipReceiveDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of dialog_vip_receive must carry this tag; anything else throws before the
        // constructor reads its slots.
        if (!"layout/dialog_vip_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipReceiveDialogBinding(bindingComponent, view);
    }
    public static class VipReceiveCancelListener implements View.OnClickListener{
        private VipDialog value;
        public VipReceiveCancelListener withPresenter(VipDialog value) {
            this.value = value;
            // A null presenter yields null so the view's click listener is removed rather than
            // pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here because this listener is only installed after withPresenter
            // received a presenter.
            this.value.close(arg0);
        }
    }
    public static class VipReceiveConfirmListener implements View.OnClickListener{
        private VipDialog value;
        public VipReceiveConfirmListener withPresenter(VipDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter, with the same non-null precondition as
            // the cancel listener.
            this.value.receive(arg0);
        }
    }
}
