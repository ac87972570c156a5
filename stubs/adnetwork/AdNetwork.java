// Stand-in for the ad services' network round trip, shared by the two ad SDK stand-ins.
package adnetwork;

import android.os.Handler;
import android.os.Looper;

public final class AdNetwork {
    /** Every stand-in ad load answers after this delay, never at once. */
    public static final long ANSWER_DELAY_MS = 1000;

    public static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }
}
