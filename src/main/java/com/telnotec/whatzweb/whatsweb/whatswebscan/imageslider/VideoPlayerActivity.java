/*
 * Plays one video handed over in the launching intent, with a toolbar that slides away on a timer,
 * a save/delete/share/repost menu, and banner and interstitial ads that fall back from one network
 * to another. onCreate reads the extras, attaches the injected presenter and asks it to open the
 * video; the presenter finds it in a repository list and calls back showVideo, which sets the
 * player source. A Handler with three Runnables drives the toolbar: scheduleAutoHide queues
 * toggleControls, which alternates through controlsVisible. The static adCounter decides on each
 * launch and back press whether an interstitial is loaded or shown.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.telnotec.whatzweb.whatsweb.whatswebscan.R;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player.VideoPlayer;
import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.DialogHelper;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.TheApplication;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class VideoPlayerActivity extends AppCompatActivity implements VideoPlayerView
{
    public static final int TYPE_STATUS = 0, TYPE_SAVED = 1;//constants to indicate video type
    public static final String EXTRA_VIDEO_DATA = "videoData", EXTRA_VIDEO_TYPE = "videoType";//keys to identify extras in bundle
    public static final String EXTRA_TRANSITION_NAME = "videoTransitionName";
    private static final String TAG = "VideoPlayer";
    private static final boolean enabled = true;
    private static final int CONTROLS_TIMEOUT_MS = 3000;//time for the controls to disappear from the screen
    private static final int ANIMATION_DELAY_MS = 300;//time taken for animation to complete after controls are hidden
    VideoPlayer videoPlayer;
    Toolbar toolbar;
    /**
     * Filled by the application component's inject call in onCreate, which must run before
     * attachView and the open calls use it.
     */
    @Inject VideoPlayerPresenter presenter;
    RelativeLayout rootLayout;
    String videoPath;
    ImageModel video;//video to show
    AdView fbBannerAd;
    int videoType = -1;//indicates what type of video to play
    /**
     * hideControls sets this to true and showControls sets it to false; toggleControls reads it to
     * pick the other call, so successive toggles alternate.
     */
    private boolean controlsVisible;//is true if controls are visible to user

    /**
     * Static, so it carries over from one player launch to the next within the process. It goes up
     * when an interstitial is actually shown, or on a back press when it is not a multiple of 3.
     */
    static int adCounter; //counter used to pace interstitial ads
    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Caps the fallback chain: after AdMob fails, the second Facebook placement is tried at most
     * once per activity instance.
     */
    private boolean secondFbRequested;//true once the second Facebook placement has been requested

    //Handler to delay control visibility
    private final Handler handler = new Handler();

    //Controls toggle runnables
    private final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Slides the toolbar off the top; posted by showControls after ANIMATION_DELAY_MS.
            animateToolbar(false);
        }
    };
    private final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Slides the toolbar back into place; posted by hideControls after the same delay.
            animateToolbar(true);
        }
    };
    private final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing if the player view has not been found yet.
            if (videoPlayer != null) toggleControls();
        }
    };
    //Postpones the auto-hide while the user touches the controls
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Each touch pushes the auto-hide back to a full CONTROLS_TIMEOUT_MS from now;
            // returning false leaves the touch unconsumed so the view still handles it.
            scheduleAutoHide(CONTROLS_TIMEOUT_MS);
            return false;
        }
    };

    //Toggle system ui visibility
    final void toggleControls() {
        // Worked case: on the first auto-hide controlsVisible is false, so hideControls runs, sets
        // it to true and 300 ms later slides the toolbar in; the next toggle then takes the
        // showControls branch.
        if (controlsVisible) showControls();
        else hideControls();
    }

    //Lays out the player behind the system bars and schedules the toolbar animation
    @SuppressLint("InlinedApi")
    private void hideControls() {
        // The LAYOUT_ flags only let content lay out as if the status and navigation bars were
        // hidden; the bars themselves stay.
        videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        controlsVisible = true;
        // Cancelling a pending opposite animation means only the latest request runs: a hide
        // followed by a show within 300 ms ends with just the show's animation.
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideControlsRunnable, ANIMATION_DELAY_MS);
    }

    //Hides the action bar and schedules the toolbar animation
    final void showControls() {
        ActionBar actionBar = getSupportActionBar();
        // The support action bar wraps toolbar since onCreate, so this acts on the same view the
        // delayed animation moves; the null check covers a missing action bar.
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsVisible = false;

        // Mirrors hideControls: drop the pending toolbar-in animation before posting the
        // toolbar-out one.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(showControlsRunnable, ANIMATION_DELAY_MS);
    }

    //Animates the toolbar translation
    private void animateToolbar(boolean visible) {
        // Moving up by getBottom puts the whole toolbar above the screen edge: a toolbar whose
        // bottom is at 56 px gets translationY -56.
        if (!visible) {
            //Animate to move toolbar off screen
            toolbar.animate().translationY(-toolbar.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
        } else {
            //Animate to move toolbar to original position
            toolbar.setVisibility(View.VISIBLE);
            // VISIBLE must come first because an earlier off-screen animation ends by setting the
            // toolbar GONE, and translating a gone view would show nothing.
            toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
        }
        // ViewPropertyAnimator keeps one listener per view, so each call replaces the one set by
        // the previous call.
        toolbar.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The presenter is told at both start and end, so onControlsToggled receives the
                // same value twice per animation.
                presenter.notifyControlsToggled(visible);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                presenter.notifyControlsToggled(visible);
                // Going GONE only once the slide has finished keeps the toolbar drawn while it
                // moves out.
                if (!visible) toolbar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    //Schedules autohide, replacing any pending one
    final void scheduleAutoHide(int milliSeconds) {
        // enabled is a compile-time true here, so the body always runs.
        if (enabled) {
            // Removing first keeps only one pending auto-hide: onPostCreate posts 100 ms, then
            // onResume, which runs after it, replaces that with 1000 ms.
            handler.removeCallbacks(autoHideRunnable);
            handler.postDelayed(autoHideRunnable, milliSeconds);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
        // Worked case: with adCounter 0 an ad is tried and, if shown, the count becomes 1; the
        // next two back presses move it to 2 and 3 without ads, and at 3 the cycle repeats. If
        // nothing was shown, the count stays a multiple of 3 and the next launch loads again.
        if (adCounter % 3 == 0)
        {
            showInterstitial();
        }

        else {
            adCounter++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

            ((TheApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_video_player);
        toolbar = findViewById(R.id.toolbar);
        // Making toolbar the support action bar is what lets showControls, onCreateOptionsMenu and
        // the save case reach it through the action bar and its menu.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        videoPlayer = findViewById(R.id.videoplayer);
        rootLayout = findViewById(R.id.relativeLayout);

        //Load extras passed with bundle
        if (getIntent().getExtras() != null) {
            // getParcelable gives null for an absent key and getInt gives 0, which equals
            // TYPE_STATUS.
            video = getIntent().getExtras().getParcelable(EXTRA_VIDEO_DATA);//get video data
            videoType = getIntent().getExtras().getInt(EXTRA_VIDEO_TYPE);//get video type
        } else {
            Log.e(TAG, "onCreate: Please pass video data in bundle");
            finish();
        }

        // Attaching before the open calls matters because the presenter calls back showVideo
        // through getView synchronously; unattached, getView would be null.
        presenter.attachView(this);//attach view to presenter

        //Load video according to type
        switch (videoType) {
            // Status videos are looked up in the repository's status list, saved ones in the saved
            // list; any other type value falls to the default and is opened as saved.
            case TYPE_STATUS:
                presenter.openStatusVideo(video);
                break;
            case TYPE_SAVED:
                presenter.openSavedVideo(video);
                break;
            default:
                presenter.openSavedVideo(video);
        }

        //Setup toolbar
        toolbar.setTitle(video.getName());
        // The back arrow goes through onBackPressed, so it paces interstitials exactly like the
        // system back key.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();//handles back arrow click
            }
        });

        videoPlayer.setHideControlsOnPlay(true);
        videoPlayer.setWindow(getWindow());
        // Of these callbacks only completion acts, stopping the player when the video ends; the
        // rest are empty.
        videoPlayer.setCallback(new VideoPlayerCallback() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onPreparedListener(MediaPlayer mp) {
            }

            @Override
            public void onCompletionListener(MediaPlayer mp) {
                videoPlayer.stop();
            }

            @Override
            public void onErrorListener(MediaPlayer mp, int what, int extra) {

            }

            @Override
            public void onPlaying(String path) {
            }

            @Override
            public void onStopped(String path) {

            }

            @Override
            public void onBufferingUpdate(int percent) {

            }
        });

        // Load ads
        if (adCounter % 3 == 0) {
            // Loading only when the counter is a multiple of 3 matches the condition onBackPressed
            // uses to show, so ads are fetched just in the launches that will try to display one.
            loadInterstitialAds();
        }
        // Banners load on every launch, independent of adCounter.
        loadBannerAds();
    }

    /**
     * Fallback chain: first Facebook banner, then the second Facebook banner on error, then the
     * AdMob smart banner. All four banner fields are set here, because onDestroy destroys each of
     * them without a null check.
     */
    private void loadBannerAds() {
        //FB top Banner Ads
        fbBannerAd = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        fbSecondBannerAd = new AdView(this, "FB_SECOND_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adMobBanner = this.findViewById(R.id.adView);
        adMobSmartBanner = this.findViewById(R.id.adView_smart);
        FrameLayout adContainer = findViewById(R.id.ad_banner);
        // The container holds one banner at a time; loadSecondBanner clears it the same way before
        // swapping.
        adContainer.removeAllViews();
        adContainer.addView(fbBannerAd);
        fbBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("Error", "error");
                // Any error, whatever its message, moves on to the second banner.
                loadSecondBanner(adContainer);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("loaded", "Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Clicked", "Clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Logged", "Logged");
            }
        });
        fbBannerAd.loadAd();
    }

    /**
     * The AdMob interstitial is only created here; it is loaded later, by loadAdMobInterstitial,
     * if the Facebook one fails. A loaded Facebook ad waits for showInterstitial on back press.
     */
    private void loadInterstitialAds() {
        adMobInterstitial = new InterstitialAd(VideoPlayerActivity.this);
        adMobInterstitial.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
        fbInterstitial = new com.facebook.ads.InterstitialAd(VideoPlayerActivity.this, "FB_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to AdMob only when the error carries a message; otherwise the chain
                // stops here.
                if (adError.getErrorMessage() != null)
                {
                    loadAdMobInterstitial();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedAdCompleted() {
            }

            @Override
            public void onRewardedAdServerSucceeded() {
            }

            @Override
            public void onRewardedAdServerFailed() {

            }
        };
        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(listener)

                        .build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //New menu
        getMenuInflater().inflate(R.menu.image_slider_menu, menu);
        MenuItem itemSave = menu.findItem(R.id.item_save_image);
        MenuItem itemDelete = menu.findItem(R.id.item_delete);
        // Statuses show delete once saved and save otherwise. Saved videos always show delete.
        // Other types get neither item turned on here.
        if (videoType == TYPE_STATUS) {
            if (video.isCached()) itemDelete.setVisible(true);
            else itemSave.setVisible(true);
        } else if (videoType == TYPE_SAVED) {
            itemDelete.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every branch, including ids not listed, returns true, marking the selection handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.item_delete:
                // The confirm and cancel listeners get this activity, and the confirm one also the
                // tapped item.
                DialogHelper.showConfirmDialog(this,
                        getString(R.string.title_delete_confirm_dialog),
                        getString(R.string.msg_alert_delete_item_confirm),
                        new DeleteConfirmListener(this, item), new DeleteCancelListener(this)).show();
                break;
            case R.id.item_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                // The stream URI is parsed straight from the stored path.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(video.getPath()));
                startActivity(Intent.createChooser(shareIntent, "Share Video Using"));
                break;
            case R.id.item_repost:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // Restricting the package makes startActivity throw when that package is not
                // installed; the catch turns that into a toast instead of a crash.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(video.getPath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Please Install WhatsApp To Repost.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;

            case R.id.item_save_image:
                // The menu swaps at once, whether or not the save succeeds; the presenter calls
                // onSaved only when the repository reports success.
                presenter.saveVideo(video);
                item.setVisible(false);
                // The toolbar's menu is the options menu because toolbar is the support action
                // bar.
                toolbar.getMenu().findItem(R.id.item_delete).setVisible(true);
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        // Pausing before super stops playback as the activity leaves the foreground; onResume here
        // only reschedules the auto-hide.
        videoPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The interstitials exist only when this instance loaded them.
        fbBannerAd.destroy();
        // The second Facebook banner and both AdMob views were all set in loadBannerAds during
        // onCreate, even when never loaded, which is why they are destroyed without checks.
        fbSecondBannerAd.destroy();
        if (fbInterstitial != null) fbInterstitial.destroy();
        adMobBanner.destroy();
        adMobSmartBanner.destroy();
        super.onDestroy();
    }

    /**
     * The presenter calls this after a successful delete; the view takes no action.
     */
    @Override
    public void onDeleted() {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Receives the toggles the presenter forwards from animateToolbar; it takes no action.
     */
    @Override
    public void onControlsToggled(boolean visible) {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Schedule the initial auto-hide shortly after the activity has been created
        scheduleAutoHide(100);
    }

    @Override
    protected void onResume() {

        // Replaces any pending auto-hide, including the 100 ms one from onPostCreate, with a 1000
        // ms one, and re-arms it on every return to the foreground.
        scheduleAutoHide(1000);
        super.onResume();
    }


    /**
     * Declared here but assigned in loadBannerAds, before any use.
     */
    AdView fbSecondBannerAd;
    com.google.android.gms.ads.AdView adMobBanner;
    com.google.android.gms.ads.AdView adMobSmartBanner;

    /**
     * Each call installs a fresh listener and starts a new request. Unlike the Facebook ad, a
     * loaded AdMob interstitial is shown immediately rather than on back press, and the show is
     * counted.
     */
    public void loadAdMobInterstitial() {
        //Load AdMob Interstitial
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // isLoaded is checked again before show even inside the loaded callback.
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                    adCounter++;
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed AdMob load moves on to the second Facebook placement, once; when AdMob
                // fails again after it, the chain ends.
                if (!secondFbRequested) {
                    // Setting the flag before loading means a later AdMob failure, reached from
                    // the second Facebook ad's error, does not start another round.
                    secondFbRequested = true;
                    loadFbInterstitial();
                }
            }
        });
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Only reached from loadSecondBanner's error path; its listener adds nothing beyond the
     * defaults.
     */
    public void loadAdMobSmartBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobSmartBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
        });
        adMobSmartBanner.loadAd(adRequest);
    }

    public void loadFbInterstitial() {
        // Destroys and replaces fbInterstitial, so from now on showInterstitial checks this newer
        // ad.
        fbInterstitial.destroy();
        fbInterstitial = new com.facebook.ads.InterstitialAd(VideoPlayerActivity.this, "FB_SECOND_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                // A second-placement error retries AdMob; if that fails too, secondFbRequested is
                // already true and the chain ends.
                loadAdMobInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // The ad is shown right away only if either interstitial field is null; otherwise
                // it stays loaded until showInterstitial runs on back press.
                if (adMobInterstitial == null || fbInterstitial == null)
                {
                    showInterstitial();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedAdCompleted() {

            }

            @Override
            public void onRewardedAdServerSucceeded() {

            }

            @Override
            public void onRewardedAdServerFailed() {

            }
        };
        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * Facebook takes precedence: AdMob is considered only when fbInterstitial is null. adCounter
     * grows only when an ad is really shown, so a launch with nothing loaded leaves the count at
     * its multiple of 3.
     */
    public void showInterstitial() {
        if (fbInterstitial != null) {
            if (fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
                adCounter++;

            }
        } else if (adMobInterstitial != null) {
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
                adCounter++;
            }
        }
    }

    @Override
    public void onSaved() {
        // Shown on rootLayout after the presenter reports a successful save.
        Snackbar.make(rootLayout, "Image saved", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Only the activity's own video is loaded, from its path; the list and position from the
     * presenter are not used.
     */
    @Override
    public void showVideo(List<ImageModel> images, int position) {
        //Set the source of video and prepare the video
        videoPlayer.setSource(Uri.fromFile(new File(video.getPath())));
    }

    /**
     * Replaces the first banner in the container with the second. On its error the AdMob smart
     * banner, a separate view in the layout rather than a child of the container, is made visible
     * and loaded.
     */
    public void loadSecondBanner(final FrameLayout adContainer) {
        adContainer.removeAllViews();
        adContainer.addView(fbSecondBannerAd);
        fbSecondBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // The AdMob fallback needs both a non-null error message and the smart banner
                // view.
                if (adError.getErrorMessage() != null) {
                    if (adMobSmartBanner != null) {
                        adMobSmartBanner.setVisibility(View.VISIBLE);
                        loadAdMobSmartBanner();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        fbSecondBannerAd.loadAd();
    }
}
