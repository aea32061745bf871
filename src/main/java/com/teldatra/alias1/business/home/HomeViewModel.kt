/*
 * Requests the goods categories and the banner list from ClipDollService and passes each result to
 * the HomeView through setTab or setBanner. Failures go to an ErrorConsumer tagged with the method
 * name, and results are skipped when view is null.
 */
package com.teldatra.alias1.business.home

import android.view.View
import com.teldatra.alias1.ErrorConsumer
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.ClipDollService

class HomeViewModel(view: HomeView) :BaseViewModel<HomeView>(view){

    fun getGoodsTypes(){
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(ClipDollService::class.java).goodsType)
            .subscribe({
                view?.setTab((it.data))
            },ErrorConsumer("getGoodsTypes"))

    }

    fun openSettingActivity(view:View){

    }

    fun getBanner(){
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(ClipDollService::class.java).getBannerList("D42772"))
            .subscribe({
                view?.setBanner(it)
            },ErrorConsumer("getBanner"))

    }
}
