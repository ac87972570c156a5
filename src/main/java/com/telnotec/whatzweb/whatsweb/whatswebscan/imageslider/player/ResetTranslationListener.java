/*
 * Resets the given view's vertical translation to 0 when the animation ends, so the view returns
 * to its laid-out position.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ResetTranslationListener extends AnimatorListenerAdapter {

    final View view;
    final VideoPlayer player;

    ResetTranslationListener(VideoPlayer videoPlayer, View view) {
        player = videoPlayer;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTranslationY(0);
    }
}
