/*
 * TextView whose typeface is picked from a style attribute and whose text can be shifted
 * vertically. init reads an integer for the weight (thin, light, medium or regular) and a boolean
 * for centring. A view built in code without attributes gets Roboto-Regular and no shift. onDraw
 * applies the shift before the normal drawing.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrilio.weather360.StyleableAttributes;
import com.talrilio.weather360.utils.FontUtils;

public class RobotoTextView extends TextView {

    private static final int THIN_STYLE = 0;
    private static final int LIGHT_STYLE = 1;
    private static final int MEDIUM_STYLE = 2;
    private static final int REGULAR_STYLE = 3;

    private boolean centerVertically = false;

    public RobotoTextView(Context context) {
        super(context);
        init(context, null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if (attrs == null) {
            // Not created from xml
            setTypeface(FontUtils.loadFont(getContext(), "Roboto-Regular.ttf"));
            return;
        }

        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttributes.RobotoTextView,
                0, 0
        );
        try {
            // Index 1 is the style and index 0 the centring flag; a missing style reads as 0, so
            // the default weight is thin, not regular.
            int style = array.getInteger(1, 0);
            this.centerVertically = array.getBoolean(0, false);
            switch (style) {
                case THIN_STYLE:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Thin.ttf"));
                    break;
                case LIGHT_STYLE:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Light.ttf"));
                    break;
                case MEDIUM_STYLE:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Medium.ttf"));
                    break;
                case REGULAR_STYLE:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Regular.ttf"));
                    break;
                // Values outside 0 to 3 fall back to regular.
                default:
                    setTypeface(FontUtils.loadFont(getContext(), "Roboto-Regular.ttf"));
                    break;
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if font loading throws.
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerVertically) {
            // Shifts by half the gap between text size and line height: with textSize 40 and line
            // height 50, y = -(40 - 50) / 2 = 5, so the text is drawn 5 px lower.
            float y = -(getTextSize() - getLineHeight()) / 2.f;
            canvas.translate(0, y);
        }
        super.onDraw(canvas);
    }
}
