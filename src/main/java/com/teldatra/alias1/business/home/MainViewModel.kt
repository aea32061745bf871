/*
 * Runs MainActivity's startup requests: a forced-update check by app version code, and a chain
 * that reads the user's vip card and, when the card is non-empty, loads the user message. The
 * message step stores the invite code and may show a VipDialog.
 */
package com.teldatra.alias1.business.home

import android.text.TextUtils
import com.teldatra.alias1.ErrorConsumer
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.dialog.UpdateDialog
import com.teldatra.alias1.dialog.VipDialog
import com.teldatra.alias1.util.DateUtils
import com.teldatra.alias1.util.DeviceUtils
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.AppService
import com.teldatra.api.service.LoginService
import com.teldatra.api.service.UserService

class MainViewModel(view: MainActivity) : BaseViewModel<MainActivity>(view) {

    fun getIsNeedForceUpdate() {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(AppService::class.java).getUpdateInfo(DeviceUtils.getVersionCode()))
                .subscribe({
                    // Only status 1 shows the UpdateDialog; any other status leaves the screen as
                    // it is.
                    when (it.status) {
                        1 -> {//强更
                            val updateDialog = UpdateDialog();
                            updateDialog.show(view!!.fragmentManager, "")
                        }
                    }
                }, ErrorConsumer("getIsNeedForceUpdate"))
    }

    fun getUserVipCard() {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(UserService::class.java).vipCard)
                .subscribe({
                    // A null or empty card ends the chain here, so no user message is fetched.
                    if (!TextUtils.isEmpty(it)) {
                        getUserMessage(it)
                    }
                }, ErrorConsumer("getUserVipCard"))
    }

    fun getUserMessage(vipType: String) {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(LoginService::class.java).getUserMessage())
                .subscribe({
                    // The invite code is saved on every successful response, before the vip check.
                    PreferenceUtils.put(AppConfig.UserKeys.getInviteCodeKey(), it.user.inviteCode)
                    if (!TextUtils.isEmpty(vipType)) {
                        // The dialog needs both a non-empty vip type and a receive time that
                        // DateUtils.isSameDay places on a different day from the server's current
                        // time.
                        if (!DateUtils.isSameDay(it.cur_time, it.user.vip_receive)) {
                            VipDialog(view!!, vipType).show()
                        }
                    }
                }, { })
    }




}
