package com.talrilio.weather360.app.radar.webview;

/**
 * Shows the radar's load error on the UI thread; page script calls come on the web view's own
 * thread.
 */
class LoadErrorTask implements Runnable {
    final RadarWebFragment fragment;

    LoadErrorTask(RadarWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showLoadError();
    }
}
