/*
 * Wraps the item_danmu_come layout. It exposes the level icon and the level text as fields and
 * binds no data to them. Every static factory ends in the constructor, either through
 * DataBindingUtil.inflate or through bind, which first checks the layout tag. The constructor
 * takes each view from the array returned by mapBindings, using the slot numbers stored in
 * sViewsWithIds. The dirty-flag methods share one long under the instance lock: invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings clears it without writing to any view.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;

public class ItemDanmuComeBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.user_level_Iv, 1);
      // This id is given as a raw number instead of an R.id constant, but it still lands in slot
      // 2, which the constructor reads as levelText.
      sViewsWithIds.put(2131296829, 2);
  }
  @android.support.annotation.NonNull
  public final ImageView userLevelIv;
  @android.support.annotation.NonNull
  public final TextView levelText;
  @android.support.annotation.NonNull
  private final LinearLayout root;

  public ItemDanmuComeBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    super(bindingComponent, root_, 0);
    // The count 3 must be one more than the highest slot in sViewsWithIds. With a count of 2,
    // reading bindings[2] below would throw.
    final Object[] bindings = mapBindings(bindingComponent, root_, 3, includes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.userLevelIv = (ImageView) bindings[1];
    this.levelText = (TextView) bindings[2];
    setRootTag(root_);
    // Marks the binding dirty, so hasPendingBindings reports true until executeBindings runs once.
    invalidateAll();
  }
  /**
   * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 1 before any
   * binding pass.
   */
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since this layout has no variable bits to keep.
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
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
      // The layout declares no variables, so any id is accepted, nothing is stored, and true is
      // returned.
      return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so any change notification is reported as not
      // handled.
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Zeroing under the lock makes hasPendingBindings return false until invalidateAll runs
        // again. No view is touched in this pass.
        this.dirtyFlags = 0;
    }
    // batch finished
  }
  @android.support.annotation.NonNull
  public static ItemDanmuComeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDanmuComeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_danmu_come, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemDanmuComeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDanmuComeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and detached, then goes through bind so the layout tag is still
    // checked.
    return bind(inflater.inflate(R.layout.item_danmu_come, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemDanmuComeBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDanmuComeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // A null tag or one naming another layout fails this check. For a null tag the message reads
    // "view tag isn't correct on view:null".
    if (!"layout/item_danmu_come_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDanmuComeBinding(bindingComponent, view);
  }
}
