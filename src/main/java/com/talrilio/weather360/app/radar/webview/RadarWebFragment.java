package com.talrilio.weather360.app.radar.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.customviews.ControllableAppBarLayout;

public class RadarWebFragment extends BaseFragment {

    public static final String WINDY_URL = "https://embed.windyty.com?message,marker";
    // available layers
    public static final String CLOUDS_PARAM = ",clouds";
    public static final String TEMP_PARAM = ",temp";
    public static final String RAIN_PARAM = ",rain";
    public static final String PRESSURE_PARAM = ",pressure";
    public static final String METRIC_TEMP_PARAM = ",metric.temp.F";
    public static final String WIND_PARAM = "metric.wind.m/s";
    public static final String EMPTY_PARAM = "";

    public static final String LOADING_KEY = "radar_loading";
    // fab button
    private FloatingActionsMenu multipleActions;
    // web view to show map
    private WebView webView;
    private WebView secondWebView;
    private ImageView radarBg;
    // this will be true if the second webView is in foreground
    private boolean firstOnTop = false;
    // used to synch buffers
    private boolean pageReady = false;

    /**
     * Track which buffer has loaded. showLoadedBuffer reads them to choose a fallback after an
     * error.
     */
    private boolean firstLoaded = false;
    private boolean secondLoaded = false;

    public RadarWebFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);

        // content view of fragment
        contentView = inflater.inflate(R.layout.fragment_radar_web_view, container, false);
        // Order matters: initViews sets coordinatorLayout, which showLoadingSnackbar needs.
        // setupBackground assigns radarBg, which hideBackground and showLoadedBuffer use.
        initViews();
        showLoadingSnackbar();
        setupWebViews();
        setupBackground();
        return contentView;
    }

    private void initViews() {

        coordinatorLayout = (CoordinatorLayout) contentView.findViewById(R.id.coordinator_layout);

        // A local variable; the radarBg field is assigned later in setupBackground.
        final ImageView radarBg = (ImageView) contentView.findViewById(R.id.radar_bg);
        radarBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // set the toolbar as ActionBar
        setupToolbar((Toolbar) contentView.findViewById(R.id.toolbar));
        setActionBarTitle(getResources().getString(R.string.radar_clouds_layer_type_name));
        // set color of statusbar
        applyStatusBarColor(ThemeHelper.getDayDarkColor(context));
        // set the AppbarLayout striped background
        appBarLayout = (ControllableAppBarLayout) contentView.findViewById(R.id.appbar);
        appBarLayout.setBackgroundColor(ThemeHelper.getBlueAccentColor(context));
        // set the local field
        multipleActions = (FloatingActionsMenu) contentView.findViewById(R.id.multiple_actions);
        // setting clickListeners on layer buttons
        setupLayerButtons();
    }

    /**
     * Only the first WebView loads at start. The second stays empty until the first layer switch
     * loads it as the back buffer.
     */
    private void setupWebViews() {
        webView = (WebView) contentView.findViewById(R.id.radar_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new RadarWebViewClient(this, webView));
        webView.loadUrl(getInitialUrl());
        // HTMLOUT must match the name used by the script in RadarWebViewClient.onPageFinished.
        webView.addJavascriptInterface(new RadarHtmlInterface(this), "HTMLOUT");

        secondWebView = (WebView) contentView.findViewById(R.id.radar_web_view_second);
        secondWebView.getSettings().setJavaScriptEnabled(true);
        secondWebView.setWebViewClient(new RadarWebViewClient(this, secondWebView));
        secondWebView.addJavascriptInterface(new RadarHtmlInterface(this), "HTMLOUT");
    }

    private void setupBackground() {
        radarBg = (ImageView) contentView.findViewById(R.id.radar_bg);
        radarBg.setVisibility(View.VISIBLE);
    }

    private void setupLayerButtons() {
        contentView.findViewById(R.id.clouds_layer)
                .setOnClickListener(new RadarLayerClickListener(this,
                        getResources().getString(R.string.radar_clouds_layer_type_name),
                        CLOUDS_PARAM));
        contentView.findViewById(R.id.temperature_layer)
                .setOnClickListener(new RadarLayerClickListener(this,
                        getResources().getString(R.string.radar_temp_layer_type_name),
                        TEMP_PARAM));

        contentView.findViewById(R.id.precipitations_layer)
                .setOnClickListener(new RadarLayerClickListener(this,
                        getResources().getString(R.string.radar_precipitations_layer_type_name),
                        RAIN_PARAM));
        // EMPTY_PARAM loads the base URL with no layer suffix.
        contentView.findViewById(R.id.wind_layer)
                .setOnClickListener(new RadarLayerClickListener(this,
                        getResources().getString(R.string.radar_wind_layer_type_name),
                        EMPTY_PARAM));
        contentView.findViewById(R.id.sea_layer)
                .setOnClickListener(new RadarLayerClickListener(this,
                        getResources().getString(R.string.radar_sea_layer_type_name),
                        PRESSURE_PARAM));
    }

    /**
     * @return base url of Windy source
     */
    public String getBaseUrl() {
        return WINDY_URL;
    }

    /**
     * @return webView in front which is visible for user
     */
    public WebView getFrontWebView() {
        AppLog.log(RadarWebViewClient.LOG_TAG, "first is on top: " + !firstOnTop);
        // With firstOnTop false, webView is in front; with it true, secondWebView is.
        return firstOnTop ? secondWebView : webView;
    }

    /**
     * @return webView in back
     */
    public WebView getBackWebView() {
        AppLog.log(RadarWebViewClient.LOG_TAG, "first is on bottom: " + firstOnTop);
        return firstOnTop ? webView : secondWebView;
    }

    /**
     * Switches between layers
     *
     * @param layerType new layer type
     * @param layerName title of new layer
     */
    public void switchLayer(final String layerType, final String layerName) {
        multipleActions.collapse();
        // showLoadingSnackbar
        showLoadingSnackbar();
        String url = buildUrl(layerType);
        // Cleared before loading so a ready flag from an earlier page cannot trigger the swap.
        pageReady = false;
        // The hidden buffer loads the new layer, and SwapTask brings it forward if processHTML
        // reports it ready.
        getBackWebView().loadUrl(url);
        setActionBarTitle(layerName);
    }

    private void showLoadingSnackbar() {
        Snackbar.make(coordinatorLayout, getContext().getString(R.string.radar_loading), Snackbar.LENGTH_LONG).show();
    }

    public void hideBackground() {
        radarBg.setVisibility(View.GONE);
    }

    /**
     * Creates a new url to load
     *
     * @param layerType new layer type
     * @return valid url
     */
    @NonNull
    private String buildUrl(final String layerType) {
        // Plain concatenation: RAIN_PARAM yields the base URL followed by ,rain.
        String url = getBaseUrl() + layerType;
        return url;
    }

    public void toggleBufferOrder() {
        firstOnTop = !firstOnTop;
    }

    /**
     * @return default url for first loading
     */
    public String getInitialUrl() {
        // Clouds is the first layer, matching the initial toolbar title.
        return buildUrl(CLOUDS_PARAM);
    }

    /**
     * Hides both web views and shows an error
     */
    public void showLoadError() {
        // Same message as RadarWebViewClient.showError, but here both buffers are hidden.
        Toast.makeText(getContext(), getContext().getString(R.string.location_page_on_error), Toast.LENGTH_SHORT).show();
        webView.setVisibility(View.INVISIBLE);
        secondWebView.setVisibility(View.INVISIBLE);
    }


    /**
     * Set true by RadarHtmlInterface, and read then cleared by SwapTask.
     */
    public void setPageReady(boolean pageReady) {
        this.pageReady = pageReady;
    }

    public boolean isPageReady() {
        return pageReady;
    }

    /**
     * Marks back view as loaded
     * @param loaded booleans which determines whether it is loaded or not
     */
    public void markBackLoaded(boolean loaded) {
        if (firstOnTop) {
            secondLoaded = loaded;
        } else {
            firstLoaded = loaded;
        }
    }

    /**
     * Marks front view as loaded. SwapTask and RadarWebViewClient.showError call it for the buffer
     * that loads a layer, which is the back one until SwapTask toggles the order.
     * @param loaded booleans which determines whether it is loaded or not
     */
    public void markFrontLoaded(boolean loaded) {
        if (firstOnTop) {
            firstLoaded = loaded;
        } else {
            secondLoaded = loaded;
        }
    }

    /**
     * In case of error it makes loaded buffer visible
     */
    public void showLoadedBuffer() {
        // Prefers the first WebView when both are marked loaded. With neither loaded, the
        // background image reappears.
        if (firstLoaded) {
            webView.setVisibility(View.VISIBLE);
        } else if (secondLoaded) {
            secondWebView.setVisibility(View.VISIBLE);
        } else {
            // show background
            radarBg.setVisibility(View.VISIBLE);
        }
    }
}
