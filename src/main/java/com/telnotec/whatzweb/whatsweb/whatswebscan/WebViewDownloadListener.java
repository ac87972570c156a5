/*
 * Acts as the WebView's download hook for WhatsScanActivity. Each download the page starts becomes
 * a DownloadManager request queued with the system service, and a toast names the file. Nothing
 * here waits for completion; the system notification shown during and after the download gives the
 * only progress.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

/**
 * Hands a download from the page to DownloadManager, into the public Downloads folder under the
 * name the server suggests.
 */
class WebViewDownloadListener implements DownloadListener {
    final WhatsScanActivity activity;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Chooses the file name from the disposition, the URL and the MIME type; a URL ending in
        // /report.pdf with no Content-Disposition gives report.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // Keeps the notification visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_LONG).show();
    }

    WebViewDownloadListener(WhatsScanActivity activity) {
        this.activity = activity;
    }
}
