/*
 * Wires the graph by hand in the constructor. A repository provider is wrapped in DoubleCheck, a
 * presenter factory is built on it, and a members injector for VideoPlayerActivity is built on
 * that factory. inject only runs that injector. The Builder must be given an AppModule before
 * build(), because the repository provider reads builder.appModule the first time it is asked.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.di.component;

import com.telnotec.whatzweb.whatsweb.whatswebscan.di.module.AppModule;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.ImageRepository;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.VideoPlayerActivity;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.VideoPlayerActivityMembersInjector;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.VideoPlayerPresenter;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.VideoPlayerPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Hand-written component: one ImageRepository for the whole app, and a new presenter for each
 * injected VideoPlayerActivity.
 */
public final class AppComponentBuilder implements AppComponent {
    private final MembersInjector<VideoPlayerActivity> videoPlayerActivityMembersInjector;

    private AppComponentBuilder(Builder builder) {
        // DoubleCheck keeps the first result, so provideImageRepository runs at most once per
        // component and every presenter shares that repository. The call happens lazily, on the
        // first injection.
        Provider<ImageRepository> repositoryProvider = DoubleCheck.provider(new Provider<ImageRepository>() {
            @Override
            public ImageRepository get() {
                return builder.appModule.provideImageRepository();
            }
        });
        // The no-op members injector means the presenter gets only its constructor arguments.
        Provider<VideoPlayerPresenter> presenterProvider =
                VideoPlayerPresenterFactory.create(MembersInjectors.<VideoPlayerPresenter>noOp(), repositoryProvider);
        this.videoPlayerActivityMembersInjector = VideoPlayerActivityMembersInjector.create(presenterProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivityMembersInjector.injectMembers(videoPlayerActivity);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public AppComponent build() {
            return new AppComponentBuilder(this);
        }
    }
}
