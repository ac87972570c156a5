// Stand-in for the ad SDK; ad services are not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Native ad icon slot in a layout; it stays empty.
 */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
