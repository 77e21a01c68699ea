package com.talrilio.weather360.app.widgetcenter.mywidgets;

import android.support.v7.widget.eb;
import android.view.View;

/**
 * Placeholder row. a(eb, int) binds nothing to it.
 */
class WidgetNotFoundViewHolder extends eb {
    final MyWidgetsAdapter owner;

    public WidgetNotFoundViewHolder(MyWidgetsAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
