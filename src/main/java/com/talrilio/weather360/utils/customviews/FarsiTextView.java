/*
 * TextView that sets its typeface from FontUtils.getYekanFont in every constructor, skipping this
 * when isInEditMode is true so the layout editor shows the default font.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrilio.weather360.utils.FontUtils;

public class FarsiTextView extends TextView {
    public FarsiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    public FarsiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FarsiTextView(Context context) {
        super(context);
        applyFont();
    }

    private void applyFont(){
        if (isInEditMode()){
            return;
        }
        this.setTypeface(FontUtils.getYekanFont(getContext()));
    }
}
