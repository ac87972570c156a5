package com.telnotec.whatzweb.whatsweb.whatswebscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WhatsScanActivityTest {
    private static final String WHATSAPP_URL = "https://web.whatsapp.com/%F0%9F%8C%90/en";
    private WhatsScanActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WhatsScanActivity.class).setup().get();
        webView = activity.findViewById(R.id.webView);
        shadowWebView = shadowOf(webView);
    }

    @Test
    public void loadsWebClientWithEmptyRequestedWithHeader() {
        assertEquals(WHATSAPP_URL, shadowWebView.getLastLoadedUrl());
        assertEquals("", shadowWebView.getLastAdditionalHttpHeaders().get("X-Requested-With"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void refreshLoadsTheWebClientAgain() {
        webView.loadUrl("https://example.com/");

        shadowOf(activity).clickMenuItem(R.id.action_refresh);

        assertEquals(WHATSAPP_URL, shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryThenNeedsSecondPressWithin1500ms() {
        shadowWebView.pushEntryToHistory(WHATSAPP_URL);
        shadowWebView.pushEntryToHistory("https://web.whatsapp.com/next");
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());

        activity.onBackPressed();
        assertEquals("Press Back Again To Exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadIsEnqueuedIntoPublicDownloads() {
        shadowWebView.getDownloadListener().onDownloadStart("https://web.whatsapp.com/file/1", "agent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 10);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        Uri destination = shadowOf(downloads.getRequest(0)).getDestination();
        assertTrue(destination.getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/report.pdf"));
    }
}
