/*
 * Dialog with a text box for a chat message. Send passes non-empty text to the hosting activity's
 * addDanmakuToView, and either button closes the dialog.
 */
package com.teldatra.alias1.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Asks for a chat message and hands it to the activity, a DialogFragmentDataCallback.
 */
public class DanmuDialogFragment extends DialogFragment {
    /**
     * One instance is kept for the whole process and handed out by getInstance.
     */
    private static DanmuDialogFragment instance;

    public static DanmuDialogFragment getInstance() {
        if (instance == null) {
            instance = new DanmuDialogFragment();
        }
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        input.setHint("说点什么吧");
        return new AlertDialog.Builder(getActivity())
                .setView(input)
                .setPositiveButton("发送", (dialog, which) -> {
                    // The hosting activity must implement DialogFragmentDataCallback, since it is
                    // cast to that type; empty text sends nothing.
                    String content = input.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        ((DialogFragmentDataCallback) getActivity()).addDanmakuToView(content);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
