/*
 * Checks the Persian calendar's year turn at Nowruz, its leap day, and named day and month
 * patterns rendered in Persian digits. Also checks Gregorian formatting after adding one day
 * across 29 February.
 */
package com.talrilio.weather360.utils;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class CalendarTest {

    private static long day(int year, int month, int dayOfMonth) {
        // Months are given 1-based here and shifted for GregorianCalendar's 0-based months; noon
        // keeps the local date from moving when a day step crosses a daylight-saving change.
        return new GregorianCalendar(year, month - 1, dayOfMonth, 12, 0).getTimeInMillis();
    }

    @Test
    public void persianDateTurnsAtNowruzAndCountsTheLeapDay() {
        assertEquals(PersianDigitUtils.toPersianDigits("1402/12/29"),
                new PersianCalendar(day(2024, 3, 19)).format("yyyy/MM/dd"));
        assertEquals(PersianDigitUtils.toPersianDigits("1403/01/01"),
                new PersianCalendar(day(2024, 3, 20)).format("yyyy/MM/dd"));
        PersianCalendar leap = new PersianCalendar(day(2025, 3, 19));
        // 19 March 2025 plus one day is 20 March, which is 30 Esfand because 1403 has a leap day;
        // 1404 then starts on 21 March, a Friday.
        leap.addDays(1);
        assertEquals(PersianDigitUtils.toPersianDigits("30 اسفند 03"), leap.format("d MMMM yy"));
        assertEquals(PersianDigitUtils.toPersianDigits("جمعه, 1 فروردین 1404"),
                new PersianCalendar(day(2025, 3, 21)).format("EEEE, d MMMM yyyy"));
    }

    @Test
    public void gregorianDateFollowsThePatternAndAddedDays() {
        Locale locale = Locale.getDefault();
        // The US locale pins English day and month names; 2024 is a leap year, so 28 February plus
        // one day is Thursday 29 February.
        Locale.setDefault(Locale.US);
        FormattableCalendar calendar = new FormattableCalendar(day(2024, 2, 28));
        calendar.addDays(1);
        assertEquals("Thu, Feb 29, 24", calendar.format("EEE, MMM d, yy"));
        Locale.setDefault(locale);
    }
}
