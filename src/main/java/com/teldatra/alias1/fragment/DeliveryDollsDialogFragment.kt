/*
 * Shows the given MyDollEntity list as a vertical RecyclerView with DeliveryDollAdapter inside an
 * AlertDialog. The dialog's single button has no listener, so tapping it only dismisses the
 * dialog.
 */
package com.teldatra.alias1.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.teldatra.alias1.adapter.DeliveryDollAdapter
import com.teldatra.api.bean.MyDollEntity

/**
 * The dolls in one shipment.
 */
class DeliveryDollsDialogFragment : DialogFragment() {
    /**
     * Set this before the dialog is built. onCreateDialog gives the adapter a copy, so later
     * changes to this list don't reach a dialog already shown.
     */
    var dolls: List<MyDollEntity> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = DeliveryDollAdapter(ArrayList(dolls))
        return AlertDialog.Builder(activity).setTitle("配送的娃娃").setView(list).setPositiveButton("关闭", null).create()
    }
}
