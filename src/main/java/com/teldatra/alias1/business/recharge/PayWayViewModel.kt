/*
 * Runs the payment step of a recharge. The screen picks Alipay or WeChat, and confirmPay asks the
 * server for an order in that channel. An Alipay order string is paid on a worker thread, and the
 * result comes back through payHandler. A WeChat order is sent to the WeChat app as a PayReq.
 * After an Alipay payment succeeds, paySelectVip reloads the user's level, saves it in preferences
 * and closes the screen.
 */
package com.teldatra.alias1.business.recharge

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.enums.TransactionType
import com.teldatra.alias1.enums.UserLevel
import com.teldatra.alias1.dialog.RechargeSuccessDialog
import com.teldatra.alias1.util.PayResult
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.RxBus
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.WXPayEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.RechargeService
import com.teldatra.api.service.UserService
import io.reactivex.functions.Consumer

class PayWayViewModel(view: PayWayActivity) : BaseViewModel<PayWayActivity>(view) {

    /**
     * Starts as true, so Alipay is used until wxPayClick is called. confirmPay reads it to pick
     * the channel.
     */
    var aliChecked = true

    /**
     * The same value tags the message in startAliPay and is checked in handleMessage.
     */
    private val sdkPayFlag = 1

    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == sdkPayFlag) {
                // msg.obj holds the map that payV2 returned.
                val payResult = PayResult(msg.obj as Map<String, String>)
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    ToastUtils.show("支付成功")
                    paySelectVip()
                } else {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }

    /**
     * 选择阿里支付
     */
    fun aliPayClick(view: View) {
        // The choice is kept here, and the screen is only told which option to highlight.
        aliChecked = true
        this.view?.aliClick(true)
        this.view?.wxClick(false)
    }

    /**
     * 选择微信支付
     */
    fun wxPayClick(view: View) {
        // Both indicators are updated each time, so exactly one stays highlighted.
        aliChecked = false
        this.view?.wxClick(true)
        this.view?.aliClick(false)
    }

    /**
     * 确认支付
     */
    fun confirmPay(view: View) {
        // The screen's own state stays as it was opened, so a second try maps it afresh.
        var billType = this.view?.rechargeState
        if (aliChecked) {
            // Maps "WEEK" or "MONTH" (case-insensitive) to the Alipay transaction type for the
            // order request. Any other state is sent as is.
            if (this.view?.rechargeState.equals("WEEK", true)) {
                billType = TransactionType.ALI_WEEK_VIP.toString()
            } else if (this.view?.rechargeState.equals("MONTH", true)) {
                billType = TransactionType.ALI_MONTH_VIP.toString()
            }
            // The response string is the signed order info that startAliPay hands to the Alipay
            // SDK. An error only shows a toast.
            RxUtils.wrapRestCall(
                RetrofitFactory.instance.getRetrofit(RechargeService::class.java).aliPay(
                    this.view?.price,
                    billType
                )
            ).subscribe(
                Consumer { response ->
                    startAliPay(response)
                },
                aliPayErrorConsumer
            )
        } else {
            // Same mapping as the Alipay branch, but with the WeChat types. The server's reply is
            // a WXPayEntity for startWxPay.
            if (this.view?.rechargeState.equals("WEEK", true)) {
                billType = TransactionType.WX_WEEK_VIP.toString()
            } else if (this.view?.rechargeState.equals("MONTH", true)) {
                billType = TransactionType.WX_MONTH_VIP.toString()
            }
            RxUtils.wrapRestCall(
                RetrofitFactory.instance.getRetrofit(RechargeService::class.java).wxPay(
                    this.view?.price,
                    billType
                )
            ).subscribe(
                Consumer { response ->
                    startWxPay(response)
                },
                wxPayErrorConsumer
            )
        }
    }

    /**
     * 支付宝支付
     */
    fun startAliPay(result: String) {
        // payV2 blocks until the user finishes, so it runs off the calling thread and reports back
        // through payHandler.
        Thread(Runnable {
            val aliPay = PayTask(this@PayWayViewModel.view)
            val paySign = aliPay.payV2(result, true)
            val msg = Message()
            msg.what = sdkPayFlag
            msg.obj = paySign
            payHandler.sendMessage(msg)
        }).start()
    }

    /**
     * 微信支付
     */
    fun startWxPay(entity: WXPayEntity) {
        // The same appId is used to create the API, register it and fill the request. Every other
        // field is copied from the server's entity.
        val msgApi = WXAPIFactory.createWXAPI(view, AppConfig.userKeys.appId, false)
        msgApi.registerApp(AppConfig.userKeys.appId)
        val request = PayReq()
        request.appId = AppConfig.userKeys.appId
        request.partnerId = entity.partnerid
        request.prepayId = entity.prepayid
        request.packageValue = entity.packageX
        request.nonceStr = entity.noncestr
        // PayReq expects the timestamp as a string.
        request.timeStamp = entity.timestamp.toString()
        request.sign = entity.sign
        msgApi.sendReq(request)

    }

    /**
     * 支付成功后刷新用户等级并关闭页面
     */
    fun paySelectVip() {
        //10块 新人福利成功后发个消息
        if (this.view?.price == 990L) {
            // Only an exact price of 990 triggers this post, and it is sent before the refresh.
            RxBus.get().post("NewUserRecharge")
        }
        // Runs only from the Alipay success path in payHandler.
        RxUtils.wrapRestCall(
            RetrofitFactory.instance.getRetrofit(
                UserService::class.java
            ).userLevel
        )
            .subscribe(
                Consumer { res ->
                    if (!TextUtils.isEmpty(res.userLevel)) {
                        // Empty fields are skipped, so a blank response never overwrites a stored
                        // value.
                        PreferenceUtils.put(AppConfig.userKeys.userLevelKey, res.userLevel)
                    }
                    if (!TextUtils.isEmpty(res.userTransport)) {
                        PreferenceUtils.put(AppConfig.userKeys.userTransportKey, res.userTransport)
                    }

                    // Reads the stored level, which is the older one if the response level was
                    // empty.
                    // The page closes whether or not the refresh succeeds; at the top level, once
                    // its dialog is closed.
                    if (PreferenceUtils.get(AppConfig.userKeys.userLevelKey) == UserLevel.HIGH_USER.toString()) {
                        // The dialog needs the screen, and finish waits until it is dismissed.
                        val dialog = RechargeSuccessDialog(this.view!!)
                        dialog.setOnDismissListener { this.view?.finish() }
                        dialog.show()
                    } else {
                        this.view?.finish()
                    }
                },
                Consumer { error ->
                    this.view?.finish()
                }
            )
    }

    /**
     * An order request that fails only shows a toast. The screen stays open so the user can try
     * again.
     */
    private object aliPayErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            ToastUtils.show("支付错误")
        }

    }

    private object wxPayErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            ToastUtils.show("支付错误")
        }
    }
}
