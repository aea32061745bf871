/*
 * Shows delivery records in a RecyclerView, one row per record bound through the item_delivery
 * binding. Callers replace rows through data, which redraws the whole list. Each bind fills the
 * doll summary, request time, image and tracking number, and tapping a row opens a dialog listing
 * that record's dolls.
 */
package com.teldatra.alias1.adapter

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.ItemDeliveryBinding
import com.teldatra.alias1.fragment.DeliveryDollsDialogFragment
import com.teldatra.alias1.util.DateUtils
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.api.bean.DeliveryRecordEntity

class DeliveryAdapter(mContext: Context) : RecyclerView.Adapter<DeliveryAdapter.DeliveryViewHolder>() {
    private var context: Context = mContext
    private val layoutInflater: LayoutInflater

    init {
        this.layoutInflater = LayoutInflater.from(mContext)
    }

    var data = ArrayList<DeliveryRecordEntity>()
        set(value) {
            // Copies into the list the adapter already holds rather than keeping the caller's
            // list, so later changes to the passed list do not reach the adapter.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): DeliveryViewHolder {
        return DeliveryViewHolder(layoutInflater.inflate(R.layout.item_delivery, parent, false))
    }

    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        val entity = data[position]
        // Rows with an empty dolls list clear name, time and image, so a recycled holder shows
        // nothing of the row it showed before.
        if (entity.dolls.size > 0) {
            // The first doll's name, then X and the doll count: three dolls headed by one named A
            // show as AX3件.
            holder.dataBinding.dollName.text = entity.dolls[0].name + "X" + entity.dolls.size + "件"
            holder.dataBinding.time.text = "申请发货时间：" + DateUtils.formatDate(entity.create_time, DateUtils.DATE_FORMAT)
            ImageLoaderUtils.loadImage(context, entity.dolls[0].picture.url, holder.dataBinding.dollImage)
        } else {
            holder.dataBinding.dollName.text = ""
            holder.dataBinding.time.text = ""
            holder.dataBinding.dollImage.setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(entity.tracking_no)) {
            holder.dataBinding.billItemTrack.text = entity.tracking_no
        } else {
            // Rows with no tracking number show 暂无, which also overwrites any number left over in
            // a recycled holder.
            holder.dataBinding.billItemTrack.text = "暂无"
        }
        holder.itemView.setOnClickListener {
            val dialogFragment = DeliveryDollsDialogFragment()
            // The record is read from data when the row is tapped, using the position captured at
            // bind time. The cast below requires the adapter's context to be an Activity.
            dialogFragment.dolls = data[position].dolls
            dialogFragment.show((context as Activity).fragmentManager, "")
        }
        holder.dataBinding.executePendingBindings()
    }


    override fun getItemCount(): Int {
        return data.size
    }


    class DeliveryViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once when the holder is created, then reused on every rebind.
         */
        var dataBinding: ItemDeliveryBinding = DataBindingUtil.bind(itemView) as ItemDeliveryBinding
    }
}
