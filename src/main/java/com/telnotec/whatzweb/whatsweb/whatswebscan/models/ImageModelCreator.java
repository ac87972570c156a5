/*
 * Android calls createFromParcel once for each ImageModel read back, such as those in an intent's
 * list, and newArray for a typed array whose slots start null.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an ImageModel from a parcel written by ImageModel.writeToParcel.
 */
class ImageModelCreator implements Parcelable.Creator<ImageModel> {

    @Override
    public ImageModel createFromParcel(Parcel in) {
        return new ImageModel(in);
    }

    @Override
    public ImageModel[] newArray(int size) {
        return new ImageModel[size];
    }
}
