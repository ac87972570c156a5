/*
 * Runnable whose only job is to call the player's updatePlayer, so the call can be posted.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

class PlayerUpdateRunnable implements Runnable {

    final VideoPlayer player;

    PlayerUpdateRunnable(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    @Override
    public void run() {
        player.updatePlayer();
    }

}
