/*
 * Shows WhatsApp Web in a WAView set up like a desktop browser, with ads around it. The ads fall
 * back in chains through small listener and Runnable classes that read this activity's
 * package-private fields. When a banner fails, the next one is tried: the top FB banner, then
 * after 1600 ms the bottom FB banner, then the AdMob smart banner, then after 1400 ms the top
 * AdMob banner. The FB interstitial is reloaded after 1200 ms with another placement when it
 * fails, and it is shown when the screen is left.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.ImageRepository;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.WAView;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

public class WhatsScanActivity extends AppCompatActivity implements WAView.Listener {

    AdView fbBannerTop;
    AdView fbBannerBottom;
    com.google.android.gms.ads.AdView admobBannerTop;
    com.google.android.gms.ads.AdView admobBannerSmart;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private InterstitialAd admobInterstitial;
    /**
     * Set by the first back press and cleared 1500 ms later by BackPressResetTask. While it is
     * true, the next press with no web history exits.
     */
    boolean backPressed = false;
    /**
     * Shared by both FB banners. Each load empties it first, so it holds one banner at a time.
     */
    FrameLayout fbBannerContainer;

    /**
     * Needs the content view to be set, since it looks up views. Only the top FB banner is placed
     * and loaded here; the bottom one is created now for the later fallback.
     */
    private void setupBannerAds() {
        fbBannerTop = new AdView(this,
                "FB_BANNER_TOP_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);
        fbBannerBottom = new AdView(this,
                "FB_BANNER_BOTTOM_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);
        admobBannerTop = findViewById(R.id.adView);
        admobBannerSmart = findViewById(R.id.adView_smart);
        fbBannerContainer = findViewById(R.id.fb_ad_banner);
        fbBannerContainer.removeAllViews();
        fbBannerContainer.addView(fbBannerTop);
        fbBannerTop.setAdListener(new BannerAdListener(this));
        fbBannerTop.loadAd();
    }

    /**
     * Third banner stage, called by WhatsScanBannerListener when the bottom FB banner fails.
     */
    public void loadAdMobSmartBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerSmart.setAdListener(new AdMobBannerListener(this));
        admobBannerSmart.loadAd(adRequest);
    }

    private WAView webView;
    /**
     * Loaded again on every loadWebView call, so a refresh returns to this page rather than
     * reloading the current URL.
     */
    private static final String WHATSAPP_URL = "https://web.whatsapp.com/%F0%9F%8C%90/en";

    /**
     * Reveals the view hidden in onPageStarted. Until then the page keeps its layout space but is
     * not drawn.
     */
    @Override
    public void onPageReady(String url) {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        webView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Log.e("", "onPageError(errorCode = " + errorCode + ",  description = " + description + ",  failingUrl = " + failingUrl + ")");
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
        Log.d("External page requested", "onExternalPageRequest(url = " + url + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.webView.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Web history is used first, and the double-press check applies only when no history is left.
     * Example: a press at 0 ms sets the flag and shows a toast. A press at 1000 ms then finishes
     * the screen, shows an interstitial if one is loaded and clears the session. A press at 2000
     * ms instead finds the flag cleared and starts over.
     */
    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.navigateBack();
        } else if (this.backPressed) {
            finish();
            showInterstitial();
            AppPreferences.clearSession(this);
        } else {
            // A second back press within the delay exits the screen
            this.backPressed = true;
            new Handler().postDelayed(new BackPressResetTask(this), 1500);
            Toast.makeText(this, "Press Back Again To Exit", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The layout must be set before any view lookup, and webView must be found before loadWebView
     * uses it; the ads are set up last.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_whats_scan);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.webView = findViewById(R.id.webView);

        loadWebView();
        setupBannerAds();

        setupInterstitialAds();
    }


    /**
     * Also called by the refresh menu item and ReloadTask. Each call reapplies the listener and
     * every setting, then loads WHATSAPP_URL from the start.
     */
    void loadWebView() {
        webView.setListener(this, this);
        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        // Desktop mode, together with the desktop user-agent string set below, makes requests look
        // like they come from a desktop browser.
        webView.setDesktopMode(true);

        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Cached resources are used only while fresh, so a reload fetches updated pages.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDatabaseEnabled(true);
        // 5 * 1024 * 1024 = 5,242,880 bytes of app cache.
        webView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(false);

        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.addHttpHeader("X-Requested-With", "");
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.117 Safari/537.36");
        webView.loadUrl(WHATSAPP_URL);
        webView.setDownloadListener(new WebViewDownloadListener(this));
    }

    /**
     * The AdMob interstitial only gets its unit id here; loadAdMobInterstitial loads it later. The
     * FB interstitial starts loading now, and its listener schedules the retry on error.
     */
    private void setupInterstitialAds() {
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");

        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
        WhatsScanInterstitialListener listener = new WhatsScanInterstitialListener(this);
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * The FB ad is chosen whenever its object exists, even if it is not loaded, in which case
     * nothing is shown. AdMob is considered only when fbInterstitial is null.
     */
    private void showInterstitial() {
        if (fbInterstitial != null) {
            if (fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            }
        } else if (admobInterstitial != null) {
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_whtats, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        this.webView.onDestroy();
        super.onDestroy();
    }

    /**
     * Every item, handled or not, is still passed to the superclass, and the superclass's result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_refresh:
                loadWebView();
                break;
            case android.R.id.home:
                finish();
                showInterstitial();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Draws the whole captured page into a full-size ARGB_8888 bitmap at 4 bytes per pixel, so a
     * 1080 x 5000 page needs 21,600,000 bytes. It then writes the bitmap at quality 100 to a file
     * under ImageRepository.saveDirectory named from the current date. Any exception is printed
     * and swallowed.
     */
    private void saveScreenshot() {
        Picture picture = webView.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(),
                picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        try {
            Date date = Calendar.getInstance().getTime();

            FileOutputStream fos = new FileOutputStream(ImageRepository.saveDirectory
                    + date + ".png");
            bitmap.compress(Bitmap.CompressFormat.JPEG,
                    100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onPause() {
        // The web view is paused before the superclass and resumed after it, so the two calls
        // mirror each other.
        this.webView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    /**
     * Needs admobInterstitial from setupInterstitialAds. Each call attaches a new listener and
     * sends a fresh request.
     */
    public void loadAdMobInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        AdMobInterstitialListener admobInterListener = new AdMobInterstitialListener(this);
        admobInterstitial.setAdListener(admobInterListener);
        admobInterstitial.loadAd(adRequest);
    }

    /**
     * Destroys the first FB interstitial and replaces it with a new object using the retry
     * placement.
     */
    public void loadFbInterstitial() {
        // Reached from InterstitialRetryTask 1200 ms after the first FB load fails.
        fbInterstitial.destroy();
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FB_INTERSTITIAL_RETRY_PLACEMENT_ID");

        // This load uses FbInterstitialListener, not WhatsScanInterstitialListener, so the first
        // stage's 1200 ms retry is not attached to it.
        FbInterstitialListener listener = new FbInterstitialListener(this);
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Second banner stage, run by BannerRetryTask. Emptying the container detaches the top banner,
     * and a failure of this banner moves on to the AdMob smart banner.
     */
    void loadFbBannerInto(FrameLayout container) {
        container.removeAllViews();
        container.addView(this.fbBannerBottom);
        fbBannerBottom.setAdListener(new WhatsScanBannerListener(this));
        fbBannerBottom.loadAd();
    }

}
