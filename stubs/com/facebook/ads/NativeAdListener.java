// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
