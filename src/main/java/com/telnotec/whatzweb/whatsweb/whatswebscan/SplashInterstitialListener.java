/*
 * A second listener for the FB splash interstitial that differs from SplashFanListener in its
 * failure path: on error it posts SplashNavigationTask after 1100 ms instead of trying AdMob. On
 * load it starts MainActivity before showing the ad and finishing the splash. Dismissal sets
 * AppPreferences.adShown.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

class SplashInterstitialListener implements InterstitialAdListener {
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
        Log.e("fb ad failed to loaded", adError.getErrorMessage());
        // new Handler() uses the calling thread's looper, so the task runs on that thread after
        // the delay.
        new Handler().postDelayed(new SplashNavigationTask(this), 1100);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        splashActivity.startActivity((new Intent(splashActivity, MainActivity.class)));
        splashActivity.fbSplashInterstitial.show();
        splashActivity.finish();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    SplashInterstitialListener(SplashActivity activity) {
        splashActivity = activity;
    }
}
