// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

public interface InterstitialAdExtendedListener extends InterstitialAdListener {
    void onRewardedAdCompleted();

    void onRewardedAdServerSucceeded();

    void onRewardedAdServerFailed();
}
