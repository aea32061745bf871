/*
 * The four public methods only pick a target and delegate. The WeChat pair passes a scene constant
 * to shareToWx, and the QQ pair passes a SHARE_MEDIA value to shareToQq. shareToWx builds a
 * webpage message and sends it through the caller's IWXAPI. shareToQq wraps the page in a UMWeb
 * and hands it to Umeng's ShareAction on the given activity. None of them returns or reports a
 * result.
 */
package com.teldatra.alias1.share

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Shares a web page: to WeChat through its SDK, to QQ through Umeng share. thumb is the page's
 * picture, by URL.
 */
class ShareHelper {

    fun shareToWxFriends(context: Context?, api: IWXAPI, url: String, title: String?, thumb: String?) {
        // WXSceneSession sends to a single chat, while WXSceneTimeline below posts to Moments.
        shareToWx(api, url, title, SendMessageToWX.Req.WXSceneSession)
    }

    fun shareToWxTimeline(context: Context?, api: IWXAPI, url: String, title: String?, thumb: String?) {
        shareToWx(api, url, title, SendMessageToWX.Req.WXSceneTimeline)
    }

    fun shareToQqFriends(activity: Activity?, context: Context?, url: String, title: String?, thumb: String?) {
        // QQ goes to a friend and QZONE below to the user's space; both take the same Umeng path.
        shareToQq(activity, context, url, title, thumb, SHARE_MEDIA.QQ)
    }

    fun shareToQqZone(activity: Activity?, context: Context?, url: String, title: String?, thumb: String?) {
        shareToQq(activity, context, url, title, thumb, SHARE_MEDIA.QZONE)
    }

    private fun shareToWx(api: IWXAPI, url: String, title: String?, scene: Int) {
        val page = WXWebpageObject()
        page.webpageUrl = url
        val message = WXMediaMessage(page)
        message.title = title
        val req = SendMessageToWX.Req()
        // The transaction tag comes back in WeChat's reply to identify the request. The
        // millisecond clock keeps tags distinct per share, e.g. time 1700000000000 gives
        // webpage1700000000000. Two shares in the same millisecond would share a tag.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        api.sendReq(req)
    }

    private fun shareToQq(activity: Activity?, context: Context?, url: String, title: String?, thumb: String?, platform: SHARE_MEDIA) {
        val web = UMWeb(url)
        web.setTitle(title)
        // The thumb string is treated as an image URL for Umeng's card thumbnail, built with the
        // given context.
        web.setThumb(UMImage(context, thumb))
        // setPlatform sends straight to the chosen QQ target rather than showing a chooser, and
        // the activity hosts Umeng's share UI.
        ShareAction(activity).setPlatform(platform).withMedia(web).share()
    }
}
