/*
 * Implemented by the activity hosting DateFormatDialog, which casts to it in onAttach.
 */
package com.talrilio.weather360.widget.config;

public interface OnDateFormatChangeListener {
    public void onDateFormatChanged(String format);
}
