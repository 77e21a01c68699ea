/*
 * A compound row that inflates a layout holding a title, a subtitle and a color swatch, fills both
 * texts from XML attributes when built, and lets callers change the texts and the swatch later.
 * The swatch shows either a solid color, by tinting its current background drawable, or a pattern,
 * by replacing that drawable outright.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilio.weather360.ColorPalette;
import com.talrilio.weather360.R;
import com.talrilio.weather360.StyleableAttributes;
import com.talrilio.weather360.utils.IconUtils;

public class ColorSelectionButton extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;
    private View selectedColorView;

    public ColorSelectionButton(Context context) {
        super(context);
        initViews(null);
    }

    public ColorSelectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public ColorSelectionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    /**
     * Every constructor ends here, so the three child views are always looked up after inflation;
     * the context-only constructor passes null, which skips the attribute step.
     */
    private void initViews(AttributeSet attrs) {
        inflate(getContext(), R.layout.color_selection_button, this);

        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        selectedColorView = findViewById(R.id.selected_color);

        // Attributes are skipped in the layout editor as well as when none were given; index 0
        // fills the title and index 1 the subtitle.
        if (attrs != null && !isInEditMode()) {
            final TypedArray attributesArray = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    StyleableAttributes.ColorSelectionButton,
                    0, 0);
            try {
                titleView.setText(attributesArray.getString(0));
                subtitleView.setText(attributesArray.getString(1));
            } finally {
                // Recycling in finally returns the TypedArray even if setText throws.
                attributesArray.recycle();
            }
        }
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setSelectedColor(int color) {
        // The cast requires the background to be a GradientDrawable at call time;
        // setSelectedPattern replaces that background with whatever IconUtils returns.
        GradientDrawable gradientDrawable = (GradientDrawable) selectedColorView.getBackground();
        gradientDrawable.setColor(color);
    }

    @SuppressWarnings("deprecation")
    public void setSelectedPattern(int patternId) {
        // patternId indexes ColorPalette.patterns directly, so it must lie between 0 and the array
        // length minus one.
        selectedColorView.setBackgroundDrawable(
                IconUtils.getPatternDrawable(getContext(), ColorPalette.patterns[patternId])
        );
    }
}
