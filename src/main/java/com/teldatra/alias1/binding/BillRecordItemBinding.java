/*
 * Binds the bill record row. It finds the row's title, time, value and divider views and exposes
 * them for callers to fill; the binding holds no variable and writes nothing itself.
 * executeBindings only takes and clears the dirty flags under the lock, which is what makes
 * hasPendingBindings turn false after a pass. The inflate and bind methods all reach the
 * constructor through a check that the root view carries this layout's tag.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;

public class BillRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =new SparseIntArray();
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View lineView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only bit 0 is used, and invalidateAll sets it; the constructor replaces the initial all-ones
     * value.
     */
    private long dirtyFlags=-1L;
    static {
        sViewsWithIds.put(R.id.line,1);
        sViewsWithIds.put(R.id.bill_record_title,2);
        sViewsWithIds.put(R.id.bill_record_time,3);
        sViewsWithIds.put(R.id.bill_record_value,4);
    }
    public BillRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills five slots; the root in slot 0 has its tag cleared once it has been found.
        final Object[] os=mapBindings(bindingComponent,view,5,sIncludes,sViewsWithIds);
        this.timeText=(TextView)os[3];
        this.titleText=(TextView)os[2];
        this.valueText=(TextView)os[4];
        this.lineView=(View)os[1];
        this.rootLayout=(LinearLayout)os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags=0;
        synchronized(this) {
            dirtyFlags=this.dirtyFlags;
            // No view depends on data here, so clearing the flags is the whole pass.
            this.dirtyFlags=0;
        }
    }
    @NonNull
    public static BillRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BillRecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_bill_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so a view from another layout fails the tag
        // check.
        return bind(inflater.inflate(R.layout.item_bill_record, null, false), bindingComponent);
    }
    @NonNull
    public static BillRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag is missing or names another layout; a null tag
        // fails as well.
        if (!"layout/item_bill_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillRecordItemBinding(bindingComponent, view);
    }
}
