/*
 * Supplies ImageRepository to the component. Each call builds a new one; AppComponentBuilder's
 * DoubleCheck wrapper is what makes it one per component.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.di.module;

import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.ImageRepository;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.TheApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the status repository that the video player's presenter works on.
 */
@Module
public class AppModule {
    private final TheApplication application;

    public AppModule(TheApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public ImageRepository provideImageRepository() {
        return new ImageRepository();
    }
}
