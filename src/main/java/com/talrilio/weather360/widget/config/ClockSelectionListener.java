package com.talrilio.weather360.widget.config;

/**
 * Implemented by the host activity. ClockListFragment casts getActivity() to this interface and
 * passes the clicked row id to these methods.
 */
public interface ClockSelectionListener extends WidgetSettingsProvider {
    /**
     * Selects the primary analog clock.
     */
    void selectAnalogClock(long clockId);

    /**
     * Selects the secondary analog clock.
     */
    void selectSecondAnalogClock(long clockId);

    /**
     * Selects the primary digital clock.
     */
    void selectDigitalClock(long clockId);

    /**
     * Selects the secondary digital clock.
     */
    void selectSecondDigitalClock(long clockId);
}
