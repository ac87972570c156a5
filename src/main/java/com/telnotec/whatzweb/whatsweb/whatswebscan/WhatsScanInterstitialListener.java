/*
 * Listener for the first FB interstitial, attached in setupInterstitialAds. On error it logs and,
 * after 1200 ms, runs InterstitialRetryTask, which destroys this ad and loads the retry placement.
 * The other callbacks do nothing, so showing the ad is left to showInterstitial.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class WhatsScanInterstitialListener implements InterstitialAdListener {
    final WhatsScanActivity activity;

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("fb ad failed to loaded", adError.getErrorMessage());
        new Handler().postDelayed(new InterstitialRetryTask(this), 1200);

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

    WhatsScanInterstitialListener(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
