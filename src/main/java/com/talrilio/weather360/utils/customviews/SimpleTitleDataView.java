/*
 * A LinearLayout that inflates a title text and a data text, sets the title from an XML attribute
 * and gives the data text the resource ID named by a second attribute. The context-only
 * constructor inflates the layout but applies no attributes.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.StyleableAttributes;

/**
 * A simple view with a title and a data set to hold a simple title-data pair
 */
public class SimpleTitleDataView extends LinearLayout {

    public SimpleTitleDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
        applyAttributes(attrs, context);
    }

    public SimpleTitleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        applyAttributes(attrs, context);
    }

    public SimpleTitleDataView(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * In the layout editor nothing is inflated, which is why applyAttributes also returns early
     * there: its lookups would find no views.
     */
    private void inflateLayout(Context context) {
        if (!this.isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.simple_title_data_view, this, true);
        }
    }

    private void applyAttributes(AttributeSet attrs, Context context) {
        if (this.isInEditMode()) {
            return;
        }
        TextView hourTextView = (TextView) findViewById(R.id.simpleTitleDataTitleTextView);
        TextView temperatureTextView = (TextView) findViewById(R.id.simpleTitleDataDataTextView);

        final TypedArray attributesArray = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttributes.SimpleView,
                0, 0
        );
        try {
            hourTextView.setText(attributesArray.getString(0));
            // With the attribute absent the ID becomes 0, and because the lookup above already
            // ran, later lookups by the layout's own data ID no longer find this view.
            temperatureTextView.setId(attributesArray.getResourceId(1, 0));
        } finally {
            attributesArray.recycle();
        }
    }
}
