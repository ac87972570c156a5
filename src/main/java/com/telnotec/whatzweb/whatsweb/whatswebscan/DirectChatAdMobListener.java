/*
 * First-stage listener for the direct-chat AdMob banner. It shows the container on load. On
 * failure it hides the container and at once reloads the same adView with DirectChatAdListener
 * attached, which ends the chain.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class DirectChatAdMobListener extends AdListener {
    final DirectChatActivity activity;

    @Override
    public void onAdLoaded() {
        this.activity.adViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("failed to laod", "" + errorCode);
        this.activity.adViewContainer.setVisibility(View.GONE);
        final AdRequest request = new AdRequest.Builder().build();
        // The listener is swapped before loadAd, so a second failure goes to DirectChatAdListener
        // and never back here, which stops an endless reload loop.
        activity.adView.setAdListener(new DirectChatAdListener(this));
        this.activity.adView.loadAd(request);
    }

    DirectChatAdMobListener(DirectChatActivity activity) {
        this.activity = activity;
    }
}
