/*
 * Turns a view of an inflated widget layout into a binder object tied to that view's id. create
 * reads the view's id and picks a WidgetBinder subclass in one large switch. It constructs the
 * binder with the view and, for some kinds, a slot index and a boolean. Each binder keeps only the
 * id. Subclasses implement applyData and applyStyle, which both receive the WidgetLayout and the
 * RemoteViews to write into, and getViewId names the region they target. Views whose id is not
 * listed produce null.
 */
package com.talrilio.weather360.widget.widget2;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.WidgetLayout;

/**
 * Base of every binder built by create; a binder stays tied to one view id for its whole life,
 * since viewId is final and set only in the constructor.
 */
public abstract class WidgetBinder {
    /**
     * Only the int is stored, not the View, so a binder holds no reference to the hierarchy it was
     * created from.
     */
    private final int viewId;//an id to link a region on widget layout

    /**
     * The view must be non-null because getId is called on it at once; a view without an id yields
     * View.NO_ID, which then becomes the binder's id.
     */
    public WidgetBinder(View view) {
        this.viewId = view.getId();
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * Subclasses supply both methods, and since they are separate calls on the same WidgetLayout
     * and RemoteViews, a caller can run either one alone for a given view id.
     */
    public abstract void applyData(WidgetLayout widget, RemoteViews views);
    public abstract void applyStyle(WidgetLayout widget, RemoteViews views);

    /**
     * this method creates the binder for a view of a widget layout
     * @param layout corresponding view in container layout
     * @return a WidgetBinder object or null if the provided view is not under widget-control
     */
    public static WidgetBinder create(View layout, WidgetLayout widget, Context cxt) {
        // Starts as null and stays null when no case matches, because the switch has no default
        // branch; that null is the not-under-widget-control result.
        WidgetBinder binder = null;
        // Dispatch is on the id alone. Java rejects duplicate case labels, so each id maps to
        // exactly one binder kind, and the order of the cases does not change the result.
        switch (layout.getId()) {
            case R.id.widget_root:
                binder = new OpenAppClickElement(layout);
                break;

            case R.id.widget_bg:
                binder = new ColorFilterElement(layout);
                break;

            // Where a class takes a trailing boolean, the primary id passes false and its _locale2
            // twin passes true. Here widget_weather_image passes false and
            // widget_weather_image_locale2 further down passes true. The same holds for condition
            // text, temperature, min/max temperature and the numbered daily rows that have a
            // locale2 variant.
            case R.id.widget_weather_image:
                binder = new ConditionBitmapElement(layout, false);
                break;
            case R.id.location1:
                binder = new LocationBinder(layout);
                break;
            case R.id.widget_weather_condition:
                binder = new ConditionIconTextElement(layout, false);
                break;

            case R.id.widget_temperature:
                binder = new ConditionTempElement(layout, false);
                break;

            // The int picks a slot. The unnumbered widget_mintemp and widget_maxtemp use 0,
            // widget_tom_* ids use 1, and widget_tomN_* ids use N. So widget_tom3_min_temp passes
            // 3 and widget_tom9_max_temp passes 9.
            case R.id.widget_mintemp:
                binder = new DailyMinTempElement(layout, 0, false);
                break;

            case R.id.widget_maxtemp:
                binder = new DailyMaxTempElement(layout, 0, false);
                break;

            // notification_config and widget_calender each build a binder from the view alone,
            // with no slot index or flag.
            case R.id.notification_config:
                binder = new NotificationSettingsElement(layout);
                break;

            case R.id.widget_calender:
                binder = new DateWidgetItem(layout);
                break;

            // WeatherIconElement is the only binder in this switch that is given the Context
            // passed to create.
            case R.id.widget_weather_animation_image:
                binder = new WeatherIconElement(layout, cxt);
                break;

            case R.id.widget_today_label:
                binder = new TodayLabelElement(layout);
                break;

            // Each numbered row from 1 to 9 has the same six pieces sharing one index: an image, a
            // label, min and max temperatures, and two icon slots. The max-temp icon gets
            // ForecastSlotPlaceholderElement and the min-temp icon gets
            // DailySlotPlaceholderElement. Changing a row's index means changing it in every one
            // of these cases.
            case R.id.widget_tom_max_temp:
                binder = new DailyMaxTempElement(layout, 1, false);
                break;

            case R.id.widget_tom_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 1);
                break;

            case R.id.widget_tom_min_temp:
                binder = new DailyMinTempElement(layout, 1, false);
                break;

            case R.id.widget_tom_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 1);
                break;

            case R.id.widget_weather_tom_image:
                binder = new DailyConditionBitmapElement(layout, 1, false);
                break;

            // Condition text for rows 1, 2 and 3 uses DailyConditionIconTextElement with the row
            // index and, unlike the other daily elements here, no boolean.
            case R.id.widget_weather_tom_condition:
                binder = new DailyConditionIconTextElement(layout, 1);
                break;

            // last_update, widget_humidity, widget_wind and widget_visibility each build a binder
            // from the view alone.
            case R.id.last_update:
                binder = new LastUpdateBinder(layout);
                break;

            // All ten separator ids fall through to one branch, but each call to create still
            // returns a new BackgroundColorElement, so separators never share a binder instance.
            case R.id.widget_separator:
            case R.id.widget_separator2:
            case R.id.widget_separator3:
            case R.id.widget_separator4:
            case R.id.widget_separator5:
            case R.id.widget_separator6:
            case R.id.widget_separator7:
            case R.id.widget_separator8:
            case R.id.widget_separator9:
            case R.id.widget_separator1:
                binder = new BackgroundColorElement(layout);
                break;

            case R.id.widget_humidity:
                binder = new HumidityBinder(layout);
                break;

            // IconPlaceholderElement is reused for the humidity, visibility and date icons, none
            // of which takes an index.
            case R.id.widget_humidity_icon:
                binder = new IconPlaceholderElement(layout);
                break;

            case R.id.widget_wind:
                binder = new WindSpeedElement(layout);
                break;

            // The wind icon builds a SeparatorElement, not the IconPlaceholderElement used for the
            // humidity and visibility icons.
            case R.id.widget_wind_icon:
                binder = new SeparatorElement(layout);
                break;

            case R.id.widget_visibility:
                binder = new VisibilityElement(layout);
                break;

            case R.id.widget_visibility_icon:
                binder = new IconPlaceholderElement(layout);
                break;

            case R.id.widget_clock_analog:
                binder = new AnalogClockBinder(layout);
                break;

            // Both location icons fall through to PlainViewElement, which takes only the view.
            case R.id.icon_location:
            case R.id.icon_location2:
                binder = new PlainViewElement(layout);
                break;

            case R.id.icon_date:
                binder = new IconPlaceholderElement(layout);
                break;

            case R.id.widget_clock_digital:
                binder = new DigitalClockBinder(layout);
                break;

            case R.id.widget_clock_digital2:
                binder = new DigitalClock2Binder(layout);
                break;

            // Label index follows the row number. widget_tom_label and widget_tom_label_locale2
            // both pass 1, widget_tom2_label passes 2, and so on up to widget_tom9_label with 9.
            // TomLabelBinder takes no boolean, so primary and locale2 labels are built the same
            // way.
            case R.id.widget_tom_label:
                binder = new TomLabelBinder(layout, 1);
                break;

            case R.id.widget_weather_tom2_image:
                binder = new DailyConditionBitmapElement(layout, 2, false);
                break;

            case R.id.widget_weather_tom2_condition:
                binder = new DailyConditionIconTextElement(layout, 2);
                break;

            case R.id.widget_tom2_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 2);
                break;

            case R.id.widget_tom2_min_temp:
                binder = new DailyMinTempElement(layout, 2, false);
                break;

            case R.id.widget_tom2_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 2);
                break;

            case R.id.widget_tom2_max_temp:
                binder = new DailyMaxTempElement(layout, 2, false);
                break;

            case R.id.widget_tom2_label:
                binder = new TomLabelBinder(layout, 2);
                break;

            // The locale2 location gets its own class, LocationLocale2Binder, while most other
            // locale2 views reuse the primary class with a true flag.
            case R.id.location1_locale2:
                binder = new LocationLocale2Binder(layout);
                break;

            case R.id.widget_weather_condition_locale2:
                binder = new ConditionIconTextElement(layout, true);
                break;

            case R.id.widget_weather_image_locale2:
                binder = new ConditionBitmapElement(layout, true);
                break;

            case R.id.widget_temperature_locale2:
                binder = new ConditionTempElement(layout, true);
                break;

            case R.id.widget_maxtemp_locale2:
                binder = new DailyMaxTempElement(layout, 0, true);
                break;

            case R.id.widget_mintemp_locale2:
                binder = new DailyMinTempElement(layout, 0, true);
                break;

            // The unnumbered min/max temperature icons, plain and locale2, all build
            // SpacerElement, as do the sunrise and sunset images.
            case R.id.widget_mintemp_icon_locale2:
                binder = new SpacerElement(layout);
                break;

            case R.id.widget_maxtemp_icon_locale2:
                binder = new SpacerElement(layout);
                break;

            case R.id.widget_weather_tom_image_locale2:
                binder = new DailyConditionBitmapElement(layout, 1, true);
                break;

            case R.id.widget_tom_label_locale2:
                binder = new TomLabelBinder(layout, 1);
                break;

            case R.id.widget_tom_max_temp_locale2:
                binder = new DailyMaxTempElement(layout, 1, true);
                break;

            case R.id.widget_tom_min_temp_locale2:
                binder = new DailyMinTempElement(layout, 1, true);
                break;

            case R.id.widget_tom_max_temp_icon_locale2:
                binder = new ForecastSlotPlaceholderElement(layout, 1);
                break;

            case R.id.widget_tom_min_temp_icon_locale2:
                binder = new DailySlotPlaceholderElement(layout, 1);
                break;

            case R.id.widget_weather_tom2_image_locale2:
                binder = new DailyConditionBitmapElement(layout, 2, true);
                break;

            case R.id.widget_tom2_min_temp_locale2:
                binder = new DailyMinTempElement(layout, 2, true);
                break;

            case R.id.widget_tom2_min_temp_icon_locale2:
                binder = new DailySlotPlaceholderElement(layout, 2);
                break;

            case R.id.widget_tom2_max_temp_locale2:
                binder = new DailyMaxTempElement(layout, 2, true);
                break;

            case R.id.widget_tom2_max_temp_icon_locale2:
                binder = new ForecastSlotPlaceholderElement(layout, 2);
                break;

            // Unlike widget_clock_analog, this id builds a ThemeShadeElement rather than an
            // AnalogClockBinder.
            case R.id.widget_clock_analog2:
                binder = new ThemeShadeElement(layout);
                break;

            case R.id.widget_tom2_label_locale2:
                binder = new TomLabelBinder(layout, 2);
                break;

            // Both battery image ids build binders whose shouldUpdate returns true and whose
            // applyStyle does nothing. The voltage text reads getVoltage from the widget info,
            // while widget_battery_temp_text builds FeelsLikeElement.
            case R.id.widget_battery_temp_image:
                binder = new BatteryTempImageBinder(layout);
                break;

            case R.id.widget_battery_temp_text:
                binder = new FeelsLikeElement(layout);
                break;

            case R.id.widget_battery_voltage_image:
                binder = new BatteryVoltageImageBinder(layout);
                break;

            case R.id.widget_battery_voltage_text:
                binder = new BatteryVoltageTextBinder(layout);
                break;

            case R.id.battery:
                binder = new BatteryElement(layout);
                break;

            case R.id.widget_tom3_label_locale2:
                binder = new TomLabelBinder(layout, 3);
                break;

            case R.id.widget_weather_tom3_condition:
                binder = new DailyConditionIconTextElement(layout, 3);
                break;

            case R.id.widget_weather_tom3_image:
                binder = new DailyConditionBitmapElement(layout, 3, false);
                break;

            case R.id.widget_weather_tom3_image_locale2:
                binder = new DailyConditionBitmapElement(layout, 3, true);
                break;

            case R.id.widget_tom3_label:
                binder = new TomLabelBinder(layout, 3);
                break;

            // Hour ids count from 1 but indexes count from 0: widget_hourN_label passes N - 1. So
            // widget_hour1_label gives 0 and widget_hour8_label gives 7. The hour1 and hour3 label
            // cases sit out of sequence, which does not change the mapping.
            case R.id.widget_hour2_label:
                binder = new HourLabelBinder(layout, 1);
                break;

            case R.id.widget_hour4_label:
                binder = new HourLabelBinder(layout, 3);
                break;

            case R.id.widget_hour5_label:
                binder = new HourLabelBinder(layout, 4);
                break;

            case R.id.widget_hour6_label:
                binder = new HourLabelBinder(layout, 5);
                break;

            case R.id.widget_hour7_label:
                binder = new HourLabelBinder(layout, 6);
                break;

            case R.id.widget_hour8_label:
                binder = new HourLabelBinder(layout, 7);
                break;

            case R.id.widget_hour1_label:
                binder = new HourLabelBinder(layout, 0);
                break;

            // Hourly temperatures use the same N - 1 rule, from widget_hour1_temp to 0 through
            // widget_hour8_temp to 7, so a temperature and the label of the same hour column share
            // an index.
            case R.id.widget_hour1_temp:
                binder = new RawTempElement(layout, 0);
                break;

            case R.id.widget_hour2_temp:
                binder = new RawTempElement(layout, 1);
                break;

            case R.id.widget_hour3_temp:
                binder = new RawTempElement(layout, 2);
                break;

            case R.id.widget_hour4_temp:
                binder = new RawTempElement(layout, 3);
                break;

            case R.id.widget_hour5_temp:
                binder = new RawTempElement(layout, 4);
                break;

            case R.id.widget_hour6_temp:
                binder = new RawTempElement(layout, 5);
                break;

            case R.id.widget_hour7_temp:
                binder = new RawTempElement(layout, 6);
                break;

            case R.id.widget_hour8_temp:
                binder = new RawTempElement(layout, 7);
                break;

            // Row 3 locale2 min and max pieces use index 3 with true, mirroring
            // widget_tom3_min_temp and widget_tom3_max_temp with false.
            case R.id.widget_tom3_min_temp_icon_locale2:
                binder = new DailySlotPlaceholderElement(layout, 3);
                break;

            case R.id.widget_tom3_min_temp_locale2:
                binder = new DailyMinTempElement(layout, 3, true);
                break;

            case R.id.widget_tom3_max_temp_icon_locale2:
                binder = new ForecastSlotPlaceholderElement(layout, 3);
                break;

            case R.id.widget_tom3_max_temp_locale2:
                binder = new DailyMaxTempElement(layout, 3, true);
                break;

            case R.id.widget_tom3_max_temp:
                binder = new DailyMaxTempElement(layout, 3, false);
                break;

            case R.id.widget_tom3_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 3);
                break;

            case R.id.widget_tom3_min_temp:
                binder = new DailyMinTempElement(layout, 3, false);
                break;

            case R.id.widget_hour3_label:
                binder = new HourLabelBinder(layout, 2);
                break;

            case R.id.widget_tom3_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 3);
                break;

            // Hourly images follow the same N - 1 rule, which keeps the image, label and
            // temperature of one hour column on a single index.
            case R.id.widget_weather_hour1_image:
                binder = new HourlyConditionBitmapElement(layout, 0);
                break;

            case R.id.widget_weather_hour2_image:
                binder = new HourlyConditionBitmapElement(layout, 1);
                break;

            case R.id.widget_weather_hour3_image:
                binder = new HourlyConditionBitmapElement(layout, 2);
                break;

            case R.id.widget_weather_hour4_image:
                binder = new HourlyConditionBitmapElement(layout, 3);
                break;

            case R.id.widget_weather_hour5_image:
                binder = new HourlyConditionBitmapElement(layout, 4);
                break;

            case R.id.widget_weather_hour6_image:
                binder = new HourlyConditionBitmapElement(layout, 5);
                break;

            case R.id.widget_weather_hour7_image:
                binder = new HourlyConditionBitmapElement(layout, 6);
                break;

            case R.id.widget_weather_hour8_image:
                binder = new HourlyConditionBitmapElement(layout, 7);
                break;

            // Row 4 has both primary and locale2 variants, but for rows 5 to 9 the switch lists
            // only primary ids, so no case here covers a _locale2 id of those rows.
            case R.id.widget_weather_tom4_image_locale2:
                binder = new DailyConditionBitmapElement(layout, 4, true);
                break;

            case R.id.widget_tom4_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 4);
                break;
            case R.id.widget_tom4_min_temp:
                binder = new DailyMinTempElement(layout, 4, false);
                break;

            case R.id.widget_tom4_max_temp:
                binder = new DailyMaxTempElement(layout, 4, false);
                break;

            case R.id.widget_tom4_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 4);
                break;

            case R.id.widget_weather_tom4_image:
                binder = new DailyConditionBitmapElement(layout, 4, false);
                break;

            case R.id.widget_tom4_label:
                binder = new TomLabelBinder(layout, 4);
                break;

            case R.id.widget_tom4_label_locale2:
                binder = new TomLabelBinder(layout, 4);
                break;

            case R.id.widget_tom4_min_temp_icon_locale2:
                binder = new DailySlotPlaceholderElement(layout, 4);
                break;

            case R.id.widget_tom4_min_temp_locale2:
                binder = new DailyMinTempElement(layout, 4, true);
                break;

            case R.id.widget_tom4_max_temp_locale2:
                binder = new DailyMaxTempElement(layout, 4, true);
                break;

            case R.id.widget_tom4_max_temp_icon_locale2:
                binder = new ForecastSlotPlaceholderElement(layout, 4);
                break;

            case R.id.widget_weather_tom5_image:
                binder = new DailyConditionBitmapElement(layout, 5, false);
                break;

            case R.id.widget_tom5_label:
                binder = new TomLabelBinder(layout, 5);
                break;

            case R.id.widget_tom5_min_temp:
                binder = new DailyMinTempElement(layout, 5, false);
                break;

            case R.id.widget_tom5_max_temp:
                binder = new DailyMaxTempElement(layout, 5, false);
                break;

            case R.id.widget_tom5_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 5);
                break;

            case R.id.widget_tom5_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 5);
                break;

            case R.id.widget_weather_tom6_image:
                binder = new DailyConditionBitmapElement(layout, 6, false);
                break;

            case R.id.widget_tom6_label:
                binder = new TomLabelBinder(layout, 6);
                break;

            case R.id.widget_tom6_min_temp:
                binder = new DailyMinTempElement(layout, 6, false);
                break;

            case R.id.widget_tom6_max_temp:
                binder = new DailyMaxTempElement(layout, 6, false);
                break;

            case R.id.widget_tom6_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 6);
                break;

            case R.id.widget_tom6_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 6);
                break;

            case R.id.widget_weather_tom7_image:
                binder = new DailyConditionBitmapElement(layout, 7, false);
                break;

            case R.id.widget_tom7_label:
                binder = new TomLabelBinder(layout, 7);
                break;

            case R.id.widget_tom7_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 7);
                break;

            case R.id.widget_tom7_min_temp:
                binder = new DailyMinTempElement(layout, 7, false);
                break;

            case R.id.widget_tom7_max_temp:
                binder = new DailyMaxTempElement(layout, 7, false);
                break;

            case R.id.widget_tom7_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 7);
                break;


            case R.id.widget_weather_tom8_image:
                binder = new DailyConditionBitmapElement(layout, 8, false);
                break;

            case R.id.widget_tom8_label:
                binder = new TomLabelBinder(layout, 8);
                break;

            case R.id.widget_tom8_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 8);
                break;

            case R.id.widget_tom8_min_temp:
                binder = new DailyMinTempElement(layout, 8, false);
                break;

            case R.id.widget_tom8_max_temp:
                binder = new DailyMaxTempElement(layout, 8, false);
                break;

            case R.id.widget_tom8_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 8);
                break;

            case R.id.widget_weather_tom9_image:
                binder = new DailyConditionBitmapElement(layout, 9, false);
                break;

            case R.id.widget_tom9_label:
                binder = new TomLabelBinder(layout, 9);
                break;

            case R.id.widget_tom9_min_temp_icon:
                binder = new DailySlotPlaceholderElement(layout, 9);
                break;

            case R.id.widget_tom9_min_temp:
                binder = new DailyMinTempElement(layout, 9, false);
                break;

            case R.id.widget_tom9_max_temp:
                binder = new DailyMaxTempElement(layout, 9, false);
                break;

            case R.id.widget_tom9_max_temp_icon:
                binder = new ForecastSlotPlaceholderElement(layout, 9);
                break;

            // Precipitation slots use indexes 0 to 2: next_part ids pass 0, next2_part ids pass 1
            // and next3_part ids pass 2, for both PopLabelBinder and RainChanceElement. The image
            // ids take no index and build PlaceholderElement.
            case R.id.widget_weather_next_part_pop_image:
                binder = new PlaceholderElement(layout);
                break;

            case R.id.widget_weather_next_part_pop_label:
                binder = new PopLabelBinder(layout, 0);
                break;

            case R.id.widget_weather_next_part_pop_text:
                binder = new RainChanceElement(layout, 0);
                break;

            case R.id.widget_weather_next2_part_pop_image:
                binder = new PlaceholderElement(layout);
                break;

            case R.id.widget_weather_next2_part_pop_label:
                binder = new PopLabelBinder(layout, 1);
                break;

            case R.id.widget_weather_next3_part_pop_image:
                binder = new PlaceholderElement(layout);
                break;

            case R.id.widget_weather_next3_part_pop_label:
                binder = new PopLabelBinder(layout, 2);
                break;

            case R.id.widget_weather_next3_part_pop_text:
                binder = new RainChanceElement(layout, 2);
                break;

            // The next2 text case sits after next3 but still passes 1, matching
            // widget_weather_next2_part_pop_label.
            case R.id.widget_weather_next2_part_pop_text:
                binder = new RainChanceElement(layout, 1);
                break;

            // Sunrise and sunset each pair a SpacerElement image with a text binder that takes
            // only the view.
            case R.id.widget_weather_sunrise_image:
                binder = new SpacerElement(layout);
                break;

            case R.id.widget_weather_sunrise_text:
                binder = new SunriseTimeElement(layout);
                break;

            case R.id.widget_weather_sunset_image:
                binder = new SpacerElement(layout);
                break;

            case R.id.widget_weather_sunset_text:
                binder = new SunsetTimeElement(layout);
                break;

            case R.id.widget_mintemp_icon:
                binder = new SpacerElement(layout);
                break;

            case R.id.widget_maxtemp_icon:
                binder = new SpacerElement(layout);
                break;

            case R.id.refresh:
                binder = new ClickablePlaceholderElement(layout);
                break;
        }

        // Callers get either a freshly constructed binder or null, and must check for null before
        // calling applyData or applyStyle.
        return binder;
    }


}
