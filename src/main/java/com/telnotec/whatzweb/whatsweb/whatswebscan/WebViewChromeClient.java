/*
 * Chrome client installed by loadWebView. Title updates go only to the default WebChromeClient
 * behaviour, so nothing in the activity changes when a new title arrives.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WhatsScanActivity activity;
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

    WebViewChromeClient(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
