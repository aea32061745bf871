/*
 * Shows a bottom sheet of share targets that all send the same link: AppConfig.SHARE_URL followed
 * by the stored invite code, with the share_title and share_thumb strings. onCreate inflates the
 * layout, binds the dialog as presenter, and creates and registers the IWXAPI handle. The two
 * WeChat methods pass that handle to ShareHelper, so they depend on onCreate having run. The QQ
 * methods pass the construction context to ShareHelper as an Activity instead.
 */
package com.teldatra.alias1.dialog

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.ShareDialogBinding
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.share.ShareHelper
import com.teldatra.alias1.util.PreferenceUtils

/**
 * 分享弹框
 */
class ShareDialog(context: Context) : BottomDialog(context) {
    var mcontext: Context
    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mIwxapi: IWXAPI

    val buttonEnabled = ObservableField(false)
    /**
     * Read once when the dialog is constructed, so a code stored later is not picked up by this
     * instance.
     */
    val inviteCode = PreferenceUtils.getString(AppConfig.INVITE_CODE)
    var lastPos = -1

    init {
        mcontext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ShareDialogBinding>(
                LayoutInflater.from(context), R.layout.dialog_share, null, false)
        setContentView(binding.root)
        binding.presenter = this
        mIwxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), AppConfig.WX_APP_ID, true)
        mIwxapi.registerApp(AppConfig.WX_APP_ID)
        UMShareAPI.get(mcontext)
    }

    fun close(view: View) {
        dismiss()
    }


    //微信 分享好友
    fun wxFriendsShare(view: View) {
        ShareHelper().shareToWxFriends(context, mIwxapi, AppConfig.SHARE_URL + inviteCode, context.getString(R.string.share_title), context.getString(R.string.share_thumb))
    }

    //微信朋友圈分享
    fun wxSpaceShare(view: View) {
        ShareHelper().shareToWxTimeline(context, mIwxapi, AppConfig.SHARE_URL + inviteCode, context.getString(R.string.share_title), context.getString(R.string.share_thumb))
    }

    //qq分享好友
    fun qqFriendsShare(view: View) {
        // Requires the dialog to have been constructed with an Activity context, because the cast
        // throws ClassCastException otherwise. The same holds for qqSpaceShare.
        ShareHelper().shareToQqFriends(mcontext as Activity, mcontext, AppConfig.SHARE_URL + inviteCode, context.getString(R.string.share_title), context.getString(R.string.share_thumb))
    }

    //qq空间分享
    fun qqSpaceShare(view: View) {
        ShareHelper().shareToQqZone(mcontext as Activity, mcontext, AppConfig.SHARE_URL + inviteCode, context.getString(R.string.share_title), context.getString(R.string.share_thumb))
    }
}
