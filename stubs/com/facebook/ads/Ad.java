// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

public interface Ad {
}
