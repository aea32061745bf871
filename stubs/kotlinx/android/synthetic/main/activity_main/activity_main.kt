/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of activity_main (the compiler plugin cannot be
 * had for this build): one property per view the code uses, looked up by its id.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.teldatra.alias1.R

/**
 * Each read searches the views again; the plugin caches found views.
 */
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)
val Activity.home_img get() = findViewById<ImageView>(R.id.home_img)
val Activity.convertImg get() = findViewById<ImageView>(R.id.convertImg)
val Activity.person_img get() = findViewById<ImageView>(R.id.person_img)
val Activity.mainTab get() = findViewById<View>(R.id.mainTab)
val Activity.mineTab get() = findViewById<View>(R.id.mineTab)
