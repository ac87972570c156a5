/*
 * Orders images newest first by timestamp: a larger timestamp sorts earlier, so 200 comes before
 * 100, and equal times compare as 0. Comparing rather than subtracting keeps a long difference
 * from overflowing an int.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;

import java.util.Comparator;

class ImageDateComparator implements Comparator<ImageModel>
{
    final ImageRepository repository;

    ImageDateComparator(ImageRepository repository)
    {
        this.repository = repository;
    }
    @Override
    public int compare(ImageModel lhs, ImageModel rhs) {
        long lhsTime = lhs.getTimestamp();
        long rhsTime = rhs.getTimestamp();
        return (lhsTime > rhsTime ? -1 : (lhsTime < rhsTime ? 1 : 0));
    }
}
