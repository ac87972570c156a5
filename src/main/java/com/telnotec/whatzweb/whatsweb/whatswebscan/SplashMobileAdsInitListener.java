/*
 * Receives the AdMob initialization callback without acting on it. The activity is stored but
 * never read, and no ad loading starts here.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashMobileAdsInitListener implements OnInitializationCompleteListener {
    final SplashActivity activity;
    SplashMobileAdsInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
