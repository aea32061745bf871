/*
 * Backs the add or edit address screen by reading name, phone, region and detail from the bound
 * views, validating them and posting them as JSON to the address service, then closing the screen
 * on success. The region comes from a three-level province, city and county picker that is built
 * lazily. The first showCity call fetches the province tree, initAddressPicker builds and shows
 * the picker, and its callback fills the region text and mCountyId, which save later sends.
 */
package com.teldatra.alias1.business.address

import com.teldatra.alias1.ErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.teldatra.alias1.WheelPicker.picker.AddressPicker
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.WheelPicker.entity.City
import com.teldatra.api.WheelPicker.entity.County
import com.teldatra.api.WheelPicker.entity.Province
import com.teldatra.api.bean.AddressEntity
import com.teldatra.api.bean.ResponseBean
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.AddressService
import com.teldatra.api.service.ClipDollService
import okhttp3.RequestBody
import okhttp3.MediaType
import java.util.regex.Pattern

class AddressViewModel(view: AddAddressActivity) : BaseViewModel<AddAddressActivity>(view) {
    private var mPicker: AddressPicker? = null
    private var mProvinces = ArrayList<Province>()
    /**
     * Stays empty until a county is picked in the picker. The empty-city check in save is what
     * keeps an unpicked region from being sent.
     */
    var mCountyId: String = ""
    fun save(pageType: String) {
        val name = getView()?.binding?.nameEdit?.getText().toString()
        val phone = getView()?.binding?.phoneEdit?.getText().toString()
        val countyId = mCountyId
        val city = getView()?.binding?.cityText?.getText().toString()
        val detail = getView()?.binding?.detailEdit?.getText().toString()
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(city) || TextUtils.isEmpty(detail)) {
            ToastUtils.showShort("请补全信息重试")
            return
        }
        if (!checkPhone(phone)) {
            ToastUtils.showShort("请输入正确手机号")
            return
        }
        var addressEntity = AddressEntity()
        addressEntity.setName(name)
        addressEntity.setPhone(phone)
        addressEntity.setCountyId(countyId)
        addressEntity.setDetailAddress(detail)
        // Both page types go through the same request. Only EDIT carries the existing id, so the
        // service can tell an update from a new address. Any other pageType sends nothing.
        if (AddAddressActivity.launcher.ADD.equals(pageType, true)) {
            addAddress(addressEntity)
        } else if (AddAddressActivity.launcher.EDIT.equals(pageType, true)) {
            addressEntity.setId(getView()?.addressBean?.getId())
            addAddress(addressEntity)
        }

    }

    private fun addAddress(addressEntity: AddressEntity) {
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            Gson().toJson(addressEntity)
        )
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the toast and finish() touch the UI on the thread they need.
        RetrofitFactory.instance.getRetrofit(AddressService::class.java)
            .addOrEditAddress(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<ResponseBean<String?>> {
                    ToastUtils.showLong("修改地址成功")
                    getView()?.finish()
                },
                EditAddressErrorConsumer()
            )
    }

    class EditAddressErrorConsumer() : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            ToastUtils.showLong("修改地址失败" + t?.message)
        }
    }

    fun showCity(view: View) {
        // While no province list is held, a tap starts a fetch, and that fetch shows the picker
        // itself once it arrives. After an empty result the list stays empty, so the next tap
        // fetches again.
        if (mProvinces.size == 0) getCities()
        else mPicker?.show()
    }


    fun initAddressPicker(it: List<Province>) {
        mProvinces = it as ArrayList<Province>
        if (mProvinces.size > 0) {
            // The picker is built only once the list has entries, so the mPicker?.show() in
            // showCity is reached only after a successful load.
            mPicker = AddressPicker(getView(), mProvinces)
            mPicker?.setLineSpaceMultiplier(3f)
            // The weights add up to 1.0 (0.25 + 0.375 + 0.375), giving the province column a
            // quarter of the width and the city and county columns the rest.
            mPicker?.setColumnWeight(0.25f, 0.375f, 0.375f)
            mPicker?.setSelectedItem("北京", "北京", "东城")
            mPicker?.setOnLinkageListener(object : AddressPicker.OnAddressPickListener {
                override fun onAddressPicked(province: Province, city: City, county: County?) {
                    // A null county skips the whole block, so neither the region text nor
                    // mCountyId changes.
                    county?.run {
                        Log.e("", "地址区号:" + county.getAreaId())
                        mCountyId = county.getAreaId().toString()
                        getView()?.binding?.cityText?.setText(province.getAreaName() + city.getAreaName() + county.getAreaName())
                    }
                }
            })
            mPicker?.show()
        } else {
            ToastUtils.showShort("获取地址列表失败")
        }
    }

    fun getCities() {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(ClipDollService::class.java).cities)
            .subscribe(Consumer<List<Province>> {
                initAddressPicker(it)
            }, ErrorConsumer("getCities"))
    }

    // mobile number, optionally prefixed with 0
    protected fun checkPhone(str: String): Boolean {
        // The pattern must match the whole string: an optional leading 0, then 13 to 19, then nine
        // digits. For example, 13812345678 and 013812345678 pass, but 12812345678 fails.
        return Pattern.compile("0?(13|14|15|16|17|18|19)[0-9]{9}").matcher(str).matches()
    }
}
