/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of fragment_blister (the compiler plugin cannot be
 * had for this build): one property per view the code uses, looked up by its id.
 */
package kotlinx.android.synthetic.main.fragment_blister

import android.support.v4.app.Fragment
import android.view.View
import com.teldatra.alias1.R

/**
 * Throws while there is no view; the plugin gives null.
 */
val Fragment.blister_one get() = view!!.findViewById<View>(R.id.blister_one)
val Fragment.blister_two get() = view!!.findViewById<View>(R.id.blister_two)
val Fragment.blister_three get() = view!!.findViewById<View>(R.id.blister_three)
val Fragment.blister_four get() = view!!.findViewById<View>(R.id.blister_four)
val Fragment.blister_five get() = view!!.findViewById<View>(R.id.blister_five)
