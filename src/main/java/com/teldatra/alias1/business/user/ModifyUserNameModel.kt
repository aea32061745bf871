/*
 * View model for the nickname screen. afterTextChange copies the edited text into name, and
 * modifyUserName sends it to the user service. A toast reports the result, and the activity closes
 * on success.
 */
package com.teldatra.alias1.business.user

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.LoginEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService
import io.reactivex.functions.Consumer

class ModifyUserNameModel(view: ModifyUserNameActivity) : BaseViewModel<ModifyUserNameActivity>(view) {

    var name: String = ""


    fun modifyUserName(view: View) {
        // An empty name is refused locally with a toast, and no request is made.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("昵称不能为空")
        } else {
            // The first argument is passed as null and name as the second; error messages are
            // shown as toasts.
            RxUtils.wrapRestCall(RetrofitFactory.create(UserService::class.java).updateUserMessage(null, name)).subscribe(Consumer<LoginEntity> { loginEntity ->
                ToastUtils.show("昵称修改成功")
                // The safe call skips finish when getView() returns null.
                getView()?.finish()
            }, Consumer<Throwable> { throwable -> ToastUtils.show(throwable.message) })
        }
    }

    fun afterTextChange(editable: Editable) {
        // Cleared text clears name, so saving it is refused as empty.
        name = editable.toString()
    }
}
