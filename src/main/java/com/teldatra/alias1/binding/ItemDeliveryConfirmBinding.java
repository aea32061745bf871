/*
 * Wraps the item_delivery_confirm layout. It exposes its message row, image, name, size and time
 * views as fields and binds no variable to them. Each factory path reaches the constructor, either
 * via DataBindingUtil.inflate or via bind after the layout tag check. The constructor then reads
 * each view from the mapBindings array by its slot in sViewsWithIds. A single dirty flag, guarded
 * by the instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, which writes to no view.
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

public class ItemDeliveryConfirmBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.Ll_message, 1);
      sViewsWithIds.put(R.id.doll_Im, 2);
      sViewsWithIds.put(R.id.dollName, 3);
      sViewsWithIds.put(R.id.dollSize, 4);
      sViewsWithIds.put(R.id.time, 5);
  }
  @android.support.annotation.NonNull
  public final LinearLayout llMessage;
  @android.support.annotation.NonNull
  public final ImageView dollImage;
  @android.support.annotation.NonNull
  public final TextView dollName;
  @android.support.annotation.NonNull
  public final TextView dollSize;
  @android.support.annotation.NonNull
  private final LinearLayout root;
  @android.support.annotation.NonNull
  public final TextView time;

  public ItemDeliveryConfirmBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    super(bindingComponent, root_, 0);
    // The count 6 must be one more than the highest slot. A count of 5 would make reading
    // bindings[5] for time throw.
    final Object[] bindings = mapBindings(bindingComponent, root_, 6, includes, sViewsWithIds);
    // The casts rely on the slot order above, for example slot 4 is dollSize and slot 5 is time.
    this.llMessage = (LinearLayout) bindings[1];
    this.dollImage = (ImageView) bindings[2];
    this.dollName = (TextView) bindings[3];
    this.dollSize = (TextView) bindings[4];
    this.root = (LinearLayout) bindings[0];
    // Clears only the root's plain tag, which bind checked before calling this constructor.
    this.root.setTag(null);
    this.time = (TextView) bindings[5];
    setRootTag(root_);
    invalidateAll();
  }
  /**
   * Holds -1 only until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since no variable bits exist in this binding.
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
      // The layout declares no variables, so every id is accepted and ignored, and true is
      // returned.
      return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so any change notification returns false.
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Zeroing under the lock makes hasPendingBindings return false until the next
        // invalidateAll. No view is written.
        this.dirtyFlags = 0;
    }
    // batch finished
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryConfirmBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryConfirmBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_delivery_confirm, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryConfirmBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryConfirmBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and detached, then bind checks the layout tag before the constructor
    // runs.
    return bind(inflater.inflate(R.layout.item_delivery_confirm, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryConfirmBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryConfirmBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // A null tag or a tag for another layout fails here. The message includes the tag actually
    // found.
    if (!"layout/item_delivery_confirm_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDeliveryConfirmBinding(bindingComponent, view);
  }
}
