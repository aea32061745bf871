/*
 * Binds a login screen's two buttons and a status text to a LoginViewModel. Construction maps four
 * views from the inflated layout into fields and ends with invalidateAll; setViewModel or
 * invalidateAll then sets a dirty bit and requests a rebind. When executeBindings runs, it takes
 * and clears the bits under the object lock, and then sets three cached click listeners that
 * forward clicks to the current view model: loginButton to goQQLogin, registerButton to goWXLogin
 * and statusText to goUser. A null view model clears all three handlers. Static inflate and bind
 * overloads build instances, with bind checking the root's tag first.
 */
package com.teldatra.alias1.binding;

import android.view.View;

public class LoginBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings fills all four slots without an id map, and the
        // constructor clears the tag of each.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Its click calls the view model's goQQLogin.
     */
    @android.support.annotation.NonNull
    private final android.widget.Button loginButton;
    /**
     * Its click calls the view model's goWXLogin.
     */
    @android.support.annotation.NonNull
    private final android.widget.Button registerButton;
    /**
     * A text view that still gets a click listener; its clicks call goUser.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView statusText;
    // variables
    @android.support.annotation.Nullable
    private com.teldatra.alias1.business.login.LoginViewModel viewModel;
    // listeners
    private GoUserClickListener goUserListener;
    /**
     * Like the other two cached listeners, it is created on the first pass with a non-null view
     * model and then reused, pointing at the latest non-null view model.
     */
    private QqLoginClickListener qqLoginListener;
    /**
     * Set on registerButton, not on a button named after its method.
     */
    private WxLoginClickListener wxLoginListener;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 observed fields, then maps a 4-slot array: slot 0 is the root, 1 and 2 the buttons,
     * 3 the status text.
     */
    public LoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (android.widget.Button) bindings[1];
        this.loginButton.setTag(null);
        this.registerButton = (android.widget.Button) bindings[2];
        this.registerButton.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        // Records this binding on the root view once every field is assigned.
        setRootTag(root);
        // Runs last, so the first pass happens even with no view model; that pass sets all three
        // handlers to null.
        invalidateAll();
    }

    /**
     * Resets pending work to bit 1 alone; executeBindings() treats that the same as a view model change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which reads the bit just set.
        requestRebind();
    }

    /**
     * -1 on construction keeps this true until the first executeBindings() clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the lock that executeBindings uses to clear them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 8 is handled, by casting to LoginViewModel; another id returns false, and a wrong
     * type for id 8 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.teldatra.alias1.business.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model clears all three click listeners on the next executeBindings() run.
     */
    public void setViewModel(@android.support.annotation.Nullable com.teldatra.alias1.business.login.LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // Setting the bit under the lock means it either reaches the pass that is swapping the
        // bits or stays set for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.teldatra.alias1.business.login.LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Always false, because the constructor registers no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a change made during this pass starts
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        WxLoginClickListener wxLoginListenerViewModelGoWXLoginAndroidViewViewOnClickListener = null;
        com.teldatra.alias1.business.login.LoginViewModel viewModel = this.viewModel;
        QqLoginClickListener qqLoginListenerViewModelGoQQLoginAndroidViewViewOnClickListener = null;
        GoUserClickListener goUserListenerViewModelGoUserAndroidViewViewOnClickListener = null;

        // Worked case: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are rebuilt; after invalidateAll, 0x2 & 0x3 = 2 gives the same work.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the view model is null, all three locals stay null and each view's handler is
                // cleared below.
                if (viewModel != null) {
                    // listener instances are created once and reused
                    goUserListenerViewModelGoUserAndroidViewViewOnClickListener = (((goUserListener == null) ? (goUserListener = new GoUserClickListener()) : goUserListener).setViewModel(viewModel));
                    qqLoginListenerViewModelGoQQLoginAndroidViewViewOnClickListener = (((qqLoginListener == null) ? (qqLoginListener = new QqLoginClickListener()) : qqLoginListener).setViewModel(viewModel));
                    wxLoginListenerViewModelGoWXLoginAndroidViewViewOnClickListener = (((wxLoginListener == null) ? (wxLoginListener = new WxLoginClickListener()) : wxLoginListener).setViewModel(viewModel));
                }
        }
        // Applies the three listeners only after all of them are computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The button-to-method pairing is fixed here: loginButton gets the goQQLogin listener
            // and registerButton the goWXLogin one.
            this.loginButton.setOnClickListener(qqLoginListenerViewModelGoQQLoginAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(wxLoginListenerViewModelGoWXLoginAndroidViewViewOnClickListener);
            // Setting a listener on the text view also makes it clickable; a null here clears the
            // handler.
            this.statusText.setOnClickListener(goUserListenerViewModelGoUserAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class QqLoginClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.login.LoginViewModel viewModel;
        /**
         * Returns null for a null value, so the caller can attach the result as is;
         * executeBindings only passes non-null values.
         */
        public QqLoginClickListener setViewModel(com.teldatra.alias1.business.login.LoginViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to goQQLogin on the view model last set here.
            viewModel.goQQLogin(arg0);
        }
    }
    /**
     * Attached to registerButton; forwards its clicks to goWXLogin.
     */
    public static class WxLoginClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.login.LoginViewModel viewModel;
        public WxLoginClickListener setViewModel(com.teldatra.alias1.business.login.LoginViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.goWXLogin(arg0);
        }
    }
    /**
     * Attached to statusText; forwards its clicks to goUser.
     */
    public static class GoUserClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.login.LoginViewModel viewModel;
        public GoUserClickListener setViewModel(com.teldatra.alias1.business.login.LoginViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.goUser(arg0);
        }
    }
        /**
         * Uses the default binding component; root and attachToRoot have their LayoutInflater
         * meaning.
         */
        @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login and returns the binding for that layout.
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
        @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the new root.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_login, null, false), bindingComponent);
    }
        @android.support.annotation.NonNull
    public static LoginBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static LoginBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag string, null included, with a
        // RuntimeException before any binding exists.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
