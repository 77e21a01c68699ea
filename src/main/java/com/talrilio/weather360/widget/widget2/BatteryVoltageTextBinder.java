/*
 * Supplies the text for widget_battery_voltage_text from the widget info's voltage.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.widget.WidgetLayout;

public class BatteryVoltageTextBinder extends TextElement {

    public BatteryVoltageTextBinder(View view) {
        super(view);
    }

    /**
     * Appending "" turns whatever getVoltage returns into its string form.
     */
    @Override
    protected CharSequence getText(WidgetLayout widget) {
        return widget.getWidgetInfo().getVoltage() + "";
    }
}
