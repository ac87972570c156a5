package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import java.io.File;

/**
 * Resumes the fragment's postponed enter transition whether the load fails or succeeds, so a
 * failed image never leaves the transition waiting.
 */
class ImageLoadListener implements com.bumptech.glide.g.f<File, com.bumptech.glide.load.c.b.b> {
    final ImageFragment fragment;

    ImageLoadListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Exception e, File model, com.bumptech.glide.g.b.m<com.bumptech.glide.load.c.b.b> target, boolean isFirstResource) {
        //If failed, continue transitions
        fragment.startPostponedEnterTransition();
        // Both callbacks return false.
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.c.b.b resource, File model,
                     com.bumptech.glide.g.b.m<com.bumptech.glide.load.c.b.b> target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        //if loaded, continue transitions
        fragment.startPostponedEnterTransition();
        fragment.getActivity().n();
        return false;
    }
}
