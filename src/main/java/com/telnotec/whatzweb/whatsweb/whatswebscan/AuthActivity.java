/*
 * Shows a PIN pad at start, and the stored PIN from AppPreferences drives both the authenticator
 * and the choice between setting a PIN and unlocking. Listeners are attached before reset(),
 * because reset() calls the lock listener's onPinRequested at once and would otherwise find none.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.PinView;
import com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.authenticator.StoredPinAuthenticator;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

/**
 * PIN lock in front of WhatsScanActivity: sets a new PIN when none is stored, otherwise asks for
 * the stored one.
 */
public class AuthActivity extends AppCompatActivity {
    PinView pinView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        pinView = findViewById(R.id.pin_view);
        int[] pin = AppPreferences.getPin(this);
        pinView.setPinLockListener(new AuthCompleteListener(this));
        // With no PIN stored this holds {-1, -1, -1, -1}, which no entry matches.
        pinView.setPinAuthenticator(new StoredPinAuthenticator(pin));
        // Branches on the first slot alone. In the set-PIN case every full entry goes on to
        // PinSetListener, since the authenticator rejects them all.
        if (pin[0] == -1) {
            pinView.setOnPinEnteredListener(new PinSetListener(this));
            pinView.setTitle("Set A New Four Digit PIN");
        } else {
            // No OnPinEnteredListener here, so a wrong entry shows the error and the stored PIN
            // stays.
            pinView.setTitle("Enter Four Digit PIN To Unlock");
        }
        pinView.reset();
    }
}
