/*
 * Shows a leaderboard screen with two board families, PAY and GRAB, each split into day, week and
 * all-time tabs. The rankType field holds the current board. The two buttons switch the family and
 * reset to tab 0, the tab listener maps the tab position onto the current family, and every change
 * ends in sendRequest. Each request sends the enum name to UserService.getRank on an IO thread and
 * handles the reply on the main thread, where replies for a board other than rankType are dropped.
 * All subscriptions go into one CompositeDisposable that onDestroy disposes.
 */
package com.teldatra.alias1.business.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.RankAdapter
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.RankEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.service.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_rank.*

class RankActivity : AppCompatActivity() {
    internal lateinit var adapter: RankAdapter

    // Starts as GRAB_DAY, so the request made at the end of initView loads the daily GRAB board.
    // sendRequest compares each reply against this value, so it must be set before the matching
    // request is sent.
    internal var rankType: BillBoardEnum = BillBoardEnum.GRAB_DAY

    companion object {
        fun startSelf(context: Context) {
            val intent: Intent = Intent(context, RankActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rank)
        initView()
        initData()
    }

    // Holds every in-flight request; disposing it in onDestroy stops replies from reaching views
    // after the activity is gone.
    private val requests = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        requests.dispose()
    }

    fun initView() {
        back_iv.setOnClickListener { finish() }
        //init tab
        titles.forEach {
            var tabView = LayoutInflater.from(this).inflate(R.layout.item_home_tab, null)
            tabView.findViewById<TextView>(R.id.tabTitle).text = it
            val tab = tabLayout.newTab().setCustomView(tabView)
            tab.tag = tabView.findViewById<TextView>(R.id.tabTitle)
            tabLayout.addTab(tab)
        }

        rankRv.layoutManager = LinearLayoutManager(this)

        adapter = RankAdapter(this)
        rankRv.adapter = adapter

        btnDoll.setOnClickListener {
            // Acts only when the current board is not already a GRAB one, so a second tap sends no
            // second request. Selecting tab 0 fires onTabSelected, or onTabReselected if tab 0 is
            // already selected. Either one maps position 0 to GRAB_DAY and sends the request
            // synchronously, before dealBtnState recolours the buttons.
            if (rankType != BillBoardEnum.GRAB_ALL && rankType != BillBoardEnum.GRAB_WEEK && rankType != BillBoardEnum.GRAB_DAY) {
                rankType = BillBoardEnum.GRAB_DAY
                tabLayout.getTabAt(0)!!.select()
                dealBtnState(rankType)
            }
        }

        btnRecharge.setOnClickListener({
            if (rankType != BillBoardEnum.PAY_ALL && rankType != BillBoardEnum.PAY_WEEK && rankType != BillBoardEnum.PAY_DAY) {
                rankType = BillBoardEnum.PAY_DAY
                tabLayout.getTabAt(0)!!.select()
                dealBtnState(rankType)
            }
        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.i(TAG, "onTabSelected: ")
                // The family is kept and only the period changes: with PAY_DAY and position 2,
                // rankType becomes PAY_ALL. After the PAY block runs, rankType is still a PAY
                // value, so the GRAB check below fails and only one request goes out.
                if (rankType == BillBoardEnum.PAY_WEEK || rankType == BillBoardEnum.PAY_ALL || rankType == BillBoardEnum.PAY_DAY) {
                    rankType = when (tab.position) {
                        0 -> BillBoardEnum.PAY_DAY
                        1 -> BillBoardEnum.PAY_WEEK
                        else -> BillBoardEnum.PAY_ALL
                    }
                    sendRequest(rankType)
                }

                if (rankType == BillBoardEnum.GRAB_ALL || rankType == BillBoardEnum.GRAB_WEEK || rankType == BillBoardEnum.GRAB_DAY) {
                    rankType = when (tab.position) {
                        0 -> BillBoardEnum.GRAB_DAY
                        1 -> BillBoardEnum.GRAB_WEEK
                        else -> BillBoardEnum.GRAB_ALL
                    }
                    sendRequest(rankType)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Repeats the selection mapping, which lets a button press while tab 0 is already
            // selected still load the other family.
            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.i(TAG, "onTabReselected: ")
                if (rankType == BillBoardEnum.PAY_WEEK || rankType == BillBoardEnum.PAY_ALL || rankType == BillBoardEnum.PAY_DAY) {
                    rankType = when (tab.position) {
                        0 -> BillBoardEnum.PAY_DAY
                        1 -> BillBoardEnum.PAY_WEEK
                        else -> BillBoardEnum.PAY_ALL
                    }
                    sendRequest(rankType)
                }

                if (rankType == BillBoardEnum.GRAB_ALL || rankType == BillBoardEnum.GRAB_WEEK || rankType == BillBoardEnum.GRAB_DAY) {
                    rankType = when (tab.position) {
                        0 -> BillBoardEnum.GRAB_DAY
                        1 -> BillBoardEnum.GRAB_WEEK
                        else -> BillBoardEnum.GRAB_ALL
                    }
                    sendRequest(rankType)
                }
            }
        })

        sendRequest(rankType)
    }

    private val TAG = "RankActivity"

    fun initData() {
        sendRequest(BillBoardEnum.PAY_WEEK)
    }

    // Only PAY_DAY and GRAB_DAY are handled because the buttons only ever set those two values;
    // any other value leaves the colours unchanged.
    fun dealBtnState(rankType: BillBoardEnum) {
        if (rankType == BillBoardEnum.PAY_DAY) {
            btnDoll.setTextColor(ContextCompat.getColor(this, R.color.transparentWhite))
            btnRecharge.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        if (rankType == BillBoardEnum.GRAB_DAY) {
            btnDoll.setTextColor(ContextCompat.getColor(this, R.color.white))
            btnRecharge.setTextColor(ContextCompat.getColor(this, R.color.transparentWhite))
        }
    }


    fun setUserRank(user: RankEntity.UserBean) {
        // Ranks 1 to 100 are shown as numbers; anything else, such as 0 or 150, is shown as "--".
        if (1 <= user.rank && 100 >= user.rank) {
            userRankTv.text = user.rank.toString()
        } else {
            userRankTv.text = "--"
        }

        ImageLoaderUtils.loadRoundImage(this, user.icon, userAva)
        userName.text = user.nickname
        adapter.dealTextColor(user.param.toString(), userDetail)
    }

    fun sendRequest(billBoardEnum: BillBoardEnum) {
        Log.i(TAG, "sendRequest: " + billBoardEnum)
        // The enum name is sent as it is, for example "GRAB_WEEK". A failed request only shows its
        // message as a toast and leaves the current list unchanged.
        requests.add(RetrofitFactory.getRetrofit(UserService::class.java)
                .getRank(billBoardEnum.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // ignore responses for a board that is no longer selected
                    if (billBoardEnum == rankType) {
                        // The adapter receives the rows together with the board they belong to.
                        adapter.data = it.list as ArrayList<RankEntity.ListBean>
                        adapter.billBoardEnum = rankType
                        setUserRank(it.user)
                    }
                }, { ToastUtils.show(it.message) }))
    }


    // One tab per entry; the listener maps index 0 to DAY, 1 to WEEK and any higher index to ALL.
    var titles: Array<String> = arrayOf("日榜", "周榜", "总榜")


    // The constant names double as the request parameter in sendRequest, so renaming a constant
    // changes what is sent to the server.
    enum class BillBoardEnum() {
        PAY_DAY,
        PAY_WEEK,
        PAY_ALL,
        GRAB_DAY,
        GRAB_WEEK,
        GRAB_ALL
    }

}
