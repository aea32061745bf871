/*
 * Binds an invite-code screen's views to an InputInviteCodeViewModel. Construction maps the
 * inflated layout's views into fields and ends with invalidateAll; later, setViewModel or
 * invalidateAll sets a dirty bit and requests a rebind. When executeBindings runs, it takes and
 * clears the bits under the object lock. It then attaches a text watcher that passes each finished
 * edit of the input to textChange, and a click listener that passes button clicks to submit. Both
 * callback objects are cached in fields and pointed at the current view model on each pass, and a
 * null view model detaches both.
 */
package com.teldatra.alias1.binding;

import android.view.View;

import com.teldatra.alias1.R;

public class InputInviteCodeBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tips view is found by its id and lands in slot 3 of the array mapBindings returns;
        // unlike the other three views, the constructor does not clear its tag.
        sViewsWithIds.put(R.id.tips, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1 of the mapped views; executeBindings attaches the after-text watcher to it.
     */
    @android.support.annotation.NonNull
    private final android.widget.EditText inviteCodeInput;
    @android.support.annotation.NonNull
    private final android.widget.Button submitButton;
    /**
     * Public, and not touched by executeBindings, so callers set its content directly.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView tips;
    // variables
    @android.support.annotation.Nullable
    private com.teldatra.alias1.business.invite.InputInviteCodeViewModel viewModel;
    // listeners
    private InviteCodeClickListener inviteClickListener;
    /**
     * Created on the first pass that has a non-null view model and kept afterwards; after a null
     * view model it still points at the old one but is no longer attached.
     */
    private InviteCodeTextWatcher inviteCodeWatcher;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 as the count of observed fields, which matches onFieldChange watching nothing.
     * mapBindings then fills a 4-slot array from the root: slot 0 is the root, 1 and 2 the input
     * and button, 3 the tips view from the id map.
     */
    public InputInviteCodeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteCodeInput = (android.widget.EditText) bindings[1];
        this.inviteCodeInput.setTag(null);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        this.tips = (android.widget.TextView) bindings[3];
        // Records this binding on the root view after all view fields are assigned.
        setRootTag(root);
        // Runs last, so the first pass always happens, even if no view model is ever set; with
        // none set, that pass leaves both callbacks unset.
        invalidateAll();
    }

    /**
     * Overwrites every pending bit with bit 1 alone; dropping bit 0 loses nothing because executeBindings()
     * tests both bits together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings; the bit set above tells that pass what
        // to redo.
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the starting value -1 makes this true even before the
     * constructor calls invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock that executeBindings uses to clear them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id to its setter: only id 8 is known, and any other id returns false without
     * changing state. A wrong-typed object for id 8 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.teldatra.alias1.business.invite.InputInviteCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next executeBindings() run then attaches no watcher and no click listener.
     */
    public void setViewModel(@android.support.annotation.Nullable com.teldatra.alias1.business.invite.InputInviteCodeViewModel viewModel) {
        this.viewModel = viewModel;
        // OR-ing the bit in under the lock means it either reaches the pass that is swapping the
        // bits or stays set for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 8 that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.teldatra.alias1.business.invite.InputInviteCodeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Always false, because no observable fields are registered, so no field change marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them in one locked step; a change made during the rest of this
        // pass sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.teldatra.alias1.business.invite.InputInviteCodeViewModel viewModel = this.viewModel;
        InviteCodeTextWatcher inviteCodeWatcherViewModelAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        InviteCodeClickListener inviteClickListenerViewModelSubmitAndroidViewViewOnClickListener = null;

        // Either bit leads to the same work: after setViewModel the flags are 0x1, and 0x1 & 0x3 =
        // 1; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2; both pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both locals stay null, so the second block removes any
                // watcher and click listener set earlier.
                if (viewModel != null) {
                    // listener instances are created once and reused
                    inviteCodeWatcherViewModelAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((inviteCodeWatcher == null) ? (inviteCodeWatcher = new InviteCodeTextWatcher()) : inviteCodeWatcher).setViewModel(viewModel));
                    inviteClickListenerViewModelSubmitAndroidViewViewOnClickListener = (((inviteClickListener == null) ? (inviteClickListener = new InviteCodeClickListener()) : inviteClickListener).setViewModel(viewModel));
                }

        }
        // The callbacks computed above are applied to the views only here, after both are ready.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the after-text callback is supplied; before, on-text and inverse listeners are
            // passed as null, so only afterTextChanged events reach the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteCodeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, inviteCodeWatcherViewModelAndroidDatabindingAdaptersTextViewBindingAdapterBeforeTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (android.databinding.InverseBindingListener)null);
            // A null listener here clears the button's click handler.
            this.submitButton.setOnClickListener(inviteClickListenerViewModelSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class InviteCodeTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.teldatra.alias1.business.invite.InputInviteCodeViewModel viewModel;
        /**
         * Returns this for a non-null value and null otherwise, so executeBindings can attach the
         * result directly as the callback.
         */
        public InviteCodeTextWatcher setViewModel(com.teldatra.alias1.business.invite.InputInviteCodeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg1) {
            // Passes the edited text to textChange. The watcher is attached only after a non-null
            // view model was set on it.
            viewModel.textChange(arg1);
        }
    }
    /**
     * Passes clicks on the button, with the clicked view, to the view model's submit;
     * executeBindings attaches it only with a non-null view model.
     */
    public static class InviteCodeClickListener implements android.view.View.OnClickListener{
        private com.teldatra.alias1.business.invite.InputInviteCodeViewModel viewModel;
        public InviteCodeClickListener setViewModel(com.teldatra.alias1.business.invite.InputInviteCodeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.submit(arg0);
        }
    }
        /**
         * Uses the default binding component; root and attachToRoot have their LayoutInflater
         * meaning.
         */
        @android.support.annotation.NonNull
    public static InputInviteCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        /**
         * DataBindingUtil inflates activity_input_invite_code and returns the binding built for
         * that layout.
         */
        @android.support.annotation.NonNull
    public static InputInviteCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.teldatra.alias1.R.layout.activity_input_invite_code, root, attachToRoot, bindingComponent);
    }
        /**
         * With no parent given, delegates to the overload that inflates detached.
         */
        @android.support.annotation.NonNull
    public static InputInviteCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static InputInviteCodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then binds the new root directly.
        return bind(inflater.inflate(com.teldatra.alias1.R.layout.activity_input_invite_code, null, false), bindingComponent);
    }
        @android.support.annotation.NonNull
    public static InputInviteCodeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
    public static InputInviteCodeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag, null included, throws
        // before a binding is built.
        if (!"layout/activity_input_invite_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputInviteCodeBinding(bindingComponent, view);
    }
}
