/*
 * Drives one MediaPlayer from a source set with setSource: prepareAsync leads to onPrepared, which
 * starts playback. From then on updatePlayer keeps the button, times and bars current through a
 * progress loop posted on the main-thread handler. Every play, pause, prepare, stop, error and
 * buffering event goes to the VideoPlayerCallback with no null check, so setCallback has to come
 * before setSource and before any control is used. The SurfaceHolder callbacks attach and detach
 * the display as the surface comes and goes. Detaching the view from its window stops the loop and
 * releases the player.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.VideoPlayerCallback;

import java.io.IOException;

/**
 * Plays one video file with MediaPlayer on a SurfaceView, under a bar of controls (play button,
 * times and seek bar) that a single tap shows or hides. While the controls are hidden a slim
 * progress bar stands in for them. Swipes and double taps go to PlayerGestureListener.
 */
public class VideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private static final String TAG = "VideoPlayer";
    /**
     * Values of gestureMode: PlayerGestureListener acts on swipes in the first and on double taps
     * in the second, so the touch handler sets the mode of each gesture as it begins.
     */
    static final int GESTURE_SWIPE = 1, GESTURE_DOUBLE_TAP = 2;

    /**
     * Released in onDetachedFromWindow; a released MediaPlayer cannot be used again, so this view
     * plays nothing once detached.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Bound to the main looper, so the progress loop touches the views on the UI thread.
     */
    final Handler progressHandler = new Handler(Looper.getMainLooper());
    final AudioManager audioManager;
    View controlsView;
    View overlayView;//dims the video while the controls show
    SeekBar seekBar;
    ProgressBar progressBar;
    TextView currentTimeText, endTimeText;
    boolean showTotalDuration;//false shows the time left instead of the duration
    TextView gestureLabel, forwardLabel, rewindLabel;
    int gestureMode;
    int seekStep = 10000;//double-tap seek in milliseconds
    /**
     * Kept current by onSizeChanged for use outside layout passes.
     */
    int viewWidth, viewHeight;
    Window window;
    boolean wasPlaying;
    /**
     * True once the source is prepared, and false while the seek bar is dragged, so the progress
     * loop does not move the thumb under the finger.
     */
    boolean trackingProgress;
    ProgressListener progressListener;
    /**
     * The one loop instance; updatePlayer and onDetachedFromWindow remove it by this reference
     * before reposting or releasing.
     */
    private final ProgressUpdateRunnable progressRunnable = new ProgressUpdateRunnable(this);
    private final ImageButton playPauseButton;
    /**
     * Read by start(), so it applies each time playback starts or resumes.
     */
    private boolean hideControlsOnPlay;
    private VideoPlayerCallback callback;
    /**
     * Kept for the paths handed to onPlaying and onStopped.
     */
    private Uri source;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Attaching to this view makes the layout's widgets its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this, true);
        SurfaceView surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        overlayView = findViewById(R.id.overlay);
        gestureLabel = findViewById(R.id.gesture_label);
        forwardLabel = findViewById(R.id.forward_label);
        rewindLabel = findViewById(R.id.rewind_label);
        progressBar = findViewById(R.id.progress_bar);
        controlsView = findViewById(R.id.controls);
        playPauseButton = findViewById(R.id.play_pause);
        currentTimeText = findViewById(R.id.current_time);
        seekBar = findViewById(R.id.seek_bar);
        endTimeText = findViewById(R.id.end_time);
        playPauseButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        setOnTouchListener(new PlayerGestureListener(this, true) {
            @Override
            public void onScrollStart(SwipeDirection direction) {
                gestureMode = GESTURE_SWIPE;
                // The mode is set before super, so PlayerGestureListener already sees it for this
                // gesture.
                super.onScrollStart(direction);
            }

            @Override
            public void onDoubleTap(MotionEvent motionEvent) {
                gestureMode = GESTURE_DOUBLE_TAP;
                super.onDoubleTap(motionEvent);
            }
        });
    }

    /**
     * Prepares the file in the background; it plays once prepared.
     */
    public void setSource(Uri source) {
        // Stored first, because onPrepared reads its path.
        this.source = source;
        try {
            // MediaPlayer takes a data source only while idle, so each VideoPlayer is given one
            // source.
            mediaPlayer.setDataSource(getContext(), source);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On a read failure nothing is prepared and no callback fires, so the view stays
            // without video.
            Log.e(TAG, "setSource: cannot read " + source, e);
        }
    }

    public void pause() {
        mediaPlayer.pause();
        // Refreshing after the pause shows the play icon and stops the progress loop.
        updatePlayer();
        callback.onPause();
    }

    /**
     * Pauses and rewinds to the start; the source stays prepared, so play starts it again.
     */
    public void stop() {
        pause();
        // seekTo clamps the time into the video, so 0 lands on its start.
        seekTo(0);
        callback.onStopped(source.getPath());
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Seeks within the video; the view refreshes once the seek completes.
     */
    public void seekTo(int ms) {
        // Double taps near either end ask for times outside the video.
        mediaPlayer.seekTo(Math.max(0, Math.min(ms, mediaPlayer.getDuration())));
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void setHideControlsOnPlay(boolean hideControlsOnPlay) {
        this.hideControlsOnPlay = hideControlsOnPlay;
    }

    /**
     * The window whose brightness vertical swipes on the left half change.
     */
    public void setWindow(Window window) {
        this.window = window;
    }

    public void setCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    private void start() {
        mediaPlayer.start();
        updatePlayer();
        // Controls are only hidden here, never shown, so a start with the flag off leaves them as
        // they were.
        if (hideControlsOnPlay) hideControls();
        callback.onPlay();
    }

    void toggleControls() {
        // Visibility decides: the controls still count as shown while a fade-out runs, until its
        // listener makes them GONE.
        if (controlsView.getVisibility() == View.VISIBLE) hideControls();
        else showControls();
    }

    //Fades the controls and the dimming out; their listeners make them GONE at the end
    private void hideControls() {
        controlsView.animate().setListener(new HideControlsListener(this)).alpha(0f);
        overlayView.animate().setListener(new HideOverlayListener(this)).alpha(0f);
        progressBar.setVisibility(View.VISIBLE);
    }

    //Fades the controls and the dimming in
    private void showControls() {
        // The listeners are cleared before the fades start, so a hide still running cannot make
        // the views GONE when it is cut short.
        controlsView.setVisibility(View.VISIBLE);
        controlsView.animate().setListener(null).alpha(1f);
        overlayView.setVisibility(View.VISIBLE);
        overlayView.animate().setListener(null).alpha(1f);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * show 1 slides the label up into place as it fades in; 0 slides it on up as it fades out,
     * then puts it back in place for the next time.
     */
    void animateSeekLabel(View label, int show) {
        if (show == 1) {
            label.setTranslationY(label.getHeight());
            // Clearing the listener keeps a hide still running from resetting the label during
            // this fade-in.
            label.animate().setListener(null).alpha(1f).translationY(0f);
        } else {
            // Any value of show other than 1 counts as hide.
            label.animate().setListener(new ResetTranslationListener(this, label)).alpha(0f).translationY(-label.getHeight());
        }
    }

    /**
     * Refreshes the play button, times and bars. The progress loop stays posted only while the
     * video plays.
     */
    void updatePlayer() {
        playPauseButton.setImageResource(isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Removing first keeps a single copy of the loop queued.
        progressHandler.removeCallbacks(progressRunnable);
        // Run at once, so the times and bars change now rather than on the next tick.
        progressRunnable.run();
        if (!isPlaying()) {
            // When paused, whatever the run queued is taken off again, so the loop stays stopped.
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop goes before release, so no queued run reads a released player.
        progressHandler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set before start(), so the first refresh already moves the seek bar.
        trackingProgress = true;
        callback.onPreparedListener(mp);
        start();
        callback.onPlaying(source.getPath());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onCompletionListener(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        callback.onErrorListener(mp, what, extra);
        // Handled here, so MediaPlayer does not report a completion as well.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        callback.onBufferingUpdate(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // The refresh is queued on the view rather than done inside MediaPlayer's callback.
        post(new PlayerUpdateRunnable(this));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Video frames show only while a surface is attached.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detached before the surface is gone, so the player does not draw to a dead surface.
        mediaPlayer.setDisplay(null);
    }

    /**
     * Left empty: dragging moves only the thumb, and the seek happens when the finger lifts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        trackingProgress = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        trackingProgress = true;
        // The bar's progress is taken as milliseconds, and seekTo clamps it, so 65000 on a 60000
        // ms video seeks to 60000.
        seekTo(seekBar.getProgress());
    }

    //Play/pause button
    @Override
    public void onClick(View view) {
        // After completion isPlaying is false, so the button starts playback again, and
        // MediaPlayer restarts a completed video from the beginning.
        if (isPlaying()) pause();
        else start();
    }
}
