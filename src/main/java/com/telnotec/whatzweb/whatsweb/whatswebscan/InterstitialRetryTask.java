/*
 * Runs 1200 ms after the first FB interstitial fails, replacing it with the retry placement
 * through loadFbInterstitial.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

class InterstitialRetryTask implements Runnable {
    final WhatsScanInterstitialListener owner;
    @Override
    public void run() {
        owner.activity.loadFbInterstitial();
    }
    InterstitialRetryTask(WhatsScanInterstitialListener listener) {
        owner = listener;
    }
}
