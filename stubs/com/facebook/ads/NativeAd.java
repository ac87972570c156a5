// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

import adnetwork.AdNetwork;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Native ad. loadAd answers onError "No fill" on the main looper and the getters give null/false;
 * while AudienceNetworkAds.fillForTests is set it loads and the getters give short plain texts.
 */
public class NativeAd implements Ad {
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /**
     * Never calls onMediaDownloaded, which the SDK calls once the ad's media is ready.
     */
    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener listener = config.listener;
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

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }

    public void unregisterView() {
    }

    /**
     * Empty here, so no click or impression reaches the listener; the SDK registers these views
     * for clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
            List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return loaded ? "Advertiser" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Ad body" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Social context" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        return loaded ? "Sponsored" : null;
    }

    /**
     * Builder and config in one: buildLoadAdConfig().withAdListener(listener).build().
     */
    public static class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
