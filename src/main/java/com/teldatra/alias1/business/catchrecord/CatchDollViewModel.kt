/*
 * Fetches the game record list from the user service through RxUtils and passes it to the
 * activity's adapter through setData. The update is skipped when view is null, and errors go to an
 * ErrorConsumer labelled getGameRecord.
 */
package com.teldatra.alias1.business.catchrecord

import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.alias1.ErrorConsumer
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.api.bean.GameRecordEntity
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService

class CatchDollViewModel (view: CatchRecordActivity): BaseViewModel<CatchRecordActivity>(view) {

     fun getGameRecord(){
         RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(UserService::class.java).gameRecord).subscribe({
           view?.adapter?.setData(it as ArrayList<GameRecordEntity>)
         },ErrorConsumer("getGameRecord"))
    }
}
