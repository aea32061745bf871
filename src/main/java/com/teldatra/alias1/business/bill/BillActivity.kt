/*
 * Shows the bill list screen. initViewModel creates a BillViewModel tied to this activity, and
 * initStatusBar inflates the layout, puts a BillAdapter in a vertical RecyclerView and starts the
 * data load. The view model writes its results back through the public adapter field.
 */
package com.teldatra.alias1.business.bill

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.BillAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ActivityBillBinding

class BillActivity : BaseActivity<BillActivity, BillViewModel>() {
    companion object {
        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, BillActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
        viewModel = BillViewModel(this)
    }

    override fun initOnCreateView() {
    }

    lateinit var binding: ActivityBillBinding
    lateinit var adapter: BillAdapter
    override fun initStatusBar() {
        initActionBarTitle("账单")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill)
        adapter = BillAdapter(this)
        binding.billRv.layoutManager = LinearLayoutManager(this)
        binding.billRv.adapter = adapter
        // Runs after adapter is assigned, because the load callback reads that lateinit field and
        // would throw if it were still unset.
        viewModel.getBillData()
    }
}
