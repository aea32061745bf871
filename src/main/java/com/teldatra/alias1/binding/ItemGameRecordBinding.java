/*
 * Wraps the item_game_record layout. It exposes the doll image and the title, time, price and
 * success texts as fields, with no bound variable. The static factories inflate through
 * DataBindingUtil or bind an inflated view after checking its layout tag, and both paths end in
 * the constructor. The constructor pulls the views from the mapBindings array using the slots set
 * in sViewsWithIds. The dirty flag shared under the instance lock is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which writes no view.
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

public class ItemGameRecordBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.doll_Im, 1);
      sViewsWithIds.put(R.id.game_record_title, 2);
      sViewsWithIds.put(R.id.game_record_time, 3);
      sViewsWithIds.put(R.id.game_record_price, 4);
      sViewsWithIds.put(R.id.game_record_is_success, 5);
  }
  @android.support.annotation.NonNull
  public final ImageView dollImage;
  @android.support.annotation.NonNull
  public final TextView isSuccessText;
  @android.support.annotation.NonNull
  public final TextView priceText;
  @android.support.annotation.NonNull
  public final TextView timeText;
  @android.support.annotation.NonNull
  public final TextView titleText;
  @android.support.annotation.NonNull
  private final LinearLayout root;

  public ItemGameRecordBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    super(bindingComponent, root_, 0);
    // The fields below are assigned out of slot order, so each index has to be checked against
    // sViewsWithIds. For example, isSuccessText is slot 5 and titleText is slot 2.
    final Object[] bindings = mapBindings(bindingComponent, root_, 6, includes, sViewsWithIds);
    this.dollImage = (ImageView) bindings[1];
    this.isSuccessText = (TextView) bindings[5];
    this.priceText = (TextView) bindings[4];
    this.timeText = (TextView) bindings[3];
    this.titleText = (TextView) bindings[2];
    this.root = (LinearLayout) bindings[0];
    // Clears only the root's plain tag, which bind checked before this constructor was called.
    this.root.setTag(null);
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
      // No variables are declared, so any id is accepted and ignored, and true is returned.
      return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so every change notification is reported as not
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
        // again. The views keep whatever callers set on them.
        this.dirtyFlags = 0;
    }
    // batch finished
  }
  @android.support.annotation.NonNull
  public static ItemGameRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemGameRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_game_record, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemGameRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemGameRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and detached, then bind checks the layout tag.
    return bind(inflater.inflate(R.layout.item_game_record, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemGameRecordBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemGameRecordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // A null tag or a tag for another layout is rejected, and the tag found goes into the message.
    if (!"layout/item_game_record_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemGameRecordBinding(bindingComponent, view);
  }
}
