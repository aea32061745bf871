/*
 * Fetches the delivery records through UserService and hands the list to the owning activity's
 * adapter; failures go to ErrorConsumer tagged "getDeliveryData".
 */
package com.teldatra.alias1.business.delivery

import com.teldatra.alias1.ErrorConsumer
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.api.bean.DeliveryRecordEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService

class DeliveryViewModel(view:DeliveryActivity) : BaseViewModel<DeliveryActivity>(view){
    fun getDeliveryData() {
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(UserService::class.java).getDeliveryRecord()).subscribe ( {
            // Nothing happens if view is null; a response that is not a java.util.ArrayList throws
            // ClassCastException here.
            view?.adapter?.data = it as java.util.ArrayList<DeliveryRecordEntity>
        },ErrorConsumer("getDeliveryData"))
    }
}
