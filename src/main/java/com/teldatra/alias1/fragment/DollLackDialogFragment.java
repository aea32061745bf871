/*
 * Builds a fixed one-message alert dialog that takes no arguments; its only button has a null
 * listener, so a tap just dismisses it.
 */
package com.teldatra.alias1.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class DollLackDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("还没有抓中过娃娃？看准时机再下爪，多试几次一定能抓中！")
                .setPositiveButton("知道了", null)
                .create();
    }
}
