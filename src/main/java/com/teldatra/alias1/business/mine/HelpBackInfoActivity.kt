/*
 * Shows a single feedback item: the header title is fixed, the back row finishes the activity, and
 * the item's title and body come from the "title" and "content" string extras of the launching
 * intent.
 */
package com.teldatra.alias1.business.mine

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatra.alias1.R

class HelpBackInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_back_info)
        val ll_left = findViewById<LinearLayout>(R.id.ll_left)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        ll_left?.setOnClickListener { finish() }
        tv_title?.text = "问题反馈"

        // A missing extra gives null, which leaves the TextView empty.
        findViewById<TextView>(R.id.help_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.help_content).text = intent.getStringExtra("content")
    }
}
