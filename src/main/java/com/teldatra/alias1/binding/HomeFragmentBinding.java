/*
 * Maps the home layout's views into typed fields so callers reach them without lookups, and holds
 * a HomeViewModel set through setVariable or setHomeInfo. The static inflate and bind methods end
 * in the constructor, which casts each slot from mapBindings and calls invalidateAll. No view is
 * updated from the model; executeBindings only reads and clears the dirty flags.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.business.home.HomeViewModel;
import com.teldatra.alias1.widget.DanmuBase.HomeDanmakuChannel;
import com.teldatra.alias1.widget.LocalBanner;

public class HomeFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collapsingToolbar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.home_danmu, 3);
        sViewsWithIds.put(R.id.home_seach, 4);
        sViewsWithIds.put(R.id.goodsTabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    @NonNull
    public final LocalBanner banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final HomeDanmakuChannel danmuView;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private HomeViewModel homeInfo;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids mapped above.
        final Object[] values = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.banner = (LocalBanner) values[2];
        this.collapsingToolbar = (CollapsingToolbarLayout) values[1];
        this.coordinator = (CoordinatorLayout) values[0];
        this.coordinator.setTag(null);
        this.tabLayout = (TabLayout) values[5];

        this.danmuView = (HomeDanmakuChannel) values[3];
        this.searchButton = (ImageView) values[4];
        this.viewPager = (ViewPager) values[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier flags with 0x2 and schedules a pass, which clears them
            // without touching a view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll; setHomeInfo does not make it true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only id accepted; others return false and change nothing. A value for id 6
        // that is not a HomeViewModel fails the cast with ClassCastException.
        if (6 == variableId) {
            setHomeInfo((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeInfo(@Nullable HomeViewModel HomeInfo) {
        // Only stores the reference for getHomeInfo; it sets no dirty bit, requests no rebind and
        // sends no property-change notification.
        this.homeInfo = HomeInfo;
    }

    @Nullable
    public HomeViewModel getHomeInfo() {
        return homeInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change in the model never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets under the lock, so hasPendingBindings reports false after this pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this class for the layout and attaches it to root when
        // attachToRoot is true.
        return (HomeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, or whose tag is null, throws
        // RuntimeException before any cast.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
