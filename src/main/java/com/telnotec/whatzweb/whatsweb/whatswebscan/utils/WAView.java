/*
 * Wraps the platform WebView so that one host screen can drive it through a single Listener.
 * setListener must run before pages load. It stores the Activity used to launch file pickers and
 * installs ListenerClient, which forwards page start, finish and error events and decides for each
 * link whether it loads in this view. setWebChromeClient wraps the given client in
 * FileChooserClient. That class parks the page's file callback in fileChooserCallback until the
 * host Activity passes its result back through onActivityResult. The remaining setters adjust this
 * view's WebSettings or the process-wide CookieManager.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView that reports page events to its Listener, sends its extra headers with every loadUrl
 * and hands links to other hosts to the Listener instead of loading them.
 */
public class WAView extends WebView {
    /**
     * Request code shared by the picker launch in FileChooserClient and the check in
     * onActivityResult. The host must forward its activity results here unchanged for a picked
     * file to reach the page.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 51426;
    private static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.117 Safari/537.36";

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageReady(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Sent with each loadUrl call. Adding an existing name replaces its value, and a header added
     * later applies only to later loads.
     */
    private final Map<String, String> httpHeaders = new HashMap<>();
    private Activity activity;
    private Listener listener;
    /**
     * Pending answer for the page's open file chooser. It is non-null only between
     * onShowFileChooser and the onActivityResult that answers it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    public WAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        setWebViewClient(new ListenerClient());
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is a process-wide singleton, so this switch affects every WebView in the
        // app. The third-party setting below is made for this view only.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /**
     * A null user agent string restores the default one.
     */
    public void setDesktopMode(boolean enabled) {
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen, which suits the desktop layout requested by the user agent.
        getSettings().setUseWideViewPort(enabled);
        getSettings().setLoadWithOverviewMode(enabled);
        getSettings().setUserAgentString(enabled ? DESKTOP_USER_AGENT : null);
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    /**
     * The given client gets the page's titles; this view answers the page's file chooser itself.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new FileChooserClient(client));
    }

    @Override
    public void loadUrl(String url) {
        // Same-host links that ListenerClient lets through are loaded by the WebView itself rather
        // than through this method, so they go without these headers.
        super.loadUrl(url, httpHeaders);
    }

    public void navigateBack() {
        goBack();
    }

    /**
     * Hands the picked file to the page that asked for it, or null when the chooser was cancelled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with another request code, or with no chooser pending, are ignored, so the host
        // can forward every result here.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && fileChooserCallback != null) {
            boolean picked = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
            // RESULT_OK with a data Uri gives a one-element array. A cancel or a missing Uri gives
            // null, which tells the page that nothing was chosen.
            fileChooserCallback.onReceiveValue(picked ? new Uri[]{intent.getData()} : null);
            // Cleared so that the callback is answered once; a later result with the same code
            // then fails the null check.
            fileChooserCallback = null;
        }
    }

    public void onDestroy() {
        destroy();
    }

    private class ListenerClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            listener.onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            listener.onPageReady(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            listener.onPageError(errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Compares hosts only. A link to another path or scheme on the current page's host
            // stays here: false lets the WebView load it. Any other host goes to
            // onExternalPageRequest and is not loaded: true.
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                return false;
            }
            listener.onExternalPageRequest(url);
            return true;
        }
    }

    private class FileChooserClient extends WebChromeClient {
        private final WebChromeClient client;

        FileChooserClient(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            client.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Returning true takes charge of the callback until onActivityResult answers it. The
            // picker is launched from the Activity stored by setListener, so that call must come
            // first.
            fileChooserCallback = callback;
            activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
            return true;
        }
    }
}
