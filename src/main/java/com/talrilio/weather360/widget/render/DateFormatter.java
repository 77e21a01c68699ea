/*
 * Wraps a DateCalendar chosen by locale: a PersianCalendar when LocaleUtils reports a Persian
 * locale, otherwise a FormattableCalendar. The calendar is built for the current time or for a
 * given timestamp. format delegates to it, and addDays shifts the same calendar and returns this,
 * so calls can chain.
 */
package com.talrilio.weather360.widget.render;

import com.talrilio.weather360.utils.FormattableCalendar;
import com.talrilio.weather360.utils.LocaleUtils;
import com.talrilio.weather360.utils.PersianCalendar;

public class DateFormatter {

    private DateCalendar calendar;

    public DateFormatter() {
        if (LocaleUtils.isPersianLocale()) {
            calendar = new PersianCalendar();
        } else {
            calendar = new FormattableCalendar();
        }
    }

    public DateFormatter(long timestamp) {
        if (LocaleUtils.isPersianLocale()) {
            calendar = new PersianCalendar(timestamp);
        } else {
            calendar = new FormattableCalendar(timestamp);
        }
    }

    public String format(String pattern) {
        return calendar.format(pattern);
    }

    public DateFormatter addDays(int offset) {
        calendar.addDays(offset);
        return this;
    }
}
