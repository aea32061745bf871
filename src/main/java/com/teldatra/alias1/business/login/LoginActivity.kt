/*
 * Hosts the login screen: it creates the viewModel, inflates the data-bound layout, registers a
 * WeChat API instance and subscribes to two RxBus event types. WeChat user info goes to the
 * viewModel's WeChat login request, and MessageEvent goes to its QQ login request. Both
 * subscriptions share one CompositeDisposable, which is disposed in onDestroy. Activity results
 * are passed on to UMShareAPI.
 */
package com.teldatra.alias1.business.login

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.LoginBinding
import com.teldatra.alias1.util.RxBus
import com.teldatra.api.bean.MessageEvent
import com.teldatra.api.bean.WXInfoEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class LoginActivity : BaseActivity<LoginActivity, LoginViewModel>() {
    lateinit var binding: LoginBinding
    lateinit var mIwxapi: IWXAPI
    override fun initViewModel() {
        viewModel = LoginViewModel(this)

    }

    override fun initOnCreateView() {
        stateBarLightMode = true
        isTranslucentStateBar = false
    }

    override fun initStatusBar() {
        // The layout is inflated in this hook rather than in initOnCreateView, and
        // binding.viewModel receives the viewModel field as it stands at this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = viewModel
        mIwxapi= WXAPIFactory.createWXAPI(MyApplication.getInstance(), AppConfig.WX_APP_ID, true)
        mIwxapi.registerApp(AppConfig.WX_APP_ID)
        initRxbus()
    }
    private fun initRxbus() {
        // The error consumers are empty, so an error ends that subscription silently and later
        // events of that type are no longer received.
        subscriptions.add(RxBus.getInstance().toObservable(WXInfoEntity::class.java)
                .subscribe(Consumer<WXInfoEntity> { wxInfoEntity -> viewModel.requestWxLogin(wxInfoEntity) }, Consumer<Throwable> { }))
        subscriptions.add(RxBus.getInstance().toObservable(MessageEvent::class.java)
                .subscribe(Consumer<MessageEvent> { messageEvent -> viewModel.requestQQLogin(messageEvent) }, Consumer<Throwable> { }
                ))
    }

    /**
     * Although it is declared below initRxbus, this property is initialized during construction,
     * so it exists before any lifecycle callback adds to it.
     */
    private val subscriptions = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops both RxBus streams, so events posted after destruction no longer reach
        // the viewModel.
        subscriptions.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Umeng's social SDK receives every result so it can finish its login or share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Starts the login screen with a plain explicit intent that carries no extras or flags.
         */
        fun startSelf(context: Context) {
            with(context) {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

}
