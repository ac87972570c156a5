/*
 * Drives the AdMob smart banner. On load it shows the banner. On failure it logs the code, hides
 * the banner and, after 1400 ms, runs AdMobRetryTask, which loads the separate top AdMob banner.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener extends AdListener {
    final WhatsScanActivity activity;

    @Override
    public void onAdLoaded() {
        activity.admobBannerSmart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("failed to laod", "" + errorCode);
        activity.admobBannerSmart.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's looper, so the retry runs on that thread.
        new Handler().postDelayed(new AdMobRetryTask(this), 1400);
    }

    AdMobBannerListener(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
