/*
 * Covers the whole screen with a dimmed dialog that sends the user either to recharge or to an
 * invite-related screen. The init block sets up the window at construction. onCreate then inflates
 * the layout and binds the dialog as its data, so the public action methods can be reached from
 * the layout. Each action method starts its target activity with the dialog's context and then
 * dismisses.
 */
package com.teldatra.alias1.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.DialogGoRechargeBinding
import com.teldatra.alias1.business.help.UserLevelDescribeActivity
import com.teldatra.alias1.business.invite.MyInviteCodeActivity
import com.teldatra.alias1.business.recharge.RechargeActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.enums.UserLevel
import com.teldatra.alias1.util.PreferenceUtils

class GoRechargeDialog(context: Context) : CenterDialog(context) {

    /**
     * This runs in the constructor, before show, so the window already has its attributes when the
     * dialog first appears. MATCH_PARENT on both axes, no decor padding and a transparent
     * background let the layout fill the screen, while dimAmount 0.7 darkens whatever is behind
     * it.
     */
    init {
        val window = window!!
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.decorView.setPadding(0, 0, 0, 0)
        lp.dimAmount = 0.7f
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogGoRechargeBinding>(
                LayoutInflater.from(context), R.layout.dialog_go_recharge, null, false)
        setContentView(binding.root)
        binding.data = this
    }

    fun invite(view: View) {
        // Only a stored level equal to REGISTER_USER's string form opens the level description.
        // Any other stored value opens the invite-code screen.
        if (UserLevel.REGISTER_USER.toString() != PreferenceUtils.getString(AppConfig.USER_LEVEL)) {
            MyInviteCodeActivity.startSelf(context)
        } else {
            UserLevelDescribeActivity.startSelf(context)
        }
        dismiss()
    }

    fun goRecharge(view: View) {
        RechargeActivity.startSelf(context)
        dismiss()
    }

    fun close(view: View) {
        dismiss()
    }
}
