/*
 * Listener for the FB splash interstitial. When the ad loads, it is shown, the splash finishes and
 * MainActivity starts. On error the splash loads its AdMob interstitial instead, so leaving the
 * splash then depends on that load. Dismissal sets AppPreferences.adShown, and display, clicks and
 * impressions are ignored.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

class SplashFanListener implements InterstitialAdListener {
    final SplashActivity splashActivity;

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AppPreferences.adShown = true;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("fan not loaded", adError.getErrorMessage());
        // The splash stays open here, and leaving it is up to the AdMob load started by this call.
        splashActivity.loadAdmobSplashInterstitial();

    }

    @Override
    public void onAdLoaded(Ad ad) {
        splashActivity.fbSplashInterstitial.show();
        splashActivity.finish();
        splashActivity.startActivity((new Intent(splashActivity, MainActivity.class)));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    SplashFanListener(SplashActivity activity) {
        splashActivity = activity;
    }
}
