/*
 * Binds the activity_game layout, a CoordinatorLayout root with 33 identified child views, to
 * public fields and keeps a GameViewModel. bind checks the root tag, and the constructor casts
 * each entry of a 34-slot array from mapBindings into its field. The slot numbers come from the
 * table in the static block. The view model is only stored: setViewModel does not mark anything
 * dirty, and executeBindings only clears dirtyFlags, so callers drive these views through the
 * exposed fields.
 */
package com.teldatra.alias1.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.teldatra.alias1.R;
import com.teldatra.alias1.business.game.GameViewModel;
import com.teldatra.alias1.widget.DanmuBase.DanmakuChannel;
import com.teldatra.alias1.widget.LoadingTextView;

public class ActivityGameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds 33 entries for slots 1 through 33, and slot 0 is the root. The slot for each id here
     * must match the index the constructor casts for that field. For example, R.id.catch_btn maps
     * to 33, which becomes catchBtn as a Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout besideLl;
    @NonNull
    public final Button catchBtn;
    /**
     * Comes from slot 0 and is the root of the layout; it is the only view here that has no entry
     * in sViewsWithIds.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView countTime;
    @NonNull
    public final RecyclerView bottomRv;
    @NonNull
    public final ImageView dollCatchInfo;
    @NonNull
    public final ImageView dollInfo;
    @NonNull
    public final Button downBtn;
    @NonNull
    public final RelativeLayout gameBottomNormalState;
    @NonNull
    public final LinearLayout gameBottomPlayState;
    @NonNull
    public final DanmakuChannel gameCatchDollDisplay;
    @NonNull
    public final ImageView gameCircusee1;
    @NonNull
    public final ImageView gameCircusee2;
    @NonNull
    public final ImageView gameCircusee3;
    @NonNull
    public final CheckBox gameTxChk;
    @NonNull
    public final TextView gameTxMyMoney;
    @NonNull
    public final TextView gameTxPrice;
    @NonNull
    public final RecyclerView gameUserRv;
    @NonNull
    public final ImageView goRechargeTv;
    @NonNull
    public final LinearLayout homeTopBar;
    @NonNull
    public final Button leftBtn;
    @NonNull
    public final TextView personNumber;
    @NonNull
    public final ImageView playingUserAvatar;
    @NonNull
    public final TextView playingUserName;
    @NonNull
    public final TextView playingUserState;
    @NonNull
    public final LoadingTextView realplayLoading;
    @NonNull
    public final Button rightBtn;
    @NonNull
    public final ImageView sendDanmakuIv;
    @NonNull
    public final Button bottomBtn;
    @NonNull
    public final ImageView topBarBack;
    @NonNull
    public final ImageView topBarHelp;
    @NonNull
    public final Button upBtn;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    public final TXCloudVideoView videoViewBeside;
    @Nullable
    private GameViewModel viewModel;
    /**
     * Starts at -1 and is reset to 2 by invalidateAll in the constructor; all reads and writes use
     * synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ActivityGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 34 is one more than the highest slot, 33; any view added to the table needs
        // this number raised to match.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        // Fields are assigned in declaration order, not slot order. To find a field's slot, look
        // up its index in the static table, such as besideLl at slot 1 and videoViewBeside at slot
        // 2.
        this.besideLl = (LinearLayout) bindings[1];
        this.catchBtn = (Button) bindings[33];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, before setRootTag records this
        // binding there.
        this.coordinatorLayout.setTag(null);
        this.countTime = (TextView) bindings[32];
        this.bottomRv = (RecyclerView) bindings[20];
        this.dollCatchInfo = (ImageView) bindings[17];
        this.dollInfo = (ImageView) bindings[16];
        this.downBtn = (Button) bindings[31];
        this.gameBottomNormalState = (RelativeLayout) bindings[21];
        this.gameBottomPlayState = (LinearLayout) bindings[27];
        // Casts a slot to the project's own DanmakuChannel and LoadingTextView types, so those ids
        // must be those widget classes in the layout.
        this.gameCatchDollDisplay = (DanmakuChannel) bindings[15];
        this.gameCircusee1 = (ImageView) bindings[11];
        this.gameCircusee2 = (ImageView) bindings[12];
        this.gameCircusee3 = (ImageView) bindings[13];
        this.gameTxChk = (CheckBox) bindings[19];
        this.gameTxMyMoney = (TextView) bindings[23];
        this.gameTxPrice = (TextView) bindings[22];
        this.gameUserRv = (RecyclerView) bindings[18];
        this.goRechargeTv = (ImageView) bindings[25];
        this.homeTopBar = (LinearLayout) bindings[5];
        this.leftBtn = (Button) bindings[29];
        this.personNumber = (TextView) bindings[10];
        this.playingUserAvatar = (ImageView) bindings[7];
        this.playingUserName = (TextView) bindings[8];
        this.playingUserState = (TextView) bindings[9];
        this.realplayLoading = (LoadingTextView) bindings[4];
        this.rightBtn = (Button) bindings[30];
        this.sendDanmakuIv = (ImageView) bindings[24];
        this.bottomBtn = (Button) bindings[26];
        this.topBarBack = (ImageView) bindings[14];
        this.topBarHelp = (ImageView) bindings[6];
        this.upBtn = (Button) bindings[28];
        // Slots 3 and 2 hold the main and side video views, typed as TXCloudVideoView from the
        // imported library.
        this.videoView = (TXCloudVideoView) bindings[3];
        this.videoViewBeside = (TXCloudVideoView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets flag 2 under the lock, then asks the library to run executeBindings later rather than
     * running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Returns true from construction until a rebind has run, whatever the view model holds.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable id accepted, cast to GameViewModel. Every other id leaves the
        // binding unchanged and returns false.
        if (8 == variableId) {
            this.setViewModel((GameViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Holds the reference only; the game views are not refreshed from it by this class.
     */
    public void setViewModel(@Nullable GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public GameViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * With 0 observed fields passed to the superclass, no change notification ever arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed inside the lock so that a concurrent invalidateAll is
            // not lost mid-update. The copy is not used afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil resolves the binding from the layout id and can attach the view to root when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so layout parameters from a parent are not applied, and then goes
     * through the tag check in bind.
     */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_game, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the exact tag "layout/activity_game_0"; any other tag, including null, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGameBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 33 with no gaps, so each slot in the array receives one view
        // from this table.
        sViewsWithIds.put(R.id.beside_ll, 1);
        sViewsWithIds.put(R.id.video_view_beside, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.realplay_loading, 4);
        sViewsWithIds.put(R.id.home_top_bar, 5);
        sViewsWithIds.put(R.id.top_bar_help, 6);
        sViewsWithIds.put(R.id.playing_user_avatar, 7);
        sViewsWithIds.put(R.id.playing_user_name, 8);
        sViewsWithIds.put(R.id.playing_user_state, 9);
        sViewsWithIds.put(R.id.person_number, 10);
        sViewsWithIds.put(R.id.game_circusee1, 11);
        sViewsWithIds.put(R.id.game_circusee2, 12);
        sViewsWithIds.put(R.id.game_circusee3, 13);
        sViewsWithIds.put(R.id.top_bar_back, 14);
        sViewsWithIds.put(R.id.game_catch_doll_display, 15);
        sViewsWithIds.put(R.id.doll_info, 16);
        sViewsWithIds.put(R.id.doll_catch_info, 17);
        sViewsWithIds.put(R.id.game_user_rv, 18);
        sViewsWithIds.put(R.id.game_tx_chk, 19);
        sViewsWithIds.put(R.id.bottom_rv, 20);
        sViewsWithIds.put(R.id.game_bottom_normal_state, 21);
        sViewsWithIds.put(R.id.game_tx_price, 22);
        sViewsWithIds.put(R.id.game_tx_my_money, 23);
        sViewsWithIds.put(R.id.send_danmaku_iv, 24);
        sViewsWithIds.put(R.id.go_recharge_tv, 25);
        sViewsWithIds.put(R.id.bottom_btn, 26);
        sViewsWithIds.put(R.id.game_bottom_play_state, 27);
        sViewsWithIds.put(R.id.up_btn, 28);
        sViewsWithIds.put(R.id.left_btn, 29);
        sViewsWithIds.put(R.id.right_btn, 30);
        sViewsWithIds.put(R.id.down_btn, 31);
        sViewsWithIds.put(R.id.count_time, 32);
        // The last entry, 33, sets the minimum array size of 34 used in the constructor.
        sViewsWithIds.put(R.id.catch_btn, 33);
    }
}
