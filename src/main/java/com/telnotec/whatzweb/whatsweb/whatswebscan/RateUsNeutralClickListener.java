/*
 * Handles the neutral button of the home screen's exit dialog by calling
 * MainActivity.showRateDialog; the dialog and button index are not used.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.DialogInterface;

/**
 * "Rate Us" in the exit dialog opens the rate dialog.
 */
class RateUsNeutralClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateUsNeutralClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showRateDialog();
    }
}
