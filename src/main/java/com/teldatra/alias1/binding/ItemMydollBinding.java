/*
 * Wraps the item_mydoll layout and binds one MyDollEntity. executeBindings reads the doll's name
 * and its picture's url and writes them to the name text and picture image. The select box, time
 * text and second image are only exposed as fields. Those three come from sViewsWithIds slots 3 to
 * 5, while the picture and name views fill slots 1 and 2 without an entry there. The dirtyFlags
 * long, guarded by the instance lock, uses bit 0x1 for a new doll and bit 0x2 for invalidateAll.
 * setMyDoll and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * them before writing the views.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.api.bean.MyDollEntity;

public class ItemMydollBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Numbering starts at 3 because slot 0 is the root and slots 1 and 2 hold the picture and
      // name views. That gives the count of 6 passed to mapBindings.
      sViewsWithIds.put(R.id.selectBox, 3);
      sViewsWithIds.put(R.id.my_doll_time, 4);
      sViewsWithIds.put(R.id.guoqiIv, 5);
  }
  @android.support.annotation.NonNull
  public final ImageView dollPicture;
  @android.support.annotation.NonNull
  public final ImageView guoqiImage;
  @android.support.annotation.NonNull
  private final LinearLayout root;
  @android.support.annotation.NonNull
  public final TextView dollName;
  @android.support.annotation.NonNull
  public final TextView dollTime;
  @android.support.annotation.NonNull
  public final CheckBox selectBox;
  // variables
    @android.support.annotation.Nullable
    private MyDollEntity myDoll;

  public ItemMydollBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    super(bindingComponent, root_, 0);
    // Indexes 1 and 2 are read as dollPicture and dollName even though sViewsWithIds lists
    // neither, so those slots must stay free of other ids.
    final Object[] bindings = mapBindings(bindingComponent, root_, 6, includes, sViewsWithIds);
    this.dollPicture = (ImageView) bindings[1];
    this.dollPicture.setTag(null);
    this.guoqiImage = (ImageView) bindings[5];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.dollName = (TextView) bindings[2];
    this.dollName.setTag(null);
    this.dollTime = (TextView) bindings[4];
    this.selectBox = (CheckBox) bindings[3];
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
        // Replaces rather than ORs the flags. The value 2 alone still hits the 0x3 mask in
        // executeBindings, so both views are rewritten from the current myDoll.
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
      // Only id 5 is handled. Other ids return false and leave myDoll as it was. A non-null value
      // of the wrong type throws ClassCastException.
      if (5 == variableId) {
        setMyDoll((MyDollEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the value, sets bit 0x1 under the lock, notifies property 5, then requests a rebind.
   * The views change only later in executeBindings, where a null doll clears the name and passes a
   * null url to setImage.
   */
  public void setMyDoll(@android.support.annotation.Nullable MyDollEntity MyDoll) {
    this.myDoll = MyDoll;
    synchronized(this) {
      // For example, after construction the flags are 2. setMyDoll makes them 2 | 1 = 3, and the
      // next executeBindings resets them to 0.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @android.support.annotation.Nullable
  public MyDollEntity getMyDoll() {
    return myDoll;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Copying and zeroing under the lock means that a setMyDoll during the write below sets
        // fresh bits for the next pass instead of losing them.
        this.dirtyFlags = 0;
    }
        java.lang.String myDollPictureUrl = null;
        com.teldatra.api.bean.PictureEntity myDollPicture = null;
        // Reads the field once, so both getters below work on the same object even if setMyDoll
        // runs meanwhile.
        com.teldatra.api.bean.MyDollEntity myDoll = this.myDoll;
        java.lang.String myDollName = null;

        // The 0x3 mask covers the variable bit and the invalidate bit, so either one triggers
        // these reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null doll, both picture and name stay null.
                if (myDoll != null) {
                    // read myDoll.picture
                    myDollPicture = myDoll.getPicture();
                    // read myDoll.name
                    myDollName = myDoll.getName();
                }


                // A doll without a picture yields a null url.
                if (myDollPicture != null) {
                    // read myDoll.picture.url
                    myDollPictureUrl = myDollPicture.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are written outside the lock, after the flags were cleared. Loading the
            // image from a possibly null url is handed to BindingAdapters.setImage.
            com.teldatra.alias1.base.BindingAdapters.setImage(this.dollPicture, myDollPictureUrl);
            TextViewBindingAdapter.setText(this.dollName, myDollName);
        }
  }
  @android.support.annotation.NonNull
  public static ItemMydollBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemMydollBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_mydoll, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemMydollBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemMydollBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and detached, then bind checks the layout tag before the constructor
    // runs.
    return bind(inflater.inflate(R.layout.item_mydoll, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ItemMydollBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ItemMydollBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
    // A null tag or a tag for another layout fails here. The message shows the tag that was found.
    if (!"layout/item_mydoll_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMydollBinding(bindingComponent, view);
  }
}
