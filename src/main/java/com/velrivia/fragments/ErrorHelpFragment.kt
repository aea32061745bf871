/*
 * Shows a fixed list of error help entries. Tapping any of its three rows starts
 * HelpBackInfoActivity, passing a hard-coded question in the "title" extra and its answer in the
 * "content" extra. No state is kept: each click builds a new Intent from requireContext(), so the
 * rows only respond while the fragment is attached.
 */
package com.velrivia.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.teldatra.alias1.R
import com.teldatra.alias1.business.mine.HelpBackInfoActivity
import com.teldatra.alias1.business.mine.base.LazyFragment

class ErrorHelpFragment : LazyFragment() {

    /**
     * The ids error_one, error_two and error_three looked up in onViewCreated must exist in this
     * layout, or the setOnClickListener call on the missing view throws.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_error
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three handlers use the same two extra keys and differ only in text, so another row
        // only needs another id plus its strings.
        view.findViewById<LinearLayout>(R.id.error_one).setOnClickListener {
            val intent = Intent(requireContext(), HelpBackInfoActivity::class.java)
            intent.putExtra("title", "一次性抓中2个娃娃但是只显示1个")
            intent.putExtra("content", "机器后台规则为，一次抓到多个娃娃无法识别，所以系统自动认定为一个娃娃，请各位亲谅解。")
            startActivity(intent)
        }
        view.findViewById<LinearLayout>(R.id.error_two).setOnClickListener {
            val intent = Intent(requireContext(), HelpBackInfoActivity::class.java)
            intent.putExtra("title", "视频卡顿，不能移动方向键")
            intent.putExtra("content", "遇到这个问题的亲，一定要截图，截图之后找到我们客服，告知她您的ID，核实情况之后为您发放补偿。")
            startActivity(intent)
        }
        view.findViewById<LinearLayout>(R.id.error_three).setOnClickListener {
            val intent = Intent(requireContext(), HelpBackInfoActivity::class.java)
            intent.putExtra("title", "抓到娃娃但是没有松抓")
            intent.putExtra("content", "遇到这个问题的亲，一定要截图，截图之后找到我们客服，告知她您的ID，核实情况之后为您发放补偿，" +
                    "注意补偿的娃娃是不能直接增加在您的后台的，只能在您新的一单中增加，不能作用于线上的娃娃兑换。")
            startActivity(intent)
        }

    }

}
