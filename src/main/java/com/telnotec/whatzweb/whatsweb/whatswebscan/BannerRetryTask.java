/*
 * Runs the fallback banner load by putting the activity's bottom FB banner into fbBannerContainer.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

class BannerRetryTask implements Runnable {
    final BannerAdListener owner;

    @Override
    public void run() {
        owner.activity.loadFbBannerInto(owner.activity.fbBannerContainer);
    }

    BannerRetryTask(BannerAdListener listener) {
        owner = listener;
    }
}
