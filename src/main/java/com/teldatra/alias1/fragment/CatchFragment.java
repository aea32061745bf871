/*
 * Dialog listing the names of the dolls a round caught, one per line, or a default line when the
 * list is empty.
 */
package com.teldatra.alias1.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.teldatra.api.bean.MyDollEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the player which dolls the round caught.
 */
public class CatchFragment extends DialogFragment {
    private List<MyDollEntity> dolls = new ArrayList<>();

    public static CatchFragment newInstance() {
        return new CatchFragment();
    }

    /**
     * Call before showing; the list is read only when the dialog is built.
     */
    public void setDolls(List<MyDollEntity> dolls) {
        this.dolls = dolls;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder names = new StringBuilder();
        for (MyDollEntity doll : dolls) {
            // Each name is prefixed with a newline, and substring(1) drops the first one: A and B
            // give \nA\nB, shown as A, then B.
            names.append('\n').append(doll.getName());
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("恭喜您抓中了娃娃")
                .setMessage(names.length() == 0 ? "娃娃已放入您的娃娃列表" : names.substring(1))
                .setPositiveButton("知道了", null)
                .create();
    }
}
