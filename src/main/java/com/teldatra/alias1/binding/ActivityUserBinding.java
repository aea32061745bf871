/*
 * Wraps the inflated user layout and routes clicks on three containers to a UserPresenter held in
 * mUser. The static inflate and bind methods build an instance; its constructor maps the views
 * through mapBindings and requests a first rebind. setUser raises dirty bit 0x1 and schedules a
 * rebind. executeBindings then takes the bits under the object lock and attaches cached listeners
 * that call onProfileClick, onAddressClick and onSettingsClick. A null presenter detaches all
 * three.
 */
package com.teldatra.alias1.binding;

import android.databinding.ViewDataBinding;

import com.teldatra.alias1.R;
import com.teldatra.alias1.business.user.UserPresenter;

public class ActivityUserBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are filled by id; slots 0 to 3 are the views whose tags the constructor
        // clears. Slot 6, from R.id.personal_data_id, becomes personalDataIdLayout, and slot 5,
        // from personal_data_name_tv, becomes personalDataNameTv.
        sViewsWithIds.put(R.id.personal_data_avatar, 4);
        sViewsWithIds.put(R.id.personal_data_name_tv, 5);
        sViewsWithIds.put(R.id.personal_data_id, 6);
        sViewsWithIds.put(R.id.userId, 7);
        sViewsWithIds.put(R.id.userAddress, 8);
        sViewsWithIds.put(R.id.logout_btn, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout personalDataIdLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarImage;
    @android.support.annotation.NonNull
    public final android.widget.Button logoutButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView personalDataNameTv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout profileLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout addressLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView userAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView userId;
    // variables
    @android.support.annotation.Nullable
    private UserPresenter mUser;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner LinearLayout at slot 1; executeBindings routes clicks on it to onSettingsClick.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created lazily in executeBindings and then reused, with only their presenter reference
     * replaced on each pass.
     */
    private ProfileClickListener mProfileListener;
    private AddressClickListener mAddressListener;
    private SettingsClickListener mSettingsListener;
    /**
     * Pending bits guarded by synchronized(this): 0x1 is a new presenter and 0x2 a full refresh.
     * The value is -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root, mboundView1, profileLayout and addressLayout at 0 to 3, and the six
        // id-registered views at 4 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.personalDataIdLayout = (android.widget.LinearLayout) bindings[6];
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.logoutButton = (android.widget.Button) bindings[9];
        this.addressLayout = (android.widget.LinearLayout) bindings[3];
        this.addressLayout.setTag(null);
        this.userAddress = (android.widget.TextView) bindings[8];
        this.userId = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.profileLayout = (android.widget.LinearLayout) bindings[2];
        this.profileLayout.setTag(null);
        this.personalDataNameTv = (android.widget.TextView) bindings[5];
        // With the tags of slots 0 to 3 cleared, setRootTag attaches this binding to the root
        // view.
        setRootTag(root);
        // Makes the first pass run and clear the three click listeners, even if no presenter is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1. Nothing is lost, since executeBindings tests both bits
                // with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only accepted variable; other ids return false, and a value that is not a
        // UserPresenter throws ClassCastException.
        if (8 == variableId) {
            setUser((com.teldatra.alias1.business.user.UserPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@android.support.annotation.Nullable UserPresenter User) {
        // The presenter is written before the bit is raised under the lock. executeBindings reads
        // the flags under that lock before reading mUser, so it sees this presenter.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks that variable 8 changed; the views change only in the
        // scheduled rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public UserPresenter getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so no field change ever reaches here to trigger work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: setUser(presenter) leaves the flags at 0x1. The snapshot keeps 0x1 and the
            // field drops to 0, so a setUser made during this pass sets a fresh bit for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsClickListener userSettingsListener = null;
        UserPresenter user = mUser;
        ProfileClickListener userProfileListener;
        AddressClickListener userAddressListener;

        // For a non-null presenter with a dirty bit, each cached listener is created once and then
        // retargeted with setUser, which returns the listener itself.
        if ((dirtyFlags & 0x3L) != 0 && user != null) {
            // cached listeners are reused and bound to the current presenter
            userProfileListener = (((mProfileListener == null) ? (mProfileListener = new ProfileClickListener()) : mProfileListener).setUser(user));
            userAddressListener = (((mAddressListener == null) ? (mAddressListener = new AddressClickListener()) : mAddressListener).setUser(user));
            userSettingsListener = (((mSettingsListener == null) ? (mSettingsListener = new SettingsClickListener()) : mSettingsListener).setUser(user));
        }
        else {
            // userSettingsListener is already null from its declaration, so all three listeners
            // end up null here.
            userAddressListener = null;
            userProfileListener = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(userSettingsListener);
            this.addressLayout.setOnClickListener(userAddressListener);
            this.profileLayout.setOnClickListener(userProfileListener);
        }
    }
    // Listener Stub Implementations
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        private UserPresenter value;
        /**
         * Returns null for a null presenter, so the result can clear a view's click; otherwise it
         * returns this.
         */
        public ProfileClickListener setUser(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, because executeBindings installs
            // it only after setUser with a non-null presenter.
            this.value.onProfileClick(arg0);
        }
    }
    /**
     * Same pattern for addressLayout, calling onAddressClick.
     */
    public static class AddressClickListener implements android.view.View.OnClickListener{
        private UserPresenter value;
        public AddressClickListener setUser(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddressClick(arg0);
        }
    }
    /**
     * Same pattern for mboundView1, calling onSettingsClick.
     */
    public static class SettingsClickListener implements android.view.View.OnClickListener{
        private UserPresenter value;
        public SettingsClickListener setUser(UserPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingsClick(arg0);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_user under root and returns its binding.
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind for the tag check.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_user, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityUserBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityUserBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root lacking the activity_user layout tag fails with RuntimeException before any view
        // is cast.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag mapping end*/
}
