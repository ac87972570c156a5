/*
 * Lets PinView check a full entry without knowing where the correct PIN comes from.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.authenticator;

/**
 * Decides whether a four-digit entry typed into PinView unlocks.
 */
public interface PinAuthenticator {
    boolean isValidPin(int[] pin);
}
