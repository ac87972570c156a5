/*
 * Watches the first Audience Network interstitial, loaded in loadInterstitialAds. On error it logs
 * the message and, 1300 ms later, runs RetryFbInterstitialTask, which reloads with the fallback
 * placement. The other callbacks do nothing.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class MainFbInterstitialListener implements InterstitialAdListener {
    final MainActivity activity;
    MainFbInterstitialListener(MainActivity activity) {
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
        Log.e("fb ad failed to loaded", adError.getErrorMessage());

        // Handler() with no argument uses the looper of the thread that delivered this callback,
        // so that thread must have one.
        new Handler().postDelayed(new RetryFbInterstitialTask(this), 1300);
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
