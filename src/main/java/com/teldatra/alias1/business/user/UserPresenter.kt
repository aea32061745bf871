/*
 * Presenter for the profile screen. Each load call fetches from a Retrofit service and writes the
 * result into the screen's binding through safe calls, so results arriving after onDestroy change
 * nothing. uploadAvatar chains an upload and a profile update, then reloads the user. The click
 * handlers only open other screens.
 */
package com.teldatra.alias1.business.user

import android.view.View
import com.teldatra.alias1.ErrorConsumer
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.business.address.MyAddressActivity
import com.teldatra.alias1.business.setting.SettingActivity
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.ApiHosts
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.AddressService
import com.teldatra.api.service.LoginService
import com.teldatra.api.service.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The profile screen: the user's name, id and picture, the default address, and where its rows lead.
 */
class UserPresenter(view: UserActivity) : BaseViewModel<UserActivity>(view) {

    fun loadUser() {
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(LoginService::class.java).userMessage)
                .subscribe({ login ->
                    view?.binding?.personalDataNameTv?.text = login.user.nickname
                    view?.binding?.userId?.text = login.user.id.toString()
                    // A user with no picture passes a null URL to the loader.
                    ImageLoaderUtils.loadRoundImage(view, login.user.avatar_picture?.url, view?.binding?.avatarImage)
                }, ErrorConsumer("loadUser"))
    }

    /** The default address, the first of the user's list. */
    fun loadStatus() {
        // An empty list clears the address text; otherwise the first address's detailAddress is
        // shown.
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(AddressService::class.java).addressList)
                .subscribe({ addresses ->
                    view?.binding?.userAddress?.text = if (addresses.isEmpty()) "" else addresses[0].detailAddress
                }, ErrorConsumer("loadStatus"))
    }

    /** Uploads the picture, then makes it the user's. */
    fun uploadAvatar(file: File) {
        val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        // This call sets its own threads: the upload runs on the io scheduler, and the result
        // arrives on the main thread, where views may be touched.
        RetrofitFactory.getRetrofit(UserService::class.java)
                .uploadAvatar(ApiHosts.HTTP_BASE_URL + "user/upload", HashMap(), part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ upload ->
                    if ("0" == upload.state) {
                        // A state of "0" means the upload succeeded. Its pictureId is then set as
                        // the user's picture, and loadUser refreshes the screen so the new picture
                        // shows. Any other state only shows a toast.
                        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(UserService::class.java).updateUserMessage(upload.pictureId, null))
                                .subscribe({ loadUser() }, ErrorConsumer("updateAvatar"))
                    } else {
                        ToastUtils.show("头像上传失败")
                    }
                }, ErrorConsumer("uploadAvatar"))
    }

    /**
     * The click handlers take the tapped View and use its context to open the next screen.
     */
    fun onProfileClick(view: View) {
        ModifyUserNameActivity.startSelf(view.context)
    }

    fun onAddressClick(view: View) {
        MyAddressActivity.startSelf(view.context)
    }

    fun onSettingsClick(view: View) {
        SettingActivity.startSelf(view.context)
    }
}
