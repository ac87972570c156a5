/*
 * Progress ticker that keeps the player's time labels, seek bar, progress bar and optional
 * listener in step with the media position. While its guards hold it reposts itself every 100 ms.
 * Clearing trackingProgress or progressHandler ends the loop at the next tick.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

class ProgressUpdateRunnable implements Runnable {

    final VideoPlayer player;

    ProgressUpdateRunnable(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    @Override
    public void run() {
        // All four conditions are checked on every tick; if any fails, the runnable returns
        // without reposting.
        if (player.progressHandler != null && player.trackingProgress && player.seekBar != null && player.mediaPlayer != null) {
            long position = player.mediaPlayer.getCurrentPosition();
            long duration = player.mediaPlayer.getDuration();
            // Clamped so the labels and bars never show a position past the end.
            if (position > duration) {
                position = duration;
            }
            player.currentTimeText.setText(TimeFormatter.formatTime(position, false));
            // Shows either the total duration or the time remaining, e.g. 30000 total at 12000
            // shows 18000 remaining.
            if (player.showTotalDuration) {
                player.endTimeText.setText(TimeFormatter.formatTime(duration, false));
            } else {
                player.endTimeText.setText(TimeFormatter.formatTime(duration - position, true));
            }
            // The casts to int suit the bar and listener APIs; values past Integer.MAX_VALUE would
            // wrap.
            int progress = (int) position;
            int durationInt = (int) duration;
            player.seekBar.setProgress(progress);
            player.seekBar.setMax(durationInt);
            player.progressBar.setProgress(progress);
            player.progressBar.setMax(durationInt);
            if (player.progressListener != null) {
                player.progressListener.onProgress(progress, durationInt);
            }
            if (player.progressHandler != null) {
                player.progressHandler.postDelayed(this, 100);
            }
        }
    }

}
