/*
 * Drives AuthActivity's PIN flow by tapping PinView digit buttons, then checks the PIN kept in
 * AppPreferences and whether the screen finished. The tests cover choosing, confirming and then
 * using a new PIN to open WhatsScanActivity, a wrong entry against a stored PIN, and a
 * confirmation that doesn't match.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.PinView;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /**
     * Each digit button is found by its Integer tag inside the PinView. The looper then advances
     * two seconds so that work posted after the last digit has run before the caller asserts.
     */
    private static PinView type(AuthActivity activity, int... digits) {
        PinView pinView = activity.findViewById(R.id.pin_view);
        for (int digit : digits) {
            pinView.findViewWithTag(digit).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return pinView;
    }

    @Test
    public void newPinIsSetConfirmedAndThenUnlocksTheWebClient() {
        // Starting from the home screen's card gives AuthActivity the intent the app builds; the
        // other tests start it with no intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_whats_scan).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();

        // The first entry proposes the PIN and the second confirms and stores it. Only a third
        // matching entry unlocks.
        type(auth, 1, 2, 3, 4);
        type(auth, 1, 2, 3, 4);
        assertArrayEquals(new int[]{1, 2, 3, 4}, AppPreferences.getPin(auth));
        assertFalse(auth.isFinishing());
        type(auth, 1, 2, 3, 4);

        // Unlocking finishes AuthActivity and starts WhatsScanActivity as the next activity.
        assertTrue(auth.isFinishing());
        assertEquals(WhatsScanActivity.class.getName(),
                shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPinShowsErrorAndKeepsStoredPin() {
        // With a PIN already stored, the first entry is checked as an unlock attempt instead of
        // being taken as a new PIN.
        AppPreferences.savePin(RuntimeEnvironment.getApplication(), new int[]{1, 2, 3, 4});
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();

        PinView pinView = type(auth, 4, 3, 2, 1);

        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        // The rejected digits are cleared from the PinView, so the user can type again.
        assertEquals(0, pinView.getCurrentTypedPin().length);
        assertFalse(auth.isFinishing());
        assertArrayEquals(new int[]{1, 2, 3, 4}, AppPreferences.getPin(auth));
    }

    @Test
    public void mismatchedConfirmationStartsOver() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        type(auth, 1, 2, 3, 4);
        type(auth, 5, 6, 7, 8);
        // After the mismatch, getPin returns -1 in every place instead of either entry.
        assertArrayEquals(new int[]{-1, -1, -1, -1}, AppPreferences.getPin(auth));
        // The first entry counts as a new first entry, not as an unlock.
        type(auth, 1, 2, 3, 4);
        assertFalse(auth.isFinishing());
        assertArrayEquals(new int[]{1, 2, 3, 4}, AppPreferences.getPin(auth));
    }
}
