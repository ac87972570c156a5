/*
 * Decides what happens after a splash interstitial step. If AppPreferences.shouldRetryAd allows
 * it, another Audience Network attempt is loaded. Otherwise the main screen opens, the splash
 * finishes, and openedFromSplash is set for MainActivity to read.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.app.Activity;
import android.content.Intent;

import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

class SplashNavigationTask implements Runnable {
    final SplashInterstitialListener splashListener;
    SplashNavigationTask(SplashInterstitialListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        if(AppPreferences.shouldRetryAd(splashListener.splashActivity)){
            // Each retry goes through loadFbSplashInterstitial, which reports to
            // SplashFanListener.
            splashListener.splashActivity.loadFbSplashInterstitial();
        }else {
            Activity activity = splashListener.splashActivity;
            activity.startActivity(new Intent(activity, MainActivity.class));
            splashListener.splashActivity.finish();
            AppPreferences.openedFromSplash = true;
        }
    }
}
