/*
 * Animates the player's rewind seek label back to 0; the double-tap handler posts it 500 ms after
 * a backward jump.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

class HideRewindLabelRunnable implements Runnable {

    final PlayerGestureListener gesture;

    HideRewindLabelRunnable(PlayerGestureListener playerGestureListener) {
        gesture = playerGestureListener;
    }

    @Override
    public void run() {
        gesture.player.animateSeekLabel(gesture.player.rewindLabel, 0);
    }
}
