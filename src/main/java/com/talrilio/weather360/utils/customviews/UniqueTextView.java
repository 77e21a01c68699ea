/*
 * A TextView that picks its typeface from the default locale, then lets an XML attribute override
 * it with one of four Roboto weights. The font step runs first, so the attribute, applied second,
 * wins.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.talrilio.weather360.StyleableAttributes;
import com.talrilio.weather360.utils.FontUtils;
import com.talrilio.weather360.utils.LocaleUtils;

/**
 * TextView implementation with custom typeface and some extra attributes
 */
public class UniqueTextView extends TextView {

    public UniqueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
        applyAttributes(attrs, context);
    }

    public UniqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
        applyAttributes(attrs, context);
    }

    public UniqueTextView(Context context) {
        super(context);
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (!isInEditMode()) {
            // Right-to-left locales get the Yekan font at its given size; others get the regular
            // font with text shrunk to 90%, so 20 px becomes 18 px.
            if (LocaleUtils.isDefaultLocaleRtl()) {
                this.setTypeface(FontUtils.getYekanFont(context));
            } else {
                this.setTypeface(FontUtils.getRegularFont(context));
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() * 0.9f);
            }
        }
    }

    private void applyAttributes(AttributeSet attrs, Context context) {
        // Unlike applyFont, this step also runs in the layout editor; the context-only constructor
        // never calls it.
        final TypedArray attributesArray = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttributes.UniqueTextView,
                0, 0
        );
        try {
            // The default -1, like any value outside 0 to 3, matches no case and keeps the font
            // chosen by locale.
            int fontStyle = attributesArray.getInt(0, -1);
            switch (fontStyle) {
                case 0:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Light.ttf"));
                    break;
                case 1:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Medium.ttf"));
                    break;
                case 2:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Regular.ttf"));
                    break;
                case 3:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Thin.ttf"));
                    break;
            }
        } finally {
            attributesArray.recycle();
        }
    }
}
