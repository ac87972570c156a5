/*
 * Click listener that dismisses the dialog it was built with.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
