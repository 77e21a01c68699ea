/*
 * Receives a page's full HTML from JavaScript in a radar WebView. It treats an empty document or
 * any ERR_ text as a failed load and posts LoadErrorTask to the UI thread. Otherwise it flags the
 * page ready for SwapTask.
 */
package com.talrilio.weather360.app.radar.webview;

import android.webkit.JavascriptInterface;

import com.talrilio.weather360.AppLog;

public class RadarHtmlInterface {

    public static final String EMPTY_HTML = "<html><head></head><body></body></html>";
    public static final String ERROR_PREFIX = "ERR_";
    private RadarWebFragment fragment;

    public RadarHtmlInterface(RadarWebFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void processHTML(String html) {
        AppLog.log(RadarWebViewClient.LOG_TAG + "_html", html);
        if (html.contains(EMPTY_HTML) || html.contains(ERROR_PREFIX)) {
            // JavaScript interface methods run off the UI thread, so the error work is posted with
            // runOnUiThread.
            fragment.getActivity().runOnUiThread(new LoadErrorTask(fragment));
        } else {
            fragment.setPageReady(true);
        }
    }
}
