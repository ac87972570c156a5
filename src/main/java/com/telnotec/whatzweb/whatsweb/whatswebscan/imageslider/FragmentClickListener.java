/*
 * Click handler that forwards any click, whatever view it came from, to the stored fragment's
 * onImageClicked.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.view.View;

class FragmentClickListener implements View.OnClickListener
{
    final ImageFragment fragment;

    FragmentClickListener(ImageFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v)
    {
        fragment.onImageClicked();
    }
}
