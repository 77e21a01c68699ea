package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * A textview which names the part of the day a rain-chance row stands for.
 */
public class PopLabelBinder extends TextElement implements ForecastMarker {
    private static final int[] PART_NAMES = {R.string.morning, R.string.evening, R.string.night};
    private final int rowIndex;

    public PopLabelBinder(View rootView, int rowIndex) {
        super(rootView);
        this.rowIndex = rowIndex;
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getContext().getString(PART_NAMES[slotIndex(params, rowIndex)]);
    }

    /**
     * Part of the day shown in row rowIndex: the rows start at the current part at the first
     * location (0 for 05-12h, 1 for 13-20h, 2 for 21-04h) and go on from there.
     */
    static int slotIndex(WidgetLayout params, int rowIndex) {
        int hour = WeatherIcons.toDateTime(params.getScale()).getHourOfDay();
        int current = hour >= 5 && hour <= 12 ? 0 : hour >= 13 && hour <= 20 ? 1 : 2;
        return (current + rowIndex) % 3;
    }
}
