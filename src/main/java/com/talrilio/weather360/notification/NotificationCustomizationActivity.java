/*
 * onCreate loads the notification's config, lists the styles by the titles of their big views with
 * the current one checked, and sets each colour button from the config. A colour button opens the
 * side panel with swatches and remembers itself and the colour it had before. Picking a swatch or
 * resetting goes through setColor, which writes the field named by the button's tag. Every change
 * goes through save, which stores the config under the notification's id and asks
 * WeatherCacheUpdater to update the default location.
 */
package com.talrilio.weather360.notification;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talrilio.weather360.ColorPalette;
import com.talrilio.weather360.R;
import com.talrilio.weather360.app.weatherpages.old.WeatherCacheUpdater;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.utils.customviews.ColorSelectionButton;
import com.talrilio.weather360.utils.customviews.SidePanel;
import com.talrilio.weather360.utils.customviews.SidePanelCallback;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.config.ColorSwatchAdapter;
import com.talrilio.weather360.widget.widget2.ColorTheme;

/**
 * Screen of the weather notification's look, opened from the settings and from the notification:
 * the style and the background, icon and text colours, saved as the notification's WidgetConfig.
 * Each change is saved and the notification posted again while it is on.
 */
public class NotificationCustomizationActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener, SidePanelCallback {

    /**
     * Each button's tag must be both a ColorTheme key and the name of a public int field of
     * WidgetConfig, since onCreate reads it one way and setColor writes it the other.
     */
    private static final int[] COLOR_BUTTONS = {R.id.notif_bg_color, R.id.notif_icon_color, R.id.notif_text_color};

    private WidgetConfig config;
    private SidePanel sidePanel;
    /**
     * The colour the side panel is open for: its button, whose tag names the WidgetConfig field,
     * and the value it had when the panel opened.
     */
    private ColorSelectionButton colorButton;
    private int oldColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_customization);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.title_weather_notif_customization);
        config = NotificationBuilder.loadConfig(this);
        sidePanel = (SidePanel) findViewById(R.id.side_panel);

        String[] titles = new String[NotificationBuilder.STYLES.length];
        for (int i = 0; i < titles.length; i++) {
            // Titles come from the big view class, while a click stores the normal one, both at
            // the same index.
            titles[i] = WidgetLayout.createFromClassName(this, NotificationBuilder.STYLES[i][1]).getTitle();
        }
        ListView styles = (ListView) findViewById(R.id.notification_styles);
        styles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, titles));
        // getStyle gives 0 when the config names no style, so the first is checked.
        styles.setItemChecked(NotificationBuilder.getStyle(config), true);
        styles.setOnItemClickListener(this);

        for (int id : COLOR_BUTTONS) {
            ColorSelectionButton button = (ColorSelectionButton) findViewById(id);
            button.setSelectedColor(ColorTheme.fromKey((String) button.getTag()).colorOf(config));
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        config.layoutClassName = NotificationBuilder.STYLES[position][0];
        save();
    }

    @Override
    public void onClick(View v) {
        // Kept so the panel callbacks write to this button's field.
        colorButton = (ColorSelectionButton) v;
        oldColor = ColorTheme.fromKey((String) v.getTag()).colorOf(config);
        sidePanel.show();
        sidePanel.setup(new ColorSwatchAdapter(this, ColorPalette.swatchColors), true, this);
    }

    @Override
    public void onItemSelected(int index) {
        setColor(ColorPalette.PRESET_COLORS[index]);
    }

    /**
     * Returns the colour from before the panel opened, not the latest pick.
     */
    @Override
    public int getColor() {
        return oldColor;
    }

    @Override
    public void setColor(int color) {
        try {
            // If the tag names no such field, the error is printed and neither the button nor the
            // saved config changes.
            WidgetConfig.class.getField((String) colorButton.getTag()).setInt(config, color);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        colorButton.setSelectedColor(color);
        save();
    }

    @Override
    public void reset() {
        // Writes back the value read when the panel opened, and saves again.
        setColor(oldColor);
    }

    private void save() {
        new WidgetConfigStore(this, NotificationBuilder.CONFIG_ID).saveObject(config);
        WeatherCacheUpdater.updateDefaultLocationWeather(this);
    }
}
