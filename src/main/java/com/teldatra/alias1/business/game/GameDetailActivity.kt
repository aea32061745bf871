/*
 * Shows a room's details on two ViewPager pages, info and recent records, with detail and record
 * tab views whose selected state follows the page. Extras from startSelf feed it: id goes to
 * GameInfoFragment, recordList goes to RecentlyRecordFragment, and position picks the page applied
 * in onResume.
 */
package com.teldatra.alias1.business.game

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.HomePagerAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ActivityGameDetailBinding
import com.teldatra.alias1.fragment.GameInfoFragment
import com.teldatra.alias1.fragment.RecentlyRecordFragment
import com.teldatra.api.bean.RecentlyRecordEntity

class GameDetailActivity : BaseActivity<GameDetailActivity, GameDetailViewModel>(){

    lateinit var binding:ActivityGameDetailBinding
    lateinit var homePagerAdapter:HomePagerAdapter
    /**
     * Launch page from the intent: 0 shows info, any other value shows records.
     */
    var position = 0

    override fun initViewModel() {
        viewModel = GameDetailViewModel(this)
    }
    override fun initOnCreateView() {

    }
    override fun initStatusBar() {
        initActionBarTitle("房间详情")
        binding = DataBindingUtil.setContentView(this,R.layout.activity_game_detail)
        homePagerAdapter = HomePagerAdapter(supportFragmentManager)
        // A missing extra yields 0, the info page.
        position = intent.getIntExtra("position",0)
        val fragments = ArrayList<Fragment>()
        val gameInfoFragment = GameInfoFragment()
        val bundle = Bundle()
        bundle.putString("id",intent.getStringExtra("id"))
        gameInfoFragment.arguments = bundle
        val recentlyRecordFragment = RecentlyRecordFragment()
        val recordArguments = Bundle()
        // Passes the launcher's list on under the same key for RecentlyRecordFragment to read.
        recordArguments.putParcelableArrayList("recordList",intent.getParcelableArrayListExtra("recordList"))
        recentlyRecordFragment.arguments = recordArguments
        // Add order fixes the page indexes used by the listener, tab clicks and onResume: info is
        // 0, records is 1.
        fragments.add(gameInfoFragment)
        fragments.add(recentlyRecordFragment)
        homePagerAdapter.setFragments(fragments)
        binding.detailVp.adapter = homePagerAdapter
        // Keeps tab selection in step when the user swipes; the when has no else, so any index
        // beyond 1 leaves the tabs unchanged.
        binding.detailVp.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                when(position){
                    0 ->{
                        binding.record.isSelected = false
                        binding.detail.isSelected = true
                    }
                    1 ->{
                        binding.record.isSelected = true
                        binding.detail.isSelected = false
                    }
                }
            }
        })
        // Selects the tab at once and switches the page; when the page changes, the pager also
        // calls onPageSelected, which sets the same state.
        binding.detail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                binding.record.isSelected = false
                binding.detail.isSelected = true
                binding.detailVp.currentItem = 0
            }
        })

        binding.record.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                binding.record.isSelected = true
                binding.detail.isSelected = false
                binding.detailVp.currentItem = 1
            }
        })
    }


    /**
     * Runs on every resume, so the pager returns to the launch page each time the screen comes
     * back; for example position 2 takes the else branch and shows records.
     */
    override fun onResume() {
        super.onResume()
        if (position == 0){
            binding.record.isSelected = false
            binding.detail.isSelected = true
            binding.detailVp.currentItem = 0
        }else{
            binding.record.isSelected = true
            binding.detail.isSelected = false
            binding.detailVp.currentItem = 1
        }
    }



    companion object launcher {
        /**
         * The extra keys here must match those read in initStatusBar.
         */
        fun startSelf(context: Context, id:String, recordList:ArrayList<RecentlyRecordEntity>, position: Int){
            val intent = Intent(context,GameDetailActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("position",position)
            intent.putParcelableArrayListExtra("recordList",recordList)
            context.startActivity(intent)
        }
    }
}
