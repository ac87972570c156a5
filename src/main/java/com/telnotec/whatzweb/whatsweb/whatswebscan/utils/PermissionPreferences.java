package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;

/**
 * Stores read and write storage permission flags in a private preferences file.
 */
public class PermissionPreferences {
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    PermissionPreferences(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(context.getString(R.string.permission_preference), 0);
        this.editor = this.preferences.edit();
        this.editor.apply();
    }

    public void grantPermission(String str) {
        // 65535 is the sentinel for an unknown key and falls through to the default branch.
        char c = 65535;
        switch (str.hashCode()) {
            case -1437076965:
                if (str.equals("write_storage")) {
                    c = 1;
                    break;
                }
                break;
            case -1037742894:
                if (str.equals("read_storage")) {
                    c = 0;
                    break;
                }
                break;
        }

        // Only "read_storage" and "write_storage" are stored; any other key is ignored.
        switch (c) {
            case 0:
                this.editor.putBoolean(this.context.getString(R.string.permission_read_storage), true);
                // commit writes synchronously, so the flag is on disk before return.
                this.editor.commit();
                return;
            case 1:
                this.editor.putBoolean(this.context.getString(R.string.permission_write_storage), true);
                this.editor.commit();
                return;
            default:
                return;
        }
    }

    public boolean isPermissionGranted(String str) {
        char c = 65535;
        switch (str.hashCode()) {
            case -1437076965:
                if (str.equals("write_storage")) {
                    c = 1;
                    break;
                }
                break;
            case -1037742894:
                if (str.equals("read_storage")) {
                    c = 0;
                    break;
                }
                break;
        }

        // Unknown keys and keys that were never granted both report false.
        switch (c) {
            case 0:
                return this.preferences.getBoolean(this.context.getString(R.string.permission_read_storage), false);
            case 1:
                return this.preferences.getBoolean(this.context.getString(R.string.permission_write_storage), false);
            default:
                return false;
        }
    }
}
