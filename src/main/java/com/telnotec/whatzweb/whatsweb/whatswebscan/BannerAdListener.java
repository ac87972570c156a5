/*
 * Listener for the top FB banner. On error it logs the message and, after 1600 ms, runs
 * BannerRetryTask, which loads the bottom banner into the same container. Loads, clicks and
 * impressions are ignored.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {
    final WhatsScanActivity activity;

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Error in Load Banner Ad", adError.getErrorMessage());
        new Handler().postDelayed(new BannerRetryTask(this), 1600);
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

    BannerAdListener(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
