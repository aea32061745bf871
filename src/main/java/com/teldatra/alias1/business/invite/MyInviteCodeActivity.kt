/*
 * Screen that shows the user's own invite code, opened through startSelf. initViewModel creates a
 * MyInviteCodeViewModel for this activity. initStatusBar sets the action bar title, inflates the
 * layout with data binding and exposes the view model to the layout as its invite variable.
 */
package com.teldatra.alias1.business.invite

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil

import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ActivityMyInviteCodeBinding

class MyInviteCodeActivity : BaseActivity<MyInviteCodeActivity, MyInviteCodeViewModel>() {
    lateinit var dataBinding: ActivityMyInviteCodeBinding

    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, MyInviteCodeActivity::class.java))
        }
    }

    override fun initViewModel() {
        viewModel = MyInviteCodeViewModel(this)
    }

    override fun initOnCreateView() {

    }

    override fun initStatusBar() {
        initActionBarTitle("我的邀请码")
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_invite_code)
        // The value comes from viewModel as it stands here, so initViewModel must run before
        // initStatusBar.
        dataBinding.invite = viewModel
    }
}
