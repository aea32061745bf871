/*
 * Shows a recharge screen with a two-column grid of recharge options, separate week and month card
 * icons, a gift icon for one special entry and a user level badge. initViewModel builds the view
 * model, and initStatusBar inflates the binding, wires the grid and asks the view model for the
 * list, which comes back through setRechargeList. That method splits the entries between the grid,
 * the card icons and the gift icon, storing card prices in fields that the icon click handlers
 * read later. Every purchase path shown ends in startPay, which opens PayWayActivity with a price
 * and a state string.
 */
package com.teldatra.alias1.business.recharge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.RechargeAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.business.help.UserLevelDescribeActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.enums.UserLevel
import com.teldatra.alias1.binding.ActivityRechargeBinding
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.RxBus
import com.teldatra.api.bean.RechargeEntity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.ArrayList

class RechargeActivity : BaseActivity<RechargeActivity, RechargeViewModel>() {
    lateinit var binding: ActivityRechargeBinding
    lateinit var adapter: RechargeAdapter
    private var rechargeSubscription: Disposable? = null
    /**
     * Both prices stay 0 until setRechargeList finds a matching card entry; the click handlers
     * read these fields at click time, so a later list update changes the price used.
     */
    internal var weekPrice: Long = 0
    internal var monthPrice: Long = 0
    /**
     * Sent to PayWayActivity as the recharge state for card purchases; grid items and the gift
     * pass an empty string instead.
     */
    private var rechargeStateWeek = "WEEK"
    private var rechargeStateMonth = "MONTH"

    override fun initViewModel() {
        viewModel = RechargeViewModel(this)
    }

    override fun initOnCreateView() {}

    override fun initStatusBar() {
        initActionBarTitle("充值")
        initActionBarMenu("账单", View.OnClickListener { viewModel.openBillActivity(it) })
        // binding is lateinit and is read by setRechargeList and the RxBus handler, so it must be
        // assigned here before either can run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge)
        binding.recharge = viewModel
        binding.rechargeList.layoutManager = GridLayoutManager(this, 2)
        adapter = RechargeAdapter(this)
        adapter.setOnItemClickListener(object : RechargeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                //前去支付
                startPay(adapter.getData()[position].price, "")
            }
        })
        binding.rechargeList.adapter = adapter
        // Called only after binding, the grid layout and the adapter are set, so a list delivered
        // back to setRechargeList finds them ready.
        viewModel.getRechargeList()
        // Hide the new-user gift once the new-user recharge has been completed
        rechargeSubscription = RxBus.getInstance().toObservable(String::class.java).subscribe(Consumer<String> { message -> runOnUiThread { if (message == "NewUserRecharge") binding.giftIcon.visibility = View.GONE } }, Consumer<Throwable> { })
        setUserLevel()
    }

    fun setUserLevel() {
        // Each level is checked separately; a stored value matching none of the three leaves the
        // icon with the layout's own image.
        val level = PreferenceUtils.getString(AppConfig.UserKeys.getUserLevelKey())
        if (level == UserLevel.REGISTER_USER.toString()) {
            binding.userLevelIcon.setImageResource(R.mipmap.ic_register_user)
        }
        if (level == UserLevel.MIDDLE_USER.toString()) {
            binding.userLevelIcon.setImageResource(R.mipmap.ic_middle_user)
        }
        if (level == UserLevel.HIGH_USER.toString()) {
            binding.userLevelIcon.setImageResource(R.mipmap.ic_high_user)
        }
        binding.userLevelIcon.setOnClickListener {
            UserLevelDescribeActivity.startSelf(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the user data is loaded again each time the screen returns to
        // the foreground.
        viewModel.getUserMessage()
    }

    fun setRechargeList(rechargeList: ArrayList<RechargeEntity>) {
        // The adapter receives the list before the removals below run on that same list object.
        adapter.setData(rechargeList)
        //查看是否包含周卡和月卡
        var isHaveMonthOrWeekCard = false
        for (rechargeEntity in rechargeList) {
            if (rechargeEntity.message == "周卡" || rechargeEntity.message == "月卡") {
                isHaveMonthOrWeekCard = true
                break
            }
        }
        // Matching is by exact message text; if several entries share a label, the last one sets
        // the price and icon.
        for (rechargeEntity in rechargeList) {
            if ("周卡" == rechargeEntity.message) {
                weekPrice = rechargeEntity.price
                if (!TextUtils.isEmpty(rechargeEntity.picture.url)) {
                    ImageLoaderUtils.loadImageWithCrop(this, rechargeEntity.picture.url, binding.weekCardIcon)
                }
                isHaveMonthOrWeekCard = true
            }
            if ("月卡" == rechargeEntity.message) {
                monthPrice = rechargeEntity.price
                if (!TextUtils.isEmpty(rechargeEntity.picture.url)) {
                    ImageLoaderUtils.loadImageWithCrop(this, rechargeEntity.picture.url, binding.monthCardIcon)
                }
                isHaveMonthOrWeekCard = true
            }
        }
        // Removing through the iterator avoids ConcurrentModificationException. Example: a list of
        // a week card, a month card, a 990 entry and a 3000 entry ends holding only the 3000
        // entry, with both card prices stored and the gift icon shown.
        val rechargeIterator = rechargeList.iterator()
        while (rechargeIterator.hasNext()) {
            val rechargeEntity = rechargeIterator.next()
            if ("周卡" == rechargeEntity.message) {
                rechargeIterator.remove()
                weekPrice = rechargeEntity.price
                isHaveMonthOrWeekCard = true
            }
            if ("月卡" == rechargeEntity.message) {
                rechargeIterator.remove()
                monthPrice = rechargeEntity.price
                isHaveMonthOrWeekCard = true
            }
            if (rechargeEntity.price == 990L) {
                dealNewUserRecharge(rechargeEntity)
                rechargeIterator.remove()
                binding.giftIcon.visibility = View.VISIBLE
            }
        }
        // The VIP layout shows whenever at least one week or month card was found.
        if (isHaveMonthOrWeekCard) {
            binding.vipLayout.visibility = View.VISIBLE
        } else {
            binding.vipLayout.visibility = View.GONE
        }
        binding.weekCardIcon.setOnClickListener {
            startPay(weekPrice, rechargeStateWeek)
        }
        binding.monthCardIcon.setOnClickListener {
            startPay(monthPrice, rechargeStateMonth)
        }
    }

    /**
     * A later call replaces the earlier listener, so the gift icon pays the last 990 entry seen.
     */
    private fun dealNewUserRecharge(rechargeEntity: RechargeEntity) {
        binding.giftIcon.setOnClickListener {
            startPay(rechargeEntity.price, "")
        }
    }

    fun startPay(price: Long, rechargeState: String) {
        PayWayActivity.startSelf(this, price, rechargeState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the RxBus handler from touching binding after the activity is destroyed.
        if (rechargeSubscription != null) rechargeSubscription!!.dispose()
    }

    companion object launcher {
        /**
         * Public and mutable, so whatever value it holds when startSelfForResult runs becomes the
         * request code.
         */
        var startResult = 1001

        fun startSelf(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            context.startActivity(intent)
        }

        // The request code used is always startResult
        fun startSelfForResult(context: Context, result: Int) {
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException.
            val intent = Intent(context, RechargeActivity::class.java)
            (context as Activity).startActivityForResult(intent, startResult)
        }
    }

}
