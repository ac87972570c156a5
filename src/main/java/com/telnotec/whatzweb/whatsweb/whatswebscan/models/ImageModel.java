package com.telnotec.whatzweb.whatsweb.whatswebscan.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Equality and the hash use path, name and timestamp only; cached and selected are ignored.
 */
public class ImageModel implements Parcelable {
    private boolean cached;
    private boolean selected;
    private String name;
    private String path;
    private long timestamp;

    public ImageModel(String path, String name, long timestamp) {
        this.cached = false;
        this.selected = false;
        this.path = path;
        this.name = name;
        this.timestamp = timestamp;
    }

    public ImageModel(String path, String name, long timestamp, boolean cached, boolean selected) {
        this.cached = false;
        this.selected = false;
        this.path = path;
        this.name = name;
        this.timestamp = timestamp;
        this.cached = cached;
        this.selected = selected;
    }

    /**
     * The read order must match writeToParcel: the string array [path, name], then the timestamp,
     * then the cached flag as an int.
     */
    ImageModel(Parcel in) {
        this.cached = false;
        this.selected = false;
        // The array length must match the two strings written by writeToParcel.
        String[] data = new String[2];
        in.readStringArray(data);
        this.path = data[0];
        this.name = data[1];
        this.timestamp = in.readLong();
        boolean z = false;
        // Any nonzero int means cached.
        if (in.readInt() != 0) {
            z = true;
        }
        this.cached = z;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isCached() {
        return this.cached;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageModel) {
            ImageModel imageModel = (ImageModel) o;
            // getPath and getName are dereferenced, so both must be non-null on both objects.
            if (imageModel.getPath().equals(getPath()) && imageModel.getName().equals(getName()) && imageModel.getTimestamp() == getTimestamp()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getPath(), getName(), getTimestamp());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor.
        dest.writeStringArray(new String[]{this.path, this.name});
        dest.writeLong(this.timestamp);
        dest.writeInt(this.cached ? 1 : 0);
    }

    public static final Creator<ImageModel> CREATOR = new ImageModelCreator();
}
