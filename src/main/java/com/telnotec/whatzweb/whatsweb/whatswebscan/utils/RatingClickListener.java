/*
 * Handles a tap on any of the rating stars. It finds the tapped star's index and lights that star
 * and all before it while dimming the rest. It then enables the dismiss button with a "n/5" label
 * and stores n in AskRatingDialogHelper.selectedRating.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;

final class RatingClickListener implements View.OnClickListener {

    final ImageButton[] stars;
    final AppCompatButton button;
    final String suffix;

    RatingClickListener(ImageButton[] starImages, AppCompatButton buttonDismiss, String dismissSuffix) {
        this.stars = starImages;
        this.button = buttonDismiss;
        this.suffix = dismissSuffix;
    }

    @Override
    public void onClick(View view) {
        int pos = -1;
        int i = 0;
        // The star is matched by view id, so stars must have distinct ids.
        while (i < this.stars.length) {
            if (this.stars[i].getId() == view.getId()) {
                pos = i;
                break;
            }
            i++;
        }

        // If no id matches, pos stays -1: no star changes, the label reads "0/5" and the stored
        // rating is 0.
        if (pos != -1) {
            for (int star = 0; star <= pos; star++) {
                this.stars[star].setImageResource(R.drawable.ic_star_active);
            }

            for (int star = pos + 1; star < this.stars.length; star++) {
                this.stars[star].setImageResource(R.drawable.ic_star_deactive);
            }

        }
        button.setEnabled(true);
        // Example: tapping the third star gives pos 2, so the label starts "3/5" followed by the
        // suffix on a new line.
        button.setText((pos + 1) + "/5\n" + this.suffix);
        AskRatingDialogHelper.selectedRating = pos + 1;
    }
}
