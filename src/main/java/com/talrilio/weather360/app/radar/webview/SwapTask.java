/*
 * Waits half a second on a background thread, then on the UI thread either brings the client's
 * freshly loaded WebView to the front or reports an error. The choice depends on whether
 * RadarHtmlInterface marked the page ready during that wait.
 */
package com.talrilio.weather360.app.radar.webview;

import android.os.AsyncTask;
import android.view.View;

class SwapTask extends AsyncTask<Void, Void, Void> {
    final RadarWebViewClient client;

    SwapTask(RadarWebViewClient webViewClient) {
        this.client = webViewClient;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return waitBeforeSwap(params);
    }

    protected Void waitBeforeSwap(Void... params) {

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        swapWebViews(aVoid);
    }

    protected void swapWebViews(Void aVoid) {
        // Example: with firstOnTop false, the first view is hidden, secondLoaded becomes true, the
        // client's view is shown, and the toggle makes it the front view.
        if (client.fragment.isPageReady()) {
            client.fragment.getFrontWebView().setVisibility(View.INVISIBLE);
            client.fragment.markFrontLoaded(true);
            client.webView.setVisibility(View.VISIBLE);
            client.fragment.toggleBufferOrder();
            client.fragment.hideBackground();
        } else {
            client.showError();
        }
        // Reset here so the next load must report readiness again.
        client.fragment.setPageReady(false);
    }
}
