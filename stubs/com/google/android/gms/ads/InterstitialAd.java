// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.google.android.gms.ads;

import adnetwork.AdNetwork;

import android.content.Context;

/**
 * Full-screen ad. loadAd answers onAdFailedToLoad(3), no fill, on the main looper and isLoaded
 * stays false; while MobileAds.fillForTests is set it loads. show() does nothing.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        final boolean fill = MobileAds.fillForTests;
        AdNetwork.answerLater(() -> {
            if (fill) {
                loaded = true;
                target.onAdLoaded();
            } else {
                target.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing even when loaded, unlike the SDK, which shows the loaded ad full-screen.
     */
    public void show() {
    }
}
