/*
 * LinearLayout that inflates simple_info_view into itself and fills its icon, title and subtitle
 * from XML attributes. Both steps are skipped in the layout editor. The code-only constructor
 * inflates without binding because it has no attributes.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.StyleableAttributes;

public class SimpleInfoView extends LinearLayout {

    public SimpleInfoView(final Context context, final AttributeSet attributeSet, final int style) {
        super(context, attributeSet, style);
        inflateLayout(context);
        bindAttributes(attributeSet, context);
    }

    public SimpleInfoView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
        bindAttributes(attributeSet, context);
    }

    public SimpleInfoView(final Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        if (!isInEditMode()) {
            final LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing attachToRoot true adds the inflated views as children of this layout, which
            // lets bindAttributes find them with findViewById.
            layoutInflater.inflate(R.layout.simple_info_view, this, true);
        }
    }

    private void bindAttributes(AttributeSet attributeSet, Context context) {
        if (!isInEditMode()) {
            TextView title = (TextView) findViewById(R.id.simpleInfoTitle);
            TextView subTitle = (TextView) findViewById(R.id.simpleInfoSubTitle);
            ImageView imageView = (ImageView) findViewById(R.id.simpleInfoIcon);
            TypedArray array = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    StyleableAttributes.SimpleView,
                    0, 0);

            try {
                // Index 2 is the icon drawable and index 0 the title text.
                imageView.setImageDrawable(array.getDrawable(2));
                title.setText(array.getString(0));
                // Index 1 is a resource id given to the subtitle view as its new view id, not as
                // text; a missing attribute yields 0.
                subTitle.setId(array.getResourceId(1, 0));
            } finally {
                array.recycle();
            }
        }
    }
}
