/*
 * Binds the new-user gift screen layout, capturing its root LinearLayout, a gift RecyclerView and
 * a receive TextView so callers can reach them through the public fields. A NewUserGiftViewModel
 * can be passed through setUser or setVariable, but it is only stored. No view reads it, no
 * observable is registered, and executeBindings just clears the dirty flags. Instances come from
 * the static inflate and bind factories, which end in the constructor after bind checks the root
 * view's tag.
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

public class ActivityNewUserGiftBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private com.teldatra.alias1.business.user.NewUserGiftViewModel user;
    @NonNull
    public final RecyclerView giftRv;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView receiveBtn;
    /**
     * Bit 0x1 names the model and 0x2 a full rebind. The field starts with all bits set, so
     * hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views are looked up by id, in slots 1 and 2; the root in slot 0 is found by
        // its tag.
        sViewsWithIds.put(R.id.giftRv, 1);
        sViewsWithIds.put(R.id.receive, 2);
    }

    public ActivityNewUserGiftBinding(@NonNull
                                      android.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // Zero observable slots, since nothing in this binding is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.giftRv = (RecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This view was found by id rather than by tag, so its tag is left as it is.
        this.receiveBtn = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x2 and requests a pass; that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full-rebind bit that replaces any others. It is cleared by the next
            // executeBindings.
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
        // Only variable id 8 is accepted. Other ids return false without changing state.
        if (8 == variableId) {
            setUser((com.teldatra.alias1.business.user.NewUserGiftViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.teldatra.alias1.business.user.NewUserGiftViewModel user) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, since
        // executeBindings reads nothing from the model.
        this.user = user;
    }

    @Nullable
    public com.teldatra.alias1.business.user.NewUserGiftViewModel getUser() {
        return this.user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        long dirtyFlags = 0;
        // The flags are still cleared under the lock, so hasPendingBindings turns false after a
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNewUserGiftBinding inflate(@NonNull
                                                     LayoutInflater inflater, @Nullable
                                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewUserGiftBinding inflate(@NonNull

                                                             LayoutInflater inflater, @Nullable

                                                             ViewGroup root, boolean attachToRoot, @Nullable

                                                             android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityNewUserGiftBinding>inflate(inflater, R.layout.activity_new_user_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewUserGiftBinding inflate(@NonNull
                                                     LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewUserGiftBinding inflate(@NonNull
                                                     LayoutInflater inflater, @Nullable
                                                             android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, without going through
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_new_user_gift, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewUserGiftBinding bind(@NonNull
                                                  View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityNewUserGiftBinding bind(@NonNull
                                                  View view, @Nullable
                                                          android.databinding.DataBindingComponent bindingComponent) {

        // The root must carry this layout tag. Any other view throws instead of being cast into
        // the wrong fields.
        if (!"layout/activity_new_user_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewUserGiftBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/

}
