// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK start-up. Initialising does nothing but call the init listener on the main looper.
 */
public class AudienceNetworkAds {
    /**
     * Test hook: while true, loads answer onAdLoaded instead of onError "No fill".
     */
    public static boolean fillForTests = false;

    public static void initialize(Context context) {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            final InitListener target = listener;
            new Handler(Looper.getMainLooper()).post(() -> target.onInitialized(new InitResult() {
            }));
        }
    }
}
