package com.cyridor.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Debug builds: lists the compliance check items and whether each was passed. */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
