/*
 * Provides a Button that every constructor sets up with the Yekan typeface, a 20% larger text size
 * and negative vertical padding.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.talrilio.weather360.utils.FontUtils;

public class FarsiButton extends Button {
    public FarsiButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFarsiTypeface();
    }

    public FarsiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFarsiTypeface();
    }

    public FarsiButton(Context context) {
        super(context);
        applyFarsiTypeface();
    }

    private void applyFarsiTypeface() {
        // The layout editor preview skips this step, so FontUtils is never called at design time.
        if (!isInEditMode()) {
            setTypeface(FontUtils.getYekanFont(getContext()));
            // Enlarge the text and pull the vertical padding in for the custom typeface
            float tSize = this.getTextSize();
            // tSize holds the size before it is enlarged, for example 20 px becomes 24 px.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1.2F * tSize);
            // Padding comes from the original size; with tSize 20, the top is (int)(-5.56) = -5
            // and the bottom is (int)(-11.76) = -11.
            this.setPadding(this.getPaddingLeft(), (int) (-tSize / 3.6F), this.getPaddingRight(), (int) (-tSize / 1.7F));
        }
    }
}
