package com.cyridor.yun.component.views;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A dialog showing a spinning progress circle. */
public class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
