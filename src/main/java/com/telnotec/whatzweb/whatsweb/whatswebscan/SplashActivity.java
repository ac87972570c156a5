/*
 * Starts both ad SDKs on the splash screen and loads its interstitials once Audience Network
 * reports that it is ready. initAds registers the init listeners, and SplashAudienceInitListener
 * then calls loadSplashInterstitials, which creates both interstitials but requests only the
 * Audience Network one. The listener classes drive the fallbacks: loadFbSplashInterstitial retries
 * with a second placement, and loadAdmobSplashInterstitial requests the AdMob ad. The AdMob
 * request only works after loadSplashInterstitials has created that ad.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {
    public com.facebook.ads.InterstitialAd fbSplashInterstitial;
    InterstitialAd admobSplashInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initAds();
    }
    private void initAds(){
        // The AdMob init listener does nothing, so ad loading waits only on the Audience Network
        // callback.
        MobileAds.initialize(this, new SplashMobileAdsInitListener(this));
        AudienceNetworkAds.buildInitSettings(this).withInitListener(new SplashAudienceInitListener(this)).initialize();
    }
     final void loadSplashInterstitials(){
         admobSplashInterstitial = new InterstitialAd(this);
         admobSplashInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
         fbSplashInterstitial = new com.facebook.ads
                .InterstitialAd(this,"YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new SplashInterstitialListener(this) ;
        fbSplashInterstitial.loadAd(fbSplashInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
    public void loadAdmobSplashInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        admobSplashInterstitial.setAdListener(new SplashAdMobListener(this));
        admobSplashInterstitial.loadAd(adRequest);
    }

    public void loadFbSplashInterstitial() {
        fbSplashInterstitial = new com.facebook.ads
                .InterstitialAd(this,"YOUR_FB_FALLBACK_INTERSTITIAL_PLACEMENT_ID");
        // The fallback placement reports to SplashFanListener, not to SplashInterstitialListener.
        InterstitialAdListener interstitialAdListener = new SplashFanListener(this) ;
        fbSplashInterstitial.loadAd(fbSplashInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
}
