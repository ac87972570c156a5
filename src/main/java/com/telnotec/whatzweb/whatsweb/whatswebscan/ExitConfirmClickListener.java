/*
 * Calls showInterstitial and then finish on the MainActivity it was built with, so the ad is asked
 * for before the home screen closes; the dialog and button index are not used.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.DialogInterface;

/**
 * "yes" in the exit dialog: shows the interstitial, if one has loaded, and closes the home screen.
 */
class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showInterstitial();
        activity.finish();
    }
}
