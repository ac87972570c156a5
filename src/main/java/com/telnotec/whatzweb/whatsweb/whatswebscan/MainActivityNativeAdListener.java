/*
 * Reacts to the native ad requested by loadNativeAd by repositioning the activity's frame_layout
 * container and rendering the ad. A failure logs the error and sets the top margin to 150. A
 * successful load sets the margin to 10 and calls populateNativeAd with the activity's fbNativeAd
 * field, not with the ad passed in, so that field must still hold this ad.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class MainActivityNativeAdListener implements NativeAdListener {
    final MainActivity activity;
    MainActivityNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, and these new params replace whatever the container had before.
        params.setMargins(0, 150, 0, 0);
        activity.adContainer.setLayoutParams(params);
        Log.e("failed to load ad", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 0);
        activity.adContainer.setLayoutParams(params);
        activity.populateNativeAd(activity.fbNativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
