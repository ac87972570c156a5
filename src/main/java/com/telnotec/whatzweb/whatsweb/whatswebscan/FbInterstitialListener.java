/*
 * Listens to a Facebook Audience Network interstitial for WhatsScanActivity and acts only on
 * errors. The message is logged and the activity's AdMob interstitial is loaded instead, and that
 * one's own listener ends the chain. All other callbacks are empty, so a shown or dismissed ad
 * triggers nothing.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for the FB interstitial's retry placement; a load error moves on to AdMob.
 */
class FbInterstitialListener implements InterstitialAdListener {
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
        activity.loadAdMobInterstitial();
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

    FbInterstitialListener(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
