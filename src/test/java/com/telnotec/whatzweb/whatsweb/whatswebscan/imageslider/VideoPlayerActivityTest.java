/*
 * Robolectric tests of the video player screen, reached the way a user reaches it. open writes a
 * small clip into the statuses folder under external storage, lets the gallery list it and clicks
 * row 0. It reuses the intent that click started to build VideoPlayerActivity, then idles 3 s so
 * playback runs. ShadowMediaPlayer supplies the clip's length, and playback time moves only as the
 * main looper clock is idled, so every timed check follows an idle call. Touches go straight to
 * the VideoPlayer view as synthesized motion events, and menu actions go through the activity's
 * toolbar menu.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.telnotec.whatzweb.whatsweb.whatswebscan.GalleryActivity;
import com.telnotec.whatzweb.whatsweb.whatswebscan.R;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * The clip written by open; the save test builds the copy's path from its name and checks that
     * the original survives a delete.
     */
    private File file;
    private VideoPlayerActivity activity;
    /**
     * The player view from the activity; the tests send it touches and read its position and
     * playing state.
     */
    private VideoPlayer player;

    /**
     * Runs only the tasks already due on the main looper and leaves the clock where it is.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper clock forward by ms and runs everything due within that time, playback
     * progress included.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() throws Exception {
        // At 100 s the clip is longer than a minute, so a full-width swipe spans 60 s rather than
        // the whole clip.
        open(100000);
    }

    //Opens a status video of the given length from the gallery and lets it play for about 3 s
    private void open(int durationMs) throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Three bytes are enough because the player never decodes them; ShadowMediaPlayer answers
        // from the media info registered below.
        file = Files.write(new File(statuses, "clip.mp4").toPath(), new byte[]{1, 2, 3}).toFile();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idleFor(1000);
        // Registers durationMs with a preparation delay of 0 for this file's data source, so the
        // player prepares at once with that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(gallery, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ((RecyclerView) gallery.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        // The intent the gallery started is reused unchanged, so the player opens the clip the
        // gallery row pointed to.
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        player = activity.videoPlayer;
        idleFor(3000);
    }

    /**
     * All events of one gesture share downTime; only the event time advances, and the meta state
     * is 0.
     */
    private void touch(long downTime, long time, int action, float x, float y) {
        player.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    //Swipes between two points given as fractions of the player's size
    private void swipe(float fromX, float fromY, float toX, float toY) {
        // Fractions are turned into pixels here, so 0.2 to 0.6 across is 40% of the width whatever
        // size the view has.
        float w = player.getWidth(), h = player.getHeight();
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, fromX * w, fromY * h);
        touch(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2 * w, (fromY + toY) / 2 * h);
        touch(t, t + 100, MotionEvent.ACTION_MOVE, toX * w, toY * h);
        touch(t, t + 150, MotionEvent.ACTION_UP, toX * w, toY * h);
        // Runs what the gesture posted, such as the seek and the label updates.
        idle();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /**
     * The latest dialog must be an androidx AlertDialog; the idle runs whatever the button's click
     * posts.
     */
    private void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    @Test
    public void statusVideoPlaysShowingTimesAndProgressThenHidesItsControlsButNotTheMenu() {
        assertTrue(player.isPlaying());
        // Both labels are cut to whole seconds: -1:36 rather than -1:37 means the position is a
        // little past 3000 ms, for example 100000 - 3010 = 96990 ms, which gives 96 s.
        assertEquals("0:03", text(R.id.current_time));
        assertEquals("-1:36", text(R.id.end_time));
        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        // The seek bar's max is the registered length in ms, and the separate progress bar must
        // show the same progress.
        assertEquals(100000, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 3000);
        assertEquals(seekBar.getProgress(), ((ProgressBar) player.findViewById(R.id.progress_bar)).getProgress());
        // After 3 s without touches the controls are hidden, while the toolbar and its save item
        // stay visible.
        assertEquals(View.GONE, player.findViewById(R.id.controls).getVisibility());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertTrue(activity.toolbar.getMenu().findItem(R.id.item_save_image).isVisible());
    }

    @Test
    public void horizontalSwipeSeeksAMinuteOrAShortClipPerWidth() throws Exception {
        int before = player.getCurrentPosition();
        // A swipe across 0.4 of the width moves 0.4 × 60000 = 24000 ms forward; the 500 ms
        // tolerance covers clock time used by idling.
        swipe(0.2f, 0.5f, 0.6f, 0.5f);
        // A full-width swipe spans 60 s. Idling runs the label animations, and the clock with them.
        assertEquals(before + 24000, player.getCurrentPosition(), 500);
        assertTrue(player.isPlaying());
        // On a clip of a minute or less, a full-width swipe spans the clip.
        open(30000);
        before = player.getCurrentPosition();
        swipe(0.2f, 0.5f, 0.6f, 0.5f);
        assertEquals(before + 12000, player.getCurrentPosition(), 500);
    }

    @Test
    public void interstitialChainEndsWhenNothingFills() {
        // Facebook, AdMob, the second Facebook placement and AdMob again have failed by now.
        idleFor(2000);
        // The flag is static and read when a load starts, so it affects only loads begun from here
        // on; the finally keeps it from reaching other tests.
        MobileAds.fillForTests = true;
        try {
            // 5 s spans several of AdNetwork's 1000 ms answer delays, enough for any load started
            // now to be answered.
            idleFor(5000);
        } finally {
            MobileAds.fillForTests = false;
        }
        // No AdMob load was left to fill and be shown.
        assertEquals(0, VideoPlayerActivity.adCounter);
    }

    @Test
    public void verticalSwipeOnRightChangesVolume() {
        AudioManager audio = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 0 so any rise shows the gesture changed it; the swipe runs upward on
        // the right side, from 75% to 25% of the height.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        swipe(0.75f, 0.75f, 0.75f, 0.25f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
    }

    @Test
    public void verticalSwipeOnLeftChangesBrightness() {
        swipe(0.25f, 0.95f, 0.25f, 0.05f);
        // The window's brightness defaults to -1, meaning follow the system, so any value above 0
        // shows the gesture set it.
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0f);
    }

    @Test
    public void doubleTapSeeksBySeekStepWithoutTogglingControls() {
        int before = player.getCurrentPosition();
        // Two taps 100 ms apart at one point on the right half fall within the double-tap timeout
        // and read as one double tap.
        float x = player.getWidth() * 0.75f, y = player.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(t, t + 50, MotionEvent.ACTION_UP, x, y);
        touch(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y);
        touch(t + 100, t + 150, MotionEvent.ACTION_UP, x, y);
        idle();
        // 10000 ms is the expected seek step; the tolerance again allows for clock movement.
        assertEquals(before + 10000, player.getCurrentPosition(), 500);
        idleFor(1000);
        // The controls must still be hidden a second after the double tap.
        assertEquals(View.GONE, player.findViewById(R.id.controls).getVisibility());
    }

    @Test
    public void saveCopiesTheVideoAndConfirmedDeleteRemovesTheCopy() {
        // The menu is read once; the later visibility checks read the same items the activity
        // changes.
        Menu menu = activity.toolbar.getMenu();
        activity.toolbar.findViewById(R.id.item_save_image).performClick();
        // The copy's path is saveDirectory joined to the clip's name with nothing between them, so
        // saveDirectory must end with a separator.
        File copy = new File(ImageRepository.saveDirectory + file.getName());
        assertTrue(copy.exists());
        assertFalse(menu.findItem(R.id.item_save_image).isVisible());
        assertTrue(menu.findItem(R.id.item_delete).isVisible());
        menu.performIdentifierAction(R.id.item_delete, 0);
        // The negative button must leave the copy in place; only the positive one deletes it, and
        // only the copy, never the original status file.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(copy.exists());
        menu.performIdentifierAction(R.id.item_delete, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(copy.exists());
        assertTrue(file.exists());
        // After the delete, the menu is back to its unsaved state.
        assertTrue(menu.findItem(R.id.item_save_image).isVisible());
        assertFalse(menu.findItem(R.id.item_delete).isVisible());
    }
}
