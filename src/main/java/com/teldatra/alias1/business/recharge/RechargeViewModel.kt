/*
 * Backs the recharge screen. It loads the list of recharge options and the user's balance from the
 * server and puts them on RechargeActivity. It can also open the bill screen. Failed requests are
 * ignored, so the screen keeps whatever it already showed.
 */
package com.teldatra.alias1.business.recharge

import android.view.View
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.business.bill.BillActivity
import com.teldatra.api.bean.RechargeEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.LoginService
import com.teldatra.api.service.RechargeService
import io.reactivex.functions.Consumer
import java.util.ArrayList

class RechargeViewModel(view: RechargeActivity) : BaseViewModel<RechargeActivity>(view) {

    /**
     * Requests the list with the fixed argument 1. The result is cast to ArrayList before
     * setRechargeList receives it.
     */
    fun getRechargeList() {
        RxUtils.wrapRestCall(
            RetrofitFactory.instance.getRetrofit(RechargeService::class.java).getRechargeList(1)
        )
            .subscribe(
                Consumer { list ->
                    this.view?.setRechargeList(list as ArrayList<RechargeEntity>)
                },
                rechargeListErrorConsumer
            )
    }

    fun getUserMessage() {
        // The balance is shown divided by 10, written straight into the binding's text view.
        RxUtils.wrapRestCall(
            RetrofitFactory.instance.getRetrofit(LoginService::class.java).userMessage
        )
            .subscribe(
                Consumer { res ->
                    this.view?.binding?.userBalanceText?.text = (res.user.balance / 10).toString()
                },
                userMessageErrorConsumer
            )
    }

    /**
     * Takes a View so it can serve as a click handler. The host activity starts BillActivity.
     */
    fun openBillActivity(view: View) {
        BillActivity.startSelf(this.view!!)
    }

    /**
     * Does nothing, so a failed list load leaves the list unchanged.
     */
    private object rechargeListErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {

        }
    }

    private object userMessageErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {

        }
    }
}
