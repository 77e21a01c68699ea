/*
 * List preference whose summary falls back to the device language when no entry is chosen or no
 * summary format is set.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

public class LanguageListPreference extends ValueAsSummaryListPreference {

    public LanguageListPreference(Context context) {
        this(context, null);
    }

    public LanguageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getSummary() {
        CharSequence entry = getEntry();
        CharSequence summary = super.getSummary();
        // Fallback: looks up the default locale's language code among the entry values and shows
        // its entry, e.g. German default with values {"en","de"} shows the entry at index 1. With
        // no match the code "en" itself is shown, and without a summary format the name is
        // returned as is. Entries and values must have the same length.
        if (summary == null || entry == null) {
            CharSequence[] entries = this.getEntries();
            CharSequence[] values = this.getEntryValues();
            CharSequence currentLang = Locale.ENGLISH.getLanguage();
            for (int i = 0; i < entries.length; i++) {
                if (Locale.getDefault().getLanguage().equals(values[i])) {
                    currentLang = entries[i];
                    break;
                }
            }
            return String.format(summary == null ? "%s" : summary.toString(), currentLang);
        }
        return String.format(summary.toString(), entry);
    }
}
