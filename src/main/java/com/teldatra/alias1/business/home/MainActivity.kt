/*
 * Hosts a three-page ViewPager of home, convert and mine fragments and keeps the tab icons in step
 * with the selected page. Setup runs in initStatusBar: it binds the layout to the view model,
 * fills the pager and asks the view model for the VIP card and the force-update check. It then
 * wires tab clicks, shows a one-time dialog for a new user, and starts a background service that
 * onDestroy stops. onResume refreshes the user message, and leaving the app takes two back presses
 * within the time window.
 */
package com.teldatra.alias1.business.home

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.HomePagerAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.business.convert.ConvertListFragment
import com.teldatra.alias1.business.mine.MineFragment
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.binding.MainBinding
import com.teldatra.alias1.dialog.GetMoneyDialogFragment
import com.teldatra.alias1.service.CatchedDollService
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.LoginEntity
import kotlinx.android.synthetic.main.activity_main.*

/**
 * Main screen hosting the home, convert and mine tabs.
 */

class MainActivity : BaseActivity<MainActivity, MainViewModel>() {
    companion object launcher {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    // Time of the last back press that showed the exit toast; starting at 0 puts the first press
    // outside the window.
    private var lastTime: Long = 0
    // Exit window in milliseconds.
    private val duration = 2000L

    override fun initOnCreateView() {

        stateBarLightMode = false
        isTranslucentStateBar = true
    }

    override fun initViewModel() {
        viewModel = MainViewModel(this)
    }


    lateinit var binding: MainBinding

    lateinit var homePagerAdapter: HomePagerAdapter

    // List order fixes the page indices (0 home, 1 convert, 2 mine), which the page listener and
    // tab click handlers depend on.
    private val fragments: ArrayList<Fragment> = ArrayList()


    override fun initStatusBar() {

        // The content view must be set here before the pager and tab views are touched, since they
        // come from this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = viewModel

        homePagerAdapter = HomePagerAdapter(supportFragmentManager)
        fragments.add(HomeFragment())
        fragments.add(ConvertListFragment())
        fragments.add(MineFragment())

        homePagerAdapter.setFragments(fragments)
        viewPager.adapter = homePagerAdapter
        viewModel.getUserVipCard()
        viewModel.getIsNeedForceUpdate()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Each branch sets all three icons so only the selected tab shows its "sel" image; any
            // other position changes nothing.
            override fun onPageSelected(position: Int) {

                when (position) {
                    0 -> {
                        home_img.setImageResource(R.mipmap.ic_home_sel)
                        convertImg.setImageResource(R.mipmap.ic_convert_nor)
                        person_img.setImageResource(R.mipmap.ic_mine_nor)
                    }
                    1 -> {
                        home_img.setImageResource(R.mipmap.ic_home_nor)
                        convertImg.setImageResource(R.mipmap.ic_convert_sel)
                        person_img.setImageResource(R.mipmap.ic_mine_nor)

                    }
                    2 -> {
                        home_img.setImageResource(R.mipmap.ic_home_nor)
                        convertImg.setImageResource(R.mipmap.ic_convert_nor)
                        person_img.setImageResource(R.mipmap.ic_mine_sel)
                    }
                }

            }
        })

        // Click handlers set only the home and mine icons; the page change listener then updates
        // all three icons for the new page.
        mainTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                home_img.setImageResource(R.mipmap.ic_home_sel)
                person_img.setImageResource(R.mipmap.ic_mine_nor)
                viewPager.currentItem = 0
            }
        })

        convertImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                home_img.setImageResource(R.mipmap.ic_home_nor)
                person_img.setImageResource(R.mipmap.ic_mine_nor)
                viewPager.currentItem = 1
            }
        })

        mineTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                home_img.setImageResource(R.mipmap.ic_home_nor)
                person_img.setImageResource(R.mipmap.ic_mine_sel)
                viewPager.currentItem = 2
            }
        })

        // Requires a LoginEntity to be stored under AppConfig.user before this screen opens, or
        // the cast fails.
        val user = PreferenceUtils.getObject(AppConfig.user) as LoginEntity
        if (user.isNewUser) {
            PreferenceUtils.put(AppConfig.newUser, true)
            GetMoneyDialogFragment().show(fragmentManager, "")
            // Clearing the flag and saving the user back keeps the dialog from showing on later
            // launches.
            user.isNewUser = false
            PreferenceUtils.put(AppConfig.user, user)
        }

        // Kept in a field so onDestroy stops the same service intent.
        service = Intent(this, CatchedDollService::class.java)
        startService(service)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        viewModel.getUserMessage("")
    }

    lateinit var service: Intent

    override fun onDestroy() {
        super.onDestroy()
        stopService(service)
    }


    // Example: a press at 10000 with lastTime 0 shows the toast and sets lastTime to 10000. A
    // press at 11500 (gap 1500 ≤ 2000) finishes and kills the process. A press at 13000 instead
    // would show the toast again.
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime > duration) {
            ToastUtils.show("再按一次退出应用")
            lastTime = currentTime
        } else {
            finish()
            android.os.Process.killProcess(android.os.Process.myPid())
            Runtime.getRuntime().gc()
        }
    }
}
