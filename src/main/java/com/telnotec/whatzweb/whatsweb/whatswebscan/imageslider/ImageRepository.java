/*
 * Reads image files from two folders on external storage, the messenger's status folder and
 * saveDirectory, into ImageModel lists sorted by ImageDateComparator, and copies or deletes files
 * in saveDirectory by name. Both lists go through listImages. It also marks each image as already
 * saved when a file of the same name sits in saveDirectory, so a listing reflects whatever
 * saveDirectory held at that moment.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.os.Environment;

import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the messenger's statuses and the saved copies on external storage, newest first, and
 * saves or deletes those copies.
 */
public class ImageRepository {

    /**
     * Folder of the saved copies, ending in a separator so a file name can be appended. Each new
     * repository sets it again, so it follows the current external storage folder.
     */
    public static String saveDirectory = savePath();

    public ImageRepository() {
        // Creating any repository rewrites the static folder that all instances, and every other
        // reader of saveDirectory, share.
        saveDirectory = savePath();
    }

    private static String savePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusSaver/WhatsApp/";
    }

    public List<ImageModel> getStatusImages() {
        // A dot-named folder under the storage root; its files are listed where they are, not
        // copied.
        return listImages(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
    }

    public List<ImageModel> getSavedImages() {
        return listImages(new File(saveDirectory));
    }

    /**
     * Copies the file into saveDirectory under its own name; false when the copy fails.
     */
    public boolean saveImage(ImageModel image) {
        try {
            // The same name is used in and out, so a later listing marks this image as cached.
            FileUtils.copyFile(new File(image.getPath()), new File(saveDirectory + image.getName()));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Removes the saved copy; false when there was none.
     */
    public boolean deleteImage(ImageModel image) {
        return new File(saveDirectory + image.getName()).delete();
    }

    /**
     * Hidden files such as .nomedia are left out; a missing folder gives an empty list.
     */
    private List<ImageModel> listImages(File folder) {
        List<ImageModel> images = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().startsWith(".")) {
                    // In the saved list every file is its own copy, so this is true for each of
                    // them.
                    boolean cached = new File(saveDirectory + file.getName()).exists();
                    images.add(new ImageModel(file.getName(), file.getAbsolutePath(), file.lastModified(), cached, false));
                }
            }
        }
        Collections.sort(images, new ImageDateComparator(this));
        return images;
    }
}
