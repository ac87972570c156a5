/*
 * Dagger factory that builds a new player presenter on each get: it passes the repository from its
 * provider to the constructor, then runs the members injector on the result before returning it.
 * The static create method only wraps the two arguments in a new factory.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoPlayerPresenterFactory implements Factory<VideoPlayerPresenter> {
    private final MembersInjector<VideoPlayerPresenter> membersInjector;
    private final Provider<ImageRepository> provider;

    public VideoPlayerPresenterFactory(MembersInjector<VideoPlayerPresenter> membersInjector, Provider<ImageRepository> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<VideoPlayerPresenter> create(MembersInjector<VideoPlayerPresenter> membersInjector, Provider<ImageRepository> provider) {
        return new VideoPlayerPresenterFactory(membersInjector, provider);
    }

    @Override
    public VideoPlayerPresenter get() {
        VideoPlayerPresenter videoPlayerPresenter = new VideoPlayerPresenter(this.provider.get());
        // Field and method injection runs only after construction, since it needs the built
        // instance.
        MembersInjectors.injectMembers(this.membersInjector, videoPlayerPresenter);
        return videoPlayerPresenter;
    }
}
