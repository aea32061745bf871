/*
 * Binds a user-name edit screen, a text input and a save button, to a ModifyUserNameModel.
 * Construction maps three views and ends with invalidateAll; setViewModel or invalidateAll then
 * sets a dirty bit and requests a rebind. When executeBindings runs, it takes and clears the bits
 * under the object lock. It then attaches a cached watcher that passes each finished edit of the
 * input to afterTextChange, and a cached click listener that passes save clicks to modifyUserName.
 * A null view model detaches both, and static inflate and bind overloads build instances after
 * checking the root's tag.
 */
package com.teldatra.alias1.binding;

import android.view.View;

public class ModifyUserNameBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map: mapBindings fills all three slots without one, and the constructor clears
        // each view's tag.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Public, and also where executeBindings attaches the after-text watcher.
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText nameInput;
    /**
     * Public; its click handler is replaced on every binding pass.
     */
    @android.support.annotation.NonNull
    public final android.widget.Button saveButton;
    // variables
    @android.support.annotation.Nullable
    private com.teldatra.alias1.business.user.ModifyUserNameModel viewModel;
    // listeners
    private UserNameClickListener clickListener;
    /**
     * Created on the first pass with a non-null view model and reused afterwards; after a null
     * view model it keeps the old reference but is not attached.
     */
    private UserNameTextWatcher textWatcher;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 observed fields and maps a 3-slot array: root, input, save button.
     */
    public ModifyUserNameBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.saveButton = (android.widget.Button) bindings[2];
        this.saveButton.setTag(null);
        // Records this binding on the root view after all fields are set.
        setRootTag(root);
        // Runs last, so a first pass always happens; with no view model it leaves both callbacks
        // unset.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 1; bit 0 needs no keeping because executeBindings() checks both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which reads the bit set just above.
        requestRebind();
    }

    /**
     * -1 on construction keeps this true until executeBindings() first clears the bits.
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
     * Only id 8 is handled, by casting to ModifyUserNameModel; other ids return false, and a wrong
     * type for id 8 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.teldatra.alias1.business.user.ModifyUserNameModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; both the save listener and the name watcher are detached on the next executeBindings()
     * run.
     */
    public void setViewModel(@android.support.annotation.Nullable com.teldatra.alias1.business.user.ModifyUserNameModel viewModel) {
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
    public com.teldatra.alias1.business.user.ModifyUserNameModel getViewModel() {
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
        UserNameClickListener clickListenerViewModelModifyUserNameAndroidViewViewOnClickListener = null;
        UserNameTextWatcher textWatcherViewModelAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        com.teldatra.alias1.business.user.ModifyUserNameModel viewModel = this.viewModel;

        // Either bit triggers the rebuild: after setViewModel the flags are 0x1, and 0x1 & 0x3 =
        // 1; after invalidateAll, 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves both locals null, so the next block detaches the
                // watcher and clears the click handler.
                if (viewModel != null) {
                    // listener instances are created once and reused
                    clickListenerViewModelModifyUserNameAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new UserNameClickListener()) : clickListener).setViewModel(viewModel));
                    textWatcherViewModelAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((textWatcher == null) ? (textWatcher = new UserNameTextWatcher()) : textWatcher).setViewModel(viewModel));
                }
        }
        // Applies both callbacks only after they are computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the after-text callback is supplied; the before, on-text and inverse slots are
            // null, so only afterTextChanged events reach the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcherViewModelAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (android.databinding.InverseBindingListener)null);
            // A null listener clears the save button's click handler.
            this.saveButton.setOnClickListener(clickListenerViewModelModifyUserNameAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class UserNameClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.user.ModifyUserNameModel viewModel;
        /**
         * Returns this for a non-null value and null otherwise, which is what executeBindings
         * attaches.
         */
        public UserNameClickListener setViewModel(com.teldatra.alias1.business.user.ModifyUserNameModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to modifyUserName on the last model set here.
            viewModel.modifyUserName(arg0);
        }
    }
    /**
     * Attached to nameInput; forwards each edit's Editable to afterTextChange.
     */
    public static class UserNameTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.teldatra.alias1.business.user.ModifyUserNameModel viewModel;
        public UserNameTextWatcher setViewModel(com.teldatra.alias1.business.user.ModifyUserNameModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg1) {
            // Runs only while attached, and attachment follows a non-null model being set.
            viewModel.afterTextChange(arg1);
        }
    }
        /**
         * Uses the default binding component; root and attachToRoot have their LayoutInflater
         * meaning.
         */
        @android.support.annotation.NonNull
    public static ModifyUserNameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static ModifyUserNameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_modify_user_name and returns the binding for that
        // layout.
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_modify_user_name, root, attachToRoot, bindingComponent);
    }
        @android.support.annotation.NonNull
    public static ModifyUserNameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static ModifyUserNameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the new root.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_modify_user_name, null, false), bindingComponent);
    }
        @android.support.annotation.NonNull
    public static ModifyUserNameBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static ModifyUserNameBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string, null included, throws a
        // RuntimeException before any binding is built.
        if (!"layout/activity_modify_user_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifyUserNameBinding(bindingComponent, view);
    }
}
