/*
 * Receives AdMob load events for the interstitial that WhatsScanActivity falls back to; only a
 * load failure is handled, by logging its error code, and nothing further is tried.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Last step of the interstitial chain: a failure is only logged.
 */
class AdMobInterstitialListener extends AdListener {
    final WhatsScanActivity activity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("admob interstitial failed to load", "" + errorCode);
    }

    AdMobInterstitialListener(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
