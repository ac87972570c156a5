/*
 * Receives the rating chosen in RatingDialogHelper's dialog for MainActivity and only logs it at
 * debug level with the activity's class name, for example "rated 4 of 5 on MainActivity".
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.RatingDialogHelper;

/**
 * Hears the rating picked in the rate card's dialog.
 */
class RateDialogCallback implements RatingDialogHelper.Callback {
    final MainActivity activity;

    RateDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingSubmitted(int rating) {
        Log.d("Rate Us", "rated " + rating + " of 5 on " + activity.getLocalClassName());
    }
}
