/*
 * Presenter between the video player view and the image repository. The open methods fetch the
 * status or saved list, locate the given video with indexOf and hand the list and index to the
 * view; save and delete report back only on success. attachView must have been called first, since
 * every path goes through getView.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;

import java.util.List;

import javax.inject.Inject;

public class VideoPlayerPresenter extends BasePresenter<VideoPlayerView> {

    private static final String TAG = "Y";

    private final ImageRepository repository;

    @Inject
    public VideoPlayerPresenter(ImageRepository repository) {
        this.repository = repository;
    }

    void notifyControlsToggled(boolean visibility) {
        getView().onControlsToggled(visibility);
    }

    void openStatusVideo(ImageModel video) {
        List<ImageModel> videos = repository.getStatusImages();
        // indexOf relies on ImageModel.equals; for a list [a, b, c] and a video equal to b, pos is
        // 1, while a video not found gives -1 and nothing is shown, so the player gets no source.
        int pos = videos.indexOf(video);
        if (pos != -1) getView().showVideo(videos, pos);
    }

    void openSavedVideo(ImageModel video) {
        List<ImageModel> videos = repository.getSavedImages();
        int pos = videos.indexOf(video);
        if (pos != -1) getView().showVideo(videos, pos);
    }

    void saveVideo(ImageModel video) {
        if (repository.saveImage(video)) getView().onSaved();
    }

    void deleteVideo(ImageModel video) {
        if (repository.deleteImage(video)) getView().onDeleted();
    }
}
