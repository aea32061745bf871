/*
 * Shows the profile screen bound to UserPresenter, handles logout and lets the user pick a new
 * avatar. initStatusBar inflates the bound layout and wires both buttons; onResume reloads user
 * data and status on every return to the foreground; onActivityResult takes the picked image,
 * shows it and hands it to the presenter for upload.
 */
package com.teldatra.alias1.business.user

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.bean.ImageItem
import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.base.PickerImageLoader
import com.teldatra.alias1.binding.ActivityUserBinding
import com.teldatra.alias1.business.home.MainActivity
import com.teldatra.alias1.business.login.LoginActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.util.ActivityNavigator
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.alias1.util.PreferenceUtils
import java.io.File

class UserActivity : BaseActivity<UserActivity, UserPresenter>() {

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    val IMAGE_PICKER = 1

    override fun initViewModel() {
        viewModel = UserPresenter(this)
    }

    companion object {
        fun startSelf(context: Context) {
            val intent = Intent(context, UserActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityUserBinding

    override fun initOnCreateView() {
    }

    override fun initStatusBar() {
        initActionBarTitle("个人资料")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user)
        binding.setUser(viewModel)
        binding.logoutButton.setOnClickListener {
            LoginActivity.startSelf(this)
            // Logout opens the login screen, stores a null token, then finishes this screen and
            // MainActivity through ActivityNavigator.
            PreferenceUtils.putPreference(AppConfig.getTokenKey(), null)
            ActivityNavigator.finishActivity(UserActivity::class.java)
            ActivityNavigator.finishActivity(MainActivity::class.java)
        }
        // The picker's image loader is set before the avatar click can open ImageGridActivity.
        ImagePicker.getInstance().imageLoader = PickerImageLoader()
        binding.avatarImage.setOnClickListener {
            startActivityForResult(Intent(this, ImageGridActivity::class.java), IMAGE_PICKER)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadUser()
        viewModel.loadStatus()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result that carries picker items and the IMAGE_PICKER request code is handled;
        // any other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                val images: ArrayList<ImageItem> = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                // Only the first picked image is used: it is shown as a round avatar right away,
                // and its file is then sent to uploadAvatar.
                ImageLoaderUtils.loadRoundImage(this, images[0].path, binding.avatarImage)
                viewModel.uploadAvatar(File(images[0].path))
            }
        }
    }
}
