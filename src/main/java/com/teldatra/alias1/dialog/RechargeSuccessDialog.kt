/*
 * Shows a centered notice after a recharge. onCreate inflates the data-bound layout and sets the
 * dialog as its data so close can be reached from there. close only dismisses.
 */
package com.teldatra.alias1.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.DialogRechargeSuccessBinding

class RechargeSuccessDialog(context: Context) : CenterDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogRechargeSuccessBinding>(
                LayoutInflater.from(context), R.layout.dialog_recharge_success, null, false)
        setContentView(binding.root)
        binding.data = this
    }

    fun close(view: View) {
        dismiss()
    }
}
