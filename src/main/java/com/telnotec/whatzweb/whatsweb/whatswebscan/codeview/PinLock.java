/*
 * Serves only as a namespace for Listener, whose two callbacks PinView calls on an accepted entry
 * and on every reset.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.codeview;

/**
 * Holds the listener that PinView tells about an unlock and about each new entry it asks for.
 */
public final class PinLock {

    public interface Listener {
        void onAuthSuccess();

        void onPinRequested();
    }
}
