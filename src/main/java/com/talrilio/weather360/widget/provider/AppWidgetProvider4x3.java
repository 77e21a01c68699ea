/*
 * Widget size variant; all behaviour is inherited from BaseWidgetProvider.
 */
package com.talrilio.weather360.widget.provider;

public class AppWidgetProvider4x3 extends BaseWidgetProvider {

}
