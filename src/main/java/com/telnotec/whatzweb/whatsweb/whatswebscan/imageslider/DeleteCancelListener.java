/*
 * Cancel button of the video delete dialog: it only dismisses the dialog, so the video, the
 * presenter and the menu stay as they were.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.content.DialogInterface;

/**
 * Dismisses the delete dialog of VideoPlayerActivity and keeps the video.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener
{
    DeleteCancelListener(VideoPlayerActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
