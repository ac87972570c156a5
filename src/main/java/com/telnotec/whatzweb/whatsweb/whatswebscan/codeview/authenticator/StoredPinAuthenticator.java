/*
 * Compares with Arrays.equals, so the length must match as well as the digits: a stored {1, 2, 3,
 * 4} accepts {1, 2, 3, 4} but not {1, 2, 3}.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.authenticator;

import java.util.Arrays;

/**
 * Accepts only an entry equal to the PIN it was built with.
 */
public class StoredPinAuthenticator implements PinAuthenticator {
    private final int[] storedPin;

    public StoredPinAuthenticator(int[] pin) {
        storedPin = pin;
    }

    @Override
    public boolean isValidPin(int[] pin) {
        return Arrays.equals(storedPin, pin);
    }
}
