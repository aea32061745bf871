/*
 * Binds the profile screen to a MineViewModel by putting click handlers on its avatar, its
 * nickname, balance and level texts, and eight entry rows; it shows no data itself. Setting the
 * model marks bit 0 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and, for a non-null model, points one cached listener per action at it and installs
 * those listeners. Each listener passes its click to one model method, along with the clicked
 * view. The static inflate and bind methods reach the constructor only for a root view tagged for
 * this layout.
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
import com.teldatra.alias1.business.mine.MineViewModel;

public class MineFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Only the VIP image and VIP text are found by id, into slots 13 and 14; slots 0 to 12 come
     * from binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView levelText;
    @NonNull
    private final LinearLayout orderLayout;
    @NonNull
    private final LinearLayout walletLayout;
    @NonNull
    private final LinearLayout couponLayout;
    @NonNull
    private final LinearLayout settingsLayout;
    @NonNull
    public final ImageView vipImage;
    @NonNull
    public final TextView vipText;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final LinearLayout favoriteLayout;
    @NonNull
    private final LinearLayout footprintLayout;
    @NonNull
    private final LinearLayout messageLayout;
    @NonNull
    private final LinearLayout profileLayout;
    /**
     * The only variable, accepted through setVariable as id 8; every click listener below forwards
     * to it.
     */
    @Nullable
    private MineViewModel viewModel;
    // Listeners are created once and reused on every rebind
    private FootprintClickListener footprintClickListener;
    private WalletClickListener walletClickListener;
    private CouponClickListener couponClickListener;
    private FavoritesClickListener favoritesClickListener;
    private AvatarClickListener avatarClickListener;
    private OrderClickListener orderClickListener;
    private ProfileClickListener profileClickListener;
    private MessageClickListener messageClickListener;
    private SettingsClickListener settingsClickListener;
    private UserInfoClickListener userInfoClickListener;
    /**
     * Bit 0 marks a new view model and bit 1 a full refresh; executeBindings acts when either bit
     * is set.
     */
    private long dirtyFlags=-1L;
    static {
        sViewsWithIds.put(R.id.is_vip,13);
        sViewsWithIds.put(R.id.vip_text,14);
    }
    public MineFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills 15 slots. Each cast below relies on its slot holding the view type the layout puts
        // there, so a layout change must keep the indexes in step.
        final Object[] os=mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.rootLayout=(LinearLayout)os[0];
        this.rootLayout.setTag(null);
        this.avatarImage=(ImageView)os[1];
        this.avatarImage.setTag(null);
        this.orderLayout=(LinearLayout)os[10];
        this.orderLayout.setTag(null);
        this.walletLayout=(LinearLayout)os[11];
        this.walletLayout.setTag(null);
        this.couponLayout=(LinearLayout)os[12];
        this.couponLayout.setTag(null);
        this.settingsLayout=(LinearLayout)os[2];
        this.settingsLayout.setTag(null);
        this.nicknameText=(TextView)os[5];
        this.nicknameText.setTag(null);
        this.favoriteLayout=(LinearLayout)os[6];
        this.favoriteLayout.setTag(null);
        this.footprintLayout=(LinearLayout)os[7];
        this.footprintLayout.setTag(null);
        this.messageLayout=(LinearLayout)os[8];
        this.messageLayout.setTag(null);
        this.profileLayout=(LinearLayout)os[9];
        this.profileLayout.setTag(null);
        this.balanceText=(TextView)os[3];
        this.balanceText.setTag(null);
        this.vipImage=(ImageView)os[13];
        this.levelText=(TextView)os[4];
        this.levelText.setTag(null);
        this.vipText=(TextView)os[14];
        setRootTag(view);
        // Schedules a first pass; if no model is set by then, that pass installs null listeners on
        // all twelve handled views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any other id returns false and leaves the model unchanged.
            if (8 == variableId) {
                setViewModel((MineViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers learn that property 8 changed, and then the rebind that installs the listeners
        // is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags=0;
        synchronized(this) {
            dirtyFlags=this.dirtyFlags;
            // Reading and zeroing happen together under the lock, so a setViewModel call that
            // lands mid-pass sets bit 0 again and causes one more pass.
            this.dirtyFlags=0;
        }
        com.teldatra.alias1.binding.MineFragmentBinding.FootprintClickListener footprintListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.WalletClickListener walletListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.CouponClickListener couponListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.FavoritesClickListener favoritesListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.AvatarClickListener avatarListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.OrderClickListener orderListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.ProfileClickListener profileListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.MessageClickListener messageListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.SettingsClickListener settingsListener=null;
        com.teldatra.alias1.binding.MineFragmentBinding.UserInfoClickListener userInfoListener=null;
        MineViewModel viewModel=this.viewModel;
        // Example: on a fresh binding, setViewModel makes the flags 2 | 1 = 3, and 3 & 3 is
        // non-zero. Each listener is created on first use, pointed at the current model, and
        // returned by its own setViewModel because the model is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local listener stays null, so the block below removes
                // the click handlers from all twelve views.
                if (viewModel != null) {
                        if(this.footprintClickListener==null) this.footprintClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.FootprintClickListener();
                    footprintListener=this.footprintClickListener.setViewModel(viewModel);
                        if(this.walletClickListener==null) this.walletClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.WalletClickListener();
                    walletListener=this.walletClickListener.setViewModel(viewModel);
                        if(this.couponClickListener==null) this.couponClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.CouponClickListener();
                    couponListener=this.couponClickListener.setViewModel(viewModel);
                        if(this.favoritesClickListener==null) this.favoritesClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.FavoritesClickListener();
                    favoritesListener=this.favoritesClickListener.setViewModel(viewModel);
                        if(this.avatarClickListener==null) this.avatarClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.AvatarClickListener();
                    avatarListener=this.avatarClickListener.setViewModel(viewModel);
                        if(this.orderClickListener==null) this.orderClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.OrderClickListener();
                    orderListener=this.orderClickListener.setViewModel(viewModel);
                        if(this.profileClickListener==null) this.profileClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.ProfileClickListener();
                    profileListener=this.profileClickListener.setViewModel(viewModel);
                        if(this.messageClickListener==null) this.messageClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.MessageClickListener();
                    messageListener=this.messageClickListener.setViewModel(viewModel);
                        if(this.settingsClickListener==null) this.settingsClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.SettingsClickListener();
                    settingsListener=this.settingsClickListener.setViewModel(viewModel);
                        if(this.userInfoClickListener==null) this.userInfoClickListener=new com.teldatra.alias1.binding.MineFragmentBinding.UserInfoClickListener();
                    userInfoListener=this.userInfoClickListener.setViewModel(viewModel);
                }
        }
        // Uses the same test as the block above, so listeners are installed exactly on the passes
        // that recomputed them.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.avatarImage.setOnClickListener(avatarListener);
                    this.orderLayout.setOnClickListener(orderListener);
                    this.walletLayout.setOnClickListener(walletListener);
                    this.couponLayout.setOnClickListener(couponListener);
                    this.settingsLayout.setOnClickListener(settingsListener);
                    this.nicknameText.setOnClickListener(userInfoListener);
                    this.favoriteLayout.setOnClickListener(favoritesListener);
                    this.footprintLayout.setOnClickListener(footprintListener);
                    this.messageLayout.setOnClickListener(messageListener);
                    this.profileLayout.setOnClickListener(profileListener);
                    this.balanceText.setOnClickListener(userInfoListener);
                    this.levelText.setOnClickListener(userInfoListener);
        }
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static MineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFragmentBinding(bindingComponent, view);
    }
    /**
     * Each nested listener holds one model and forwards onClick to one of its methods.
     * setViewModel returns the listener, or null for a null model, so the result can go straight
     * into setOnClickListener.
     */
    public static class FootprintClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public FootprintClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The model must be set before a click arrives; executeBindings installs this listener
            // only after giving it a non-null model.
            this.viewModel.openCatchRecordActivity(arg0);
        }
    }
    public static class WalletClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public WalletClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openRechargeActivity(arg0);
        }
    }
    public static class CouponClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public CouponClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openInputInviteActivity(arg0);
        }
    }
    public static class FavoritesClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public FavoritesClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openMyDollActivity(arg0);
        }
    }
    /**
     * Sends avatar clicks to openUserActivity, the same model method UserInfoClickListener calls.
     */
    public static class AvatarClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public AvatarClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openUserActivity(arg0);
        }
    }
    public static class OrderClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public OrderClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openDeliveryActivity(arg0);
        }
    }
    public static class ProfileClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public ProfileClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openMyInviteActivity(arg0);
        }
    }
    public static class MessageClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public MessageClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openFeedbackActivity(arg0);
        }
    }
    /**
     * Installed on the settings row, which is slot 2 of the mapped views.
     */
    public static class SettingsClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public SettingsClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openSettingActivity(arg0);
        }
    }
    /**
     * One instance serves the nickname, balance and level texts, so a click on any of the three
     * reaches openUserActivity with that text view.
     */
    public static class UserInfoClickListener implements View.OnClickListener{
        private MineViewModel viewModel;
        public UserInfoClickListener setViewModel(MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openUserActivity(arg0);
        }
    }
}
