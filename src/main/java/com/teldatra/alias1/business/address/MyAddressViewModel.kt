/*
 * Drives the saved-address list screen, which opens the add screen in ADD mode, loads the address
 * list into the screen's adapter and deletes entries. A successful delete calls getAddress again,
 * so the list on screen is refilled from the service rather than edited in place.
 */
package com.teldatra.alias1.business.address

import io.reactivex.functions.Consumer
import android.view.View
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.AddressEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.AddressService

class MyAddressViewModel(view: MyAddressActivity) : BaseViewModel<MyAddressActivity>(view) {

    fun openAddAddressActivity(view: View) {
        // The non-null assertion throws if the view is no longer attached.
        AddAddressActivity.launcher.startSelf(getView()!!,AddAddressActivity.launcher.ADD)
    }

    fun getAddress() {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(AddressService::class.java).getAddressList())
            .subscribe(
                Consumer<List<AddressEntity>> {
                    // The result replaces the adapter's data that deleteAddress later reads by
                    // position.
                    getView()?.setAdapterData(it as ArrayList<AddressEntity>)
                },
               object:Consumer<Throwable>{
                   override fun accept(t: Throwable?) {
                       // load errors are ignored
                   }
               }
            )
    }

    fun deleteAddress(position: Int) {
        // The position indexes the adapter's current data, so it must be within that list's
        // bounds. The id is read before the request is sent.
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(AddressService::class.java).deleteAddress(getView()?.addressAdapter?.data!![position].getId()))
            .subscribe(
                Consumer<String?> {
                    // Reloads the full list after the deletion instead of removing the row
                    // locally.
                    getAddress()
                },
                DeleteAddressErrorConsumer()
            )
    }

    class DeleteAddressErrorConsumer():Consumer<Throwable>{
        override fun accept(t: Throwable?) {
            // Shows a fixed failure message and leaves the list unchanged.
            ToastUtils.showLong("删除失败")
        }

    }
}
