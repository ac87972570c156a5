/*
 * Dagger members injector for the player activity: injectMembers sets the activity's presenter
 * field to whatever the provider returns at that moment, and create wraps a provider in a new
 * injector. A null activity gets a NullPointerException with a message instead of being ignored.
 * The static injectPresenter does the same assignment for a caller-supplied provider, without the
 * null check.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivityMembersInjector implements MembersInjector<VideoPlayerActivity> {
    private final Provider<VideoPlayerPresenter> provider;

    public VideoPlayerActivityMembersInjector(Provider<VideoPlayerPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<VideoPlayerActivity> create(Provider<VideoPlayerPresenter> provider) {
        return new VideoPlayerActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(VideoPlayerActivity videoPlayerActivity) {
        if (videoPlayerActivity != null) {
            videoPlayerActivity.presenter = this.provider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectPresenter(VideoPlayerActivity videoPlayerActivity, Provider<VideoPlayerPresenter> provider) {
        videoPlayerActivity.presenter = provider.get();
    }
}
