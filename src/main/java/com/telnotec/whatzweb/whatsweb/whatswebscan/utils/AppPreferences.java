/*
 * Keeps two kinds of state: static flags that live in the process until clearSession resets them,
 * and settings in the default SharedPreferences that outlast it. Writes use apply, which updates
 * the in-memory preferences at once and saves to disk in the background. A read right after a
 * write therefore sees the new value.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * Session flags shared by the ad listeners, and the app's stored settings: the lock PIN and the
 * rate prompt counter.
 */
public class AppPreferences {
    /**
     * Set when the splash screen moved on to MainActivity without any ad.
     */
    public static boolean openedFromSplash = false;
    /**
     * Set once an interstitial has been shown and closed, or the last splash ad failed.
     */
    public static boolean adShown = false;

    /**
     * The PIN is stored as one comma-joined string of its digits.
     */
    static final String KEY_PIN = "pin";
    static final String KEY_RATE_COUNT = "rateUsCount";
    static final String KEY_NEVER_ASK = "rateNeverAsk";
    /**
     * The rate prompt shows on the resume that brings "rateUsCount" to this value.
     */
    static final int RATE_PROMPT_THRESHOLD = 5;

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The splash tries the fallback placement only while the device has a connected network.
     */
    public static boolean shouldRetryAd(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, or no active network, counts as offline.
        return network != null && network.isConnected();
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Counts one more resume; true once the count reaches the threshold, never after "never ask
     * again".
     */
    public static boolean shouldShowRatePrompt(Context context) {
        SharedPreferences preferences = preferences(context);
        if (preferences.getBoolean(KEY_NEVER_ASK, false)) {
            return false;
        }
        // Example: a stored 4 becomes 5 and the prompt shows; the count keeps rising, so every
        // later resume shows it too until never ask again is set.
        int count = preferences.getInt(KEY_RATE_COUNT, 0) + 1;
        putInt(context, KEY_RATE_COUNT, count);
        return count >= RATE_PROMPT_THRESHOLD;
    }

    /**
     * The stored four-digit PIN, or {-1, -1, -1, -1} when none is set.
     */
    public static int[] getPin(Context context) {
        String stored = preferences(context).getString(KEY_PIN, "-1,-1,-1,-1");
        String[] digits = stored.split(",");
        // The array has one slot per comma-separated part, so its length follows what was stored;
        // a part that is not a number makes parseInt throw.
        int[] pin = new int[digits.length];
        for (int i = 0; i < digits.length; i++) {
            pin[i] = Integer.parseInt(digits[i]);
        }
        return pin;
    }

    public static void savePin(Context context, int[] pin) {
        // Example: {1, 2, 3, 4} is stored as 1,2,3,4, the form getPin splits.
        StringBuilder stored = new StringBuilder();
        for (int digit : pin) {
            if (stored.length() > 0) stored.append(',');
            stored.append(digit);
        }
        preferences(context).edit().putString(KEY_PIN, stored.toString()).apply();
    }

    /**
     * Called when the user leaves the web client: the next start counts as a new session.
     */
    public static void clearSession(Context context) {
        // Stored settings are left as they are.
        openedFromSplash = false;
        adShown = false;
    }
}
