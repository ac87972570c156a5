/*
 * Listens to the second Facebook banner on MainActivity. On an error it logs the message and calls
 * loadSmartBanner, whose AdMob listener then shows or hides that banner. Loads, clicks and
 * impressions need nothing here.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Bottom Facebook banner on the home screen; a failure moves on to the AdMob smart banner.
 */
class SecondBannerAdListener implements AdListener {
    final MainActivity activity;

    SecondBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Error in Load Banner Ad", adError.getErrorMessage());
        activity.loadSmartBanner();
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
