// A small stand-in for the country code picker library, which is not served.
package com.rilixtech;

/**
 * One country of the picker's list: its name and its calling code without "+".
 */
public class Country {
    final String name;
    final String phoneCode;

    Country(String name, String phoneCode) {
        this.name = name;
        this.phoneCode = phoneCode;
    }

    /** Returns the country's name. */
    public String getName() {
        return name;
    }
}
