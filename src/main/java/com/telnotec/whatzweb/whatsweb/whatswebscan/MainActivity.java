/*
 * Runs the home screen: its cards send taps through onClick to the web-scan, status gallery,
 * direct chat, rating and share features, and the back key opens an exit dialog instead of
 * leaving. It also loads Audience Network banner, native and interstitial ads into fields that
 * separate listener classes read and drive. If the first Audience Network interstitial fails, it
 * is retried after a delay with a second placement, and if that one fails too, AdMob is tried. The
 * status gallery needs write-storage permission on Android M and later, so openStatusGallery and
 * onRequestPermissionsResult share permissionRequestCode. onDestroy destroys every ad field, so
 * all of them must have been set by then.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AskRatingDialogHelper;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.RatingDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in loadInterstitialAds, but it is only requested in loadAdmobInterstitial, after
     * both Audience Network interstitial attempts have failed.
     */
    private InterstitialAd adMobInterstitial;
    /**
     * Holds the current Audience Network interstitial. reloadFbInterstitial replaces it with the
     * fallback placement, and showInterstitial checks this field first.
     */
    private com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Both banners are created in loadBannerAds. The top one goes straight into the ad_banner
     * container, and the bottom one is only placed by showBannerAd.
     */
    com.facebook.ads.AdView fbBannerTop;
    com.facebook.ads.AdView fbBannerBottom;
    /**
     * Holds whichever native ad was requested last, since loadNativeAd and loadSecondNativeAd each
     * overwrite it. MainActivityNativeAdListener reads it back here to render the ad.
     */
    NativeAd fbNativeAd;
    /**
     * This is the frame_layout view, and the native ad listener sets its top margin: 150 after a
     * failure, 10 after a load.
     */
    FrameLayout adContainer;
    /**
     * Both AdMob banners are bound from the layout in loadBannerAds. Only loadSmartBanner sends a
     * request, and only for the smart one.
     */
    com.google.android.gms.ads.AdView adMobBanner;
    com.google.android.gms.ads.AdView adMobSmartBanner;
    /**
     * Lets onRequestPermissionsResult recognise results for the storage requests made by
     * openStatusGallery and requestStoragePermission.
     */
    final int permissionRequestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GridLayout gridLayout = findViewById(R.id.grid);
        CardView whatsScan = findViewById(R.id.card_whats_scan);
        CardView statusSaver = findViewById(R.id.card_status_saver);
        CardView direct_chat = findViewById(R.id.card_direct_chat);
        CardView rate = findViewById(R.id.card_rate);
        CardView share = findViewById(R.id.card_share);
        CardView privacy_policy = findViewById(R.id.card_privacy_policy);
        // This field is frame_layout. loadBannerAds has a local variable with the same name that
        // is bound to ad_banner, which is a different view.
        adContainer = findViewById(R.id.frame_layout);

        // Every card reports to this activity's onClick, which switches on the view id.
        whatsScan.setOnClickListener(this);
        statusSaver.setOnClickListener(this);
        direct_chat.setOnClickListener(this);
        rate.setOnClickListener(this);
        share.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);

        // Loading the ads here also sets the ad fields that onDestroy later destroys, so these
        // three calls must stay in onCreate.
        loadSecondNativeAd();
        loadBannerAds();
        loadInterstitialAds();
    }

    @Override
    protected void onDestroy() {
        // Every ad this screen created is released with it.
        fbBannerTop.destroy();
        fbBannerBottom.destroy();
        fbNativeAd.destroy();
        fbInterstitial.destroy();
        adMobBanner.destroy();
        adMobSmartBanner.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is read here but not acted upon.
        boolean openedFromSplash = AppPreferences.openedFromSplash;
    }

    /**
     * Creates both Audience Network banners but loads only the top one, into the ad_banner
     * container. The bottom one stays detached until showBannerAd places it.
     */
    private void loadBannerAds() {
        fbBannerTop = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_TOP_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        fbBannerBottom = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_BOTTOM_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // The AdMob banners are only bound here. Nothing is loaded into them yet.
        adMobBanner = findViewById(R.id.adView);
        adMobSmartBanner = findViewById(R.id.adView_smart);

        FrameLayout adContainer = findViewById(R.id.ad_banner);
        // Clearing the container first means a repeated call leaves only the newest banner in it.
        adContainer.removeAllViews();
        adContainer.addView(fbBannerTop);
        com.facebook.ads.AdListener adListener = new MainBannerAdListener(this, adContainer);
        fbBannerTop.setAdListener(adListener);
        fbBannerTop.loadAd();
    }

    /**
     * Must run after loadBannerAds, because adMobSmartBanner is null until that method binds it.
     * Load results go to SmartBannerAdListener.
     */
    final void loadSmartBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adMobSmartBanner.setAdListener(new SmartBannerAdListener(this));
        adMobSmartBanner.loadAd(adRequest);
    }

    /**
     * Replaces fbNativeAd before loading. On success the listener renders whatever fbNativeAd
     * holds at that moment.
     */
    public void loadNativeAd() {
        fbNativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new MainActivityNativeAdListener(this);
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    /**
     * Creates both interstitials but only requests the Audience Network one. The AdMob ad gets its
     * unit id now and its request later in loadAdmobInterstitial.
     */
    private void loadInterstitialAds() {
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new MainFbInterstitialListener(this);
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * The ad is chosen by which field is set, not by which ad is loaded. While fbInterstitial is
     * non-null, the AdMob ad is skipped even if it has loaded. Nothing appears if the Audience
     * Network ad has not finished loading.
     */
    final void showInterstitial() {

        if (fbInterstitial != null) {
            if (fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            }
        } else if (adMobInterstitial != null) {
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            }
        }
    }

    /**
     * super is not called, so the back key only opens the exit dialog and never closes the
     * activity by itself.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Switches on the id of the tapped card. An id with no matching case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_whats_scan:
                Intent intent = new Intent(MainActivity.this, AuthActivity.class);
                startActivity(intent);
                break;
            case R.id.card_status_saver:
                openStatusGallery();
                break;
            case R.id.card_direct_chat:
                Intent goToDirectChat = new Intent(MainActivity.this, DirectChatActivity.class);
                startActivity(goToDirectChat);
                break;
            case R.id.card_rate:
                showRateDialog();
                break;
            case R.id.card_share:
                // Any exception while building or starting the share chooser is printed, so the
                // screen does not crash.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Whats Web Scan");
                    String shareMessage = "\n" + "Let me recommend you this application" + "\n\n";
                    // The shared text becomes a blank line, the recommendation line, then the Play
                    // Store URL ending in "id=com.telnotec.whatzweb.whatsweb.whatswebscan".
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.telnotec.whatzweb.whatsweb.whatswebscan" + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // createChooser shows the app picker, titled "choose one", every time instead
                    // of using a default handler.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * On Android M and later, the gallery opens only if WRITE_EXTERNAL_STORAGE is already granted.
     * Otherwise the permission is requested, and onRequestPermissionsResult opens the gallery if
     * the user allows it. Below M the permission is granted at install, so the gallery opens
     * directly.
     */
    public void openStatusGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                //Request the storage permission needed by the status saver
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);

            } else {
                //Permission is already granted, open the gallery
                Intent intent = new Intent(MainActivity.this, GalleryActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(MainActivity.this, GalleryActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Makes the same request as openStatusGallery but opens nothing when the permission is already
     * granted. A later grant still opens the gallery through onRequestPermissionsResult. Below M
     * it does nothing.
     */
    public void requestStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                //should we show some information for allowing the permissions
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "Please Grant Permission to Access Status save Feature of App" +
                            "Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
                }
                //Go and get the permission
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);

            }
        }
    }

    /**
     * Only results carrying permissionRequestCode are handled. Each request here asks for one
     * permission, so only the first entry is checked. An empty array, which Android returns for a
     * cancelled request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                //a message saying Permission Granted
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(MainActivity.this, GalleryActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(this, "Permission Denied, Permission is Required to Access Feature of Save Stories", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so coming back to this screen can bring up
        // the rate prompt.
        if (AppPreferences.shouldShowRatePrompt(MainActivity.this)) {
            showRatePrompt();
        }
    }

    /**
     * Each button has its own listener class. "no" does nothing beyond the dialog closing.
     */
    public void showExitDialog() {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("yes", new ExitConfirmClickListener(this))
                .setNeutralButton("Rate Us", new RateUsNeutralClickListener(this))
                .setNegativeButton("no", new ExitNoClickListener(this)).show();
        // The colours are set after show() because getButton returns null until the dialog has
        // been shown.
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
        ad.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.black));
        ad.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));

    }

    public void showRateDialog() {
        // Passes the texts, the accent colour #455a64 and the number 3 to the helper.
        // RateDialogCallback receives the outcome.
        RatingDialogHelper.show(this,
                "Rate Us",
                "Tell others what you think about this app",
                "Continue",
                "Please take a moment and rate us on Google Play",
                "click here",
                "Cancel",
                "Thanks for the feedback",
                Color.parseColor("#455a64"), 3,
                new RateDialogCallback(this));

    }


    public void showRatePrompt() {
        AskRatingDialogHelper.show(
                this,
                "Rate Us",
                "Tell Others What You Think About This App",
                "Continue",
                "Please Take A Moment And Rate Us On Google Play Store",
                "Click Here",
                "Ask Me Later",
                "Never Ask Again",
                "Cancel",
                "Thanks For The Feedback",
                Color.parseColor("#455a64"), 3, 0, 0
        );
        // Stores 0 under rateUsCount right after the show call returns, whatever the user later
        // picks.
        AppPreferences.putInt(MainActivity.this, "rateUsCount", 0);
    }

    /**
     * Last step of the interstitial chain, called by MainFbInterstitialFallbackListener. It needs
     * adMobInterstitial, which loadInterstitialAds creates.
     */
    public void loadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adMobInterstitial.setAdListener(new MainAdmobInterstitialListener(this));
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * The failed ad is destroyed, and replacing the field means showInterstitial now checks the ad
     * for the fallback placement, not the one that failed.
     */
    public void reloadFbInterstitial() {
        fbInterstitial.destroy();
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_FALLBACK_INTERSTITIAL_PLACEMENT_ID");
        // Failures of the fallback go to MainFbInterstitialFallbackListener, which moves on to
        // AdMob. So the Audience Network retry happens at most once for each loadInterstitialAds
        // call.
        InterstitialAdListener interstitialAdListener = new MainFbInterstitialFallbackListener(this);
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * This is the native load that onCreate uses. It replaces fbNativeAd, and results go to
     * SecondNativeAdListener.
     */
    public void loadSecondNativeAd() {
        fbNativeAd = new NativeAd(this, "YOUR_FB_SECOND_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new SecondNativeAdListener(this);
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Replaces whatever the container holds with the bottom banner and loads it. fbBannerBottom
     * must already exist from loadBannerAds. A view can have only one parent, so passing a second
     * container while the banner still sits in the first would throw.
     */
    void showBannerAd(FrameLayout adContainer) {
        adContainer.removeAllViews();
        adContainer.addView(fbBannerBottom);
        com.facebook.ads.AdListener adListener = new SecondBannerAdListener(this);
        fbBannerBottom.setAdListener(adListener);
        fbBannerBottom.loadAd();
    }

    void populateNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was registered to before, so older views stop
        // reporting clicks for it.
        nativeAd.unregisterView();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false so the container only supplies the layout params. The view is
        // added on the next line.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // addView appends, so each call stacks one more inflated layout inside the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 places the ad options view first in its container.
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdBody);

        // Register the clickable views for interaction.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
