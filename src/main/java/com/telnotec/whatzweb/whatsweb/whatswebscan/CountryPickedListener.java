/*
 * Shows a short toast naming the country chosen in the picker. The chosen code is not stored here:
 * SendClickListener reads it from the picker when sending.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.widget.Toast;

import com.rilixtech.Country;
import com.rilixtech.CountryCodePicker;

class CountryPickedListener implements CountryCodePicker.OnCountryChangeListener {
    final DirectChatActivity activity;

    @Override
    public void onCountrySelected(Country selectedCountry) {
        Toast.makeText(activity, "Selected " + selectedCountry.getName(), Toast.LENGTH_SHORT).show();
    }

    CountryPickedListener(DirectChatActivity activity) {
        this.activity = activity;
    }
}
