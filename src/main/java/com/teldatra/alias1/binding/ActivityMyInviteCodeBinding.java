/*
 * Binds the invite-code screen layout to a MyInviteCodeViewModel. executeBindings writes the
 * model's inviteCode ObservableField<String> into a TextView. It also attaches four click
 * listeners that forward taps on four share icons to the model's wxFriendsShare, wxSpaceShare,
 * qqSpaceShare and qqFriendsShare methods. setInvite marks the model dirty and requests a rebind,
 * and each pass registers an observer on inviteCode in slot 0, so later text changes return
 * through onFieldChange and onChangeInviteCode. Dirty bits split the work: a text change only
 * rewrites the TextView, while a model change or a full rebind also rebuilds the listeners.
 */
package com.teldatra.alias1.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldatra.alias1.R;

public class ActivityMyInviteCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.TextView inviteCodeText;
    @NonNull
    public final android.widget.ImageView qqSpaceShareIcon;
    @NonNull
    public final android.widget.ImageView qqFriendsShareIcon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout shareTypeLayout;
    @NonNull
    public final android.widget.TextView tipsText;
    @NonNull
    public final android.widget.ImageView wxFriendsShareIcon;
    @NonNull
    public final android.widget.ImageView wxSpaceShareIcon;
    @Nullable
    private com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite;
    /**
     * The four listener objects are created once and reused; each rebind only points them at the
     * current model.
     */
    private QqSpaceShareClickListener qqSpaceShareClickListener;
    private QqFriendsShareClickListener qqFriendsShareClickListener;
    private WxFriendsShareClickListener wxFriendsShareClickListener;
    private WxSpaceShareClickListener wxSpaceShareClickListener;
    /**
     * Bit 0x1 is the inviteCode value, 0x2 the model and 0x4 a full rebind. The field starts with
     * all bits set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the tips text and the share layout are looked up by id, in slots 6 and 7. The other
        // six views are found by tag and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.shareTypeLayout, 7);
    }

    public ActivityMyInviteCodeBinding(@NonNull
                                       android.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // The 1 reserves the single observable slot, which updateRegistration(0, ...) uses for
        // inviteCode.
        super(bindingComponent, root, 1);
        // Eight slots: 0 root, 1 code text, 2 and 3 the wx icons, 4 and 5 the qq icons, 6 tips, 7
        // share layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteCodeText = (android.widget.TextView) bindings[1];
        this.inviteCodeText.setTag(null);
        this.qqSpaceShareIcon = (android.widget.ImageView) bindings[4];
        this.qqSpaceShareIcon.setTag(null);
        this.qqFriendsShareIcon = (android.widget.ImageView) bindings[5];
        this.qqFriendsShareIcon.setTag(null);
        this.shareTypeLayout = (android.widget.LinearLayout) bindings[7];
        this.tipsText = (android.widget.TextView) bindings[6];
        this.wxFriendsShareIcon = (android.widget.ImageView) bindings[2];
        this.wxFriendsShareIcon.setTag(null);
        this.wxSpaceShareIcon = (android.widget.ImageView) bindings[3];
        this.wxSpaceShareIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x7 and the 0x6 masks, so a full rebind refreshes the text
            // and all four listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is handled. Other ids return false and leave state untouched.
        if (8 == variableId) {
            setInvite((com.teldatra.alias1.business.invite.MyInviteCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInvite(@Nullable com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite) {
        this.invite = invite;
        synchronized (this) {
            // Set under the lock that executeBindings uses to snapshot and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public com.teldatra.alias1.business.invite.MyInviteCodeViewModel getInvite() {
        return this.invite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeInviteCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInviteCode(android.databinding.ObservableField<java.lang.String> InviteCode, int fieldId) {
        // Only fieldId 0 marks the text dirty, and returning true asks the base class to schedule
        // a pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together, so a change during the pass sets a new bit for
            // the next one.
            mDirtyFlags = 0;
        }
        com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite = this.invite;
        java.lang.String inviteInviteCodeGet = null;
        ActivityMyInviteCodeBinding.WxFriendsShareClickListener wxFriendsShareListener = null;
        ActivityMyInviteCodeBinding.QqSpaceShareClickListener qqSpaceShareListener = null;
        ActivityMyInviteCodeBinding.QqFriendsShareClickListener qqFriendsShareListener = null;
        ActivityMyInviteCodeBinding.WxSpaceShareClickListener wxSpaceShareListener = null;
        android.databinding.ObservableField<java.lang.String> inviteInviteCode = null;

        // 0x7 covers all three bits, so the text is re-read on a text change, a model change or a
        // full rebind.
        if ((dirtyFlags & 0x7L) != 0) {


            if (invite != null) {
                // read invite.inviteCode
                inviteInviteCode = invite.getInviteCode();
            }
            // Registers on the current model's field and replaces any earlier registration in slot
            // 0; a null model passes a null field here.
            updateRegistration(0, inviteInviteCode);


            // A null model or a null field leaves the string null, and that null is still passed
            // to setText below.
            if (inviteInviteCode != null) {
                // read invite.inviteCode.get()
                inviteInviteCodeGet = inviteInviteCode.get();
            }


            // 0x6 leaves out the text bit. Example: a new invite code alone gives flags 0x1, and
            // 0x1 & 0x6 is 0, so the listeners are neither rebuilt nor reassigned and the old ones
            // stay on the icons. With a null model all four locals stay null.
            if ((dirtyFlags & 0x6L) != 0 && invite != null) {

                // read (invite) ? (invite::wxFriendsShare) : (null)
                wxFriendsShareListener = (((wxFriendsShareClickListener == null) ? (wxFriendsShareClickListener = new WxFriendsShareClickListener()) : wxFriendsShareClickListener).setInvite(invite));
                // read (invite) ? (invite::wxSpaceShare) : (null)
                wxSpaceShareListener = (((wxSpaceShareClickListener == null) ? (wxSpaceShareClickListener = new WxSpaceShareClickListener()) : wxSpaceShareClickListener).setInvite(invite));
                // read (invite) ? (invite::qqSpaceShare) : (null)
                qqSpaceShareListener = (((qqSpaceShareClickListener == null) ? (qqSpaceShareClickListener = new QqSpaceShareClickListener()) : qqSpaceShareClickListener).setInvite(invite));
                // read (invite) ? (invite::qqFriendsShare) : (null)
                qqFriendsShareListener = (((qqFriendsShareClickListener == null) ? (qqFriendsShareClickListener = new QqFriendsShareClickListener()) : qqFriendsShareClickListener).setInvite(invite));
            }
        }
        // Same mask as the read above, so the TextView is written whenever the string was re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeText, inviteInviteCodeGet);
        }
        // When the model is null these locals are null, which removes the click handlers from all
        // four icons.
        if ((dirtyFlags & 0x6L) != 0) {

            this.qqSpaceShareIcon.setOnClickListener(qqSpaceShareListener);
            this.qqFriendsShareIcon.setOnClickListener(qqFriendsShareListener);
            this.wxFriendsShareIcon.setOnClickListener(wxFriendsShareListener);
            this.wxSpaceShareIcon.setOnClickListener(wxSpaceShareListener);
        }
    }

    /**
     * Forwards a tap on its icon to the model's wxFriendsShare. setInvite returns null for a null
     * model, so the binding never installs a listener with no target.
     */
    public static class WxFriendsShareClickListener implements android.view.View.OnClickListener {
        private com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite;

        public WxFriendsShareClickListener setInvite(com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite) {
            this.invite = invite;
            return (invite == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, the listener is attached only after setInvite has received a
            // non-null model.
            this.invite.wxFriendsShare(arg0);
        }
    }

    /**
     * Same pattern as WxFriendsShareClickListener, forwarding taps to wxSpaceShare.
     */
    public static class WxSpaceShareClickListener implements android.view.View.OnClickListener {
        private com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite;

        public WxSpaceShareClickListener setInvite(com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite) {
            this.invite = invite;
            return (invite == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.invite.wxSpaceShare(arg0);
        }
    }

    /**
     * Same pattern, forwarding taps to qqSpaceShare.
     */
    public static class QqSpaceShareClickListener implements android.view.View.OnClickListener {
        private com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite;

        public QqSpaceShareClickListener setInvite(com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite) {
            this.invite = invite;
            return (invite == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.invite.qqSpaceShare(arg0);
        }
    }

    /**
     * Same pattern, forwarding taps to qqFriendsShare.
     */
    public static class QqFriendsShareClickListener implements android.view.View.OnClickListener {
        private com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite;

        public QqFriendsShareClickListener setInvite(com.teldatra.alias1.business.invite.MyInviteCodeViewModel invite) {
            this.invite = invite;
            return (invite == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.invite.qqFriendsShare(arg0);
        }
    }

    @NonNull
    public static ActivityMyInviteCodeBinding inflate(@NonNull
                                                      LayoutInflater inflater, @Nullable
                                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInviteCodeBinding inflate(@NonNull

                                                              LayoutInflater inflater, @Nullable

                                                              ViewGroup root, boolean attachToRoot, @Nullable

                                                              android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding for
        // it, typed as this class.
        return android.databinding.DataBindingUtil.<ActivityMyInviteCodeBinding>inflate(inflater, R.layout.activity_my_invite_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyInviteCodeBinding inflate(@NonNull
                                                      LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInviteCodeBinding inflate(@NonNull
                                                      LayoutInflater inflater, @Nullable
                                                              android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, without going through
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_my_invite_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyInviteCodeBinding bind(@NonNull
                                                   View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityMyInviteCodeBinding bind(@NonNull
                                                   View view, @Nullable
                                                           android.databinding.DataBindingComponent bindingComponent) {

        // The root must carry this layout tag. Any other view throws instead of being cast into
        // the wrong fields.
        if (!"layout/activity_my_invite_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyInviteCodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invite.inviteCode
        flag 1 (0x2L): invite
        flag 2 (0x4L): null
    flag mapping end*/

}
