/*
 * Starts loading the splash interstitials once Audience Network initialization finishes.
 * InitResult is ignored, so a failed initialization still leads to an ad request.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import com.facebook.ads.AudienceNetworkAds;

class SplashAudienceInitListener implements AudienceNetworkAds.InitListener {

    final SplashActivity activity;
    SplashAudienceInitListener(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        activity.loadSplashInterstitials();
    }
}
