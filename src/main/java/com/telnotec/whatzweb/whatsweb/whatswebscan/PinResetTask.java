/*
 * Clears the PIN view 500 ms after a first PIN entry is stored, ready for confirmation.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

class PinResetTask implements Runnable {
    final PinSetListener owner;
    @Override
    public void run() {
        owner.authActivity.pinView.reset();
    }
    PinResetTask(PinSetListener listener) {
        owner = listener;
    }
}
