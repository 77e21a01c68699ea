/*
 * Defines the abstract contract for widget layouts, plus a reflective factory that turns a stored
 * class name into an instance. create loads the widget's saved WidgetConfig and hands it to
 * instantiate. instantiate resolves config.layoutClassName and calls that class's public (Context,
 * int, WidgetConfig) constructor. createFromClassName takes the same path with a new config and id
 * -1. getStyle maps a layout's isAnalog, isDigital, hasBattery and showsWeather answers onto one
 * of ten shared WidgetStyle constants.
 */
package com.talrilio.weather360.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.storage.WidgetConfigStore;
import com.talrilio.weather360.widget.config.ConfigSection;
import com.talrilio.weather360.widget.render.RenderCallback;
import com.talrilio.weather360.widget.render.WidgetRenderer;
import com.talrilio.weather360.widget.widget2.ColorTheme;
import com.talrilio.weather360.widget.widget2.WidgetData;
import com.talrilio.weatherforecast.model.data.Location;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class WidgetLayout {

    /**
     * Created once per class load and returned by reference from getStyle, so all layouts with the
     * same features share one object whose public fields are mutable.
     */
    public static final WidgetStyle analogBatteryWeather = new WidgetStyle(R.string.aclock_battery_weather,
            R.drawable.aclock_battery_weather);
    private static final WidgetStyle digitalBatteryWeather =
            new WidgetStyle(R.string.dclock_battery_weather, R.drawable.dclock_battery_weather);
    private static final WidgetStyle analogWeather =
            new WidgetStyle(R.string.aclock_weather, R.drawable.aclock_weather);
    private static final WidgetStyle digitalWeather =
            new WidgetStyle(R.string.dclock_weather, R.drawable.dclock_weather);
    private static final WidgetStyle analogBattery =
            new WidgetStyle(R.string.aclock_battery, R.drawable.aclock_weather);
    private static final WidgetStyle digitalBattery =
            new WidgetStyle(R.string.dclock_battery, R.drawable.dclock_weather);
    private static final WidgetStyle analogClock = new WidgetStyle(R.string.aclock, R.drawable.aclock);
    private static final WidgetStyle digitalClock =
            new WidgetStyle(R.string.dclock, R.drawable.dclock);
    private static final WidgetStyle weatherOnly = new WidgetStyle(R.string.weather, R.drawable.weather);
    private static final WidgetStyle batteryOnly = new WidgetStyle(R.string.battery, R.drawable.battery);

    /**
     * Reads the saved config for widgetId through WidgetConfigStore and builds the layout it
     * names; yields null whenever instantiate does.
     */
    public static WidgetLayout create(Context context, int widgetId) {

        WidgetConfigStore configStore = new WidgetConfigStore(context, widgetId);
        WidgetConfig config = configStore.loadConfig();
        return instantiate(context, widgetId, config);
    }

    /**
     * Returns null rather than throwing when the name is null or missing, the class lacks a
     * matching public constructor, or the constructor fails. Each failure except a null name
     * prints a stack trace first, so every caller must null-check.
     */
    public static WidgetLayout instantiate(Context context, int widgetId,
            WidgetConfig config) {

        String layoutClassName = config.layoutClassName;
        WidgetLayout instance = null;
        // A widget placed but not configured yet names no class.
        if (layoutClassName == null)
            return null;
        try {
            // Needs the fully qualified name, as in the WidgetClassNames values, for example
            // com.talrilio.weather360.widget.Widget4x3a1.
            Class<?> widgetClass = Class.forName(layoutClassName);
            // getConstructor finds only public constructors with exactly these parameter types, so
            // each layout class must keep that public signature.
            Constructor<?> cstr = widgetClass.getConstructor(Context.class, int.class, WidgetConfig.class);
            // An exception thrown inside the subclass constructor arrives as
            // InvocationTargetException. A class that is not a WidgetLayout fails this cast with a
            // ClassCastException, which none of the catches below handle.
            instance = (WidgetLayout) cstr.newInstance(context, widgetId, config);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return instance;
    }

    public static WidgetLayout createFromClassName(Context context, String className) {
        WidgetConfig config = new WidgetConfig();
        config.layoutClassName = className;
        // Passes -1 as the widget id, so this path reads nothing from WidgetConfigStore.
        return instantiate(context, -1, config);
    }

    /**
     * @return the size part of the class name, e.g. "4x3"
     */
    public String getVariant() {
        // Uses the runtime subclass's simple name and skips the six-letter "Widget" prefix, so
        // "Widget4x3a1" gives "4x3". A simple name shorter than nine characters throws
        // StringIndexOutOfBoundsException.
        return this.getClass().getSimpleName().substring(6, 9);
    }


    public abstract WidgetData getWidgetInfo();

    public abstract Bitmap renderBitmap(ConfigSection renderParts);


    public abstract boolean isRefreshing();


    public abstract String getTitle();


    public abstract float getAlpha();


    public abstract float getScale();

    /**
     * The first true branch wins, with more features tested first. An analog layout with battery
     * but no weather fails the first four tests and gets analogBattery. If isAnalog and isDigital
     * were both true, the analog branches would win because they are tested first.
     */
    public WidgetStyle getStyle() {
        WidgetStyle style;
        if (isAnalog() && hasBattery() && showsWeather()) {
            style = analogBatteryWeather;
        } else if (isDigital() && hasBattery() && showsWeather()) {
            style = digitalBatteryWeather;
        } else if (isAnalog() && showsWeather()) {
            style = analogWeather;
        } else if (isDigital() && showsWeather()) {
            style = digitalWeather;
        } else if (isAnalog() && hasBattery()) {
            style = analogBattery;
        } else if (isDigital() && hasBattery()) {
            style = digitalBattery;
        } else if (isAnalog()) {
            style = analogClock;
        } else if (isDigital()) {
            style = digitalClock;
        } else if (showsWeather()) {
            style = weatherOnly;
        } else if (hasBattery()) {
            style = batteryOnly;
        } else {
            // Reached only with no analog or digital clock, no weather and no battery; the layout
            // then falls back to the weather-only style.
            style = weatherOnly;
        }
        return style;
    }


    public abstract Bitmap getPreview();


    public abstract ClockType getClockType();


    public abstract boolean isAnalog();


    public abstract boolean isDigital();


    public abstract boolean hasBattery();


    public abstract boolean isCompact();


    public abstract int getWidgetId();


    public abstract boolean showsWeather();


    public abstract void setText(RemoteViews views, int id, CharSequence text);


    public abstract WidgetConfig getSettings();


    public abstract void onUpdate();


    public abstract void refresh();


    public abstract void onDestroy();


    public abstract void setPosition(int top, int left);


    public abstract Location getLocation();


    public abstract boolean isTransparent();


    public abstract void setCallback(RenderCallback callback);


    public abstract void removeCallback(RenderCallback callback);


    public abstract RenderCallback getFirstCallback();


    public abstract RenderCallback getSecondCallback();


    /**
     * Each leaf class overrides this with its own resource; for example, Widget4x3b returns
     * R.layout.widget4x3b.
     */
    public abstract int getLayoutId();


    public abstract WidgetRenderer getRenderer();


    public abstract void setIds(int[] appWidgetIds, int dualIds);


    public abstract boolean isLight();


    public abstract boolean isLoaded();


    public abstract Location getHomeLocation();


    public abstract boolean isVisible();


    public abstract boolean isEnabled();


    public abstract Context getContext();


    public abstract void setRenderer(WidgetRenderer widgetRenderer);


    public abstract ColorTheme[] getWidgetElements();


    public abstract void setSize(int smallestWidth, int smallestHeight);


    public abstract int getSize();
}
