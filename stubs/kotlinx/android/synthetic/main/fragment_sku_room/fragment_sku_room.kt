/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of fragment_sku_room (the compiler plugin cannot be
 * had for this build): one property per view the code uses, looked up by its id.
 */
package kotlinx.android.synthetic.main.fragment_sku_room

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.teldatra.alias1.R

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.skuRv get() = view!!.findViewById<RecyclerView>(R.id.skuRv)
val Fragment.refreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
