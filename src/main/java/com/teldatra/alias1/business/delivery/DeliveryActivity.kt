/*
 * Shows delivery records in a list: it inflates a data-bound layout, attaches DeliveryAdapter to
 * the RecyclerView, then asks DeliveryViewModel to load records, which it writes into this
 * activity's adapter.
 */
package com.teldatra.alias1.business.delivery

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.DeliveryAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ActivityDeliveryBinding

class DeliveryActivity : BaseActivity<DeliveryActivity, DeliveryViewModel>() {

    lateinit var binding:ActivityDeliveryBinding
    lateinit var adapter: DeliveryAdapter

    override fun initViewModel() {
        viewModel = DeliveryViewModel(this)
    }
    override fun initOnCreateView() {

    }
    override fun initStatusBar() {
        initActionBarTitle("配送记录")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delivery)
        binding.viewModel = viewModel
        binding.deliveryRv.layoutManager = LinearLayoutManager(this)
        adapter = DeliveryAdapter(this)
        binding.deliveryRv.adapter = adapter
        // Called only after adapter is assigned, since the load result is written into adapter and
        // reading an unassigned lateinit field throws.
        viewModel.getDeliveryData()
    }
    companion object launcher {
        /**
         * Opens the screen with no extras.
         */
        fun startSelf(context: Context){
            context.startActivity(Intent(context,DeliveryActivity::class.java))
        }
    }
}
