// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

import adnetwork.AdNetwork;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Banner view built in code; it stays empty. loadAd answers onError "No fill" on the main looper,
 * or onAdLoaded while AudienceNetworkAds.fillForTests is set.
 */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    /**
     * Ignores placementId and adSize, which the SDK uses to pick the ad and size the banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdListener target = listener;
        final boolean fill = AudienceNetworkAds.fillForTests;
        AdNetwork.answerLater(() -> {
            if (fill) {
                target.onAdLoaded(this);
            } else {
                target.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
