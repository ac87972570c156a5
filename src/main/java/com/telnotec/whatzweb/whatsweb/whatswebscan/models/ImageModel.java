/*
 * Holds one image entry as a name, path and timestamp, plus cached and selected flags. It
 * implements Parcelable so it can travel in a Parcel. The parcel holds the name, path, timestamp
 * and cached flag, but not selected, so a copy read back from a Parcel is always unselected.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Equality and the hash use name, path and timestamp only; cached and selected are ignored.
 */
public class ImageModel implements Parcelable {
    private boolean cached;
    private boolean selected;
    private String path;
    private String name;
    private long timestamp;

    public ImageModel(String name, String path, long timestamp) {
        this.cached = false;
        this.selected = false;
        this.name = name;
        this.path = path;
        this.timestamp = timestamp;
    }

    /**
     * The fields are first reset to false, then the given flags overwrite them, so the result
     * matches the arguments.
     */
    public ImageModel(String name, String path, long timestamp, boolean cached, boolean selected) {
        this.cached = false;
        this.selected = false;
        this.name = name;
        this.path = path;
        this.timestamp = timestamp;
        this.cached = cached;
        this.selected = selected;
    }

    /**
     * The read order must match writeToParcel: the string array [name, path], then the timestamp,
     * then the cached flag as an int.
     */
    ImageModel(Parcel in) {
        this.cached = false;
        this.selected = false;
        // The array must have exactly two slots to match the two strings written by writeToParcel.
        String[] data = new String[2];
        in.readStringArray(data);
        this.name = data[0];
        this.path = data[1];
        this.timestamp = in.readLong();
        this.cached = in.readInt() != 0;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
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
            // getName and getPath are dereferenced, so both must be non-null on both objects.
            if (imageModel.getName().equals(getName()) && imageModel.getPath().equals(getPath()) && imageModel.getTimestamp() == getTimestamp()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, so equal models give equal
        // hashes.
        return Objects.hash(getName(), getPath(), getTimestamp());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{this.name, this.path});
        dest.writeLong(this.timestamp);
        dest.writeInt(this.cached ? 1 : 0);
    }

    /**
     * Parcel looks up this public static field by name to rebuild instances.
     */
    public static final Creator<ImageModel> CREATOR = new ImageModelCreator();
}
