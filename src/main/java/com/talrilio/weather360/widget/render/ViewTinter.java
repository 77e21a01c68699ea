/*
 * Inflates the widget's layout once, outside any RemoteViews, to find every ImageView under
 * widget_bg and record its id and tag color. apply then sets, on the live widget, the shadow's
 * alpha and, for each recorded view, a color filter from ViewTint.resolveColor and the settings'
 * background opacity. The list is built only in the constructor, so a different layout needs a new
 * instance.
 */
package com.talrilio.weather360.widget.render;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.WidgetLayout;

import java.util.ArrayList;

public class ViewTinter {

    Context context;
    WidgetLayout widget;

    private ArrayList<ViewTint> tints = new ArrayList<>();

    public ViewTinter(Context appContext, WidgetLayout widget) {
        this.context = appContext;
        this.widget = widget;
        init();
    }

    public void apply(RemoteViews remoteViews) {
        // setImageAlpha exists only from Jelly Bean on, so older releases use setAlpha instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setInt(R.id.widget_bg_shadow, "setImageAlpha", widget.getSettings().bgOpacity);
        } else {
            remoteViews.setInt(R.id.widget_bg_shadow, "setAlpha", widget.getSettings().bgOpacity);
        }

        for (ViewTint viewTint : tints) {
            // -1 is View.NO_ID, the id of a view that has none, so there is no view id to address.
            if (viewTint.viewId == -1) {
                continue;
            }

            // Transparent means no tint, so the view keeps its own colors.
            if (viewTint.resolveColor() != Color.TRANSPARENT) {
                remoteViews.setInt(viewTint.viewId, "setColorFilter", viewTint.resolveColor());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                remoteViews.setInt(viewTint.viewId, "setImageAlpha", widget.getSettings().bgOpacity);
            } else {
                remoteViews.setInt(viewTint.viewId, "setAlpha", widget.getSettings().bgOpacity);
            }

        }
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(widget.getLayoutId(), null);

        // If the layout has no widget_bg, bg is null and collect adds nothing, because null
        // matches neither instanceof check.
        View bg = layout.findViewById(R.id.widget_bg);
        collect(bg);
    }

    private void collect(View root) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i));
            }
        } else if (root instanceof ImageView) {
            tints.add(new ViewTint(this, root));
        }
    }

}
