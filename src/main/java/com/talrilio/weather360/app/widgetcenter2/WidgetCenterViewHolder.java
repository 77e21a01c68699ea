/*
 * Holds the preview image, title and clickable container of one widget card, found by id once when
 * the holder is created so binding does not search the view tree again.
 */
package com.talrilio.weather360.app.widgetcenter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilio.weather360.R;

public class WidgetCenterViewHolder extends RecyclerView.ViewHolder {

    ImageView image;
    TextView text;
    LinearLayout container;


    public WidgetCenterViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.widget_center_image);
        text = (TextView) itemView.findViewById(R.id.text);
        container = (LinearLayout) itemView.findViewById(R.id.widget_center_item);
    }
}
