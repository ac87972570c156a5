// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

import adnetwork.AdNetwork;

import android.content.Context;

/**
 * Full-screen ad. loadAd answers onError "No fill" on the main looper and isAdLoaded stays false;
 * while AudienceNetworkAds.fillForTests is set it loads, and show() calls onInterstitialDisplayed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        final boolean fill = AudienceNetworkAds.fillForTests;
        AdNetwork.answerLater(() -> {
            if (fill) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Calls only onInterstitialDisplayed and never onInterstitialDismissed; the SDK shows the ad
     * full-screen and reports its dismissal when the user closes it.
     */
    public void show() {
        if (loaded) {
            listener.onInterstitialDisplayed(this);
        }
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }

    /**
     * Builder and config in one: buildLoadAdConfig().withAdListener(listener).build().
     */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
