/*
 * Wraps the single empty-state row that MyWidgetsAdapter shows when no configured widget exists.
 */
package com.talrilio.weather360.app.widgetcenter.mywidgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Placeholder row. onBindViewHolder binds nothing to it.
 */
class WidgetNotFoundViewHolder extends RecyclerView.ViewHolder {
    final MyWidgetsAdapter owner;

    public WidgetNotFoundViewHolder(MyWidgetsAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
