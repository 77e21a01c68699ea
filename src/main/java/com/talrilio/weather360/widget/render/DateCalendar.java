/*
 * A date that can be formatted with a pattern and moved by whole days.
 */
package com.talrilio.weather360.widget.render;

public interface DateCalendar {

    String format(String pattern);

    void addDays(int i);
}
