/*
 * Declares the single injection point: inject fills the members of a VideoPlayerActivity, which
 * here means its presenter.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.di.component;

import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.VideoPlayerActivity;

/**
 * The application's dependency graph; TheApplication builds it with AppComponentBuilder.
 */
public interface AppComponent {
    void inject(VideoPlayerActivity videoPlayerActivity);
}
