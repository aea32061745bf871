/*
 * Notice that the new-user gift was credited, with one button that just closes it.
 */
package com.teldatra.alias1.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class GetMoneyDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back or a tap outside may close it too.
        setCancelable(true);
        return new AlertDialog.Builder(getActivity())
                .setMessage("新用户礼包已发放到您的账户")
                .setPositiveButton("知道了", null)
                .create();
    }
}
