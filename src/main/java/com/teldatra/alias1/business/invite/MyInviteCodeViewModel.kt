/*
 * Loads the stored invite code into an observable field and shares a link made of the share URL
 * prefix followed by that code. The constructor reads the code from preferences and registers a
 * WeChat API instance under the app id. The two WeChat handlers pass that instance to ShareHelper,
 * while the QQ handlers pass the activity twice instead. The generic share handler only opens
 * ShareDialog.
 */
package com.teldatra.alias1.business.invite

import android.databinding.ObservableField
import android.view.View

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.dialog.ShareDialog
import com.teldatra.alias1.share.ShareHelper
import com.teldatra.alias1.util.PreferenceUtils

class MyInviteCodeViewModel(view: MyInviteCodeActivity) : BaseViewModel<MyInviteCodeActivity>(view) {
    lateinit var mIwxapi:IWXAPI
    var inviteCode: ObservableField<String> = ObservableField()

    init {
        inviteCode.set(PreferenceUtils.getString(AppConfig.INVITE_CODE))
        mIwxapi= WXAPIFactory.createWXAPI(MyApplication.getInstance(), AppConfig.WX_APP_ID, true)
        mIwxapi.registerApp(AppConfig.WX_APP_ID)
    }

    fun share(view: View){
        // The not-null assertion throws if the activity reference is null at click time.
        ShareDialog(activity!!).show()
    }
    fun wxFriendsShare(view: View){
        // Title and thumb are string resources read through the nullable activity, so both become
        // null when the activity is null.
        ShareHelper().shareToWxFriends(activity,
                mIwxapi,AppConfig.SHARE_URL+inviteCode.get(),activity?.getString(R.string.share_title),activity?.getString(R.string.share_thumb))
    }
    fun wxSpaceShare(view: View){
        ShareHelper().shareToWxTimeline(activity,
                mIwxapi,AppConfig.SHARE_URL+inviteCode.get(),activity?.getString(R.string.share_title),activity?.getString(R.string.share_thumb))
    }
    fun qqFriendsShare(view: View){
        ShareHelper().shareToQqFriends(activity,activity,
                AppConfig.SHARE_URL+inviteCode.get(),activity?.getString(R.string.share_title),activity?.getString(R.string.share_thumb))
    }
    fun qqSpaceShare(view: View){
        ShareHelper().shareToQqZone(activity,activity,
                AppConfig.SHARE_URL+inviteCode.get(),activity?.getString(R.string.share_title),activity?.getString(R.string.share_thumb))
    }
}
