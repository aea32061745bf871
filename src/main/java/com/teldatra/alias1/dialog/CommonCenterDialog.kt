/*
 * Confirm dialog whose text and two buttons are set through chained calls before it is shown.
 * onCreate then installs the binding's root as the content.
 */
package com.teldatra.alias1.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.teldatra.alias1.binding.CommonCenterDialogBinding

/**
 * A question with a cancel and a confirm button, each calling its action.
 */
class CommonCenterDialog(context: Context) : CenterDialog(context) {
    /**
     * Inflated at construction, so the setters work before the dialog is created.
     */
    private val binding = CommonCenterDialogBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun setContent(content: String): CommonCenterDialog {
        binding.content.text = content
        return this
    }

    fun setCancelButton(text: String, action: CancelAction): CommonCenterDialog {
        binding.cancel.text = text
        // The buttons do not close the dialog; an action that should close it must call dismiss
        // itself.
        binding.cancel.setOnClickListener { action.cancel() }
        return this
    }

    fun setConfirmButton(text: String, action: ConfirmAction): CommonCenterDialog {
        binding.confirm.text = text
        binding.confirm.setOnClickListener { action.confirm() }
        return this
    }

    interface CancelAction {
        fun cancel()
    }

    interface ConfirmAction {
        fun confirm()
    }
}
