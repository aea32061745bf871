/*
 * Base dialog shown without a title or frame in the centre of the screen.
 */
package com.teldatra.alias1.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window

/**
 * A dialog with no title or frame, in the middle of the screen. Subclasses set their content after
 * calling onCreate.
 */
open class CenterDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // A transparent window background drops the dialog frame, leaving only the content's own
        // shape visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
    }
}
