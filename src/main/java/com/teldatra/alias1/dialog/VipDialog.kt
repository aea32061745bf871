/*
 * Offers a VIP trial reward in a centered dialog whose background depends on vipType. onCreate
 * inflates the layout, binds the dialog as presenter and picks the week or month background.
 * receive then calls vipReceiveCoin through RxUtils.wrapRestCall and, once a status comes back,
 * shows a VipGetTipsDialog for success or failure before dismissing this dialog.
 */
package com.teldatra.alias1.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.VipReceiveDialogBinding
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService

/**
 * VIP体验的dialog
 */
class VipDialog(context: Context, vipType: String) : CenterDialog(context) {

    /**
     * Compared ignoring case in onCreate: "week" selects the week background and "Month" the month
     * one. Any other value keeps the background set by the layout.
     */
    var vipType: String

    init {
        this.vipType = vipType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<VipReceiveDialogBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_vip_receive, null, false)
        setContentView(binding.rootLayout)
        binding.presenter = this
        // The two checks are independent, and since one value cannot equal both words, at most one
        // background is applied.
        if ("WEEK".equals(vipType, ignoreCase = true)) {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_dialog_vip_week)
        }
        if ("MONTH".equals(vipType, ignoreCase = true)) {
            binding.rootLayout.setBackgroundResource(R.mipmap.bg_dialog_vip_month)
        }
    }

    fun receive(view: View) {
        // Status 0 and 1 both count as success, and any other status shows the failure tips. The
        // dialog is dismissed only once a response arrives. On a call error its message is shown
        // and it stays open.
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(UserService::class.java).vipReceiveCoin)
                .subscribe({ status ->
                    if (status.status == 0 || status.status == 1) {
                        VipGetTipsDialog(context, true).show()
                    } else {
                        VipGetTipsDialog(context, false).show()
                    }
                    dismiss()
                }, { ToastUtils.show(it.message) })
    }


    /**
     * Dismisses without making the receive request.
     */
    fun close(view: View) {
        dismiss()
    }
}
