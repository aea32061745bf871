/*
 * Handles QQ sign-in results: success posts the profile as a MessageEvent on RxBus, and failure
 * shows a toast. Start and cancel do nothing, so a cancelled sign-in posts no event.
 */
package com.teldatra.alias1.business.login

import com.teldatra.alias1.util.RxBus
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.MessageEvent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Hands the QQ profile from a finished QQ sign-in to the login screen, as a MessageEvent on RxBus.
 */
class QQAuthListener : UMAuthListener {
    override fun onStart(platform: SHARE_MEDIA) {
    }

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
        // openid is used when present, else uid; any other missing key gives null.
        RxBus.getInstance().post(MessageEvent(data["name"], data["gender"], data["openid"] ?: data["uid"],
                data["province"], data["city"], data["iconurl"]))
    }

    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
        ToastUtils.show("QQ登录失败")
    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
    }
}
