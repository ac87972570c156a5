/*
 * Callback that gets the current playback position and total duration on each progress tick.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

public interface ProgressListener {

    void onProgress(int progress, int total);

}
