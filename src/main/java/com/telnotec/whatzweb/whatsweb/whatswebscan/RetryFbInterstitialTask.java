/*
 * Delayed step of the interstitial retry. It runs reloadFbInterstitial on the activity held by the
 * listener that posted it.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

class RetryFbInterstitialTask implements Runnable {
    final MainFbInterstitialListener listener;
    RetryFbInterstitialTask(MainFbInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reloadFbInterstitial();
    }
}
