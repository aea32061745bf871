/*
 * Base dialog shown without a title at the bottom of the screen, spanning its full width and as
 * tall as its content.
 */
package com.teldatra.alias1.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/**
 * A dialog with no title, along the bottom of the screen at its full width. Subclasses set their
 * content after calling onCreate.
 */
open class BottomDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, so this comes before super
        // and before any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    // Laid out once the subclass has set its content, which under the dialog theme resets the width.
    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
