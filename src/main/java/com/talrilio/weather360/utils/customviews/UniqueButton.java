/*
 * Button that first picks a typeface by locale and then lets an XML style attribute replace it.
 * applyFont uses the Yekan font for right-to-left default locales, and otherwise the regular font
 * with the text shrunk to 90%. applyStyle may then override the typeface with one of four Roboto
 * files. The code-only constructor runs only applyFont.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.talrilio.weather360.StyleableAttributes;
import com.talrilio.weather360.utils.FontUtils;
import com.talrilio.weather360.utils.LocaleUtils;

public class UniqueButton extends Button {
    public UniqueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
        applyStyle(attrs, context);
    }

    public UniqueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
        applyStyle(attrs, context);
    }

    public UniqueButton(Context context) {
        super(context);
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (!isInEditMode()) {
            if (LocaleUtils.isDefaultLocaleRtl()) {
                this.setTypeface(FontUtils.getYekanFont(context));
            } else {
                this.setTypeface(FontUtils.getRegularFont(context));
                // Scales the current pixel size, so 20 px becomes 18 px; this runs once per
                // construction.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() * 0.9f);
            }
        }
    }

    private void applyStyle(AttributeSet attrs, Context context) {
        // Unlike applyFont, this runs in edit mode too.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttributes.UniqueTextView,
                0, 0);
        try {
            // A missing attribute gives -1; any value other than 0 to 3 matches no case and keeps
            // the typeface from applyFont, while the size reduction stays.
            int style = array.getInt(0, -1);
            switch (style) {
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
            array.recycle();
        }
    }
}
