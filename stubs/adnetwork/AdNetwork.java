// Stand-in for the ad services' network round trip, shared by the two ad SDK stand-ins.
package adnetwork;

import android.os.Handler;
import android.os.Looper;

public final class AdNetwork {
    /**
     * How long every stand-in ad load waits before it answers, as a real ad service answers after a
     * network round trip and never at once.
     */
    public static final long ANSWER_DELAY_MS = 1000;

    private AdNetwork() {
    }

    /**
     * Runs a load's answer on the main looper once ANSWER_DELAY_MS has passed.
     */
    public static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }
}
