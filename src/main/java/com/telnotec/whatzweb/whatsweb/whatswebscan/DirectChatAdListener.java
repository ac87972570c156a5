package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Retry-stage listener: it shows the container on load, hides adView on failure, and never
 * retries again.
 */
class DirectChatAdListener extends AdListener {
    final DirectChatAdMobListener owner;

    @Override
    public void onAdLoaded() {
        owner.activity.adViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("failed to load", "" + errorCode);
        owner.activity.adView.setVisibility(View.GONE);
    }

    DirectChatAdListener(DirectChatAdMobListener listener) {
        owner = listener;
    }
}
