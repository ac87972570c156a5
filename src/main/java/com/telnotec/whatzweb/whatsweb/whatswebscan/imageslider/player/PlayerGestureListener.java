/*
 * Turns touch gestures into player actions, changing the player's fields and views directly. In
 * swipe mode, a gesture runs as onScrollStart, then repeated onScroll calls, then onScrollEnd. A
 * horizontal swipe pauses playback, previews a seek target on the gesture label, and performs the
 * seek when the swipe ends. A vertical swipe changes brightness or volume live. In double-tap
 * mode, a double tap jumps by seekStep toward the tapped side. A single tap toggles the controls
 * in either mode.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

import android.media.AudioManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;

class PlayerGestureListener extends GestureHandler {

    /**
     * Signed jump between the current position and the target, recomputed after clamping so the
     * label shows the jump that will really happen.
     */
    float seekDelta;
    /**
     * Seek position for the current horizontal swipe; -1 means no seek is pending, and onScrollEnd
     * tests for that.
     */
    float seekTarget;
    /**
     * Captured in onScrollStart for vertical swipes; onScroll applies each delta to these start
     * values, not to the previous step.
     */
    int startVolume, maxVolume, startBrightness, maxBrightness;
    final VideoPlayer player;

    PlayerGestureListener(VideoPlayer videoPlayer,  boolean enabled) {
        super(enabled);
        this.seekDelta = -1.0f;
        this.seekTarget = -1.0f;
        this.player = videoPlayer;
    }

    @Override
    public void onScroll(SwipeDirection direction, float distance) {
        // Swipe handling runs only in swipe mode.
        if (this.player.gestureMode == VideoPlayer.GESTURE_SWIPE) {
            float diff;
            String value;
            if (direction == SwipeDirection.LEFT || direction == SwipeDirection.RIGHT) {
                // Clips of up to 60000 ms scale a full-width swipe to the whole duration.
                // Otherwise a full-width swipe spans 60000 ms; with viewWidth 1000 and distance
                // 250, that is 15000 ms.
                if (this.player.mediaPlayer.getDuration() <= 60000) {
                    this.seekDelta = (this.player.mediaPlayer.getDuration() * distance) / this.player.viewWidth;
                } else {
                    this.seekDelta = (60000.0f * distance) / this.player.viewWidth;
                }
                if (direction == SwipeDirection.LEFT) {
                    this.seekDelta *= -1.0f;
                }
                // The target is worked out from the live position on every call; the player was
                // paused at scroll start, so this stays the pre-swipe position.
                this.seekTarget = this.player.mediaPlayer.getCurrentPosition() + this.seekDelta;
                if (this.seekTarget < 0.0f) {
                    this.seekTarget = 0.0f;
                } else if (this.seekTarget > this.player.mediaPlayer.getDuration()) {
                    this.seekTarget = this.player.mediaPlayer.getDuration();
                }
                // Example: position 5000 with delta -8000 clamps the target to 0, so the delta
                // becomes -5000 and the label shows a 5000 ms jump.
                this.seekDelta = this.seekTarget - this.player.mediaPlayer.getCurrentPosition();
                value = TimeFormatter.formatTime((long) this.seekTarget, false) + " [" + (direction == SwipeDirection.LEFT ? "-" : "+") + TimeFormatter.formatTime((long) Math.abs(this.seekDelta), false) + "]";
                this.player.gestureLabel.setText(value);
                return;
            }
            // Vertical swipes clear any pending seek, so onScrollEnd will not seek.
            this.seekTarget = -1.0f;
            int diffInt;
            // Left half of the view controls brightness, right half controls volume
            if (!(downX >= this.player.viewWidth / 2) && this.player.window != null) {
                if (downX < this.player.viewWidth / 2) {
                    // Half the view height covers the full 0..100 range. With viewHeight 1000 and
                    // distance 250, diff is 50, so brightness rises 50 points from its start, or
                    // falls on a downward swipe.
                    diff = (this.maxBrightness * distance) / (this.player.viewHeight / 2.0f);
                    if (direction == SwipeDirection.DOWN) {
                        diff *= -1.0f;
                    }
                    diffInt = (int) diff;
                    int brightness = this.startBrightness + diffInt;
                    if (brightness < 0) {
                        brightness = 0;
                    } else if (brightness > this.maxBrightness) {
                        brightness = this.maxBrightness;
                    }
                    value = String.format(this.player.getResources().getString(R.string.brightness), brightness);
                    this.player.gestureLabel.setText(value);
                    WindowManager.LayoutParams params = this.player.window.getAttributes();
                    // Window brightness runs from 0 to 1, so percent 50 becomes 0.5.
                    params.screenBrightness = brightness / 100.0f;
                    this.player.window.setAttributes(params);
                    // Keeps the chosen percentage under VIDEO_PLAYER_BRIGHTNESS; apply writes it
                    // asynchronously.
                    PreferenceManager.getDefaultSharedPreferences(this.player.getContext()).edit().putInt("VIDEO_PLAYER_BRIGHTNESS", brightness).apply();
                }
            } else {
                // Same scaling as brightness, but against the stream's maximum step count. With
                // max 15, viewHeight 1000 and distance 500, diff is 15.
                diff = (this.maxVolume * distance) / (this.player.viewHeight / 2.0f);
                if (direction == SwipeDirection.DOWN) {
                    diff *= -1.0f;
                }
                diffInt = (int) diff;
                int volume = this.startVolume + diffInt;
                if (volume < 0) {
                    volume = 0;
                } else if (volume > this.maxVolume) {
                    volume = this.maxVolume;
                }
                value = String.format(this.player.getResources().getString(R.string.volume), volume);
                this.player.gestureLabel.setText(value);
                // Flags 0 means no system volume UI is shown.
                this.player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        }
    }

    @Override
    public void onScrollStart(SwipeDirection direction) {
        if (this.player.gestureMode == VideoPlayer.GESTURE_SWIPE) {
            if (direction == SwipeDirection.LEFT || direction == SwipeDirection.RIGHT) {
                // Remembers whether playback was running, so onScrollEnd resumes only in that
                // case.
                this.player.wasPlaying = this.player.isPlaying();
                this.player.mediaPlayer.pause();
                this.player.gestureLabel.setVisibility(View.VISIBLE);
            } else {
                // Brightness is handled as a percentage, matching the /100 conversion in onScroll.
                this.maxBrightness = 100;
                if (this.player.window != null) {
                    this.startBrightness = (int) (this.player.window.getAttributes().screenBrightness * 100.0f);
                }
                this.maxVolume = this.player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                this.startVolume = this.player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.player.gestureLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScrollEnd() {
        // Only a horizontal swipe leaves seekTarget at 0 or above; the mode check skips the seek
        // if the mode changed during the gesture.
        if (this.seekTarget >= 0.0f && this.player.gestureMode == VideoPlayer.GESTURE_SWIPE) {
            this.player.seekTo((int) this.seekTarget);
            if (this.player.wasPlaying) {
                this.player.mediaPlayer.start();
            }
        }
        // The label is hidden even when no seek took place.
        this.player.gestureLabel.setVisibility(View.GONE);
    }

    @Override
    public void onSingleTap() {
        this.player.toggleControls();
    }

    @Override
    public void onDoubleTap(MotionEvent motionEvent) {
        if (this.player.gestureMode == VideoPlayer.GESTURE_DOUBLE_TAP) {
            // Integer division gives whole seconds, so a seekStep of 10000 shows "10 seconds", and
            // 1500 shows "1 seconds".
            int stepSeconds = this.player.seekStep / 1000;
            this.player.forwardLabel.setText(stepSeconds + " seconds");
            this.player.rewindLabel.setText(stepSeconds + " seconds");
            // A tap exactly on the midline counts as the left half and rewinds.
            if (motionEvent.getX() > this.player.viewWidth / 2) {
                this.player.animateSeekLabel(this.player.forwardLabel, 1);
                this.player.seekTo(this.player.getCurrentPosition() + this.player.seekStep);
                // The Handler binds to the calling thread's looper, so the label reset runs on
                // that thread after 500 ms.
                new Handler().postDelayed(new HideForwardLabelRunnable(this), 500);
                return;
            }
            this.player.animateSeekLabel(this.player.rewindLabel, 1);
            this.player.seekTo(this.player.getCurrentPosition() - this.player.seekStep);
            new Handler().postDelayed(new HideRewindLabelRunnable(this), 500);
        }
    }
}
