package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.widget.Toast;

import com.rilixtech.CountryCodePicker;
import com.rilixtech.b;

/**
 * Shows a short toast each time the picker reports a selection.
 */
class CountryPickedListener implements CountryCodePicker.a_2 {
    final DirectChatActivity activity;

    @Override
    public void a(b selectedCountry) {
        Toast.makeText(activity, "Selected " + selectedCountry.b(), Toast.LENGTH_SHORT).show();
    }

    CountryPickedListener(DirectChatActivity activity) {
        this.activity = activity;
    }
}
