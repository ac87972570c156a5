/*
 * Listens to the AdMob interstitial, the last step of the chain. Only a load failure does
 * anything: it logs the numeric error code, and no retry follows.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MainAdmobInterstitialListener extends AdListener {
    final MainActivity activity;
    MainAdmobInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("admob ad Failed to load",""+i);
    }
}
