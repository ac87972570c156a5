/*
 * Callbacks the player presenter makes on its view: toggle notices, save and delete results, and
 * the list plus index to display.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;

import java.util.List;

/**
 * View for video player
 */

public interface VideoPlayerView extends MvpView
{
    void onControlsToggled(boolean visibility);
    void onSaved();
    void onDeleted();
    void showVideo(List<ImageModel> videos, int pos);
}
