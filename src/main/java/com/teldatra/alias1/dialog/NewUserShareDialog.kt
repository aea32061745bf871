/*
 * Dialog built in code with a message, a share button and a close button. Share sends the invite
 * link to WeChat Moments and reports true without closing the dialog. Close reports false and then
 * closes. setTip must be called before the dialog is first shown to change the message.
 */
package com.teldatra.alias1.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.share.ShareHelper
import com.teldatra.alias1.util.PreferenceUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Offers to share the app to WeChat Moments after a lost round. The listener hears whether the
 * player shared (true) or closed the offer (false).
 */
class NewUserShareDialog(context: Context, themeResId: Int, private val listener: ShareClickListener) : Dialog(context, themeResId) {
    private var tip = ""

    fun setTip(tip: String): NewUserShareDialog {
        this.tip = tip
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val text = TextView(context)
        // An empty tip falls back to the default message.
        text.text = if (tip.isEmpty()) "很遗憾没有抓中，分享给好友吧" else tip
        val share = Button(context)
        share.text = "分享"
        share.setOnClickListener {
            // A WeChat API object is made on each tap from the application context and the app id.
            val api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), AppConfig.WX_APP_ID, true)
            // The link is SHARE_URL followed by the stored invite code, so each user shares their
            // own code.
            ShareHelper().shareToWxTimeline(context, api, AppConfig.SHARE_URL + PreferenceUtils.getString(AppConfig.INVITE_CODE),
                    context.getString(R.string.share_title), context.getString(R.string.share_thumb))
            // The dialog stays open; the listener receives it and decides whether to dismiss it.
            listener.onClickResult(this, true)
        }
        val close = Button(context)
        close.text = "关闭"
        close.setOnClickListener {
            listener.onClickResult(this, false)
            dismiss()
        }
        content.addView(text)
        content.addView(share)
        content.addView(close)
        setContentView(content)
    }

    interface ShareClickListener {
        fun onClickResult(dialog: Dialog, isSuccess: Boolean)
    }
}
