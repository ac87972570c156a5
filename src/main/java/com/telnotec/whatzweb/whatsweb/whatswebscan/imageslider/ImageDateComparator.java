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
        long n = lhs.getTimestamp();
        long m = rhs.getTimestamp();
        // Newest first: timestamps 200 and 100 give -1, so the 200 entry sorts ahead. Comparing
        // instead of subtracting avoids overflow.
        return (n > m ? -1 : (n < m ? 1 : 0));
    }
}
