// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Ad choices button of a native ad; it stays empty.
 */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
