/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of fragment_after_sale (the compiler plugin cannot be
 * had for this build): one property per view the code uses, looked up by its id.
 */
package kotlinx.android.synthetic.main.fragment_after_sale

import android.support.v4.app.Fragment
import android.view.View
import com.teldatra.alias1.R

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.sale_one get() = view!!.findViewById<View>(R.id.sale_one)
val Fragment.sale_two get() = view!!.findViewById<View>(R.id.sale_two)
val Fragment.sale_three get() = view!!.findViewById<View>(R.id.sale_three)
val Fragment.sale_four get() = view!!.findViewById<View>(R.id.sale_four)
