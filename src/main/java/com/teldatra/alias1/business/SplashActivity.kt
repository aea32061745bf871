/*
 * Shows the splash layout, then after one second chooses the next screen from the stored login
 * object. No saved login leads to the login page, and any other value leads to the home page.
 * Either way the splash finishes itself before starting the next activity and applies the same
 * fade animations.
 */
package com.teldatra.alias1.business

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import com.teldatra.alias1.R
import com.teldatra.alias1.business.home.MainActivity
import com.teldatra.alias1.business.login.LoginActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.StatusBarUtil
import com.teldatra.api.bean.LoginEntity

/**
 * 启动页
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0版本以前不做处理
            StatusBarUtil.setTranslucent(this)
        }
        setContentView(R.layout.activity_splash)
        // The no-argument Handler binds to the calling thread's looper, so the delayed message is
        // handled on the main thread.
        val handler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                // A splash closed within the second opens nothing.
                if (!isFinishing) overridePendingTransitionAnim()
            }
        }
        // The message code 1 is not inspected; only the one-second delay matters.
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * 根据登录状态跳转到登录页或首页
     */
    private fun overridePendingTransitionAnim() {
        // A stored login object counts as logged in, and a null read sends the user to log in.
        if (PreferenceUtils.getObject(AppConfig.UserKeys.loginKey) as LoginEntity? == null) {
            finish()
            var intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.welcome_page_fade_in, R.anim.welcome_page_fade_out)
        } else {
            finish()
            var intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.welcome_page_fade_in, R.anim.welcome_page_fade_out)
        }
    }
}
