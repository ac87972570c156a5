/*
 * Clears backPressed after a first back press, ending the window for a double-press exit.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

class BackPressResetTask implements Runnable {
    final WhatsScanActivity activity;
    @Override
    public void run() {
        activity.backPressed = false;
    }
    BackPressResetTask(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
