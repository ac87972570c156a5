/*
 * Records, in a private SharedPreferences file, whether the read or write storage permission has
 * been marked granted. Only the keys "read_storage" and "write_storage" are recognised; others are
 * ignored when granting and read as false.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;

public class PermissionPreferences {
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    PermissionPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getString(R.string.permission_preference), Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
        this.editor.apply();
    }

    /**
     * commit writes synchronously. Nothing in this class ever sets a flag back to false.
     */
    public void grantPermission(String str) {
        switch (str) {
            case "read_storage":
                this.editor.putBoolean(this.context.getString(R.string.permission_read_storage), true);
                this.editor.commit();
                return;
            case "write_storage":
                this.editor.putBoolean(this.context.getString(R.string.permission_write_storage), true);
                this.editor.commit();
                return;
            default:
                return;
        }
    }

    /**
     * Returns false for unknown keys and for keys never granted.
     */
    public boolean isPermissionGranted(String str) {
        switch (str) {
            case "read_storage":
                return this.preferences.getBoolean(this.context.getString(R.string.permission_read_storage), false);
            case "write_storage":
                return this.preferences.getBoolean(this.context.getString(R.string.permission_write_storage), false);
            default:
                return false;
        }
    }
}
