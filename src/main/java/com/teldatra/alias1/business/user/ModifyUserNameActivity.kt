/*
 * Hosts the nickname edit screen: ModifyUserNameModel is created in initViewModel and bound to the
 * data-binding layout in initStatusBar, where the title is also set.
 */
package com.teldatra.alias1.business.user

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ModifyUserNameBinding

class ModifyUserNameActivity : BaseActivity<ModifyUserNameActivity, ModifyUserNameModel>() {

    override fun initViewModel() {
        viewModel = ModifyUserNameModel(this)
    }

    companion object {
        fun startSelf(context: Context) {
            val intent = Intent(context, ModifyUserNameActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ModifyUserNameBinding

    override fun initOnCreateView() {
    }

    override fun initStatusBar() {
        initActionBarTitle("修改昵称")
        // The layout is inflated here rather than in the empty initOnCreateView, and viewModel is
        // handed to the binding, so it must already be assigned by then.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_user_name)
        binding.setViewModel(viewModel)
    }
}
