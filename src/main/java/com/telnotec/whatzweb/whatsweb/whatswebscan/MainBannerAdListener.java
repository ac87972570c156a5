/*
 * Listens to the first Facebook banner on the home screen and acts only on errors. It logs the
 * message and asks MainActivity to show the other banner in the same container it was given, so
 * that slot is reused. A loaded ad needs no action here.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Top Facebook banner on the home screen; a failure puts the bottom banner into the same container.
 */
class MainBannerAdListener implements AdListener {
    final MainActivity activity;
    final FrameLayout container;

    MainBannerAdListener(MainActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Error in Load Banner Ad", adError.getErrorMessage());
        activity.showBannerAd(container);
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
