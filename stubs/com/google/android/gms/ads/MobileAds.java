// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * SDK start-up. Initialising does nothing but call the listener on the main looper.
 */
public class MobileAds {
    /**
     * Test hook: while true, loads answer onAdLoaded instead of onAdFailedToLoad(3).
     */
    public static boolean fillForTests = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
