package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import androidx.fragment.app.Fragment;

import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;

import java.util.List;

/**
 * Pager Adapter that accepts a {@link ImageModel} and generates {@link ImageFragment}s
 */

public class ImagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter
{

    /**
     * This is the same list object passed to the constructor, so removeItem also changes the
     * caller's list.
     */
    private List<ImageModel> images;//data to display
    private int videoType;//type of video

    public ImagePagerAdapter(androidx.fragment.app.FragmentManager fm, List<ImageModel> videos, int videoType)
    {
        super(fm);
        this.images = videos;
        this.videoType = videoType;
    }

    //Number of pages
    @Override
    public int getCount() {
        return images.size();
    }

    //Creates the fragment for a page
    @Override
    public Fragment getItem(int position) {
        // position must lie within the list; every page gets the adapter's single videoType.
        return ImageFragment.newInstance(images.get(position),videoType);
    }
    //Allow removal of items

    public void removeItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException before anything is refreshed.
        images.remove(position);
        notifyDataSetChanged();
    }

    //Returning POSITION_NONE forces pages to be recreated on data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
