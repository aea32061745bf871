/*
 * Connects a CardView row from item_sku_room_layout to a SkuEntity held in sku, showing its doll
 * name, a price string and a picture. setSku and invalidateAll set bits in dirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits, reads the
 * fields from the entity, converts the price through MyApplication.getInstance().divideByTen, and
 * loads the picture URL through BindingAdapters.setImage. The dollStateIv view is only exposed, so
 * callers set its state image directly.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatra.alias1.MyApplication;
import com.teldatra.alias1.R;
import com.teldatra.api.bean.SkuEntity;

public class ItemSkuRoomBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by id. Slots 1 to 3 hold the bound image, name and price views,
        // which mapBindings places from their binding tags, and slot 0 is the CardView root.
        sViewsWithIds.put(R.id.doll_state_iv, 4);
    }

    // views
    @android.support.annotation.NonNull
    public final TextView price;
    @android.support.annotation.NonNull
    public final ImageView dollImage;
    @android.support.annotation.NonNull
    public final ImageView dollStateIv;
    @android.support.annotation.NonNull
    public final TextView dollName;
    // variables
    @android.support.annotation.Nullable
    private SkuEntity sku;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.CardView rootView;
    // runtime
    private long dirtyFlags = -1;

    public ItemSkuRoomBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4. The casts below assume dollImage is slot 1, dollName slot 2 and
        // price slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.price = (TextView) bindings[3];
        // Bound views have their mapping tags cleared once they have been located. The CardView
        // root is handled the same way before setRootTag.
        this.price.setTag(null);
        this.dollImage = (ImageView) bindings[1];
        this.dollImage.setTag(null);
        this.dollStateIv = (ImageView) bindings[4];
        this.dollName = (TextView) bindings[2];
        this.dollName.setTag(null);
        this.rootView = (android.support.v7.widget.CardView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, which differs from setSku's 0x1, and both pass the 0x3 test in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {

        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id leaves sku unchanged and returns false.
        if (7 == variableId) {
            setSku((SkuEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSku(@android.support.annotation.Nullable SkuEntity sku) {
        // Only the flag update is synchronized, not this assignment.
        this.sku = sku;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 7 and then schedules the pass that will read the new
        // entity.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public SkuEntity getSku() {
        return sku;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under one lock, so a setSku during the pass sets 0x1
            // again and another pass follows.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sku_getDollName = null;
        // A local copy keeps the pass on one entity even if setSku runs meanwhile.
        com.teldatra.api.bean.SkuEntity sku = this.sku;
        java.lang.String urlImage = null;
        // These defaults apply when sku is null: the name stays null, the price is 0 and the
        // picture is null.
        int sku_getPrice = 0;
        java.lang.String MyApplicationGetInstanceDivideByTenSkuGetPrice = null;
        com.teldatra.api.bean.PictureEntity pic = null;

        // Either bit qualifies. With flags 0x1 after setSku, 0x1 & 0x3 = 1, and with 0x2 after
        // invalidateAll, 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {


            // Fields are read only when an entity is present. divideByTen still runs afterwards
            // for every pass that gets here, and with a null sku it receives 0.
            if (sku != null) {
                // read sku.dollName
                sku_getDollName = sku.getDoll_name();
                // read sku.price
                sku_getPrice = sku.getPrice();
                // read sku.picture
                pic = sku.getPicture();
            }


            // read MyApplication.getInstance().divideByTen(sku.price)
            MyApplicationGetInstanceDivideByTenSkuGetPrice = MyApplication.getInstance().divideByTen(sku_getPrice);

            // A non-null sku can still have a null picture, and then urlImage stays null and
            // setImage receives null.
            if (pic != null) {
                // read sku.picture.url
                urlImage = pic.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together whenever either dirty bit was set, even if only
            // one of the fields changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, MyApplicationGetInstanceDivideByTenSkuGetPrice);
            com.teldatra.alias1.base.BindingAdapters.setImage(this.dollImage, urlImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dollName, sku_getDollName);
        }
    }

    @android.support.annotation.NonNull
    public static ItemSkuRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSkuRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.item_sku_room_layout, and adds the card
        // to root when attachToRoot is true.
        return (ItemSkuRoomBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_sku_room_layout, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSkuRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSkuRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the card's layout_ attributes are not applied as
        // LayoutParams. The view then passes through bind.
        return bind(inflater.inflate(R.layout.item_sku_room_layout, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemSkuRoomBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemSkuRoomBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries the item_sku_room_layout root tag. A null tag also fails,
        // so the constructor never casts views from another layout.
        if (!"layout/item_sku_room_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSkuRoomBinding(bindingComponent, view);
    }
}
