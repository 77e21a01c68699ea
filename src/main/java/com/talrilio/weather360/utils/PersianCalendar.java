package com.talrilio.weather360.utils;

import com.talrilio.weather360.widget.render.DateCalendar;

import java.util.GregorianCalendar;

/**
 * Solar Hijri (Persian) calendar. The instant is kept by the Gregorian calendar it extends; the
 * Persian year, month and day are worked out from it when the date is formatted.
 */
public class PersianCalendar extends GregorianCalendar implements DateCalendar {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, Sunday first.
     */
    private static final String[] WEEKDAY_NAMES = {
            "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"
    };

    /**
     * Days of the Gregorian year before the first of each month, in a common year.
     */
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long timestamp) {
        super();
        setTimeInMillis(timestamp);
    }

    /**
     * @return {year, month 1-12, day 1-31} of the Persian date
     */
    public int[] getPersianDate() {
        int gy = get(YEAR);
        int gm = get(MONTH) + 1;
        int gd = get(DAY_OF_MONTH);
        // Days since a fixed epoch, counting the Gregorian leap days up to this date.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + DAYS_BEFORE_MONTH[gm - 1];
        // 12053 days make a 33-year Persian cycle and 1461 days a four-year period.
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30 and the last 29 or 30.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{jy, jm, jd};
    }

    /**
     * Understands the letters d, M, y and E the way SimpleDateFormat does (MMM and longer give
     * the month name, EEE and longer the weekday name, yy the last two digits of the year). Any
     * other character is copied. Digits are written as Persian digits.
     */
    @Override
    public String format(String pattern) {
        int[] date = getPersianDate();
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char letter = pattern.charAt(i);
            int count = 1;
            while (i + count < pattern.length() && pattern.charAt(i + count) == letter) {
                count++;
            }
            switch (letter) {
                case 'd':
                    text.append(pad(date[2], count));
                    break;
                case 'M':
                    text.append(count >= 3 ? MONTH_NAMES[date[1] - 1] : pad(date[1], count));
                    break;
                case 'y':
                    text.append(count == 2 ? pad(date[0] % 100, 2) : pad(date[0], count));
                    break;
                case 'E':
                    text.append(WEEKDAY_NAMES[get(DAY_OF_WEEK) - 1]);
                    break;
                default:
                    for (int k = 0; k < count; k++) {
                        text.append(letter);
                    }
            }
            i += count;
        }
        return PersianDigitUtils.toPersianDigits(text.toString());
    }

    private static String pad(int value, int width) {
        StringBuilder digits = new StringBuilder(String.valueOf(value));
        while (digits.length() < width) {
            digits.insert(0, '0');
        }
        return digits.toString();
    }

    @Override
    public void addDays(int i) {
        add(DAY_OF_MONTH, i);
    }
}
