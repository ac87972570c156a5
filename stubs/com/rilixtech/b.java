// A small stand-in for the country code picker library, which is not served.
package com.rilixtech;

/**
 * One country of the picker's list: its name and its calling code without "+".
 */
public class b {
    final String name;
    final String phoneCode;

    b(String name, String phoneCode) {
        this.name = name;
        this.phoneCode = phoneCode;
    }

    /** Returns the country's name. */
    public String b() {
        return name;
    }
}
