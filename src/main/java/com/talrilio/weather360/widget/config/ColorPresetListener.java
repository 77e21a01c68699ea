/*
 * Side-panel callback for one color option of the widget configuration. Each change writes an int
 * into the WidgetConfig field named by prefKey, using reflection. It then updates the color button
 * and persists the section that the field belongs to. index is the value given at construction:
 * getColor returns it, and reset writes it back.
 */
package com.talrilio.weather360.widget.config;

import com.talrilio.weather360.ColorPalette;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.utils.customviews.ColorSelectionButton;
import com.talrilio.weather360.utils.customviews.SidePanelCallback;

class ColorPresetListener implements SidePanelCallback {
    final String prefKey;
    final int index;
    final ColorSelectionButton colorView;
    final WidgetConfigActivity activity;

    ColorPresetListener(WidgetConfigActivity activity, int index, String prefKey,
                        ColorSelectionButton colorView) {
        this.activity = activity;
        this.index = index;
        this.prefKey = prefKey;
        this.colorView = colorView;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes ColorPalette.PRESET_COLORS, so it must be inside that array or the
        // lookup throws ArrayIndexOutOfBoundsException.
        applyColor(ColorPalette.PRESET_COLORS[position]);
        refreshSection();
    }

    @Override
    public void setColor(int color) {
        applyColor(color);
        refreshSection();
    }

    @Override
    public void reset() {
        // Writes back the construction-time value; since index is final, getColor returns that
        // same value after later changes.
        applyColor(index);
        refreshSection();
    }

    @Override
    public int getColor() {
        return index;
    }

    /**
     * Refreshes the section that the changed color belongs to.
     */
    private void refreshSection() {
        // Picks the section from the key, so "txtColor2" goes to TEXTS. A key that matches none of
        // these lists is written to the options but not persisted.
        if (prefKey.equals("bgColor1") || prefKey.equals("bgColor2") || prefKey.equals("bgColor3")) {
            WidgetConfigActivity.persistOption(activity, ConfigSection.BACKGROUND);
        } else if (prefKey.equals("txtColor1") || prefKey.equals("txtColor2") ||
                prefKey.equals("accColor1") || prefKey.equals("accColor2")) {
            WidgetConfigActivity.persistOption(activity, ConfigSection.TEXTS);
        } else if (prefKey.equals("wthrBatColor1") || prefKey.equals("wthrBatColor2")) {
            WidgetConfigActivity.persistOption(activity, ConfigSection.WEATHER_BATTERY_COLOR);
        }
    }

    /**
     * Use reflection to set the field whose name is held in prefKey
     */
    private void applyColor(int index) {
        try {
            // getField finds only public fields, so prefKey must name a public int field of
            // WidgetConfig. Otherwise the exception is printed, the button is not updated, and
            // refreshSection still runs.
            WidgetConfig.class.getField(prefKey).setInt(activity.widgetOptions,
                    index);
            colorView.setSelectedColor(index);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
