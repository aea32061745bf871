/*
 * Shows the user's saved delivery addresses as a vertical list, with actions to set a default,
 * delete or edit an entry. Row actions come from the adapter's click listener as list positions,
 * which are looked up in the adapter's current data. Deleting goes through a confirmation dialog
 * to the view model. Editing opens the add-address screen in edit mode. Setting a default posts a
 * reordered id list to the address service. The list reloads through the view model on every
 * resume and after a successful default change.
 */
package com.teldatra.alias1.business.address

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import com.google.gson.Gson
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.AddressAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ActivityMyAddressBinding
import com.teldatra.alias1.dialog.CommonCenterDialog
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.AddressEntity
import com.teldatra.api.bean.AddressSortEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.AddressService
import okhttp3.MediaType
import okhttp3.RequestBody

class MyAddressActivity : BaseActivity<MyAddressActivity, MyAddressViewModel>() {

    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, MyAddressActivity::class.java))
        }

    }
    lateinit var binding: ActivityMyAddressBinding
    lateinit var addressAdapter: AddressAdapter

    override fun initViewModel() {
        viewModel = MyAddressViewModel(this)
    }

    override fun initStatusBar() {
    }

    override fun initOnCreateView() {
        initActionBarTitle("管理收获地址")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_address)
        binding.address = viewModel

        addressAdapter = AddressAdapter(this)
        addressAdapter.setOnItemClickListener(object : AddressAdapter.OnItemClickListener{
            override fun onSetDefault(position: Int) {
                sendDefault(position)
            }

            override fun delete(position: Int) {
                // The dialog is shown before its text and buttons are set, only the confirm action
                // deletes, and both buttons dismiss it.
                val centerDialog = CommonCenterDialog(this@MyAddressActivity)
                centerDialog.show()
                centerDialog.setContent("确认要删除该地址?")
                        .setCancelButton("取消", object : CommonCenterDialog.CancelAction {
                            override fun cancel() {
                                centerDialog.dismiss()
                            }
                        })
                        .setConfirmButton("删除", object : CommonCenterDialog.ConfirmAction {
                            override fun confirm() {
                                viewModel.deleteAddress(position)
                                centerDialog.dismiss()
                            }
                        })

            }

            override fun onEdit(position: Int) {
                // Passes the entry currently at this position, so the position must still match
                // the adapter's data.
                AddAddressActivity.launcher.startSelf(this@MyAddressActivity,AddAddressActivity.launcher.EDIT,addressAdapter.data.get(position))
            }
        })
        binding.deliverAddressRv.layoutManager=LinearLayoutManager(this)
        binding.deliverAddressRv.adapter=addressAdapter
    }

    //刷新地址
    override fun onResume() {
        super.onResume()
       // This runs on every resume, so returning from the edit screen also reloads the list.
       viewModel.getAddress()
    }

    // Moves the chosen address id to the front so the server treats it as the default
    fun sendDefault(position: Int){
        // Example: ids [5, 8, 3] with position 2 give [3, 5, 8], and the contains check keeps the
        // chosen id from being added twice.
        val addressIDs = ArrayList<Int>()
        addressIDs.add(addressAdapter.data.get(position).id)
        for (item in addressAdapter.data){
            if (!addressIDs.contains(item.id)){
                addressIDs.add(item.id)
            }
        }
        val addressSortEntity = AddressSortEntity()
        addressSortEntity.ids = addressIDs
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(addressSortEntity))
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(AddressService::class.java).setDefaultAddress(requestBody))
                .subscribe({
                    // The list reloads only on success, while a failed request shows a toast and
                    // leaves the list as it was.
                    viewModel.getAddress()
                    ToastUtils.show("设置默认地址成功")
                },{
                    ToastUtils.show("设置默认地址失败")
                })
    }

    /**
     * addressAdapter is lateinit, so this works only after initOnCreateView has created the
     * adapter.
     */
    fun setAdapterData(data: ArrayList<AddressEntity>){
        addressAdapter.setData(data)
    }
}
