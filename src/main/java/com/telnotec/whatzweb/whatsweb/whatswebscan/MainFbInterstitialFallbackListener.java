/*
 * Watches the second Audience Network interstitial attempt, made by reloadFbInterstitial. On error
 * it logs the message and hands over to AdMob through loadAdmobInterstitial. Every other callback
 * is empty.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class MainFbInterstitialFallbackListener implements InterstitialAdListener {
    final MainActivity activity;
    MainFbInterstitialFallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("fb ad not loaded", adError.getErrorMessage());
        // No further Audience Network attempt is made after this point.
        activity.loadAdmobInterstitial();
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
}
