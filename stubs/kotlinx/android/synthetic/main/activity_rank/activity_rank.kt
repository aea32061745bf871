/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of activity_rank (the compiler plugin cannot be
 * had for this build): one property per view the code uses, looked up by its id.
 */
package kotlinx.android.synthetic.main.activity_rank

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.teldatra.alias1.R

/**
 * Each read searches the layout again, where the plugin's properties reuse a cached view.
 */
val Activity.back_iv get() = findViewById<ImageView>(R.id.back_iv)
val Activity.tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
val Activity.rankRv get() = findViewById<RecyclerView>(R.id.rankRv)
val Activity.btnDoll get() = findViewById<TextView>(R.id.btnDoll)
val Activity.btnRecharge get() = findViewById<TextView>(R.id.btnRecharge)
val Activity.userRankTv get() = findViewById<TextView>(R.id.userRankTv)
val Activity.userAva get() = findViewById<ImageView>(R.id.userAva)
val Activity.userName get() = findViewById<TextView>(R.id.userName)
val Activity.userDetail get() = findViewById<TextView>(R.id.userDetail)
