// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

/**
 * Load error passed to AdListener.onError.
 */
public class AdError {
    /**
     * The answer every load gets unless AudienceNetworkAds.fillForTests is set.
     */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final String errorMessage;

    /**
     * Drops errorCode; the SDK keeps it for getErrorCode.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
