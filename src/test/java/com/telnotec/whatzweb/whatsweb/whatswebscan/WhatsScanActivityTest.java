/*
 * Robolectric tests of WhatsScanActivity: setUp builds a fresh activity for each test and takes
 * its WebView and that view's shadow. Each test then drives the activity through menu clicks, back
 * presses or the listeners it registered on the web view. It checks the results the shadow, the
 * toast shadow or the download manager shadow recorded, with no real network involved.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhatsScanActivityTest {
    /**
     * The tests compare this exact string with the last loaded URL, so it must match the
     * activity's URL character for character.
     */
    private static final String WHATSAPP_URL = "https://web.whatsapp.com/%F0%9F%8C%90/en";
    private WhatsScanActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and makes the activity visible, so the first load has
        // already happened when a test starts.
        activity = Robolectric.buildActivity(WhatsScanActivity.class).setup().get();
        webView = activity.findViewById(R.id.webView);
        // The shadow records loaded URLs, extra headers, history, goBack calls and the clients and
        // listeners the activity set.
        shadowWebView = shadowOf(webView);
    }

    @Test
    public void loadsWebClientWithEmptyRequestedWithHeader() {
        assertEquals(WHATSAPP_URL, shadowWebView.getLastLoadedUrl());
        // The key must be present with an empty value; a missing header gives null here and the
        // test fails.
        assertEquals("", shadowWebView.getLastAdditionalHttpHeaders().get("X-Requested-With"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Stale cached pages are not served, so a reload fetches what the site has changed.
        assertEquals(WebSettings.LOAD_DEFAULT, webView.getSettings().getCacheMode());
    }

    @Test
    public void refreshLoadsTheWebClientAgain() {
        // Another page is loaded first so the last loaded URL differs; only a new load of the
        // client URL by the refresh item passes.
        webView.loadUrl("https://example.com/");

        shadowOf(activity).clickMenuItem(R.id.action_refresh);

        assertEquals(WHATSAPP_URL, shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryThenNeedsSecondPressWithin1500ms() {
        // Two history entries give the web view a page to go back to, so the first press goes back
        // instead of starting the exit logic.
        shadowWebView.pushEntryToHistory(WHATSAPP_URL);
        shadowWebView.pushEntryToHistory("https://web.whatsapp.com/next");
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());

        // With no page left behind, this press only shows the toast and opens the 1500 ms window
        // for a second press.
        activity.onBackPressed();
        assertEquals("Press Back Again To Exit", ShadowToast.getTextOfLatestToast());
        // Idling the full 1500 ms closes that window, so the third press counts as a new first
        // press and the activity stays; the fourth, with no time passed, finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadIsEnqueuedIntoPublicDownloads() {
        // Calls the listener the activity registered, as the page would for a 10-byte PDF; the
        // saved name must come from the content disposition.
        shadowWebView.getDownloadListener().onDownloadStart("https://web.whatsapp.com/file/1", "agent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 10);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        Uri destination = shadowOf(downloads.getRequest(0)).getDestination();
        // The request's destination must be the public Downloads folder followed by the name from
        // the header, report.pdf here.
        assertTrue(destination.getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/report.pdf"));
    }

    @Test
    public void fileChooserHandsThePickedFileOrNothingToThePage() {
        // Params for picking one image; createIntent gives the GET_CONTENT action the test later
        // expects to see started.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // Each value the page callback receives, in order, so the second answer can be checked for
        // null.
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> page = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        };
        Uri picked = Uri.parse("content://media/external/images/media/7");

        // Returning true tells the web view that the app will answer through the callback itself.
        assertTrue(shadowWebView.getWebChromeClient().onShowFileChooser(webView, page, params));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        // RESULT_OK with the URI as the intent's data must reach the page as an array holding
        // exactly that URI.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        // A second chooser: on cancel the page must get null, and exactly two answers in all means
        // the first callback was not answered again.
        shadowWebView.getWebChromeClient().onShowFileChooser(webView, page, params);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(1));
        assertEquals(2, answers.size());
    }
}
