/*
 * Passes straight on to RatingDialogHelper's full show, so the dialog and its ask-later and never
 * buttons behave as built there.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The rate dialog as a prompt, with "ask me later" and "never ask again" beside cancel.
 */
public final class AskRatingDialogHelper {
    /**
     * Stars picked in the open rate dialog, 0 until one is picked; RatingClickListener sets it.
     */
    static int selectedRating;

    /**
     * iconResId and themeResId 0 give the dialog no icon and the default theme.
     */
    public static AlertDialog show(Activity activity, String title, String message, String continueText,
                                   String rateMessage, String rateButtonText, String askLaterText, String neverText,
                                   String cancelText, String thanksText, int color, int threshold, int iconResId,
                                   int themeResId) {
        // No Callback is given, so a submitted rating only changes the dialog; RatingDialogHelper
        // also resets selectedRating to 0 on each show.
        return RatingDialogHelper.show(activity, title, message, continueText, rateMessage, rateButtonText,
                askLaterText, neverText, cancelText, thanksText, color, threshold, iconResId, themeResId, null);
    }
}
