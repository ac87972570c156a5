/*
 * Glide request listener that keeps enter transitions from stalling. Whether the file load fails
 * or succeeds, it starts the fragment's postponed enter transition, and on success also the host
 * activity's. Both callbacks return false, so Glide still applies the result or the failure to the
 * target itself.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import java.io.File;

class ImageLoadListener implements com.bumptech.glide.request.RequestListener<File, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final ImageFragment fragment;

    ImageLoadListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception e, File model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        //If failed, continue transitions
        fragment.startPostponedEnterTransition();
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, File model,
                     com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        //if loaded, continue transitions
        fragment.startPostponedEnterTransition();
        fragment.getActivity().supportStartPostponedEnterTransition();
        return false;
    }
}
