/*
 * New-version notice that only its button can close.
 */
package com.teldatra.alias1.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class UpdateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancelable, so back and taps outside do nothing; only the button closes it.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setMessage("发现新版本，请更新后继续使用")
                .setPositiveButton("确定", null)
                .create();
    }
}
