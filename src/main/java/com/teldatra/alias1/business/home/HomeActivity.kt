/*
 * Home screen with an auto-playing image banner and a scrollable row of category tabs kept in step
 * with a ViewPager of SkuRoomFragment pages. initOnCreateView wires the banner, the pager adapter
 * and two listeners, then requests banners and goods types from the view model. setBanner and
 * setTab are the HomeView callbacks that fill in that data. Tabs and pages stay aligned by index,
 * and a second back press within two seconds ends the app.
 */
package com.teldatra.alias1.business.home

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Process
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.HomePagerAdapter
import com.teldatra.alias1.business.WebActivity
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.util.BannerImageLoader
import com.teldatra.alias1.util.Logger
import com.teldatra.alias1.widget.LocalBanner
import com.teldatra.api.bean.BannerEntity
import com.teldatra.api.bean.GoodsType
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.activity_home.*

/**
 * 首页
 */
class HomeActivity : BaseActivity<HomeView, HomeViewModel>(), HomeView {
    override fun initStatusBar() {
    }

    override fun initViewModel() {
        viewModel = HomeViewModel(this)
    }

    override fun initOnCreateView() {
        stateBarLightMode = false
        isTranslucentStateBar = false
        setContentView(R.layout.activity_home)
        findViewById<LocalBanner>(R.id.banner).isAutoPlay(true)
        findViewById<LocalBanner>(R.id.banner).setImageLoader(BannerImageLoader())
        // The adapter must exist before setTab runs, because setTab hands it the fragments and
        // reading this lateinit field earlier would throw.
        homePagerAdapter = HomePagerAdapter(supportFragmentManager)
        viewPager.adapter = homePagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // A swipe selects the tab at the same index, and the tab listener then sets
            // currentItem to that same index.
            override fun onPageSelected(position: Int) {
                goodsTabLayout.getTabAt(position)?.select()
            }

        })
        goodsTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        goodsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).isSelected = true
                // Tab and page indices match because setTab adds tabs and fragments in the same
                // order, with the "全部" entry at 0 in both lists.
                viewPager.currentItem = tab.position
            }

        })
        // Both requests start here, and their results arrive through setBanner and setTab.
        viewModel.getBanner()
        viewModel.getGoodsTypes()
    }

    override fun onResume() {
        super.onResume()
    }

    // URLs keep the order of banners, so a click position from the banner can index banners
    // directly.
    override fun setBanner(banners: List<BannerEntity>) {
        val urls = mutableListOf<String>()
        banners.forEach {
            urls.add(it.picture.url)
        }
        findViewById<LocalBanner>(R.id.banner).setImages(urls)
        findViewById<LocalBanner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                WebActivity.start(this@HomeActivity, "详情", banners[position].url)
            }

        })
        findViewById<LocalBanner>(R.id.banner).start()
    }

    // Builds one tab and one fragment per goods type, each fragment receiving its type id as "id".
    // For example, three types give four tabs, with "全部" (id 0) at index 0 and the types at 1 to
    // 3.
    override fun setTab(goodsTypes: List<GoodsType>) {
        val goodsTypeFragments = mutableListOf<Fragment>()
        goodsTypes.forEach {
            val convertView = LayoutInflater.from(this).inflate(R.layout.item_home_tab, null)
            val tabTitle = convertView.findViewById<TextView>(R.id.tabTitle)
            tabTitle.text = it.category_name
            val newTab = goodsTabLayout.newTab().setCustomView(convertView)
            newTab.tag = tabTitle
            val goodsTypeFragment = SkuRoomFragment()
            val bundle = Bundle()
            bundle.putInt("id", it.id)
            goodsTypeFragment.arguments = bundle
            goodsTypeFragments.add(goodsTypeFragment)
            goodsTabLayout.addTab(newTab)
        }
        // With zero or one category, no "全部" tab or fragment is added, so indices start at the
        // first type.
        if (goodsTypeFragments.size > 1) {
            val goodsTypeFragment = SkuRoomFragment()
            val bundle = Bundle()
            bundle.putInt("id", 0)
            goodsTypeFragment.arguments = bundle
            goodsTypeFragments.add(0, goodsTypeFragment)


            //如果有多个分类，则添加一个"全部"
            val convertView = LayoutInflater.from(this).inflate(R.layout.item_home_tab, null)
            val tabTitle = convertView.findViewById<TextView>(R.id.tabTitle)
            tabTitle.text = "全部"
            val allTab = goodsTabLayout.newTab().setCustomView(convertView)
            allTab.tag = tabTitle
            goodsTabLayout.addTab(allTab, 0)
        }

        // Selects index 0, which is "全部" when it exists. This happens before the adapter receives
        // the fragments.
        goodsTabLayout.getTabAt(0)?.select()
        homePagerAdapter.setFragments(goodsTypeFragments)
    }


    // Starts at 0, so the first press is always more than duration after it and only logs the
    // prompt.
    private var lastBackPressTime = 0L
    private val duration = 2000L
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // For example, presses at 10000 and 11500 ms differ by 1500, which is not more than 2000,
        // so the app exits. A press at 12500 instead would prompt again and reset the timestamp.
        if (currentTimeMillis - lastBackPressTime > duration) {
            Logger.log("再按一次退出应用")
            lastBackPressTime = currentTimeMillis
        } else {
            finish()
            // Ends the whole process after finishing this activity, not just the screen.
            Process.killProcess(Process.myPid())
            Runtime.getRuntime().gc()
        }
    }


    lateinit var homePagerAdapter: HomePagerAdapter


    companion object {
        /**
         * Launches HomeActivity from any context with a plain intent and no extra flags.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            context.startActivity(intent)
        }
    }

}
