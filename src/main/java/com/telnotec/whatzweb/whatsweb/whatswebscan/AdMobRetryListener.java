/*
 * Second-stage listener for the top AdMob banner, reached through AdMobRetryTask and its
 * AdMobBannerListener. It shows admobBannerTop on load, hides it on failure and schedules no
 * further retry.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdMobRetryListener extends AdListener {
    final AdMobRetryTask owner;
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("failed to load", "" + errorCode);
        owner.owner.activity.admobBannerTop.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        owner.owner.activity.admobBannerTop.setVisibility(View.VISIBLE);
    }

    AdMobRetryListener(AdMobRetryTask task) {
        owner = task;
    }
}
