/*
 * Once the animation it listens to ends, it removes the player's controls view from layout by
 * setting it to GONE; a null controls view is skipped.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideControlsListener extends AnimatorListenerAdapter {

    final VideoPlayer player;

    HideControlsListener(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (player.controlsView != null) {
            player.controlsView.setVisibility(View.GONE);
        }
    }

}
