/*
 * Builds a feedback screen where tabs and a swipeable pager switch among five problem-category
 * fragments. onCreate sets up the toolbar, fills the fragment list, gives it to the pager adapter
 * and links the tabs to the pager. It then adds a listener that hides a contact button on one tab,
 * and that button opens a customer-service web page.
 */
package com.teldatra.alias1.business.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivia.fragments.AfterSaleFragment
import com.velrivia.fragments.BlisterFragment
import com.velrivia.fragments.ErrorHelpFragment
import com.velrivia.fragments.OpinionFragment
import com.velrivia.fragments.RechargeFragment
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.TabPagerAdapter
import com.teldatra.alias1.business.WebActivity
import com.teldatra.alias1.enums.AppConfig

class FeedBackActivity : AppCompatActivity() {
    lateinit var actionBarView: View
    /**
     * Holds the pages in display order, and the pager adapter receives this same list, so a tab's
     * position is its index here.
     */
    var fragments: ArrayList<Fragment>? = ArrayList()
    var adapter: TabPagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feek_back)
        val llLeft = findViewById<LinearLayout>(R.id.ll_left)
        val tvTitle = findViewById<TextView>(R.id.toolbar_tv_title)
        // Both calls use safe calls, so a layout without these toolbar views skips these steps
        // instead of failing here.
        llLeft?.setOnClickListener { finish() }
        tvTitle?.setText("问题反馈")

        val blisterFragment = BlisterFragment()
        val afterSaleFragment = AfterSaleFragment()
        val errorHelpFragment = ErrorHelpFragment()
        val rechargeFragment = RechargeFragment()
        val opinionFragment = OpinionFragment()
        // The order of adding fixes the tab positions: index 4 is the opinion fragment, which the
        // tab listener below checks for.
        fragments!!.add(blisterFragment)
        fragments!!.add(afterSaleFragment)
        fragments!!.add(errorHelpFragment)
        fragments!!.add(rechargeFragment)
        fragments!!.add(opinionFragment)
        adapter = TabPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.viewpager).setAdapter(adapter)

        findViewById<Button>(R.id.help_relation).setOnClickListener({
            // Opens the web screen with a fixed title and a service URL that is fetched when the
            // button is clicked, not at setup.
            WebActivity.start(this, "联系客服", AppConfig.UserKeys.customerServiceUrl())
        })
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must already
        // be set, as it is above.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The contact button is hidden on the last (opinion) tab
                if (tab.position == 4) {
                    findViewById<Button>(R.id.help_relation).visibility = View.GONE
                } else {
                    findViewById<Button>(R.id.help_relation).visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    companion object {

        fun startSelf(context: Context) {
            val intent = Intent(context, FeedBackActivity::class.java)
            context.startActivity(intent)
        }
    }

}
