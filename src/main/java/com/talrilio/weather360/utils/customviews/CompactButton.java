/*
 * A Button that, outside the layout editor, switches to the Yekan font, enlarges its text by a
 * fifth and trims vertical space with negative top and bottom padding.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.talrilio.weather360.utils.FontUtils;

public class CompactButton extends Button {

    public CompactButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle();
    }

    public CompactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CompactButton(Context context) {
        super(context);
        applyStyle();
    }

    private void applyStyle() {
        if (!isInEditMode()) {
            this.setTypeface(FontUtils.getYekanFont(getContext()));
            float textSize = this.getTextSize();
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1.2f * textSize);
            // Both paddings use the size read before scaling: at 36 px the text becomes 43.2 px,
            // the top padding -10 and the bottom -21 after truncation.
            this.setPadding(getPaddingLeft(),
                    (int) (-textSize / 3.6f),
                    getPaddingRight(),
                    (int) (-textSize / 1.7f));
        }
    }
}
