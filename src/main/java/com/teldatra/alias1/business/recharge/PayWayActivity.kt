/*
 * Lets the user pick a payment method for a recharge. startSelf packs the price and recharge state
 * into the intent, and initStatusBar reads them back, binds the layout to PayWayViewModel and
 * shows the price. It listens on RxBus for payment-success events and calls paySelectVip on each,
 * until onDestroy disposes that subscription. aliClick and wxClick switch each option's check
 * icon.
 */
package com.teldatra.alias1.business.recharge

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ActivityPayWayBinding
import com.teldatra.alias1.util.RxBus
import io.reactivex.disposables.Disposable
import com.teldatra.api.bean.PaySuccessEventEntity

class PayWayActivity : BaseActivity<PayWayActivity, PayWayViewModel>() {
    override fun initViewModel() {
        viewModel = PayWayViewModel(this)
    }

    override fun initOnCreateView() {

    }

    var price: Long = 0
    var rechargeState = ""

    override fun initStatusBar() {
        initActionBarTitle("选择支付方式")
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_way)
        this.binding.recharge=viewModel
        // A missing extra gives -1, which shows as -0.01.
        price = intent.getLongExtra("price", -1)
        rechargeState = intent.getStringExtra("rechargeState")
        // The price is in hundredths, so 1999 shows as "19.99".
        binding.coinText.text = "${price / 100.0}"
        // Every PaySuccessEventEntity posted while this screen lives calls paySelectVip, and
        // stream errors go to EmptyErrorConsumer.
        paySubscription = RxBus.get().toObservable(PaySuccessEventEntity::class.java).subscribe({
            viewModel.paySelectVip()
        }, EmptyErrorConsumer)
    }

    private var paySubscription: Disposable? = null

    /**
     * Disposing here stops RxBus from delivering a later payment to this closed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        paySubscription?.dispose()
    }

    fun aliClick(isClick: Boolean) {
        if (isClick) {
            binding.aliIcon.setImageResource(R.mipmap.ic_checked)
        } else {
            binding.aliIcon.setImageResource(R.mipmap.ic_unchecked)
        }
    }

    fun wxClick(isClick: Boolean) {
        if (isClick) {
            binding.wxIcon.setImageResource(R.mipmap.ic_checked)
        } else {
            binding.wxIcon.setImageResource(R.mipmap.ic_unchecked)
        }
    }

    companion object {
        fun startSelf(context: Context, price: Long, rechargeState: String) {
            val intent = Intent(context, PayWayActivity::class.java)
            intent.putExtra("price", price)
            intent.putExtra("rechargeState", rechargeState)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initStatusBar; aliClick and wxClick throw if called earlier.
     */
    lateinit var binding: ActivityPayWayBinding
}
