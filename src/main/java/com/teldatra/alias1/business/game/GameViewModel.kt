/*
 * Runs one claw-machine game screen for GameActivity. REST calls through Retrofit start a game,
 * move the claw and drop it, and a WebSocket feeds live room events back into the screen. Each
 * move method builds a RequestEntity, turns it into a JSON body with Gson and posts it to
 * DollService.control for activity.goodsId, and small singleton consumers handle the results on
 * the main thread. Room events need webSocketConnect first: on open it calls joinRoom, whose
 * success chains into enterRoom, and each incoming message goes through receiveSocketMsg, which
 * filters by machine id and dispatches on its type. catchCount and stateMusic are state shared by
 * catchDoll, the socket handlers and playStateMusic.
 */
package com.teldatra.alias1.business.game

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.app.Dialog
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.dialog.NewUserShareDialog
import com.teldatra.alias1.fragment.DollLackDialogFragment
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.DanmakuEntity
import com.teldatra.api.bean.DetailsEntity
import com.teldatra.api.bean.EnterRoomPersonBean
import com.teldatra.api.bean.GameListType
import com.teldatra.api.bean.GetDollEntity
import com.teldatra.api.bean.ListModel
import com.teldatra.api.bean.LoginEntity
import com.teldatra.api.bean.PlayerEntity
import com.teldatra.api.bean.RequestEntity
import com.teldatra.api.bean.ResponseBean
import com.teldatra.api.bean.SkuRoomEntity
import com.teldatra.api.bean.SocketTypeEntity
import com.teldatra.api.bean.StartEntity
import com.teldatra.api.locator.OkHttpFactory
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.ClipDollService
import com.teldatra.api.service.DollService
import com.teldatra.api.service.LoginService
import kotlinx.android.synthetic.main.activity_game.*
import okhttp3.RequestBody
import okhttp3.MediaType
import org.java_websocket.client.WebSocketClient
import java.net.URI
import java.net.URISyntaxException

/**
 * The activity reference from BaseViewModel is nullable, so most calls use activity?.goodsId!!.
 * That throws a NullPointerException if the screen or its goodsId is gone when a request is built.
 */
class GameViewModel(view: GameActivity) : BaseViewModel<GameActivity>(view) {
    /**
     * Only catchDoll raises this, and nothing in this class resets it, so it counts every drop
     * over the view model's life, not per game.
     */
    var catchCount = 0;//抓取次数

    /**
     * Only webSocketConnect sets this, and only when a SESSION cookie supplies a key. It stays
     * null otherwise, so it must be read with safe calls.
     */
    var mClient: WebSocketClient? = null

    /**
     * These are mutable vars, not constants. playStateMusic matches on their current values, so
     * they must stay distinct for each sound to be reachable.
     */
    var STATE_MUSIC_DOWN = 0
    var STATE_MUSIC_FAIL = 1
    var STATE_MUSIC_SUCCESS = 2

    /**
     * Starts as an empty player so the first playStateMusic call has something to release. After
     * that it holds the player made by the most recent call.
     */
    var stateMusic = MediaPlayer()

    /**
     * Refreshes the user's account data and passes it to activity.getUserMsgSuccess.
     * receiveSocketMsg calls this after every game-over message that passes its machine checks, so
     * the screen shows the new state after a win or a miss.
     */
    fun getUserMessage() {
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(LoginService::class.java).userMessage)
                .subscribe(Consumer<LoginEntity> { loginEntity -> activity?.getUserMsgSuccess(loginEntity) }, UserMessageErrorConsumer)
    }

    object UserMessageErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {

        }
    }

    /**
     * Asks the server to start a game on goodsId with the selected SKU and a fixed count of 1.
     * Only state "0" counts as accepted; then isReady() chooses between startSuccess and a
     * "machine in use, please wait" toast. Any other state shows its msg as a toast. For "30004"
     * the recharge view also opens, and the msg toast still follows because that state is not "0".
     */
    fun start() {
        RetrofitFactory.getRetrofit(DollService::class.java)
                .start(activity?.goodsId!!, activity?.getSkuId()!!, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<StartEntity> { startEntity ->
                    if ("30004" == startEntity.state) {
                        activity?.showRechargeView()
                    }
                    if ("0" == startEntity.state) {
                        if (startEntity.isReady()) {
                            activity?.startSuccess()
                        } else {
                            ToastUtils.show("娃娃机正在被使用,请等待...")
                        }
                    } else {
                        ToastUtils.show("" + startEntity.msg)
                    }
                }, StartErrorConsumer)
    }

    /**
     * Appending an empty string turns a null message into the text "null", so the error toast
     * never gets a null argument.
     */
    internal object StartErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ToastUtils.showError(throwable.message + "")
        }
    }

    /**
     * Sends a Move with timeY 3, no X motion and the claw closed at 0. up, left and right differ
     * only in the axis and sign of the 3. The last control argument is null here and 1L only for
     * the drop in catchDoll.
     */
    fun down() {
        val requestEntity = RequestEntity()
        requestEntity.type = "Move"
        requestEntity.timeX = 0
        requestEntity.timeY = 3
        requestEntity.claw = 0
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , Gson().toJson(requestEntity))

        RetrofitFactory.getRetrofit(DollService::class.java)
                .control(activity?.goodsId!!, body, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownResponseConsumer, DownErrorConsumer)
    }


    /**
     * A successful move reply carries nothing the screen uses, so the response is discarded.
     */
    internal object DownResponseConsumer : Consumer<ResponseBean<*>> {
        @Throws(Exception::class)
        override fun accept(statusBean: ResponseBean<*>) {
        }
    }

    /**
     * A failed move shows an error toast with the throwable's message.
     */
    internal object DownErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ToastUtils.showError(throwable.message)
        }
    }

    /**
     * Same request as down except that timeY is -3, so only the Y direction is reversed.
     */
    fun up() {
        val requestEntity = RequestEntity()
        requestEntity.type = "Move"
        requestEntity.timeX = 0
        requestEntity.timeY = -3
        requestEntity.claw = 0
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , Gson().toJson(requestEntity))


        RetrofitFactory.getRetrofit(DollService::class.java)
                .control(activity?.goodsId!!, body, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpResponseConsumer, UpErrorConsumer)
    }


    internal object UpResponseConsumer : Consumer<ResponseBean<*>> {
        @Throws(Exception::class)
        override fun accept(statusBean: ResponseBean<*>) {
        }
    }

    internal object UpErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ToastUtils.showError(throwable.message)
        }
    }

    /**
     * Moves on the X axis instead: timeX -3 here against +3 in right, with timeY held at 0.
     */
    fun left() {
        val requestEntity = RequestEntity()
        requestEntity.type = "Move"
        requestEntity.timeX = -3
        requestEntity.timeY = 0
        requestEntity.claw = 0
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , Gson().toJson(requestEntity))


        RetrofitFactory
                .getRetrofit(DollService::class.java)
                .control(activity?.goodsId!!, body, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LeftResponseConsumer, LeftErrorConsumer)
    }

    internal object LeftResponseConsumer : Consumer<ResponseBean<*>> {
        @Throws(Exception::class)
        override fun accept(statusBean: ResponseBean<*>) {
        }
    }

    internal object LeftErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ToastUtils.showError(throwable.message)
        }
    }


    /**
     * Positive timeX, the opposite direction from left; the endpoint, claw value and null last
     * argument are the same.
     */
    fun right() {
        val requestEntity = RequestEntity()
        requestEntity.type = "Move"
        requestEntity.timeX = 3
        requestEntity.timeY = 0
        requestEntity.claw = 0
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , Gson().toJson(requestEntity))

        RetrofitFactory
                .getRetrofit(DollService::class.java)
                .control(activity?.goodsId!!, body, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RightResponseConsumer, RightErrorConsumer)
    }

    internal object RightResponseConsumer : Consumer<ResponseBean<*>> {
        @Throws(Exception::class)
        override fun accept(statusBean: ResponseBean<*>) {

        }
    }

    internal object RightErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ToastUtils.showError(throwable.message)
        }
    }

    /**
     * Drops the claw. It may first open DollLackDialogFragment, then plays the down sound, then
     * posts a Move with claw 1 and a last argument of 1L, unlike the null used for plain moves.
     */
    fun catchDoll() {
        // The count is raised before the check, so the first catch never opens the dialog. With
        // success_counter at 0, the second catch (count 2) and every later one show
        // DollLackDialogFragment.
        catchCount++
        if (activity?.success_counter == 0 && catchCount > 1) {
            val fragment = DollLackDialogFragment()
            fragment.show(activity?.fragmentManager, "")
        }

        // The down sound starts before the request is sent, so it plays even if the control call
        // later fails.
        playStateMusic(STATE_MUSIC_DOWN)
        // Only type and claw are set here, so timeX and timeY keep whatever defaults RequestEntity
        // gives them.
        val requestEntity = RequestEntity()
        requestEntity.type = "Move"
        requestEntity.claw = 1
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , Gson().toJson(requestEntity))


        RetrofitFactory.getRetrofit(DollService::class.java)
                .control(activity?.goodsId!!, body, 1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CatchResponseConsumer, CatchErrorConsumer)
    }

    internal object CatchResponseConsumer : Consumer<ResponseBean<*>> {
        @Throws(Exception::class)
        override fun accept(statusBean: ResponseBean<*>) {

        }
    }

    /**
     * A failed drop shows an error toast with the throwable's message.
     */
    internal object CatchErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ToastUtils.showError(throwable.message)
        }
    }


    /**
     * Fetches room data for the current SKU and passes it to activity.enterRoomSuccess. Besides
     * direct calls, it runs each time joinRoom succeeds after the socket opens, so every new
     * socket connection reloads the room.
     */
    fun enterRoom() {
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(ClipDollService::class.java)
                .enterSkuRoom(activity?.getSkuId()))
                .subscribe(Consumer<SkuRoomEntity> { skuRoomEntity -> activity?.enterRoomSuccess(skuRoomEntity) }, SkuRoomErrorConsumer)
    }


    internal object SkuRoomErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ToastUtils.showError(throwable.message)
        }
    }

    /**
     * Builds the socket URL as AppConfig.WEBSOCKET plus token and machineId query parameters. For
     * example, key abc and goodsId 12 give "?token=abc&machineId=12" after the base address.
     */
    fun webSocketConnect() {
        var key = ""
        // The key comes from the cookie whose name() equals "SESSION". If several match, the last one
        // wins. If none match, the key stays empty and no socket is created.
        for (cookie in OkHttpFactory.getCookie()) {
            Log.e("Socket", cookie.name())
            if ("SESSION" == cookie.name()) {
                key = cookie.value()
            }
        }

        if (!TextUtils.isEmpty(key)) {
            val url = AppConfig.WEBSOCKET + "?token=" + key + "&machineId=" + activity?.goodsId
            try {
                // Java-WebSocket runs these callbacks on its own thread, not the main thread. That
                // is why receiveSocketMsg moves its UI work into runOnUiThread.
                mClient = object : WebSocketClient(URI(url)) {
                    override fun onOpen(handshakedata: org.java_websocket.handshake.ServerHandshake) {
                        Log.e("Socket onOpen", handshakedata.httpStatusMessage)
                        // The room is joined as soon as the handshake completes; joinRoom's
                        // success then chains into enterRoom.
                        joinRoom()
                        activity!!.isSocketConnect = true
                    }

                    override fun onMessage(message: String) {
                        Log.e("Socket", "onMessage = " + message)
                        receiveSocketMsg(message)
                    }

                    // Both onClose and onError clear isSocketConnect, so the screen sees the
                    // socket as down after either event.
                    override fun onClose(code: Int, reason: String, remote: Boolean) {
                        Log.e("Socket", "onClose = " + reason)
                        activity!!.isSocketConnect = false
                    }

                    override fun onError(ex: Exception) {
                        activity?.isSocketConnect = false
                        Log.e("Socket", "onError = " + ex.message)
                    }
                }
                // connect() returns at once and opens the socket in the background. If new
                // URI(url) fails, the catch below handles it and mClient keeps its previous value.
                mClient?.connect()
            } catch (exception: URISyntaxException) {
                exception.printStackTrace()
            }

        }
    }


    /**
     * Tells the server this client joined goodsId's room. Success triggers enterRoom, and failure
     * is only logged under the "Socket" tag.
     */
    private fun joinRoom() {
        RetrofitFactory.getRetrofit(ClipDollService::class.java)
                .joinRoom(activity?.goodsId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ResponseBean<*>> { enterRoomBean -> enterRoom() }, DetailsErrorLogConsumer)
    }

    internal object DetailsErrorLogConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Log.e("Socket", "onError = " + throwable.message)
        }
    }

    /**
     * Loads the details list and hands it to activity.setWatch on the main thread.
     */
    fun getWatchList() {
        RetrofitFactory.getRetrofit(DollService::class.java)
                .detailsList
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ListModel<DetailsEntity>> { body -> activity!!.setWatch(body) }, DetailsErrorConsumer)
    }

    internal object DetailsErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {

        }
    }

    /**
     * Parses each message twice: first as SocketTypeEntity to read type and machine_id, then again
     * inside the chosen branch as the entity for that type. Types 0, 1, 2 and 4 are handled; any
     * other type, including 3, falls through the when and does nothing.
     */
    fun receiveSocketMsg(message: String) {
        val bean = Gson().fromJson(message, SocketTypeEntity::class.java)
        val type = bean.type
        //过滤非当前机器的消息
        val socketMachineid = bean.machine_id
        // With no activity the right side is null, so every message that carries a machine id is
        // dropped here.
        if (socketMachineid != activity?.goodsId) {
            Log.i("Socket", "非正常推送")
            return
        }

        when (type) {
            0        //游戏结束
            ->

                if (activity != null) {
                    // UI work moves to the main thread because this method is called from the
                    // socket thread.
                    activity?.runOnUiThread {
                        val entity = Gson().fromJson(message, GetDollEntity::class.java)
                        val getMachineid = entity.machineId

                        // A second check on GetDollEntity.machineId, apart from machine_id above.
                        // On a mismatch the toast points the user to the game records and the
                        // branch stops.
                        if (getMachineid != activity?.goodsId) {
                            ToastUtils.showError("当前娃娃机与上次娃娃机不同, 请到游戏记录查看结果")
                            return@runOnUiThread
                        }

                        //抓中
                        if (entity.status > 0) {
                            if (entity.dollList != null && entity.dollList.size != 0) {
                                // Dolls go to catchFragment only when the list is non-empty, but
                                // the dialog below is shown either way.
                                activity?.catchFragment?.setDolls(entity.dollList)
                            }
                            if (activity?.catchFragment != null) {
                                activity?.catchFragment?.show(activity?.fragmentManager, "lucky_catch")
                            }
                            activity?.endPlay()
                            playStateMusic(STATE_MUSIC_SUCCESS)
                            getUserMessage()
                            ToastUtils.show("您获得了" + entity.status + "个娃娃")
                        } else {
                            //安慰奖
                            if (entity.comfort == 1) {
                                NewUserShareDialog(activity!!, R.style.recharge_pay_dialog, object : NewUserShareDialog.ShareClickListener {
                                    override fun onClickResult(dialog: Dialog, isSuccess: Boolean) {
                                        if (isSuccess) {

                                            activity!!.endPlay()
                                            dialog.dismiss()
                                        }
                                    }
                                }).setTip("").show()
                            } else {
                                // The share prompt for an ordinary miss appears once: the flag is
                                // cleared right after, so later misses open noCatchFragment and
                                // show the "no doll caught" toast.
                                if (PreferenceUtils.getBoolean(AppConfig.OPEN_SHARE_INTERFACE)) {
                                    NewUserShareDialog(activity!!, R.style.recharge_pay_dialog, object : NewUserShareDialog.ShareClickListener {
                                        override fun onClickResult(dialog: Dialog, isSuccess: Boolean) {
                                            if (isSuccess) {

                                                activity!!.endPlay()
                                                dialog.dismiss()
                                            }
                                        }
                                    }).setTip("").show()
                                    PreferenceUtils.putBoolean(AppConfig.OPEN_SHARE_INTERFACE, false)
                                } else {
                                    if (activity?.noCatchFragment != null) {
                                        activity?.noCatchFragment?.show(activity?.fragmentManager, "no_catch")
                                    }
                                    ToastUtils.show("很遗憾,您没有抓到娃娃")
                                }
                            }
                            // Both miss paths refresh user data and play the fail sound. Unlike a
                            // win, they call endPlay only from the share dialog's success
                            // callback.
                            getUserMessage()
                            playStateMusic(STATE_MUSIC_FAIL)
                        }
                    }
                }

            1        //推送用户状态变化
            ->

                if (activity != null) {
                    activity?.runOnUiThread {
                        val entity = Gson().fromJson(message, PlayerEntity::class.java)
                        val status = entity.status
                        // STARTTYPE fills in the player's avatar, nickname and an "in game" label
                        // and calls changeStartBtn(true). ENDTYPE resets to a gray avatar, an
                        // empty name and an "idle" label. Any other status changes nothing.
                        if (status == AppConfig.STARTTYPE) {
                            ImageLoaderUtils.loadRoundImage(activity, entity.player.avatar_picture.url, activity?.binding?.playingUserAvatar)
                            activity?.binding?.playingUserName?.setText(entity.player.nickname)
                            activity?.binding?.playingUserState?.setText("游戏中")
                            activity?.changeStartBtn(true)
                        } else if (status == AppConfig.ENDTYPE) {
                            Glide.with(activity)
                                    .load(R.mipmap.round_gray_ic)
                                    .into(activity?.binding?.playingUserAvatar)
                            activity?.binding?.playingUserName?.setText("")
                            activity?.binding?.playingUserState?.setText("空闲中")
                            activity?.changeStartBtn(false)
                        }
                    }
                }

            2        //弹幕
            ->

                if (activity != null) {
                    activity?.runOnUiThread {
                        val entity = Gson().fromJson(message, DanmakuEntity::class.java)
                        // Chat messages are added only when stored login info exists, so a user
                        // without it sees no danmaku.
                        if (entity != null && PreferenceUtils.getLogin(AppConfig.LOGIN_INFO) != null) {
                            activity?.adapter?.addItem(GameListType("DanMu", entity, null))
                            // The list has just grown by one, so size - 1 is the new item; with 5
                            // items it scrolls to position 4.
                            activity?.danmuRv?.scrollToPosition(activity?.adapter?.getItems()!!.size - 1)
                        }
                    }
                }


            4        //进入房间
            ->

                if (activity != null) {
                    activity?.runOnUiThread {
                        val entity = Gson().fromJson(message, EnterRoomPersonBean::class.java)
                        // Room entries share the list with chat: the "Come" tag puts the person in
                        // the third slot and leaves the danmaku slot null.
                        activity?.adapter?.addItem(GameListType("Come", null, entity))
                        activity?.danmuRv?.scrollToPosition(activity?.adapter?.getItems()!!.size - 1)
                    }
                }
        }
    }

    fun checkPlayUrl(playUrl: String?): Boolean {
        if (!TextUtils.isEmpty(playUrl) && (playUrl!!.startsWith("http://") || playUrl.startsWith("https://") || playUrl.startsWith("rtmp://") || playUrl.startsWith("/"))) {

        } else {
            ToastUtils.show("播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * MediaPlayer.create loads and prepares the raw resource for the chosen state, so start() can
     * follow directly without a separate prepare call.
     */
    fun playStateMusic(state: Int) {
        // The current player is released before a new one is created for the requested sound. This
        // lets a new state cut off a sound that is still playing.
        stateMusic.release()


        when (state) {

            STATE_MUSIC_FAIL -> {
                stateMusic = MediaPlayer.create(activity, R.raw.fail)
            }
            STATE_MUSIC_SUCCESS -> {
                stateMusic = MediaPlayer.create(activity, R.raw.success)
            }
            STATE_MUSIC_DOWN -> {
                stateMusic = MediaPlayer.create(activity, R.raw.down)
            }
        }
        stateMusic.start()
    }
}
