/*
 * Wraps a single WhatsScanActivity reference in a final field so that ReloadTask can reach that
 * activity.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

/**
 * Holds the WhatsScanActivity that ReloadTask reloads.
 */
class WhatsScanHolder {
    final WhatsScanActivity activity;

    WhatsScanHolder(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
