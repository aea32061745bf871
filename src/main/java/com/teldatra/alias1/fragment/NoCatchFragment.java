/*
 * Builds a fixed one-message alert dialog whose only button has a null listener, so tapping it
 * just dismisses the dialog.
 */
package com.teldatra.alias1.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class NoCatchFragment extends DialogFragment {

    /**
     * Takes no arguments, because the dialog's text is fixed.
     */
    public static NoCatchFragment newInstance() {
        return new NoCatchFragment();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("很遗憾，没有抓中，再来一次吧")
                .setPositiveButton("再来一次", null)
                .create();
    }
}
