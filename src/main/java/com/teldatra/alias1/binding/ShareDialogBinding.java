/*
 * Connects the dialog_share layout to a ShareDialog presenter by routing clicks on five views to
 * presenter methods. The static inflate and bind factories produce an instance, and the
 * constructor finds the views and marks everything dirty. setPresenter then flags a change and
 * asks for a rebind. executeBindings reads the dirty bits, builds or reuses one cached listener
 * per view tied to the current presenter, and installs them; with no presenter every listener is
 * cleared. The dirty bits are read and written under the instance lock, so setters and the rebind
 * pass can run on different threads.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.dialog.ShareDialog;

public class ShareDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array; shareTypeLayout is found by its id and lands
     * in slot 6, while the other slots are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shareTypeLayout, 6);
    }

    /**
     * Bit 0x1 records a presenter change and bit 0x2 a full invalidation; starting at -1 sets
     * every bit, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    private ShareDialog presenter;

    /**
     * Listener instances are kept across rebinds and only have their presenter replaced, so
     * repeated rebinds allocate nothing new once all five exist.
     */
    private ShareTitleListener titleListenerCache;
    private ShareWechatListener wechatListenerCache;

    private ShareImageListener imageListenerCache;

    private ShareSubtitleListener subtitleListenerCache;

    private ShareQqListener qqListenerCache;

    private final LinearLayout rootLayout;

    public final ImageView shareImage;

    public final TextView wechatText;

    public final TextView qqText;

    public final TextView titleText;

    public final LinearLayout shareTypeLayout;

    public final TextView subtitleText;
    public ShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Seven slots, 0 through 6: slot 0 is the root, 1 to 5 are the clickable views and 6 is
        // the id-mapped layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7,sIncludes, sViewsWithIds);

        this.shareImage = (ImageView) bindings[1];
        // Clearing the tag after lookup removes the binding marker the layout put on the view;
        // shareTypeLayout keeps its tag because it was found by id instead.
        this.shareImage.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.wechatText = (TextView) bindings[4];
        this.wechatText.setTag(null);
        this.qqText = (TextView) bindings[5];
        this.qqText.setTag(null);
        this.shareTypeLayout = (LinearLayout) bindings[6];

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);

        // Stores this binding on the root view so the data binding library can return it for that
        // view later.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first executeBindings, so listeners are installed (or
        // cleared) even if setPresenter is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 bit is overwritten; nothing is lost
                // because 0x2 falls inside the same 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a presenter change or an invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and its value must be a ShareDialog or null or the cast
        // throws ClassCastException; any other id returns false so the caller knows it was not
        // handled.
        if (4 == variableId) {
            setPresenter((ShareDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ShareDialog Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // OR keeps an earlier invalidation bit; afterwards the same id 4 is announced to
            // property listeners and a rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ShareDialog getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields with super, so no field change ever
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a presenter set while this pass runs sets a fresh bit
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ShareDialog presenterComputed2 = presenter;
        ShareImageListener presenterOnClickBackAndroidViewViewOnClickListenerComputed0 = null;
        ShareWechatListener presenterOnClickShareWechatAndroidViewViewOnClickListenerComputed1 = null;
        ShareTitleListener presenterOnClickShareTitleAndroidViewViewOnClickListenerComputed3 = null;
        ShareSubtitleListener presenterOnClickShareSubtitleAndroidViewViewOnClickListenerComputed4 = null;
        ShareQqListener presenterOnClickShareQQAndroidViewViewOnClickListenerComputed5 = null;


        // Mask 0x3 covers both bits, e.g. 0x2 after invalidateAll or 0x1 after setPresenter both
        // pass, while flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter every local listener stays null and the block below removes
            // all five click listeners.
            if (presenterComputed2 != null) {
                // read presenter::onClickShareTitle
                if (titleListenerCache == null) {
                    titleListenerCache = new ShareTitleListener();
                }
                presenterOnClickShareTitleAndroidViewViewOnClickListenerComputed3 = titleListenerCache.withPresenter(presenterComputed2);
                // read presenter::onClickShareWechat
                if (wechatListenerCache == null) {
                    wechatListenerCache = new ShareWechatListener();
                }
                presenterOnClickShareWechatAndroidViewViewOnClickListenerComputed1 = wechatListenerCache.withPresenter(presenterComputed2);
                // read presenter::onClickBack
                if (imageListenerCache == null) {
                    imageListenerCache = new ShareImageListener();
                }
                presenterOnClickBackAndroidViewViewOnClickListenerComputed0 = imageListenerCache.withPresenter(presenterComputed2);
                // read presenter::onClickShareSubtitle
                if (subtitleListenerCache == null) {
                    subtitleListenerCache = new ShareSubtitleListener();
                }
                presenterOnClickShareSubtitleAndroidViewViewOnClickListenerComputed4 = subtitleListenerCache.withPresenter(presenterComputed2);
                // read presenter::onClickShareQQ
                if (qqListenerCache == null) {
                    qqListenerCache = new ShareQqListener();
                }
                presenterOnClickShareQQAndroidViewViewOnClickListenerComputed5 = qqListenerCache.withPresenter(presenterComputed2);
            }
        }
        // The assignments sit under the same mask as the computation, so views are only touched
        // when something changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // shareImage calls close, wechatText wxFriendsShare, qqText qqFriendsShare, titleText
            // wxSpaceShare and subtitleText qqSpaceShare on the presenter.
            this.shareImage.setOnClickListener(presenterOnClickBackAndroidViewViewOnClickListenerComputed0);
            this.wechatText.setOnClickListener(presenterOnClickShareWechatAndroidViewViewOnClickListenerComputed1);
            this.qqText.setOnClickListener(presenterOnClickShareQQAndroidViewViewOnClickListenerComputed5);
            this.titleText.setOnClickListener(presenterOnClickShareTitleAndroidViewViewOnClickListenerComputed3);
            this.subtitleText.setOnClickListener(presenterOnClickShareSubtitleAndroidViewViewOnClickListenerComputed4);
        }
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets the library create the binding and attach the
        // view to root when attachToRoot is true.
        return (ShareDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then passes the view
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_share, null, false), bindingComponent);
    }
    @NonNull
    public static ShareDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root inflated from dialog_share carries this tag; any other view, including one with
        // a null tag, is rejected with a RuntimeException showing the tag it had.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareDialogBinding(bindingComponent, view);
    }
    /**
     * Each nested listener holds one presenter and forwards its click to a single presenter
     * method, passing the clicked view.
     */
    public static class ShareImageListener implements View.OnClickListener{
        private ShareDialog value;
        public ShareImageListener withPresenter(ShareDialog value) {
            this.value = value;
            // Returning null for a null presenter makes setOnClickListener clear the view's
            // listener instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Assumes value is non-null; executeBindings only installs this listener after
            // withPresenter stored a non-null presenter.
            this.value.close(arg0);
        }
    }
    public static class ShareQqListener implements View.OnClickListener{
        private ShareDialog value;
        public ShareQqListener withPresenter(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.qqFriendsShare(arg0);
        }
    }
    public static class ShareSubtitleListener implements View.OnClickListener{
        private ShareDialog value;
        public ShareSubtitleListener withPresenter(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.qqSpaceShare(arg0);
        }
    }
    public static class ShareTitleListener implements View.OnClickListener{
        private ShareDialog value;
        public ShareTitleListener withPresenter(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.wxSpaceShare(arg0);
        }
    }
    public static class ShareWechatListener implements View.OnClickListener{
        private ShareDialog value;
        public ShareWechatListener withPresenter(ShareDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.wxFriendsShare(arg0);
        }
    }
}
