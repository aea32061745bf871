/*
 * View model for the new-user gift screen. getGiftData fetches the gift list and passes it to the
 * activity's giftAdapter. receiveNewUserData claims one gift by goods id, then shows a toast and
 * closes the activity.
 */
package com.teldatra.alias1.business.user

import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.SkuEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService
import io.reactivex.functions.Consumer

class NewUserGiftViewModel : BaseViewModel<NewUserGiftActivity> {

    constructor(view: NewUserGiftActivity) : super(view) {

    }


    fun getGiftData() {
        // The error consumer is empty, so a failed load shows nothing and leaves the adapter's
        // current data as it was.
        RxUtils.wrapRestCall(
                RetrofitFactory.create(UserService::class.java)
                        .getNewUserGift())
                .subscribe(Consumer<List<SkuEntity>> { skuEntities -> getView()!!.giftAdapter.setNewData(skuEntities) }
                        , Consumer<Throwable> { throwable -> })
    }

    /**
     * The String returned on success is not used; errors show their message as a toast.
     */
    fun receiveNewUserData(goodsId: Int) {
        RxUtils.wrapRestCall(
                RetrofitFactory.create(UserService::class.java).receiveNewUserGift(goodsId))
                .subscribe(Consumer<String> { s ->
                    ToastUtils.show("新手奖励领取成功,请到娃娃页面查看")
                    getView()!!.finish()
                }
                        , Consumer<Throwable> { throwable -> ToastUtils.show(throwable.message) })
    }
}
