/*
 * Inflates dialog_rating and gives all five stars one RatingClickListener that records the pick in
 * AskRatingDialogHelper.selectedRating. The buttons are wired around that pick: Continue reads it,
 * hides the stars and shows either the rate message with the rate button or the thanks text, while
 * rate opens the store page. Because the pick is one static value, each show resets it, and only
 * the newest open dialog keeps a meaningful rating.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;

/**
 * The five-star rate dialog. Continue is enabled once a star is picked; a rating at or above the
 * threshold then offers the store page, a lower one only thanks the user.
 */
public final class RatingDialogHelper {

    /**
     * Told the picked rating when the user presses Continue.
     */
    public interface Callback {
        /**
         * Called after the dialog has switched to the rate or thanks message.
         */
        void onRatingSubmitted(int rating);
    }

    public static AlertDialog show(Activity activity, String title, String message, String continueText,
                                   String rateMessage, String rateButtonText, String cancelText, String thanksText,
                                   int color, int threshold, Callback callback) {
        // Gives no ask-later or never button, no icon, and the default theme.
        return show(activity, title, message, continueText, rateMessage, rateButtonText, null, null, cancelText,
                thanksText, color, threshold, 0, 0, callback);
    }

    /**
     * Shared with AskRatingDialogHelper, which adds "ask me later" and "never ask again"; a null
     * text leaves that button out.
     */
    static AlertDialog show(Activity activity, String title, String message, String continueText,
                            String rateMessage, String rateButtonText, String askLaterText, String neverText,
                            String cancelText, String thanksText, int color, int threshold, int iconResId,
                            int themeResId, Callback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rating, null);
        // The dialog is created but not shown until every listener is in place.
        AlertDialog dialog = new AlertDialog.Builder(activity, themeResId).setIcon(iconResId).setView(view).create();
        TextView titleView = view.findViewById(R.id.rating_title);
        TextView messageView = view.findViewById(R.id.rating_message);
        titleView.setText(title);
        titleView.setTextColor(color);
        messageView.setText(message);

        ImageButton[] stars = {view.findViewById(R.id.rating_star_1), view.findViewById(R.id.rating_star_2),
                view.findViewById(R.id.rating_star_3), view.findViewById(R.id.rating_star_4),
                view.findViewById(R.id.rating_star_5)};
        AppCompatButton continueButton = view.findViewById(R.id.rating_continue);
        continueButton.setText(continueText);
        continueButton.setEnabled(false);
        // Reset here so a rating from an earlier dialog cannot carry into this one.
        AskRatingDialogHelper.selectedRating = 0;
        // One listener serves every star; it is given the Continue button and its text to update.
        RatingClickListener starListener = new RatingClickListener(stars, continueButton, continueText);
        for (ImageButton star : stars) {
            star.setOnClickListener(starListener);
        }

        AppCompatButton rateButton = view.findViewById(R.id.rating_rate);
        rateButton.setText(rateButtonText);
        rateButton.setTextColor(color);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(activity);
                // The store is opened first; dismissing only closes the dialog.
                dialog.dismiss();
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at press time, so the last star picked counts.
                int rating = AskRatingDialogHelper.selectedRating;
                view.findViewById(R.id.rating_stars).setVisibility(View.GONE);
                continueButton.setVisibility(View.GONE);
                // Example with threshold 4: a rating of 4 or 5 gets rateMessage and the rate
                // button, while 3 or lower gets only thanksText.
                if (rating >= threshold) {
                    messageView.setText(rateMessage);
                    rateButton.setVisibility(View.VISIBLE);
                } else {
                    messageView.setText(thanksText);
                }
                if (callback != null) {
                    // Runs after the dialog has changed; callers through AskRatingDialogHelper
                    // pass null and skip it.
                    callback.onRatingSubmitted(rating);
                }
            }
        });

        AppCompatButton cancelButton = view.findViewById(R.id.rating_cancel);
        cancelButton.setText(cancelText);
        // Cancel only dismisses; nothing is stored.
        cancelButton.setOnClickListener(new DismissClickListener(dialog));
        AppCompatButton askLaterButton = view.findViewById(R.id.rating_ask_later);
        AppCompatButton neverButton = view.findViewById(R.id.rating_never);
        if (askLaterText != null) {
            askLaterButton.setText(askLaterText);
            askLaterButton.setVisibility(View.VISIBLE);
            // Ask later stores nothing either, so AppPreferences.shouldShowRatePrompt keeps
            // returning true on the following resumes.
            askLaterButton.setOnClickListener(new DismissClickListener(dialog));
        }
        if (neverText != null) {
            neverButton.setText(neverText);
            neverButton.setVisibility(View.VISIBLE);
            neverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From now on shouldShowRatePrompt returns false before counting.
                    AppPreferences.putBoolean(activity, AppPreferences.KEY_NEVER_ASK, true);
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
        // The returned dialog is already showing.
        return dialog;
    }

    /**
     * The app's page in the store app, or on the web where no store app answers.
     */
    static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme is answered by an installed store app.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // When no app takes the market link, the store page opens on the web instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
