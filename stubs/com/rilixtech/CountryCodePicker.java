// A small stand-in for the country code picker library, which is not served.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the selected country's calling code, such as "+1". A click opens a list of countries with
 * their codes; picking one shows its code and tells the listener.
 */
public class CountryCodePicker extends TextView {

    /** Told of each country the user picks. */
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /**
     * Only twelve countries, the first being the default; the library offers the full list of
     * countries.
     */
    private static final Country[] COUNTRIES = {
            new Country("United States", "1"), new Country("United Kingdom", "44"), new Country("India", "91"),
            new Country("Pakistan", "92"), new Country("Bangladesh", "880"), new Country("Nigeria", "234"),
            new Country("Brazil", "55"), new Country("Mexico", "52"), new Country("Germany", "49"),
            new Country("France", "33"), new Country("Indonesia", "62"), new Country("Egypt", "20")
    };

    private Country selectedCountry;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        select(COUNTRIES[0]);
        setOnClickListener(v -> showCountryList());
    }

    /** Returns the selected country's calling code without "+", for example "1". */
    public String getSelectedCountryCode() {
        return selectedCountry.phoneCode;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private void showCountryList() {
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i].name + " (+" + COUNTRIES[i].phoneCode + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> {
                    select(COUNTRIES[which]);
                    if (listener != null) {
                        listener.onCountrySelected(COUNTRIES[which]);
                    }
                })
                .show();
    }

    private void select(Country country) {
        selectedCountry = country;
        setText("+" + country.phoneCode);
    }
}
