/*
 * Listens to a Facebook native ad for MainActivity. On load it passes the activity's fbNativeAd
 * field to populateNativeAd, so that field must already hold the ad this listener is attached to;
 * the ad given to the callback is not used. On an error it logs and calls loadNativeAd for the
 * other placement.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * First native placement on the home screen; a failure loads the other placement.
 */
class SecondNativeAdListener implements NativeAdListener {
    final MainActivity activity;

    SecondNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("failed to load ad", adError.getErrorMessage());
        activity.loadNativeAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.populateNativeAd(activity.fbNativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
