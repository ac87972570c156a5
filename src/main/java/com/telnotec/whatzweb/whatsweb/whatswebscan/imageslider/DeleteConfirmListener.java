/*
 * Confirm button of VideoPlayerActivity's delete dialog. It reads the activity's presenter, video
 * and toolbar fields, so those must be set before the dialog is shown. Whoever builds the dialog
 * passes in the delete item to hide.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.content.DialogInterface;
import android.view.MenuItem;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;

/**
 * Deletes the player's video through its presenter, then shows save in place of delete.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final VideoPlayerActivity activity;
    final MenuItem itemToHide;

    DeleteConfirmListener(VideoPlayerActivity activity, MenuItem itemToHide)
    {
        this.activity = activity;
        this.itemToHide = itemToHide;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // As in MenuConfirmListener, the items swap whether or not the delete succeeds. The save
        // item is found in the toolbar's menu, which is the activity's options menu.
        activity.presenter.deleteVideo(activity.video);
        itemToHide.setVisible(false);
        activity.toolbar.getMenu().findItem(R.id.item_save_image).setVisible(true);
    }
}
