package com.talrilio.weather360.app.radar.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.common.f;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.talrilio.weather360.AppLog;
import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;
import com.talrilio.weather360.utils.customviews.ControllableAppBarLayout;
import com.talrilio.weatherforecast.WeatherForecast;
import com.talrilio.weatherforecast.model.data.Location;

/**
 * This Fragment displays the current location on Map and display layers on it
 */
public class RadarFragment extends BaseFragment {
    /**
     * Zoom level used when the camera first centres on the default location.
     */
    public static final int DEFAULT_ZOOM = 5;

    private FloatingActionsMenu multipleActions;
    // State variables
    private GoogleMap map;
    /**
     * Null until the first layer click, so createTileProvider falls back to the clouds type.
     */
    private String tileType;
    private TileOverlay tileOverlay;
    private ImageView legendImage;

    public RadarFragment() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {

        // A nonzero result is only logged; setup carries on either way.
        if (f.a(getContext()) != 0) {
            AppLog.print("NO GOOGLE PLAYs");
        }

        // content view of fragment
        contentView = inflater.inflate(R.layout.fragment_radar, container, false);
        // set the toolbar as ActionBar
        setupToolbar((Toolbar) contentView.findViewById(R.id.toolbar));
        setActionBarTitle(getResources().getString(R.string.radar_clouds_layer_type_name));
        // set color of statusbar
        applyStatusBarColor(ThemeHelper.getDayDarkColor(context));
        // set the AppbarLayout striped background
        appBarLayout = (ControllableAppBarLayout) contentView.findViewById(R.id.appbar);
        appBarLayout.setBackgroundColor(ThemeHelper.getBlueAccentColor(context));

        multipleActions = (FloatingActionsMenu) contentView.findViewById(R.id.multiple_actions);

        addLayerClickListeners();
        // initialize the map
        initMap();
        // Assigned after initMap, which never touches it. updateLegend runs only from layer
        // clicks, so it is set by then.
        legendImage = (ImageView) contentView.findViewById(R.id.radar_map_legend);

        return contentView;
    }

    /**
     * Each button carries its tile type, toolbar title and legend drawable. Clouds passes null,
     * which clears the legend.
     */
    private void addLayerClickListeners() {
        contentView.findViewById(R.id.clouds_layer).setOnClickListener(
                new LayerClickListener(this, getString(R.string.clouds_tile_type),
                        getResources().getString(R.string.radar_clouds_layer_type_name),
                        null));
        contentView.findViewById(R.id.temperature_layer).setOnClickListener(
                new LayerClickListener(this, getString(R.string.temp_tile_type),
                        getResources().getString(R.string.radar_temp_layer_type_name),
                        R.drawable.radar_map_legend_temp));

        contentView.findViewById(R.id.precipitations_layer).setOnClickListener(
                new LayerClickListener(this, getString(R.string.prec_tile_type),
                        getResources().getString(R.string.radar_precipitations_layer_type_name),
                        R.drawable.radar_map_legend_precipitation));
        contentView.findViewById(R.id.wind_layer).setOnClickListener(
                new LayerClickListener(this, getString(R.string.wind_tile_type),
                        getResources().getString(R.string.radar_wind_layer_type_name),
                        R.drawable.radar_map_legend_wind));
        contentView.findViewById(R.id.sea_layer).setOnClickListener(
                new LayerClickListener(this, getString(R.string.sea_press_tile_type),
                        getResources().getString(R.string.radar_sea_layer_type_name),
                        R.drawable.radar_map_legend_pressure));
    }

    /**
     * Null clears the image. Context.getDrawable exists only from Lollipop, so older releases go
     * through Resources.
     */
    private void updateLegend(Integer legend) {
        if (legend == null) {
            legendImage.setImageDrawable(null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                legendImage.setImageDrawable(context.getDrawable(legend));
            } else {
                legendImage.setImageDrawable(context.getResources().getDrawable(legend));
            }
        }
    }

    /**
     * Runs only while map is null. A null result leaves map null, so later layer clicks skip the
     * overlay change but still reach the last line of changeTileType.
     */
    private void initMap() {
        if (map == null) {
            map = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
            if (map != null) {
                addTileOverlay();
                moveCameraToDefaultLocation();
                map.d(true);
                map.a(4);
            } else {
                Toast.makeText(
                        context,
                        "You must install the latest Google Maps",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Add the TileOverlay to the map
     */
    private void addTileOverlay() {
        // Kept so changeTileType can act on the current overlay before adding its replacement.
        tileOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(createTileProvider()));
    }

    /**
     * Set camera position to default location
     */
    private void moveCameraToDefaultLocation() {
        // Requires a non-null default location; its coordinates centre the camera at DEFAULT_ZOOM.
        Location location = WeatherForecast.getInstance(context).getDefaultLocation();
        LatLng defaultLocation = new LatLng(location.latitude, location.longitude);
        map.a(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
    }

    /**
     * Generates a TileProvider for the current tileType
     *
     * @return newly created TileProvider
     */
    private OpenWeatherTileProvider createTileProvider() {
        // A null tileType, as before any click, means clouds, matching the initial toolbar title.
        final String tileType = this.tileType == null ?
                getString(R.string.clouds_tile_type)
                : this.tileType;
        // 256 matches the fixed tile size used inside OpenWeatherTileProvider.
        return new OpenWeatherTileProvider(tileType, 256, 256);
    }

    /**
     * changes the tileType to the given tileType
     *
     * @param tileType new tile type
     * @param newTitle new title of map
     */
    protected void changeTileType(final String tileType,
                                  final String newTitle,
                                  final Integer legendResource) {
        // Without a map nothing changes except the final call below.
        if (map != null) {
            // Re-selecting the current type is ignored so the overlay is not rebuilt. While
            // tileType is still null, even the clouds button passes and rebuilds the same layer.
            if (!tileType.equals(this.tileType)) {
                // Must be set before addTileOverlay, which reads this.tileType through
                // createTileProvider.
                this.tileType = tileType;
                this.tileOverlay.a();
                addTileOverlay();
                setActionBarTitle(newTitle);
                updateLegend(legendResource);
            } else {
                // do nothing
                AppLog.print("SAME TILE TYPE!");
            }
        }
        // Runs whether or not the layer changed.
        multipleActions.a();
    }


}
