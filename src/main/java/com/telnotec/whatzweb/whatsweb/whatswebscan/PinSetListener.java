package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.os.Handler;

import com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.PinView;
import com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.authenticator.StoredPinAuthenticator;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

import java.util.Arrays;

/**
 * Runs PIN creation in two steps: first entry, then a matching confirmation.
 */
class PinSetListener implements PinView.OnPinEnteredListener {
    final AuthActivity authActivity;

    @Override
    public void onPinEntered(int[] enteredPin) {
        // Overwritten below by the match and mismatch branches.
        authActivity.pinView.setTitle("Confirm Your New PIN");
        int[] pin = AppPreferences.getPin(authActivity);
        // No PIN stored yet: store this entry and ask for it a second time
        if (pin[0] == -1) {
            AppPreferences.savePin(authActivity, enteredPin);
            // After 500 ms the first entry is cleared so it can be typed again.
            new Handler().postDelayed(new PinResetTask(this), 500);
        } else if (Arrays.equals(enteredPin, AppPreferences.getPin(authActivity))) {
            authActivity.pinView.setTitle("Pin Set Successfully ");
            authActivity.pinView.reset();
            authActivity.pinView.showSuccess(true);
            new Handler().postDelayed(new PinTitleTask(this), 1000);
        } else {
            // On a mismatch the stored PIN goes back to the sentinel, so both entries are needed
            // again.
            AppPreferences.savePin(authActivity, new int[]{-1, -1, -1, -1});
            pin = AppPreferences.getPin(authActivity);
            authActivity.pinView.showError();
            authActivity.pinView.reset();
            authActivity.pinView.setTitle("Try Again !!! ReEnter Four New PIN ");
        }
        // Built from the PIN read above, read again after a mismatch; on a first entry and after
        // a mismatch it holds the sentinel, which no entry matches.
        authActivity.pinView.setPinAuthenticator(new StoredPinAuthenticator(pin));
    }

    PinSetListener(AuthActivity activity) {
        authActivity = activity;
    }
}
