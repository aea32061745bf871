/*
 * Builds the home screen: a banner carousel, a danmaku line fed by bus events, a search button and
 * a tab pager with one SkuRoomFragment per goods category. onCreateView inflates the binding and
 * runs initView, which sets up the dispatcher, banner and pager adapter. It then runs initData,
 * which starts the HomeViewModel requests and the bus subscription that depend on them. The view
 * model answers through setTab and setBanner, while the isResume flag, set by onResume and
 * onPause, decides whether bus events reach the dispatcher.
 */
package com.teldatra.alias1.business.home

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.HomePagerAdapter
import com.teldatra.alias1.base.BaseVMFragment
import com.teldatra.alias1.binding.HomeFragmentBinding
import com.teldatra.alias1.business.WebActivity
import com.teldatra.alias1.business.search.SearchActivity
import com.teldatra.alias1.util.BannerImageLoader
import com.teldatra.alias1.util.RxBus
import com.teldatra.alias1.widget.DanmuBase.HomeDanmakuDispatcher
import com.teldatra.api.bean.BannerEntity
import com.teldatra.api.bean.CatchDollUserInfoBean
import com.teldatra.api.bean.GoodsType
import com.youth.banner.Transformer
import io.reactivex.disposables.Disposable

class HomeFragment : BaseVMFragment<HomeView, HomeViewModel>(), HomeView {

    /**
     * Created in initView with the danmu view as its only channel; the bus handler feeds it, so it
     * must exist before initData subscribes.
     */
    internal lateinit var danmakuActionManager: HomeDanmakuDispatcher

    lateinit var  binding: HomeFragmentBinding

    override fun initViewModel() {
        viewModel = HomeViewModel(this)
    }

    lateinit var  homePagerAdapter :HomePagerAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.homeInfo = viewModel
        // initView must come first, because initData's callbacks use the adapter, banner and
        // dispatcher that initView sets up.
        initView()
        initData()
        return binding.root
    }

    var subscribe:Disposable?=null
    /**
     * Bus events that arrive while this is false are dropped, not held back for later.
     */
    var isResume = false;

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }

    private fun initData() {
        viewModel.getGoodsTypes()
        viewModel.getBanner()
        // Bus events may arrive off the main thread, so the enqueue is posted to the UI thread.
        // Assumes the fragment is attached to a MainActivity when an event arrives. A view made
        // again replaces the subscription of the one before.
        subscribe?.dispose()
        subscribe = RxBus.getDefault().toObservable(CatchDollUserInfoBean::class.java).subscribe({
            (context as MainActivity).runOnUiThread {
                if(isResume)
                danmakuActionManager.enqueue(it)
            }
        }, { })
    }

    private fun initView() {
        danmakuActionManager = HomeDanmakuDispatcher()
        binding.danmuView.setDanAction(danmakuActionManager)
        danmakuActionManager.addChannel(binding.danmuView)

        binding.searchButton.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    SearchActivity::class.java
                )
            )
        }

        binding.banner.isAutoPlay(true)
        binding.banner.setImageLoader(BannerImageLoader())
        binding.banner.setBannerAnimation(Transformer.ScaleInOut)

        // Uses the child fragment manager because the pages are fragments nested inside this one.
        homePagerAdapter = HomePagerAdapter(childFragmentManager)
        binding.viewPager.adapter=homePagerAdapter
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    /**
     * Builds one page per category and passes its id under the key "id". For categories A, B and C
     * the tabs become the all tab with id 0, then A, B and C; a single category gives a single
     * tab, and an empty list gives none.
     */
    override fun setTab(goodsTypes:List<GoodsType>){
        val fragmentList = ArrayList<Fragment>()
        val titleList = ArrayList<String>()
        for (i in goodsTypes){
            val mFragment= SkuRoomFragment()
            val bundle=Bundle()
            bundle.putInt("id",i.id)
            mFragment.arguments=bundle
            fragmentList.add(mFragment)
            titleList.add(i.category_name)
        }
        // prepend an "all" tab with id 0 when there are several categories
        if(fragmentList.size>1){
            val mFragment= SkuRoomFragment()
            val bundle=Bundle()
            bundle.putInt("id",0)
            mFragment.arguments=bundle
            fragmentList.add(0,mFragment)
            titleList.add(0,"全部")
        }
        homePagerAdapter.setTitles(titleList)
        homePagerAdapter.setFragments(fragmentList)
        // Tabs are linked only after the adapter has its titles and pages; selecting index 0 lands
        // on the all tab whenever there are two or more categories.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(0)?.select()
    }

    override fun setBanner(banners:List<BannerEntity>){
        // Each slide stays for 5000 milliseconds before the banner moves on.
        binding.banner.setDelayTime(5000)
        val mlist=ArrayList<String>()
        for(i in banners){
            Log.i("banner",i.picture.url)
            mlist.add(i.picture.url)
        }
        binding.banner.setImages(mlist)
        // The click position indexes banners directly, which holds because the images were added
        // in the same order.
        binding.banner.setOnBannerListener {
            WebActivity.start(context,"详情",banners[it].url)
        }
        //banner设置方法全部调用完毕时最后调用
        binding.banner.start()
    }
}
