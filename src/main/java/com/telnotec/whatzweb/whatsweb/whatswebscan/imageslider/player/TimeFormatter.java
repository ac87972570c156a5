/*
 * Minutes never roll into hours and any rest under a second is dropped: 3723000 ms gives 62:03,
 * 999 ms gives 0:00, and negative true with 125000 gives -2:05.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

import java.util.Locale;

/**
 * Writes a time in milliseconds as minutes and two-digit seconds ("m:ss"), with a leading minus
 * for a time left to play.
 */
public final class TimeFormatter {

    public static String formatTime(long ms, boolean negative) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%s%d:%02d", negative ? "-" : "", seconds / 60, seconds % 60);
    }
}
