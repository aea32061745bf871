/*
 * Shows a list of bill records in a RecyclerView, one inflated and data-bound row per record.
 * Assigning `data` copies the new records into the adapter's own list, drops every record whose
 * type is "GRAB_DOLL" and redraws the whole list. For each row, `onBindViewHolder` picks a fixed
 * title from the record's bill type, formats its creation time, and colours the amount by its
 * sign. Each row's views are reached only through the binding object that the view holder creates.
 */
package com.teldatra.alias1.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.BillRecordItemBinding
import com.teldatra.alias1.util.DateUtils
import com.teldatra.api.bean.BillEntity

/**
 * The context is used both to create the inflater and to look up the row text colours.
 */
class BillAdapter(private var mContext: Context) : RecyclerView.Adapter<BillAdapter.BillViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)


    /**
     * Only the setter fills this list. Callers replace its contents as a whole rather than adding
     * to it.
     */
    var data = ArrayList<BillEntity>()

        set(value) {
            // The old rows are cleared first, so the list holds only the filtered records from the
            // latest assignment.
            field.clear()
            // An iterator is used because removing from a list while looping over it with for-each
            // would throw ConcurrentModificationException. The removal changes the caller's list
            // as well.
            val iterator = value.iterator()
            while(iterator.hasNext()){
                if("GRAB_DOLL" == iterator.next().billType){
                    iterator.remove()
                }
            }
            field.addAll(value)
            // Every row is invalidated, because no single change position is worked out.
            notifyDataSetChanged()
        }



    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BillViewHolder {
        return BillViewHolder(
            layoutInflater.inflate(R.layout.item_bill_record, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val billEntity = data[position]

        // Each known bill type maps to a fixed title. A type not listed here sets no title text in
        // this pass.
        when(billEntity.billType){
            "GRAB_DOLL" -> {
               if(billEntity.getmGoods() != null){
                   holder.dataBinding.titleText.text = billEntity.getmGoods().doll_name
               }else{
                   holder.dataBinding.titleText.text = billEntity.deviceEntity.dollName
               }
            }
            "RECHARGE" -> holder.dataBinding.titleText.text = "微信充值"
            "RECHARGE_ALI" -> holder.dataBinding.titleText.text = "支付宝充值"
            "WX_WEEK_VIP" -> holder.dataBinding.titleText.text = "微信购买周卡"
            "ALI_WEEK_VIP" -> holder.dataBinding.titleText.text = "支付宝购买周卡"
            "WX_MONTH_VIP" -> holder.dataBinding.titleText.text = "微信购买月卡"
            "ALI_MONTH_VIP" -> holder.dataBinding.titleText.text = "支付宝购买月卡"
            "WEEK_VIP_REWARD" -> holder.dataBinding.titleText.text = "周卡奖励"
            "MONTH_VIP_REWARD" -> holder.dataBinding.titleText.text = "月卡奖励"
            "POSTAGE" -> holder.dataBinding.titleText.text = "邮费"
            "INVITATION_REWARD" -> holder.dataBinding.titleText.text = "邀请奖励"
            "FREE_SIGNUP" -> holder.dataBinding.titleText.text = "注册送金币"
        }

        holder.dataBinding.timeText.text = DateUtils.formatTime(billEntity.createTime, null)

        val money = MyApplication.getInstance().divideByTen(billEntity.money.toDouble())
        // A money value of zero or more is shown in red and a negative one in green. For example,
        // 30 is red and -50 is green.
        if (billEntity.money >= 0) {
            holder.dataBinding.valueText.text = money
            holder.dataBinding.valueText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.red
                )
            )
        } else {
            holder.dataBinding.valueText.text = money
            holder.dataBinding.valueText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.green
                )
            )
        }
        // Applies the bound values at once, so the row shows this record before it is measured and
        // drawn.
        holder.dataBinding.executePendingBindings()
    }

    class BillViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        lateinit var dataBinding: BillRecordItemBinding

        init {
            // The view comes from the item_bill_record layout, so the binding matches that layout.
            dataBinding = DataBindingUtil.bind(view)
        }
    }
}
