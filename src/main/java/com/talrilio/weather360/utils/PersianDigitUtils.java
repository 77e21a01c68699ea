package com.talrilio.weather360.utils;

/**
 * Persian support tools
 */

public class PersianDigitUtils {

    /**
     * Replaces every ASCII digit character and keeps all other characters. The result has the same
     * length as the input.
     */
    public static String toPersianDigits(String input) {
        StringBuilder stringBuilder = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++)
            stringBuilder.append(toPersianDigit(input.charAt(i)));
        return stringBuilder.toString();
    }

    private static char toPersianDigit(char ch) {
        // Shifts by 1728: '0' (48) becomes char 1776 (0x06F0), and '9' (57) becomes 1785.
        return (ch >= '0' && ch <= '9') ? (char) (ch + 1728) : ch;
    }

    /**
     * Converts digits only when the current default locale is right-to-left.
     */
    public static String localizeDigits(String digits) {
        if (LocaleUtils.isDefaultLocaleRtl())
            return toPersianDigits(digits);
        else
            return digits;
    }

}
