/*
 * Fetches the bill list from the user service through RxUtils and stores the result in the owning
 * activity's adapter. Failures go to an ErrorConsumer labelled with the method name.
 */
package com.teldatra.alias1.business.bill

import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.alias1.ErrorConsumer
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.api.bean.BillEntity
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService

class BillViewModel(view: BillActivity) : BaseViewModel<BillActivity>(view) {

    fun getBillData() {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(UserService::class.java).billList).subscribe({
            view?.adapter?.data = it as ArrayList<BillEntity>
        },ErrorConsumer("getBillData"))
    }
}
