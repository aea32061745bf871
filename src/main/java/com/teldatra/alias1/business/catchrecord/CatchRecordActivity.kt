/*
 * Shows a game record list and links to the bill screen. initStatusBar inflates the layout,
 * attaches a GameRecordAdapter to a vertical RecyclerView, then starts CatchDollViewModel's load,
 * which fills that adapter when results arrive.
 */
package com.teldatra.alias1.business.catchrecord

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.GameRecordAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.ActivityCatchRecordBinding
import com.teldatra.alias1.business.bill.BillActivity

class CatchRecordActivity : BaseActivity<CatchRecordActivity, CatchDollViewModel>() {
    companion object {
        fun startSelf(context: Context) {
            val intent = Intent(context, CatchRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
        viewModel = CatchDollViewModel(this)
    }

    override fun initOnCreateView() {
    }

    lateinit var binding: ActivityCatchRecordBinding
    lateinit var adapter: GameRecordAdapter
    override fun initStatusBar() {
        initActionBarTitle("游戏记录")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catch_record)
        binding.catchDollRv.layoutManager = LinearLayoutManager(this)
        adapter = GameRecordAdapter(this)
        binding.catchDollRv.adapter = adapter
        // Runs after the adapter is set, because the load callback reads that lateinit field.
        viewModel.getGameRecord()
    }

    /**
     * Relabels the tvAddFunction view and makes its click open BillActivity. setOnClickListener
     * replaces any earlier listener, so repeated resumes never stack handlers.
     */
    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.tvAddFunction).text="账单"
        findViewById<TextView>(R.id.tvAddFunction).setOnClickListener({
            BillActivity.startSelf(this)
        })
    }
}
