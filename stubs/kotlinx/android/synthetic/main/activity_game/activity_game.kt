/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of activity_game (the compiler plugin cannot be
 * had for this build): one property per view the code uses, looked up by its id.
 */
package kotlinx.android.synthetic.main.activity_game

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.teldatra.alias1.R

/**
 * Uncached, unlike the plugin's lookups.
 */
val Activity.danmuRv get() = findViewById<RecyclerView>(R.id.danmuRv)
