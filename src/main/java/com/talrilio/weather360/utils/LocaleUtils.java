/*
 * Switches the app's language and answers locale questions. setLanguage checks the code against
 * the supported list in resources, builds a Locale, makes it the JVM default, pushes it into the
 * context's resource configuration and passes the code to SettingsHelper. The check methods read
 * the current default locale, so they reflect the last setLanguage call.
 */
package com.talrilio.weather360.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.talrilio.weather360.R;
import com.talrilio.weather360.app.settings.SettingsHelper;

import java.util.Locale;

/**
 * These tools give the ability to change the app's Language ( Locale ) and 
 * also some methods could be used to check for rtl
 */

public final class LocaleUtils {
 
    public static final String PERSIAN_LANGUAGE = "fa";
    public static final String ENGLISH_LANGUAGE = "en";
    public static final String TAG = LocaleUtils.class.getSimpleName();

    public static boolean isPersianLocale() {
        return PERSIAN_LANGUAGE.equals(Locale.getDefault().getLanguage());
    }

    public static void setPersian(Context context) {
        setLanguage(PERSIAN_LANGUAGE, context);
    }

    public static void setEnglish(Context context) {
        setLanguage(ENGLISH_LANGUAGE, context);
    }

    public static void setLanguage(String lang, Context context) {
        // An unsupported code, including null, falls back to English before anything is applied or
        // saved.
        if (!isSupportedLanguage(lang, context))
            lang = ENGLISH_LANGUAGE;

        Locale locale;
        // A code such as "en_US" splits into language "en" and country "US"; the country is read
        // first, so if nothing follows the underscore both stay empty.
        if(!lang.contains("_"))
            locale = new Locale(lang);
        else {
            String country = "";
            String language = "";
            try {
                country = lang.split("_")[1];
                language = lang.split("_")[0];
            }catch (Exception e){
            }
            locale = new Locale(language,country);
        }
        // Setting the default first means isPersianLocale and isDefaultLocaleRtl see the new
        // language immediately.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context
                .getResources().getDisplayMetrics());
        SettingsHelper.setLanguage(lang, context);
    }

    /**
     * Uses an exact, case-sensitive match, so "fa" and "fa_IR" count as different codes.
     */
    public static boolean isSupportedLanguage(final String language,
                                              Context context) {
        boolean supported = false;
        for (String support_lang : getSupportedLanguages(context)) {
            if (support_lang.equals(language)) {
                supported = true;
                break;
            }
        }
        return supported;
    }

    public static String[] getSupportedLanguages(Context context){
        return context.getResources().getStringArray(R.array.values_language);
    }

    public static boolean isDefaultLocaleRtl() {
        return isRtlLocale(Locale.getDefault());
    }

    /**
     * Judges direction from the first character of the locale's display name, written in the
     * default locale, as Java's bidirectional class reports it.
     */
    public static boolean isRtlLocale(Locale locale) {
        int directionality = Character.getDirectionality(locale
                .getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }
}
