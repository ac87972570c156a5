/*
 * Once the animation it listens to ends, it removes the player's overlay view from layout by
 * setting it to GONE; a null overlay view is skipped.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOverlayListener extends AnimatorListenerAdapter {

    final VideoPlayer player;

    HideOverlayListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (player.overlayView != null) {
            player.overlayView.setVisibility(View.GONE);
        }
    }

}
