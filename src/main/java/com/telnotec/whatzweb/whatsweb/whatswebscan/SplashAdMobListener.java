/*
 * Listener for the AdMob splash interstitial. Whether the ad loads or fails, the splash closes and
 * MainActivity starts. AppPreferences.adShown is set once the ad fails or is closed.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

class SplashAdMobListener extends AdListener {
    final SplashActivity splashActivity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("admob ad Failed to load", "" + errorCode);
        splashActivity.finish();
        splashActivity.startActivity((new Intent(splashActivity, MainActivity.class)));
        // adShown is set only on failure or close, not on load, so an ad that is shown but never
        // closed leaves the flag unchanged.
        AppPreferences.adShown = true;
    }

    @Override
    public void onAdClosed() {
        AppPreferences.adShown = true;
    }

    @Override
    public void onAdLoaded() {
        splashActivity.admobSplashInterstitial.show();
        splashActivity.finish();
        splashActivity.startActivity((new Intent(splashActivity, MainActivity.class)));
    }

    SplashAdMobListener(SplashActivity activity) {
        splashActivity = activity;
    }
}
