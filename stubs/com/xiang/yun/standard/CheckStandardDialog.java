/* Stand-in for the maker's debug "ad standard" dialog (not served): a plain dialog with the message. */
package com.xiang.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

public final class CheckStandardDialog {

    private final Activity activity;
    public String message;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
