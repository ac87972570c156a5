/*
 * Listener for the bottom FB banner, the second banner tried. On error it logs and at once loads
 * the AdMob smart banner, the third stage. Loads, clicks and impressions are ignored.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class WhatsScanBannerListener implements AdListener {
    final WhatsScanActivity activity;

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Error in Load Banner Ad", adError.getErrorMessage());
        activity.loadAdMobSmartBanner();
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

    WhatsScanBannerListener(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
