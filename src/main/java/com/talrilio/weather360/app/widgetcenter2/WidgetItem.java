/*
 * Describes one widget type in the grid: title and preview resource ids, a resolved color int for
 * the card background, and the configuration activity class to start.
 */
package com.talrilio.weather360.app.widgetcenter2;

public class WidgetItem {
    final WidgetItemList owner;
    public int titleRes;
    public int previewRes;
    public Class<?> configClass;
    public int colorValue;

    public WidgetItem(WidgetItemList owner, int titleRes, int previewRes, int colorValue, Class configClass) {
        this.owner = owner;
        this.titleRes = titleRes;
        this.previewRes = previewRes;
        this.colorValue = colorValue;
        this.configClass = configClass;
    }
}
