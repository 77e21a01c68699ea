/*
 * List preference that uses its summary text as a format string filled with the chosen entry, e.g.
 * "Units: %s" with entry "Metric" shows "Units: Metric"; with no summary or no chosen entry there
 * is no summary.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.util.AttributeSet;

public class ValueAsSummaryListPreference extends TitledListPreference {

    public ValueAsSummaryListPreference(Context context) {
        this(context, null);
    }

    public ValueAsSummaryListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getSummary() {
        CharSequence entry = getEntry();
        CharSequence summary = super.getSummary();
        if (summary != null && entry != null) {
            return String.format(summary.toString(), entry);
        } else {
            return null;
        }
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // notifyChanged makes the shown summary refresh as soon as a new value is set.
        notifyChanged();
    }
}
