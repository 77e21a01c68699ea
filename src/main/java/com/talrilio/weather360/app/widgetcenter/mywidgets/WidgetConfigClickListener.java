package com.talrilio.weather360.app.widgetcenter.mywidgets;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.config.WidgetConfigActivity;

class WidgetConfigClickListener implements View.OnClickListener {
    final MyWidgetsAdapter owner;
    final WidgetLayout widget;

    WidgetConfigClickListener(MyWidgetsAdapter owner, WidgetLayout widget) {
        this.owner = owner;
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        // The target activity class comes from WidgetConfigActivity.onColorReset for this widget.
        Intent intent = new Intent(owner.owner.getActivity(), WidgetConfigActivity.onColorReset(widget));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getSize());
        owner.owner.startActivity(intent);
        // overridePendingTransition must directly follow startActivity to apply to this
        // transition.
        owner.owner.getActivity().overridePendingTransition(R.anim.to_left_from_right, R.anim.abc_fade_out);
    }
}
