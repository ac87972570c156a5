package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.content.DialogInterface;
import android.view.MenuItem;

class MenuConfirmListener implements DialogInterface.OnClickListener
{
    final ImageFragment fragment;
    final MenuItem itemToHide;
    final MenuItem itemToShow;

    MenuConfirmListener(ImageFragment fragment, MenuItem itemToHide, MenuItem itemToShow)
    {
        this.fragment = fragment;
        this.itemToHide = itemToHide;
        this.itemToShow = itemToShow;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        // The menu items swap whether or not deleteImage succeeds. For saved copies the deleted
        // image is also pushed to the delete subject, and the cast requires an ImageSliderActivity
        // host.
        fragment.repository.deleteImage(fragment.image);
        itemToHide.setVisible(false);
        itemToShow.setVisible(true);
        if (fragment.imageType == VideoPlayerActivity.TYPE_SAVED)
            ((ImageSliderActivity) fragment.getActivity()).getDeleteSubject().onNext(fragment.image);
    }
}
