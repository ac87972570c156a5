/*
 * Handles PinLock callbacks for AuthActivity. A successful authentication closes the PIN screen
 * and opens WhatsScanActivity, and a PIN request only queries pinView for the currently typed PIN.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.Intent;

import com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.PinLock;

class AuthCompleteListener implements PinLock.Listener {
    final AuthActivity authActivity;

    @Override
    public void onAuthSuccess() {
        authActivity.finish();
        authActivity.startActivity((new Intent(authActivity, WhatsScanActivity.class)));
    }

    @Override
    public void onPinRequested() {
        authActivity.pinView.getCurrentTypedPin();
    }

    AuthCompleteListener(AuthActivity activity) {
        authActivity = activity;
    }
}
