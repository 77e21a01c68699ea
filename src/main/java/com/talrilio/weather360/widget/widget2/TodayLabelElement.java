/*
 * Shows the localized string R.string.today; as a TextSubtitleElement, it sets this text together
 * with the color in applyData.
 */
package com.talrilio.weather360.widget.widget2;

import android.view.View;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * Shows the localized word for today.
 */
public class TodayLabelElement extends TextSubtitleElement {

    TodayLabelElement(View rootView) {
        super(rootView);
    }

    @Override
    protected CharSequence getText(WidgetLayout params) {
        return params.getContext().getString(R.string.today);
    }
}
