/*
 * Wires the dialog_vip_get_tips layout to a VipGetTipsDialog presenter so that clicks on its image
 * and on its title text both call the presenter's getIt method. The factories inflate or bind a
 * root carrying the expected tag, and the constructor finds the three views and requests a first
 * pass. setPresenter then flags a change, and executeBindings turns the dirty bits into either one
 * shared cached listener or null and assigns it to both views.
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
import com.teldatra.alias1.dialog.VipGetTipsDialog;

public class VipGetTipsDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no id map, all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    /**
     * 0x1 marks a presenter change and 0x2 an invalidation; -1 sets both, so the first pass always
     * runs.
     */
    private long mDirtyFlags = -1L;

    private VipGetTipsDialog presenter;

    /**
     * A single listener serves both views and is reused across rebinds, with only its presenter
     * swapped.
     */
    private VipGetTipsClickListener listenerCache;

    private final ImageView imageView;

    private final TextView titleText;

    public final FrameLayout rootLayout;

    public VipGetTipsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Three slots: 0 is the root FrameLayout, 1 the image and 2 the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,sIncludes, sViewsWithIds);
        imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the flags with 0x2; a pending 0x1 bit is dropped, but the 0x3 mask
                // still triggers a full rebind.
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
        // Accepts only variable id 4, whose value must be a VipGetTipsDialog or null; other ids
        // return false and leave the binding unchanged.
        if (4 == variableId) {
            setPresenter((VipGetTipsDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable VipGetTipsDialog Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // OR preserves an invalidation bit still waiting; the rebind request makes the new
            // presenter take effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public VipGetTipsDialog getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setPresenter during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        VipGetTipsDialog presenterComputed2 = presenter;
        VipGetTipsClickListener presenterOnCloseClickAndroidViewViewOnClickListenerComputed0 = null;


        // Either bit passes, e.g. 0x1 or 0x2; with 0 the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves the local null, so both views lose their click listener.
            if (presenterComputed2 != null) {
                // read presenter::onCloseClick
                if (listenerCache == null) {
                    listenerCache = new VipGetTipsClickListener();
                }
                presenterOnCloseClickAndroidViewViewOnClickListenerComputed0 = listenerCache.withPresenter(presenterComputed2);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same instance, so tapping either one has the same effect.
            this.imageView.setOnClickListener(presenterOnCloseClickAndroidViewViewOnClickListenerComputed0);
            this.titleText.setOnClickListener(presenterOnCloseClickAndroidViewViewOnClickListenerComputed0);
        }
    }

    @NonNull
    public static VipGetTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipGetTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VipGetTipsDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_vip_get_tips, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VipGetTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipGetTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_vip_get_tips, null, false), bindingComponent);
    }
    @NonNull
    public static VipGetTipsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipGetTipsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from some other layout lacks this tag and makes bind throw instead of
        // casting slots to wrong types.
        if (!"layout/dialog_vip_get_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipGetTipsDialogBinding(bindingComponent, view);
    }
    public static class VipGetTipsClickListener implements View.OnClickListener{
        private VipGetTipsDialog value;
        public VipGetTipsClickListener withPresenter(VipGetTipsDialog value) {
            this.value = value;
            // Null in gives null out, so setOnClickListener clears the view rather than holding a
            // listener with no presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Relies on value being non-null, which holds because executeBindings only installs
            // this listener for a non-null presenter.
            this.value.getIt(arg0);
        }
    }
}
