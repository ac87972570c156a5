// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.google.android.gms.ads;

import adnetwork.AdNetwork;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner view held by layouts; it stays empty. loadAd answers onAdFailedToLoad(3), no fill, on the
 * main looper, or onAdLoaded while MobileAds.fillForTests is set.
 */
public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        final boolean fill = MobileAds.fillForTests;
        AdNetwork.answerLater(() -> {
            if (fill) {
                target.onAdLoaded();
            } else {
                target.onAdFailedToLoad(3);
            }
        });
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
