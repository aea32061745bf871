/*
 * Shows the help topics for claw-machine play, top-ups and VIP group entry. It works the same way
 * as AfterSaleFragment: each of the five views opens HelpBackInfoActivity with its own "title" and
 * "content" string extras. Every tap builds a fresh Intent from the fragment's context, and the
 * fragment keeps no state between taps.
 */
package com.velrivia.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.business.mine.HelpBackInfoActivity
import com.teldatra.alias1.business.mine.base.LazyFragment
import kotlinx.android.synthetic.main.fragment_blister.*

class BlisterFragment : LazyFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_blister;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the same extra keys as AfterSaleFragment, so both fragments feed the same pair
        // of fields in the detail screen.
        blister_one.setOnClickListener{
            val intent = Intent(context, HelpBackInfoActivity::class.java)
            intent.putExtra("title","客服上班时间")
            intent.putExtra("content","亲，我们公司的客服上班时间为\n        上午：9：00-12:00\n        下午：13:30-18:00\n"+"其余时间可能不能及时回复您哦！\n"+"如果您是VIP会员，您在非客服上班时间，可以在您专属的会员群内，提出您的问题，相关人员看到后，会立刻为您解决您的问题！")
            startActivity(intent)
        }
        blister_two.setOnClickListener{
            val intent = Intent(context, HelpBackInfoActivity::class.java)
            intent.putExtra("title","一次抓中2个娃娃但是只显示1个")
            intent.putExtra("content","机器后台规则为，一次抓到多个娃娃无法识别，所以系统自动认定为一个娃娃，请各位亲谅解。")
            startActivity(intent)
        }
        // The content joins two paragraphs with a newline, so the detail screen receives the iOS
        // note and the other-platforms note as separate lines.
        blister_three.setOnClickListener{
            val intent = Intent(context, HelpBackInfoActivity::class.java)
            intent.putExtra("title","充值周卡月卡后没有奖励")
            intent.putExtra("content","IOS的娃娃抓抓版本是没有周卡月卡奖励的，请亲不要购买哦！如果购买的亲，请凭借购买的记录，找到我们客服小姐姐，核实过后，会帮您及时处理问题。\n"+"别的版本的亲，可以看看自己的消费记录里面是不是已经有增加了，如果没有的话，请将您的ID以及消费几率的截图一同交给我们的客服小姐姐审核，核实后会补偿您的损失。")
            startActivity(intent)
        }
        // Both this title and its answer duplicate AfterSaleFragment's sale_four entry word for
        // word, so an edit to one must be made in both.
        blister_four.setOnClickListener{
            val intent = Intent(context, HelpBackInfoActivity::class.java)
            intent.putExtra("title","有物流单号，但是没有物流信息")
            intent.putExtra("content","您下单的宝贝可能太火爆了，所以暂时的缺货了，缺的货小姐姐会在第一时间补齐后，立即发货的呢！")
            startActivity(intent)
        }
        // The top-up amount needed for the VIP group exists only in this hard-coded string, so it
        // must be changed here if the threshold changes.
        blister_five.setOnClickListener{
            val intent = Intent(context, HelpBackInfoActivity::class.java)
            intent.putExtra("title","充值多少钱才可进Vip群")
            intent.putExtra("content","充值满50元以上的亲，凭借自己ID找到我们的客服小姐姐，小姐姐就可以把你拉到群里去了")
            startActivity(intent)
        }
    }
}
