/*
 * Drives the login screen: the QQ and WeChat buttons start third-party authorization, through the
 * share SDK or the activity's mIwxapi, and the request methods send the returned profile fields to
 * LoginService. On success the LoginEntity is stored under USER_KEY, MainActivity opens with a
 * fade and the login activity finishes. Both buttons share one click timestamp, so a tap on either
 * blocks the other for a second. The nested objects and class are Rx consumers for these calls.
 */
package com.teldatra.alias1.business.login

import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.business.WebActivity
import com.teldatra.alias1.business.home.MainActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.LoginEntity
import com.teldatra.api.bean.MessageEvent
import com.teldatra.api.bean.WXInfoEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.LoginService
import io.reactivex.functions.Consumer
import java.util.Calendar

class LoginViewModel(view: LoginActivity) : BaseViewModel<LoginActivity>(view) {
    /**
     * Shared by goQQLogin and goWXLogin; starting at 0, the first tap always passes the check.
     */
    private var lastClickTime = 0L
    /**
     * Milliseconds; the test is strict, so a second tap exactly 1000 ms later is ignored and one
     * at 1001 ms goes through.
     */
    val MIN_CLICK_DELAY_TIME = 1000           //防止多次点击

    fun goQQLogin(view: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            MobclickAgent.onEvent(this@LoginViewModel.view, "user_login_click", "QQ_LOGIN")
            // The profile result is delivered to QQAuthListener, not returned here.
            UMShareAPI.get(this@LoginViewModel.view).getPlatformInfo(this@LoginViewModel.view, SHARE_MEDIA.QQ, QQAuthListener())
        }
    }

    fun goWXLogin(view: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            MobclickAgent.onEvent(this@LoginViewModel.view, "user_login_click", "WX_LOGIN")
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_login"
            // If the view or mIwxapi is null nothing is sent, but lastClickTime has already been
            // updated, so taps stay blocked for a second.
            this@LoginViewModel.view?.mIwxapi?.sendReq(req)
        }
    }

    fun goUser(view: View) {
        WebActivity.start(this@LoginViewModel.view, "用户协议", AppConfig.userKeys.userAgreementUrl())
    }

    fun requestQQLogin(message: MessageEvent) {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(LoginService::class.java)
                .qqLogin(message.name, message.gender, message.openid, "", message.province, message.city, message.photoUrl, "D42772")
        ).subscribe(Consumer<LoginEntity> { responseData ->
            PreferenceUtils.saveUser(AppConfig.userKeys.USER_KEY, responseData)
            // The user is saved before this check, so it is stored even when the activity is gone
            // and no screen change happens.
            if (view != null) {
                MainActivity.launcher.startSelf(view!!)
                view?.overridePendingTransition(R.anim.welcome_page_fade_in, R.anim.welcome_page_fade_out)
                view?.finish()
            }
        }, IgnoreErrorConsumer)
    }

    /**
     * Same flow as requestQQLogin, but it takes the WeChat profile fields and calls weChatLogin.
     */
    fun requestWxLogin(message: WXInfoEntity) {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(LoginService::class.java)
                .weChatLogin(message.mNickname, message.mSex, message.mOpenid, "", message.mProvince, message.mCity, message.mHeadimgurl, "D42772")
        ).subscribe(Consumer<LoginEntity> { responseData ->
            PreferenceUtils.saveUser(AppConfig.userKeys.USER_KEY, responseData)
            if (view != null) {
                MainActivity.launcher.startSelf(view!!)
                view?.overridePendingTransition(R.anim.welcome_page_fade_in, R.anim.welcome_page_fade_out)
                view?.finish()
            }
        }, IgnoreWxErrorConsumer)
    }

    object ErrorLogConsumer:Consumer<Throwable>{
        override fun accept(e: Throwable) {
            // Only the message is passed on, not the stack trace.
            ToastUtils.logError(e.message)
        }
    }

    /**
     * Errors from requestQQLogin end here with no feedback to the user.
     */
    object IgnoreErrorConsumer:Consumer<Throwable>{
        override fun accept(e: Throwable) {
        }
    }

    /**
     * Errors from requestWxLogin end here with no feedback to the user.
     */
    object IgnoreWxErrorConsumer:Consumer<Throwable>{
        override fun accept(e: Throwable) {
        }
    }

    /**
     * Opens MainActivity before saving the user, and needs viewModel.view to be non-null because
     * of the !! call.
     */
    class LoginSuccessConsumer(private val viewModel: LoginViewModel) : Consumer<LoginEntity> {
        override fun accept(responseData: LoginEntity) {
            MainActivity.launcher.startSelf(viewModel.view!!)
            PreferenceUtils.saveUser(AppConfig.userKeys.USER_KEY, responseData)
            viewModel.view?.finish()
        }
    }
}
