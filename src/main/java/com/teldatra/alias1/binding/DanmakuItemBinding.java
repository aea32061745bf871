/*
 * Binds the danmaku row: it exposes the nickname and contents text views and holds a
 * DanmakuEntity, set through setDanmaku or through setVariable with id 3. Storing the entity sets
 * no dirty bit and requests no rebind, and executeBindings writes to no view; it only takes and
 * clears the flags. The constructor maps the views and runs invalidateAll once. The static inflate
 * and bind methods reach the constructor only for a root view tagged for this layout.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.api.bean.DanmakuEntity;

public class DanmakuItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =new SparseIntArray();
    @Nullable
    private DanmakuEntity danmaku;
    @NonNull
    public final TextView contentsText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Only two places change this value: invalidateAll sets it to 2 and executeBindings clears it.
     */
    private long dirtyFlags=-1L;
    static {
        sViewsWithIds.put(R.id.tv_nickname,1);
        sViewsWithIds.put(R.id.tv_contents,2);
    }
    public DanmakuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] os=mapBindings(bindingComponent,view,3,sIncludes,sViewsWithIds);
        this.rootLayout=(FrameLayout)os[0];
        this.rootLayout.setTag(null);
        this.contentsText=(TextView)os[2];
        this.nicknameText=(TextView)os[1];
        setRootTag(view);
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
            // Only id 3 is accepted. A non-null value of another type makes the cast throw
            // ClassCastException.
            if (3 == variableId) {
                setDanmaku((DanmakuEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDanmaku(@Nullable DanmakuEntity Danmaku) {
        // Keeps the reference only, for getDanmaku to return.
        this.danmaku = Danmaku;
    }
    @Nullable
    public DanmakuEntity getDanmaku() {
        return danmaku;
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
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.dirtyFlags=0;
        }
    }
    @NonNull
    public static DanmakuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DanmakuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DanmakuItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_danmu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DanmakuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DanmakuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_danmu, null, false), bindingComponent);
    }
    @NonNull
    public static DanmakuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DanmakuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_danmu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DanmakuItemBinding(bindingComponent, view);
    }
}
