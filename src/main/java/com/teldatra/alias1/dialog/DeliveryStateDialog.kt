/*
 * Shows the outcome of a delivery request in a centered dialog, choosing success or failure
 * content from the flag passed at construction. onCreate inflates the data-bound layout and sets
 * the dialog itself as its data, so back can be reached from the layout.
 */
package com.teldatra.alias1.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.DialogDeliveryStateBinding
import com.teldatra.alias1.business.mydoll.ConfirmActivity
import com.teldatra.alias1.business.mydoll.MyDollActivity
import com.teldatra.alias1.util.ActivityNavigator

/**
 * 发货状态弹框
 */
class DeliveryStateDialog(context: Context, isSuccess: Boolean) : CenterDialog(context) {

    /**
     * Finishes ConfirmActivity and MyDollActivity through ActivityNavigator first, and only then
     * dismisses this dialog.
     */
    fun back(view: View) {
        ActivityNavigator.finishActivity(ConfirmActivity::class.java)
        ActivityNavigator.finishActivity(MyDollActivity::class.java)
        dismiss()
    }

    /**
     * Taken from the constructor argument and read only in onCreate, so changing it after the
     * content is built does not update what is shown.
     */
    var deliveryState: Boolean = isSuccess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogDeliveryStateBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_delivery_state, null, false)
        setContentView(binding.root)
        binding.data = this
        // Exactly one of normal and icon is visible: true shows icon with the success text, and
        // false shows normal with the failure text.
        if (deliveryState) {
            binding.normal.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.deliveryState.text = "申请发货成功"
        } else {
            binding.normal.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.deliveryState.text = "申请发货失败"
        }
    }
}
