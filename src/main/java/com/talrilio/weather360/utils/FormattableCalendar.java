/*
 * Adapts a GregorianCalendar to DateCalendar, so format prints this calendar's instant with a
 * SimpleDateFormat pattern in the default locale and addDays moves the date by whole days.
 */
package com.talrilio.weather360.utils;

import com.talrilio.weather360.widget.render.DateCalendar;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Gregorian calendar whose date is printed with a SimpleDateFormat pattern in the default locale.
 */
public class FormattableCalendar extends GregorianCalendar implements DateCalendar {

    public FormattableCalendar() {
        super();
    }

    public FormattableCalendar(long timestamp) {
        super();
        setTimeInMillis(timestamp);
    }

    @Override
    public String format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Uses the calendar's own time zone rather than the formatter's default, so a zone set on
        // the calendar carries into the text.
        format.setTimeZone(getTimeZone());
        return format.format(getTime());
    }

    @Override
    public void addDays(int i) {
        add(DAY_OF_MONTH, i);
    }
}
