/*
 * Shows a membership-level description page. onCreate wires the back and title views, starts a
 * request for the description, and sets a button that opens RechargeActivity. The returned string
 * is rendered as HTML into htmlTv, and a failed request is dropped, so the view keeps its layout
 * content. The companion gives callers a one-call way to open the page from any Context.
 */
package com.teldatra.alias1.business.help

import io.reactivex.functions.Consumer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.business.recharge.RechargeActivity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService

/**
 * 用户等级描述页面.
 */
class UserLevelDescribeActivity : AppCompatActivity() {
    lateinit var actionBarView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_level_describe)
        // Both views are nullable lookups, so each one is used only if the layout contains it.
        val ll_left: LinearLayout? = findViewById(R.id.ll_left)
        val tv_title: TextView? = findViewById(R.id.tv_title)
        ll_left?.setOnClickListener { finish() }
        if (tv_title != null) {
            tv_title.text = "会员介绍"
        }
        // The request completes later, so the HTML appears after onCreate has returned.
        getUserLevelInfo()
        val toRecharge = findViewById<Button>(R.id.go_recharge_btn)
        toRecharge.setOnClickListener {
            // This page finishes after starting the recharge screen, so going back from recharge
            // skips it.
            RechargeActivity.launcher.startSelf(this@UserLevelDescribeActivity)
            this@UserLevelDescribeActivity.finish()
        }
    }

    /**
     * 获取会员说明内容
     */
    private fun getUserLevelInfo() {
        val userApi = RetrofitFactory.instance.getRetrofit(UserService::class.java)
        // htmlTv is looked up again and set only when both the view and the result are non-null.
        // The empty error consumer ignores any failure.
        RxUtils.wrapRestCall(userApi.userLevelPresent)
                .subscribe(Consumer<String> { result -> if (findViewById<TextView>(R.id.htmlTv) != null && result != null) findViewById<TextView>(R.id.htmlTv).text = Html.fromHtml(result) }, Consumer<Throwable> { })
    }

    companion object launcher {

        /**
         * Builds an explicit Intent with no extras, since the page fetches its own content.
         */
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, UserLevelDescribeActivity::class.java))
        }
    }
}
