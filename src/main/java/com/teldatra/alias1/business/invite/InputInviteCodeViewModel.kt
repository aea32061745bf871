/*
 * Holds the invite code typed by the user and sends it to the server. textChange stores the text
 * in upper case. submit shows a toast if the code is empty. Otherwise it calls
 * UserService.inputInviteCode with the code and the device info JSON, doing the network work on
 * the io scheduler and handling the result on the main thread. isClick is cleared while a request
 * is pending, so repeated taps send nothing until a response or error arrives.
 */
package com.teldatra.alias1.business.invite

import android.databinding.ObservableField
import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.util.DeviceUtils
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.service.UserService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InputInviteCodeViewModel(view: InputInviteCodeActivity) : BaseViewModel<InputInviteCodeActivity>(view) {
    /**
     * Set here only by textChange and read by submit.
     */
    val inviteCode = ObservableField<String>()
    // Blocks repeated submissions while a request is pending
    var isClick = true

    fun textChange(editable: Editable) {
        // For example, typing "ab12" stores "AB12".
        inviteCode.set(editable.toString().uppercase())
    }

    fun submit(view: View) {
        // TextUtils.isEmpty is true for both null and "", so a field that was never edited also
        // counts as empty.
        if (TextUtils.isEmpty(inviteCode.get())) {
            ToastUtils.show("邀请码不能为空")
        } else if(isClick) {
            isClick = false
            RetrofitFactory
                    .getRetrofit(UserService::class.java)
                    .inputInviteCode(inviteCode.get(), DeviceUtils.getDeviceInfoJson(this.view))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                isClick = true
                                // A state of 0 counts as success. Any other state shows the
                                // server's message.
                                if(it.state == 0) {
                                    ToastUtils.show("输入成功")
                                } else {
                                    ToastUtils.show(it.message)
                                }
                            },
                            {
                                // An error only re-enables submission and shows no toast.
                                isClick = true
                            }
                    )
        }

    }
}
