/*
 * Hears VideoPlayer's events: on preparation it gets onPreparedListener, then onPlay, then
 * onPlaying; stop() gives onPause before onStopped.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.media.MediaPlayer;

/**
 * Events of the player view; VideoPlayer calls each when it happens.
 */
public interface VideoPlayerCallback {

    /**
     * Playback starts or resumes.
     */
    void onPlay();

    void onPause();

    void onPreparedListener(MediaPlayer mp);

    /**
     * Playback reached the end of the video.
     */
    void onCompletionListener(MediaPlayer mp);

    /**
     * what and extra are MediaPlayer's error codes, passed on unchanged.
     */
    void onErrorListener(MediaPlayer mp, int what, int extra);

    /**
     * A newly prepared source starts playing; path is the source's file path.
     */
    void onPlaying(String path);

    /**
     * stop() rewound the source at path.
     */
    void onStopped(String path);

    void onBufferingUpdate(int percent);
}
