/*
 * Tap handler for a layer button on the web radar: it asks RadarWebFragment.switchLayer to load
 * its URL suffix into the back WebView and to retitle the toolbar.
 */
package com.talrilio.weather360.app.radar.webview;

import android.view.View;

/**
 * Listener to switch between Map layers
 */
public class RadarLayerClickListener implements View.OnClickListener {

    private RadarWebFragment fragment;
    private String layerName;
    private String layerParam;

    public RadarLayerClickListener(RadarWebFragment fragment, String layerName, final String layerParam) {
        this.fragment = fragment;
        // The constructor takes the name before the parameter, but switchLayer takes the parameter
        // first.
        this.layerParam = layerParam;
        this.layerName = layerName;
    }

    @Override
    public void onClick(View view) {
        // switch to clicked layer
        fragment.switchLayer(layerParam, layerName);
    }
}
