/*
 * A single callback whose message is nullable, so implementers must handle a null content.
 */
package com.teldatra.alias1.fragment

/**
 * The screen a DanmuDialogFragment hands the typed chat message to.
 */
interface DialogFragmentDataCallback {
    fun addDanmakuToView(content: String?)
}
