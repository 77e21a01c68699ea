/*
 * Shows a title-less dialog when launched for a widget, with buttons for weather, alarm and widget
 * settings, each handled by a listener that receives this activity.
 */
package com.talrilio.weather360;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class OnWidgetClickedActivity extends Activity {

    int widgetId;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If the extra is missing, the id is 0, which equals
        // AppWidgetManager.INVALID_APPWIDGET_ID.
        widgetId = intent.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

        showDialog();
    }

    private void showDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_widget_clicked);
        // The dismiss listener is given this activity. onDestroy removes the listener before it
        // dismisses the dialog itself.
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.findViewById(R.id.btn_weather).setOnClickListener(new WeatherButtonListener(this));
        dialog.findViewById(R.id.btn_set_alarm).setOnClickListener(new AlarmButtonListener(this));
        dialog.findViewById(R.id.btn_widget_settings).setOnClickListener(new SettingsButtonListener(this));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            // Not finished through the dismiss listener: a recreated activity keeps its dialog.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }


}
