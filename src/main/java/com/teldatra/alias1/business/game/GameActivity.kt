/*
 * Runs the claw-machine game screen: it plays the machine's main and side camera streams, turns
 * held direction buttons into repeated move commands, and runs a 30-second play countdown. It also
 * shows the balance, price, player and watchers, and feeds bullet comments into an on-screen
 * channel. Setup runs from initStatusBar: the binding and views come first, then the entity from
 * the intent, the camera URLs and the socket connection. The view model calls back into
 * enterRoomSuccess, startSuccess, getUserMsgSuccess and setWatch. A single play listener serves
 * both live players. onResume starts any player not yet playing, or resumes one that onStop
 * paused. onDestroy releases players, timers, music and the socket, and tells RoomService to leave
 * the room.
 */
package com.teldatra.alias1.business.game

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.DanmuAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.business.help.HelpActivity
import com.teldatra.alias1.business.help.UserLevelDescribeActivity
import com.teldatra.alias1.business.recharge.RechargeActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.enums.UserLevel
import com.teldatra.alias1.binding.ActivityGameBinding
import com.teldatra.alias1.dialog.GameDetailsDialog
import com.teldatra.alias1.dialog.SkuPicDialog
import com.teldatra.alias1.fragment.CatchFragment
import com.teldatra.alias1.fragment.DanmuDialogFragment
import com.teldatra.alias1.fragment.DialogFragmentDataCallback
import com.teldatra.alias1.fragment.NoCatchFragment
import com.teldatra.alias1.service.RoomService
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.RxBus
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.alias1.widget.DanmuBase.DanmakuDispatcher
import com.teldatra.api.bean.CatchDollUserInfoBean
import com.teldatra.api.bean.DetailsEntity
import com.teldatra.api.bean.ListModel
import com.teldatra.api.bean.LoginEntity
import com.teldatra.api.bean.RecentlyRecordEntity
import com.teldatra.api.bean.SkuEntity
import com.teldatra.api.bean.SkuRoomEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.ClipDollService
import com.teldatra.api.service.DollService
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.HashMap
import java.util.Random

/**
 * One activity serves as the touch listener for all four direction buttons, the play listener for
 * both stream players, and the callback that sends bullet comments typed in the dialog fragment.
 */
class GameActivity : BaseActivity<GameActivity, GameViewModel>(), View.OnTouchListener, ITXLivePlayListener, DialogFragmentDataCallback {

    /**
     * Holds one repeating move timer per direction action key. A new ACTION_DOWN puts its timer
     * under the same key, so ACTION_UP cancels the timer stored last.
     */
    private val mTimerMap = HashMap<String, CountDownTimer>()
    /**
     * Set by the camera switch. It chooses which direction mapping upTouch uses, because the side
     * camera sees the machine turned a quarter turn.
     */
    private var isFront: Boolean = true
    /**
     * Public so code outside this class can set it. The start button only reads it, and refuses to
     * start while it is false.
     */
    var isSocketConnect: Boolean = false
    /**
     * Milliseconds that must pass between two accepted start presses. For example, presses at t=0
     * and t=800 count as one, while a press at t=1200 is accepted.
     */
    val MIN_CLICK_DELAY_TIME = 1000
    private var showDanmaku = false
    private var mLivePlayerBeside: TXLivePlayer? = null
    private var mPlayUrlBeside: String? = null
    private var mMyMoney: String? = null
    private var mPrice: String? = null
    /**
     * mVideoPlay is true only after startPlay returned 0. mVideoPause is true after onStop paused
     * the player. onResume uses both to choose between starting again and resuming.
     */
    private var mVideoPlay: Boolean = false
    private var mVideoPause: Boolean = false
    private var mVideoPlayBeside: Boolean = false
    private var mVideoPauseBeside: Boolean = false
    /**
     * Category id of the entity. The value 1 makes the start button check the user level stored in
     * preferences before starting.
     */
    private var skuTypeId: Int = 0
    private var lastClickTime: Long = 0
    var success_counter: Int = 0
    /**
     * 弹幕信道分发器
     */
    lateinit var danmakuActionManager: DanmakuDispatcher

    /**
     * 键盘是否显示
     */
    private var mIsKeyboardActive: Boolean = false

    /**
     * 键盘高度
     */
    private var mKeyboardHeight: Int = 0

    /**
     * Keyboard detection on every layout pass: it compares the visible window bottom with the
     * display height. With a 1920 px display and r.bottom at 1100, the gap is 820, which is more
     * than 1920/5 = 384, so the keyboard counts as shown. When the keyboard is hidden, the
     * bullet-comment dialog is dismissed if it is showing.
     */
    internal var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        internal var screenHeight = 0
        override fun onGlobalLayout() {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            // This local shadows the field of the same name. displayHeight reads the field and
            // fills it once, so the display height is queried only on the first layout pass.
            val screenHeight = displayHeight()
            val keyboardHeight = screenHeight - r.bottom
            // Math.abs also treats a negative gap of more than a fifth of the screen as an open
            // keyboard.
            mIsKeyboardActive = Math.abs(keyboardHeight) > screenHeight / 5
            if (mIsKeyboardActive) {
                mKeyboardHeight = keyboardHeight
            } else {
                if (DanmuDialogFragment.getInstance() != null && DanmuDialogFragment.getInstance().dialog != null && DanmuDialogFragment.getInstance().dialog.isShowing) {
                    DanmuDialogFragment.getInstance().dismissAllowingStateLoss()
                }
            }
        }

        private fun displayHeight(): Int {
            if (screenHeight > 0) {
                return screenHeight
            }
            screenHeight = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height
            return screenHeight
        }
    }
    var catchFragment: CatchFragment = CatchFragment.newInstance()
    var noCatchFragment: NoCatchFragment = NoCatchFragment.newInstance()
    // message sent to mHandler when the app goes to the background
    private val isBackGround = 273
    private val mUrlMap = HashMap<String, String>()

    var adapter: DanmuAdapter? = null
    private var isPlaying: Boolean = false

    /**
     * mHandler lives in the companion, so every instance of this activity shares one handler.
     * initData replaces it, and onDestroy clears its pending messages.
     */
    companion object {
        private val CACHE_STRATEGY_FAST = 1
        private val CACHE_STRATEGY_SMOOTH = 2
        private val CACHE_STRATEGY_AUTO = 3
        private val CACHE_TIME_FAST = 1.0f
        private val CACHE_TIME_SMOOTH = 5.0f
        private val TAG = "GameTXActivity"
        var mHandler: Handler? = null
    }

    /**
     * True while someone else is playing, as set by changeStartBtn. While it is true, start
     * presses do nothing.
     */
    private var buttonState: Boolean = false
    private var mCountDownTimer: CountDownTimer? = null
    private var currentTime: Long = 0
    private var mLivePlayer: TXLivePlayer? = null
    private var mPlayConfig: TXLivePlayConfig? = null
    /**
     * Strategy last applied by setCacheStrategy. 0 matches none of the three strategies, so the
     * next call always applies its settings.
     */
    private var mCacheStrategy: Int = 0//播放器缓存策略
    private var mPlayUrl: String? = null
    private lateinit var mEntity: SkuEntity
    private var roomEntity: SkuRoomEntity? = null
    private var mDialog: AlertDialog? = null
    private var mMediaPlayer: MediaPlayer? = null
    lateinit var subscribe: Disposable

    lateinit var binding: ActivityGameBinding

    /**
     * Sends the typed text for this machine's id to the server. The result and any error are both
     * discarded, so nothing tells the user whether the send failed.
     */
    override fun addDanmakuToView(content: String?) {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(ClipDollService::class.java).sendDanmaku(goodsId, content)).subscribe(Consumer<Any> { }, Consumer<Throwable> { })
    }

    /**
     * Both live players register this listener, so events from the side stream land here as well.
     * Reactions happen only while the main video view is visible.
     */
    override fun onPlayEvent(code: Int, param: Bundle?) {
        Log.e(TAG, "code:$code----msg:${param?.getString(TXLiveConstants.EVT_MSG)}")
        if (null == binding.videoView) {
            return
        }
        if (binding.videoView.getVisibility() == View.VISIBLE) {
            if (code == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                // Loading starts the text at 20%. The first decoded I-frame then hides the loading
                // text.
                updateLoadingProgress(20)
            } else if (code == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                ToastUtils.showShort("网络连接断开,请检查您的网络配置")
            } else if (code == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                binding.loadingText.setVisibility(View.GONE)
            }
        }
    }

    /**
     * The view tag records the progress value that was shown last. After 500 ms the text is bumped
     * by a random 0 to 19 points, but only if no newer progress has replaced the tag. For example,
     * 20 becomes a value from 20% to 39%. Nothing is posted if the handler has not been created
     * yet.
     */
    private fun updateLoadingProgress(progress: Int) {
        binding.loadingText.tag = progress
        binding.loadingText.text = progress.toString() + "%"
        if (mHandler != null) {
            mHandler!!.postDelayed({
                if (binding.loadingText != null) {
                    val tag = binding.loadingText.tag
                    if (tag as Int == progress) {
                        val random = Random()
                        binding.loadingText.text = (progress + random.nextInt(20)).toString() + "%"
                    }
                }
            }, 500)
        }
    }

    override fun onNetStatus(status: Bundle?) {

    }

    override fun initViewModel() {
        viewModel = GameViewModel(this)
    }

    override fun initOnCreateView() {
    }

    /**
     * The content view and binding are created here, not in initOnCreateView. initView and
     * initData then run in that order, because initData uses danmakuActionManager and the bindings
     * that initView sets up.
     */
    override fun initStatusBar() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game)
        binding.viewModel = viewModel
        initView()
        initData()
    }

    /**
     * The first resume starts both streams. Later resumes retry any stream whose start failed, and
     * resume those that onStop paused. User info is fetched on every resume, so the balance shows
     * spending made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserMessage()
        if (!mVideoPlay) {
            startPlayRtmp()
        }
        if (!mVideoPlayBeside) {
            startPlayRtmpBeside()
        }
        //恢复直播
        if (mVideoPlay && mVideoPause) {
            mLivePlayer?.resume()
            mVideoPause = false
        }
        if (mVideoPlayBeside && mVideoPauseBeside) {
            mLivePlayerBeside?.resume()
            mVideoPauseBeside = false
        }
    }

    /**
     * Plays the side-camera stream with auto-adjusted cache between the fast and smooth times. It
     * returns false and leaves mVideoPlayBeside unchanged when the URL is empty or the view model
     * rejects it. A failed startPlay sets the flag to false, so the next onResume tries again. An
     * error toast appears only while the side layout is visible.
     */
    private fun startPlayRtmpBeside(): Boolean {
        if (TextUtils.isEmpty(mPlayUrlBeside)) {
            if (binding.besideLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort("无法获取摄像头信息, 请重试...")
            }
            return false
        }
        // Any earlier player stops and clears its last frame before a new one takes its place, so
        // two players never draw into the same view.
        mLivePlayerBeside?.stopPlay(true)
        mLivePlayerBeside = TXLivePlayer(this)
        val playConfig = TXLivePlayConfig()
        playConfig.setAutoAdjustCacheTime(true)
        playConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH)
        playConfig.setMinAutoAdjustCacheTime(CACHE_TIME_FAST)
        mLivePlayerBeside!!.setConfig(playConfig)
        val bTXPlayType = viewModel.checkPlayUrl(mPlayUrlBeside)
        if (!bTXPlayType) {
            return false
        }
        binding.videoViewBeside.disableLog(true)
        mLivePlayerBeside!!.setPlayListener(this)
        mLivePlayerBeside!!.setRenderMode(0)
        // 这里的 playconfig 就是上面提到的 TXLivePlayConfig 对象
        mLivePlayerBeside!!.setConfig(playConfig)
        mLivePlayerBeside!!.setAutoPlay(true)
        mLivePlayerBeside!!.setPlayerView(binding.videoViewBeside)
        // The 5 passed here is the play type handed to TXLivePlayer. Only a return value of 0
        // counts as success.
        val result = mLivePlayerBeside!!.startPlay(mPlayUrlBeside, 5)
        if (result != 0) {
            if (binding.besideLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort("播放失败")
            }
            mVideoPlayBeside = false
            return false
        }
        mVideoPlayBeside = true
        return true
    }


    /**
     * Plays the main-camera stream the same way as the side stream, but its cache settings pass
     * through setCacheStrategy and mPlayConfig, so mLivePlayer must already exist when that is
     * called.
     */
    private fun startPlayRtmp(): Boolean {
        if (TextUtils.isEmpty(mPlayUrl)) {
            if (binding.videoView.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort("无法获取摄像头信息, 请重试...")
            }
            return false
        }
        mLivePlayer?.stopPlay(true)
        mLivePlayer = TXLivePlayer(this)
        // mPlayConfig must exist before setCacheStrategy, which writes to it and applies it to
        // mLivePlayer. A new config has no strategy yet.
        mPlayConfig = TXLivePlayConfig()
        // Without this reset, a strategy left over from an earlier player would equal
        // CACHE_STRATEGY_AUTO. The early return would then leave the new config without cache
        // settings.
        mCacheStrategy = 0
        setCacheStrategy(CACHE_STRATEGY_AUTO)
        val bTXPlayType = viewModel.checkPlayUrl(mPlayUrl)
        if (!bTXPlayType) {
            return false
        }
        binding.videoView.disableLog(true)
        mLivePlayer!!.setPlayListener(this)
        mLivePlayer!!.setRenderMode(0)
        // 这里的 playconfig 就是上面提到的 TXLivePlayConfig 对象
        mLivePlayer!!.setConfig(mPlayConfig)
        mLivePlayer!!.setAutoPlay(true)
        mLivePlayer!!.setPlayerView(binding.videoView)
        val result = mLivePlayer!!.startPlay(mPlayUrl, 5)
        if (result != 0) {
            if (binding.videoView.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort("播放失败")
            }
            mVideoPlay = false
            return false
        }
        mVideoPlay = true
        return true
    }

    //设置播放器缓存策略
    fun setCacheStrategy(cacheStrategy: Int) {
        if (mCacheStrategy == cacheStrategy) {
            return
        }

        mCacheStrategy = cacheStrategy

        if (cacheStrategy == CACHE_STRATEGY_FAST) {
            // 极速模式
            mPlayConfig?.setAutoAdjustCacheTime(true)
            mPlayConfig?.setMaxAutoAdjustCacheTime(CACHE_TIME_FAST)
            mPlayConfig?.setMinAutoAdjustCacheTime(CACHE_TIME_FAST)
            mLivePlayer!!.setConfig(mPlayConfig)
        } else if (cacheStrategy == CACHE_STRATEGY_SMOOTH) {
            // 流畅模式
            mPlayConfig?.setAutoAdjustCacheTime(false)
            // Smooth mode turns off auto adjustment and holds a fixed 5-second cache. Fast mode
            // pins both bounds to 1 second, and auto lets the cache move between 1 and 5 seconds.
            mPlayConfig?.setCacheTime(CACHE_TIME_SMOOTH)
            mLivePlayer!!.setConfig(mPlayConfig)
        } else if (cacheStrategy == CACHE_STRATEGY_AUTO) {
            // 自动模式
            mPlayConfig?.setAutoAdjustCacheTime(true)
            mPlayConfig?.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH)
            mPlayConfig?.setMinAutoAdjustCacheTime(CACHE_TIME_FAST)
            mLivePlayer!!.setConfig(mPlayConfig)
        }
    }

    private fun initView() {
        // Shows the normal start image and clears buttonState, so the start button is usable until
        // enterRoomSuccess reports a current player.
        changeStartBtn(false)
        danmakuActionManager = DanmakuDispatcher()
        // The channel and the dispatcher are wired both ways: the channel gets the dispatcher as
        // its action, and the dispatcher gets the channel to fill.
        binding.danmakuChannel.setDanAction(danmakuActionManager)
        danmakuActionManager.addChannel(binding.danmakuChannel)

        binding.upBtn.setOnTouchListener(this)
        binding.downBtn.setOnTouchListener(this)
        binding.leftBtn.setOnTouchListener(this)
        binding.rightBtn.setOnTouchListener(this)
        binding.backBtn.setOnClickListener { finish() }
        // Both buttons open the same detail screen with the room's recent records, or an empty
        // list before the room has loaded. The last argument, 0 or 1, is the only thing that
        // differs between them.
        binding.detailBtn.setOnClickListener { GameDetailActivity.launcher.startSelf(this, getSkuId().toString(), (roomEntity?.records ?: java.util.ArrayList<RecentlyRecordEntity>()) as java.util.ArrayList<RecentlyRecordEntity>, 0) }
        binding.recordBtn.setOnClickListener { GameDetailActivity.launcher.startSelf(this, getSkuId().toString(), (roomEntity?.records ?: java.util.ArrayList<RecentlyRecordEntity>()) as java.util.ArrayList<RecentlyRecordEntity>, 1) }
        binding.helpBtn.setOnClickListener { startActivity(Intent(this, HelpActivity::class.java)) }
        binding.startBtn.setOnClickListener {
            // A start press goes through four checks in order: not blocked by another player,
            // socket connected, outside the debounce window, and then the member check for
            // category 1.
            if (!buttonState) {
                if (isSocketConnect) {
                    val l = Calendar.getInstance().timeInMillis
                    if (l - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = l
                        if (skuTypeId == 1 && PreferenceUtils.getString(AppConfig.UserKeys.userLevelKey()) == UserLevel.REGISTER_USER.toString()) {
                            ToastUtils.showLong("会员专区,请充值后进入")
                            UserLevelDescribeActivity.launcher.startSelf(this@GameActivity)
                        } else {
                            viewModel.start()
                        }
                    }
                } else {
                    ToastUtils.showLong("房间未连接成功，请重新进入或稍后再试")
                }
            }
        }
        // Catching ends the round by hand. Cancelling the countdown stops its onFinish from
        // calling catchDoll a second time for the same round.
        binding.catchBtn.setOnClickListener {
            viewModel.catchDoll()
            isPlaying = false
            binding.playingLayout.setVisibility(View.GONE)
            binding.startLayout.setVisibility(View.VISIBLE)
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
        }
        binding.rechargeBtn.setOnClickListener { RechargeActivity.launcher.startSelf(this@GameActivity) }
        // This empty listener is replaced at the end of initView by the one that opens the
        // bullet-comment dialog.
        binding.danmakuBtn.setOnClickListener { }
        //弹幕列表
        adapter = DanmuAdapter(this@GameActivity)
        binding.danmuList.layoutManager = LinearLayoutManager(this@GameActivity)
        binding.danmuList.adapter = adapter

        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        binding.danmakuBtn.setOnClickListener { DanmuDialogFragment.getInstance().show(fragmentManager, "danmakuFragment") }
    }

    private fun initData() {
        // Every user-info event posted on the bus is queued into the bullet-comment channel on the
        // UI thread. Errors are swallowed. onDestroy disposes this subscription.
        subscribe = RxBus.getDefault().toObservable(CatchDollUserInfoBean::class.java).subscribe(Consumer<CatchDollUserInfoBean> { entity -> runOnUiThread { danmakuActionManager.enqueue(entity) } }, Consumer<Throwable> { })
        //获取游戏详情
        mEntity = intent.getSerializableExtra(AppConfig.UserKeys.entityKey()) as SkuEntity
        skuTypeId = mEntity.category?.id!!
        // The handler is built on the main thread, so the background notice that onStop posts
        // shows as a toast there.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == isBackGround) {
                    ToastUtils.showShort("娃娃抓抓正在后台运行哦")
                }
            }
        }

        // Music plays only when the stored music preference is true.
        if (PreferenceUtils.getBoolean(AppConfig.UserKeys.musicKey())) {
            startMusic()
        }
        initPlayUrl()
        // The room's info comes once the socket has joined the room (joinRoom → enterRoom).
        viewModel.webSocketConnect()
    }

    private fun startMusic() {
        // The player is created and started off the main thread. onDestroy releases it only if
        // this thread has already assigned it.
        Thread(Runnable {
            // MediaPlayer.create returns null when the resource cannot be prepared. In that case
            // the music is skipped without an error.
            mMediaPlayer = MediaPlayer.create(this@GameActivity, R.raw.game_music)
            if (mMediaPlayer != null) {
                mMediaPlayer!!.setLooping(true)
                mMediaPlayer!!.start()
            }
            // A screen destroyed meanwhile did not see this player, so it is released here.
            if (isDestroyed) mMediaPlayer?.release()
        }).start()
    }

    /**
     * Builds the camera-type to URL map from the machine's camera list. A repeated camera type
     * keeps the last URL. A missing main or side entry leaves that URL null, and the matching
     * start method then shows the camera-info toast.
     */
    private fun initPlayUrl() {
        val list = mEntity.grab_doll_machine?.cameraEntityList
        if (list != null && !list.isEmpty()) {
            for (entity in list) {
                mUrlMap.put(entity.towardTypeEnum, entity.url)
            }
        }
        mPlayUrl = mUrlMap[AppConfig.UserKeys.cameraMain()]
        mPlayUrlBeside = mUrlMap[AppConfig.UserKeys.cameraSide()]
        //切换正副摄像头
        binding.cameraSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.videoView.setVisibility(View.VISIBLE)
                binding.besideLayout.setVisibility(View.GONE)
                isFront = true
            } else {
                binding.videoView.setVisibility(View.GONE)
                binding.besideLayout.setVisibility(View.VISIBLE)
                isFront = false
            }
        }
    }

    /**
     * Both players are paused and marked paused. Then the first process entry matching this
     * package decides whether the app has left the foreground and visible states, and if it has,
     * the background toast message is sent.
     */
    override fun onStop() {
        super.onStop()
        if (mLivePlayer != null) {
            mLivePlayer!!.pause()
            mVideoPause = true
        }
        if (mLivePlayerBeside != null) {
            mLivePlayerBeside!!.pause()
            mVideoPauseBeside = true
        }
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = am.runningAppProcesses
        for (aInfo in info) {
            if (aInfo.processName == packageName)
            //前后台状态
                if (aInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && aInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    if (mHandler != null) {
                        mHandler!!.sendEmptyMessage(isBackGround)
                    }
                    return
                } else {
                    return
                }
        }

    }

    /**
     * Only the four direction buttons are handled here. Returning false leaves the event
     * unconsumed, so the buttons keep their normal touch handling. A null event on those buttons
     * throws at the !!.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        currentTime = System.currentTimeMillis()
        when (v?.id) {
            R.id.up_btn -> upTouch(event!!, AppConfig.UserKeys.actionUp())
            R.id.down_btn -> upTouch(event!!, AppConfig.UserKeys.actionDown())
            R.id.left_btn -> upTouch(event!!, AppConfig.UserKeys.actionLeft())
            R.id.right_btn -> upTouch(event!!, AppConfig.UserKeys.actionRight())
        }
        return false
    }

    /**
     * Holding a button sends a move about every 300 ms for at most 30 seconds, and lifting or
     * cancelling the touch stops it. On the front camera, up sends down, down sends up, and left
     * and right keep their direction. On the side camera, up sends left, down sends right, left
     * sends up and right sends down.
     */
    fun upTouch(motionEvent: MotionEvent, action: String) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {

                val timer = object : CountDownTimer(30 * 1000, 300) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (isFront) {
                            when (action) {
                                AppConfig.UserKeys.actionUp() -> viewModel.down()
                                AppConfig.UserKeys.actionDown() -> viewModel.up()
                                AppConfig.UserKeys.actionLeft() -> viewModel.left()
                                AppConfig.UserKeys.actionRight() -> viewModel.right()
                            }
                        } else {
                            when (action) {
                                AppConfig.UserKeys.actionUp() -> viewModel.left()
                                AppConfig.UserKeys.actionDown() -> viewModel.right()
                                AppConfig.UserKeys.actionLeft() -> viewModel.up()
                                AppConfig.UserKeys.actionRight() -> viewModel.down()
                            }
                        }
                    }

                    override fun onFinish() {
                        mTimerMap[action]?.cancel()
                    }
                }
                mTimerMap.put(action, timer)
                timer.start()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
                mTimerMap[action]?.cancel()
        }
    }

    /**
     * Called when the round has started. The price is subtracted from the shown balance, and both
     * strings must parse as integers. The countdown then runs 30 seconds and updates each second:
     * 29400 ms left shows as "29s". When it ends, catchDoll runs on its own and the start layout
     * comes back.
     */
    fun startSuccess() {
        isPlaying = true
        if (!TextUtils.isEmpty(mMyMoney) && !TextUtils.isEmpty(mPrice)) {
            val i = Integer.parseInt(mMyMoney) - Integer.parseInt(mPrice)
            binding.balanceText.setText("余额:" + i.toString() + "币")
            mMyMoney = "" + i
        }
        binding.startLayout.setVisibility(View.INVISIBLE)
        binding.playingLayout.setVisibility(View.VISIBLE)
        mCountDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countDownText.setText((millisUntilFinished / 1000).toString() + "s")
            }

            override fun onFinish() {
                viewModel.catchDoll()
                binding.playingLayout.setVisibility(View.GONE)
                binding.startLayout.setVisibility(View.VISIBLE)
                isPlaying = false
            }
        }
        mCountDownTimer!!.start()
    }

    /**
     * Stores the room, shows the price through divideByTen, and loads the watcher list. A player
     * with an avatar means someone else is playing. That player's details are shown, and the start
     * button is set to its waiting state. A room GIF opens a picture dialog.
     */
    fun enterRoomSuccess(entity: SkuRoomEntity) {
        roomEntity = entity
        mPrice = MyApplication.getInstance().divideByTen(entity.price.toDouble())
        binding.priceText.text = "耗币:${mPrice}币"
        //获取玩家信息
        if (entity.player != null && entity.player.avatar_picture != null) {
            val url = entity.player.avatar_picture.url
            ImageLoaderUtils.loadRoundImage(this, url, binding.playerAvatar)
            binding.playerName.text = entity.player.nickname
            binding.playerState.text = "游戏中"
            changeStartBtn(true)
        }
        if (entity.gif != null) {
            SkuPicDialog(this, R.style.dialog, entity).show()
        }
        viewModel.getWatchList()
    }

    /**
     * The flag both swaps the start button image and gates its click handler. True means waiting,
     * and false means the button can start a game.
     */
    fun changeStartBtn(buttonState: Boolean) {
        this.buttonState = buttonState
        val startBtn = findViewById<Button>(R.id.start_btn)
        startBtn.setBackgroundResource(if (buttonState) R.mipmap.btn_waiting else R.mipmap.btn_start)
    }

    /**
     * The machine id. The bullet-comment send, endPlay and the room-exit intent in onDestroy all
     * use it.
     */
    val goodsId: Int
        get() = mEntity.grab_doll_machine.id

    fun getSkuId(): Int = mEntity.id

    fun showRechargeView() {
        ToastUtils.showLong("金币不足,请充值")
        RechargeActivity.launcher.startSelf(this)
    }

    /**
     * Posts the end-of-play request for this machine on the IO scheduler. The response is ignored,
     * and no error handler is passed to subscribe.
     */
    fun endPlay() {
        RetrofitFactory.instance.getRetrofit(DollService::class.java)
                .endPlay(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { })
    }

    /**
     * Leaving the room goes through RoomService, with the exit action and the machine id, before
     * players, timers, music, the socket and handler messages are released. subscribe is lateinit,
     * so this expects initData to have run.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscribe.dispose()
        val intent = Intent(this, RoomService::class.java)
        intent.putExtra(AppConfig.UserKeys.entityKey(), AppConfig.UserKeys.exitRoom())
        intent.putExtra(AppConfig.UserKeys.machineIdKey(), goodsId)
        startService(intent)
        if (mLivePlayer != null) {
            mLivePlayer!!.stopPlay(true) // true代表清除最后一帧画面
        }
        if (mLivePlayerBeside != null) {
            mLivePlayerBeside!!.stopPlay(true) // true代表清除最后一帧画面
        }
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }

        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
        }

        if (viewModel.stateMusic != null) {
            viewModel.stateMusic.release()
        }
        if (viewModel.mClient != null) {
            viewModel.mClient?.close()
        }
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
        }
        for ((_, value) in mTimerMap) {
            value.cancel()
        }
    }

    /**
     * The balance is stored as divideByTen text, and startSuccess later subtracts the price from
     * it.
     */
    fun getUserMsgSuccess(entity: LoginEntity) {
        success_counter = entity.user.success_counter
        mMyMoney = MyApplication.getInstance().divideByTen(entity.user.balance.toDouble())
        binding.balanceText.setText("余额:" + mMyMoney + "币")
    }

    /**
     * Needs at least three watchers. With fewer, nothing changes. The shown count is random and
     * separate from the list size: Math.random()*20 truncates to 0 to 19, and adding 3 gives 3 to
     * 22. Each of the first three avatars opens that watcher's details dialog.
     */
    fun setWatch(detailsEntityListModel: ListModel<DetailsEntity>?) {
        if (detailsEntityListModel?.data != null) {
            val detailsEntities = detailsEntityListModel.data
            if (detailsEntities.size >= 3) {
                val num = (Math.random() * 20).toInt() + 3
                binding.watchCountText.setText("" + num + "人围观")
                var url: String? = detailsEntities[0]?.avatar_picture?.url
                ImageLoaderUtils.loadRoundImage(this@GameActivity, url, binding.firstWatcher)
                url = detailsEntities[1]?.avatar_picture?.url
                ImageLoaderUtils.loadRoundImage(this@GameActivity, url, binding.secondWatcher)
                url = detailsEntities[2]?.avatar_picture?.url
                ImageLoaderUtils.loadRoundImage(this@GameActivity, url, binding.thirdWatcher)
                binding.firstWatcher.setOnClickListener { GameDetailsDialog(this@GameActivity, detailsEntities[0]).show() }
                binding.secondWatcher.setOnClickListener { GameDetailsDialog(this@GameActivity, detailsEntities[1]).show() }
                binding.thirdWatcher.setOnClickListener { GameDetailsDialog(this@GameActivity, detailsEntities[2]).show() }
            }
        }
    }
}

// The views this screen uses, under the names ActivityGameBinding gives them.
private val ActivityGameBinding.loadingText get() = realplayLoading
private val ActivityGameBinding.besideLayout get() = besideLl
private val ActivityGameBinding.cameraSwitch get() = gameTxChk
private val ActivityGameBinding.danmakuChannel get() = gameCatchDollDisplay
private val ActivityGameBinding.backBtn get() = topBarBack
private val ActivityGameBinding.helpBtn get() = topBarHelp
private val ActivityGameBinding.detailBtn get() = dollInfo
private val ActivityGameBinding.recordBtn get() = dollCatchInfo
/**
 * These two views are found by id on every access, not read from a binding field, so each use
 * searches the view tree again.
 */
private val ActivityGameBinding.startBtn get() = root.findViewById<Button>(R.id.start_btn)
private val ActivityGameBinding.rechargeBtn get() = goRechargeTv
private val ActivityGameBinding.danmakuBtn get() = sendDanmakuIv
private val ActivityGameBinding.danmuList get() = root.findViewById<RecyclerView>(R.id.danmuRv)
private val ActivityGameBinding.rootLayout get() = coordinatorLayout
private val ActivityGameBinding.balanceText get() = gameTxMyMoney
private val ActivityGameBinding.priceText get() = gameTxPrice
private val ActivityGameBinding.playingLayout get() = gameBottomPlayState
private val ActivityGameBinding.startLayout get() = gameBottomNormalState
private val ActivityGameBinding.countDownText get() = countTime
private val ActivityGameBinding.playerAvatar get() = playingUserAvatar
private val ActivityGameBinding.playerName get() = playingUserName
private val ActivityGameBinding.playerState get() = playingUserState
private val ActivityGameBinding.watchCountText get() = personNumber
private val ActivityGameBinding.firstWatcher get() = gameCircusee1
private val ActivityGameBinding.secondWatcher get() = gameCircusee2
private val ActivityGameBinding.thirdWatcher get() = gameCircusee3
