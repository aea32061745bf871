/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of activity_home (the compiler plugin cannot be
 * had for this build): one property per view the code uses, looked up by its id.
 */
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.teldatra.alias1.R

/**
 * Found anew on each read; the plugin caches.
 */
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)
val Activity.goodsTabLayout get() = findViewById<TabLayout>(R.id.goodsTabLayout)
