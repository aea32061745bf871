/*
 * Connects an item_recharge entry to an object that exposes its coins, more, msg and moneyBtn
 * TextViews and the inner commonLayout. Each inflate overload and bind ends in the constructor,
 * which finds the five views by id under a FrameLayout root and requests an initial pass. No
 * variables are declared, so any text in these views is set by the callers holding this object,
 * and executeBindings only clears the pending flag.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;

public class ItemRechargeBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 5: the common layout, the coins text, the more text, the message
        // and the money button. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recharge_common_layout, 1);
        sViewsWithIds.put(R.id.recharge_coins, 2);
        sViewsWithIds.put(R.id.recharge_more, 3);
        sViewsWithIds.put(R.id.recharge_msg, 4);
        sViewsWithIds.put(R.id.recharge_money_btn, 5);
    }

    // views
    @android.support.annotation.NonNull
    public final TextView coins;
    @android.support.annotation.NonNull
    public final LinearLayout commonLayout;
    @android.support.annotation.NonNull
    public final TextView moneyBtn;
    @android.support.annotation.NonNull
    public final TextView more;
    @android.support.annotation.NonNull
    public final TextView msg;
    @android.support.annotation.NonNull
    private final FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ItemRechargeBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is one more than the highest slot, 5. Each cast below must agree with the
        // slot chosen in sViewsWithIds; for example, slot 5 must be the money button TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coins = (TextView) bindings[2];
        this.commonLayout = (LinearLayout) bindings[1];
        this.moneyBtn = (TextView) bindings[5];
        this.more = (TextView) bindings[3];
        this.msg = (TextView) bindings[4];
        // Slot 0 is the layout root, and it is a FrameLayout in this layout, unlike the
        // LinearLayout roots of the list screens.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root tag after mapping has consumed it, so setRootTag can then record this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means the scheduled pass has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable here, so the pass just zeroes the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemRechargeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRechargeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping R.layout.item_recharge to this class. With
        // attachToRoot true, the entry is added to root.
        return (ItemRechargeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_recharge, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemRechargeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRechargeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then goes through bind so a mismatched view is
        // rejected.
        return bind(inflater.inflate(R.layout.item_recharge, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemRechargeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemRechargeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_recharge carries this tag. A null or other tag throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/item_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeBinding(bindingComponent, view);
    }
}
