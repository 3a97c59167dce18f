package com.renbera.general;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's progress dialog; show(...) is ProgressDialog's.
 */
public class MyProgressDialog extends ProgressDialog {
    public MyProgressDialog(Context context) {
        super(context);
    }
}
