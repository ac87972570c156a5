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
    public interface a_2 {
        void a(b selectedCountry);
    }

    private static final b[] COUNTRIES = {
            new b("United States", "1"), new b("United Kingdom", "44"), new b("India", "91"),
            new b("Pakistan", "92"), new b("Bangladesh", "880"), new b("Nigeria", "234"),
            new b("Brazil", "55"), new b("Mexico", "52"), new b("Germany", "49"),
            new b("France", "33"), new b("Indonesia", "62"), new b("Egypt", "20")
    };

    private b selectedCountry;
    private a_2 listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        select(COUNTRIES[0]);
        setOnClickListener(v -> showCountryList());
    }

    /** Returns the selected country's calling code without "+", for example "1". */
    public String getSelectedCountryCode() {
        return selectedCountry.phoneCode;
    }

    public void setOnCountryChangeListener(a_2 listener) {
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
                        listener.a(COUNTRIES[which]);
                    }
                })
                .show();
    }

    private void select(b country) {
        selectedCountry = country;
        setText("+" + country.phoneCode);
    }
}
