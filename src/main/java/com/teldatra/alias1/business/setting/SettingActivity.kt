/*
 * Settings screen. The music switch reads and writes one boolean preference, the share row opens
 * ShareDialog, and the about row opens WebActivity on the about page. Other screens open it
 * through startSelf.
 */
package com.teldatra.alias1.business.setting

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.ActivitySettingBinding
import com.teldatra.alias1.business.WebActivity
import com.teldatra.alias1.dialog.ShareDialog
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.util.PreferenceUtils

/**
 * Settings: the game's background music on or off, sharing the app, and the about page.
 */
class SettingActivity : AppCompatActivity() {
    companion object launcher {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is copied into the layout's own bar text two lines down, and ll_left then
        // serves as the back button.
        title = "设置"
        val binding = DataBindingUtil.setContentView<ActivitySettingBinding>(this, R.layout.activity_setting)
        findViewById<TextView>(R.id.tv).text = title
        findViewById<View>(R.id.ll_left).setOnClickListener { finish() }
        // The stored state is applied before the listener is attached, so loading it does not
        // write the preference back.
        binding.musicCheck.isChecked = PreferenceUtils.getBoolean(AppConfig.UserKeys.musicKey())
        // Every toggle is saved at once under musicKey.
        binding.musicCheck.setOnCheckedChangeListener { _, checked -> PreferenceUtils.putBoolean(AppConfig.UserKeys.musicKey(), checked) }
        binding.shareLayout.setOnClickListener { ShareDialog(this).show() }
        binding.aboutUsLayout.setOnClickListener { WebActivity.start(this, "关于我们", AppConfig.UserKeys.getAboutUsUrl()) }
    }
}
