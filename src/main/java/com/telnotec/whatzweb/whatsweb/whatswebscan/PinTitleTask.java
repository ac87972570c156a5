/*
 * Restores the unlock prompt title one second after a confirmed PIN shows its success title.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

class PinTitleTask implements Runnable {
    final PinSetListener owner;
    @Override
    public void run() {
        owner.authActivity.pinView.setTitle("Enter Four Digit PIN To Unlock");
    }
    PinTitleTask(PinSetListener listener) {
        owner = listener;
    }
}
