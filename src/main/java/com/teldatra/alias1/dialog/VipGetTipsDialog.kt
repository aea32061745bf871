/*
 * Shows a centered dialog whose background image tells whether claiming membership succeeded. The
 * layout gets this dialog as its presenter, so a view in it can call getIt to dismiss it.
 */
package com.teldatra.alias1.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.VipGetTipsDialogBinding

/**
 * 会员领取结果弹窗
 */
class VipGetTipsDialog(context: Context, isSuccess: Boolean) : CenterDialog(context) {

    /**
     * Only onCreate reads this, so changing it after the dialog is first created does not swap the
     * background.
     */
    var state: Boolean = isSuccess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<VipGetTipsDialogBinding>(LayoutInflater.from(context), R.layout.dialog_vip_get_tips, null, false)
        setContentView(binding.rootLayout)
        binding.presenter = this
        if (state) {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_dialog_vip_get_success)
        } else {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_dialog_vip_get_fail)
        }
    }

    fun getIt(view: View) {
        dismiss()
    }
}
