/*
 * Wraps the item_delivery layout. It exposes six views (message row, image, name, time, status row
 * and tracking text) and holds one DeliveryRecordEntity variable. The static factories reach the
 * constructor either through DataBindingUtil.inflate or through bind, which first checks the
 * layout tag. The constructor reads each view from the mapBindings array by the slot numbers
 * listed in sViewsWithIds. setVariable routes variable id 2 to setDeliveryRecord. The long dirty
 * flag, shared under the instance lock, is set by invalidateAll and cleared by executeBindings,
 * which writes to no view.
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
import com.teldatra.api.bean.DeliveryRecordEntity;

public class ItemDeliveryBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.Ll_message, 1);
      sViewsWithIds.put(R.id.doll_Im, 2);
      sViewsWithIds.put(R.id.dollName, 3);
      sViewsWithIds.put(R.id.time, 4);
      sViewsWithIds.put(R.id.bill_status_layout, 5);
      sViewsWithIds.put(R.id.bill_item_track, 6);
  }
  @android.support.annotation.NonNull
  public final LinearLayout llMessage;
  @android.support.annotation.NonNull
  public final TextView billItemTrack;
  @android.support.annotation.NonNull
  public final LinearLayout billStatusLayout;
  @android.support.annotation.NonNull
  public final ImageView dollImage;
  @android.support.annotation.NonNull
  public final TextView dollName;
  @android.support.annotation.NonNull
  private final LinearLayout root;
  @android.support.annotation.NonNull
  public final TextView time;
  // variables
    @android.support.annotation.Nullable
    private DeliveryRecordEntity deliveryRecord;

  public ItemDeliveryBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    super(bindingComponent, root_, 0);
    // Each index read below must match the slot put in sViewsWithIds for that id. Swapping two
    // indices would cast the wrong view, for example reading slot 1, a LinearLayout, as a TextView
    // would throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root_, 7, includes, sViewsWithIds);
    this.llMessage = (LinearLayout) bindings[1];
    this.billItemTrack = (TextView) bindings[6];
    this.billStatusLayout = (LinearLayout) bindings[5];
    this.dollImage = (ImageView) bindings[2];
    this.dollName = (TextView) bindings[3];
    this.root = (LinearLayout) bindings[0];
    // Only the root's plain tag is cleared here. bind has already checked that tag before this
    // constructor runs.
    this.root.setTag(null);
    this.time = (TextView) bindings[4];
    setRootTag(root_);
    invalidateAll();
  }
  /**
   * Holds -1 only until the constructor's invalidateAll sets it to 2.
   */
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 makes hasPendingBindings report true until executeBindings zeroes it.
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
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 2 is recognised. Any other id returns false and leaves the stored record
      // unchanged. A non-null value of another type for id 2 throws ClassCastException at the
      // cast, while null is stored as is.
      if (2 == variableId) {
        setDeliveryRecord((DeliveryRecordEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the record, null included. getDeliveryRecord returns whatever was stored last.
   */
  public void setDeliveryRecord(@android.support.annotation.Nullable DeliveryRecordEntity DeliveryRecord) {
    this.deliveryRecord = DeliveryRecord;
  }
  @android.support.annotation.Nullable
  public DeliveryRecordEntity getDeliveryRecord() {
    return deliveryRecord;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so every localFieldId falls to the default and
      // returns false.
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Resets the flag so hasPendingBindings returns false. No field of the record is read in
        // this pass.
        this.dirtyFlags = 0;
    }
    // batch finished
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_delivery, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and detached, then bind verifies the layout tag before the
    // constructor runs.
    return bind(inflater.inflate(R.layout.item_delivery, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemDeliveryBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // Rejects a view whose tag is null or names another layout, and puts the tag found into the
    // message.
    if (!"layout/item_delivery_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDeliveryBinding(bindingComponent, view);
  }
}
