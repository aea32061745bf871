/*
 * Screen for entering an invite code, opened through startSelf. initViewModel creates an
 * InputInviteCodeViewModel tied to this activity. initStatusBar sets the action bar title,
 * inflates the layout through data binding and passes the view model to the binding, so the layout
 * can call textChange and submit.
 */
package com.teldatra.alias1.business.invite

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil

import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.InputInviteCodeBinding

class InputInviteCodeActivity : BaseActivity<InputInviteCodeActivity, InputInviteCodeViewModel>() {
    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, InputInviteCodeActivity::class.java))
        }
    }

    lateinit var binding: InputInviteCodeBinding

    override fun initViewModel() {
        viewModel = InputInviteCodeViewModel(this)
    }

    override fun initOnCreateView() {

    }

    override fun initStatusBar() {
        initActionBarTitle("输入邀请码")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_invite_code)
        // This takes whatever viewModel holds at this moment, so initViewModel must already have
        // run.
        binding.viewModel = viewModel
    }
}
