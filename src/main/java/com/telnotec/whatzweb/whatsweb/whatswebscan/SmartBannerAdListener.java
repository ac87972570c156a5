/*
 * Sets the visibility of MainActivity's adMobSmartBanner view from its AdMob load events: visible
 * once an ad loads, and gone on failure with the error code logged, so a failed banner takes no
 * space in the layout.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Last step of the home banner chain: the smart banner shows when it loads and hides when it fails.
 */
class SmartBannerAdListener extends AdListener {
    final MainActivity activity;

    SmartBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adMobSmartBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("failed to load", "" + errorCode);
        activity.adMobSmartBanner.setVisibility(View.GONE);
    }
}
