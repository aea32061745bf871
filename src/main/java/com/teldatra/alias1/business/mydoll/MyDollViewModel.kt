/*
 * Fetches the user's dolls and sorts them into the three lists that MyDollActivity binds to its
 * tabs. requestMyDoll subscribes to the UserService call, refills the lists through
 * dealAdapterData, and then has the activity's adapter redraw. On error it only shows a toast and
 * leaves the lists as they were. deliveryPage is set by the activity and read by the layout.
 */
package com.teldatra.alias1.business.mydoll

import android.databinding.ObservableField
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.MyDollEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService

class MyDollViewModel(view: MyDollActivity) : BaseViewModel<MyDollActivity>(view) {

    fun requestMyDoll() {
        RxUtils.wrapRestCall(RetrofitFactory
                .getRetrofit(UserService::class.java)
                .myDoll)
                .subscribe({ myDoll ->
                    dealAdapterData(myDoll)
                    // The adapter shows one of the three lists, by tab; each was refilled in place.
                    view?.myDollAdapter?.notifyDataSetChanged()

                }, {
                    ToastUtils.showToast("获取失败，稍后再试！")
                })
    }

    /**
     * The lists are cleared and refilled rather than reassigned. A doll that is both invalid and
     * in an order goes into invalidDolls and deliveredDolls; only a doll that is neither goes into
     * unDeliveryDolls.
     */
    private fun dealAdapterData(myDoll: List<MyDollEntity>) {
        invalidDolls.clear()
        deliveredDolls.clear()
        unDeliveryDolls.clear()
        for (doll in myDoll) {
            if (doll.isIn_invalid) {
                invalidDolls.add(doll)
            }
            if (doll.isInOrder) {
                deliveredDolls.add(doll)
            }
            if (!doll.isInOrder && !doll.isIn_invalid) {
                unDeliveryDolls.add(doll)
            }

        }
    }

     /**
      * True only while tab 0 is showing.
      */
     var deliveryPage = ObservableField<Boolean>(false)
    var unDeliveryDolls = ArrayList<MyDollEntity>()
    var deliveredDolls = ArrayList<MyDollEntity>()
    var invalidDolls = ArrayList<MyDollEntity>()

}
