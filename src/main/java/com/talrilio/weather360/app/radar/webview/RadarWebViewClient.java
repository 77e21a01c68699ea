/*
 * Drives one of the two radar WebViews. When a page finishes loading, it asks the page for its
 * HTML, which comes back through HTMLOUT and can mark the page ready. It then starts SwapTask,
 * which brings this view to the front only if that mark arrived in time. A main-frame load error
 * hides this view and falls back to whichever buffer is still loaded, or to the background image.
 */
package com.talrilio.weather360.app.radar.webview;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.R;

public class RadarWebViewClient extends WebViewClient {

    public static final String LOG_TAG = "RADAR_DOUBLE_BUFFER";
    RadarWebFragment fragment;
    WebView webView;

    public RadarWebViewClient(RadarWebFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Keeps every navigation inside the WebView this client was built for, instead of opening
        // another app.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Injected script sends the whole document to RadarHtmlInterface.processHTML, which sets
        // pageReady asynchronously.
        view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        AppLog.log(LOG_TAG, url);
        // SwapTask waits 500 ms before checking pageReady, so the HTML callback has that long to
        // arrive.
        new SwapTask(this).execute();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Only main-frame failures count, so a failed image or script on the page does not hide
        // the map.
        if (request.isForMainFrame()) {
            showError();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            showError();
        }
    }

    final void showError() {
        Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.location_page_on_error), Toast.LENGTH_SHORT).show();
        webView.setVisibility(View.INVISIBLE);
        // This client's view is the loading (back) buffer, which markFrontLoaded targets before
        // the order is toggled.
        fragment.markFrontLoaded(false);
        fragment.showLoadedBuffer();
    }
}
