/*
 * Dialog button handler that closes the dialog on any button, without reading which button was
 * pressed or using the fragment it stores.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final ImageFragment fragment;

    DialogDismissListener(ImageFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
