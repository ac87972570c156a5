/*
 * Runnable that calls loadWebView on the activity held by its WhatsScanHolder.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

class ReloadTask implements Runnable {
    final WhatsScanHolder owner;
    @Override
    public void run() {
        owner.activity.loadWebView();
    }
    ReloadTask(WhatsScanHolder holder) {
        owner = holder;
    }
}
