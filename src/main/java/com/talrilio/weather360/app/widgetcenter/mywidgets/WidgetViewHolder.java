/*
 * Holds the five views of one placed-widget row, found once in the constructor so
 * MyWidgetsAdapter.onBindViewHolder can fill size, icon, title, description and location directly.
 */
package com.talrilio.weather360.app.widgetcenter.mywidgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;

class WidgetViewHolder extends RecyclerView.ViewHolder {
    final MyWidgetsAdapter owner;
    public TextView sizeText;
    public ImageView icon;
    public TextView titleText;
    public TextView descriptionText;
    public TextView localeText;

    public WidgetViewHolder(MyWidgetsAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        sizeText = (TextView) itemView.findViewById(R.id.widget_size);
        icon = (ImageView) itemView.findViewById(R.id.widget_icon);
        // These ids must exist in list_row_my_widget, which onCreateViewHolder inflates for view
        // type 1; a missing id leaves its field null.
        titleText = (TextView) itemView.findViewById(R.id.title);
        descriptionText = (TextView) itemView.findViewById(R.id.description);
        localeText = (TextView) itemView.findViewById(R.id.locale);
    }
}
