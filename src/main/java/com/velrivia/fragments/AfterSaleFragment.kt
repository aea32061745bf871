/*
 * Shows a list of after-sale help topics. Tapping one opens HelpBackInfoActivity and passes that
 * topic's heading and answer as the "title" and "content" string extras. All four listeners are
 * attached in onViewCreated after the super call, so the synthetic view references resolve against
 * the view that has just been created.
 */
package com.velrivia.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatra.alias1.R
import com.teldatra.alias1.business.mine.HelpBackInfoActivity
import com.teldatra.alias1.business.mine.base.LazyFragment
import kotlinx.android.synthetic.main.fragment_after_sale.*

class AfterSaleFragment : LazyFragment(){
    override fun getLayoutId(): Int {
        return R.layout.fragment_after_sale
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The working-hours text here matches BlisterFragment's first entry character for
        // character, so a change to one should be copied to the other.
        sale_one.setOnClickListener{
            val intent = Intent(context,HelpBackInfoActivity::class.java)
            intent.putExtra("title","客服上班时间")
            intent.putExtra("content","亲，我们公司的客服上班时间为\n        上午：9：00-12:00\n        下午：13:30-18:00\n"+"其余时间可能不能及时回复您哦！\n"+"如果您是VIP会员，您在非客服上班时间，可以在您专属的会员群内，提出您的问题，相关人员看到后，会立刻为您解决您的问题！")
            startActivity(intent)
        }
        sale_two.setOnClickListener{
            val intent = Intent(context,HelpBackInfoActivity::class.java)
            intent.putExtra("title","收到的娃娃有质量问题")
            intent.putExtra("content","请在个中心的帮助与反馈中，可以点击客服小姐姐按钮来帮您解决问题，只要情况属实，都将会给您处理的！")
            startActivity(intent)
        }
        // sale_four is wired before sale_three, but each listener is independent, so the
        // registration order has no effect.
        sale_four.setOnClickListener{
            val intent = Intent(context,HelpBackInfoActivity::class.java)
            intent.putExtra("title","有物流单号，但是没有物流信息")
            intent.putExtra("content","您下单的宝贝可能太火爆了，所以暂时的缺货了，缺的货小姐姐会在第一时间补齐后，立即发货的呢！")
            startActivity(intent)
        }
        sale_three.setOnClickListener{
            val intent = Intent(context,HelpBackInfoActivity::class.java)
            intent.putExtra("title","下单后什么时候发货")
            intent.putExtra("content","下单后在没有缺货的情况下都是隔天晚上发货，第3天出物流信息。")
            startActivity(intent)
        }
    }
}
