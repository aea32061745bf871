/*
 * Shows a ranking list in a RecyclerView, with the first row laid out apart from the rest. Callers
 * replace rows through data and set billBoardEnum. billBoardEnum picks the wording dealTextColor
 * wraps around each row's number, so it should be set before rows are bound. Each bind picks a
 * layout by position, then fills the shared nickname, avatar and detail views. dealTextColor
 * colours and enlarges the number with spans.
 */
package com.teldatra.alias1.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.binding.ItemRankBinding
import com.teldatra.alias1.business.rank.RankActivity
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.api.bean.RankEntity

class RankAdapter(mContext: Context) : RecyclerView.Adapter<RankAdapter.RankViewHolder>() {
    private var context: Context = mContext
    private val layoutInflater: LayoutInflater

    init {
        this.layoutInflater = LayoutInflater.from(mContext)
    }

    /**
     * Copies into the list the adapter already holds, not the caller's list, and redraws all rows.
     */
    var data = ArrayList<RankEntity.ListBean>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RankViewHolder {
        return RankViewHolder(layoutInflater.inflate(R.layout.item_rank, parent, false))
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        var bean = data[position]
        holder.dataBinding.item = bean
        // Row 0 shows oneLayout, rows 1 and 2 show a medal image, and later rows show the rank
        // number. Each branch sets every visibility it uses, so recycled holders don't keep
        // another row's layout.
        when (position) {
            0 -> {
                //处理第一行
                holder.dataBinding.oneLayout.visibility = View.VISIBLE
                holder.dataBinding.otherLayout.visibility = View.GONE
                holder.dataBinding.line.visibility = View.GONE
                holder.dataBinding.rankOneName.text = bean.nickname
                holder.dataBinding.rankOneDetail.text = bean.param.toString()
                dealTextColor(bean.param.toString(),holder.dataBinding.rankOneDetail)
                ImageLoaderUtils.loadRoundImage(context, bean.icon, holder.dataBinding.rankOneAva)
            }
            1 -> {//处理第二行
                holder.dataBinding.oneLayout.visibility = View.GONE
                holder.dataBinding.otherLayout.visibility = View.VISIBLE
                holder.dataBinding.rankNumIv.visibility = View.VISIBLE
                holder.dataBinding.rankNumTv.visibility = View.GONE
                holder.dataBinding.rankNumIv.setImageResource(R.mipmap.ic_rank_two)
            }
            2 -> {//处理第三行
                holder.dataBinding.oneLayout.visibility = View.GONE
                holder.dataBinding.otherLayout.visibility = View.VISIBLE
                holder.dataBinding.rankNumIv.visibility = View.VISIBLE
                holder.dataBinding.rankNumTv.visibility = View.GONE
                holder.dataBinding.rankNumIv.setImageResource(R.mipmap.ic_rank_three)
            }
            else -> {
                holder.dataBinding.oneLayout.visibility = View.GONE
                holder.dataBinding.otherLayout.visibility = View.VISIBLE
                holder.dataBinding.rankNumIv.visibility = View.GONE
                holder.dataBinding.rankNumTv.visibility = View.VISIBLE
                // Ranks are one-based, so position 3 shows 4.
                holder.dataBinding.rankNumTv.text = (position + 1).toString()
            }
        }

        // Set for every row, including row 0, whose otherLayout is hidden.
        holder.dataBinding.nickname.text = bean.nickname

        ImageLoaderUtils.loadRoundImage(context, bean.icon, holder.dataBinding.rankAva)
        dealTextColor(bean.param.toString(),holder.dataBinding.rankDetail)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class RankViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        var dataBinding: ItemRankBinding = DataBindingUtil.bind(itemView) as ItemRankBinding
    }

    /**
     * A null board, or any board outside the two groups below, leaves prefix and suffix empty.
     */
    var billBoardEnum: RankActivity.BillBoardEnum? = null

    fun dealTextColor(content:String,targetView: TextView){
        var prefix = ""
        var suffix = ""
        // Grab boards wrap the number as 已抓…个. Content 15 becomes 已抓15个, and indices 2 to 4 cover
        // 15.
        if (billBoardEnum==RankActivity.BillBoardEnum.GRAB_ALL
                ||billBoardEnum==RankActivity.BillBoardEnum.GRAB_WEEK
                ||billBoardEnum==RankActivity.BillBoardEnum.GRAB_DAY){
            prefix = "已抓"
            suffix = "个"
        }
        // Pay boards use 已充 and 指数. Both prefixes are two characters, which the fixed span start
        // of 2 relies on.
        if (billBoardEnum==RankActivity.BillBoardEnum.PAY_WEEK
                ||billBoardEnum==RankActivity.BillBoardEnum.PAY_ALL
                ||billBoardEnum==RankActivity.BillBoardEnum.PAY_DAY){
            suffix = "指数"
            prefix = "已充"
        }
        val detail =  (prefix+content+suffix)
        val span = SpannableString(detail)
        // highlight the number that follows the two-character prefix
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(), R.color.transRed)), 2, content.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The size is 16 dp because the second argument is true, and it uses the same range as the
        // colour span.
        span.setSpan(AbsoluteSizeSpan(16, true), 2, content.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        targetView.text = span

    }

}
