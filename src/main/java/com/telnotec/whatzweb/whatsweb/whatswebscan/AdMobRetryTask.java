/*
 * Delayed retry for a failed smart banner: it attaches an AdMobRetryListener to the top AdMob
 * banner, then loads a fresh request, so the result reaches that listener.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import com.google.android.gms.ads.AdRequest;

class AdMobRetryTask implements Runnable {
    final AdMobBannerListener owner;
    @Override
    public void run() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        owner.activity.admobBannerTop.setAdListener(new AdMobRetryListener(this));
        owner.activity.admobBannerTop.loadAd(adRequest);
    }
    AdMobRetryTask(AdMobBannerListener listener) {
        owner = listener;
    }
}
