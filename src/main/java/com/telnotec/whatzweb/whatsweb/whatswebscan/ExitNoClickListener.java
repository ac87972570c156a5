/*
 * Handles the exit dialog's "no" button. onClick is empty, so the dialog just closes as
 * AlertDialog buttons do by default.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.DialogInterface;

class ExitNoClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ExitNoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
