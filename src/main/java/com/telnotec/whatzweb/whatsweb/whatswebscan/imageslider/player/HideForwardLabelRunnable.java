/*
 * Animates the player's forward seek label back to 0; the double-tap handler posts it 500 ms after
 * a forward jump.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

class HideForwardLabelRunnable implements Runnable {

    final PlayerGestureListener gesture;

    HideForwardLabelRunnable(PlayerGestureListener playerGestureListener) {
        gesture = playerGestureListener;
    }

    @Override
    public void run() {
        gesture.player.animateSeekLabel(gesture.player.forwardLabel, 0);
    }
}
